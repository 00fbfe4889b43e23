/*
 * Binds the search_lock layout: a LinearLayout root with seven required children, among them a
 * close image, an ad container frame, a progress bar and two unlock images. Callers either inflate
 * through one of the two overloads or hand an already inflated view to bind. Every path ends in
 * bind, which resolves the children in a fixed order and returns a binding only when all of them
 * are present. The fields are final, so a binding stays tied to the views it was built from.
 */
package com.quatetia.seeplusearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetia.seeplusearn.R;

public final class SearchLockBinding implements ViewBinding {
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
  public final ImageView unlockAll;

  @NonNull
  public final ImageView unlockOne;

  private SearchLockBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull FrameLayout dialogAdContainer, @NonNull ImageView imgBg,
      @NonNull ProgressBar loadingView, @NonNull ImageView searchText,
      @NonNull ImageView unlockAll, @NonNull ImageView unlockOne) {
    this.rootView = rootView;
    this.close = close;
    this.dialogAdContainer = dialogAdContainer;
    this.imgBg = imgBg;
    this.loadingView = loadingView;
    this.searchText = searchText;
    this.unlockAll = unlockAll;
    this.unlockOne = unlockOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without layout params from any container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is forced to false so that the optional addView below is the only place the root
    // joins parent. A true attachToParent with a null parent is not allowed.
    View root = inflater.inflate(R.layout.search_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLockBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with the id that was not found.
    int id;
    missingId: {
      // Lookups run in the listed order, so the first absent id is the one reported. For example,
      // if close is found but dialog_ad_container is not, id still holds R.id.dialog_ad_container
      // when the break lands, and the exception names that entry.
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

      id = R.id.unlock_all;
      ImageView unlockAll = ViewBindings.findChildViewById(rootView, id);
      if (unlockAll == null) {
        break missingId;
      }

      id = R.id.unlock_one;
      ImageView unlockOne = ViewBindings.findChildViewById(rootView, id);
      if (unlockOne == null) {
        break missingId;
      }

      return new SearchLockBinding((LinearLayout) rootView, close, dialogAdContainer, imgBg,
          loadingView, searchText, unlockAll, unlockOne);
    }
    // getResourceName gives the full package:type/entry form, so the message ends with something
    // like id/dialog_ad_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
