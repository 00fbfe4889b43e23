/*
 * Binds the splash layout's views. inflate builds R.layout.splash and passes its root to bind.
 * bind looks up the five views by id and returns them together with the root. The first lookup
 * that finds nothing ends the chain, and bind throws with the resource name of that id.
 */
package databinding;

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

/**
 * Binding for R.layout.splash: the launch page's task layout, tip, open and pressed images and the
 * watch button.
 */
public final class SplashBinding implements ViewBinding {
  /**
   * Cast from the bound view in bind, so the layout's root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout taskLayout;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final ImageView openImg;

  @NonNull
  public final ImageView pressedImg;

  @NonNull
  public final TextView button;

  private SplashBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout taskLayout,
      @NonNull TextView tipView, @NonNull ImageView openImg, @NonNull ImageView pressedImg,
      @NonNull TextView button) {
    this.rootView = rootView;
    this.taskLayout = taskLayout;
    this.tipView = tipView;
    this.openImg = openImg;
    this.pressedImg = pressedImg;
    this.button = button;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, then added only on request; attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out while id still holds the id that was
    // not found.
    missingId: {
      id = R.id.task_layout;
      LinearLayout taskLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskLayout == null) break missingId;
      id = R.id.tip_view;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) break missingId;
      id = R.id.open_img;
      ImageView openImg = ViewBindings.findChildViewById(rootView, id);
      if (openImg == null) break missingId;
      id = R.id.pressed_img;
      ImageView pressedImg = ViewBindings.findChildViewById(rootView, id);
      if (pressedImg == null) break missingId;
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) break missingId;
      // Reached only when all five views were found.
      return new SplashBinding((FrameLayout) rootView, taskLayout, tipView, openImg, pressedImg, button);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
