/*
 * Binds the small_treasure layout, a LinearLayout root with six required children: a close image,
 * a double-commit image, two coin TextViews, an ad container frame and a canvas frame. The inflate
 * overloads create the view tree and delegate to bind. bind resolves each child by id in a fixed
 * order and either returns the finished binding or throws a NullPointerException naming the first
 * id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetia.seeplusearn.R;

public final class SmallTreasureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout dialogAdContainer;

  @NonNull
  public final ImageView doubleCommit;

  @NonNull
  public final TextView smallCoinText;

  @NonNull
  public final TextView smallDoubleCoin;

  @NonNull
  public final FrameLayout treasureCanvas;

  private SmallTreasureBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull FrameLayout dialogAdContainer, @NonNull ImageView doubleCommit,
      @NonNull TextView smallCoinText, @NonNull TextView smallDoubleCoin,
      @NonNull FrameLayout treasureCanvas) {
    this.rootView = rootView;
    this.close = close;
    this.dialogAdContainer = dialogAdContainer;
    this.doubleCommit = doubleCommit;
    this.smallCoinText = smallCoinText;
    this.smallDoubleCoin = smallDoubleCoin;
    this.treasureCanvas = treasureCanvas;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallTreasureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallTreasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root enters parent only through the addView below. That
    // call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.small_treasure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallTreasureBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with the id that was not found.
    int id;
    missingId: {
      // The checks follow the listed order. If close, dialog_ad_container and double_commit
      // resolve but small_coin_text does not, id holds R.id.small_coin_text at the break, and the
      // remaining two lookups are skipped.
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

      id = R.id.double_commit;
      ImageView doubleCommit = ViewBindings.findChildViewById(rootView, id);
      if (doubleCommit == null) {
        break missingId;
      }

      id = R.id.small_coin_text;
      TextView smallCoinText = ViewBindings.findChildViewById(rootView, id);
      if (smallCoinText == null) {
        break missingId;
      }

      id = R.id.small_double_coin;
      TextView smallDoubleCoin = ViewBindings.findChildViewById(rootView, id);
      if (smallDoubleCoin == null) {
        break missingId;
      }

      id = R.id.treasure_canvas;
      FrameLayout treasureCanvas = ViewBindings.findChildViewById(rootView, id);
      if (treasureCanvas == null) {
        break missingId;
      }

      // Runs only once all six children are found. The cast requires the bound view to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new SmallTreasureBinding((LinearLayout) rootView, close, dialogAdContainer,
          doubleCommit, smallCoinText, smallDoubleCoin, treasureCanvas);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
