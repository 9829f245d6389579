/*
 * Binds the settings screen from activity_settings: an included action bar wrapped as an
 * ActionBarBinding, plus a required settings container. Both inflate overloads end in bind. bind
 * finds the action bar, builds its nested binding, then checks the container, throwing with
 * whichever id is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ActionBarBinding actionbar;

  /**
   * actionBarBinding and actionbar refer to the same nested binding object.
   */
  @NonNull
  public final ActionBarBinding actionBarBinding;

  public SettingsBinding(@NonNull RelativeLayout rootView, @NonNull ActionBarBinding actionbar,
      @NonNull RelativeLayout rlSettingsContainer) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.actionBarBinding = actionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionbar;
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      ActionBarBinding binding_actionbar = ActionBarBinding.bind(actionbar);

      // rlSettingsContainer is required here although no field keeps it. A settings layout without
      // that id fails to bind even when the action bar is present.
      id = R.id.rlSettingsContainer;
      RelativeLayout rlSettingsContainer = rootView.findViewById(id);
      if (rlSettingsContainer == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type raises ClassCastException.
      return new SettingsBinding((RelativeLayout) rootView, binding_actionbar, rlSettingsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
