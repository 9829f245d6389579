/*
 * Drives the home screen end to end through AppDriver, starting either as a guest (home) or as a
 * signed-in user (signedInHome). It then acts on views and checks what follows: a page, an
 * activity, an outgoing intent or a dialog. Bottom tabs and drawer category rows are judged by the
 * tag of the fragment in R.id.container, read back through page. The continue-watching test fills
 * its row by playing Trending Now cards through watch, then reads the row's order through ids.
 * Each test closes its AppDriver with try-with-resources.
 */
package com.veltevia.ottandroidbuildvariant.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.veltevia.ottandroidbuildvariant.AppDriver;
import com.veltevia.ottandroidbuildvariant.NewProcessRunner;
import com.veltevia.ottandroidbuildvariant.content_selector.view.ContentSelectorActivity;
import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;
import com.veltevia.ottandroidbuildvariant.login.view.LoginActivity;
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2;
import com.veltevia.ottandroidbuildvariant.ui.helpandsupport.HelpAndSupportActivity;
import com.veltevia.ottandroidbuildvariant.ui.settings.AppSettingsActivity;
import com.veltevia.waztv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import app.navigation2.CategoryAdapter;
import app.navigation2.ContentAdapter;
import app.session.AppState;
import app.subscription.view.SubscriptionPromoDialog;
import jp.wasabeef.recyclerview.adapters.AnimationAdapter;

/** Home: its bottom tabs, its drawer's pages and a signed-in user's continue-watching row. */
@RunWith(NewProcessRunner.class)
public class LandingTest {

    @Test
    public void theConfigsFourTabsShowAndEachOpensItsPage() throws Exception {
        try (AppDriver app = AppDriver.home()) {
            BottomNavigationView tabs = app.view(R.id.bottomNavigation);
            // The menu view is the navigation view's first child, and its children are the tab
            // item views, so their count is the number of tabs shown.
            ViewGroup items = (ViewGroup) tabs.getChildAt(0);
            String[] pages = {"home", "movies", "live-tv", "MyDownloadFragment"};
            assertEquals(pages.length, items.getChildCount());
            for (int i = 0; i < pages.length; i++) {
                assertNotNull("tab " + i + " shows its icon", tabs.getMenu().getItem(i).getIcon());
                // Each click must swap the fragment in the container; its tag then names the page,
                // e.g. the fourth tab gives MyDownloadFragment.
                app.click(items.getChildAt(i));
                assertEquals(pages[i], page(app).getTag());
            }
        }
    }

    @Test
    public void everyDrawerEntryOpensItsPage() throws Exception {
        try (AppDriver app = AppDriver.home()) {
            String[] categories = {"home", "series", "live-tv"};
            for (int i = 0; i < categories.length; i++) {
                app.openDrawer();
                // Drawer rows are clicked by adapter position, so the order of categories must
                // match the order rvNav lists them in.
                app.clickItem(R.id.rvNav, i);
                assertEquals(categories[i], page(app).getTag());
            }
            app.openDrawer();
            app.click(R.id.tvMyDownload);
            assertEquals("MyDownloadFragment", page(app).getTag());

            // Map.of has no fixed iteration order, so each round goes back and waits for
            // HomeActivity before the next entry; for the guest here the four account entries all
            // lead to LoginActivity.
            Map<Integer, Class<? extends Activity>> screens = Map.of(R.id.tvMyAccount, LoginActivity.class,
                    R.id.tvMyFavourite, LoginActivity.class, R.id.tvMyWatchlist, LoginActivity.class,
                    R.id.viewLoginRegister, LoginActivity.class, R.id.tvSettings, AppSettingsActivity.class,
                    R.id.tvHelp, HelpAndSupportActivity.class);
            for (Map.Entry<Integer, Class<? extends Activity>> screen : screens.entrySet()) {
                app.openDrawer();
                app.click(screen.getKey());
                app.waitFor(screen.getValue());
                app.back();
                app.waitFor(HomeActivity.class);
            }
            Map<Integer, String> pages = Map.of(R.id.tvRate, "market://details?id=com.veltevia.waztv",
                    R.id.tvFaq, "/faq", R.id.tvPrivacy, "/disclaimer", R.id.tvLicense, "/licenses");
            for (Map.Entry<Integer, String> page : pages.entrySet()) {
                app.openDrawer();
                // clickForIntent returns the intent the click sent, so no browser or store has to
                // handle it; only the end of the data string is compared, e.g. one ending in /faq.
                Intent opened = app.clickForIntent(app.view(page.getKey()));
                assertEquals(Intent.ACTION_VIEW, opened.getAction());
                assertTrue(opened.getDataString(), opened.getDataString().endsWith(page.getValue()));
            }
            app.openDrawer();
            // length() is the TextView's text length, so an empty subscribe label fails here.
            assertTrue("the subscribe entry reads", app.<TextView>view(R.id.tvSubscribe).length() > 0);
            app.click(R.id.tvSubscribe);
            // The promo is a dialog fragment, so it is looked for among the support fragment
            // manager's fragments rather than as a new activity.
            assertTrue(((FragmentActivity) app.activity).getSupportFragmentManager().getFragments().stream()
                    .anyMatch(shown -> shown instanceof SubscriptionPromoDialog));
        }
    }

    @Test
    public void aSignedInUsersContinueWatchingRowAndListShowWhatTheyJustWatched() throws Exception {
        try (AppDriver app = AppDriver.signedInHome("01711001301")) {
            String row = "Continue Watching";
            CategoryAdapter categories = ((LandingActivity) app.activity).categoryAdapter;
            // Counted before anything is watched, so the later checks see the continue-watching
            // row as the only row added.
            int rows = categories.getItemCount();
            watch(app, 0, "vsBunny01");
            watch(app, 2, "vsDream02");
            // Two watches must add exactly one row: the second content joins the row made for the
            // first.
            assertEquals("one row, though not bound between the two", rows + 1, categories.getItemCount());
            // Most recently watched comes first: vsDream02 was watched last, so it leads.
            assertEquals(List.of("vsDream02", "vsBunny01"), ids(app.viewIn(row, R.id.rvContents)));
            watch(app, 0, "vsBunny01");
            // Watching vsBunny01 again must move it to the front rather than add a duplicate;
            // until waits for the row to show the new order.
            assertTrue(app.until(() -> ids(app.viewIn(row, R.id.rvContents)).get(0).equals("vsBunny01")));
            // Still two entries after the repeat watch, now in the order vsBunny01, vsDream02.
            assertEquals(List.of("vsBunny01", "vsDream02"), ids(app.viewIn(row, R.id.rvContents)));
            assertEquals(rows + 1, categories.getItemCount());
            app.clickItemInRow(row, R.id.rvContents, 0);
            app.waitFor(VideoDetailsActivity2.class);
            // Position 0 is vsBunny01 by now, so its details page shows that content's title.
            assertTrue(app.shows("বিগ বাক বানি"));
            app.back();
            app.waitFor(HomeActivity.class);
            app.clickIn(row, R.id.tvSeeAll);
            app.waitFor(ContentSelectorActivity.class);
            List<ContentsItem> list = ((ContentSelectorActivity) app.activity).contents;
            // The selector fills contents after it opens, so its size is polled. The two ids are
            // then compared as a set, which leaves their order unchecked.
            assertTrue(app.until(() -> list.size() == 2));
            assertEquals(Set.of("vsBunny01", "vsDream02"), Set.of(list.get(0).getBongoId(), list.get(1).getBongoId()));
        }
    }

    @Test
    public void aGuestsLoginPromptFromThePromoShowsAgainAfterRotation() throws Exception {
        try (AppDriver app = AppDriver.home()) {
            app.click(R.id.btAddToList);
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertTrue("the login prompt shows", prompt != null && prompt.isShowing());
            app.activity.recreate();
            AppDriver.settle();
            Dialog again = ShadowDialog.getLatestDialog();
            assertNotSame(prompt, again);
            assertTrue(again.isShowing());
            Set<String> texts = new LinkedHashSet<>();
            AppDriver.collectTexts(again.getWindow().getDecorView(), texts);
            assertTrue(texts.toString(), texts.containsAll(List.of(app.activity.getString(R.string.hi_there),
                    app.activity.getString(R.string.login_to_use), app.activity.getString(R.string.login))));
        }
    }

    /**
     * Returns the fragment now in the home container, or null if there is none; the tests compare
     * its tag with the page they expect.
     */
    private static Fragment page(AppDriver app) {
        return ((FragmentActivity) app.activity).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Opens the "Trending Now" (এখন জনপ্রিয়) card at this position, plays it until the server has its position, and goes back home. */
    private static void watch(AppDriver app, int position, String bongoId) throws Exception {
        app.clickItemInRow("এখন জনপ্রিয়", R.id.rvContents, position);
        app.waitFor(VideoDetailsActivity2.class);
        // Both must hold before leaving the details page: the server holds a positive watch time
        // for this id, and AppState.isPremium is set.
        assertTrue(bongoId, app.until(() -> app.heldWatchTime(bongoId) > 0 && AppState.isPremium));
        app.back();
        app.waitFor(HomeActivity.class);
    }

    private static List<String> ids(RecyclerView row) {
        // The row's adapter is an AnimationAdapter wrapping the ContentAdapter, so the items are
        // reached through getWrappedAdapter.
        RecyclerView.Adapter<?> contents = ((AnimationAdapter) row.getAdapter()).getWrappedAdapter();
        // The ids come back in adapter order, which is the order the row shows them in.
        return ((ContentAdapter) contents).items.stream().map(ContentsItem::getBongoId).collect(Collectors.toList());
    }
}
