/*
 * Binds the vpn_tab layout: a LinearLayout root with a route tab and a speed tab, each holding an
 * icon and a text, plus a content image. Either inflate overload creates the tree and hands it to
 * bind. bind looks up all seven children in a fixed order and builds the binding only when every
 * one of them is found; otherwise it throws with the resource name of the first missing id.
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

import com.quatetia.seeplusearn.R;

public final class VpnTabBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRouteIcon;

  @NonNull
  public final ImageView ivSpeedIcon;

  @NonNull
  public final ImageView ivVpnContent;

  @NonNull
  public final LinearLayout tabRoute;

  @NonNull
  public final LinearLayout tabSpeed;

  @NonNull
  public final TextView tvRouteText;

  @NonNull
  public final TextView tvSpeedText;

  /**
   * Private, so bind is the only way to get an instance, and every field it sets has already been
   * checked as non-null.
   */
  private VpnTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRouteIcon,
      @NonNull ImageView ivSpeedIcon, @NonNull ImageView ivVpnContent,
      @NonNull LinearLayout tabRoute, @NonNull LinearLayout tabSpeed, @NonNull TextView tvRouteText,
      @NonNull TextView tvSpeedText) {
    this.rootView = rootView;
    this.ivRouteIcon = ivRouteIcon;
    this.ivSpeedIcon = ivSpeedIcon;
    this.ivVpnContent = ivVpnContent;
    this.tabRoute = tabRoute;
    this.tabSpeed = tabSpeed;
    this.tvRouteText = tvRouteText;
    this.tvSpeedText = tvSpeedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpnTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views without a parent. The returned root is not attached anywhere until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpnTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to the branch below, so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.vpn_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpnTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id before searching. After a break, id names the child that failed,
    // and the code below turns it into an exception.
    missingId: {
      id = R.id.ivRouteIcon;
      // Only the descendants of rootView are searched. A matching id set on the root itself would
      // not be found and would count as missing.
      ImageView ivRouteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRouteIcon == null) {
        break missingId;
      }

      id = R.id.ivSpeedIcon;
      ImageView ivSpeedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedIcon == null) {
        break missingId;
      }

      id = R.id.ivVpnContent;
      ImageView ivVpnContent = ViewBindings.findChildViewById(rootView, id);
      if (ivVpnContent == null) {
        break missingId;
      }

      id = R.id.tabRoute;
      LinearLayout tabRoute = ViewBindings.findChildViewById(rootView, id);
      if (tabRoute == null) {
        break missingId;
      }

      id = R.id.tabSpeed;
      LinearLayout tabSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tabSpeed == null) {
        break missingId;
      }

      id = R.id.tvRouteText;
      TextView tvRouteText = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteText == null) {
        break missingId;
      }

      id = R.id.tvSpeedText;
      TextView tvSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new VpnTabBinding((LinearLayout) rootView, ivRouteIcon, ivSpeedIcon, ivVpnContent,
          tabRoute, tabSpeed, tvRouteText, tvSpeedText);
    }
    // Suppose tabRoute is absent: the three image lookups pass, then id is set to R.id.tabRoute
    // and the break happens. The message then ends in the entry name tabRoute, and tabSpeed and
    // both texts are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
