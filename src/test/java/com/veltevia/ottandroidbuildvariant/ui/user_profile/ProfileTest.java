/*
 * Checks the account screen of a signed-in user opened from the drawer, then its update screen. It
 * covers a saved name and birth date, and the storage permission grant that leads on to the
 * picture picker. Each test starts from profileOf() with its own number, which leaves the driver
 * on the profile screen.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.TextView;

import com.veltevia.ottandroidbuildvariant.AppDriver;
import com.veltevia.ottandroidbuildvariant.NewProcessRunner;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.profile_update.ProfileUpdateActivity;
import com.veltevia.waztv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile a signed-in user opens from the drawer, and its update. */
@RunWith(NewProcessRunner.class)
public class ProfileTest {

    /** Signed in as a new user, past the preferences screen, to the profile from the drawer. */
    private static AppDriver profileOf(String localNumber) throws Exception {
        AppDriver app = AppDriver.signedInHome(localNumber);
        app.openDrawer();
        app.click(R.id.tvMyAccount);
        app.waitFor(ProfileActivity.class);
        return app;
    }

    @Test
    public void theDrawersAccountShowsTheServersProfile() throws Exception {
        try (AppDriver app = profileOf("01711001801")) {
            // The server's profile shows the number as 880 followed by the local number without
            // its leading zero: 01711001801 becomes 8801711001801.
            assertTrue(app.texts().toString(), app.shows("8801711001801"));
        }
    }

    @Test
    public void anUpdateWithAOneDigitMonthIsSavedAndShown() throws Exception {
        try (AppDriver app = profileOf("01711001805")) {
            app.click(R.id.btProfileEdit);
            app.waitFor(ProfileUpdateActivity.class);
            app.type(R.id.etFirstName, "Rina");
            app.type(R.id.etLastName, "Das");
            app.click(R.id.etBirthDateSelect);
            ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(1990, 4, 12);
            // button1 is the dialog's positive button, which accepts the chosen date.
            app.clickInDialog(android.R.id.button1);
            assertEquals("1990-5-12", app.<TextView>view(R.id.etBirthDateSelect).getText().toString());

            app.click(R.id.btUpdate);
            assertEquals(app.activity.getString(R.string.profile_info_update_success_msg), ShadowToast.getTextOfLatestToast());
            app.back();
            app.waitFor(ProfileActivity.class);
            // The profile screen shows the first and last names joined by a space once the update
            // has saved.
            assertTrue(app.texts().toString(), app.shows("Rina Das"));
            app.click(R.id.btProfileEdit);
            app.waitFor(ProfileUpdateActivity.class);
            // Reopened from the saved profile, the date comes back zero-padded as 1990-05-12,
            // showing that the one-digit month was saved as May.
            assertEquals("1990-05-12", app.<TextView>view(R.id.etBirthDateSelect).getText().toString());
        }
    }

    @Test
    public void grantingStorageAfterTappingThePictureOpensThePicker() throws Exception {
        try (AppDriver app = profileOf("01711001802")) {
            app.click(R.id.btProfileEdit);
            app.waitFor(ProfileUpdateActivity.class);
            app.click(R.id.ivProfilePic);
            // Tapping the picture only asks for permission. The request is read from Robolectric
            // before anything is granted.
            ShadowActivity.PermissionsRequest asked = shadowOf(app.activity).getLastRequestedPermission();
            assertNotNull("no permission asked", asked);
            shadowOf(app.activity.getApplication()).grantPermissions(asked.requestedPermissions);
            // Robolectric does not answer the request by itself, so the result is delivered by
            // hand. The results array holds two grants, one for each permission the request is
            // expected to name.
            app.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[] {PERMISSION_GRANTED, PERMISSION_GRANTED});
            ShadowActivity.IntentForResult picker = shadowOf(app.activity).getNextStartedActivityForResult();
            assertNotNull("no picker opened after the grant", picker);
            assertEquals("started after the grant", Intent.ACTION_CHOOSER, picker.intent.getAction());
            // The picker must be a chooser started for result with request code 1010.
            assertEquals(1010, picker.requestCode);
        }
    }
}
