/*
 * Holds first_fuli_dialog's FrameLayout root and its one ImageView. inflate produces the tree, and
 * bind checks that iv_first_fuli exists before it builds the holder; otherwise it throws
 * NullPointerException naming that id.
 */
package com.quatetia.seeplusearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetia.seeplusearn.R;

/**
 * Binding for R.layout.first_fuli_dialog.
 */
public final class FirstFuliDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFirstFuli;

  private FirstFuliDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFirstFuli) {
    this.rootView = rootView;
    this.ivFirstFuli = ivFirstFuli;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstFuliDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstFuliDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the root itself is returned. An attach, if requested, needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.first_fuli_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstFuliDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_first_fuli;
      ImageView ivFirstFuli = ViewBindings.findChildViewById(rootView, id);
      // With a single required view, a break here always means iv_first_fuli was not found.
      if (ivFirstFuli == null) break missingId;
      // A root that is not a FrameLayout throws ClassCastException here.
      return new FirstFuliDialogBinding((FrameLayout) rootView, ivFirstFuli);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
