/*
 * Wraps the unlock_dialog_end layout, a RelativeLayout root with three id-bearing children. It has
 * the same ids as the unlock dialog minus the count text. inflate builds the view and, if asked,
 * adds it to parent, then hands it to bind. bind checks the three ids in order and throws naming
 * the first one absent.
 */
package com.quatetia.seeplusearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetia.seeplusearn.R;

public final class UnlockDialogEndBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivUnlockClose;

  @NonNull
  public final ImageView unlockNow;

  private UnlockDialogEndBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivUnlockClose, @NonNull ImageView unlockNow) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivUnlockClose = ivUnlockClose;
    this.unlockNow = unlockNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlockDialogEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent from which to derive layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlockDialogEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is added with
    // parent.addView after inflation.
    View root = inflater.inflate(R.layout.unlock_dialog_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlockDialogEndBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If iv and iv_unlock_close are found but unlock_now is not, id still holds unlock_now, and
    // the message names it.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_unlock_close;
      ImageView ivUnlockClose = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlockClose == null) {
        break missingId;
      }

      id = R.id.unlock_now;
      ImageView unlockNow = ViewBindings.findChildViewById(rootView, id);
      if (unlockNow == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another type throws ClassCastException.
      return new UnlockDialogEndBinding((RelativeLayout) rootView, iv, ivUnlockClose, unlockNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
