/*
 * Binds the tree inflated from R.layout.dialog_launch_sign_in: a FrameLayout root with two
 * required TextViews, btnClose and btnSignIn. inflate passes the inflated root to bind. bind
 * checks both children in order and either returns the filled binding or throws naming the first
 * missing id.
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

public final class DialogLaunchSignInBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnSignIn;

  private DialogLaunchSignInBinding(@NonNull FrameLayout rootView, @NonNull TextView btnClose,
      @NonNull TextView btnSignIn) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSignIn = btnSignIn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLaunchSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLaunchSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below. attachToParent true needs a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_launch_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLaunchSignInBinding bind(@NonNull View rootView) {
    // Carries the id being looked up, so the code after the labelled block can report which view
    // was missing.
    int id;
    missingId: {
      // If btnClose and btnSignIn are both missing, only btnClose is reported, because the first
      // null ends the block.
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      TextView btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new DialogLaunchSignInBinding((FrameLayout) rootView, btnClose, btnSignIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
