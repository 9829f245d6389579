/*
 * Runs the app through AppDriver in a fresh process, opens the catch-up page from the drawer by
 * its Bengali label, and checks the channel list its RecyclerView shows. One test plays a past
 * programme and checks the player's stream address against the backend's origin. The other
 * switches tabs quickly and checks that each tab keeps its own item count, three for the first tab
 * and six for the second.
 */
package app.catchup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.veltevia.ottandroidbuildvariant.AppDriver;
import com.veltevia.ottandroidbuildvariant.NewProcessRunner;
import com.veltevia.ottandroidbuildvariant.livevideo.view.LiveVideoActivity;
import com.veltevia.waztv.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The catch-up page of the drawer: its channels, and a past programme of one of them playing. */
@RunWith(NewProcessRunner.class)
public class CatchupTest {

    @Test
    public void aPastProgrammeOfACatchupChannelPlays() throws Exception {
        try (AppDriver app = AppDriver.home()) {
            app.openDrawer();
            app.clickText("ক্যাচ-আপ টিভি");
            // The condition checks findViewById first, because view() would fail its assertion
            // while the page is still loading. until keeps running the looper for up to 20 seconds
            // until the list holds three items.
            assertTrue(app.until(() -> app.activity.findViewById(R.id.rvContentSelector) != null
                    && app.<androidx.recyclerview.widget.RecyclerView>view(R.id.rvContentSelector).getAdapter().getItemCount() == 3));
            app.clickItem(R.id.rvContentSelector, 0);
            LiveVideoActivity live = (LiveVideoActivity) app.waitFor(LiveVideoActivity.class);
            assertTrue(app.shows("Morning Headlines"));
            app.clickItem(R.id.rvProgramGuide, 0);
            TextView catchUp = app.view(R.id.tvWatchCatchUp);
            assertTrue(app.until(() -> catchUp.getVisibility() == View.VISIBLE));
            // The stream must start with the backend's catch-up path for this channel, which shows
            // that the past programme was loaded and not the live feed. On failure, the assertion
            // message prints the actual URI.
            String stream = String.valueOf(live.player.getPlayer().getCurrentMediaItem().playbackProperties.uri);
            assertTrue(stream, stream.startsWith(app.backend.origin() + "catchup/news-24/"));
            assertTrue(app.until(() -> live.player.getPlayer().getDuration() > 0));
        }
    }

    @Test
    public void eachTabKeepsItsOwnChannelsWhenTheTabChangesBeforeAPageArrives() throws Exception {
        try (AppDriver app = AppDriver.home()) {
            app.openDrawer();
            app.clickText("ক্যাচ-আপ টিভি");
            RecyclerView list = app.view(R.id.rvContentSelector);
            assertTrue(app.until(() -> list.getAdapter().getItemCount() == 3));
            TabLayout tabs = app.view(R.id.tabLayout);
            // The tab is switched with a bare performClick and no settle, so the next tab click
            // comes before the first tab's page request can finish. This is the race that the
            // test's name describes.
            tabs.getTabAt(1).view.performClick();
            app.click(tabs.getTabAt(0).view);
            // This count is read right away, without until, because the click() on the line before
            // has already settled the looper and the network calls.
            assertEquals(3, list.getAdapter().getItemCount());
            app.click(tabs.getTabAt(1).view);
            assertEquals(6, list.getAdapter().getItemCount());
        }
    }
}
