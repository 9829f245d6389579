/*
 * Binds the settings screen: a LinearLayout root holding a help button and four included sections,
 * each wrapped in its own child binding. inflate builds the view tree from the settings layout and
 * hands it to bind. bind finds each child by ID in a fixed order, passes each included section to
 * that section's own bind method, and throws at the first missing view. The final fields are set
 * once in the constructor and are the only route callers use to reach the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;
import com.google.android.material.button.MaterialButton;

public final class AppSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialButton helpButton;

  /**
   * The child bindings are built from the roots of the included sections, so their fields reach
   * views nested inside those sections.
   */
  @NonNull
  public final ConnectTvBinding connectTvLayout;

  @NonNull
  public final DownloadItemBinding downloadSettings;

  @NonNull
  public final LanguageSettingBinding languageSettings;

  @NonNull
  public final DataSaverBinding saverSettings;

  public AppSettingsBinding(@NonNull LinearLayout root, @NonNull MaterialButton helpButton,
      @NonNull ConnectTvBinding connectTvLayout, @NonNull DownloadItemBinding downloadSettings,
      @NonNull LanguageSettingBinding languageSettings, @NonNull DataSaverBinding saverSettings) {
    this.root = root;
    this.helpButton = helpButton;
    this.connectTvLayout = connectTvLayout;
    this.downloadSettings = downloadSettings;
    this.languageSettings = languageSettings;
    this.saverSettings = saverSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater apply the parent's layout
    // parameters without adding the view; the view is added below only when the caller asks for
    // it.
    View root = inflater.inflate(R.layout.fragment_app_settings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSettingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btnHelpAndSupport;
      MaterialButton helpAndSupport = rootView.findViewById(R.id.btnHelpAndSupport);
      if (helpAndSupport == null) {
        break missingId;
      }

      id = R.id.layoutSettingsConnectTv;
      View layoutSettingsConnectTv = rootView.findViewById(R.id.layoutSettingsConnectTv);
      if (layoutSettingsConnectTv == null) {
        break missingId;
      }
      // The child bind can itself throw for a view missing inside its section, and it does so
      // before the later sections here are checked.
      ConnectTvBinding binding_layoutSettingsConnectTv = ConnectTvBinding.bind(layoutSettingsConnectTv);

      id = R.id.layoutSettingsDownload;
      View layoutSettingsDownload = rootView.findViewById(R.id.layoutSettingsDownload);
      if (layoutSettingsDownload == null) {
        break missingId;
      }
      DownloadItemBinding binding_layoutSettingsDownload = DownloadItemBinding.bind(layoutSettingsDownload);

      id = R.id.layoutSettingsLanguage;
      View layoutSettingsLanguage = rootView.findViewById(R.id.layoutSettingsLanguage);
      if (layoutSettingsLanguage == null) {
        break missingId;
      }
      LanguageSettingBinding binding_layoutSettingsLanguage = LanguageSettingBinding.bind(layoutSettingsLanguage);

      id = R.id.layoutSettingsSaver;
      View layoutSettingsSaver = rootView.findViewById(R.id.layoutSettingsSaver);
      if (layoutSettingsSaver == null) {
        break missingId;
      }
      DataSaverBinding binding_layoutSettingsSaver = DataSaverBinding.bind(layoutSettingsSaver);

      // The cast assumes the layout's top view is a LinearLayout; any other type fails with
      // ClassCastException, and only after every lookup above has succeeded.
      return new AppSettingsBinding((LinearLayout) rootView, helpAndSupport,
          binding_layoutSettingsConnectTv, binding_layoutSettingsDownload, binding_layoutSettingsLanguage,
          binding_layoutSettingsSaver);
    }
    // Each id assignment comes before its lookup, so id still holds the ID whose findViewById
    // returned null, and the message names that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
