/*
 * Holds typed references to the views of the layout activity_video_play_details so callers can
 * reach them without calling findViewById themselves. The two inflate overloads create the view
 * tree and pass it to bind. bind looks up each required id under the root, one after another, and
 * only builds an instance when every lookup succeeds. If a lookup fails, it stops there and throws
 * a NullPointerException naming that resource. Nothing here is mutable after construction, so one
 * instance stays tied to the single view tree it was built from.
 */
package com.quatetia.seeplusearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetia.seeplusearn.R;
import com.quatetia.seeplusearn.common.utils.seekbar.IndicatorSeekBar;
import com.quatetia.seeplusearn.view.treasure.TreasureFloatView;
import com.google.android.exoplayer2.ui.PlayerView;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Instances exist only through bind (directly or via inflate), because the constructor is private;
 * the ViewBinding interface requires getRoot.
 */
public final class ActivityVideoPlayDetailsBinding implements ViewBinding {
  /**
   * The view handed to bind, stored as a CoordinatorLayout; bind's cast means a layout whose root
   * is any other type fails with a ClassCastException instead of producing an instance.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout adsView;

  @NonNull
  public final FrameLayout adsView2;

  @NonNull
  public final LinearLayout brightness;

  @NonNull
  public final TextView brightnessTv;

  @NonNull
  public final LinearLayout danmuEditLl;

  @NonNull
  public final LinearLayout danmuSetLl;

  @NonNull
  public final LinearLayout danmullClose;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final TextView editTxt;

  @NonNull
  public final TextView gourl;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final LinearLayout introduction;

  @NonNull
  public final ImageView ivRocket;

  @NonNull
  public final ImageView ivRocketBg;

  @NonNull
  public final NestedScrollView jianjieLl;

  @NonNull
  public final RecyclerView levelRecyclerView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView pinglun;

  @NonNull
  public final LinearLayout pinglunLl;

  @NonNull
  public final RecyclerView pinglunRecyclerView;

  @NonNull
  public final RelativeLayout playR;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recommendRecyclerView;

  @NonNull
  public final FrameLayout rocketContainer;

  @NonNull
  public final IndicatorSeekBar seekBarAlpha;

  @NonNull
  public final IndicatorSeekBar seekBarLine;

  @NonNull
  public final IndicatorSeekBar seekBarSpeed;

  @NonNull
  public final LinearLayout selectEpisode;

  @NonNull
  public final TextView send;

  @NonNull
  public final EditText sendEdit;

  @NonNull
  public final TextView slidingTime;

  @NonNull
  public final TextView source;

  @NonNull
  public final RecyclerView sourceRecyclerView;

  /**
   * speed1 through speed6 are six separate TextViews, each found by its own id; no code here
   * derives them from an index or keeps them in a collection.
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

  /**
   * The view type comes from the master.flame.danmaku library; the binding only stores the
   * reference and does not configure or start it.
   */
  @NonNull
  public final DanmakuView svDanmaku;

  @NonNull
  public final TextView tipTxt;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TreasureFloatView treasureFloat;

  @NonNull
  public final TextView tvAlphaResult;

  @NonNull
  public final TextView tvAlphaTitle;

  @NonNull
  public final TextView tvAreaResult;

  @NonNull
  public final TextView tvAreaTitle;

  @NonNull
  public final TextView tvFull;

  @NonNull
  public final TextView tvSimple;

  @NonNull
  public final TextView tvSpeedResult;

  @NonNull
  public final TextView tvSpeedTitle;

  @NonNull
  public final TextView typeTv;

  /**
   * An ExoPlayer PlayerView reference only; no player is created or attached here, so that must
   * happen elsewhere before playback.
   */
  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final LinearLayout volume;

  @NonNull
  public final TextView volumeTv;

  /**
   * Many parameters share a type (over twenty are TextView), so arguments are matched purely by
   * position; swapping two TextView arguments in bind would still compile but would wire fields to
   * the wrong views.
   */
  private ActivityVideoPlayDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout adsView, @NonNull FrameLayout adsView2,
      @NonNull LinearLayout brightness, @NonNull TextView brightnessTv,
      @NonNull LinearLayout danmuEditLl, @NonNull LinearLayout danmuSetLl,
      @NonNull LinearLayout danmullClose, @NonNull ImageView editButton,
      @NonNull TextView editTxt, @NonNull TextView gourl, @NonNull ImageView iconImg,
      @NonNull LinearLayout introduction, @NonNull ImageView ivRocket, @NonNull ImageView ivRocketBg,
      @NonNull NestedScrollView jianjieLl, @NonNull RecyclerView levelRecyclerView,
      @NonNull TextView nameTv, @NonNull TextView pinglun, @NonNull LinearLayout pinglunLl,
      @NonNull RecyclerView pinglunRecyclerView, @NonNull RelativeLayout playR,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recommendRecyclerView,
      @NonNull FrameLayout rocketContainer, @NonNull IndicatorSeekBar seekBarAlpha,
      @NonNull IndicatorSeekBar seekBarLine, @NonNull IndicatorSeekBar seekBarSpeed,
      @NonNull LinearLayout selectEpisode, @NonNull TextView send, @NonNull EditText sendEdit,
      @NonNull TextView slidingTime, @NonNull TextView source,
      @NonNull RecyclerView sourceRecyclerView, @NonNull TextView speed1, @NonNull TextView speed2,
      @NonNull TextView speed3, @NonNull TextView speed4, @NonNull TextView speed5,
      @NonNull TextView speed6, @NonNull LinearLayout speedClose, @NonNull LinearLayout speedLl,
      @NonNull DanmakuView svDanmaku, @NonNull TextView tipTxt, @NonNull TextView titleTv,
      @NonNull TreasureFloatView treasureFloat, @NonNull TextView tvAlphaResult,
      @NonNull TextView tvAlphaTitle, @NonNull TextView tvAreaResult,
      @NonNull TextView tvAreaTitle, @NonNull TextView tvFull, @NonNull TextView tvSimple,
      @NonNull TextView tvSpeedResult, @NonNull TextView tvSpeedTitle, @NonNull TextView typeTv,
      @NonNull PlayerView videoView, @NonNull LinearLayout volume, @NonNull TextView volumeTv) {
    // Plain field assignments in parameter order; there is no validation here because bind has
    // already rejected nulls.
    this.rootView = rootView;
    this.adsView = adsView;
    this.adsView2 = adsView2;
    this.brightness = brightness;
    this.brightnessTv = brightnessTv;
    this.danmuEditLl = danmuEditLl;
    this.danmuSetLl = danmuSetLl;
    this.danmullClose = danmullClose;
    this.editButton = editButton;
    this.editTxt = editTxt;
    this.gourl = gourl;
    this.iconImg = iconImg;
    this.introduction = introduction;
    this.ivRocket = ivRocket;
    this.ivRocketBg = ivRocketBg;
    this.jianjieLl = jianjieLl;
    this.levelRecyclerView = levelRecyclerView;
    this.nameTv = nameTv;
    this.pinglun = pinglun;
    this.pinglunLl = pinglunLl;
    this.pinglunRecyclerView = pinglunRecyclerView;
    this.playR = playR;
    this.progressBar = progressBar;
    this.recommendRecyclerView = recommendRecyclerView;
    this.rocketContainer = rocketContainer;
    this.seekBarAlpha = seekBarAlpha;
    this.seekBarLine = seekBarLine;
    this.seekBarSpeed = seekBarSpeed;
    this.selectEpisode = selectEpisode;
    this.send = send;
    this.sendEdit = sendEdit;
    this.slidingTime = slidingTime;
    this.source = source;
    this.sourceRecyclerView = sourceRecyclerView;
    this.speed1 = speed1;
    this.speed2 = speed2;
    this.speed3 = speed3;
    this.speed4 = speed4;
    this.speed5 = speed5;
    this.speed6 = speed6;
    this.speedClose = speedClose;
    this.speedLl = speedLl;
    this.svDanmaku = svDanmaku;
    this.tipTxt = tipTxt;
    this.titleTv = titleTv;
    this.treasureFloat = treasureFloat;
    this.tvAlphaResult = tvAlphaResult;
    this.tvAlphaTitle = tvAlphaTitle;
    this.tvAreaResult = tvAreaResult;
    this.tvAreaTitle = tvAreaTitle;
    this.tvFull = tvFull;
    this.tvSimple = tvSimple;
    this.tvSpeedResult = tvSpeedResult;
    this.tvSpeedTitle = tvSpeedTitle;
    this.typeTv = typeTv;
    this.videoView = videoView;
    this.volume = volume;
    this.volumeTv = volumeTv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout passed to bind, which is the view an activity would pass
    // to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params are not resolved
    // against any container; the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent, not the
    // layout's own root, when it attaches; bind needs the layout root, so attachment is done
    // manually below. parent is still passed so the root's layout params are generated for it.
    View root = inflater.inflate(R.layout.activity_video_play_details, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so the returned object's root is already in parent when
    // attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently being tried; after a break it still names the id that
    // failed, which is what the error message reports.
    int id;
    // Labeled block: any failed lookup breaks out of it to the throw below, and falling through to
    // the end is impossible because the block ends with a return.
    missingId: {
      // Each step follows the same pattern: set id, search beneath rootView, break on null. The
      // generic return type is inferred from the variable, so a view found under this id but of a
      // different class fails with a ClassCastException at the assignment rather than a null.
      id = R.id.adsView;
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

      id = R.id.danmuEditLl;
      LinearLayout danmuEditLl = ViewBindings.findChildViewById(rootView, id);
      if (danmuEditLl == null) {
        break missingId;
      }

      // The id name (danmu_set_ll) and the field name (danmuSetLl) differ in form; lookups always
      // use the R.id constant, so renaming the field alone does not change which view is found.
      id = R.id.danmu_set_ll;
      LinearLayout danmuSetLl = ViewBindings.findChildViewById(rootView, id);
      if (danmuSetLl == null) {
        break missingId;
      }

      id = R.id.danmullClose;
      LinearLayout danmullClose = ViewBindings.findChildViewById(rootView, id);
      if (danmullClose == null) {
        break missingId;
      }

      id = R.id.edit_button;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.edit_txt;
      TextView editTxt = ViewBindings.findChildViewById(rootView, id);
      if (editTxt == null) {
        break missingId;
      }

      id = R.id.gourl;
      TextView gourl = ViewBindings.findChildViewById(rootView, id);
      if (gourl == null) {
        break missingId;
      }

      id = R.id.icon_img;
      ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.introduction;
      LinearLayout introduction = ViewBindings.findChildViewById(rootView, id);
      if (introduction == null) {
        break missingId;
      }

      id = R.id.ivRocket;
      ImageView ivRocket = ViewBindings.findChildViewById(rootView, id);
      if (ivRocket == null) {
        break missingId;
      }

      id = R.id.ivRocketBg;
      ImageView ivRocketBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRocketBg == null) {
        break missingId;
      }

      id = R.id.jianjie_ll;
      NestedScrollView jianjieLl = ViewBindings.findChildViewById(rootView, id);
      if (jianjieLl == null) {
        break missingId;
      }

      id = R.id.levelRecyclerView;
      RecyclerView levelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (levelRecyclerView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.pinglun;
      TextView pinglun = ViewBindings.findChildViewById(rootView, id);
      if (pinglun == null) {
        break missingId;
      }

      id = R.id.pinglun_ll;
      LinearLayout pinglunLl = ViewBindings.findChildViewById(rootView, id);
      if (pinglunLl == null) {
        break missingId;
      }

      id = R.id.pinglunRecyclerView;
      RecyclerView pinglunRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pinglunRecyclerView == null) {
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

      id = R.id.recommendRecyclerView;
      RecyclerView recommendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecyclerView == null) {
        break missingId;
      }

      id = R.id.rocketContainer;
      FrameLayout rocketContainer = ViewBindings.findChildViewById(rootView, id);
      if (rocketContainer == null) {
        break missingId;
      }

      id = R.id.seek_bar_alpha;
      // IndicatorSeekBar is this project's own view class; a plain SeekBar or other view under
      // seek_bar_alpha would fail the implicit cast here.
      IndicatorSeekBar seekBarAlpha = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAlpha == null) {
        break missingId;
      }

      id = R.id.seek_bar_line;
      IndicatorSeekBar seekBarLine = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLine == null) {
        break missingId;
      }

      id = R.id.seek_bar_speed;
      IndicatorSeekBar seekBarSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSpeed == null) {
        break missingId;
      }

      id = R.id.selectEpisode;
      LinearLayout selectEpisode = ViewBindings.findChildViewById(rootView, id);
      if (selectEpisode == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.send_edit;
      EditText sendEdit = ViewBindings.findChildViewById(rootView, id);
      if (sendEdit == null) {
        break missingId;
      }

      id = R.id.slidingTime;
      TextView slidingTime = ViewBindings.findChildViewById(rootView, id);
      if (slidingTime == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.sourceRecyclerView;
      RecyclerView sourceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sourceRecyclerView == null) {
        break missingId;
      }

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

      id = R.id.speed_ll;
      LinearLayout speedLl = ViewBindings.findChildViewById(rootView, id);
      if (speedLl == null) {
        break missingId;
      }

      id = R.id.sv_danmaku;
      // The layout must declare this exact library view class under sv_danmaku, otherwise the
      // implicit cast fails.
      DanmakuView svDanmaku = ViewBindings.findChildViewById(rootView, id);
      if (svDanmaku == null) {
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

      id = R.id.treasureFloat;
      TreasureFloatView treasureFloat = ViewBindings.findChildViewById(rootView, id);
      if (treasureFloat == null) {
        break missingId;
      }

      id = R.id.tv_alpha_result;
      TextView tvAlphaResult = ViewBindings.findChildViewById(rootView, id);
      if (tvAlphaResult == null) {
        break missingId;
      }

      id = R.id.tv_alpha_title;
      TextView tvAlphaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlphaTitle == null) {
        break missingId;
      }

      id = R.id.tv_area_result;
      TextView tvAreaResult = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaResult == null) {
        break missingId;
      }

      id = R.id.tv_area_title;
      TextView tvAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaTitle == null) {
        break missingId;
      }

      id = R.id.tv_full;
      TextView tvFull = ViewBindings.findChildViewById(rootView, id);
      if (tvFull == null) {
        break missingId;
      }

      id = R.id.tv_simple;
      TextView tvSimple = ViewBindings.findChildViewById(rootView, id);
      if (tvSimple == null) {
        break missingId;
      }

      id = R.id.tv_speed_result;
      TextView tvSpeedResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedResult == null) {
        break missingId;
      }

      id = R.id.tv_speed_title;
      TextView tvSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTitle == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.videoView;
      // Same rule as every step: if videoView is absent from the inflated layout, id stays
      // R.id.videoView and the message below names it.
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.volume;
      LinearLayout volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // Last lookup; lookups run in this fixed order, so when several ids are missing only the
      // first one encountered is reported. For example, if adsView is found but adsView2 is
      // absent, id is set to R.id.adsView2, the null check breaks, and later ids are never tried.
      id = R.id.volumeTv;
      TextView volumeTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast of rootView is unchecked until here, so
      // a non-CoordinatorLayout root passes every lookup and then fails at this line.
      return new ActivityVideoPlayDetailsBinding((CoordinatorLayout) rootView, adsView, adsView2,
          brightness, brightnessTv, danmuEditLl, danmuSetLl, danmullClose, editButton, editTxt,
          gourl, iconImg, introduction, ivRocket, ivRocketBg, jianjieLl, levelRecyclerView, nameTv,
          pinglun, pinglunLl, pinglunRecyclerView, playR, progressBar, recommendRecyclerView,
          rocketContainer, seekBarAlpha, seekBarLine, seekBarSpeed, selectEpisode, send, sendEdit,
          slidingTime, source, sourceRecyclerView, speed1, speed2, speed3, speed4, speed5, speed6,
          speedClose, speedLl, svDanmaku, tipTxt, titleTv, treasureFloat, tvAlphaResult,
          tvAlphaTitle, tvAreaResult, tvAreaTitle, tvFull, tvSimple, tvSpeedResult, tvSpeedTitle,
          typeTv, videoView, volume, volumeTv);
    }
    // Converts the failing numeric id into its full resource name in package:id/entry form, such
    // as one ending in id/adsView2, so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partially bound object; a
    // layout missing any required id fails on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
