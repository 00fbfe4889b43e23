/*
 * Holds typed references to six child views of the coin_double_dialog layout, whose root is a
 * LinearLayout. inflate creates the tree from the layout resource and passes its root to bind.
 * bind resolves dialogAdContainer, dialogContent, ivClose, tvContinue, tvSignTask and tvTitleNum
 * by ID in that order and constructs the instance only when all six are found. A missing view ends
 * bind with a NullPointerException whose message carries the resource name of the first ID not
 * found.
 */
package com.quatetia.seeplusearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetia.seeplusearn.R;

public final class CoinDoubleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout dialogAdContainer;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as ImageView, so the view with ID tv_continue must be an ImageView or a subclass;
   * otherwise its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvContinue;

  @NonNull
  public final TextView tvSignTask;

  @NonNull
  public final TextView tvTitleNum;

  private CoinDoubleDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout dialogAdContainer, @NonNull LinearLayout dialogContent,
      @NonNull ImageView ivClose, @NonNull ImageView tvContinue, @NonNull TextView tvSignTask,
      @NonNull TextView tvTitleNum) {
    this.rootView = rootView;
    this.dialogAdContainer = dialogAdContainer;
    this.dialogContent = dialogContent;
    this.ivClose = ivClose;
    this.tvContinue = tvContinue;
    this.tvSignTask = tvSignTask;
    this.tvTitleNum = tvTitleNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinDoubleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinDoubleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflated layout root, not parent, reaches bind.
    // parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.coin_double_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinDoubleDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out to report its ID.
    int id;
    // Each assignment to id comes before its lookup, so after any break id holds the ID that
    // returned null. For example, if tv_sign_task is absent, the four views found before it are
    // discarded and tv_sign_task is reported.
    missingId: {
      id = R.id.dialog_ad_container;
      FrameLayout dialogAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogAdContainer == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      LinearLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      ImageView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_sign_task;
      TextView tvSignTask = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTask == null) {
        break missingId;
      }

      id = R.id.tv_title_num;
      TextView tvTitleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNum == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires a LinearLayout root.
      return new CoinDoubleDialogBinding((LinearLayout) rootView, dialogAdContainer, dialogContent,
          ivClose, tvContinue, tvSignTask, tvTitleNum);
    }
    // getResourceName expands the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
