package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

/**
 * Holds the floating menu of the included floating_layout layout; its menu items are bound by
 * FloatingMenuController.
 */
public final class FloatingLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout floatingContainer;

  public FloatingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout floatingContainer) {
    this.rootView = rootView;
    this.floatingContainer = floatingContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.lLayoutFloatingMenuWrapper;
      LinearLayout floatingContainer = rootView.findViewById(id);
      if (floatingContainer == null) {
        break missingId;
      }

      return new FloatingLayoutBinding((FrameLayout) rootView, floatingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
