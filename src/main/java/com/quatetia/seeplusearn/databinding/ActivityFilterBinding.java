/*
 * Gives typed access to the activity_filter view tree: an ImageView, five RecyclerViews, a
 * FrameLayout and a SmartRefreshLayout under a LinearLayout root. Callers either inflate the
 * layout or pass an existing root. bind resolves the eight children in a fixed order and fails on
 * the first one absent. All fields are final, so the references never change after construction,
 * and the root stays private behind getRoot.
 */
package com.quatetia.seeplusearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetia.seeplusearn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.activity_filter: the criteria rows (page, class, region, year), the ad slot
 * and the paged results.
 */
public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView pageRecyclerView;

  @NonNull
  public final RecyclerView classRecyclerView;

  @NonNull
  public final RecyclerView addressRecyclerView;

  @NonNull
  public final RecyclerView yearRecyclerView;

  @NonNull
  public final FrameLayout adsView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Found by the plain id recyclerView; it is a separate view from the four lists above.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ActivityFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back,
      @NonNull RecyclerView pageRecyclerView,
      @NonNull RecyclerView classRecyclerView,
      @NonNull RecyclerView addressRecyclerView,
      @NonNull RecyclerView yearRecyclerView,
      @NonNull FrameLayout adsView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.back = back;
    this.pageRecyclerView = pageRecyclerView;
    this.classRecyclerView = classRecyclerView;
    this.addressRecyclerView = addressRecyclerView;
    this.yearRecyclerView = yearRecyclerView;
    this.adsView = adsView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflater returns the layout root itself rather than
    // the parent. Attaching, if requested, is done on the next line, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // After a failed lookup, id still holds that lookup's id and is read after the block.
    int id;
    missingId: {
      // Lookups run in field order, and the first missing view stops the chain. For example, if
      // pageRecyclerView and adsView are both absent, only pageRecyclerView is named.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.pageRecyclerView;
      RecyclerView pageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pageRecyclerView == null) {
        break missingId;
      }

      id = R.id.classRecyclerView;
      RecyclerView classRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (classRecyclerView == null) {
        break missingId;
      }

      id = R.id.addressRecyclerView;
      RecyclerView addressRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addressRecyclerView == null) {
        break missingId;
      }

      id = R.id.yearRecyclerView;
      RecyclerView yearRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (yearRecyclerView == null) {
        break missingId;
      }

      id = R.id.adsView;
      FrameLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // findChildViewById is generic, so the result is cast on assignment. A view of another type
      // under this id fails here with ClassCastException rather than returning null.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeeded. The cast assumes the layout's top
      // element is a LinearLayout.
      return new ActivityFilterBinding((LinearLayout) rootView, back, pageRecyclerView, classRecyclerView, addressRecyclerView, yearRecyclerView, adsView, refreshLayout, recyclerView);
    }
    // Builds the message from the full resource name, for example ending in id/yearRecyclerView
    // when that list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
