/*
 * Holds typed references to the six children of one task row: icon, title, reward, progress view,
 * progress text and action label. Both inflate overloads produce the tree and delegate to bind,
 * which searches for each child id in a fixed order. The binding is constructed only once all six
 * are present. The first absent id ends the search and raises an exception carrying its resource
 * name, so a partially bound row is never returned.
 */
package com.quatetia.seeplusearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetia.seeplusearn.R;

/**
 * Binding for R.layout.item_wangzhuan_task: one task row (icon, title and reward in an
 * AutoFitRowLayout, progress bar and text, action button).
 */
public final class ItemWangzhuanTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTaskIcon;

  @NonNull
  public final TextView tvTaskAction;

  @NonNull
  public final TextView tvTaskProgress;

  @NonNull
  public final TextView tvTaskReward;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final View viewTaskProgress;

  private ItemWangzhuanTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTaskIcon,
      @NonNull TextView tvTaskAction, @NonNull TextView tvTaskProgress,
      @NonNull TextView tvTaskReward, @NonNull TextView tvTaskTitle,
      @NonNull View viewTaskProgress) {
    this.rootView = rootView;
    this.ivTaskIcon = ivTaskIcon;
    this.tvTaskAction = tvTaskAction;
    this.tvTaskProgress = tvTaskProgress;
    this.tvTaskReward = tvTaskReward;
    this.tvTaskTitle = tvTaskTitle;
    this.viewTaskProgress = viewTaskProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWangzhuanTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWangzhuanTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false here so the inflater only reads the parent's layout params; the
    // explicit addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wangzhuan_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWangzhuanTaskBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before looking the view up, so a break leaves id naming the missing
    // view. For example, a row without view_task_progress passes the first five checks and the
    // message names view_task_progress.
    missingId: {
      id = R.id.iv_task_icon;
      ImageView ivTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskIcon == null) {
        break missingId;
      }

      id = R.id.tv_task_action;
      TextView tvTaskAction = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskAction == null) {
        break missingId;
      }

      id = R.id.tv_task_progress;
      TextView tvTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskProgress == null) {
        break missingId;
      }

      id = R.id.tv_task_reward;
      TextView tvTaskReward = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskReward == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.view_task_progress;
      View viewTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewTaskProgress == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so binding a view whose root is another type throws
      // ClassCastException even when all six children exist.
      return new ItemWangzhuanTaskBinding((LinearLayout) rootView, ivTaskIcon, tvTaskAction,
          tvTaskProgress, tvTaskReward, tvTaskTitle, viewTaskProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
