/*
 * Binds the dialog_unlock layout, whose root must be a LinearLayout, to typed references for its
 * three required child views. Both inflate overloads build the view tree and pass its root to
 * bind, which looks each child up by id and constructs the binding only once all three are found.
 * bind can also be called directly on a tree inflated elsewhere.
 */
package com.quatetia.seeplusearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetia.seeplusearn.R;

public final class DialogUnlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnUnlockByAd;

  @NonNull
  public final ImageView ivUnlockClose;

  @NonNull
  public final TextView tvUnlockByAdDesc;

  private DialogUnlockBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnUnlockByAd,
      @NonNull ImageView ivUnlockClose, @NonNull TextView tvUnlockByAdDesc) {
    this.rootView = rootView;
    this.btnUnlockByAd = btnUnlockByAd;
    this.ivUnlockClose = ivUnlockClose;
    this.tvUnlockByAdDesc = tvUnlockByAdDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the parent only supplies layout params; the addView below does
    // any attaching, and bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.dialog_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that failed.
      id = R.id.btn_unlock_by_ad;
      RelativeLayout btnUnlockByAd = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockByAd == null) {
        break missingId;
      }

      id = R.id.iv_unlock_close;
      ImageView ivUnlockClose = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlockClose == null) {
        break missingId;
      }

      id = R.id.tv_unlock_by_ad_desc;
      TextView tvUnlockByAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockByAdDesc == null) {
        break missingId;
      }

      return new DialogUnlockBinding((LinearLayout) rootView, btnUnlockByAd, ivUnlockClose,
          tvUnlockByAdDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
