/*
 * onViewCreated wires five rows in turn; the downloads, language and data-saver rows hide
 * themselves when their FeatureFlags switch is off and otherwise read and write the
 * PreferencesStore from preferencesHelper. The connect-TV and language rows move through the
 * navigation graph by navigate, which drops the tap when no NavController is found, and help
 * starts its own activity. onResume puts the settings title into the activity-scoped
 * AppSettingsViewModel each time the list comes back to the front.
 */
package com.veltevia.ottandroidbuildvariant.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.veltevia.ottandroidbuildvariant.ui.helpandsupport.HelpAndSupportActivity;
import com.veltevia.ottandroidbuildvariant.ui.settings.viewmodel.AppSettingsViewModel;
import com.veltevia.waztv.R;

import app.abtesting.CommonUtils;
import app.abtesting.FeatureFlags;
import app.abtesting.ViewExtensionsKt;
import app.session.prefs.PreferencesStore;
import app.ui.binding.AppSettingsBinding;
import app.ui.settings.nav.AppSettingsFragmentDirections;
import app.ui.settings.nav.HiltAppSettingsFragmentBase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Settings list: help and support, connect TV, Wi-Fi only downloads, app language and data saver.
 * It is the start destination of the settings navigation graph in AppSettingsActivity, and
 * SettingsActivity adds it directly through {@link #factory}.
 */
public final class AppSettingsFragment extends HiltAppSettingsFragmentBase<AppSettingsBinding> {

    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final Factory factory = new Factory();

    public AppSettingsFragment() {
        // The base class inflates the binding through this reference to
        // AppSettingsBinding.inflate.
        super(AppSettingsBinding::inflate);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setupHelp();
        setupConnectTv();
        setupDownloads();
        setupLanguage();
        setupDataSaver();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The activity's toolbar follows this title; ConnectTvFragment sets its own while shown.
        new ViewModelProvider(requireActivity()).get(AppSettingsViewModel.class).setTitle(getString(R.string.setting));
    }

    public final void setupHelp() {
        getBinding().helpButton.setOnClickListener(v -> startActivity(new Intent(requireContext(), HelpAndSupportActivity.class)));
    }

    /**
     * Connecting a TV is for paid users: others get the upgrade sheet instead.
     */
    public final void setupConnectTv() {
        getBinding().connectTvLayout.connectTvButton.setOnClickListener(v -> {
            // The sheet shows only when the subscription flow is on and the user is not ad-free;
            // with the flag off every user reaches ConnectTvFragment.
            if (FeatureFlags.subscriptionFlow && !CommonUtils.isAdFree()) {
                navigate(AppSettingsFragmentDirections.Companion.actionToUpgradeToPremiumModalFragment());
            } else {
                navigate(AppSettingsFragmentDirections.Companion.actionToConnectTvFragment());
            }
        });
    }

    public final void setupDownloads() {
        if (!FeatureFlags.download) {
            // A disabled feature hides its whole row and skips wiring it.
            ViewExtensionsKt.hide(getBinding().downloadSettings.getRoot());
            return;
        }
        PreferencesStore prefs = preferencesHelper();
        // The switch starts from the stored value before the listener is set, so this setChecked
        // saves nothing and shows no toast.
        getBinding().downloadSettings.downloadSwitch.setChecked(prefs.isWifiOnly());
        getBinding().downloadSettings.downloadSwitch.setOnCheckedChangeListener((CompoundButton button, boolean isChecked) -> {
            prefs.setWifiOnly(isChecked);
            // Only turning Wi-Fi only on shows the toast; turning it off is saved silently.
            if (isChecked) {
                Toast.makeText(requireContext(), R.string.you_have_turned_on_wifi_only_, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void setupLanguage() {
        if (!FeatureFlags.langSwitch) {
            ViewExtensionsKt.hide(getBinding().languageSettings.getRoot());
            return;
        }
        String language = preferencesHelper().getSelectedLang();
        // Null or en in any letter case shows English; any other stored code shows Bangla.
        getBinding().languageSettings.selectedLanguage.setText(language == null || "en".equalsIgnoreCase(language) ? "English" : "Bangla");
        getBinding().languageSettings.getRoot().setOnClickListener(v -> navigate(AppSettingsFragmentDirections.Companion.actionToLanguageChooserFragment()));
    }

    public final void setupDataSaver() {
        if (!FeatureFlags.dataSaver) {
            ViewExtensionsKt.hide(getBinding().saverSettings.getRoot());
            return;
        }
        PreferencesStore prefs = preferencesHelper();
        // Also set before the listener, so opening the screen does not mark the mode as chosen.
        getBinding().saverSettings.swDataSaver.setChecked(prefs.isDataSaverMode());
        getBinding().saverSettings.swDataSaver.setOnCheckedChangeListener((CompoundButton button, boolean isChecked) -> {
            prefs.setDataSaverMode(isChecked);
            // Once chosen here, the players stop asking about data saver.
            prefs.markDataSaverModeSet();
        });
    }

    /**
     * Inside SettingsActivity there is no navigation host, so the actions only work in
     * AppSettingsActivity.
     */
    public final void navigate(NavDirections directions) {
        try {
            // findNavController throws IllegalStateException when no NavController is found above
            // this fragment.
            NavHostFragment.findNavController(this).navigate(directions);
        } catch (IllegalStateException ignored) {
            // No navigation host here; the tap has nothing to open.
        }
    }

    public static final class Factory {
        public final AppSettingsFragment newInstance() {
            AppSettingsFragment fragment = new AppSettingsFragment();
            // An empty arguments bundle is attached, so getArguments returns a bundle rather than
            // null.
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }
}
