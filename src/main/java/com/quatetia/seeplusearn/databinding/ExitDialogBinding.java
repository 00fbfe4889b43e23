/*
 * Binds exit_dialog's LinearLayout root to one ImageView and two TextViews, which bind resolves in
 * the order iv_close, tv_continue, tv_exit. inflate builds the tree first and then hands it to
 * bind, so both routes share one check that throws when any of the three views is absent.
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
 * Binding for R.layout.exit_dialog.
 */
public final class ExitDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvExit;

  /**
   * The constructor is private, so a binding exists only after bind has found every view.
   */
  private ExitDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvContinue, @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvContinue = tvContinue;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params without the root being attached yet; attaching, if
    // wanted, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.exit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup, so a break leaves it pointing at the missing view.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) break missingId;
      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) break missingId;
      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) break missingId;
      // Reached only when all three views were found. The cast requires a LinearLayout root.
      return new ExitDialogBinding((LinearLayout) rootView, ivClose, tvContinue, tvExit);
    }
    // The message ends with the missing view's resource name, for example id/tv_exit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
