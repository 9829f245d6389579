/*
 * Uses one signed-in session to add favourites from a home promo and from a details page, list
 * them from the drawer, and then remove one from home. favourites() leaves the app on the
 * favourites screen, so the first listing is followed by back() to return to home.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;


import com.veltevia.ottandroidbuildvariant.AppDriver;
import com.veltevia.ottandroidbuildvariant.NewProcessRunner;
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2;
import com.veltevia.waztv.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Set;

/** Favourites: added from home's promo and from a details page, listed from the drawer, removed from the promo. */
@RunWith(NewProcessRunner.class)
public class FavouritesTest {

    @Test
    public void addedFromHomeAndDetailsThenRemovedFromHome() throws Exception {
        try (AppDriver app = AppDriver.signedInHome("01711001807")) {
            // The first home content item opens its details page, whose my-list button adds that
            // item to favourites.
            app.clickItem(R.id.rvContents, 0);
            app.waitFor(VideoDetailsActivity2.class);
            assertTrue(app.shows("বিগ বাক বানি"));
            app.click(R.id.tvMyList);
            app.back();
            // Back on home, the promo's button adds the promo's own item, and its label then reads
            // Added.
            app.click(R.id.btAddToList);
            assertEquals(app.activity.getString(R.string.added), app.<TextView>view(R.id.btAddToList).getText().toString());
            assertTrue(favourites(app).containsAll(Set.of("সিনটেল", "বিগ বাক বানি")));
            app.back();

            // Tapping the same button again removes the promo item. Its label returns to the add
            // text, and only the item from the details page stays listed.
            app.click(R.id.btAddToList);
            assertEquals(app.activity.getString(R.string.add_to_list), app.<TextView>view(R.id.btAddToList).getText().toString());
            Set<String> left = favourites(app);
            assertTrue(left.toString(), left.contains("বিগ বাক বানি"));
            assertFalse(left.toString(), left.contains("সিনটেল"));
        }
    }

    private static Set<String> favourites(AppDriver app) throws Exception {
        app.openDrawer();
        app.click(R.id.tvMyFavourite);
        app.waitFor(FavoriteActivity.class);
        return app.texts();
    }
}
