/*
 * Holds typed references to the views of the activity_video_select layout, whose root is a
 * CoordinatorLayout. Callers get an instance only through inflate or bind. inflate builds the view
 * tree from the layout resource and hands its root to bind. bind finds each of the eleven required
 * child views by ID and passes them to the private constructor. Because bind throws before
 * constructing whenever a lookup returns null, every public field of an instance refers to a real
 * view, and getRoot returns the same root view that bind received.
 */
package com.quatetia.seeplusearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityVideoSelectBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot. bind casts the view it receives to CoordinatorLayout,
   * so a layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout adsView;

  @NonNull
  public final FrameLayout adsView2;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView changeSource;

  @NonNull
  public final RecyclerView labelRecyclerView;

  @NonNull
  public final TextView qiufan;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView search;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final LinearLayout searchLl;

  @NonNull
  public final TextView source;

  private ActivityVideoSelectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout adsView, @NonNull FrameLayout adsView2, @NonNull ImageView back,
      @NonNull TextView changeSource, @NonNull RecyclerView labelRecyclerView,
      @NonNull TextView qiufan, @NonNull RecyclerView recyclerView, @NonNull TextView search,
      @NonNull EditText searchEt, @NonNull LinearLayout searchLl, @NonNull TextView source) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.adsView2 = adsView2;
    this.back = back;
    this.changeSource = changeSource;
    this.labelRecyclerView = labelRecyclerView;
    this.qiufan = qiufan;
    this.recyclerView = recyclerView;
    this.search = search;
    this.searchEt = searchEt;
    this.searchLl = searchLl;
    this.source = source;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached, so the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned View is the layout's own root rather
    // than parent, which is what bind expects. parent, when given, still supplies layout
    // parameters, and attaching happens in the flag check below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_video_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSelectBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out to report its ID.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error path,
    // with id still holding the ID that failed. For example, if search_et is absent, id equals
    // R.id.search_et when the break happens, and the message names that resource.
    missingId: {
      id = R.id.adsView;
      FrameLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.adsView2;
      FrameLayout adsView2 = ViewBindings.findChildViewById(rootView, id);
      if (adsView2 == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.changeSource;
      TextView changeSource = ViewBindings.findChildViewById(rootView, id);
      if (changeSource == null) {
        break missingId;
      }

      id = R.id.labelRecyclerView;
      RecyclerView labelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (labelRecyclerView == null) {
        break missingId;
      }

      id = R.id.qiufan;
      TextView qiufan = ViewBindings.findChildViewById(rootView, id);
      if (qiufan == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_ll;
      LinearLayout searchLl = ViewBindings.findChildViewById(rootView, id);
      if (searchLl == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast assumes the layout root is a
      // CoordinatorLayout.
      return new ActivityVideoSelectBinding((CoordinatorLayout) rootView, adsView, adsView2, back,
          changeSource, labelRecyclerView, qiufan, recyclerView, search, searchEt, searchLl,
          source);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    // Lookups run in declaration order, so only the first missing view is reported even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
