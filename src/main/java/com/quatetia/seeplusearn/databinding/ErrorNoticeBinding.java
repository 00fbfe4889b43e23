/*
 * Binds the error_notice layout, whose root is a RelativeLayout, to five required child views.
 * inflate builds the tree and passes it to bind, which finds each child by id. bind stops at the
 * first one missing with a NullPointerException and otherwise returns a binding whose fields are
 * all set.
 */
package com.quatetia.seeplusearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetia.seeplusearn.R;

public final class ErrorNoticeBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, unlike the LinearLayout roots of the unlock dialogs, so getRoot returns
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout dialogAdContainer;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvChangeDevice;

  @NonNull
  public final TextView tvCommunity;

  private ErrorNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout dialogAdContainer, @NonNull ImageView imgBg, @NonNull ImageView ivClose,
      @NonNull TextView tvChangeDevice, @NonNull TextView tvCommunity) {
    this.rootView = rootView;
    this.dialogAdContainer = dialogAdContainer;
    this.imgBg = imgBg;
    this.ivClose = ivClose;
    this.tvChangeDevice = tvChangeDevice;
    this.tvCommunity = tvCommunity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so inflate returns the new root; any attaching happens in the addView
    // below.
    View root = inflater.inflate(R.layout.error_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorNoticeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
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

      // This layout uses camel-case ids such as ivClose, which are different R.id entries from the
      // iv_close used by other layouts, so the names cannot be swapped.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvChangeDevice;
      TextView tvChangeDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDevice == null) {
        break missingId;
      }

      id = R.id.tvCommunity;
      TextView tvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunity == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the RelativeLayout cast throws
      // ClassCastException for a root of any other type.
      return new ErrorNoticeBinding((RelativeLayout) rootView, dialogAdContainer, imgBg, ivClose,
          tvChangeDevice, tvCommunity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing community text the message ends in com.quatetia.seeplusearn:id/tvCommunity.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
