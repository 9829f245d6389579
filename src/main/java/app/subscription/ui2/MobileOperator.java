/*
 * Ten mobile operator constants; all() builds a new array of them in declaration order on each
 * call.
 */
package app.subscription.ui2;

public enum MobileOperator {
    GP,
    ROBI,
    AIRTEL,
    TELETALK,
    BANGLALINK,
    ZAIN,
    MOBILY,
    STC,
    DIGI,
    DHIRAAGU;

    public static final MobileOperator[] all() {
        return new MobileOperator[]{GP, ROBI, AIRTEL, TELETALK, BANGLALINK, ZAIN, MOBILY, STC, DIGI, DHIRAAGU};
    }
}
