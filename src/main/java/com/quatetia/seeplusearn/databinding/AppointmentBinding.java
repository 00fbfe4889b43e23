/*
 * Holds typed references to four child views of the appointment layout, whose root is a
 * RelativeLayout: the dialogAdContainer frame, the imgBg and ivClose images and the tvAppointment
 * text. inflate builds the tree and hands its root to bind. bind resolves each view by ID in a
 * fixed order and constructs the instance only when all four are found; otherwise it throws a
 * NullPointerException naming the missing ID.
 */
package com.quatetia.seeplusearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetia.seeplusearn.R;

public final class AppointmentBinding implements ViewBinding {
  /**
   * Private root. bind casts the view it receives to RelativeLayout, so a layout with another root
   * type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout dialogAdContainer;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAppointment;

  private AppointmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout dialogAdContainer, @NonNull ImageView imgBg, @NonNull ImageView ivClose,
      @NonNull TextView tvAppointment) {
    this.rootView = rootView;
    this.dialogAdContainer = dialogAdContainer;
    this.imgBg = imgBg;
    this.ivClose = ivClose;
    this.tvAppointment = tvAppointment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout parameters here. attachToRoot is false, so the layout root,
    // not parent, is returned for bind, and a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // dialog_ad_container is looked up first, so when it is absent it is the ID reported, even
      // if others are missing too.
      id = R.id.dialog_ad_container;
      FrameLayout dialogAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogAdContainer == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAppointment;
      TextView tvAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointment == null) {
        break missingId;
      }

      return new AppointmentBinding((RelativeLayout) rootView, dialogAdContainer, imgBg, ivClose,
          tvAppointment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
