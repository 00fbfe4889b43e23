/*
 * Binds the download_reminder layout, rooted in a LinearLayout, to seven required child views.
 * Callers reach it through either inflate overload or by calling bind on an existing tree. Every
 * route ends in bind, which looks the ids up in a fixed order and either returns a binding with
 * all fields set or throws for the first id not found.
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

public final class DownloadReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgImg;

  /**
   * btnAccelerate and btnLeave are typed TextView, so only TextView methods are available on them
   * without a cast.
   */
  @NonNull
  public final TextView btnAccelerate;

  @NonNull
  public final TextView btnLeave;

  /**
   * Same btn_unlock id as in dialog_video_unlock, and typed LinearLayout there as well.
   */
  @NonNull
  public final LinearLayout btnUnlock;

  @NonNull
  public final FrameLayout dialogAdContainer;

  @NonNull
  public final RelativeLayout dialogContent;

  @NonNull
  public final TextView tvContent;

  private DownloadReminderBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgImg,
      @NonNull TextView btnAccelerate, @NonNull TextView btnLeave, @NonNull LinearLayout btnUnlock,
      @NonNull FrameLayout dialogAdContainer, @NonNull RelativeLayout dialogContent,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.btnAccelerate = btnAccelerate;
    this.btnLeave = btnLeave;
    this.btnUnlock = btnUnlock;
    this.dialogAdContainer = dialogAdContainer;
    this.dialogContent = dialogContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only shapes layout params; it is not modified unless attachToParent
    // is true.
    View root = inflater.inflate(R.layout.download_reminder, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadReminderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every branch that breaks out leaves id holding the failed lookup, which the code after the
    // block relies on.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.btn_accelerate;
      TextView btnAccelerate = ViewBindings.findChildViewById(rootView, id);
      if (btnAccelerate == null) {
        break missingId;
      }

      id = R.id.btn_leave;
      TextView btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) {
        break missingId;
      }

      id = R.id.btn_unlock;
      LinearLayout btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if bind was given a root of another
      // type.
      return new DownloadReminderBinding((LinearLayout) rootView, bgImg, btnAccelerate, btnLeave,
          btnUnlock, dialogAdContainer, dialogContent, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: Missing required view with ID: com.quatetia.seeplusearn:id/btn_leave.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
