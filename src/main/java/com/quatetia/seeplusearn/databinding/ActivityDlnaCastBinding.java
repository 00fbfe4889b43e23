/*
 * Wraps the activity_dlna_cast layout, whose LinearLayout root holds a list view, two buttons and
 * a text view. inflate passes the inflated root to bind. bind requires all four ids and otherwise
 * throws, naming the first one it cannot find.
 */
package com.quatetia.seeplusearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetia.seeplusearn.R;

/**
 * Fields are final and set only through the private constructor after bind has found every view.
 */
public final class ActivityDlnaCastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView deviceList;

  @NonNull
  public final Button refreshButton;

  /**
   * Named after the layout id shuoming as is.
   */
  @NonNull
  public final TextView shuoming;

  @NonNull
  public final Button stopButton;

  private ActivityDlnaCastBinding(@NonNull LinearLayout rootView, @NonNull ListView deviceList,
      @NonNull Button refreshButton, @NonNull TextView shuoming, @NonNull Button stopButton) {
    this.rootView = rootView;
    this.deviceList = deviceList;
    this.refreshButton = refreshButton;
    this.shuoming = shuoming;
    this.stopButton = stopButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDlnaCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDlnaCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only provides layout params; attaching, when requested, happens in the
    // next step, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_dlna_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDlnaCastBinding bind(@NonNull View rootView) {
    // Carries the current lookup's id out of the labeled block when a view is missing.
    int id;
    missingId: {
      id = R.id.deviceList;
      // A view with this id but of a different class fails the cast with ClassCastException rather
      // than being reported as missing.
      ListView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      Button refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.shuoming;
      TextView shuoming = ViewBindings.findChildViewById(rootView, id);
      if (shuoming == null) {
        break missingId;
      }

      id = R.id.stopButton;
      Button stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityDlnaCastBinding((LinearLayout) rootView, deviceList, refreshButton,
          shuoming, stopButton);
    }
    // If stopButton alone is absent, the first three lookups pass, id is left as R.id.stopButton,
    // and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
