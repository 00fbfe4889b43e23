/*
 * Binds the views of the fragment_wangzhuan layout to typed public fields, so callers reach them
 * without repeated findViewById calls. Both inflate overloads build the tree from
 * R.layout.fragment_wangzhuan and pass its root to bind. bind looks up each required child id in a
 * fixed order, and only when every lookup succeeds does it call the private constructor. That
 * constructor stores the references in final fields, and getRoot returns the root. If any child is
 * missing, bind throws instead of returning, and the message names the first id that was not
 * found.
 */
package com.quatetia.seeplusearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetia.seeplusearn.R;

/**
 * The class holds only final references, which are set once in the private constructor, so bind is
 * the only way to obtain an instance.
 */
public final class FragmentWangzhuanBinding implements ViewBinding {
  /**
   * This is the inflated layout root, typed RelativeLayout because bind casts the view it receives
   * to that class; it is private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardSign;

  @NonNull
  public final ConstraintLayout clGrabCard;

  @NonNull
  public final ImageView custom;

  @NonNull
  public final FrameLayout flNotice;

  @NonNull
  public final FrameLayout flSignCard;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llGrabContent;

  @NonNull
  public final LinearLayout llSignDays;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final ImageView redPackage;

  @NonNull
  public final ImageView redPackageMoney;

  @NonNull
  public final RecyclerView redPackageRecycler;

  @NonNull
  public final RecyclerView rvTasks;

  @NonNull
  public final ImageView signSevenMoney;

  @NonNull
  public final TextView tvCoinLabel;

  @NonNull
  public final TextView tvCoinValue;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvGrabAction;

  @NonNull
  public final TextView tvGrabDesc;

  /**
   * Despite its tv prefix this field is an ImageView, so TextView methods such as setText are not
   * available on it; the same holds for tvSignAction, tvSignTitle1 and tvSignTitle2.
   */
  @NonNull
  public final ImageView tvGrabTitle;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNoticeNext;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final ImageView tvSignAction;

  @NonNull
  public final TextView tvSignDesc;

  @NonNull
  public final ImageView tvSignTitle1;

  @NonNull
  public final ImageView tvSignTitle2;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final TextView tvWithdrawValue;

  private FragmentWangzhuanBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardSign,
      @NonNull ConstraintLayout clGrabCard, @NonNull ImageView custom,
      @NonNull FrameLayout flNotice, @NonNull FrameLayout flSignCard, @NonNull ImageView iv,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout llContent, @NonNull LinearLayout llGrabContent,
      @NonNull LinearLayout llSignDays, @NonNull NestedScrollView nsvContent,
      @NonNull ImageView redPackage, @NonNull ImageView redPackageMoney,
      @NonNull RecyclerView redPackageRecycler, @NonNull RecyclerView rvTasks,
      @NonNull ImageView signSevenMoney, @NonNull TextView tvCoinLabel,
      @NonNull TextView tvCoinValue, @NonNull TextView tvExchange, @NonNull TextView tvGrabAction,
      @NonNull TextView tvGrabDesc, @NonNull ImageView tvGrabTitle, @NonNull TextView tvNotice,
      @NonNull TextView tvNoticeNext, @NonNull TextView tvRule, @NonNull ImageView tvSignAction,
      @NonNull TextView tvSignDesc, @NonNull ImageView tvSignTitle1,
      @NonNull ImageView tvSignTitle2, @NonNull TextView tvUserId, @NonNull TextView tvWithdraw,
      @NonNull TextView tvWithdrawValue) {
    this.rootView = rootView;
    this.cardSign = cardSign;
    this.clGrabCard = clGrabCard;
    this.custom = custom;
    this.flNotice = flNotice;
    this.flSignCard = flSignCard;
    this.iv = iv;
    this.ivAvatar = ivAvatar;
    this.llContent = llContent;
    this.llGrabContent = llGrabContent;
    this.llSignDays = llSignDays;
    this.nsvContent = nsvContent;
    this.redPackage = redPackage;
    this.redPackageMoney = redPackageMoney;
    this.redPackageRecycler = redPackageRecycler;
    this.rvTasks = rvTasks;
    this.signSevenMoney = signSevenMoney;
    this.tvCoinLabel = tvCoinLabel;
    this.tvCoinValue = tvCoinValue;
    this.tvExchange = tvExchange;
    this.tvGrabAction = tvGrabAction;
    this.tvGrabDesc = tvGrabDesc;
    this.tvGrabTitle = tvGrabTitle;
    this.tvNotice = tvNotice;
    this.tvNoticeNext = tvNoticeNext;
    this.tvRule = tvRule;
    this.tvSignAction = tvSignAction;
    this.tvSignDesc = tvSignDesc;
    this.tvSignTitle1 = tvSignTitle1;
    this.tvSignTitle2 = tvSignTitle2;
    this.tvUserId = tvUserId;
    this.tvWithdraw = tvWithdraw;
    this.tvWithdrawValue = tvWithdrawValue;
  }

  /**
   * Returns the same view that was passed to bind, which is the top of the hierarchy containing
   * every field's view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is null, so LayoutInflater builds no LayoutParams for the root and the root's
   * layout_ attributes have no effect until a container assigns params when the view is added.
   */
  @NonNull
  public static FragmentWangzhuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static FragmentWangzhuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets LayoutInflater derive the root's
    // LayoutParams from parent while still returning the inflated root. Passing true would return
    // parent itself, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_wangzhuan, parent, false);
    if (attachToParent) {
      // The root is added only after inflation, which appends it as parent's last child using the
      // LayoutParams produced above.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go through ViewBindings.findChildViewById, which searches beneath rootView rather than
   * matching rootView itself. rootView must also be a RelativeLayout, or the cast in the final
   * return throws ClassCastException.
   */
  @NonNull
  public static FragmentWangzhuanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw below while id still holds the id that failed. For example, if card_sign and
    // cl_grab_card are found but custom is not, id equals R.id.custom and the message ends in
    // id/custom. Lookups after the first missing view are never attempted, so only one missing id
    // is reported per call.
    missingId: {
      id = R.id.card_sign;
      CardView cardSign = ViewBindings.findChildViewById(rootView, id);
      if (cardSign == null) {
        break missingId;
      }

      id = R.id.cl_grab_card;
      ConstraintLayout clGrabCard = ViewBindings.findChildViewById(rootView, id);
      if (clGrabCard == null) {
        break missingId;
      }

      id = R.id.custom;
      ImageView custom = ViewBindings.findChildViewById(rootView, id);
      if (custom == null) {
        break missingId;
      }

      id = R.id.fl_notice;
      FrameLayout flNotice = ViewBindings.findChildViewById(rootView, id);
      if (flNotice == null) {
        break missingId;
      }

      id = R.id.fl_sign_card;
      FrameLayout flSignCard = ViewBindings.findChildViewById(rootView, id);
      if (flSignCard == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_grab_content;
      LinearLayout llGrabContent = ViewBindings.findChildViewById(rootView, id);
      if (llGrabContent == null) {
        break missingId;
      }

      id = R.id.ll_sign_days;
      LinearLayout llSignDays = ViewBindings.findChildViewById(rootView, id);
      if (llSignDays == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.red_package;
      ImageView redPackage = ViewBindings.findChildViewById(rootView, id);
      if (redPackage == null) {
        break missingId;
      }

      id = R.id.red_package_money;
      ImageView redPackageMoney = ViewBindings.findChildViewById(rootView, id);
      if (redPackageMoney == null) {
        break missingId;
      }

      id = R.id.red_package_recycler;
      RecyclerView redPackageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (redPackageRecycler == null) {
        break missingId;
      }

      id = R.id.rv_tasks;
      RecyclerView rvTasks = ViewBindings.findChildViewById(rootView, id);
      if (rvTasks == null) {
        break missingId;
      }

      id = R.id.sign_seven_money;
      ImageView signSevenMoney = ViewBindings.findChildViewById(rootView, id);
      if (signSevenMoney == null) {
        break missingId;
      }

      id = R.id.tv_coin_label;
      TextView tvCoinLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinLabel == null) {
        break missingId;
      }

      id = R.id.tv_coin_value;
      TextView tvCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValue == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_grab_action;
      TextView tvGrabAction = ViewBindings.findChildViewById(rootView, id);
      if (tvGrabAction == null) {
        break missingId;
      }

      id = R.id.tv_grab_desc;
      TextView tvGrabDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGrabDesc == null) {
        break missingId;
      }

      // This lookup is typed ImageView, so a view of an unrelated class under tv_grab_title fails
      // with ClassCastException at this assignment rather than through the missing-view path.
      id = R.id.tv_grab_title;
      ImageView tvGrabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGrabTitle == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_notice_next;
      TextView tvNoticeNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeNext == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_sign_action;
      ImageView tvSignAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSignAction == null) {
        break missingId;
      }

      id = R.id.tv_sign_desc;
      TextView tvSignDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDesc == null) {
        break missingId;
      }

      id = R.id.tv_sign_title1;
      ImageView tvSignTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_sign_title2;
      ImageView tvSignTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_value;
      TextView tvWithdrawValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawValue == null) {
        break missingId;
      }

      // The cast happens only here, after all lookups. A root that has every child but is not a
      // RelativeLayout therefore fails with ClassCastException, not with the missing-view message.
      return new FragmentWangzhuanBinding((RelativeLayout) rootView, cardSign, clGrabCard, custom,
          flNotice, flSignCard, iv, ivAvatar, llContent, llGrabContent, llSignDays, nsvContent,
          redPackage, redPackageMoney, redPackageRecycler, rvTasks, signSevenMoney, tvCoinLabel,
          tvCoinValue, tvExchange, tvGrabAction, tvGrabDesc, tvGrabTitle, tvNotice, tvNoticeNext,
          tvRule, tvSignAction, tvSignDesc, tvSignTitle1, tvSignTitle2, tvUserId, tvWithdraw,
          tvWithdrawValue);
    }
    // getResourceName returns the fully qualified name in package:type/entry form, for example
    // package:id/tv_rule, which is more readable in the message than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
