/*
 * Signs in a user the backend holds on a plan, downloads the first home card from its details
 * page, then closes the backend. Offline, it plays the download from the downloads tab, then
 * selects and deletes it. networkUp gives the active network validated Wi-Fi capabilities before
 * the download is asked for. startDownloadService runs the service the app requested. Deletion is
 * confirmed by the empty message showing and the title being gone.
 */
package com.veltevia.ottandroidbuildvariant.offline.my_download;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.MenuItem;
import android.widget.CheckBox;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mirevio.bongoplayerlib.offline_download.BplayerDownloadService;
import com.veltevia.ottandroidbuildvariant.AppDriver;
import com.veltevia.ottandroidbuildvariant.NewProcessRunner;
import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity;
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2;
import com.veltevia.ottandroidbuildvariant.offline.offline_player.OfflinePlayerActivity;
import com.veltevia.waztv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import backend.HeldPlans;

/** A download from the details page, played offline from My downloads, then selected and deleted there. */
@RunWith(NewProcessRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi") // a phone's screen, which leaves the list room below the home page's bars
public class MyDownloadTest {

    @Test
    public void aDownloadPlaysOfflineFromMyDownloadsAndIsDeleted() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            HeldPlans.hold(app.backend, "8801711001809", 1); // downloads are for paying users
            app.launch();
            app.signIn("01711001809");
            app.waitFor(HomeActivity.class);
            // Set once home is up and before the download is requested.
            networkUp();
            app.clickItem(R.id.rvContents, 0);
            app.waitFor(VideoDetailsActivity2.class);
            assertTrue(app.shows("বিগ বাক বানি"));
            app.click(R.id.tvDownload);
            app.clickInDialog(R.id.btDialogPositiveButton); // the first download's Wi-Fi question
            // The app's request for the service is only recorded, so it is run here after the
            // Wi-Fi question is answered.
            startDownloadService();
            // The details page shows the downloaded label once the service has run.
            assertTrue(app.shows(app.activity.getString(R.string.downloaded)));
            app.back();

            app.backend.close(); // offline from here on
            BottomNavigationView tabs = app.view(R.id.bottomNavigation);
            for (int i = 0; i < tabs.getMenu().size(); i++) {
                MenuItem tab = tabs.getMenu().getItem(i);
                // The tab is found by its title, not its position; tabs with any other title are
                // not clicked.
                if ("ডাউনলোড".contentEquals(tab.getTitle())) {
                    app.click(tabs.findViewById(tab.getItemId()));
                }
            }
            String empty = app.activity.getString(R.string.empty_offline_content_msg);
            assertTrue(app.shows("বিগ বাক বানি"));
            // A listed download means the empty message must be absent.
            assertFalse(app.texts().contains(empty));
            app.clickItem(R.id.recyclerView, 0);
            app.waitFor(OfflinePlayerActivity.class);
            Player player = app.<PlayerView>view(R.id.playerView).getPlayer();
            // Playing offline needs both the ready state and a position of at least 1000 ms.
            assertTrue("plays", app.until(() -> player.getPlaybackState() == Player.STATE_READY && player.getCurrentPosition() >= 1000));
            app.back();

            // In edit mode, a row click ticks its checkbox instead of opening the player.
            app.click(R.id.ivEditDownloadList);
            app.clickItem(R.id.recyclerView, 0);
            assertTrue(app.<CheckBox>view(R.id.cbSelected).isChecked());
            app.click(R.id.btnDeleteVideos);
            // Deleting asks for confirmation before the list empties.
            app.clickInDialog(R.id.btDialogPositiveButton);
            assertTrue(app.texts().contains(empty));
            assertFalse(app.texts().contains("বিগ বাক বানি"));
        }
    }

    /** As a device's, the network is validated (ExoPlayer's download manager waits for that). */
    private static void networkUp() {
        Application application = ApplicationProvider.getApplicationContext();
        ConnectivityManager connectivity = application.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The capabilities go onto the current active network: Wi-Fi transport, internet and
        // validated.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** Starts the download service the app asked for, as the system does. */
    private static void startDownloadService() {
        Application application = ApplicationProvider.getApplicationContext();
        // Drains the recorded started services in order, skipping any for other components; if
        // none is for BplayerDownloadService, the test fails.
        for (Intent intent; (intent = shadowOf(application).getNextStartedService()) != null; ) {
            if (intent.getComponent() != null && BplayerDownloadService.class.getName().equals(intent.getComponent().getClassName())) {
                // The service is created and sent its command with flags 0 and start id 1, as the
                // system would.
                Robolectric.buildService(BplayerDownloadService.class, intent).create().startCommand(0, 1);
                return;
            }
        }
        fail("the app started no download");
    }
}
