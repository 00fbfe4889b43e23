/*
 * Wraps one inflated category tab so callers reach its label and indicator through typed fields.
 * Both inflate overloads build the view tree and hand it to bind. bind looks up each required
 * child by id and constructs the binding only when both are found, throwing otherwise. The fields
 * are final and set once in the private constructor.
 */
package com.quatetia.seeplusearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetia.seeplusearn.R;

/**
 * Binding for R.layout.item_taohaopian_category: one category tab with its indicator.
 */
public final class ItemTaohaopianCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final View viewIndicator;

  private ItemTaohaopianCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCategory, @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.tvCategory = tvCategory;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaohaopianCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaohaopianCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false here so the parent only supplies layout params; the addView below
    // does the attaching, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.item_taohaopian_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaohaopianCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so a break leaves it holding the missing id; a layout
    // lacking view_indicator passes the first check and the message names view_indicator.
    missingId: {
      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      return new ItemTaohaopianCategoryBinding((LinearLayout) rootView, tvCategory, viewIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
