/*
 * Opens DiscoverActivity straight from home with start2, then checks through AppDriver the owners
 * it lists and the RecyclerView of contents. One test filters with the artist chip and checks the
 * adapter's item count and the exact order of its bongo ids. The other types a search term, clears
 * the box and types the same term again, to check that the repeated search still runs.
 */
package app.discover.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.ottandroidbuildvariant.AppDriver;
import com.veltevia.ottandroidbuildvariant.NewProcessRunner;
import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;
import com.veltevia.ottandroidbuildvariant.ui.discover.DiscoverActivity;
import com.veltevia.waztv.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;
import java.util.stream.Collectors;

/** Discover's owners and their contents, all of them and filtered by a chip. */
@RunWith(NewProcessRunner.class)
public class DiscoverTest {

    @Test
    public void theArtistChipListsOnlyArtistsAndTheirContents() throws Exception {
        try (AppDriver app = AppDriver.home()) {
            // the drawer's discover item starts this off phones; on a phone nothing in the app starts it
            DiscoverActivity.start2(app.activity);
            app.waitFor(DiscoverActivity.class);
            // The adapter is cast to LandscapeContentAdapter so that its dataset field can be read
            // directly. The same instance is polled before and after the chip is tapped.
            LandscapeContentAdapter contents = (LandscapeContentAdapter) app.<RecyclerView>view(R.id.rvContents).getAdapter();
            assertTrue(app.texts().toString(), app.shows("Open Frame Films") && app.shows("Mira Sen"));
            // Eight is the total across all owners before any filter. The chip should bring it
            // down to two.
            assertTrue("all owners' contents", app.until(() -> contents.getItemCount() == 8));
            app.click(R.id.chipArtist);
            assertTrue("the artist's contents", app.until(() -> contents.getItemCount() == 2));
            // List.equals compares position by position, so the two ids must also arrive in
            // exactly this order.
            assertEquals(List.of("vsSintel03", "vsBlaze05"), contents.dataset.stream().map(ContentsItem::getBongoId).collect(Collectors.toList()));
            assertFalse(app.texts().toString(), app.texts().contains("Open Frame Films"));
        }
    }

    @Test
    public void aTermTypedAgainAfterTheBoxWasClearedSearchesTheOwnersAgain() throws Exception {
        try (AppDriver app = AppDriver.home()) {
            DiscoverActivity.start2(app.activity);
            app.waitFor(DiscoverActivity.class);
            assertTrue(app.texts().toString(), app.shows("Open Frame Films"));
            app.clickText(app.activity.getString(R.string.see_more));
            for (int round = 1; round <= 2; round++) {
                app.type(R.id.etSearch, "mira");
                // Waiting for "Open Frame Films" to disappear shows that the filtered result has
                // replaced the full list. The round number in the message tells which pass failed.
                assertTrue("round " + round + ": " + app.texts(), app.until(() -> !app.texts().contains("Open Frame Films")));
                assertTrue(app.shows("Mira Sen"));
                // Clearing the box must bring all the owners back, and shows() waits for that
                // before the next round types the same term again.
                app.type(R.id.etSearch, "");
                assertTrue("all owners again: " + app.texts(), app.shows("Open Frame Films"));
                // the user pauses longer than the box's 300 ms wait before it searches
                Thread.sleep(1000);
            }
        }
    }
}
