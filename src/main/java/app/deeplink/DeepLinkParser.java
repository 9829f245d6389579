/*
 * Extracts single values from a deep link URL: a section name, a channel, watch or content slug,
 * the watch type, a package id or a package filter. Each getter first checks the URL kind with the
 * substring tests inherited from DeepLinkUtils. It then either hands a localized URL, one
 * containing a language segment, to LocalizedDeepLinkParser, or reads the path or query itself.
 * Non-localized paths sit one position earlier, and some values exist only in localized form.
 */
package app.deeplink;

import android.net.Uri;

import java.util.List;

public class DeepLinkParser extends DeepLinkUtils {

    public static String getSectionName(String url) {
        if (url == null) return null;
        if (!isSupportedSection(url)) return null;

        if (isLocalizedUrl(url)) {
            return LocalizedDeepLinkParser.getLocalizedSectionName(url);
        }

        Uri uri = Uri.parse(url);
        if (uri == null) return null;
        List<String> segments = uri.getPathSegments();
        if (segments == null || segments.size() < 1) return null;
        return segments.get(0);
    }

    /**
     * Takes the last path segment after requiring at least two, so "/channel/news" gives "news"
     * while a bare "/channel/" yields null.
     */
    public static String getChannelSlug(String url) {
        if (!isChannelUrl(url)) return null;

        if (isLocalizedUrl(url)) {
            return LocalizedDeepLinkParser.getLocalizedChannelSlug(url);
        }

        Uri uri = Uri.parse(url);
        if (uri == null) return null;
        List<String> segments = uri.getPathSegments();
        if (segments == null || segments.size() < 2) return null;
        return segments.get(segments.size() - 1);
    }

    /**
     * Unlike the other slug getters it has no localized branch, so "/en/channels/x" also returns
     * the last segment "x".
     */
    public static String getChannelsSlug(String url) {
        if (!isChannelsUrl(url)) return null;
        Uri uri = Uri.parse(url);
        if (uri == null) return null;
        List<String> segments = uri.getPathSegments();
        if (segments == null || segments.size() < 2) return null;
        return segments.get(segments.size() - 1);
    }

    public static String getWatchSlug(String url) {
        if (!isWatchUrl(url)) return null;

        if (isLocalizedUrl(url)) {
            return LocalizedDeepLinkParser.getWatchVideoId(url);
        }

        Uri uri = Uri.parse(url);
        if (uri == null) return null;
        List<String> segments = uri.getPathSegments();
        if (segments == null || segments.size() < 2) return null;
        return segments.get(segments.size() - 1);
    }

    public static String getContentSlug(String url) {
        if (!isContentUrl(url)) return null;

        if (isLocalizedUrl(url)) {
            return LocalizedDeepLinkParser.getLocalizedContentSlug(url);
        }

        Uri uri = Uri.parse(url);
        if (uri == null) return null;
        List<String> segments = uri.getPathSegments();
        if (segments == null || segments.size() < 2) return null;
        return segments.get(segments.size() - 1);
    }

    /**
     * Non-localized watch links never yield a type here; only the localized parser reads one.
     */
    public static String getWatchType(String url) {
        if (!isWatchUrl(url)) return null;

        if (isLocalizedUrl(url)) {
            return LocalizedDeepLinkParser.getWatchTypeParam(url);
        }
        return null;
    }

    public static String getPackageId(String url) {
        if (!isBundleUrl(url)) return null;

        if (isLocalizedUrl(url)) {
            return LocalizedDeepLinkParser.getPackageIdFromQuery(url);
        }
        return null;
    }

    public static String getPackageFilter(String url) {
        if (!isPackagesUrl(url)) return null;

        if (isLocalizedUrl(url)) {
            return LocalizedDeepLinkParser.getPackageFilterKeyword(url);
        }
        // Non-localized package URLs always mean the unfiltered list.
        return "all";
    }

}
