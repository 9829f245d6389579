/*
 * Holds app-wide feature switches in static fields and answers queries about them. setFeatures
 * stores the Features object and copies the enabled value of each AccessFlags entry it finds into
 * a matching boolean. getFeature maps a FeatureType to the AccessFlags entry inside the stored
 * Features. isFeatureEnabled combines that entry's premium value with the subscription switch and
 * the ad-free state. Until setFeatures has run, getFeature returns null for every type,
 * isFeatureEnabled returns false, and each boolean keeps its initializer: download starts true and
 * the rest start false.
 */
package app.abtesting;

import app.config.model.AccessFlags;
import app.config.model.Features;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureFlags {

    public static final FeatureFlags INSTANCE = new FeatureFlags();
    /**
     * The last object passed to setFeatures; it is null until then, and getFeature treats null as
     * no entry for any type.
     */
    public static Features features;
    /**
     * This is the only switch that starts true, and no code in this class writes it after
     * initialization.
     */
    public static boolean download = true;
    public static boolean subscriptionFlow;
    public static boolean dataSaver;
    public static boolean playerSetting;
    public static boolean pip;
    public static boolean autoPlay;
    public static boolean playerPrevThumb;
    public static boolean bannerAds;
    public static boolean search;
    public static boolean langSwitch;
    public static boolean videoAds;
    public static boolean chromeCast;

    /**
     * A switch is updated only when its entry is present. An absent entry leaves the value from
     * the previous call or the initializer, so a later call with fewer entries does not reset
     * switches. A present entry whose enabled value is null or false sets the switch false,
     * because areEqual compares against Boolean.TRUE. Example: search is true from an earlier call
     * and the new Features has getSearch() null, so search stays true.
     */
    public static final void setFeatures(
            Features features) {
        Intrinsics
                .checkNotNullParameter(features,
                        "features");
        FeatureFlags.features = features;
        AccessFlags subscription = features.getSubscription();
        if (subscription !=
                null) {
            // subscriptionFlow is the first condition isFeatureEnabled checks, so while it is
            // false, every feature reports not enabled there.
            FeatureFlags.subscriptionFlow = Intrinsics.areEqual(subscription.getEnabled(),
                    Boolean.TRUE);
        }
        AccessFlags downloads = features.getDownloads();
        if (downloads !=
                null) {
            // the result is not applied, so downloads keep their default
            Intrinsics.areEqual(downloads.getEnabled(), Boolean.TRUE);
        }
        AccessFlags accessFlags = features.getSearch();
        if (accessFlags != null) {
            search = Intrinsics.areEqual(accessFlags.getEnabled(), Boolean.TRUE);
        }
        AccessFlags langSwitch = features.getLanguageSwitcher();
        if (langSwitch != null) {
            FeatureFlags.langSwitch = Intrinsics.areEqual(langSwitch.getEnabled(), Boolean.TRUE);
        }
        AccessFlags removeAds = features.getRemoveAds();
        // bannerAds takes the enabled value of the remove-ads entry and is written only when that
        // value is non-null. The null check on this line is what keeps the direct unboxing on the
        // next line from throwing.
        if ((removeAds != null ? removeAds.getEnabled() : null) != null) {
            bannerAds = features.getRemoveAds().getEnabled();
        }
        AccessFlags autoPlay = features.getAutoplayContent();
        if (autoPlay != null) {
            FeatureFlags.autoPlay = Intrinsics.areEqual(autoPlay.getEnabled(), Boolean.TRUE);
        }

        AccessFlags playerSettings = features.getPlayerSettings();
        if (playerSettings != null) {
            FeatureFlags.playerSetting = Intrinsics.areEqual(playerSettings.getEnabled(), Boolean.TRUE);
        }

        AccessFlags pictureInPicture = features.getPictureInPicture();
        if (pictureInPicture != null) {
            pip = Intrinsics.areEqual(pictureInPicture.getEnabled(), Boolean.TRUE);
        }

        AccessFlags playerPrevThumb = features.getPlayerPreviewThumbnail();
        // As with the remove-ads entry, an entry whose enabled value is null leaves
        // playerPrevThumb unchanged instead of setting it false.
        if ((playerPrevThumb != null ? playerPrevThumb.getEnabled() : null) != null) {
            FeatureFlags.playerPrevThumb = Intrinsics.areEqual(features.getPlayerPreviewThumbnail().getEnabled(), Boolean.TRUE);
        }
        AccessFlags dataSaver = features.getDataSaver();
        if (dataSaver != null) {
            FeatureFlags.dataSaver = Intrinsics.areEqual(dataSaver.getEnabled(), Boolean.TRUE);
        }

        AccessFlags videoAds = features.getVideoAds();
        if (videoAds != null) {
            FeatureFlags.videoAds = Intrinsics.areEqual(videoAds.getEnabled(), Boolean.TRUE);
        }

        AccessFlags chromecast = features.getChromecast();
        if (chromecast != null) {
            FeatureFlags.chromeCast = Intrinsics.areEqual(chromecast.getEnabled(), Boolean.TRUE);
        }
    }

    /**
     * Returns true only when all three conditions hold: the subscription switch is on, the entry
     * for featureType is present with premium exactly Boolean.TRUE, and CommonUtils.isAdFree() is
     * false. The ad-free check runs only after the first two pass. Example: subscriptionFlow true,
     * PIP premium TRUE and not ad-free give true; the same with premium null gives false.
     */
    public static final boolean isFeatureEnabled(FeatureType
                                                  featureType) {
        Intrinsics
                .checkNotNullParameter(featureType,
                        "featureType");
        AccessFlags accessFlags = getFeature(featureType);
        boolean bool = subscriptionFlow && (accessFlags == null ? false : Intrinsics.areEqual(accessFlags.getPremium(),
                Boolean.TRUE)) &&
                !CommonUtils.isAdFree();
        return bool;
    }

    /**
     * Returns the AccessFlags entry of the stored Features for the type, or null when setFeatures
     * has not run or the entry is absent. LOGIN_FLOW maps to getLogin, which setFeatures never
     * copies into a boolean. BANNER_ADS maps to the remove-ads entry, the same one that feeds
     * bannerAds.
     */
    public static final AccessFlags getFeature(FeatureType
                                                featureType) {
        Intrinsics
                .checkNotNullParameter(featureType,
                        "featureType");
        Features features =
                FeatureFlags.features;
        if (features == null) {
            return null;
        }
        switch (featureType) {
            case DATA_SAVER:
                features = FeatureFlags.features;
                if (features == null) {
                    return null;
                }
                return features.getDataSaver();
            case AUTO_PLAY:
                features = FeatureFlags.features;
                if (features == null) {
                    return null;
                }
                return features.getAutoplayContent();
            case PIP:
                features = FeatureFlags.features;
                if (features == null) {
                    return null;
                }
                return features.getPictureInPicture();
            case PLAYER_SETTING:
                features = FeatureFlags.features;
                if (features == null) {
                    return null;
                }
                return features.getPlayerSettings();
            case PLAYER_PREV_THUMB:
                features = FeatureFlags.features;
                if (features == null) {
                    return null;
                }
                return features.getPlayerPreviewThumbnail();
            case SUBSCRIPTION_FLOW:
                features = FeatureFlags.features;
                if (features == null) {
                    return null;
                }
                return features.getSubscription();
            case LOGIN_FLOW:
                features = FeatureFlags.features;
                if (features == null) {
                    return null;
                }
                return features.getLogin();
            case DOWNLOAD:
                features = FeatureFlags.features;
                if (features == null) {
                    return null;
                }
                return features.getDownloads();
            case BANNER_ADS:
                features = FeatureFlags.features;
                if (features == null) {
                    return null;
                }
                return features.getRemoveAds();
            case SEARCH:
                features = FeatureFlags.features;
                if (features == null) {
                    return null;
                }
                return features.getSearch();
            case LANG_SWITCH:
                features = FeatureFlags.features;
                if (features == null) {
                    return null;
                }
                return features.getLanguageSwitcher();
            case VIDEO_ADS:
                features = FeatureFlags.features;
                if (features == null) {
                    return null;
                }
                return features.getVideoAds();
            case CHROM_CAST:
                features = FeatureFlags.features;
                if (features == null) {
                    return null;
                }
                return features.getChromecast();
            // Every constant of FeatureType has a case above, so this branch is reached only if a
            // constant is added without a matching case.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Each constant selects one entry of Features in getFeature; the order of declaration has no
     * effect, because cases match by name.
     */
    public enum FeatureType {
        SUBSCRIPTION_FLOW,
        LOGIN_FLOW,
        DATA_SAVER,
        PLAYER_SETTING,
        PIP,
        AUTO_PLAY,
        PLAYER_PREV_THUMB,
        DOWNLOAD,
        BANNER_ADS,
        SEARCH,
        LANG_SWITCH,
        VIDEO_ADS,
        CHROM_CAST
    }

}
