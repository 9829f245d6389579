/*
 * Tracks ad pacing in static counters that the whole process shares. A pre-roll skip counter is
 * compared against a threshold to decide whether a pre-roll may play. A video ad counter numbers
 * successive ad unit IDs. Callers increment and reset the skip counter themselves, and
 * shouldShowPreRollAd never resets it. Video ads are also gated by a feature flag.
 */
package app.ads.model;

import app.abtesting.FeatureFlags;

import kotlin.jvm.internal.Intrinsics;

public final class AdsManager {
    public static final AdsManager INSTANCE = new AdsManager();
    public static String adUnitPrefix = "/YOUR_NETWORK_CODE/ExampleTV-APP-HP-";
    public static int preRollSkipCounter = 0;
    public static int preRollThreshold = 0;
    public static int videoAdCounter = 0;

    public final void resetVideoAdCounter() {
        videoAdCounter = 0;
    }

    public final void setVideoAdCounter(int counter) {
        videoAdCounter = counter;
    }

    public final void resetPreRollSkipCounter() {
        preRollSkipCounter = 0;
    }

    public final void setPreRollThreshold(int threshold) {
        preRollThreshold = threshold;
    }

    public final void incrementPreRollSkipCounter() {
        Intrinsics.stringPlus("increasePRAdSkipCounter: ", preRollSkipCounter + 1);
        preRollSkipCounter++;
    }

    public final boolean shouldShowPreRollAd() {
        Intrinsics.stringPlus("shouldShowPreRollAd: PR_AD_COUNTER_SKIP: ", preRollSkipCounter);
        Intrinsics.stringPlus("shouldShowPreRollAd: PR_AD_COUNTER_TS: ", preRollThreshold);
        // A threshold of zero or below turns pacing off, so the pre-roll is allowed whatever the
        // skip counter holds.
        if (preRollThreshold <= 0) {
            return true;
        }
        // Example: with a threshold of 3, this returns true only after three increments since the
        // last reset.
        return preRollSkipCounter >= preRollThreshold;
    }

    public final boolean canShowVideoAd(String adsTag) {
        Intrinsics.stringPlus("canShowVideoAd() called with: adsTag = ", adsTag);
        Intrinsics.stringPlus("canShowVideoAd: isVideoAdsEnabled: ", FeatureFlags.videoAds);
        // Both the flag and a non-null tag are required, and the tag's content is never inspected.
        if (!FeatureFlags.videoAds) {
            return false;
        }
        if (adsTag == null) {
            return false;
        }
        return true;
    }

    /**
     * The shared counter is incremented before the ID is built, so the first call after a reset
     * yields the prefix plus "1".
     */
    public final String nextAdUnitId() {
        int adCounter = videoAdCounter + 1;
        videoAdCounter = adCounter;
        // Counts above 9 are capped at suffix "9": the tenth and later calls reuse that ID while
        // the counter keeps growing.
        if (adCounter > 9) {
            return Intrinsics.stringPlus(adUnitPrefix, "9");
        }
        StringBuilder append = new StringBuilder()
                .append(adUnitPrefix)
                .append(adCounter);
        return append.toString();
    }
}
