/*
 * Maps the coin_sign_dialog layout onto typed fields: a FrameLayout, three ImageViews, an inner
 * LinearLayout and three TextViews under a LinearLayout root. Instances are built only through
 * inflate or bind. bind looks up all eight children in field order and throws NullPointerException
 * naming the first one not found.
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

/**
 * Binding for R.layout.coin_sign_dialog: the exchange-success and sign-in progress dialog.
 */
public final class CoinSignDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout dialogAdContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoin;

  /**
   * This is a nested LinearLayout, separate from the private root of the same type.
   */
  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final TextView tvAmount;

  /**
   * Typed as ImageView, the type bind resolves it to, so only ImageView methods apply to it.
   */
  @NonNull
  public final ImageView tvContinue;

  @NonNull
  public final TextView tvSignTask;

  @NonNull
  public final TextView tvTitle;

  private CoinSignDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout dialogAdContainer, @NonNull ImageView ivClose,
      @NonNull ImageView ivCoin, @NonNull LinearLayout llReward, @NonNull TextView tvAmount,
      @NonNull ImageView tvContinue, @NonNull TextView tvSignTask, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogAdContainer = dialogAdContainer;
    this.ivClose = ivClose;
    this.ivCoin = ivCoin;
    this.llReward = llReward;
    this.tvAmount = tvAmount;
    this.tvContinue = tvContinue;
    this.tvSignTask = tvSignTask;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinSignDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinSignDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root. The optional attach
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.coin_sign_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinSignDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order follows field order, and the first absent id ends the chain with id still set
      // to it.
      id = R.id.dialog_ad_container;
      FrameLayout dialogAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ll_reward;
      LinearLayout llReward = ViewBindings.findChildViewById(rootView, id);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      // If the tv_continue view is not an ImageView, this assignment throws ClassCastException
      // rather than yielding null.
      ImageView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_sign_task;
      TextView tvSignTask = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTask == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all eight views present. A root other than a LinearLayout fails at this
      // cast.
      return new CoinSignDialogBinding((LinearLayout) rootView, dialogAdContainer, ivClose,
          ivCoin, llReward, tvAmount, tvContinue, tvSignTask, tvTitle);
    }
    // For example, a layout missing tv_sign_task and tv_title reports only tv_sign_task, because
    // it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
