package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

import java.util.Objects;

/**
 * Holds the root of activity_video_details2, the frame around the navigation host of the details
 * screens.
 */
public final class ActivityVideoDetails2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActivityVideoDetails2Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is attached only when asked.
    View root = inflater.inflate(R.layout.activity_video_details2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetails2Binding bind(@NonNull View rootView) {
    // The layout has no child views to look up; a root of another type throws
    // ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    return new ActivityVideoDetails2Binding((FrameLayout) rootView);
  }
}
