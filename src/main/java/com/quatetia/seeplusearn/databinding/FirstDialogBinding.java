/*
 * Wraps first_dialog's LinearLayout root together with an ImageView and a TextView, and exposes
 * the root a second time through the public field rootView. bind finds the two children by id,
 * then passes the same incoming root object for both the private root and rootView.
 */
package com.quatetia.seeplusearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetia.seeplusearn.R;

/**
 * Binding for R.layout.first_dialog. The layout root carries the id rootView, so root and rootView
 * are the same LinearLayout.
 */
public final class FirstDialogBinding implements ViewBinding {
  /**
   * Named root because the public field rootView already uses that name. getRoot returns this
   * field.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCoin;

  /**
   * Not looked up by id: bind fills it from its own argument.
   */
  @NonNull
  public final LinearLayout rootView;

  private FirstDialogBinding(@NonNull LinearLayout root, @NonNull ImageView ivClose, @NonNull TextView tvCoin, @NonNull LinearLayout rootView) {
    this.root = root;
    this.ivClose = ivClose;
    this.tvCoin = tvCoin;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FirstDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.first_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) break missingId;
      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) break missingId;
      // The one root is cast twice. If it is not a LinearLayout, ClassCastException occurs before
      // any binding exists.
      return new FirstDialogBinding((LinearLayout) rootView, ivClose, tvCoin, (LinearLayout) rootView);
    }
    // Reached when iv_close or tv_coin is missing; id names whichever was checked and not found
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
