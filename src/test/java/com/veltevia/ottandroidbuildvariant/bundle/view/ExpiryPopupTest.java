/*
 * Checks, in a sandbox of its own, that home shows a signed-in user the popup for a plan about to
 * end, and that its OK button removes it. The plan is put in the test backend before the app is
 * launched.
 */
package com.veltevia.ottandroidbuildvariant.bundle.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.veltevia.ottandroidbuildvariant.AppDriver;
import com.veltevia.ottandroidbuildvariant.NewProcessRunner;
import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity;
import com.veltevia.waztv.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import backend.HeldPlans;

/** Home tells a signed-in user whose plan is about to end. */
@RunWith(NewProcessRunner.class)
public class ExpiryPopupTest {

    @Test
    public void aPlanAboutToEndReadsSoInThePopup() throws Exception {
        // Try-with-resources closes the driver even when an assertion fails.
        try (AppDriver app = AppDriver.start()) {
            HeldPlans.hold(app.backend, "8801711001621", 1); // paid earlier, ends tomorrow: set by the test only
            app.launch();
            app.signIn("01711001621");
            app.waitFor(HomeActivity.class);
            // The popup text is matched whole, and every screen text goes into the failure
            // message.
            assertTrue(app.texts() + "", app.shows("Dear TV+ User,Monthly Pass will be expired tomorrow.Watch it before it is too late"));
            // The line for an already expired plan stays hidden for a plan that has not ended yet.
            assertFalse(app.view(R.id.tv_expiryDescriptionForExpired).isShown());
            app.click(R.id.btn_expiryOk);
            // The popup must be GONE, not only invisible, so it frees its space.
            assertEquals(View.GONE, app.view(R.id.expiryPopupfragment).getVisibility());
        }
    }
}
