/*
 * Binds the views of the fragment_video layout to typed fields, with a LinearLayout root and nine
 * required children, including a Material TabLayout and a ViewPager2. inflate creates the view
 * tree and defers to bind. bind finds every child by ID, stops at the first one that is missing
 * and reports it by name in a NullPointerException. Otherwise it returns an instance whose final
 * fields stay fixed for its lifetime, and getRoot returns that same root.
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
import androidx.viewpager2.widget.ViewPager2;

import com.quatetia.seeplusearn.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout classify;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final LinearLayout history;

  @NonNull
  public final LinearLayout record;

  @NonNull
  public final TextView recordName;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentVideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout classify,
      @NonNull ImageView filter, @NonNull LinearLayout history, @NonNull LinearLayout record,
      @NonNull TextView recordName, @NonNull LinearLayout search, @NonNull TabLayout tabLayout,
      @NonNull TextView time, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.classify = classify;
    this.filter = filter;
    this.history = history;
    this.record = record;
    this.recordName = recordName;
    this.search = search;
    this.tabLayout = tabLayout;
    this.time = time;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root rather than the
    // parent, which bind needs; the later addView does the attaching and throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id before the lookup, so breaking here leaves id on the first missing
    // view; with the record view absent, classify, filter and history are found and id ends as
    // R.id.record.
    missingId: {
      id = R.id.classify;
      LinearLayout classify = ViewBindings.findChildViewById(rootView, id);
      if (classify == null) {
        break missingId;
      }

      id = R.id.filter;
      ImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.history;
      LinearLayout history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.record;
      LinearLayout record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.record_name;
      TextView recordName = ViewBindings.findChildViewById(rootView, id);
      if (recordName == null) {
        break missingId;
      }

      id = R.id.search;
      // R.id.search is also bound as an ImageView in the taohaopian binding; here the assignment
      // casts to LinearLayout, so a different widget under this id in this layout would throw
      // ClassCastException rather than report a missing view.
      LinearLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentVideoBinding((LinearLayout) rootView, classify, filter, history, record,
          recordName, search, tabLayout, time, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
