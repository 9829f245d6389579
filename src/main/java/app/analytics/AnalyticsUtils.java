/*
 * Builds the configuration and per-playback option objects that the player's media analytics
 * library consumes, plus helpers that keep campaign and daily-activity state in stored
 * preferences. Every options builder starts from createBaseOptions, which fills user,
 * subscription, platform and campaign fields. It then layers live or on-demand content fields on
 * top, and episode data is written last so that it replaces show-level values. The campaign
 * windows and the daily check each compare a stored date with today's date, both parsed with the
 * same DateFormatUtils format, and then either copy or reset stored values. The user identifier is
 * the session id when logged in, otherwise the device id.
 */
package app.analytics;

import com.veltevia.mirevio.view.model.Hls;
import com.veltevia.mirevio.view.model.Urls;
import com.veltevia.mirevio.view.model.VideoDetailsResponse;
import com.veltevia.ottandroidbuildvariant.MainApplication;
import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity;
import com.veltevia.ottandroidbuildvariant.livevideo.model.ChannelDetail;
import com.veltevia.ottandroidbuildvariant.splash.model.YouboraConfig;
import com.veltevia.ottandroidbuildvariant.subscription.model.subscription_response.Subscription;
import com.veltevia.ottandroidbuildvariant.videodetails.model.Content;
import com.veltevia.ottandroidbuildvariant.videodetails.model.SelectedEpisode;
import com.mirevio.bongoplayerlib.media_analytics.AnalyticsProvider;
import com.mirevio.bongoplayerlib.media_analytics.BPlayerMediaAnalyticsConfig;
import com.mirevio.bongoplayerlib.media_analytics.BPlayerMediaAnalyticsConfigImpl;
import com.mirevio.bongoplayerlib.media_analytics.BPlayerMediaAnalyticsOptions;

import app.abtesting.CommonUtils;
import app.abtesting.DateFormatUtils;
import app.abtesting.NetworkUtils;
import app.analytics.content.AnalyticsTracker;
import app.session.AppState;
import app.session.prefs.PreferencesStore;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AnalyticsUtils {
    /**
     * The checks run in sequence and each later match overwrites the earlier value, so the phone
     * check has the final say. A device that is both large-screen and a phone reports "waz-tv",
     * and a device matching none of the checks keeps that default too.
     */
    public static String getPlatformName() {
        String platform = "waz-tv";

        if (CommonUtils.isLargeScreen()) {
            platform = "mirevio";
        }
        if (CommonUtils.isAirtelTvPlus()) {
            platform = "airtel-tv-plus";
        }
        if (CommonUtils.isEmulator()) {
            platform = "robi-tv-plus";
        }

        if (CommonUtils.isPhoneDevice()) {
            platform = "waz-tv";
        }
        return platform;
    }

    /**
     * Returns null, meaning no analytics setup, when CommonUtils gives no config, its status flag
     * is false, or it carries no account id. Only a config that passes all three checks yields an
     * object, built from the provider constant, the config's account id, the identifier from
     * getAccountId and the given live flag.
     */
    public static BPlayerMediaAnalyticsConfig getAnalyticsConfig(boolean isLive) {
        YouboraConfig youboraConfig = CommonUtils.getYouboraConfig();
        String TAG = "getBplayerAnalyticsConfig: " + youboraConfig;
        if (youboraConfig == null) {
            return null;
        } else if (!youboraConfig.getStatus()) {
            return null;
        } else if (youboraConfig.getAccountId() == null) {
            return null;
        }
        String userId = getAccountId();
        return new BPlayerMediaAnalyticsConfigImpl(
                AnalyticsProvider.YOUBORA,
                youboraConfig.getAccountId(),
                userId,
                isLive,
                true
        );
    }

    /**
     * The live flag is set even when channel is null; in that case only the base fields and that
     * flag are filled. Otherwise the trimmed channel title goes into both title and filename, and
     * the channel id is written as both content id and id, with fixed strings for playback type,
     * parental rating and audio.
     */
    public static BPlayerMediaAnalyticsOptions buildLiveOptions(ChannelDetail channel) {
        BPlayerMediaAnalyticsOptions analyticsOptions = createBaseOptions();
        // Set data according to live
        analyticsOptions.setLive(true);
        if (channel != null) {
            String channelName = channel.getDefaultTitle();
            if (channelName != null) channelName = channelName.trim();
            analyticsOptions.setTitle(channelName);
            analyticsOptions.setFilename(channelName);
            analyticsOptions.setContent_id(channel.getBongoId());

            analyticsOptions.setId(channel.getBongoId());
            analyticsOptions.setPlaybackType("live");
            analyticsOptions.setParental("all");
            analyticsOptions.setAudioType("Stereo");
            analyticsOptions.setAudioChannels("2");
            analyticsOptions.setIsPrime(String.valueOf(channel.isPremium()));
        }

        return analyticsOptions;
    }

    /**
     * Show-level fields are written only when content is non-null, so a null content returns just
     * the base options. String fields are trimmed only after a null check, and absent parts such
     * as category, owner, language and program are skipped rather than cleared. When fromSearch is
     * true, the watch time field carries the "click_from_search" marker.
     */
    public static BPlayerMediaAnalyticsOptions buildVodOptions(Content content, SelectedEpisode episode, boolean fromSearch) {
        BPlayerMediaAnalyticsOptions analyticsOptions = createBaseOptions();

        if (content != null) {
            String showName = content.getDefaultTitle();
            if (showName != null) showName = showName.trim();
            analyticsOptions.setTitle(showName);
            analyticsOptions.setFilename(showName);
            if (content.getTvShow() != null) analyticsOptions.setTvShow(content.getTvShow().trim());
            analyticsOptions.setContent_id(content.getBongoId());
            if (content.getCategory() != null) analyticsOptions.setType(content.getCategory().getSlug());
            if (content.getContentOwner() != null) {
                String owner = content.getContentOwner().getName();
                if (owner != null) {
                    analyticsOptions.setOwner(owner.trim());
                    analyticsOptions.setImdbId(owner.trim());
                }
            }
            analyticsOptions.setId(content.getBongoId());
            if (content.getLanguage() != null) analyticsOptions.setLanguage(content.getLanguage().trim());
            analyticsOptions.setPlaybackType("vod");
            analyticsOptions.setParental("all");
            analyticsOptions.setRating(content.getRating());
            analyticsOptions.setAudioType("Stereo");
            analyticsOptions.setAudioChannels("2");
            if (content.getProgram() != null) analyticsOptions.setProgram(content.getProgram().trim());
            // The original flag is nullable here; when it is null, the field stays unset instead
            // of becoming the text "null".
            if (content.isOriginal() != null) {
                analyticsOptions.setIsOriginal(String.valueOf(content.isOriginal()));
            }
            analyticsOptions.setContentResource(content.getVideoUrl());
            analyticsOptions.setIsPrime(String.valueOf(content.isPremium()));
            if (fromSearch) {
                analyticsOptions.setWatchTime("click_from_search");
            }
        }

        // Episode values override the show values
        if (content != null && episode != null) {
            // Title, filename, rating and content resource are replaced with the episode's values,
            // while the season comes from content and both ids are rewritten with the same show
            // id. For example, a show titled " Drama " with an episode titled "Pilot" ends with
            // title and filename "Pilot". A null episode original flag keeps the value copied from
            // the show.
            String episodeTitle = episode.getDefaultTitle();
            if (episodeTitle != null) episodeTitle = episodeTitle.trim();
            analyticsOptions.setTitle(episodeTitle);
            analyticsOptions.setFilename(episodeTitle);
            if (content.getSeason() != null) analyticsOptions.setSeason(content.getSeason().trim());
            analyticsOptions.setEpisodeTitle(String.valueOf(episode.getSequence()));
            analyticsOptions.setContent_id(content.getBongoId());
            analyticsOptions.setId(content.getBongoId());
            analyticsOptions.setRating(episode.getRating());
            if (episode.isOriginal() != null) {
                analyticsOptions.setIsOriginal(String.valueOf(episode.isOriginal()));
            }
            analyticsOptions.setContentResource(episode.getVideoUrl());
        }

        return analyticsOptions;
    }

    /**
     * Has the same shape as buildVodOptions but reads a VideoDetailsResponse. Ids come from
     * getSystemId, the rating comes from the user data only when that exists, and the program
     * field takes the program's title. The content resource is picked from the source URLs through
     * getContentUrl. Owner name and language are stored untrimmed here.
     */
    public static BPlayerMediaAnalyticsOptions buildVodOptionsFromResponse(VideoDetailsResponse response, SelectedEpisode episode, boolean fromSearch) {
        BPlayerMediaAnalyticsOptions analyticsOptions = createBaseOptions();

        if (response != null) {
            String showName = response.getDefaultTitle();
            if (showName != null) showName = showName.trim();
            analyticsOptions.setTitle(showName);
            analyticsOptions.setFilename(showName);
            if (response.getTvShow() != null) analyticsOptions.setTvShow(response.getTvShow().trim());
            analyticsOptions.setContent_id(response.getSystemId());
            if (response.getCategory() != null) analyticsOptions.setType(response.getCategory().getSlug());
            if (response.getContentOwner() != null) {
                com.veltevia.mirevio.view.model.ContentOwner owner = response.getContentOwner();
                if (owner != null) {
                    analyticsOptions.setOwner(owner.getName());
                    analyticsOptions.setImdbId(owner.getName());
                }
            }
            analyticsOptions.setId(response.getSystemId());
            if (response.getLanguage() != null) analyticsOptions.setLanguage(response.getLanguage());
            analyticsOptions.setPlaybackType("vod");
            analyticsOptions.setParental("all");
            if (response.getUserData() != null) {
                analyticsOptions.setRating(String.valueOf(response.getUserData().getUserRating()));
            }
            analyticsOptions.setAudioType("Stereo");
            analyticsOptions.setAudioChannels("2");
            if (response.getProgram() != null) analyticsOptions.setProgram(response.getProgram().getTitle());
            analyticsOptions.setIsOriginal(String.valueOf(response.isOriginal()));
            // When sources are missing, the content resource stays unset. When sources exist but
            // no URL qualifies, getContentUrl returns null and null is written.
            if (response.getSources() != null) {
                Urls urls = response.getSources().getUrls();
                analyticsOptions.setContentResource(getContentUrl(urls));
            }

            analyticsOptions.setIsPrime(String.valueOf(response.isPremium()));
            if (fromSearch) {
                analyticsOptions.setWatchTime("click_from_search");
            }
        }

        // Episode values override the show values
        if (response != null && episode != null) {
            String episodeTitle = episode.getDefaultTitle();
            if (episodeTitle != null) episodeTitle = episodeTitle.trim();
            analyticsOptions.setTitle(episodeTitle);
            analyticsOptions.setFilename(episodeTitle);
            if (response.getSeason() != null) analyticsOptions.setSeason(String.valueOf(response.getSeason()));
            analyticsOptions.setEpisodeTitle(String.valueOf(episode.getSequence()));
            analyticsOptions.setContent_id(response.getSystemId());
            analyticsOptions.setId(response.getSystemId());
            analyticsOptions.setRating(episode.getRating());
            if (episode.isOriginal() != null) {
                analyticsOptions.setIsOriginal(String.valueOf(episode.isOriginal()));
            }
            analyticsOptions.setContentResource(episode.getVideoUrl());
        }

        return analyticsOptions;
    }

    /**
     * Each format is checked only for null, so an empty string would still be returned. Example:
     * if the HLS object exists but its URL is null and MP4 is null, the MPD URL is returned; if
     * all three are null, the result is null.
     */
    public static String getContentUrl(Urls urls) {
        String TAG = "getContentUrl() called with: urls = [" + urls + "]";
        if (urls == null) return null;
        // Prefer HLS, then MP4, then MPD
        Hls hls = urls.getHls();
        if (hls != null && hls.getUrl() != null) {
            return hls.getUrl();
        } else if (urls.getMp4() != null) {
            return urls.getMp4();
        } else if (urls.getMpd() != null) {
            return urls.getMpd();
        }
        return null; // No valid URL found
    }

    /**
     * The msisdn, subscription and cost fields are set only for a logged-in user. Version,
     * platform and campaign fields are set for everyone.
     */
    public static BPlayerMediaAnalyticsOptions createBaseOptions() {
        BPlayerMediaAnalyticsOptions analyticsOptions = new BPlayerMediaAnalyticsOptions();

        // Set data
        PreferencesStore preferencesHelper = AppState.getPreferences();
        if (preferencesHelper.isUserLoggedIn()) {
            String msisdn = preferencesHelper.getMsisdn();
            // A stored value of "not_set", in any letter case, counts as absent and leaves the
            // corresponding field unset.
            if (!"not_set".equalsIgnoreCase(msisdn)) {
                analyticsOptions.setGracenoteId(msisdn);
            }
            Subscription subscription = null;
            // When isGuestUser reports no network, the subscription is read from stored
            // preferences; otherwise it comes from the in-memory AppState.subscription. A null
            // subscription leaves package, gateway and cost unset. Cost is the price converted to
            // text with String.valueOf.
            if (isGuestUser()) {
                subscription = preferencesHelper.getSubscription();
            } else {
                subscription = AppState.subscription;
            }
            if (subscription != null) {
                analyticsOptions.setSubPackage(subscription.getDefaultPackageName());
                analyticsOptions.setSubscribedGatewayName(subscription.getDefaultGatewayname());
                analyticsOptions.setCost(String.valueOf(subscription.getPrice()));
            }
        }

        analyticsOptions.setAppReleaseVersion("2.1.0");
        analyticsOptions.setPlatform(AnalyticsUtils.getPlatformName());

        // Campaign data is applied before deeplink data. When both windows are open, the deeplink
        // destination therefore overwrites the user entry page set by the campaign step.
        trackCampaignData(analyticsOptions);
        trackDeeplinkCampaign(analyticsOptions);

        return analyticsOptions;
    }

    /**
     * Decided purely by network connectivity for the application context; login state is not
     * consulted.
     */
    public static boolean isGuestUser() {
        return !NetworkUtils.INSTANCE.isNetworkConnected(MainApplication.getInstance());
    }

    /**
     * A null value returns the label alone; otherwise the two are joined with a colon and a space,
     * so ("Season", "2") gives "Season: 2".
     */
    public static String joinWithLabel(String label, String val) {
        if (val == null) return label;
        return label + ": " + val;
    }

    /**
     * getAccountId and trackLogin both go through this choice, so the analytics config and the
     * tracker see the same identifier.
     */
    public static String getUserIdentifier() {
        if (CommonUtils.isLoggedIn(MainApplication.getInstance())) {
            return CommonUtils.getSessionId();
        } else {
            return CommonUtils.getDeviceId();
        }
    }

    public static String getAccountId() {
        return getUserIdentifier();
    }

    /**
     * Does nothing for a logged-out user, so this path never hands the tracker a device id.
     */
    public static void trackLogin() {
        if (!CommonUtils.isLoggedIn(MainApplication.getInstance())) return;
        String userIdentifier = getUserIdentifier();
        AnalyticsTracker.INSTANCE.setUserId(userIdentifier);
    }

    /**
     * The campaign window counts as open while isDaysElapsed reports that one day has not passed
     * between the stored campaign start and today. While it is open, the stored name, source and
     * medium are copied into the options, and the entry page is the stored destination, or
     * HomeActivity's class name when that is null. Once the window has passed, the stored campaign
     * is reset, so later calls copy nothing.
     */
    public static void trackCampaignData(BPlayerMediaAnalyticsOptions analyticsOptions) {
        try {
            // change of date
            SimpleDateFormat simpleDateFormat = DateFormatUtils.getDateFormat();
            String currDateText = DateFormatUtils.formatCurrentDate(simpleDateFormat);
            PreferencesStore preferencesHelper = AppState.getPreferences();
            String prevDateText = preferencesHelper.getCampaignStart();
            Date previousDate = simpleDateFormat.parse(prevDateText);
            Date currentDate = simpleDateFormat.parse(currDateText);
            String TAG = "trackCampaignData: prevDateText: " + prevDateText;
            String TAGCurr = "trackCampaignData: currDateText: " + currDateText;
            if (!DateFormatUtils.isDaysElapsed(previousDate, currentDate, 1)) {
                String campaignName = preferencesHelper.getCampaignName();
                String campaignSource = preferencesHelper.getCampaignSource();
                String campaignDestination = preferencesHelper.getCampaignDestination();
                String campaignMedium = preferencesHelper.getUtmMedium();

                String TAGCampaign = "trackCampaignData: campaign: " + campaignName;
                String TAGSource = "trackCampaignData: source: " + campaignSource;

                String TAGDestination = "trackCampaignData: destination: " + campaignDestination;
                String TAGMedium = "trackCampaignData: medium: " + campaignMedium;

                analyticsOptions.setUtmCampaignName(campaignName);
                analyticsOptions.setUtmSource(campaignSource);
                analyticsOptions.setUtmMedium(campaignMedium);
                analyticsOptions.setUserEntryPage((campaignDestination == null) ? HomeActivity.class.getName() : campaignDestination);
            } else {
                preferencesHelper.resetCampaign();
            }
        } catch (ParseException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Applies the same window check as trackCampaignData, but to the deeplink start date. It sets
     * only the user entry page, with the same HomeActivity fallback, and an expired window resets
     * the stored deeplink campaign.
     */
    public static void trackDeeplinkCampaign(BPlayerMediaAnalyticsOptions analyticsOptions) {
        try {
            // change of date
            SimpleDateFormat simpleDateFormat = DateFormatUtils.getDateFormat();
            String currDateText = DateFormatUtils.formatCurrentDate(simpleDateFormat);
            String prevDateText = AppState.getPreferences().getCampaignStartDeeplink();
            Date previousDate = simpleDateFormat.parse(prevDateText);
            Date currentDate = simpleDateFormat.parse(currDateText);
            String TAG = "trackCampaignDataForDeeplink: prevDateText: " + prevDateText;
            String TAGCurr = "trackCampaignDataForDeeplink: currDateText: " + currDateText;
            if (!DateFormatUtils.isDaysElapsed(previousDate, currentDate, 1)) {
                String campaignDestination = AppState.getPreferences().getCampaignDestinationDeeplink();
                String TAGDestination = "trackCampaignDataForDeeplink: destination: " + campaignDestination;
                analyticsOptions.setUserEntryPage((campaignDestination == null) ? HomeActivity.class.getName() : campaignDestination);
            } else {
                AppState.getPreferences().resetCampaignDeeplink();
            }
        } catch (ParseException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * When isDaysElapsed reports a day since the last stored tracking date, today's date is saved
     * before the active-user event is sent, so the next call compares against today. A parse
     * failure skips both the save and the event.
     */
    public static void checkAndTrackDaily() {
        try {
            // change of date
            SimpleDateFormat simpleDateFormat = DateFormatUtils.getDateFormat();
            String currDateText = DateFormatUtils.formatCurrentDate(simpleDateFormat);
            String prevDateText = AppState.getPreferences().getLastTrackingDate();
            Date previousDate = simpleDateFormat.parse(prevDateText);
            Date currentDate = simpleDateFormat.parse(currDateText);
            String TAG = "checkAndTrack: userID: " + AppState.getPreferences().getUserId();
            String TAGPrev = "checkAndTrack: prevDateText: " + prevDateText;
            String TAGCurr = "checkAndTrack: currDateText: " + currDateText;
            if (DateFormatUtils.isDaysElapsed(previousDate, currentDate, 1)) {
                AppState.getPreferences().setLastTrackingDate(currDateText);
                String userId = AppState.getPreferences().getUserId();
                AnalyticsManager.instance.trackLoggedInActiveUser(userId, currDateText);
            }
        } catch (ParseException exception) {
            exception.printStackTrace();
        }
    }
}
