/*
 * Builds AutoLoginPresenterImpl with a real PreferencesManager, a real BaseSplashInteractorImpl
 * and a hand-written view. It runs against a Backend that is started for each test and reached
 * through ApiFactory.accessToken. After startLogin, the test idles the main looper in a loop until
 * the view reports a config or a failure. It then checks that the token has three dot-separated
 * parts, that the token is stored while the user is not logged in, and the config's colour and
 * menus.
 */
package app.login.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.veltevia.ottandroidbuildvariant.MainApplication;
import com.veltevia.ottandroidbuildvariant.splash.model.BaseSplashInteractorImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.config.model.AppConfig;
import app.config.model.Menus;
import app.login.AutoLoginView;
import app.login.LoginType;
import app.network.ApiFactory;
import app.session.ErrorType;
import app.session.prefs.PreferencesManager;
import backend.Backend;

/**
 * The splash's start against the stand-in backend: its presenter and interactor get an anonymous
 * token, the app keeps it, and the global config then comes back with that token.
 */
@RunWith(RobolectricTestRunner.class)
public class AnonymousSessionTest {

    /**
     * The backend is started fresh before each test and closed after it, so no server state
     * carries over from one test to the next.
     */
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(Backend.DEFAULT_DATA);
        // The app's API calls go to whatever ApiFactory.accessToken holds, here this backend's
        // origin. stopBackend resets it to null so that no later test calls a closed server.
        ApiFactory.accessToken = backend.origin();
    }

    @After
    public void stopBackend() throws Exception {
        ApiFactory.accessToken = null;
        backend.close();
    }

    @Test
    public void anonymousTokenThenGlobalConfig() throws Exception {
        PreferencesManager prefs = new PreferencesManager(MainApplication.getInstance());
        SplashView view = new SplashView();
        AutoLoginPresenterImpl presenter = new AutoLoginPresenterImpl(view, prefs, new BaseSplashInteractorImpl());
        // The view needs this reference back to the presenter because saveToken calls
        // presenter.hideLoading. It must therefore be set before startLogin runs.
        view.presenter = presenter;

        presenter.startLogin();
        long deadline = System.currentTimeMillis() + 10_000;
        // The loop runs until either outcome arrives or 10 seconds pass. idle runs the tasks
        // already queued on the main looper, and the short sleep gives the network threads time to
        // post their answers.
        while (view.appConfig == null && view.failure == null && System.currentTimeMillis() < deadline) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // This is checked first, so a toast, a snackbar or a missing config reported by the view
        // shows up as the failure text rather than as a null token.
        assertEquals(null, view.failure);
        assertNotNull("the anonymous token", view.token);
        // split takes a regular expression, so the dot is escaped. An unescaped "." would match
        // every character and leave no parts.
        assertEquals(3, view.token.split("\\.").length);
        assertEquals(view.token, prefs.getUserAccessToken());
        // The anonymous token is saved to preferences, but it must not mark the user as logged in.
        assertFalse(prefs.isUserLoggedIn());
        assertNotNull("the global config", view.appConfig);
        // Checking an actual colour value shows that the config was parsed, not merely received.
        assertEquals("#E50914", view.appConfig.getColors().getPrimaryColor());
        assertTrue(view.menus.getBottomNavigation().size() > 0);
    }

    /** Does what BaseSplashActivity does with the presenter's answers: the token goes on to the config. */
    static final class SplashView implements AutoLoginView {
        /**
         * This is set after construction, because the presenter and the view each need a reference
         * to the other.
         */
        AutoLoginPresenterImpl presenter;
        /**
         * These fields are volatile because the presenter's callbacks may run on a thread other
         * than the test thread that polls them.
         */
        volatile String token;
        volatile AppConfig appConfig;
        volatile Menus menus;
        volatile String failure;

        @Override public void saveToken(String token) {
            this.token = token;
            presenter.hideLoading();
        }

        @Override public void showContentError(@Nullable AppConfig appConfig, @Nullable Menus menus) {
            this.menus = menus;
            this.appConfig = appConfig;
            // A null config is recorded as a failure so that the wait loop ends at once instead of
            // running the full 10 seconds.
            if (appConfig == null) failure = "no global config";
        }

        @Override public void showToast2(String message) { failure = message; }
        @Override public void showToastRes(@StringRes int resId) { failure = "toast " + resId; }
        @Override public void showSnackbar(@StringRes int resId) { failure = "snackbar " + resId; }
        @Override public boolean isNetworkAvailable() { return true; }
        @Override public LoginType getLoginType() { return LoginType.TYPE_API_RESONSE; }
        @Override public String getPhoneNumber() { return null; }
        /**
         * The remaining callbacks do nothing, because the assertions rest only on token,
         * appConfig, menus and failure.
         */
        @Override public void showLoginPage() { }
        @Override public void navigateToHome() { }
        @Override public void navigateToSubscription() { }
        @Override public void showMessageDialog(String title, String message) { }
        @Override public void showProgress() { }
        @Override public void hideProgress3() { }
        @Override public void showInfo(String message) { }
        @Override public void showWarning(String message) { }
        @Override public void showError(ErrorType errorType, int resId) { }
        @Override public void onRetry2() { }
        @Override public void finishScreen() { }
        @Override public void navigateBack() { }
        @Override public void showPage(int page) { }
        @Override public void hideDialog() { }
        @Override public void clearErrors() { }
        @Override public void showEmptyState() { }
    }
}
