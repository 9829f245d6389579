/*
 * Walks two of home's "see more" lists in one app run. The trending row's list opens a content's
 * details screen. After two steps back to home, the Live TV list's first channel is checked only
 * by the launch intent it builds. Each step waits for its activity before reading that activity's
 * views.
 */
package com.veltevia.ottandroidbuildvariant.content_selector.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.ottandroidbuildvariant.AppDriver;
import com.veltevia.ottandroidbuildvariant.NewProcessRunner;
import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity;
import com.veltevia.ottandroidbuildvariant.livevideo.view.LiveVideoActivity;
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2;
import com.veltevia.waztv.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The "see more" lists of home's rows. */
@RunWith(NewProcessRunner.class)
public class ContentSelectorTest {

    @Test
    public void theTrendingAndChannelListsOpenAndOpenAnItem() throws Exception {
        try (AppDriver app = AppDriver.home()) {
            app.clickIn("এখন জনপ্রিয়", R.id.tvSeeAll);
            app.waitFor(ContentSelectorActivity.class);
            // Five trending items are expected from the backend's data, so changing that data
            // breaks this count.
            assertEquals(5, app.<RecyclerView>view(R.id.rvContentSelector).getAdapter().getItemCount());
            app.clickItem(R.id.rvContentSelector, 0);
            app.waitFor(VideoDetailsActivity2.class);
            // The details screen is checked by the id in its intent, not by what it displays.
            assertEquals("vsBunny01", app.activity.getIntent().getStringExtra("key_bongo_id"));
            // The first back leaves the details screen and the second leaves the list.
            app.back();
            app.back();
            app.waitFor(HomeActivity.class);

            app.clickIn("Live TV", R.id.tvSeeAll);
            app.waitFor(ContentSelectorActivity.class);
            // The channel list lives under a different recycler id than the trending list.
            RecyclerView channels = app.view(R.id.rvContents);
            assertEquals(6, channels.getAdapter().getItemCount());
            // The live screen is asked for, not opened: its own start is the live screen's job.
            Intent live = app.clickForIntent(channels.getChildAt(0));
            assertEquals(LiveVideoActivity.class.getName(), live.getComponent().getClassName());
            // The slug travels as an extra and is not part of the component.
            assertEquals("news-24", live.getStringExtra("key_channel_slug"));
        }
    }
}
