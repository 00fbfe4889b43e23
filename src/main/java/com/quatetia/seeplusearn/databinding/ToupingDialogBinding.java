/*
 * Wraps the touping_dialog layout, whose root is a LinearLayout, and keeps typed references to six
 * of its child views so callers need not look them up again. Both inflate overloads end in bind.
 * bind looks up each child by id in a fixed order and builds an instance only when all six are
 * present. If one is absent, it throws an exception that names that id.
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

public final class ToupingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView daysTouping;

  @NonNull
  public final FrameLayout dialogAdContainer;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ToupingDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView daysTouping, @NonNull FrameLayout dialogAdContainer,
      @NonNull ImageView imgBg, @NonNull TextView tvProgress, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.close = close;
    this.daysTouping = daysTouping;
    this.dialogAdContainer = dialogAdContainer;
    this.imgBg = imgBg;
    this.tvProgress = tvProgress;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToupingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToupingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false here and the view is added by hand below, yet parent is still
    // passed so the root gets layout params from it. Passing attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.touping_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToupingDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After a break, id holds the id whose lookup failed. For example, if close is found but
    // days_touping is not, the message names days_touping and no later id is tried.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.days_touping;
      TextView daysTouping = ViewBindings.findChildViewById(rootView, id);
      if (daysTouping == null) {
        break missingId;
      }

      id = R.id.dialog_ad_container;
      FrameLayout dialogAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogAdContainer == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; any other root type fails here with ClassCastException
      // rather than the missing-id error.
      return new ToupingDialogBinding((LinearLayout) rootView, close, daysTouping,
          dialogAdContainer, imgBg, tvProgress, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
