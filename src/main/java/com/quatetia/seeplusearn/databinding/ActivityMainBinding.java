/*
 * Gives typed access to the activity_main layout: a WebView and five TextViews under a
 * LinearLayout root. Both inflate overloads end in bind, which resolves the six views in order and
 * throws on the first missing one. The binding itself only stores references and adds no
 * behaviour.
 */
package com.quatetia.seeplusearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetia.seeplusearn.R;

/**
 * Binding for R.layout.activity_main: the web-ad view, the fragment container (looked up by id)
 * and the five bottom tabs.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvWangzhuan;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVpn;

  @NonNull
  public final TextView tvMine;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull WebView webView,
      @NonNull TextView tvHome, @NonNull TextView tvWangzhuan, @NonNull TextView tvVideo,
      @NonNull TextView tvVpn, @NonNull TextView tvMine) {
    this.rootView = rootView;
    this.webView = webView;
    this.tvHome = tvHome;
    this.tvWangzhuan = tvWangzhuan;
    this.tvVideo = tvVideo;
    this.tvVpn = tvVpn;
    this.tvMine = tvMine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching depends on attachToParent, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resource ids are snake_case (web_view, tv_home) while the fields are camelCase. The lookup
      // always goes by the R.id constant.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      // Each one-line break follows the same rule: id is left at the failing view's id for the
      // message below.
      if (webView == null) break missingId;
      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) break missingId;
      id = R.id.tv_wangzhuan;
      TextView tvWangzhuan = ViewBindings.findChildViewById(rootView, id);
      if (tvWangzhuan == null) break missingId;
      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) break missingId;
      id = R.id.tv_vpn;
      TextView tvVpn = ViewBindings.findChildViewById(rootView, id);
      if (tvVpn == null) break missingId;
      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) break missingId;
      // All six views were found. The root must be a LinearLayout for this cast to succeed.
      return new ActivityMainBinding((LinearLayout) rootView, webView, tvHome, tvWangzhuan, tvVideo,
          tvVpn, tvMine);
    }
    // For example, a layout without tv_vpn yields a message ending in id/tv_vpn, thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
