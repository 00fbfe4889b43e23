/*
 * Wraps the view_drama_play_controller layout, a LinearLayout root, and exposes eighteen typed
 * views for a playback controller. These are the top and bottom bars, play and pause icons,
 * position and duration text, a DefaultTimeBar progress bar, and buttons for back, previous, next,
 * lock, full screen, and speed. Both inflate overloads end in bind. bind resolves seventeen views
 * by id in a fixed order and takes the root itself as the controller field. If any lookup fails,
 * it throws an exception naming the first missing id.
 */
package com.quatetia.seeplusearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetia.seeplusearn.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class ViewDramaPlayControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * The same object as the root returned by getRoot, not a separate child. Changing its visibility
   * or children changes the whole controller view.
   */
  @NonNull
  public final LinearLayout controller;

  @NonNull
  public final LinearLayout controllerBottom;

  @NonNull
  public final LinearLayout controllerTop;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final TextView exoPosition;

  /**
   * A time bar class from the ExoPlayer UI library. The id lookup must find a view of this type,
   * or the assignment fails with ClassCastException.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView fullScreen;

  @NonNull
  public final ImageView fullScreen2;

  @NonNull
  public final ImageView last;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final ImageView mainPlay;

  @NonNull
  public final ImageView next;

  @NonNull
  public final RelativeLayout playBt;

  @NonNull
  public final TextView speed;

  /**
   * Private, so every instance comes from bind with each view already checked for null. controller
   * and rootView always refer to one object.
   */
  private ViewDramaPlayControllerBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout controller, @NonNull LinearLayout controllerBottom,
      @NonNull LinearLayout controllerTop, @NonNull TextView exoDuration,
      @NonNull ImageView exoPause, @NonNull ImageView exoPlay, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageView fullScreen,
      @NonNull ImageView fullScreen2, @NonNull ImageView last, @NonNull ImageView lock,
      @NonNull TextView mTitle, @NonNull ImageView mainPlay, @NonNull ImageView next,
      @NonNull RelativeLayout playBt, @NonNull TextView speed) {
    this.rootView = rootView;
    this.back = back;
    this.controller = controller;
    this.controllerBottom = controllerBottom;
    this.controllerTop = controllerTop;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.fullScreen = fullScreen;
    this.fullScreen2 = fullScreen2;
    this.last = last;
    this.lock = lock;
    this.mTitle = mTitle;
    this.mainPlay = mainPlay;
    this.next = next;
    this.playBt = playBt;
    this.speed = speed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDramaPlayControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDramaPlayControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and inflation never attaches. The optional addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_drama_play_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDramaPlayControllerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so a break reports exactly the view that failed. For
    // example, if exo_pause is absent, the message names exo_pause and the later ids are never
    // checked.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // No lookup happens for controller. The root is cast and reused, so this step cannot break
      // to the missing-id path, but it throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout controller = (LinearLayout) rootView;

      id = R.id.controllerBottom;
      LinearLayout controllerBottom = ViewBindings.findChildViewById(rootView, id);
      if (controllerBottom == null) {
        break missingId;
      }

      id = R.id.controllerTop;
      LinearLayout controllerTop = ViewBindings.findChildViewById(rootView, id);
      if (controllerTop == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageView exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageView exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // The lookup's result type comes from the variable, so a view with this id of another class
      // fails here rather than yielding null.
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.fullScreen;
      ImageView fullScreen = ViewBindings.findChildViewById(rootView, id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.fullScreen2;
      ImageView fullScreen2 = ViewBindings.findChildViewById(rootView, id);
      if (fullScreen2 == null) {
        break missingId;
      }

      id = R.id.last;
      ImageView last = ViewBindings.findChildViewById(rootView, id);
      if (last == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.mainPlay;
      ImageView mainPlay = ViewBindings.findChildViewById(rootView, id);
      if (mainPlay == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.playBt;
      RelativeLayout playBt = ViewBindings.findChildViewById(rootView, id);
      if (playBt == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      // rootView is cast again. It succeeds whenever the cast for controller did, since both refer
      // to the same view.
      return new ViewDramaPlayControllerBinding((LinearLayout) rootView, back, controller,
          controllerBottom, controllerTop, exoDuration, exoPause, exoPlay, exoPosition, exoProgress,
          fullScreen, fullScreen2, last, lock, mTitle, mainPlay, next, playBt, speed);
    }
    // Runs only after a break. The resource name of the unresolved id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
