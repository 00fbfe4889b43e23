/*
 * Binds the dialog_unlock_special_tag layout, rooted in a LinearLayout, to five required child
 * views. inflate builds the tree and hands its root to bind. bind resolves every id before
 * constructing the binding and throws on the first one it cannot find, so all public fields are
 * non-null once an instance exists.
 */
package com.quatetia.seeplusearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetia.seeplusearn.R;

public final class DialogUnlockSpecialTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnUnlock;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout dialogAdContainer;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final ImageView imgBg;

  private DialogUnlockSpecialTagBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnUnlock, @NonNull ImageView close,
      @NonNull FrameLayout dialogAdContainer, @NonNull LinearLayout dialogContent,
      @NonNull ImageView imgBg) {
    this.rootView = rootView;
    this.btnUnlock = btnUnlock;
    this.close = close;
    this.dialogAdContainer = dialogAdContainer;
    this.dialogContent = dialogContent;
    this.imgBg = imgBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockSpecialTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockSpecialTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here still lets the inflater derive layout params for the root even though
    // attaching is deferred.
    View root = inflater.inflate(R.layout.dialog_unlock_special_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockSpecialTagBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_unlock;
      // R.id values are shared across layouts, so btn_unlock is an ImageView here but a
      // LinearLayout in dialog_video_unlock; the variable's declared type sets the expected class,
      // and a mismatch would throw ClassCastException at this assignment.
      ImageView btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dialog_ad_container;
      FrameLayout dialogAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogAdContainer == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      LinearLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      // img_bg is checked last, so it is reported only when the four earlier ids all resolved.
      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the LinearLayout cast is the final
      // requirement on rootView.
      return new DialogUnlockSpecialTagBinding((LinearLayout) rootView, btnUnlock, close,
          dialogAdContainer, dialogContent, imgBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
