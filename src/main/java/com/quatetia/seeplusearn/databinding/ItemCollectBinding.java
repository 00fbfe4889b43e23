/*
 * Binds the item_collect layout to typed fields for its ten child views under a LinearLayout root.
 * The inflate overloads build the tree and pass the root to bind, which resolves each child id in
 * a fixed order and calls the private constructor only when every lookup succeeds. The fields are
 * final and set once, so an instance stays tied to the views it was bound with. If a child is
 * missing, bind throws a NullPointerException whose message carries the first missing id's
 * resource name, and later ids are not looked up.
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

public final class ItemCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is a FrameLayout container looked up by the id adsView; the binding only exposes
   * it, and what fills it is left to callers.
   */
  @NonNull
  public final FrameLayout adsView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView download;

  /**
   * This field is typed as a plain View, so its lookup accepts any view class under
   * downloadProgressFg, and callers get only View methods without a cast.
   */
  @NonNull
  public final View downloadProgressFg;

  @NonNull
  public final LinearLayout downloadProgressLl;

  @NonNull
  public final TextView downloadProgressTv;

  @NonNull
  public final ImageView img;

  /**
   * The field name mainLl comes from the snake-case id main_ll, while the other ids in this layout
   * are camelCase and match their field names exactly.
   */
  @NonNull
  public final LinearLayout mainLl;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView select;

  /**
   * Parameters follow the same order as the call at the end of bind. Several share a type (three
   * ImageViews, three TextViews, two LinearLayouts), so a swapped argument would still compile but
   * would bind the wrong view.
   */
  private ItemCollectBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adsView,
      @NonNull TextView content, @NonNull ImageView download, @NonNull View downloadProgressFg,
      @NonNull LinearLayout downloadProgressLl, @NonNull TextView downloadProgressTv,
      @NonNull ImageView img, @NonNull LinearLayout mainLl, @NonNull TextView name,
      @NonNull ImageView select) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.content = content;
    this.download = download;
    this.downloadProgressFg = downloadProgressFg;
    this.downloadProgressLl = downloadProgressLl;
    this.downloadProgressTv = downloadProgressTv;
    this.img = img;
    this.mainLl = mainLl;
    this.name = name;
    this.select = select;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false gives the root LayoutParams from parent and
    // still returns the inflated root itself, which is what bind must receive.
    View root = inflater.inflate(R.layout.item_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // A null lookup breaks out of this block, skips the return, and leaves id holding the failed
    // id. For example, if adsView and content are found but download is not, id equals
    // R.id.download, the message ends in id/download, and downloadProgressFg and the lookups after
    // it are never tried.
    missingId: {
      id = R.id.adsView;
      FrameLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.downloadProgressFg;
      View downloadProgressFg = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressFg == null) {
        break missingId;
      }

      id = R.id.downloadProgressLl;
      LinearLayout downloadProgressLl = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressLl == null) {
        break missingId;
      }

      id = R.id.downloadProgressTv;
      TextView downloadProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressTv == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.main_ll;
      LinearLayout mainLl = ViewBindings.findChildViewById(rootView, id);
      if (mainLl == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // This line is reached only after all ten lookups succeed. The cast to LinearLayout throws
      // ClassCastException if the root is of another class.
      return new ItemCollectBinding((LinearLayout) rootView, adsView, content, download,
          downloadProgressFg, downloadProgressLl, downloadProgressTv, img, mainLl, name, select);
    }
    // getResourceName turns the integer id into package:type/entry form, so the message names the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
