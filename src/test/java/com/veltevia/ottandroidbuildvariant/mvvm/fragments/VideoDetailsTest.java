/*
 * Opens content details pages from home's rows through openCard and checks them. The checks cover
 * the page's texts, switching episodes, playback of an HLS and an mp4 content, the subscription
 * redirect for premium content, and the comment and vote dialogs. dialog reaches a dialog through
 * the details fragment's child fragment manager, by tag. texts gathers every text under a window,
 * and find returns the first view showing a given text.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.veltevia.ottandroidbuildvariant.AppDriver;
import com.veltevia.ottandroidbuildvariant.NewProcessRunner;
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2;
import com.veltevia.ottandroidbuildvariant.ui.subscription.SubscriptionActivity;
import com.veltevia.waztv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The details page of a content opened from home: its texts, episodes, playback, premium answers, comments and
 * votes, on a phone-sized screen (the page's lists lie below its player and actions).
 */
@RunWith(NewProcessRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class VideoDetailsTest {

    /**
     * Opens the card at this position of this home row (stubs/catalogue.json): row 1 is "Trending Now" (Bunny: HLS,
     * Sintel: premium, Dream, City Lights 1x1, Blazes: mp4), row 5 "City Lights" (three episodes).
     */
    private static void openCard(AppDriver app, int row, int position) throws Exception {
        // row is a position in rvHome, and position is the card's place in that row's rvContents.
        View rowView = app.item(app.view(R.id.rvHome), row);
        app.click(app.item(rowView.findViewById(R.id.rvContents), position));
        app.waitFor(VideoDetailsActivity2.class);
    }

    @Test
    public void aHomeCardOpensItsDetails() throws Exception {
        try (AppDriver app = AppDriver.home()) {
            openCard(app, 1, 0);
            assertTrue(app.texts().toString(), app.shows("বিগ বাক বানি"));
            Set<String> texts = app.texts();
            // These are exact strings, including the two spaces on each side of every bullet in
            // the meta line; the add-to-list label comes from resources.
            for (String text : new String[] {"2008  •  Movie  •  9m 56s", "More like this", "Comments", "Download", app.activity.getString(R.string.add_to_list), "Vote"}) {
                assertTrue(text + " in " + texts, texts.contains(text));
            }
            app.back();
            // Position 4 of row 1 is the Blazes content from openCard's list.
            openCard(app, 1, 4);
            assertTrue(app.texts().toString(), app.shows("বড় আগুনের জন্য"));
        }
    }

    @Test
    public void aSeriesShowsItsEpisodesAndOneOpens() throws Exception {
        try (AppDriver app = AppDriver.home()) {
            openCard(app, 5, 0);
            assertTrue(app.texts().toString(), app.shows("City Lights: Rooftops"));
            // The click goes to the second episode's thumbnail, not to the row item itself.
            app.click(app.item(app.view(R.id.rvEpisodeList), 1).findViewById(R.id.ivPreviewThumb));
            // tvTitle must come to show this episode's title; until polls because the page changes
            // after the click.
            assertTrue(app.until(() -> ((TextView) app.view(R.id.tvTitle)).getText().toString().equals("City Lights: Rooftops")));
        }
    }

    /** An HLS content plays and its watch time reaches the server; an mp4 content plays. */
    @Test
    public void aVodPlaysToReadyWithThePositionMoving() throws Exception {
        try (AppDriver app = AppDriver.signedInHome("01711001401")) {
            openCard(app, 1, 0);
            playsOn(app);
            // The watch time reaches the server some time after playback starts, so it is polled.
            assertTrue(app.until(() -> app.heldWatchTime("vsBunny01") > 0));
            app.back();
            openCard(app, 1, 4);
            // the 2-second mp4 clip has played through while the page settled
            Player mp4 = app.<PlayerView>view(R.id.playerView).getPlayer();
            // STATE_ENDED with a position of at least 2000 ms shows that the whole two-second clip
            // played; on failure the player's error is printed.
            assertTrue("ended: " + mp4.getPlayerError(), app.until(() -> mp4.getPlaybackState() == Player.STATE_ENDED));
            assertTrue(mp4.getCurrentPosition() >= 2000);
        }
    }

    private static void playsOn(AppDriver app) throws Exception {
        Player player = app.<PlayerView>view(R.id.playerView).getPlayer();
        // Ready alone does not prove playback, so the position is read once the player is ready.
        assertTrue("ready: " + player.getPlayerError(), app.until(() -> player.getPlaybackState() == Player.STATE_READY));
        long at = player.getCurrentPosition();
        // The position must then advance by at least 1000 ms, e.g. from 300 to 1300 or more.
        assertTrue(app.until(() -> player.getCurrentPosition() >= at + 1000));
    }

    @Test
    public void aPremiumContentWithoutAPlanLeadsToTheSubscriptionScreen() throws Exception {
        try (AppDriver app = AppDriver.signedInHome("01711001402")) {
            openCard(app, 1, 1);
            // Position 1 of row 1 is the premium content, and this user holds no plan.
            app.waitFor(SubscriptionActivity.class);
        }
    }

    @Test
    public void aCommentIsSentAndShown() throws Exception {
        try (AppDriver app = AppDriver.signedInHome("01711001403")) {
            openCard(app, 1, 4);
            app.click(R.id.tvComment);
            View sheet = dialog(app, "CommentsBottomSheet");
            ((TextView) sheet.findViewById(R.id.etTypedMessage)).setText("A gentle film");
            app.click(sheet.findViewById(R.id.ibSendMessage));
            // The sheet's own texts are polled until the sent comment appears among them.
            assertTrue(texts(sheet).toString(), app.until(() -> texts(sheet).contains("A gentle film")));
        }
    }

    @Test
    public void anUpvoteFromTheVoteDialogIsKept() throws Exception {
        try (AppDriver app = AppDriver.signedInHome("01711001404")) {
            openCard(app, 1, 4);
            app.click(R.id.tvVote);
            View dialog = dialog(app, "UserVoteDialogFragment");
            // Downvote must be offered alongside Upvote before any choice is made.
            assertTrue(texts(dialog).toString(), texts(dialog).contains("Downvote"));
            // The click goes to the parent of the view showing Upvote.
            app.click((View) find(dialog, "Upvote").getParent());
            // The vote button's label becomes Upvote once the vote is kept.
            assertTrue(app.until(() -> "Upvote".contentEquals(((TextView) app.view(R.id.tvVote)).getText())));
        }
    }

    /** The window of the dialog the details page shows under this tag. */
    private static View dialog(AppDriver app, String tag) {
        Fragment page = ((FragmentActivity) app.activity).getSupportFragmentManager().findFragmentById(R.id.appNagivationVideoDetails);
        // The dialog is looked up by tag in the details fragment's child fragment manager;
        // requireDialog throws if the fragment has no dialog.
        return ((DialogFragment) page.getChildFragmentManager().findFragmentByTag(tag)).requireDialog().getWindow().getDecorView();
    }

    private static Set<String> texts(View view) {
        // LinkedHashSet keeps the texts in traversal order and drops duplicates.
        Set<String> out = new LinkedHashSet<>();
        AppDriver.collectTexts(view, out);
        return out;
    }

    /** The view in this window that shows this text. */
    private static View find(View view, String text) {
        // The search is depth-first: a matching TextView returns itself, and a group returns the
        // first match among its children in order.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // null means no view in this tree shows the text.
        return null;
    }
}
