/*
 * Inflates the treasure_float layout straight into a container the caller supplies and exposes
 * five of its children as typed fields. inflate adds the layout's views to parent and then binds
 * parent itself, so getRoot returns the caller's container rather than a new view. bind resolves
 * each id in a fixed order and throws on the first one it cannot find.
 */
package com.quatetia.seeplusearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetia.seeplusearn.R;

public final class TreasureFloatBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivTreasure;

  @NonNull
  public final ImageView ivTreasureText;

  @NonNull
  public final ProgressBar pbTreasure;

  @NonNull
  public final TextView tvTreasureStatus;

  private TreasureFloatBinding(@NonNull View rootView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView ivTreasure, @NonNull ImageView ivTreasureText,
      @NonNull ProgressBar pbTreasure, @NonNull TextView tvTreasureStatus) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivTreasure = ivTreasure;
    this.ivTreasureText = ivTreasureText;
    this.pbTreasure = pbTreasure;
    this.tvTreasureStatus = tvTreasureStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate variant takes a required parent because the content goes directly into it;
   * there is no detached form.
   */
  @NonNull
  public static TreasureFloatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at runtime, so this check fails early with the
    // message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the new views under parent, which is why the lookups in
    // bind search under parent.
    inflater.inflate(R.layout.treasure_float, parent);
    return bind(parent);
  }

  @NonNull
  public static TreasureFloatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id is the id that was not found. For example, if the first three views exist but
    // pb_treasure does not, the exception names pb_treasure.
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_treasure;
      ImageView ivTreasure = ViewBindings.findChildViewById(rootView, id);
      if (ivTreasure == null) {
        break missingId;
      }

      id = R.id.iv_treasure_text;
      ImageView ivTreasureText = ViewBindings.findChildViewById(rootView, id);
      if (ivTreasureText == null) {
        break missingId;
      }

      id = R.id.pb_treasure;
      ProgressBar pbTreasure = ViewBindings.findChildViewById(rootView, id);
      if (pbTreasure == null) {
        break missingId;
      }

      id = R.id.tv_treasure_status;
      TextView tvTreasureStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTreasureStatus == null) {
        break missingId;
      }

      // The root is stored as passed, with no cast, so any View type works as root.
      return new TreasureFloatBinding(rootView, frameLayout, ivTreasure, ivTreasureText,
          pbTreasure, tvTreasureStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
