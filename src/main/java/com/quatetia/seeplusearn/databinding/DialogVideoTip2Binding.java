/*
 * Binds the dialog_video_tip2 layout, whose root is a CoordinatorLayout, to five required child
 * views. inflate creates the tree and passes it to bind, which finds each child by id in a fixed
 * order. bind builds the binding only when none is missing; otherwise it throws naming the first
 * absent id.
 */
package com.quatetia.seeplusearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetia.seeplusearn.R;

public final class DialogVideoTip2Binding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, so getRoot hands callers that type without a further cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout adsView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private DialogVideoTip2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout adsView, @NonNull Button button, @NonNull ImageView close,
      @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.button = button;
    this.close = close;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoTip2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching; the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoTip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_video_tip2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoTip2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Ids here are camel-case or bare words such as adsView, button and content, and must match
      // the layout exactly for the lookup to succeed.
      id = R.id.adsView;
      FrameLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // If rootView is not a CoordinatorLayout this cast throws ClassCastException even though
      // every child was found.
      return new DialogVideoTip2Binding((CoordinatorLayout) rootView, adsView, button, close,
          content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name, e.g. ending in id/adsView when that
    // container is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
