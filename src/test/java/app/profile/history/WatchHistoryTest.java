/*
 * Signs in a new user through AppDriver and opens the first home item, which must show its details
 * screen with the Bengali title. It then goes back and opens the profile from the drawer to check
 * that the same title appears on the profile's first tab.
 */
package app.profile.history;

import static org.junit.Assert.assertTrue;

import com.google.android.material.tabs.TabLayout;
import com.veltevia.ottandroidbuildvariant.AppDriver;
import com.veltevia.ottandroidbuildvariant.NewProcessRunner;
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.ProfileActivity;
import com.veltevia.waztv.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The profile's History tab lists what the user opened. */
@RunWith(NewProcessRunner.class)
public class WatchHistoryTest {

    @Test
    public void aContentOpenedFromHomeIsInTheProfilesHistory() throws Exception {
        try (AppDriver app = AppDriver.signedInHome("01711001806")) {
            app.clickItem(R.id.rvContents, 0);
            app.waitFor(VideoDetailsActivity2.class);
            assertTrue(app.shows("বিগ বাক বানি"));
            app.back();
            app.openDrawer();
            app.click(R.id.tvMyAccount);
            app.waitFor(ProfileActivity.class);
            // The History tab is expected at index 0, and select() switches to it without going
            // through a click.
            app.<TabLayout>view(R.id.tabLayout).getTabAt(0).select();
            assertTrue(app.texts().toString(), app.shows("বিগ বাক বানি"));
        }
    }
}
