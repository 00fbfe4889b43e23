/*
 * Binds the dialog_unlock_search layout, rooted in a LinearLayout, to seven required child views:
 * two text views, three image views, a FrameLayout and a nested LinearLayout. inflate creates the
 * tree from the layout and delegates to bind. bind checks the ids in a fixed order and either
 * returns a fully populated binding or throws, so a caller never receives one with a null field.
 */
package com.quatetia.seeplusearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetia.seeplusearn.R;

public final class DialogUnlockSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same object bind cast from
   * its argument.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageView btnUnlock;

  @NonNull
  public final FrameLayout dialogAdContainer;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private DialogUnlockSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgImg,
      @NonNull ImageView btnUnlock, @NonNull FrameLayout dialogAdContainer,
      @NonNull LinearLayout dialogContent, @NonNull ImageView ivClose,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.btnUnlock = btnUnlock;
    this.dialogAdContainer = dialogAdContainer;
    this.dialogContent = dialogContent;
    this.ivClose = ivClose;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unlock_search, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below; only a complete
    // set reaches the return at its end.
    missingId: {
      // Lookup order decides which id is reported: if both bg_img and tv_title are absent, the
      // error names bg_img.
      id = R.id.bg_img;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.btn_unlock;
      ImageView btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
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

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example a root
      // taken from another layout.
      return new DialogUnlockSearchBinding((LinearLayout) rootView, bgImg, btnUnlock,
          dialogAdContainer, dialogContent, ivClose, tvSubtitle, tvTitle);
    }
    // getResourceName turns the int id back into package:type/entry form, e.g.
    // com.quatetia.seeplusearn:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
