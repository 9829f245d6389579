/*
 * Walks a signed-in user's subscription flow from home's drawer: the upsell dialog, the package
 * list, a plan's payment page with each offered method, and coupon redemption. The helpers chain:
 * packages() reaches the list, payment() picks the plan and a method and continues, and
 * payAtTheGateway() plays the gateway page that Robolectric's web view does not load. front()
 * returns the fragment in the main frame and dialog() the showing dialog's window. texts() fails
 * unless a dialog shows. Each test signs in with its own number.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.veltevia.ottandroidbuildvariant.AppDriver;
import com.veltevia.ottandroidbuildvariant.NewProcessRunner;
import com.veltevia.waztv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.subscription.payment.ConsentFragment;
import app.subscription.payment2.PaymentFragment;
import app.subscription.telco.TelcoPaymentFragment;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The upsell, the package list, each gateway the data offers to its unpaid answer, and the coupon: signed in, from
 * home's drawer. The gateways here take no money, so each ends in the app's own failure answer.
 */
@RunWith(NewProcessRunner.class)
public class SubscriptionTest {

    @Test
    public void theDrawersSubscribeOffersTheUpsellThenThePackages() throws Exception {
        try (AppDriver app = AppDriver.signedInHome("01711001601")) {
            app.openDrawer();
            app.click(R.id.tvSubscribe);
            assertTrue(texts(dialog(app)).contains(app.activity.getString(R.string.buy_now)));
            app.click(dialog(app).findViewById(R.id.ivBackNotNow));
            // Closing the upsell must dismiss it, so dialog() finds nothing showing and returns
            // null.
            assertNull(dialog(app));
            app.openDrawer();
            app.click(R.id.tvSubscribe);
            // The second time the upsell opens, its buy button leads into the package list.
            app.click(dialog(app).findViewById(R.id.btBuyPlan));
            app.waitFor(SubscriptionActivity.class);
            assertTrue(app.shows(app.activity.getString(R.string.select_your_plan)));
        }
    }

    @Test
    public void thePackageListOffersThePlansAndAPlanItsGateways() throws Exception {
        try (AppDriver app = packages("01711001602")) {
            Set<String> texts = app.texts();
            // Both priced plans must be listed. The 49 BDT item is a rental and must be absent,
            // since a rental is offered only together with its content.
            assertTrue(texts + "", texts.contains("99 BDT") && texts.contains("999 BDT"));
            assertFalse("a rental is offered with its content only", texts.contains("49 BDT"));
            app.clickText(app.activity.getString(R.string.button_subscribe));
            assertTrue(front(app) instanceof PaymentFragment);
            assertTrue(app.texts().contains("Monthly Pass"));
            // Each expected method's radio button must be visible. The failure message is the
            // button's resource entry name, so a missing method is named.
            for (int offered : new int[]{R.id.rbGooglePlay, R.id.rbBKash, R.id.rbNagad, R.id.rbMobileBalance}) {
                assertTrue(app.activity.getResources().getResourceEntryName(offered), app.view(offered).isShown());
            }
            assertTrue(app.texts().containsAll(java.util.List.of("Google Play", "bKash", "Nagad", "Mobile balance")));
            // A method the data does not offer for this plan must stay hidden even though its
            // button exists in the layout.
            assertFalse(app.view(R.id.rbStripe).isShown());
        }
    }

    @Test
    public void googlePlayReachesTheBillingClientWhichAnswersUnavailable() throws Exception {
        // Making the billing client's tag loggable at verbose lets ShadowLog capture its
        // unavailable message, which is checked below.
        ShadowLog.setLoggable("BillingClient", Log.VERBOSE);
        try (AppDriver app = payment("01711001603", R.id.rbGooglePlay)) {
            assertTrue(ShadowLog.getLogsForTag("BillingClient").stream()
                    .anyMatch(log -> log.msg.equals("Billing service unavailable on device.")));
            // With billing unavailable, no purchase screen replaces the payment page.
            assertTrue("no purchase flow starts", front(app) instanceof PaymentFragment);
        }
    }

    @Test
    public void bkashEndsUnpaidAtTheGateway() throws Exception {
        try (AppDriver app = payment("01711001604", R.id.rbBKash)) {
            payAtTheGateway(app);
            Set<String> dialog = texts(dialog(app));
            // The expected text is built from the app's own resource; for the second line, the
            // reason code is passed in as the format argument.
            assertTrue(dialog + "", dialog.contains(app.activity.getString(R.string.sorry)));
            assertTrue(dialog + "", dialog.contains(app.activity.getString(
                    R.string.we_are_temporarily_unable_to_process_your_payment__, "payment_not_available")));
        }
    }

    @Test
    public void nagadEndsUnpaidAtTheGateway() throws Exception {
        try (AppDriver app = payment("01711001605", R.id.rbNagad)) {
            payAtTheGateway(app);
            Set<String> dialog = texts(dialog(app));
            assertTrue(dialog + "", dialog.contains(app.activity.getString(R.string.oh_no_your_payment_failed)));
            assertTrue(dialog + "", dialog.contains(app.activity.getString(R.string.we_are_temporarily_unable_to_process_your_payment_)));
        }
    }

    @Test
    public void mobileBalanceChargeIsRefusedByTheOperator() throws Exception {
        try (AppDriver app = payment("01711001606", R.id.rbMobileBalance)) {
            // Mobile balance opens the operator page rather than a web gateway. Its heading has
            // the operator name formatted into the resource string.
            assertTrue(front(app) instanceof TelcoPaymentFragment);
            assertTrue(app.texts().contains(app.activity.getString(R.string.pay_with_your___phone_number, "Grameen Phone (GP)")));
            app.type(R.id.etPhone, "01711001606");
            app.click(R.id.btContinue);
            // The operator refuses the charge, so sending the code fails with a toast and the page
            // stays where it is.
            assertEquals(app.activity.getString(R.string.otp_send_failed), ShadowToast.getTextOfLatestToast());
            assertTrue("no code page for a refused charge", front(app) instanceof TelcoPaymentFragment);
        }
    }

    @Test
    public void aCouponIsRefused() throws Exception {
        try (AppDriver app = packages("01711001607")) {
            // The coupon is redeemed from the package list itself. The backend's refusal appears
            // in the app's payment-failed dialog together with the server's message.
            app.type(R.id.etCouponCode, "WAZ-2024-FREE");
            app.click(R.id.btRedeemCode);
            Set<String> dialog = texts(dialog(app));
            assertTrue(dialog + "", dialog.contains(app.activity.getString(R.string.oh_no_your_payment_failed)));
            assertTrue(dialog + "", dialog.contains("This coupon code is not valid"));
        }
    }

    /** From home through the drawer's Subscribe and the upsell's "Buy now" to the package list. */
    private static AppDriver packages(String number) throws Exception {
        AppDriver app = AppDriver.signedInHome(number);
        app.openDrawer();
        app.click(R.id.tvSubscribe);
        // Subscribe opens the upsell dialog, and its buy button is what leads on to the package
        // list.
        app.click(dialog(app).findViewById(R.id.btBuyPlan));
        app.waitFor(SubscriptionActivity.class);
        return app;
    }

    /** The Monthly Pass with this payment method chosen and confirmed. */
    private static AppDriver payment(String number, int method) throws Exception {
        AppDriver app = packages(number);
        app.clickText(app.activity.getString(R.string.button_subscribe));
        assertTrue("offered", app.view(method).isShown());
        app.view(method).performClick(); // a radio button: it checks itself, no click listener
        // settle() runs between checking the method and pressing Continue, so work queued by the
        // check has run before Continue reads the choice.
        AppDriver.settle();
        app.click(R.id.btContinue);
        return app;
    }

    /**
     * The gateway's page in the app's web view, as a device's web view shows it: Robolectric's loads nothing, so its
     * page is fetched here and the page's redirect is handed to the app's WebViewClient.
     */
    private static void payAtTheGateway(AppDriver app) throws Exception {
        assertTrue(front(app) instanceof ConsentFragment);
        WebView web = ((ConsentFragment) front(app)).webView;
        // Fetches, with a separate OkHttp client, the last URL the app told its web view to load.
        String page = new OkHttpClient().newCall(new Request.Builder().url(shadowOf(web).getLastLoadedUrl()).build())
                .execute().body().string();
        // The page sends the browser on with a refresh URL. The pattern takes everything after
        // url= up to the next quote: for example, content="0;url=/back?a=1&amp;b=2" yields
        // /back?a=1&amp;b=2, which becomes /back?a=1&b=2 once the entity is unescaped.
        Matcher refresh = Pattern.compile("url=([^\"]+)\"").matcher(page);
        assertTrue(page, refresh.find());
        String target = refresh.group(1).replace("&amp;", "&");
        // The app's WebViewClient must claim the URL by returning true. That is the path on which
        // the app handles the gateway's return itself and shows its answer.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, target));
        AppDriver.settle();
    }

    private static Fragment front(AppDriver app) {
        // The fragment in R.id.frame is the current payment step. The cast assumes the activity in
        // front is a FragmentActivity.
        return ((FragmentActivity) app.activity).getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /** The window of the dialog the screen in front shows, or null. */
    private static View dialog(AppDriver app) {
        View window = null;
        // Fragments that are not dialogs, or whose dialog is not created or not showing, are
        // skipped. If several dialogs show, the last one in the manager's list wins.
        for (Fragment f : ((FragmentActivity) app.activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                window = ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        return window;
    }

    private static Set<String> texts(View window) {
        // Fails with a clear message instead of a NullPointerException when no dialog is showing.
        assertNotNull("a dialog shows", window);
        Set<String> out = new LinkedHashSet<>();
        AppDriver.collectTexts(window, out);
        return out;
    }
}
