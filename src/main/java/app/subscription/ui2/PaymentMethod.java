/*
 * Six ways of paying, including the Google Play method that SubscriptionPresenter reports with;
 * all() returns a new array.
 */
package app.subscription.ui2;

public enum PaymentMethod {
    MOBILE_BALANCE,
    BKASH,
    NAGAD,
    STRIPE,
    GOOGLE_PLAY,
    COUPON;

    public static final PaymentMethod[] all() {
        return new PaymentMethod[]{MOBILE_BALANCE, BKASH, NAGAD, STRIPE, GOOGLE_PLAY, COUPON};
    }
}
