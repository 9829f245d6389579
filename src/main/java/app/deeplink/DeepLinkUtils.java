/*
 * Classifies deep link URLs by plain substring tests on the whole string and reads UTM query
 * parameters. The parsers extend this class so their getters can call the tests unqualified, and
 * resolveActivityName maps a URL to a screen name with the same tests. Because matching is by
 * substring, a marker found anywhere in the string counts, host or query included.
 */
package app.deeplink;

import android.net.Uri;

public class DeepLinkUtils {

    /**
     * Checks run in a fixed order, so a URL containing both "/watch" and "/channel/" maps to
     * "VideoDetailsActivity"; a URL matching none gives null.
     */
    public static String resolveActivityName(String url) {
        if (url == null) return null;
        if(isWatchUrl(url)) return "VideoDetailsActivity";
        if(isChannelUrl(url)) return "LiveVideoActivity";
        if(isContentUrl(url)) return "ContentSelectorActivity";
        if(isPackagesUrl(url)) return "PackageListFragment";
        return null;
    }

    public static String getUtmMedium(String url) {
        if (url == null) return null;
        Uri uri = Uri.parse(url);
        if (uri == null) return null;
        return uri.getQueryParameter(UtmParams.utmMedium);
    }

    public static String getUtmCampaign(String url) {
        if (url == null) return null;
        Uri uri = Uri.parse(url);
        if (uri == null) return null;
        return uri.getQueryParameter(UtmParams.utmCampaign);
    }

    public static String getUtmSource(String url) {
        if (url == null) return null;
        Uri uri = Uri.parse(url);
        if (uri == null) return null;
        return uri.getQueryParameter(UtmParams.utmSource);
    }

    public static boolean isBundlesUrl(String url) {
        if (url == null) return false;
        return url.contains("/bundles");
    }

    public static boolean isBundleUrl(String url) {
        if (url == null) return false;
        // Requires a query string right after the path, so "/bundle?packageId=7" matches but
        // "/bundle" with no parameters does not.
        return url.contains("/bundle?");
    }

    public static boolean hasUtmCampaign(String url) {
        return getUtmCampaign(url) != null;
    }

    public static boolean isNotAllFilter(String filter) {
        if (filter == null) return false;
        return !filter.equalsIgnoreCase("all");
    }

    public static boolean isSupportedSection(String url) {
        if (url == null) return false;
        // Watch, channel and content links are excluded first, since they would otherwise match
        // whenever a listed word appears in their slugs.
        if (isWatchUrl(url) || isChannelUrl(url) || isContentUrl(url)) return false;
        // Any listed word found anywhere in the URL qualifies, e.g. "/home" contains "home".
        for (String section : sectionPaths) {
            if (url.contains(section)) return true;
        }
        return false;
    }

    public static boolean isChannelUrl(String url) {
        if (url == null) return false;
        return url.contains("/channel/");
    }

    public static boolean isChannelsUrl(String url) {
        if (url == null) return false;
        return url.contains("/channels/");
    }

    public static boolean isWatchUrl(String url) {
        if (url == null) return false;
        return url.contains("/watch");
    }

    public static boolean isContentUrl(String url) {
        if (url == null) return false;
        return url.contains("/contents/") || url.contains("/content-selector/");
    }

    public static boolean isHomeUrl(String url) {
        if (url == null) return false;
        return url.contains("/home");
    }

    public static boolean isLocalizedUrl(String url) {
        if (url == null) return false;
        // The language marker may sit anywhere in the string, not only as the first path segment.
        return url.contains("/en/") || url.contains("/bn/");
    }

    public static boolean isPackagesUrl(String url) {
        if (url == null) return false;
        return url.contains("/subscribe") || url.contains("/packages");
    }

    public static final String[] sectionPaths = {
            "movies", "drama", "series", "boom", "classic", "featured-tv",
            "catchup-tv", "home", "waz", "islamic_show_and_song",
            "islamic-lifestyle", "discover"
    };
}
