/*
 * Binds fragment_banner's FrameLayout root, an ImageView and a TextView. bind resolves img and
 * then name, then uses the incoming root for both getRoot and the public rootView field, so the
 * root is never looked up by id.
 */
package com.quatetia.seeplusearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetia.seeplusearn.R;

/**
 * Binding for R.layout.fragment_banner: one carousel page, its image and title; the root carries
 * the id rootView.
 */
public final class FragmentBannerBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this field apart from the public rootView field. bind fills both
   * with the same FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final FrameLayout rootView;

  private FragmentBannerBinding(@NonNull FrameLayout rootView_, @NonNull ImageView img,
      @NonNull TextView name, @NonNull FrameLayout rootView) {
    this.rootView_ = rootView_;
    this.img = img;
    this.name = name;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Checked after img, so with both views missing the error names img.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Cast once and reused, so getRoot() and rootView return the same object. A root of another
      // type throws ClassCastException.
      FrameLayout rootView_ = (FrameLayout) rootView;
      return new FragmentBannerBinding(rootView_, img, name, rootView_);
    }
    // The message carries the full resource name of the first missing view, for example ending in
    // id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
