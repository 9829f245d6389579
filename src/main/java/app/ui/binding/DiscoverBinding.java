/*
 * Inflates the discover activity layout and binds its LinearLayout root, a FrameLayout named frame
 * and a nested action bar wrapped in ActionbarToolbarBinding. Both inflate overloads end in the
 * three-argument one, which inflates without attaching, optionally adds the root to the parent and
 * then passes it to bind. bind finds the wrapper view and delegates to
 * ActionbarToolbarBinding.bind. A child missing inside the wrapper therefore surfaces as that
 * class's exception, before frame is checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class DiscoverBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ActionbarToolbarBinding actionbar;

  @NonNull
  public final FrameLayout frame;

  public DiscoverBinding(@NonNull LinearLayout rootView, @NonNull ActionbarToolbarBinding actionbar,
      @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.frame = frame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout parameters declared on the XML root are not generated against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself rather than the parent.
    // bind needs that root for its LinearLayout cast, and attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.activity_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionbarWrapper;
      View actionbarWrapper = rootView.findViewById(id);
      if (actionbarWrapper == null) {
        break missingId;
      }
      // The wrapper view must itself be an AppBarLayout, because the nested bind casts it to that
      // type.
      ActionbarToolbarBinding binding_actionbar = ActionbarToolbarBinding.bind(actionbarWrapper);

      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      return new DiscoverBinding((LinearLayout) rootView, binding_actionbar, frame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
