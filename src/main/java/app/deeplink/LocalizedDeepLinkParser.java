/*
 * Reads values from deep links whose path starts with a language segment, so fixed positions and
 * minimum lengths are one higher than in DeepLinkParser. DeepLinkParser calls these methods once
 * isLocalizedUrl holds. Each method repeats its own URL-kind test, so a direct call with a
 * non-matching URL returns null.
 */
package app.deeplink;

import android.net.Uri;

import java.util.List;

public class LocalizedDeepLinkParser extends DeepLinkUtils {

    public static String getLocalizedSectionName(String url) {
        if (url == null) return null;
        if (!isSupportedSection(url)) return null;
        Uri uri = Uri.parse(url);
        if (uri == null) return null;
        List<String> segments = uri.getPathSegments();
        if (segments == null || segments.size() < 2) return null;
        // "/bn/drama" has segments [bn, drama], giving "drama".
        return segments.get(1);
    }

    public static String getLocalizedChannelSlug(String url) {
        if (!isChannelUrl(url)) return null;
        Uri uri = Uri.parse(url);
        if (uri == null) return null;
        List<String> segments = uri.getPathSegments();
        if (segments == null || segments.size() < 3) return null;
        return segments.get(segments.size() - 1);
    }

    public static String getWatchVideoId(String url) {
        if (!isWatchUrl(url)) return null;
        Uri uri = Uri.parse(url);
        if (uri == null) return null;
        // The video id comes from the "v" query parameter, not from the path.
        return uri.getQueryParameter("v");
    }

    public static String getLocalizedContentSlug(String url) {
        if (!isContentUrl(url)) return null;
        Uri uri = Uri.parse(url);
        if (uri == null) return null;
        List<String> segments = uri.getPathSegments();
        if (segments == null || segments.size() < 3) return null;
        // The slug is the second-to-last segment: "/en/contents/show/ep1" gives "show".
        return segments.get(segments.size() - 2);
    }

    public static String getPackageIdFromQuery(String url) {
        if (!isBundleUrl(url)) return null;
        Uri uri = Uri.parse(url);
        String packageId = uri.getQueryParameter("packageId");
        if (packageId != null) return packageId;
        return null;
    }

    public static String getWatchTypeParam(String url) {
        if (!isWatchUrl(url)) return null;
        Uri uri = Uri.parse(url);
        if (uri == null) return null;
        return uri.getQueryParameter("type");
    }

    public static String getPackageFilterKeyword(String url) {
        if (!isPackagesUrl(url)) return null;
        Uri uri = Uri.parse(url);
        String keyword = uri.getQueryParameter("keyword");
        // A keyword wins over package_id; with neither present the filter falls back to "all",
        // which DeepLinkUtils.isNotAllFilter treats as no filter.
        String packageId = uri.getQueryParameter("package_id");
        if (keyword != null) return keyword;
        if (packageId != null) return packageId;
        return "all";
    }

}
