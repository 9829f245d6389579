package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/**
 * Holds the root of the included admob_video_details layout, which has no child ids.
 */
public final class AdmobVideoDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public AdmobVideoDetailsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmobVideoDetailsBinding bind(@NonNull View rootView) {
    // The layout has no child views to look up; a root of another type throws
    // ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    return new AdmobVideoDetailsBinding((LinearLayout) rootView);
  }
}
