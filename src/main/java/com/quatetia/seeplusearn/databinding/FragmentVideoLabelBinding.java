/*
 * Binds the views of the fragment_video_label layout to typed fields, with a RelativeLayout root
 * and eleven required children. Among them are a banner ViewPager2, two RecyclerViews, a
 * NestedScrollView and a SmartRefreshLayout with its ClassicsHeader. inflate builds the tree and
 * passes its root to bind, which searches for each child by ID in a fixed order. bind either
 * returns a fully populated instance or throws, naming the first absent view. No field can be null
 * once constructed, since the private constructor is reached only after every lookup has
 * succeeded.
 */
package com.quatetia.seeplusearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quatetia.seeplusearn.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentVideoLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 banner;

  @NonNull
  public final ClassicsHeader classicsHeader;

  @NonNull
  public final ImageView ivAWeb;

  @NonNull
  public final ImageView ivNight;

  @NonNull
  public final ImageView ivNoAds;

  @NonNull
  public final ImageView ivPrivateDrama;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final RecyclerView rankRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Arguments are stored as given; bind passes them in the same order as its lookups, and since
   * several share a type, swapping two ImageView or RecyclerView arguments would compile yet bind
   * the wrong views.
   */
  private FragmentVideoLabelBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager2 banner,
      @NonNull ClassicsHeader classicsHeader, @NonNull ImageView ivAWeb,
      @NonNull ImageView ivNight, @NonNull ImageView ivNoAds, @NonNull ImageView ivPrivateDrama,
      @NonNull LinearLayout llIndicator, @NonNull RecyclerView rankRecyclerView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.banner = banner;
    this.classicsHeader = classicsHeader;
    this.ivAWeb = ivAWeb;
    this.ivNight = ivNight;
    this.ivNoAds = ivNoAds;
    this.ivPrivateDrama = ivPrivateDrama;
    this.llIndicator = llIndicator;
    this.rankRecyclerView = rankRecyclerView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root's layout params are
    // not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent, and bind
    // searches the right tree; attaching is left to addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoLabelBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the failing view; for example, if
    // ivNight is absent, banner, classicsHeader and ivAWeb succeed and the message reports
    // ivNight.
    missingId: {
      id = R.id.banner;
      ViewPager2 banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.classicsHeader;
      // The generic lookup casts at this assignment, so a view with this id that is not a
      // ClassicsHeader throws ClassCastException instead of the missing-view exception.
      ClassicsHeader classicsHeader = ViewBindings.findChildViewById(rootView, id);
      if (classicsHeader == null) {
        break missingId;
      }

      id = R.id.ivAWeb;
      ImageView ivAWeb = ViewBindings.findChildViewById(rootView, id);
      if (ivAWeb == null) {
        break missingId;
      }

      id = R.id.ivNight;
      ImageView ivNight = ViewBindings.findChildViewById(rootView, id);
      if (ivNight == null) {
        break missingId;
      }

      id = R.id.ivNoAds;
      ImageView ivNoAds = ViewBindings.findChildViewById(rootView, id);
      if (ivNoAds == null) {
        break missingId;
      }

      id = R.id.ivPrivateDrama;
      ImageView ivPrivateDrama = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivateDrama == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.rankRecyclerView;
      RecyclerView rankRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rankRecyclerView == null) {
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

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentVideoLabelBinding((RelativeLayout) rootView, banner, classicsHeader,
          ivAWeb, ivNight, ivNoAds, ivPrivateDrama, llIndicator, rankRecyclerView, recyclerView,
          refreshLayout, scrollView);
    }
    // getResourceName resolves the numeric id to its resource name for the message, and the
    // failure is signalled as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
