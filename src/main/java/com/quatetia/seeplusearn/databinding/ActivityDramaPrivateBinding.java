/*
 * Holds typed references to the views of activity_drama_private, whose root is a LinearLayout.
 * inflate builds the layout and hands its root to bind. bind looks up the four required child
 * views by id and fails if any is absent. bind can also be called on a view inflated elsewhere.
 */
package com.quatetia.seeplusearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetia.seeplusearn.R;

/**
 * Binding for R.layout.activity_drama_private: the banner fragment's slot,
     category tiles and tabs, drama list.
 */
public final class ActivityDramaPrivateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTaohaopian;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvDrama;

  @NonNull
  public final RecyclerView rvPrivate;

  private ActivityDramaPrivateBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTaohaopian, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvDrama, @NonNull RecyclerView rvPrivate) {
    this.rootView = rootView;
    this.flTaohaopian = flTaohaopian;
    this.rvCategory = rvCategory;
    this.rvDrama = rvDrama;
    this.rvPrivate = rvPrivate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDramaPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDramaPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and then added by hand, so bind receives the layout's root rather
    // than the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_drama_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDramaPrivateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id of the first missing
    // view, checked in the order fl_taohaopian, rv_category, rv_drama, rv_private.
    missingId: {
      id = R.id.fl_taohaopian;
      FrameLayout flTaohaopian = ViewBindings.findChildViewById(rootView, id);
      if (flTaohaopian == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rv_drama;
      RecyclerView rvDrama = ViewBindings.findChildViewById(rootView, id);
      if (rvDrama == null) {
        break missingId;
      }

      id = R.id.rv_private;
      RecyclerView rvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is another type fails with
      // a ClassCastException.
      return new ActivityDramaPrivateBinding((LinearLayout) rootView, flTaohaopian, rvCategory,
          rvDrama, rvPrivate);
    }
    // Yields a full name such as com.quatetia.seeplusearn:id/rv_drama for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
