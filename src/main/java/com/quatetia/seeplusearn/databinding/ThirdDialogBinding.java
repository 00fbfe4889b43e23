/*
 * Binds the third_dialog layout, a LinearLayout root with three required children: an ad container
 * frame, a close image and a main content image. Both inflate overloads end in bind, which
 * resolves the three children by id in order. bind returns a binding only when all three are
 * present. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing one.
 */
package com.quatetia.seeplusearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetia.seeplusearn.R;

public final class ThirdDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout dialogAdContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView mainContent;

  private ThirdDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout dialogAdContainer, @NonNull ImageView ivClose,
      @NonNull ImageView mainContent) {
    this.rootView = rootView;
    this.dialogAdContainer = dialogAdContainer;
    this.ivClose = ivClose;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent serves only for layout params during inflation. The root is then added by hand when
    // requested, which fails unless parent is non-null.
    View root = inflater.inflate(R.layout.third_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with the id that was not found.
    int id;
    missingId: {
      // Order matters for the report. A layout that has dialog_ad_container but lacks both ivClose
      // and main_content fails at the second check, so the message names ivClose.
      id = R.id.dialog_ad_container;
      FrameLayout dialogAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogAdContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.main_content;
      ImageView mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      return new ThirdDialogBinding((LinearLayout) rootView, dialogAdContainer, ivClose,
          mainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
