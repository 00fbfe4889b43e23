/*
 * Binds the search_no_result layout, a LinearLayout root with seven required children: close,
 * background and search images, an ad container frame, a progress bar, and two TextViews for
 * progress text and a watch action. Inflation and binding follow one path. The inflate overloads
 * build the view tree and pass its root to bind, which resolves each child by id in order. bind
 * stops at the first one it cannot find and reports it through a NullPointerException.
 */
package com.quatetia.seeplusearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetia.seeplusearn.R;

public final class SearchNoResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout dialogAdContainer;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ImageView searchText;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView watchNow;

  private SearchNoResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull FrameLayout dialogAdContainer, @NonNull ImageView imgBg,
      @NonNull ProgressBar loadingView, @NonNull ImageView searchText,
      @NonNull TextView tvProgress, @NonNull TextView watchNow) {
    this.rootView = rootView;
    this.close = close;
    this.dialogAdContainer = dialogAdContainer;
    this.imgBg = imgBg;
    this.loadingView = loadingView;
    this.searchText = searchText;
    this.tvProgress = tvProgress;
    this.watchNow = watchNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout params, with attach fixed to false. The root is added to
    // parent separately when asked, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.search_no_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchNoResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with the id that was not found.
    int id;
    missingId: {
      // If every other child resolves but watch_now is absent, the break happens on the last of
      // the seven checks. At that point id equals R.id.watch_now, and no binding is built.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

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

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.search_text;
      ImageView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.watch_now;
      TextView watchNow = ViewBindings.findChildViewById(rootView, id);
      if (watchNow == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws a ClassCastException if the
      // view handed to bind is not a LinearLayout.
      return new SearchNoResultBinding((LinearLayout) rootView, close, dialogAdContainer, imgBg,
          loadingView, searchText, tvProgress, watchNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
