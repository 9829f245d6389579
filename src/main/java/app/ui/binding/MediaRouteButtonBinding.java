/*
 * Binds a layout whose RelativeLayout root holds one required CustomMediaRouterButton. Only the
 * button is looked up. The root fills rootView, container and controlsLayout, and the button fills
 * both mediaRouteButton and routeButton, so each group refers to a single view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.utils.CustomMediaRouterButton;
import com.veltevia.waztv.R;

public final class MediaRouteButtonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomMediaRouterButton mediaRouteButton;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CustomMediaRouterButton routeButton;

  @NonNull
  public final RelativeLayout controlsLayout;

  public MediaRouteButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomMediaRouterButton mediaRouteButton, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.mediaRouteButton = mediaRouteButton;
    this.container = container;
    this.routeButton = mediaRouteButton;
    this.controlsLayout = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaRouteButtonBinding bind(@NonNull View rootView) {
    // With just one view to find, the id is used directly instead of the labelled-block pattern
    // that the larger binds in this package use.
    CustomMediaRouterButton mediaRouteButton =
        (CustomMediaRouterButton) rootView.findViewById(R.id.btn_media_route);
    if (mediaRouteButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btn_media_route);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is passed as both rootView and container; a root that is not a RelativeLayout fails
    // here with a ClassCastException.
    return new MediaRouteButtonBinding((RelativeLayout)rootView, mediaRouteButton,
        (RelativeLayout)rootView);
  }
}
