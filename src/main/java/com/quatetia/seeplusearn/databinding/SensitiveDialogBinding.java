/*
 * Binds the sensitive_dialog layout: a LinearLayout root with nine required children, including
 * two unlock-related TextViews, a nested LinearLayout content area, an ad container frame, and
 * close and unlock images. Both inflate overloads produce a view tree and hand its root to bind.
 * bind checks the children one by one in a fixed sequence and builds the binding only if all nine
 * are found. Otherwise it throws a NullPointerException carrying the resource name of the first
 * child it could not find.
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

public final class SensitiveDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGoWatch;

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

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvUnlockProgress;

  @NonNull
  public final TextView tvUnlockTip;

  private SensitiveDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGoWatch,
      @NonNull ImageView btnUnlock, @NonNull ImageView close,
      @NonNull FrameLayout dialogAdContainer, @NonNull LinearLayout dialogContent,
      @NonNull ImageView imgBg, @NonNull TextView tvContent, @NonNull TextView tvUnlockProgress,
      @NonNull TextView tvUnlockTip) {
    this.rootView = rootView;
    this.btnGoWatch = btnGoWatch;
    this.btnUnlock = btnUnlock;
    this.close = close;
    this.dialogAdContainer = dialogAdContainer;
    this.dialogContent = dialogContent;
    this.imgBg = imgBg;
    this.tvContent = tvContent;
    this.tvUnlockProgress = tvUnlockProgress;
    this.tvUnlockTip = tvUnlockTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SensitiveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with a null parent the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensitiveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs the root's layout params here. Attaching is done afterwards by addView,
    // so a caller passing attachToParent true must supply a non-null parent.
    View root = inflater.inflate(R.layout.sensitive_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensitiveDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with the id that was not found.
    int id;
    missingId: {
      // The nine checks run in sequence. A layout lacking both btn_unlock and tv_content reports
      // only btn_unlock, because the block is left at the second check and the later ids are never
      // tried.
      id = R.id.btn_go_watch;
      TextView btnGoWatch = ViewBindings.findChildViewById(rootView, id);
      if (btnGoWatch == null) {
        break missingId;
      }

      id = R.id.btn_unlock;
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

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_unlock_progress;
      TextView tvUnlockProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockProgress == null) {
        break missingId;
      }

      id = R.id.tv_unlock_tip;
      TextView tvUnlockTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockTip == null) {
        break missingId;
      }

      // All nine views are known to be non-null at this point. The cast of the root to
      // LinearLayout throws a ClassCastException for any other root type.
      return new SensitiveDialogBinding((LinearLayout) rootView, btnGoWatch, btnUnlock, close,
          dialogAdContainer, dialogContent, imgBg, tvContent, tvUnlockProgress, tvUnlockTip);
    }
    // id keeps whichever lookup failed last before the break, so this names exactly that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
