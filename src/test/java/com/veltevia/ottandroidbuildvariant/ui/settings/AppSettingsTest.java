/*
 * Reaches settings from home through the drawer and checks two things. First, each row's switch
 * flips its stored preference. Second, the language dialog lists both languages, and once English
 * is picked, settings and then home come back in English. Each test gets a fresh driver from
 * settings() and closes it with try-with-resources.
 */
package com.veltevia.ottandroidbuildvariant.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.veltevia.ottandroidbuildvariant.AppDriver;
import com.veltevia.ottandroidbuildvariant.NewProcessRunner;
import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity;
import com.veltevia.waztv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.session.AppState;
import app.session.prefs.PreferencesStore;

/** Settings, opened from home's drawer: its rows and switches, and the language chooser. */
@RunWith(NewProcessRunner.class)
public class AppSettingsTest {

    /**
     * Returns a driver already showing settings. The caller owns it and must close it.
     */
    private static AppDriver settings() throws Exception {
        AppDriver app = AppDriver.home();
        app.openDrawer();
        app.click(R.id.tvSettings);
        app.waitFor(AppSettingsActivity.class);
        return app;
    }

    @Test
    public void theRowsReadAndTheirSwitchesSetThePreferences() throws Exception {
        try (AppDriver app = settings()) {
            assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Downloads", "Language", "Data saver")));
            PreferencesStore prefs = AppState.getPreferences();
            // The starting values are read before clicking, so the test checks a flip from
            // whatever the defaults are rather than a fixed value.
            boolean saver = prefs.isDataSaverMode();
            boolean wifiOnly = prefs.isWifiOnly();
            app.view(R.id.swDataSaver).performClick();
            app.view(R.id.swDownload).performClick();
            assertEquals(!saver, prefs.isDataSaverMode());
            assertEquals(!wifiOnly, prefs.isWifiOnly());
        }
    }

    @Test
    public void theLanguageChooserOffersBothLanguagesAndSwitchesTheApp() throws Exception {
        try (AppDriver app = settings()) {
            app.click(R.id.layoutSettingsLanguage);
            // The chooser is taken as the latest dialog Robolectric saw shown, so it must be read
            // right after the click that opens it.
            Dialog chooser = ShadowDialog.getLatestDialog();
            Set<String> options = new LinkedHashSet<>();
            AppDriver.collectTexts(chooser.getWindow().getDecorView(), options);
            assertTrue(options.toString(), options.containsAll(List.of("বাংলা", "English")));
            app.click(chooser.findViewById(R.id.llEnglish));
            // The test waits for settings again after the pick, since the language change brings
            // that screen back, and only then reads the stored language.
            app.waitFor(AppSettingsActivity.class);
            assertEquals("en", AppState.getPreferences().getSelectedLang());
            assertTrue(app.texts().contains("English"));
            app.back();
            app.waitFor(HomeActivity.class);
            // An English home row title shows that the change also reached the screen behind
            // settings.
            assertTrue(app.shows("Trending Now"));
        }
    }
}
