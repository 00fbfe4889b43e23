/*
 * Binds the tree inflated from R.layout.dialog_launch_private_guide: a FrameLayout root and two
 * required TextViews. The inflate overloads delegate to bind. bind looks up btnClose and then
 * btnGo, and fails with the resource name of the first one it cannot find.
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

public final class DialogLaunchPrivateGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnGo;

  private DialogLaunchPrivateGuideBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnClose, @NonNull TextView btnGo) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGo = btnGo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLaunchPrivateGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLaunchPrivateGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to parent by hand below, and a null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_launch_private_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLaunchPrivateGuideBinding bind(@NonNull View rootView) {
    // Holds the id last looked up, which after a break is the missing view's id.
    int id;
    missingId: {
      // btnClose is checked before btnGo, so when both are absent the error names btnClose.
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnGo;
      TextView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new DialogLaunchPrivateGuideBinding((FrameLayout) rootView, btnClose, btnGo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
