/*
 * Gives typed access to a panel's three controls: one image and two text views. The inflate
 * overloads create the tree and pass it to bind, which resolves close, tvSpecialLine and tvVipLine
 * in that order. It returns a binding only when all three exist; otherwise it throws an exception
 * naming the first missing id.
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

/**
 * Binding for R.layout.network_speed: the close mark and the special and VIP line buttons.
 */
public final class NetworkSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView tvSpecialLine;

  @NonNull
  public final TextView tvVipLine;

  private NetworkSpeedBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView tvSpecialLine, @NonNull TextView tvVipLine) {
    this.rootView = rootView;
    this.close = close;
    this.tvSpecialLine = tvSpecialLine;
    this.tvVipLine = tvVipLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false leaves the parent to supply only layout params; the
    // conditional addView attaches, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.network_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkSpeedBinding bind(@NonNull View rootView) {
    int id;
    // Storing each id before its lookup means a break leaves the failing id in id; with tvVipLine
    // absent, the first two lookups succeed and the message names tvVipLine.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }
      id = R.id.tvSpecialLine;
      TextView tvSpecialLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialLine == null) {
        break missingId;
      }
      id = R.id.tvVipLine;
      TextView tvVipLine = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLine == null) {
        break missingId;
      }
      return new NetworkSpeedBinding((LinearLayout) rootView, close, tvSpecialLine, tvVipLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
