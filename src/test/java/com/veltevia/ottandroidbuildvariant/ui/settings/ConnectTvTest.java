/*
 * Plays both sides of pairing a TV. The test posts to the backend's device-code endpoint as the TV
 * would, then signs in on the app, opens Connect TV from settings and types the code digit by
 * digit. A wrong code must raise the wrong-code toast. The right code, confirmed in a dialog, must
 * list the TV and let the TV's own token request succeed. The account gets a held plan before
 * launch because connecting needs a paying user.
 */
package com.veltevia.ottandroidbuildvariant.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veltevia.ottandroidbuildvariant.AppDriver;
import com.veltevia.ottandroidbuildvariant.NewProcessRunner;
import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity;
import com.veltevia.waztv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import backend.HeldPlans;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Connect TV from the settings: the TV shows a code, the user types it in the app and allows the TV. */
@RunWith(NewProcessRunner.class)
public class ConnectTvTest {

    /**
     * One input field per code digit, in order. enter() fills them by index, so every code it
     * types must have at least six characters.
     */
    private static final int[] DIGITS = {R.id.etDigit01, R.id.etDigit02, R.id.etDigit03, R.id.etDigit04, R.id.etDigit05, R.id.etDigit06};

    @Test
    public void aWrongCodeIsRefusedAndTheRightOneConnectsTheTv() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            HeldPlans.hold(app.backend, "8801711001808", 1); // connecting a TV is for paying users
            app.launch();
            app.signIn("01711001808");
            app.waitFor(HomeActivity.class);
            // the TV, another device, asks the server for a code and shows it
            JsonObject tv = post(app, "auth/api/v3/oauth2/device/code", "{\"device_name\":\"Living room TV\"}");
            String code = tv.get("user_code").getAsString();
            app.openDrawer();
            app.click(R.id.tvSettings);
            app.waitFor(AppSettingsActivity.class);
            app.click(R.id.btnConnectTV);

            // The wrong code is any six digits other than the issued code: 111111, unless that was
            // issued, in which case 222222.
            enter(app, code.equals("111111") ? "222222" : "111111");
            assertEquals(app.activity.getString(R.string.error_wrong_login_code), ShadowToast.getTextOfLatestToast());

            enter(app, code);
            app.clickInDialog(R.id.btnConfirmAuth);
            assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("Living room TV", app.activity.getString(R.string.home))));
            // Once the app has allowed the TV, the TV's request with its device code must now get
            // a token back.
            assertTrue(post(app, "auth/api/v3/oauth2/device/token", "{\"device_code\":\"" + tv.get("device_code").getAsString() + "\"}").has("token"));
        }
    }

    private static void enter(AppDriver app, String code) throws Exception {
        for (int i = 0; i < DIGITS.length; i++) {
            app.type(DIGITS[i], code.substring(i, i + 1));
        }
        app.click(R.id.btnConnectTv);
    }

    /**
     * Sends JSON with its own OkHttp client straight to the backend's origin, outside the app, and
     * parses the reply body as a JSON object. Try-with-resources closes the response.
     */
    private static JsonObject post(AppDriver app, String path, String json) throws Exception {
        Request request = new Request.Builder().url(app.backend.origin() + path)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
