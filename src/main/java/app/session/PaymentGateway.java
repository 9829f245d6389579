/*
 * Payment gateways the app can name, starting with a DEFAULT_GATEWAY entry.
 */
package app.session;

public enum PaymentGateway {

    DEFAULT_GATEWAY,
    BKASH,
    NAGAD,
    STRIPE,
    GOOGLE_PLAY,
    COUPON,
    GP,
    ROBI,
    AIRTEL,
    TELETALK,
    BANGLALINK,
    ZAIN,
    MOBILY,
    STC,
    DIGI,
    DHIRAAGU

}
