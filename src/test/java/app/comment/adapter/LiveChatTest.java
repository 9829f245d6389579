/*
 * Drives the live screen's chat through AppDriver, reaching it by tapping the item at index 3 of
 * home's Live TV row. Each test checks what the chat's message list shows, whether a
 * LiveChatFragment is attached, or which toast appears. The cases are sending messages, signing in
 * from the chat, a close sent by the server, and a chat sign-up request that gets no answer. Two
 * of the tests reach into Backend's private fields by reflection, one to close the chat sockets
 * and one to replace the HTTP dispatcher.
 */
package app.comment.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.veltevia.ottandroidbuildvariant.AppDriver;
import com.veltevia.ottandroidbuildvariant.NewProcessRunner;
import com.veltevia.ottandroidbuildvariant.livevideo.view.LiveVideoActivity;
import com.veltevia.ottandroidbuildvariant.login.view.LoginActivity;
import com.veltevia.waztv.R;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Set;

/** Live chat on the channel that offers it (NTV, fourth in home's channel row), on a phone-sized screen. */
@RunWith(NewProcessRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class LiveChatTest {

    @Test
    public void aSignedInViewerSendsTwoMessagesAndSeesThemListed() throws Exception {
        try (AppDriver app = AppDriver.signedInHome("01711000151")) {
            app.clickItemInRow("Live TV", R.id.rvContents, 3);
            app.waitFor(LiveVideoActivity.class);
            app.click(R.id.ibLiveChat);
            assertTrue("the chat has loaded", app.until(() -> listed(app).contains("Has joined the channel.")));
            for (String message : new String[] {"Hello from the test", "A second line"}) {
                app.type(R.id.etTypedMessage, message);
                app.click(R.id.ibSendMessage);
                // until polls listed(), which scrolls through the whole message list on each pass,
                // so the message counts wherever it lands in the list. On failure, the message
                // prints everything that was listed.
                assertTrue(message + " in " + listed(app), app.until(() -> listed(app).contains(message)));
            }
            // With the chat open, scrContainer must be GONE and not merely INVISIBLE, so it takes
            // up no space.
            assertEquals(View.GONE, app.view(R.id.scrContainer).getVisibility());
        }
    }

    @Test
    public void signingInFromTheChatOpensTheChatOnce() throws Exception {
        try (AppDriver app = AppDriver.home()) {
            app.clickItemInRow("Live TV", R.id.rvContents, 3);
            Activity live = app.waitFor(LiveVideoActivity.class);
            app.click(R.id.ibLiveChat);
            app.click(R.id.btnBongoLogin);
            app.waitFor(LoginActivity.class);
            app.type(R.id.etPhone, "01711000152");
            app.click(R.id.btOtpSend);
            // code() reads the last code the backend sent to this number and asserts that one was
            // sent. This makes the test fail here if the OTP request never reached the server.
            app.enterCode(app.code("01711000152"));
            // the login screen ends with its result, which the device hands to the live screen before it resumes
            Activity login = app.activity;
            // app.activity is still the login screen at this point. Its own intent serves as the
            // request intent, and its result code and result data are read through its shadow
            // before back() destroys it.
            shadowOf(live).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
            // back() finishes the login screen, and dropFinished then destroys it and resumes the
            // live screen. The chat is expected to open on that resume.
            app.back();
            assertTrue(app.texts().toString(), app.until(() -> listed(app).contains("Has joined the channel.")));
            assertEquals(View.VISIBLE, app.view(R.id.fcvLiveChatContainer).getVisibility());
            // The count must be exactly one, because a count of two would mean the chat was added
            // both when the result arrived and again when the screen resumed.
            assertEquals(1, ((LiveVideoActivity) live).getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof LiveChatFragment).count());
        }
    }

    @Test
    public void theChatClosesWhenTheServerClosesIt() throws Exception {
        try (AppDriver app = AppDriver.signedInHome("01711000153")) {
            app.clickItemInRow("Live TV", R.id.rvContents, 3);
            LiveVideoActivity live = (LiveVideoActivity) app.waitFor(LiveVideoActivity.class);
            app.click(R.id.ibLiveChat);
            assertTrue("the chat has loaded", app.until(() -> listed(app).contains("Has joined the channel.")));
            // the stand-in server closes its chat sockets with a normal close handshake
            Field chat = Backend.class.getDeclaredField("chat");
            chat.setAccessible(true);
            Method closeAll = chat.getType().getDeclaredMethod("closeAll");
            closeAll.setAccessible(true);
            closeAll.invoke(chat.get(app.backend));
            // until runs the main looper for up to 20 seconds until the fragment manager no longer
            // holds any LiveChatFragment.
            assertTrue("the chat is still open after the server closed it", app.until(() -> live.getSupportFragmentManager()
                    .getFragments().stream().noneMatch(f -> f instanceof LiveChatFragment)));
        }
    }

    @Test
    public void aSignUpThatGetsNoAnswerClosesTheChatWithItsMessage() throws Exception {
        try (AppDriver app = AppDriver.signedInHome("01711000154")) {
            // the chat sign-up's connection drops before any answer, as offline
            Field server = Backend.class.getDeclaredField("server");
            server.setAccessible(true);
            // The MockWebServer inside Backend is read by reflection so that its dispatcher can be
            // wrapped. routes keeps the original dispatcher, so every other path still gets its
            // usual answer.
            MockWebServer web = (MockWebServer) server.get(app.backend);
            Dispatcher routes = web.getDispatcher();
            web.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                    // DISCONNECT_AT_START closes the connection before any response is written.
                    // The app's call therefore fails with an I/O error instead of receiving an
                    // HTTP error status.
                    return request.getPath().startsWith("/auth/api/chat/user/register")
                            ? new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START) : routes.dispatch(request);
                }
            });
            app.clickItemInRow("Live TV", R.id.rvContents, 3);
            LiveVideoActivity live = (LiveVideoActivity) app.waitFor(LiveVideoActivity.class);
            app.click(R.id.ibLiveChat);
            // until is needed because the failure is reported asynchronously. The whole string is
            // compared, so any change to the app's wording breaks this check.
            assertTrue(app.until(() -> "Live chat registration has been failed!".equals(ShadowToast.getTextOfLatestToast())));
            // This is checked once, without until, because by the time the toast has shown, the
            // chat fragment must already be gone.
            assertTrue(live.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof LiveChatFragment));
        }
    }

    /** The texts of the chat's message list. */
    private static Set<String> listed(AppDriver app) {
        // LinkedHashSet keeps the texts in the order they are first seen and drops repeats, so two
        // identical messages count as one.
        Set<String> texts = new LinkedHashSet<>();
        AppDriver.collectTexts(app.view(R.id.rvChatMessages), texts);
        return texts;
    }
}
