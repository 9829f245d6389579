/*
 * Opens live channels from home's Live TV row and checks each one. A channel's guide texts must
 * show, and its player's stream URI must lie under the test backend's live path. The stream must
 * then load without an error. A second test hands the screen a landscape configuration and expects
 * the low-profile system UI flag.
 */
package com.veltevia.ottandroidbuildvariant.livevideo.view;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.veltevia.ottandroidbuildvariant.AppDriver;
import com.veltevia.ottandroidbuildvariant.NewProcessRunner;
import com.veltevia.waztv.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Live channels opened from home's channel row: each shows its programme guide and plays its stream. */
@RunWith(NewProcessRunner.class)
public class LiveVideoTest {

    @Test
    public void twoChannelsFromHomeOpenWithTheirGuidesAndStreams() throws Exception {
        try (AppDriver app = AppDriver.home()) {
            // Each entry holds the row position, the channel name, a programme title from its
            // guide and the end of its stream path.
            String[][] channels = {{"0", "News 24", "Morning Headlines", "/news24.m3u8"}, {"3", "NTV", "Evening News", "/ntv.m3u8"}};
            for (String[] channel : channels) {
                app.clickItemInRow("Live TV", R.id.rvContents, Integer.parseInt(channel[0]));
                LiveVideoActivity live = (LiveVideoActivity) app.waitFor(LiveVideoActivity.class);
                assertTrue(app.texts().toString(), app.shows(channel[1]) && app.shows(channel[2]));
                Player player = live.player.getPlayer();
                String stream = String.valueOf(player.getCurrentMediaItem().playbackProperties.uri);
                // The URI must begin at the backend's live path and end in the channel's playlist,
                // e.g. .../live/.../news24.m3u8.
                assertTrue(stream, stream.startsWith(app.backend.origin() + "live/") && stream.endsWith(channel[3]));
                // A positive duration means the playlist has loaded.
                assertTrue("the stream loads", app.until(() -> player.getDuration() > 0));
                assertNull(player.getPlayerError());
                // Back returns to home, so the next channel is opened from the same row.
                app.back();
            }
        }
    }

    @Test
    public void turningALiveChannelToLandscapeGoesFullscreen() throws Exception {
        try (AppDriver app = AppDriver.home()) {
            app.clickItemInRow("Live TV", R.id.rvContents, 0);
            LiveVideoActivity live = (LiveVideoActivity) app.waitFor(LiveVideoActivity.class);
            // the screen handles its own turns (configChanges), so the system hands it the new configuration
            Configuration landscape = new Configuration(live.getResources().getConfiguration());
            landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
            live.onConfigurationChanged(landscape);
            AppDriver.settle();
            int flags = live.getWindow().getDecorView().getSystemUiVisibility();
            // The low-profile bit in the decor view's system UI flags is taken as fullscreen; on
            // failure the flags are printed in hex.
            assertTrue(Integer.toHexString(flags), (flags & View.SYSTEM_UI_FLAG_LOW_PROFILE) != 0);
        }
    }
}
