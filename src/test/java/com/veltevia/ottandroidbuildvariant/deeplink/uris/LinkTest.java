package com.veltevia.ottandroidbuildvariant.deeplink.uris;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.veltevia.ottandroidbuildvariant.AppDriver;
import com.veltevia.ottandroidbuildvariant.NewProcessRunner;
import com.veltevia.ottandroidbuildvariant.content_selector.view.ContentSelectorActivity;
import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity;
import com.veltevia.ottandroidbuildvariant.livevideo.view.LiveVideoActivity;
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2;
import com.veltevia.ottandroidbuildvariant.ui.on_board.ObActivity;
import com.veltevia.waztv.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Links opened from outside while the app is not running: LinkDispatcherActivity, the splash (and onboarding
 * on the first open), home, then the screen the link names.
 */
@RunWith(NewProcessRunner.class)
public class LinkTest {

    /** Opens the link as the system does, skipping onboarding on the way as a user would, until this screen is in front. */
    private static AppDriver open(String url, Class<? extends Activity> screen) throws Exception {
        AppDriver app = AppDriver.start();
        if (app.launchTo(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), ObActivity.class, screen) instanceof ObActivity) {
            app.click(R.id.btSkip);
        }
        app.waitFor(screen);
        return app;
    }

    @Test
    public void aContentLinkOpensTheContent() throws Exception {
        try (AppDriver app = open("https://streamhub.example/watch/vsBunny01", VideoDetailsActivity2.class)) {
            assertTrue(app.texts().toString(), app.shows("বিগ বাক বানি"));
        }
    }

    @Test
    public void aChannelLinkOpensTheChannel() throws Exception {
        try (AppDriver app = open("https://streamhub.example/channel/news-24", LiveVideoActivity.class)) {
            assertTrue(app.texts().toString(), app.shows("News 24"));
        }
    }

    @Test
    public void theAllChannelsLinkListsTheChannels() throws Exception {
        try (AppDriver app = open("https://streamhub.example/channel/all", ContentSelectorActivity.class)) {
            assertTrue(app.texts().toString(), app.shows(app.activity.getString(R.string.label_all_channels)));
        }
    }

    @Test
    public void aSectionLinkOpensItsPageOnAColdStart() throws Exception {
        try (AppDriver app = open("https://streamhub.example/series", HomeActivity.class)) {
            // the series page's own row, which home doesn't have
            assertTrue(app.texts().toString(), app.shows("Shorts"));
        }
    }
}
