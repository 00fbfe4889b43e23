/*
 * Holds typed references to the back image, the openYoungMode text and the title text of the
 * activity_young layout, which is rooted in a LinearLayout. inflate creates the tree and passes
 * its root to bind. bind resolves the three views by ID and throws, naming the first one not
 * found, so any instance it returns holds all three.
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

public final class ActivityYoungBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView openYoungMode;

  @NonNull
  public final TextView title;

  private ActivityYoungBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView openYoungMode, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.openYoungMode = openYoungMode;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoungBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no container layout parameters and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoungBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root, which is passed on to
    // bind.
    View root = inflater.inflate(R.layout.activity_young, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoungBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.openYoungMode;
      TextView openYoungMode = ViewBindings.findChildViewById(rootView, id);
      if (openYoungMode == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only when back, openYoungMode and title were all found; the cast assumes the layout
      // root is a LinearLayout.
      return new ActivityYoungBinding((LinearLayout) rootView, back, openYoungMode, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
