/*
 * Holds typed references to one tile of activity_drama_private_item: a FrameLayout root with two
 * images and two text views. bind finds each child by id. All four are required, and the first one
 * absent ends the lookup with an exception naming it.
 */
package com.quatetia.seeplusearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetia.seeplusearn.R;

/**
 * Binding for R.layout.activity_drama_private_item: one private-drama category tile.
 */
public final class ActivityDramaPrivateItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView lockBadge;

  @NonNull
  public final TextView tv;

  @NonNull
  public final ImageView tvBg;

  private ActivityDramaPrivateItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv,
      @NonNull TextView lockBadge, @NonNull TextView tv, @NonNull ImageView tvBg) {
    this.rootView = rootView;
    this.iv = iv;
    this.lockBadge = lockBadge;
    this.tv = tv;
    this.tvBg = tvBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDramaPrivateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDramaPrivateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only lends layout parameters during inflation; the view is attached
    // afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_drama_private_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDramaPrivateItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv, lock_badge, tv, tv_bg, and id is updated before each one, so
    // the error names whichever view fails first.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.lock_badge;
      TextView lockBadge = ViewBindings.findChildViewById(rootView, id);
      if (lockBadge == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      ImageView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails the cast here even when all four children exist.
      return new ActivityDramaPrivateItemBinding((FrameLayout) rootView, iv, lockBadge, tv, tvBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException, not a resource error, with the resource
    // name appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
