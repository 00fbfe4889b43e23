/*
 * Holds typed references to six child views of the big_treasure2 layout, whose root is a
 * LinearLayout: two text views, two image views, the dialogAdContainer frame and the dialogContent
 * linear layout. inflate creates the tree from the layout resource and passes its root to bind.
 * bind resolves the six IDs one after another, jumps to the error path at the first null, and
 * constructs the instance only when all are present, so no public field is ever null.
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

public final class BigTreasure2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bigCoinText;

  @NonNull
  public final TextView bigDoubleCoin;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout dialogAdContainer;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final ImageView doubleCommit;

  private BigTreasure2Binding(@NonNull LinearLayout rootView, @NonNull TextView bigCoinText,
      @NonNull TextView bigDoubleCoin, @NonNull ImageView close,
      @NonNull FrameLayout dialogAdContainer, @NonNull LinearLayout dialogContent,
      @NonNull ImageView doubleCommit) {
    this.rootView = rootView;
    this.bigCoinText = bigCoinText;
    this.bigDoubleCoin = bigDoubleCoin;
    this.close = close;
    this.dialogAdContainer = dialogAdContainer;
    this.dialogContent = dialogContent;
    this.doubleCommit = doubleCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigTreasure2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigTreasure2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root. parent, when
    // given, only supplies layout parameters until the flag check adds the root to it.
    View root = inflater.inflate(R.layout.big_treasure2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigTreasure2Binding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out to report its ID.
    int id;
    // id is assigned before each lookup, so after a break it names exactly the view that was
    // missing. For example, a missing double_commit leaves id equal to R.id.double_commit.
    missingId: {
      id = R.id.big_coin_text;
      TextView bigCoinText = ViewBindings.findChildViewById(rootView, id);
      if (bigCoinText == null) {
        break missingId;
      }

      id = R.id.big_double_coin;
      TextView bigDoubleCoin = ViewBindings.findChildViewById(rootView, id);
      if (bigDoubleCoin == null) {
        break missingId;
      }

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

      id = R.id.dialog_content;
      LinearLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.double_commit;
      ImageView doubleCommit = ViewBindings.findChildViewById(rootView, id);
      if (doubleCommit == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast requires the layout root to be a
      // LinearLayout.
      return new BigTreasure2Binding((LinearLayout) rootView, bigCoinText, bigDoubleCoin, close,
          dialogAdContainer, dialogContent, doubleCommit);
    }
    // The message holds the full resource name in package:type/entry form, taken from the root
    // view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
