/*
 * Holds typed references to five child views of the big_treasure layout, whose root is a
 * RelativeLayout: the bigLayout and dialogAdContainer frames and the chufaBig, close and commit
 * images. inflate builds the tree and forwards its root to bind. bind looks up each ID in order
 * and creates the instance only when all five are found; the first missing ID aborts with a
 * NullPointerException that names it.
 */
package com.quatetia.seeplusearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetia.seeplusearn.R;

public final class BigTreasureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bigLayout;

  @NonNull
  public final ImageView chufaBig;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView commit;

  @NonNull
  public final FrameLayout dialogAdContainer;

  private BigTreasureBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bigLayout,
      @NonNull ImageView chufaBig, @NonNull ImageView close, @NonNull ImageView commit,
      @NonNull FrameLayout dialogAdContainer) {
    this.rootView = rootView;
    this.bigLayout = bigLayout;
    this.chufaBig = chufaBig;
    this.close = close;
    this.commit = commit;
    this.dialogAdContainer = dialogAdContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigTreasureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without container layout parameters and unattached, so the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigTreasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned for bind. A true flag is handled by
    // the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.big_treasure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigTreasureBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.big_layout;
      FrameLayout bigLayout = ViewBindings.findChildViewById(rootView, id);
      if (bigLayout == null) {
        break missingId;
      }

      id = R.id.chufa_big;
      ImageView chufaBig = ViewBindings.findChildViewById(rootView, id);
      if (chufaBig == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.commit;
      ImageView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.dialog_ad_container;
      FrameLayout dialogAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogAdContainer == null) {
        break missingId;
      }

      // Runs only after all five lookups returned views; the cast requires a RelativeLayout root.
      return new BigTreasureBinding((RelativeLayout) rootView, bigLayout, chufaBig, close, commit,
          dialogAdContainer);
    }
    // Checks run in declaration order, so if both close and commit were missing, close is checked
    // first and is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
