/*
 * Starts the app on a copy of the backend's default data with the chromecast feature turned on. It
 * then opens the first home card's details page and checks that the media route button shows and
 * opens the route chooser dialog. The edited data is written to a temporary file whose path goes
 * to AppDriver.start.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veltevia.ottandroidbuildvariant.AppDriver;
import com.veltevia.ottandroidbuildvariant.NewProcessRunner;
import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity;
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2;
import com.veltevia.ottandroidbuildvariant.ui.on_board.ObActivity;
import com.veltevia.waztv.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import backend.Backend;

/** The player with casting switched on in the server's config. */
@RunWith(NewProcessRunner.class)
public class PlayerCastTest {

    @Test
    public void thePlayerOpensWithTheCastButtonThatOpensTheRouteChooser() throws Exception {
        // the server's data file with chromecast enabled in the global config
        JsonObject data = JsonParser.parseString(Files.readString(Backend.DEFAULT_DATA, StandardCharsets.UTF_8)).getAsJsonObject();
        // The key path must match the data file's spelling, configarations included; a missing key
        // makes getAsJsonObject return null and the chain throw.
        data.getAsJsonObject("config").getAsJsonObject("configarations").getAsJsonObject("features")
                .getAsJsonObject("chromecast").addProperty("enabled", true);
        Path file = Files.createTempFile("catalogue", ".json");
        // The temporary file is removed when the JVM exits.
        file.toFile().deleteOnExit();
        try (AppDriver app = AppDriver.start(Files.writeString(file, data.toString()))) {
            // Onboarding may or may not show on launch; skipping it when it does leads on to home
            // either way.
            if (app.launch() instanceof ObActivity) {
                app.click(R.id.btSkip);
            }
            app.waitFor(HomeActivity.class);
            app.clickItem(R.id.rvContents, 0);
            app.waitFor(VideoDetailsActivity2.class);
            View button = app.view(R.id.btn_media_route);
            if (!button.isShown()) {
                // the button shows with the player's controls, which hide while playing: a tap shows them
                app.view(R.id.playerView).performClick();
            }
            assertTrue(button.isShown());
            app.click(button);
            // The chooser is found by the tag the media router library gives its chooser dialog
            // fragment.
            assertNotNull(((FragmentActivity) app.activity).getSupportFragmentManager()
                    .findFragmentByTag("android.support.v7.mediarouter:MediaRouteChooserDialogFragment"));
        }
    }
}
