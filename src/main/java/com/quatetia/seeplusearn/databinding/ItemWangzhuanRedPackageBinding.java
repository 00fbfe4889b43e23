/*
 * Binds one red-packet cell so its cover image and two text lines are reachable as typed fields.
 * Inflation goes through bind, which resolves the cover, then the bottom text, then the top text.
 * It stops at the first one not found and throws an exception naming it. Because bind casts the
 * root to LinearLayout, it only accepts a view whose root is that type.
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
 * Binding for R.layout.item_wangzhuan_red_package: one red-packet cell (top text, cover, bottom
 * text).
 */
public final class ItemWangzhuanRedPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRpCover;

  @NonNull
  public final TextView tvRpBottom;

  @NonNull
  public final TextView tvRpTop;

  private ItemWangzhuanRedPackageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRpCover, @NonNull TextView tvRpBottom, @NonNull TextView tvRpTop) {
    this.rootView = rootView;
    this.ivRpCover = ivRpCover;
    this.tvRpBottom = tvRpBottom;
    this.tvRpTop = tvRpTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWangzhuanRedPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWangzhuanRedPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is added afterwards when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_wangzhuan_red_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWangzhuanRedPackageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_rp_cover;
      ImageView ivRpCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRpCover == null) {
        break missingId;
      }

      id = R.id.tv_rp_bottom;
      TextView tvRpBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvRpBottom == null) {
        break missingId;
      }

      // tv_rp_top is checked last, so a layout missing both text views reports tv_rp_bottom, the
      // first failure in lookup order.
      id = R.id.tv_rp_top;
      TextView tvRpTop = ViewBindings.findChildViewById(rootView, id);
      if (tvRpTop == null) {
        break missingId;
      }

      return new ItemWangzhuanRedPackageBinding((LinearLayout) rootView, ivRpCover, tvRpBottom,
          tvRpTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
