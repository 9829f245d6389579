/*
 * Binds an already inflated main frame layout: bind looks up seven ids in a fixed order (action
 * bar include, container, progress bar, error include, bottom tabs include, floating include,
 * badge) and wraps each include in its own binding. The root FrameLayout is stored in both
 * rootView and mainFrame, and the action bar binding in both actionBar and appBar, so each pair
 * names the same object. A null lookup stops the walk and throws a NullPointerException carrying
 * the resource name of that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class MainFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ActionBarBinding actionBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ErrorLayoutBinding layoutError;

  @NonNull
  public final GlobalTabsBinding bottomTabLayout;

  @NonNull
  public final FloatingLayoutBinding floatingLayout;

  @NonNull
  public final ActionBarBinding appBar;

  @NonNull
  public final View badge;

  public MainFrameBinding(@NonNull FrameLayout rootView, @NonNull ActionBarBinding actionBar,
      @NonNull FrameLayout container, @NonNull FrameLayout mainFrame,
      @NonNull ProgressBar progressBar, @NonNull ErrorLayoutBinding layoutError,
      @NonNull GlobalTabsBinding bottomTabLayout, @NonNull FloatingLayoutBinding floatingLayout,
      @NonNull View badge) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.container = container;
    this.mainFrame = mainFrame;
    this.progressBar = progressBar;
    this.layoutError = layoutError;
    this.bottomTabLayout = bottomTabLayout;
    this.floatingLayout = floatingLayout;
    // appBar is filled from the actionBar argument, since there is no separate parameter for it,
    // so the two fields always hold the same binding.
    this.appBar = actionBar;
    this.badge = badge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This class has no inflate method, so the caller must pass a root that is already inflated;
   * that root must be a FrameLayout or the cast below fails.
   */
  @NonNull
  public static MainFrameBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.actionBar;
      View actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }
      ActionBarBinding binding_actionBar = ActionBarBinding.bind(actionBar);

      id = R.id.container;
      FrameLayout container = (FrameLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The root itself serves as mainFrame, so no lookup or null check is needed. The cast throws
      // ClassCastException if the root is not a FrameLayout, before the progress bar and later ids
      // are checked.
      FrameLayout mainFrame = (FrameLayout) rootView;

      id = R.id.homeProgress;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.layoutError;
      View layoutError = rootView.findViewById(id);
      if (layoutError == null) {
        break missingId;
      }
      ErrorLayoutBinding binding_layoutError = ErrorLayoutBinding.bind(layoutError);

      id = R.id.viewBottomCustomTabLayout;
      View bottomTabLayout = rootView.findViewById(id);
      if (bottomTabLayout == null) {
        break missingId;
      }
      GlobalTabsBinding binding_bottomTabLayout = GlobalTabsBinding.bind(bottomTabLayout);

      id = R.id.viewFloatingLayout;
      View floatingLayout = rootView.findViewById(id);
      if (floatingLayout == null) {
        break missingId;
      }
      FloatingLayoutBinding binding_floatingLayout = FloatingLayoutBinding.bind(floatingLayout);

      id = R.id.badge;
      View badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      // mainFrame is passed twice, filling both rootView and mainFrame with the same view.
      return new MainFrameBinding(mainFrame, binding_actionBar, container, mainFrame,
          progressBar, binding_layoutError, binding_bottomTabLayout, binding_floatingLayout, badge);
    }
    // getResourceName turns the int id kept in id into its package:type/entry name for the
    // message; it throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
