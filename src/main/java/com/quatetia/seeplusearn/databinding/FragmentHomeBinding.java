/*
 * Binds fragment_home's LinearLayout root to two FrameLayouts, banner_ad_view and fl_container,
 * both required. Callers reach it through inflate or bind. bind looks up both views and either
 * returns the holder or throws NullPointerException naming the missing one.
 */
package com.quatetia.seeplusearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetia.seeplusearn.R;

/**
 * Binding for R.layout.fragment_home: the banner slot above the short-video feed container
 * (fl_container, filled by id).
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final FrameLayout flContainer;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bannerAdView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the returned root is not attached and has default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the returned view is this layout's root. The attach below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_ad_view;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) break missingId;
      // Checked second, so if banner_ad_view is also missing, only banner_ad_view is reported.
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) break missingId;
      // Both views exist at this point. A non-LinearLayout root fails at this cast.
      return new FragmentHomeBinding((LinearLayout) rootView, bannerAdView, flContainer);
    }
    // id still holds the failed lookup's id, which is turned into its full resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
