/*
 * Wraps the activity_collect layout in typed, final references to twelve child views under a
 * CoordinatorLayout root. The inflate overloads inflate the layout and pass the root to bind. bind
 * checks each id in turn and either builds the binding with every reference or throws for the
 * first id it cannot find. None of the children is a nested binding, so bind does only one level
 * of lookup.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetia.seeplusearn.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances are immutable; the private constructor is reached only from bind after every lookup
 * has succeeded.
 */
public final class ActivityCollectBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the inflated root to be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout adsView;

  @NonNull
  public final TextView all;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ClassicsHeader classicsHeader;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView edit;

  /**
   * The field name is the camel-case form of the layout id menu_ll.
   */
  @NonNull
  public final LinearLayout menuLl;

  /**
   * Kept apart from recyclerView by its own id; both are RecyclerViews, so only the id tells them
   * apart.
   */
  @NonNull
  public final RecyclerView recommendRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityCollectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout adsView, @NonNull TextView all, @NonNull ImageView back,
      @NonNull ClassicsHeader classicsHeader, @NonNull ImageView clear, @NonNull TextView delete,
      @NonNull ImageView edit, @NonNull LinearLayout menuLl,
      @NonNull RecyclerView recommendRecyclerView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.all = all;
    this.back = back;
    this.classicsHeader = classicsHeader;
    this.clear = clear;
    this.delete = delete;
    this.edit = edit;
    this.menuLl = menuLl;
    this.recommendRecyclerView = recommendRecyclerView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here; the parent only shapes layout params, and the manual
    // addView below keeps the return value as the layout root.
    View root = inflater.inflate(R.layout.activity_collect, parent, false);
    // With attachToParent true, a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error path can name whichever lookup failed.
    int id;
    missingId: {
      id = R.id.adsView;
      // The generic lookup casts to the declared type, so a view with this id but of another class
      // would throw ClassCastException instead of reaching the null check.
      FrameLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.classicsHeader;
      ClassicsHeader classicsHeader = ViewBindings.findChildViewById(rootView, id);
      if (classicsHeader == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.menu_ll;
      LinearLayout menuLl = ViewBindings.findChildViewById(rootView, id);
      if (menuLl == null) {
        break missingId;
      }

      id = R.id.recommendRecyclerView;
      // Looked up before recyclerView, so if both are missing the error names
      // recommendRecyclerView.
      RecyclerView recommendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; the two RecyclerViews and the
      // several ImageViews and TextViews share types, so a swap would still compile and bind the
      // wrong view to a field.
      return new ActivityCollectBinding((CoordinatorLayout) rootView, adsView, all, back,
          classicsHeader, clear, delete, edit, menuLl, recommendRecyclerView, recyclerView,
          refreshLayout, tabLayout);
    }
    // For example, if only tabLayout is missing, all eleven earlier lookups succeed, id ends as
    // R.id.tabLayout, and the message ends with id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
