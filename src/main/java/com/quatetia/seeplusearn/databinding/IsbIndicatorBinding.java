/*
 * Binds the views of the isb_indicator layout: an ArrowView, a LinearLayout container and a
 * TextView. inflate builds the tree and passes its root to bind, which looks up the three children
 * in order and then calls the private constructor. A missing child makes bind throw with the id's
 * resource name, and the root must be a LinearLayout.
 */
package com.quatetia.seeplusearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetia.seeplusearn.R;
import com.quatetia.seeplusearn.common.utils.seekbar.ArrowView;

public final class IsbIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById is generic, so its result is cast to ArrowView at the assignment in bind;
   * any other class under indicator_arrow throws ClassCastException there.
   */
  @NonNull
  public final ArrowView indicatorArrow;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final TextView isbProgress;

  private IsbIndicatorBinding(@NonNull LinearLayout rootView, @NonNull ArrowView indicatorArrow,
      @NonNull LinearLayout indicatorContainer, @NonNull TextView isbProgress) {
    this.rootView = rootView;
    this.indicatorArrow = indicatorArrow;
    this.indicatorContainer = indicatorContainer;
    this.isbProgress = isbProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsbIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static IsbIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.isb_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsbIndicatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // A null lookup breaks out of this block with id set to that child's id. For example, if
    // indicator_arrow is found but indicator_container is not, the message names
    // id/indicator_container.
    missingId: {
      id = R.id.indicator_arrow;
      ArrowView indicatorArrow = ViewBindings.findChildViewById(rootView, id);
      if (indicatorArrow == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.isb_progress;
      TextView isbProgress = ViewBindings.findChildViewById(rootView, id);
      if (isbProgress == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a non-LinearLayout root with all
      // its children present fails here with ClassCastException.
      return new IsbIndicatorBinding((LinearLayout) rootView, indicatorArrow, indicatorContainer,
          isbProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
