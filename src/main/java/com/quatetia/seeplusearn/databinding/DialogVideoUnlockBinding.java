/*
 * Binds the dialog_video_unlock layout, rooted in a LinearLayout, to seven required child views.
 * The two inflate overloads build the tree, optionally add it to a parent, and always finish in
 * bind. bind resolves the ids one after another and constructs the binding only after all are
 * present, throwing on the first missing one.
 */
package com.quatetia.seeplusearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetia.seeplusearn.R;

public final class DialogVideoUnlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgImg;

  /**
   * btnUnlock is a LinearLayout here, not an ImageView as in the dialog_unlock_search and
   * dialog_unlock_special_tag bindings, so code shared between these dialogs cannot treat the
   * field as one type.
   */
  @NonNull
  public final LinearLayout btnUnlock;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final FrameLayout dialogAdContainer;

  /**
   * A RelativeLayout in this layout, unlike the LinearLayout of the same id in
   * dialog_unlock_search.
   */
  @NonNull
  public final RelativeLayout dialogContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  private DialogVideoUnlockBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgImg,
      @NonNull LinearLayout btnUnlock, @NonNull TextView categoryName,
      @NonNull FrameLayout dialogAdContainer, @NonNull RelativeLayout dialogContent,
      @NonNull ImageView ivClose, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.btnUnlock = btnUnlock;
    this.categoryName = categoryName;
    this.dialogAdContainer = dialogAdContainer;
    this.dialogContent = dialogContent;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is false because inflate would otherwise return the
    // parent instead of the new root, and bind needs the new root.
    View root = inflater.inflate(R.layout.dialog_video_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoUnlockBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Seven checks run in order; a layout lacking both category_name and tv_content fails on
    // category_name because it comes first.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.btn_unlock;
      LinearLayout btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.dialog_ad_container;
      FrameLayout dialogAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogAdContainer == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      RelativeLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // All seven references are non-null here, so the constructor receives no nulls.
      return new DialogVideoUnlockBinding((LinearLayout) rootView, bgImg, btnUnlock, categoryName,
          dialogAdContainer, dialogContent, ivClose, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the id set just before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
