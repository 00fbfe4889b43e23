/*
 * Wraps the activity_drama_play layout in typed, final references to twenty-four child views under
 * a CoordinatorLayout root, including an ExoPlayer PlayerView. inflate passes the inflated root to
 * bind. bind visits each id in a fixed order and builds the binding only when every lookup
 * succeeds. Otherwise it stops at the first missing id and throws with that id's resource name.
 * Nothing is cached or shared between instances; each call to bind creates a new binding.
 */
package com.quatetia.seeplusearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetia.seeplusearn.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Immutable once built; every reference is final and comes from the single constructor call in
 * bind.
 */
public final class ActivityDramaPlayBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind makes a non-CoordinatorLayout root fail with
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * adsView and adsView2 are separate required FrameLayouts with their own ids; both must exist
   * for bind to succeed.
   */
  @NonNull
  public final FrameLayout adsView;

  @NonNull
  public final FrameLayout adsView2;

  @NonNull
  public final LinearLayout brightness;

  @NonNull
  public final TextView brightnessTv;

  /**
   * The field name is the camel-case form of the layout id icon_img, as with name_tv, type_tv,
   * jianjie_ll and speed_ll below.
   */
  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final NestedScrollView jianjieLl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RelativeLayout playR;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView slidingTime;

  /**
   * The six speed text views are separate fields with separate lookups; there is no array, so
   * adding another means a new field, constructor parameter and lookup.
   */
  @NonNull
  public final TextView speed1;

  @NonNull
  public final TextView speed2;

  @NonNull
  public final TextView speed3;

  @NonNull
  public final TextView speed4;

  @NonNull
  public final TextView speed5;

  @NonNull
  public final TextView speed6;

  @NonNull
  public final LinearLayout speedClose;

  @NonNull
  public final LinearLayout speedLl;

  @NonNull
  public final TextView tipTxt;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView typeTv;

  /**
   * Typed as the ExoPlayer PlayerView, so the view with id videoView must be that class or the
   * lookup's cast fails.
   */
  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final LinearLayout volume;

  @NonNull
  public final TextView volumeTv;

  /**
   * Takes the root plus twenty-four views in the same order bind lists them; runs of TextView
   * parameters such as speed1 to speed6 mean a misordered call still compiles.
   */
  private ActivityDramaPlayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout adsView, @NonNull FrameLayout adsView2, @NonNull LinearLayout brightness,
      @NonNull TextView brightnessTv, @NonNull ImageView iconImg,
      @NonNull NestedScrollView jianjieLl, @NonNull TextView nameTv, @NonNull RelativeLayout playR,
      @NonNull ProgressBar progressBar, @NonNull TextView slidingTime, @NonNull TextView speed1,
      @NonNull TextView speed2, @NonNull TextView speed3, @NonNull TextView speed4,
      @NonNull TextView speed5, @NonNull TextView speed6, @NonNull LinearLayout speedClose,
      @NonNull LinearLayout speedLl, @NonNull TextView tipTxt, @NonNull TextView titleTv,
      @NonNull TextView typeTv, @NonNull PlayerView videoView, @NonNull LinearLayout volume,
      @NonNull TextView volumeTv) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.adsView2 = adsView2;
    this.brightness = brightness;
    this.brightnessTv = brightnessTv;
    this.iconImg = iconImg;
    this.jianjieLl = jianjieLl;
    this.nameTv = nameTv;
    this.playR = playR;
    this.progressBar = progressBar;
    this.slidingTime = slidingTime;
    this.speed1 = speed1;
    this.speed2 = speed2;
    this.speed3 = speed3;
    this.speed4 = speed4;
    this.speed5 = speed5;
    this.speed6 = speed6;
    this.speedClose = speedClose;
    this.speedLl = speedLl;
    this.tipTxt = tipTxt;
    this.titleTv = titleTv;
    this.typeTv = typeTv;
    this.videoView = videoView;
    this.volume = volume;
    this.volumeTv = volumeTv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDramaPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDramaPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false keeps the return
    // value as the layout root; attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_drama_play, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDramaPlayBinding bind(@NonNull View rootView) {
    // Rewritten before each lookup, so when a lookup returns null it still names the view that was
    // not found.
    int id;
    // Each break jumps past the return to the error path, so only the first missing id in this
    // order is reported, even if several are absent.
    missingId: {
      id = R.id.adsView;
      // The generic lookup casts its result to the declared type; a view with the right id but the
      // wrong class throws ClassCastException here rather than being treated as missing.
      FrameLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.adsView2;
      FrameLayout adsView2 = ViewBindings.findChildViewById(rootView, id);
      if (adsView2 == null) {
        break missingId;
      }

      id = R.id.brightness;
      LinearLayout brightness = ViewBindings.findChildViewById(rootView, id);
      if (brightness == null) {
        break missingId;
      }

      id = R.id.brightnessTv;
      TextView brightnessTv = ViewBindings.findChildViewById(rootView, id);
      if (brightnessTv == null) {
        break missingId;
      }

      id = R.id.icon_img;
      ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      // Declared as NestedScrollView, so the layout's jianje_ll view must be that class.
      id = R.id.jianjie_ll;
      NestedScrollView jianjieLl = ViewBindings.findChildViewById(rootView, id);
      if (jianjieLl == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.playR;
      RelativeLayout playR = ViewBindings.findChildViewById(rootView, id);
      if (playR == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.slidingTime;
      TextView slidingTime = ViewBindings.findChildViewById(rootView, id);
      if (slidingTime == null) {
        break missingId;
      }

      // The six speed lookups run in numeric order; if speed3 and speed5 are both absent, the
      // exception names speed3.
      id = R.id.speed1;
      TextView speed1 = ViewBindings.findChildViewById(rootView, id);
      if (speed1 == null) {
        break missingId;
      }

      id = R.id.speed2;
      TextView speed2 = ViewBindings.findChildViewById(rootView, id);
      if (speed2 == null) {
        break missingId;
      }

      id = R.id.speed3;
      TextView speed3 = ViewBindings.findChildViewById(rootView, id);
      if (speed3 == null) {
        break missingId;
      }

      id = R.id.speed4;
      TextView speed4 = ViewBindings.findChildViewById(rootView, id);
      if (speed4 == null) {
        break missingId;
      }

      id = R.id.speed5;
      TextView speed5 = ViewBindings.findChildViewById(rootView, id);
      if (speed5 == null) {
        break missingId;
      }

      id = R.id.speed6;
      TextView speed6 = ViewBindings.findChildViewById(rootView, id);
      if (speed6 == null) {
        break missingId;
      }

      id = R.id.speedClose;
      LinearLayout speedClose = ViewBindings.findChildViewById(rootView, id);
      if (speedClose == null) {
        break missingId;
      }

      // The id speed_ll differs from the speedClose id only in style; each maps to its own field.
      id = R.id.speed_ll;
      LinearLayout speedLl = ViewBindings.findChildViewById(rootView, id);
      if (speedLl == null) {
        break missingId;
      }

      id = R.id.tipTxt;
      TextView tipTxt = ViewBindings.findChildViewById(rootView, id);
      if (tipTxt == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.videoView;
      // This lookup only proves a PlayerView with this id exists; the binding does not configure
      // it.
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.volume;
      LinearLayout volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      id = R.id.volumeTv;
      TextView volumeTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      // Arguments follow the constructor order exactly; swapping two same-typed neighbours such as
      // titleTv and typeTv would compile and silently mislabel the fields.
      return new ActivityDramaPlayBinding((CoordinatorLayout) rootView, adsView, adsView2,
          brightness, brightnessTv, iconImg, jianjieLl, nameTv, playR, progressBar, slidingTime,
          speed1, speed2, speed3, speed4, speed5, speed6, speedClose, speedLl, tipTxt, titleTv,
          typeTv, videoView, volume, volumeTv);
    }
    // For example, if every view except volumeTv is present, all earlier lookups succeed, id ends
    // as R.id.volumeTv, and the message ends with id/volumeTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
