/*
 * Routes the app's analytics calls from one shared instance to the underlying trackers, keeping no
 * state of its own. Each method forwards its arguments to AnalyticsTracker.INSTANCE. The
 * buy-premium, content-selector, first-open, active-user, login, logout, screen-view, payment,
 * select-content, subscribe and subscription-option calls then pass the same values to
 * EventTracker.instance, which reaches Adjust. Activity screens also go to PlayerAnalytics.
 * Required arguments are checked with Intrinsics before any tracker is called.
 */
package app.analytics;

import android.app.Activity;

import app.analytics.content.AnalyticsTracker;
import app.analytics.content.ContentData;
import app.analytics.player.PlayerAnalytics;
import app.analytics.tracking.EventTracker;

import com.veltevia.ottandroidbuildvariant.analytics.model.ExtraInfo;
import com.veltevia.ottandroidbuildvariant.analytics.model.PageInfo;
import com.veltevia.ottandroidbuildvariant.analytics.model.PaymentInfo;
import com.veltevia.ottandroidbuildvariant.analytics.model.UserInfo;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsManager {
    public static final AnalyticsManager instance = new AnalyticsManager();

    /**
     * Calls run in order: AnalyticsTracker.trackScreen with the Activity, then trackOurScreenView
     * below, which itself reports to both AnalyticsTracker and EventTracker, then
     * PlayerAnalytics.logScreen. A null activity, screenName or className throws before any of
     * them runs.
     */
    public void trackActivityScreen(Activity activity, String screenName, String className, UserInfo userInfo, ExtraInfo extraInfo) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(className, "className");
        AnalyticsTracker.INSTANCE.trackScreen(activity, screenName, className, userInfo, extraInfo);
        trackOurScreenView(screenName, className, userInfo, extraInfo);
        PlayerAnalytics.INSTANCE.logScreen(screenName);
    }

    public void trackBuyPremiumNow(UserInfo userInfo, String medium) {
        AnalyticsTracker.INSTANCE.trackBuyPremiumNowButton(userInfo, medium);
        EventTracker.instance.trackBuyPremiumNowButton(userInfo, medium);
    }

    /**
     * Forwards only to AnalyticsTracker.trackBeginPurchase, with the arguments in the same order;
     * no Adjust event is produced.
     */
    public void trackPageInfo(PageInfo pageInfo, UserInfo userInfo, boolean flag, String value, String secondValue) {
        Intrinsics.checkNotNullParameter(pageInfo, "pageInfo");
        AnalyticsTracker.INSTANCE.trackBeginPurchase(pageInfo, userInfo, flag, value, secondValue);
    }

    /**
     * Reaches only AnalyticsTracker.trackSearchSelectContent, with keyword passed through
     * unchanged.
     */
    public void trackContent(ContentData contentData, String keyword) {
        Intrinsics.checkNotNullParameter(contentData, "contentData");
        AnalyticsTracker.INSTANCE.trackSearchSelectContent(contentData, keyword);
    }

    /**
     * Both trackers receive identical arguments in the same order.
     */
    public void trackContentSelector(ContentData contentData, String selectorName, int position, boolean isPremium, String screenName) {
        Intrinsics.checkNotNullParameter(contentData, "contentData");
        AnalyticsTracker.INSTANCE.trackContentSelector(contentData, selectorName, position, isPremium, screenName);
        EventTracker.instance.trackContentSelector(contentData, selectorName, position, isPremium, screenName);
    }

    /**
     * Forwards only to AnalyticsTracker.trackDownloadSelect; userInfo, contentData and extraInfo
     * are passed on unchecked.
     */
    public void trackContentView(PageInfo pageInfo, UserInfo userInfo, ContentData contentData, ExtraInfo extraInfo) {
        Intrinsics.checkNotNullParameter(pageInfo, "pageInfo");
        AnalyticsTracker.INSTANCE.trackDownloadSelect(pageInfo, userInfo, contentData, extraInfo);
    }

    public void trackFirstOpen() {
        AnalyticsTracker.INSTANCE.trackOurFirstOpen();
        EventTracker.instance.trackFirstOpen();
    }

    /**
     * Both trackers get id and dateTime, though EventTracker sends the stored user id instead of
     * this id.
     */
    public void trackLoggedInActiveUser(String id, String dateTime) {
        AnalyticsTracker.INSTANCE.trackLoggedInActiveUser(id, dateTime);
        EventTracker.instance.trackLoggedInActiveUser(id, dateTime);
    }

    public void trackLogin(String loginMethod) {
        AnalyticsTracker.INSTANCE.trackLogin(loginMethod);
        EventTracker.instance.trackLogin(loginMethod);
    }

    public void trackLogout() {
        AnalyticsTracker.INSTANCE.trackLogout();
        EventTracker.instance.trackLogout();
    }

    /**
     * AnalyticsTracker gets userInfo and extraInfo, while EventTracker is given null for both, so
     * the Adjust event carries only the screen and class names. Also called from
     * trackActivityScreen.
     */
    public void trackOurScreenView(String screenName, String className, UserInfo userInfo, ExtraInfo extraInfo) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        AnalyticsTracker.INSTANCE.trackOurScreenView(screenName, className, userInfo, extraInfo);
        EventTracker.instance.trackOurScreenView(screenName, className, (UserInfo) null, (ExtraInfo) null);
    }

    /**
     * Forwards only to AnalyticsTracker.trackDownloadQuality, with value placed between
     * contentData and extraInfo.
     */
    public void trackPageContent(PageInfo pageInfo, UserInfo userInfo, ContentData contentData, String value, ExtraInfo extraInfo) {
        Intrinsics.checkNotNullParameter(pageInfo, "pageInfo");
        AnalyticsTracker.INSTANCE.trackDownloadQuality(pageInfo, userInfo, contentData, value, extraInfo);
    }

    /**
     * Forwards only to AnalyticsTracker.trackDownloadStart; the three strings keep their order
     * between contentData and extraInfo.
     */
    public void trackPageContentEvent(PageInfo pageInfo, UserInfo userInfo, ContentData contentData, String value, String secondValue, String thirdValue, ExtraInfo extraInfo) {
        Intrinsics.checkNotNullParameter(pageInfo, "pageInfo");
        AnalyticsTracker.INSTANCE.trackDownloadStart(pageInfo, userInfo, contentData, value, secondValue, thirdValue, extraInfo);
    }

    /**
     * Forwards only to AnalyticsTracker.trackOurScreenClick, with the arguments in the same order.
     */
    public void trackPageScreen(PageInfo pageInfo, UserInfo userInfo, String value, ExtraInfo extraInfo, String secondValue) {
        Intrinsics.checkNotNullParameter(pageInfo, "pageInfo");
        AnalyticsTracker.INSTANCE.trackOurScreenClick(pageInfo, userInfo, value, extraInfo, secondValue);
    }

    /**
     * Forwards only to AnalyticsTracker.trackInitiateConnectTv.
     */
    public void trackPageVisit(PageInfo pageInfo, UserInfo userInfo, boolean flag, ExtraInfo extraInfo) {
        Intrinsics.checkNotNullParameter(pageInfo, "pageInfo");
        AnalyticsTracker.INSTANCE.trackInitiateConnectTv(pageInfo, userInfo, flag, extraInfo);
    }

    /**
     * paymentInfo must be non-null because EventTracker reads its package and gateway fields;
     * userInfo and medium may be null.
     */
    public void trackPaymentInitiated(UserInfo userInfo, PaymentInfo paymentInfo, String medium) {
        Intrinsics.checkNotNullParameter(paymentInfo, "paymentInfo");
        AnalyticsTracker.INSTANCE.trackPaymentInitiated(userInfo, paymentInfo, medium);
        EventTracker.instance.trackPaymentInitiated(userInfo, paymentInfo, medium);
    }

    public void trackSelectContent(ContentData contentData) {
        Intrinsics.checkNotNullParameter(contentData, "contentData");
        AnalyticsTracker.INSTANCE.trackSelectContent(contentData);
        EventTracker.instance.trackSelectContent(contentData);
    }

    /**
     * Same forwarding pattern as trackPaymentInitiated, but under the subscribe event.
     */
    public void trackSubscribe(UserInfo userInfo, PaymentInfo paymentInfo, String medium) {
        Intrinsics.checkNotNullParameter(paymentInfo, "paymentInfo");
        AnalyticsTracker.INSTANCE.trackSubscribe(userInfo, paymentInfo, medium);
        EventTracker.instance.trackSubscribe(userInfo, paymentInfo, medium);
    }

    public void trackSubscriptionOption(UserInfo userInfo) {
        AnalyticsTracker.INSTANCE.trackSubscriptionOption(userInfo);
        EventTracker.instance.trackSubscriptionOption(userInfo);
    }
}
