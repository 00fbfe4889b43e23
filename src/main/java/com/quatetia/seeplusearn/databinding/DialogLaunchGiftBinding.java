/*
 * Binds the tree inflated from R.layout.dialog_launch_gift: a FrameLayout root and one required
 * TextView. inflate delegates to bind, which checks that the TextView exists and throws with its
 * resource name if not.
 */
package com.quatetia.seeplusearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetia.seeplusearn.R;

public final class DialogLaunchGiftBinding implements ViewBinding {
  /**
   * root and the public rootView field always refer to the same FrameLayout, since bind passes the
   * one given view for both.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvCoinAmount;

  private DialogLaunchGiftBinding(@NonNull FrameLayout root, @NonNull FrameLayout rootView,
      @NonNull TextView tvCoinAmount) {
    this.root = root;
    this.rootView = rootView;
    this.tvCoinAmount = tvCoinAmount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLaunchGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLaunchGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_launch_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLaunchGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, so a root that is not a FrameLayout throws ClassCastException before the child
      // lookup runs.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.tvCoinAmount;
      TextView tvCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinAmount == null) {
        break missingId;
      }

      // Both casts apply to the same object, so getRoot() and rootView return identical
      // references.
      return new DialogLaunchGiftBinding((FrameLayout) rootView, rootView_, tvCoinAmount);
    }
    // Reached only via the break, when tvCoinAmount is missing; the message then ends in
    // id/tvCoinAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
