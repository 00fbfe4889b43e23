/*
 * Binds the views of the fragment_taohaopian layout to typed fields. inflate builds the view tree
 * from the layout and passes its root to bind, which looks up each required child by ID and either
 * returns an instance holding all five or throws when one is absent. The fields are final, so
 * callers read them directly once inflate or bind returns.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quatetia.seeplusearn.R;

public final class FragmentTaohaopianBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager2 banner;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final ImageView ivBannerImage;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final ImageView search;

  private FragmentTaohaopianBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager2 banner, @NonNull FrameLayout flBanner,
      @NonNull ImageView ivBannerImage, @NonNull LinearLayout llIndicator,
      @NonNull ImageView search) {
    this.rootView = rootView;
    this.banner = banner;
    this.flBanner = flBanner;
    this.ivBannerImage = ivBannerImage;
    this.llIndicator = llIndicator;
    this.search = search;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaohaopianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaohaopianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so that parent only supplies layout params; attaching happens
    // through addView instead, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_taohaopian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaohaopianBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so a break out of this labeled block leaves id naming
    // the first missing view, in the order banner, fl_banner, iv_banner_image, ll_indicator,
    // search.
    missingId: {
      id = R.id.banner;
      ViewPager2 banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fl_banner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.iv_banner_image;
      ImageView ivBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImage == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new FragmentTaohaopianBinding((CoordinatorLayout) rootView, banner, flBanner,
          ivBannerImage, llIndicator, search);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message names the missing view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
