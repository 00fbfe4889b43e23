/*
 * Wraps the unlock_dialog layout, whose root is a RelativeLayout, and keeps typed references to
 * its four id-bearing children. Either inflate overload ends in bind. bind finds each child by id
 * in order and builds the binding only when all are found; otherwise it throws an exception that
 * names the first missing id.
 */
package com.quatetia.seeplusearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetia.seeplusearn.R;

public final class UnlockDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivUnlockClose;

  @NonNull
  public final TextView tvUnlockCount;

  @NonNull
  public final ImageView unlockNow;

  /**
   * Private, so the only way in is bind, after every view has been checked for null.
   */
  private UnlockDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivUnlockClose, @NonNull TextView tvUnlockCount,
      @NonNull ImageView unlockNow) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivUnlockClose = ivUnlockClose;
    this.tvUnlockCount = tvUnlockCount;
    this.unlockNow = unlockNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the root take layout params from parent
    // without being added to it. The add happens separately below, and only when asked. A true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.unlock_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlockDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so a break reports the view that was absent. For example, a
    // layout lacking tv_unlock_count fails there, after iv and iv_unlock_close were found.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_unlock_close;
      ImageView ivUnlockClose = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlockClose == null) {
        break missingId;
      }

      id = R.id.tv_unlock_count;
      TextView tvUnlockCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockCount == null) {
        break missingId;
      }

      id = R.id.unlock_now;
      ImageView unlockNow = ViewBindings.findChildViewById(rootView, id);
      if (unlockNow == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here instead of the
      // missing-id error.
      return new UnlockDialogBinding((RelativeLayout) rootView, iv, ivUnlockClose, tvUnlockCount,
          unlockNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
