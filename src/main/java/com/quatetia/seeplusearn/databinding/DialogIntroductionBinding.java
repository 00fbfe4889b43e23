/*
 * Binds the tree inflated from R.layout.dialog_introduction to twenty-five typed, final child-view
 * fields plus the CoordinatorLayout root: image views, linear layouts, text views, a frame layout,
 * two RecyclerViews and a Material TabLayout. The inflate overloads inflate the layout and
 * delegate to bind. bind finds each child under the root in a fixed order and passes them all to
 * the private constructor. The instance only holds references: no listeners, adapters or tab
 * contents are set here, and a child missing from the tree makes bind throw instead of yielding a
 * partially filled object.
 */
package com.quatetia.seeplusearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetia.seeplusearn.R;
import com.google.android.material.tabs.TabLayout;

public final class DialogIntroductionBinding implements ViewBinding {
  /**
   * The CoordinatorLayout that bind received, returned unchanged by getRoot; the binding creates
   * no views of its own.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView cancel;

  /**
   * A LinearLayout here, while cancel is an ImageView. Each field's type must match the class the
   * layout actually creates for that id, or the typed lookup in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout close;

  @NonNull
  public final ImageView collectImg1;

  @NonNull
  public final ImageView collectImg2;

  @NonNull
  public final LinearLayout collectLl1;

  @NonNull
  public final LinearLayout collectLl2;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView detail;

  @NonNull
  public final LinearLayout detailL;

  @NonNull
  public final FrameLayout dialogAdContainer;

  @NonNull
  public final TextView directorTv;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final TextView level;

  @NonNull
  public final LinearLayout levelL;

  /**
   * bind only stores this reference; setting an adapter or layout manager is left to whoever uses
   * the binding, and the same holds for sourceRecyclerView.
   */
  @NonNull
  public final RecyclerView levelRecyclerView;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView performerTv;

  @NonNull
  public final LinearLayout selectionsLl;

  @NonNull
  public final RecyclerView sourceRecyclerView;

  /**
   * Material TabLayout, stored as found; bind adds no tabs or listeners.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView type1;

  @NonNull
  public final TextView type2;

  @NonNull
  public final TextView typeTv;

  /**
   * Private, so instances come only from bind, which checks all twenty-five children for null
   * first.
   */
  private DialogIntroductionBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView cancel,
      @NonNull LinearLayout close, @NonNull ImageView collectImg1, @NonNull ImageView collectImg2,
      @NonNull LinearLayout collectLl1, @NonNull LinearLayout collectLl2,
      @NonNull TextView contentTv, @NonNull TextView detail, @NonNull LinearLayout detailL,
      @NonNull FrameLayout dialogAdContainer, @NonNull TextView directorTv,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull TextView level,
      @NonNull LinearLayout levelL, @NonNull RecyclerView levelRecyclerView,
      @NonNull TextView name1, @NonNull TextView name2, @NonNull TextView performerTv,
      @NonNull LinearLayout selectionsLl, @NonNull RecyclerView sourceRecyclerView,
      @NonNull TabLayout tabLayout, @NonNull TextView type1, @NonNull TextView type2,
      @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.close = close;
    this.collectImg1 = collectImg1;
    this.collectImg2 = collectImg2;
    this.collectLl1 = collectLl1;
    this.collectLl2 = collectLl2;
    this.contentTv = contentTv;
    this.detail = detail;
    this.detailL = detailL;
    this.dialogAdContainer = dialogAdContainer;
    this.directorTv = directorTv;
    this.img1 = img1;
    this.img2 = img2;
    this.level = level;
    this.levelL = levelL;
    this.levelRecyclerView = levelRecyclerView;
    this.name1 = name1;
    this.name2 = name2;
    this.performerTv = performerTv;
    this.selectionsLl = selectionsLl;
    this.sourceRecyclerView = sourceRecyclerView;
    this.tabLayout = tabLayout;
    this.type1 = type1;
    this.type2 = type2;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. The view returned is always the layout's root,
    // which is then added to parent below only when asked.
    View root = inflater.inflate(R.layout.dialog_introduction, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIntroductionBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break out of the labelled block, it still holds the id
    // of the view that was not found.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's parameters. The first null stops the
      // search, so if both detail and tabLayout are missing, only detail appears in the message.
      id = R.id.cancel;
      // findChildViewById is generic, so the assignment carries a checked cast to ImageView; a
      // view of another class under this id throws ClassCastException here, not the missing-view
      // error.
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      LinearLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.collect_img1;
      ImageView collectImg1 = ViewBindings.findChildViewById(rootView, id);
      if (collectImg1 == null) {
        break missingId;
      }

      id = R.id.collect_img2;
      ImageView collectImg2 = ViewBindings.findChildViewById(rootView, id);
      if (collectImg2 == null) {
        break missingId;
      }

      id = R.id.collect_ll1;
      LinearLayout collectLl1 = ViewBindings.findChildViewById(rootView, id);
      if (collectLl1 == null) {
        break missingId;
      }

      id = R.id.collect_ll2;
      LinearLayout collectLl2 = ViewBindings.findChildViewById(rootView, id);
      if (collectLl2 == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.detailL;
      LinearLayout detailL = ViewBindings.findChildViewById(rootView, id);
      if (detailL == null) {
        break missingId;
      }

      id = R.id.dialog_ad_container;
      FrameLayout dialogAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogAdContainer == null) {
        break missingId;
      }

      id = R.id.director_tv;
      TextView directorTv = ViewBindings.findChildViewById(rootView, id);
      if (directorTv == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.levelL;
      LinearLayout levelL = ViewBindings.findChildViewById(rootView, id);
      if (levelL == null) {
        break missingId;
      }

      id = R.id.levelRecyclerView;
      RecyclerView levelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (levelRecyclerView == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.performer_tv;
      TextView performerTv = ViewBindings.findChildViewById(rootView, id);
      if (performerTv == null) {
        break missingId;
      }

      id = R.id.selections_ll;
      LinearLayout selectionsLl = ViewBindings.findChildViewById(rootView, id);
      if (selectionsLl == null) {
        break missingId;
      }

      id = R.id.sourceRecyclerView;
      RecyclerView sourceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sourceRecyclerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.type1;
      TextView type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type2;
      TextView type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeed. The root itself must be a
      // CoordinatorLayout or this cast throws.
      return new DialogIntroductionBinding((CoordinatorLayout) rootView, cancel, close, collectImg1,
          collectImg2, collectLl1, collectLl2, contentTv, detail, detailL, dialogAdContainer,
          directorTv, img1, img2, level, levelL, levelRecyclerView, name1, name2, performerTv,
          selectionsLl, sourceRecyclerView, tabLayout, type1, type2, typeTv);
    }
    // Only the break path gets here. getResourceName turns the stored id into package:type/entry
    // text, e.g. ending in id/type_tv when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
