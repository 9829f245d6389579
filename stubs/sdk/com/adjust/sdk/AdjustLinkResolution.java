/* Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android), which no registry here serves.
 * Only what the app calls. A link whose host ends with one of the given domains is resolved by following its
 * HTTP redirects on a background thread (at most 10); the callback gets the last link reached, on the main thread. */
package com.adjust.sdk;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.net.HttpURLConnection;
import java.net.URL;

/** Resolves short links. */
public final class AdjustLinkResolution {

    private static final int MAX_REDIRECTS = 10;

    /** Told the resolved link. */
    public interface AdjustLinkResolutionCallback {
        void resolvedLinkCallback(Uri resolvedLink);
    }

    private AdjustLinkResolution() {
    }

    public static void resolveLink(String url, String[] resolveUrlSuffixArray, AdjustLinkResolutionCallback callback) {
        if (callback == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (url == null || !matches(url, resolveUrlSuffixArray)) {
            Uri unchanged = url == null ? null : Uri.parse(url);
            main.post(() -> callback.resolvedLinkCallback(unchanged));
            return;
        }
        new Thread(() -> {
            String current = url;
            for (int i = 0; i < MAX_REDIRECTS && matches(current, resolveUrlSuffixArray); i++) {
                String next = redirectOf(current);
                if (next == null) {
                    break;
                }
                current = next;
            }
            Uri resolved = Uri.parse(current);
            Adjust.log(LogLevel.DEBUG, "resolveLink: " + url + " -> " + resolved);
            main.post(() -> callback.resolvedLinkCallback(resolved));
        }, "AdjustLinkResolution").start();
    }

    private static boolean matches(String url, String[] suffixes) {
        String host = Uri.parse(url).getHost();
        if (host == null || suffixes == null) {
            return false;
        }
        for (String suffix : suffixes) {
            if (suffix != null && host.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    /** The Location of one redirect, or null when there is none or the request fails. */
    private static String redirectOf(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            int code = connection.getResponseCode();
            String location = connection.getHeaderField("Location");
            if (code >= 300 && code < 400 && location != null) {
                return new URL(new URL(url), location).toString();
            }
        } catch (Exception e) {
            Adjust.log(LogLevel.WARN, "resolveLink: " + url + " could not be followed: " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }
}
