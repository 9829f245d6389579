/*
 * Turns each tracked action into a flat String-to-String map and forwards it, under a fixed event
 * name, through dispatchEvent to AdjustTracker.logEvent. Each event name must match a key in
 * EventTokenMap, since a name without a token produces no Adjust event. Optional inputs such as a
 * null UserInfo leave their keys out, while required models are checked with Intrinsics first. Map
 * values themselves may be null, as HashMap accepts null values.
 */
package app.analytics.tracking;

import com.veltevia.ottandroidbuildvariant.analytics.model.ExtraInfo;
import com.veltevia.ottandroidbuildvariant.analytics.model.PaymentInfo;
import com.veltevia.ottandroidbuildvariant.analytics.model.UserInfo;

import app.constants.Defaults;
import app.analytics.content.ContentData;
import app.analytics.content.StateLabelsKt;
import app.session.AppState;

import java.util.HashMap;
import java.util.Map;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class EventTracker {
    public static final EventTracker instance = new EventTracker();

    public final void dispatchEvent(String eventName, Map<String, String> map) {
        // Log text is built but never emitted.
        String message = "dispatchEvent() called with: eventName = [" + eventName + "], bundle = [" + map + "]";
        // Every event passes through here; whether anything is sent depends on AdjustTracker's
        // screen check and token lookup.
        AdjustTracker.instance.logEvent(eventName, map);
    }

    public void trackBuyPremiumNowButton(UserInfo userInfo, String medium) {
        String message = "trackBuyPremiumNowButton() called with: userInfo = [" + userInfo + "], medium = [" + medium + "]";
        Map<String, String> hashMap = new HashMap<>();
        // User fields are added only when a UserInfo is given; b_medium is put regardless,
        // possibly with a null value.
        if (userInfo != null) {
            hashMap.put("cfa_user_id", userInfo.getUserId());
            hashMap.put("user_status", StateLabelsKt.loginStateLabel(userInfo.isLoggedIn()));
        }
        hashMap.put("b_medium", medium);
        dispatchEvent("buy_premium_now_modal", hashMap);
    }

    public void trackContentSelector(ContentData contentData, String selectorName, int position, boolean isPremium, String screenName) {
        Intrinsics.checkNotNullParameter(contentData, "contentData");
        String message = "trackEventContentSelector: contentData = [" + contentData + "]";
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("content_id", contentData.getContentId());
        hashMap.put("content_title", contentData.getTitle());
        hashMap.put("screen_name", screenName);
        hashMap.put("selector_name", selectorName);
        // Numbers and flags are sent as text, e.g. position 3 and isPremium true become "3" and
        // "true".
        hashMap.put("selector_position", String.valueOf(position));
        hashMap.put("is_premium", String.valueOf(isPremium));
        dispatchEvent("content_selector_content_click", hashMap);
    }

    public void trackFirstOpen() {
        // A null map makes AdjustTracker send the event with no callback parameters.
        dispatchEvent("our_first_open", null);
    }

    public void trackLoggedInActiveUser(String id, String dateTime) {
        String message = "trackEventLoggedInActiveUser() called with: id = [" + id + "], dateTime = [" + dateTime + "]";
        Map<String, String> hashMap = new HashMap<>();
        // The id sent comes from the stored preferences via AppState, not from the id argument;
        // dateTime is passed through as given.
        hashMap.put("id", AppState.getPreferences().getUserId());
        hashMap.put("datetime", dateTime);
        dispatchEvent("logged_in_active_user", hashMap);
    }

    public void trackLogin(String loginMethod) {
        String message = "trackEventLogin: loginMethod = [" + loginMethod + "]";
        // An event is sent only when loginMethod is non-null and StringsKt.equals against
        // Defaults.anonymousUserName returns false. Otherwise nothing is dispatched.
        if (loginMethod != null && !StringsKt.equals(loginMethod, Defaults.anonymousUserName, true)) {
            // The true third argument makes the comparison ignore case, so any casing of the
            // anonymous name is skipped.
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("login_method", loginMethod);
            dispatchEvent("login", hashMap);
        }
    }

    public void trackLogout() {
        // An empty map gives the same Adjust event as a null one, because there are no entries to
        // copy as parameters.
        dispatchEvent("logout", new HashMap());
    }

    public void trackOurScreenView(String screenName, String className, UserInfo userInfo, ExtraInfo extraInfo) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        String message = "trackEventOurScreenView() called with: screenName = [" + screenName + "], className = [" + className + "], userInfo = [" + userInfo + "]";
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("screen_name", screenName);
        // Only the screen and class names are sent; userInfo and extraInfo are not read, and
        // AnalyticsManager passes null for both.
        hashMap.put("class_name", className);
        dispatchEvent("our_screen_view", hashMap);
    }

    public void trackPaymentInitiated(UserInfo userInfo, PaymentInfo paymentInfo, String medium) {
        Intrinsics.checkNotNullParameter(paymentInfo, "paymentInfo");
        String message = "trackEventPaymentInitiated() called with: userInfo = [" + userInfo + "], paymentInfo = [" + paymentInfo + "], medium = [" + medium + "]";
        Map<String, String> hashMap = new HashMap<>();
        if (userInfo != null) {
            hashMap.put("cfa_user_id", userInfo.getUserId());
        }
        hashMap.put("package_id", paymentInfo.getPackId());
        hashMap.put("package_title", paymentInfo.getPackTitle());
        hashMap.put("package_keyword", paymentInfo.getPackKeyword());
        hashMap.put("payment_gateway", paymentInfo.getGateway());
        hashMap.put("b_medium", medium);
        dispatchEvent("payment_initiated", hashMap);
    }

    public void trackSelectContent(ContentData contentData) {
        Intrinsics.checkNotNullParameter(contentData, "contentData");
        String message = "trackEventSelectContent: contentData = [" + contentData + "]";
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("content_id", contentData.getContentId());
        hashMap.put("content_title", contentData.getTitle());
        // content_type and content_owner are the fields that differ from trackContentSelector,
        // which instead sends position, the premium flag and the screen.
        hashMap.put("content_type", contentData.getContentType());
        hashMap.put("content_owner", contentData.getOwner());
        dispatchEvent("select_content", hashMap);
    }

    public void trackSubscribe(UserInfo userInfo, PaymentInfo paymentInfo, String medium) {
        Intrinsics.checkNotNullParameter(paymentInfo, "paymentInfo");
        String message = "trackEventSubscribe() called with: userInfo = [" + userInfo + "], paymentInfo = [" + paymentInfo + "], medium = [" + medium + "]";
        Map<String, String> hashMap = new HashMap<>();
        // Unlike trackPaymentInitiated, no user id or package title is added here; the remaining
        // package fields match it.
        hashMap.put("package_id", paymentInfo.getPackId());
        hashMap.put("package_keyword", paymentInfo.getPackKeyword());
        hashMap.put("payment_gateway", paymentInfo.getGateway());
        hashMap.put("b_medium", medium);
        dispatchEvent("subscribe", hashMap);
    }

    public void trackSubscriptionOption(UserInfo userInfo) {
        String message = "trackEventSubscriptionOption() called with: userInfo = [" + userInfo + "]";
        Map<String, String> hashMap = new HashMap<>();
        if (userInfo != null) {
            hashMap.put("cfa_user_id", userInfo.getUserId());
            hashMap.put("user_status", StateLabelsKt.loginStateLabel(userInfo.isLoggedIn()));
        }
        // platform is always the literal "android", whether or not user fields were added.
        hashMap.put("platform", "android");
        dispatchEvent("click_on_subscription", hashMap);
    }
}
