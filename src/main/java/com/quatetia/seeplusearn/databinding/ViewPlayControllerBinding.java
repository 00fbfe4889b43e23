/*
 * Holds typed references to every view in the view_play_controller layout: a LinearLayout root
 * with top and bottom control bars, play and pause buttons, a seek bar, position and duration
 * texts, a title, and buttons for last, next, lock, full screen, speed, share, download and the
 * danmu controls. Either inflate overload builds the view tree and passes it to bind. bind looks
 * up each required child by id in a fixed order and hands all of them to the private constructor.
 * If any child is missing, bind stops at the first one and throws, so it never returns a partly
 * filled binding.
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

public final class ViewPlayControllerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout rather than
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView collectImg;

  @NonNull
  public final LinearLayout collectLl;

  /**
   * Not found by a child lookup: bind assigns the root itself here, so this field and getRoot
   * always return the same object.
   */
  @NonNull
  public final LinearLayout controller;

  @NonNull
  public final LinearLayout controllerBottom;

  @NonNull
  public final LinearLayout controllerTop;

  @NonNull
  public final TextView danmuEdit;

  @NonNull
  public final LinearLayout danmuLl;

  @NonNull
  public final ImageView danmuSet;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final TextView exoPosition;

  /**
   * Typed as the ExoPlayer UI DefaultTimeBar, so the layout must use that class for exo_progress;
   * any other class fails with a ClassCastException when bind assigns it.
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
  public final TextView select;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView touping;

  @NonNull
  public final TextView urge;

  @NonNull
  public final ImageView videoDanmu;

  @NonNull
  public final ImageView videoDownload;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the public fields
   * can be null.
   */
  private ViewPlayControllerBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView collectImg, @NonNull LinearLayout collectLl,
      @NonNull LinearLayout controller, @NonNull LinearLayout controllerBottom,
      @NonNull LinearLayout controllerTop, @NonNull TextView danmuEdit,
      @NonNull LinearLayout danmuLl, @NonNull ImageView danmuSet, @NonNull TextView exoDuration,
      @NonNull ImageView exoPause, @NonNull ImageView exoPlay, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageView fullScreen,
      @NonNull ImageView fullScreen2, @NonNull ImageView last, @NonNull ImageView lock,
      @NonNull TextView mTitle, @NonNull ImageView mainPlay, @NonNull ImageView next,
      @NonNull RelativeLayout playBt, @NonNull TextView select, @NonNull TextView share,
      @NonNull TextView speed, @NonNull TextView touping, @NonNull TextView urge,
      @NonNull ImageView videoDanmu, @NonNull ImageView videoDownload) {
    this.rootView = rootView;
    this.back = back;
    this.collectImg = collectImg;
    this.collectLl = collectLl;
    this.controller = controller;
    this.controllerBottom = controllerBottom;
    this.controllerTop = controllerTop;
    this.danmuEdit = danmuEdit;
    this.danmuLl = danmuLl;
    this.danmuSet = danmuSet;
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
    this.select = select;
    this.share = share;
    this.speed = speed;
    this.touping = touping;
    this.urge = urge;
    this.videoDanmu = videoDanmu;
    this.videoDownload = videoDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no layout params from a container, and
    // the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params for the root. The
    // false flag makes inflate return the layout's own root rather than the parent, which is what
    // bind needs to receive.
    View root = inflater.inflate(R.layout.view_play_controller, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this call throws instead
      // of binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayControllerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id before searching, so a break leaves id holding the exact id that
    // failed; the only way out without throwing is the return at the end of the block.
    missingId: {
      id = R.id.back;
      // findChildViewById searches only the views below rootView, not rootView itself.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.collect_img;
      ImageView collectImg = ViewBindings.findChildViewById(rootView, id);
      if (collectImg == null) {
        break missingId;
      }

      id = R.id.collect_ll;
      LinearLayout collectLl = ViewBindings.findChildViewById(rootView, id);
      if (collectLl == null) {
        break missingId;
      }

      // The root is the controller layout, so it is cast here rather than searched for, since the
      // child search would never reach it. A root that is not a LinearLayout throws a
      // ClassCastException at this point, after the first three lookups.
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

      id = R.id.danmu_edit;
      TextView danmuEdit = ViewBindings.findChildViewById(rootView, id);
      if (danmuEdit == null) {
        break missingId;
      }

      id = R.id.danmu_ll;
      LinearLayout danmuLl = ViewBindings.findChildViewById(rootView, id);
      if (danmuLl == null) {
        break missingId;
      }

      id = R.id.danmu_set;
      ImageView danmuSet = ViewBindings.findChildViewById(rootView, id);
      if (danmuSet == null) {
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

      id = R.id.select;
      TextView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.touping;
      TextView touping = ViewBindings.findChildViewById(rootView, id);
      if (touping == null) {
        break missingId;
      }

      id = R.id.urge;
      TextView urge = ViewBindings.findChildViewById(rootView, id);
      if (urge == null) {
        break missingId;
      }

      id = R.id.video_danmu;
      ImageView videoDanmu = ViewBindings.findChildViewById(rootView, id);
      if (videoDanmu == null) {
        break missingId;
      }

      id = R.id.video_download;
      ImageView videoDownload = ViewBindings.findChildViewById(rootView, id);
      if (videoDownload == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Views of the same type, such
      // as the many ImageViews, would compile even if they were swapped here.
      return new ViewPlayControllerBinding((LinearLayout) rootView, back, collectImg, collectLl,
          controller, controllerBottom, controllerTop, danmuEdit, danmuLl, danmuSet, exoDuration,
          exoPause, exoPlay, exoPosition, exoProgress, fullScreen, fullScreen2, last, lock, mTitle,
          mainPlay, next, playBt, select, share, speed, touping, urge, videoDanmu, videoDownload);
    }
    // Suppose back and collect_img are found but collect_ll is not. Then id still equals
    // R.id.collect_ll, and getResourceName returns the full package:type/entry name, for example
    // "com.quatetia.seeplusearn:id/collect_ll". Any views after collect_ll are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of either inflate overload receive this same exception, because both overloads end
    // in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
