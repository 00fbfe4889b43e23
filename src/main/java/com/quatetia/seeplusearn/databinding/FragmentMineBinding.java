/*
 * Binds fragment_mine: a FrameLayout and four TextViews under a LinearLayout root. inflate
 * delegates to bind, which resolves the five views in the order adsView, tv_coins, tv_feedback,
 * tv_nickname, tv_user_id and throws on the first one not found.
 */
package com.quatetia.seeplusearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetia.seeplusearn.R;

/**
 * Binding for R.layout.fragment_mine: the user's nickname, id and coins, the feedback entry,
     the ad slot.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id adsView, which activity_filter's binding also uses. Each bind searches only
   * under the root it is given, so the two layouts resolve separate views.
   */
  @NonNull
  public final FrameLayout adsView;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvUserId;

  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adsView,
      @NonNull TextView tvCoins, @NonNull TextView tvFeedback, @NonNull TextView tvNickname,
      @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.tvCoins = tvCoins;
    this.tvFeedback = tvFeedback;
    this.tvNickname = tvNickname;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is done by the next step when requested,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup overwrites id first, so a break leaves id naming the view that was absent.
      id = R.id.adsView;
      FrameLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // Reached only with all five views present. The cast requires a LinearLayout root.
      return new FragmentMineBinding((LinearLayout) rootView, adsView, tvCoins, tvFeedback,
          tvNickname, tvUserId);
    }
    // For example, a layout without tv_feedback and tv_user_id reports only tv_feedback, because
    // it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
