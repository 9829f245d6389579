/*
 * Runs the sign-in flows against the test backend. These are onboarding phone entry with the
 * one-time code read from the server, sign-out from the drawer, and the preferences screen a new
 * user reaches. They also cover a plain sign-in after the live chat's own login, and the
 * no-network page's restart. Signed-in state is read from AppState's preferences, and the drawer's
 * sign entry is checked by its visibility and text.
 */
package com.veltevia.ottandroidbuildvariant.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.veltevia.ottandroidbuildvariant.AppDriver;
import com.veltevia.ottandroidbuildvariant.deeplink.notifications.FMService;
import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity;
import com.veltevia.ottandroidbuildvariant.livevideo.view.LiveVideoActivity;
import com.veltevia.ottandroidbuildvariant.login.view.LoginActivity;
import com.veltevia.ottandroidbuildvariant.offline.no_internet.NoInternetActivity;
import com.veltevia.ottandroidbuildvariant.splash.view.SplashActivity;
import com.veltevia.ottandroidbuildvariant.ui.user_pref.UserPrefActivity;
import com.veltevia.waztv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.veltevia.ottandroidbuildvariant.NewProcessRunner;

import app.session.AppState;

/** Sign-in by phone number and one-time code, sign-out, the content preferences and the no-network page. */
@RunWith(NewProcessRunner.class)
public class SignInTest {

    @Test
    public void signInFromOnboardingWithTheServersCode() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            app.launch();
            // Firebase hands the app its push token; after sign-in the app registers it with the server.
            Robolectric.buildService(FMService.class).create().get().onNewToken("push-token-1");
            app.type(R.id.etPhone, "01711000001");
            app.click(R.id.btLogin);
            app.waitFor(LoginActivity.class);
            // The real code is read from the backend for this number.
            String code = app.code("01711000001");
            // The wrong code is six digits that differ from the real one: 111111 when the real
            // code happens to be 000000, otherwise 000000.
            String wrong = code.equals("000000") ? "111111" : "000000";
            app.enterCode(wrong);
            // A rejected code keeps LoginActivity on screen and leaves the user signed out.
            assertTrue("a wrong code keeps the code page", app.activity instanceof LoginActivity);
            assertFalse(AppState.getPreferences().isUserLoggedIn());

            app.enterCode(code);
            app.waitFor(HomeActivity.class);
            assertTrue(AppState.getPreferences().isUserLoggedIn());
            // The token handed to FMService before sign-in must reach the server, stored under the
            // signed-in number with 880 in front.
            assertEquals("push-token-1", app.backend.deviceOf("push", "8801711000001"));
            app.openDrawer();
            View sign = app.view(R.id.tvSign);
            // Once signed in, the drawer's sign entry is visible and reads sign out.
            assertEquals(View.VISIBLE, sign.getVisibility());
            assertEquals(app.activity.getString(R.string.sign_out), app.<android.widget.TextView>view(R.id.tvSign).getText().toString());
        }
    }

    @Test
    public void aNewUserIsOfferedThePreferencesScreen() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            app.launch();
            app.signIn("01711000002");
            // Only the arrival on UserPrefActivity is checked for this number.
            app.waitFor(UserPrefActivity.class);
        }
    }

    @Test
    public void signOutFromTheDrawerOffersSignInAgain() throws Exception {
        try (AppDriver app = AppDriver.signedIn("01711000003")) {
            app.openDrawer();
            app.click(R.id.tvSign);
            app.waitFor(HomeActivity.class);
            app.openDrawer();
            assertFalse(AppState.getPreferences().isUserLoggedIn());
            // After sign-out the sign entry is GONE, and the login/register view must lead to
            // LoginActivity again.
            assertEquals(View.GONE, app.view(R.id.tvSign).getVisibility());
            app.click(R.id.viewLoginRegister);
            app.waitFor(LoginActivity.class);
        }
    }

    @Test
    public void aPlainSignInAfterTheChatsOwnOpensHomeAfresh() throws Exception {
        try (AppDriver app = AppDriver.home()) {
            // Position 3 of the Live TV row; its live chat offers its own login button.
            app.clickItemInRow("Live TV", R.id.rvContents, 3);
            app.waitFor(LiveVideoActivity.class);
            app.click(R.id.ibLiveChat);
            app.click(R.id.btnBongoLogin);
            app.waitFor(LoginActivity.class);
            app.back();
            app.waitFor(LiveVideoActivity.class);
            app.back();
            // Backing out of that login returns through the channel to home; this HomeActivity is
            // kept for the comparison at the end.
            Activity home = app.waitFor(HomeActivity.class);
            app.openDrawer();
            app.click(R.id.viewLoginRegister);
            app.waitFor(LoginActivity.class);
            app.type(R.id.etPhone, "01711000004");
            app.click(R.id.btOtpSend);
            app.enterCode(app.code("01711000004"));
            // assertNotSame shows that the plain sign-in started a new HomeActivity instead of
            // returning to the one kept before it.
            assertNotSame("the sign-in opens home afresh", home, app.waitFor(HomeActivity.class));
            assertTrue(AppState.getPreferences().isUserLoggedIn());
        }
    }

    @Test
    public void tryAgainOnTheNoNetworkPageRestartsTheApp() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) ApplicationProvider
                .<Context>getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved so it can be put back once the no-network page shows.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        try (AppDriver app = AppDriver.start()) {
            // With no active network, the launch must end on NoInternetActivity.
            shadowOf(connectivity).setActiveNetworkInfo(null);
            app.launchTo(NoInternetActivity.class);
            // The network is restored before Try again is tapped.
            shadowOf(connectivity).setActiveNetworkInfo(network);
            // clickEndingTheProcess returns the intent sent by a click that ends the process. The
            // restart must target SplashActivity and carry FLAG_ACTIVITY_CLEAR_TASK.
            Intent restart = app.clickEndingTheProcess(R.id.btTryAgain);
            assertNotNull("Try again restarts the app", restart);
            assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
            assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        }
    }
}
