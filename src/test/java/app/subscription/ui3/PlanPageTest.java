/*
 * Checks the plan page, reached through the drawer's My account and the Packages tab. One test
 * uses HeldPlans to give a user a plan before the app launches and signs in. It then checks the
 * active-plan views, the unsubscribe button, the price and plan name, and the payment on the
 * history tab. The other test signs in a user without a plan and checks that the subscribe offer
 * opens SubscriptionActivity.
 */
package app.subscription.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.veltevia.ottandroidbuildvariant.AppDriver;
import com.veltevia.ottandroidbuildvariant.NewProcessRunner;
import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity;
import com.veltevia.ottandroidbuildvariant.ui.subscription.SubscriptionActivity;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.ProfileActivity;
import com.veltevia.waztv.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import backend.HeldPlans;

/** The plan page (drawer "My account", Packages) shows one state at a time; the payment history lists payments. */
@RunWith(NewProcessRunner.class)
public class PlanPageTest {

    @Test
    public void aHeldPlanShowsOnThePlanPageAndItsPaymentInTheHistory() throws Exception {
        // The test uses start() rather than signedInHome, because the plan must be held on the
        // server before the app first asks for it. Launch and sign-in therefore come after hold.
        try (AppDriver app = AppDriver.start()) {
            // The number carries the 880 prefix that code() builds from a local number, so it
            // names the same user that signIn("01711001611") creates.
            HeldPlans.hold(app.backend, "8801711001611", 1); // paid earlier: set by the test, never by the server
            app.launch();
            app.signIn("01711001611");
            app.waitFor(HomeActivity.class);
            openPlanPage(app);
            assertTrue(app.view(R.id.viewActiveRegularPlan).isShown());
            assertFalse(app.view(R.id.viewNoRegularPlan).isShown());
            assertFalse(app.view(R.id.btSubscribe).isShown());
            TextView unsubscribe = app.view(R.id.btUnsubscribe);
            assertTrue("an auto-renewing plan offers to unsubscribe", unsubscribe.isShown());
            assertEquals(app.activity.getString(R.string.unsubscribe), unsubscribe.getText().toString());
            // These exact display strings depend on package 1 in the backend's catalogue, whose
            // title, period and price hold copies into the plan.
            assertEquals("BDT 99.0 / 30 days", app.<TextView>view(R.id.tvPrice).getText().toString());
            assertEquals("Monthly Pass", app.<TextView>view(R.id.tvSubsType).getText().toString());

            tap(app, app.activity.getString(R.string.payment_history));
            // Set.contains matches whole texts, so "99.0" must be the entire text of some view,
            // not part of a longer one.
            assertTrue(app.texts() + "", app.texts().contains("Monthly Pass") && app.texts().contains("99.0"));
        }
    }

    @Test
    public void withoutAPlanThePlanPageOffersToSubscribe() throws Exception {
        try (AppDriver app = AppDriver.signedInHome("01711001612")) {
            openPlanPage(app);
            assertTrue(app.view(R.id.viewNoRegularPlan).isShown());
            assertFalse(app.view(R.id.viewActiveRegularPlan).isShown());
            assertFalse(app.view(R.id.btUnsubscribe).isShown());
            assertTrue(app.view(R.id.btSubscribe).isShown());
            assertTrue(app.texts().contains(app.activity.getString(R.string.no_active_plan)));
            app.click(R.id.btSubscribe);
            app.waitFor(SubscriptionActivity.class);
        }
    }

    private static void openPlanPage(AppDriver app) throws Exception {
        app.openDrawer();
        app.click(R.id.tvMyAccount);
        app.waitFor(ProfileActivity.class);
        tap(app, app.activity.getString(R.string.packages));
    }

    /** Taps the tab with this title (a tab handles the tap itself, it has no click listener). */
    private static void tap(AppDriver app, String title) throws Exception {
        TabLayout tabs = app.view(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // contentEquals compares the tab's CharSequence text with the title. If the title
            // matches no tab, nothing is tapped and only settle runs, so the next assertion is
            // what fails.
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                assertTrue(tabs.getTabAt(i).view.performClick());
            }
        }
        AppDriver.settle();
    }
}
