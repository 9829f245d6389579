/*
 * Accepts incoming app-link intents, filters them by an exact host allow-list, and starts a home
 * or splash activity that carries the link. handleIntent drives the flow: it lowercases the URI
 * parts and stops when the host is not listed. It reports Adjust short links to the Adjust SDK,
 * then asks mapLinkToIntent for the next intent. The scheme alone picks the target; host and path
 * play no part in that choice.
 */
package app.deeplink.adjust;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustLinkResolution;
import com.facebook.FacebookSdk;

import app.deeplink.NavigationIntents;

/**
 * Handles incoming app links from known hosts and starts the matching activity.
 */
public class AdjustDeepLinkHandler {

    public String[] allowedHosts = {
            "www.streamhub.example", "streamhub.example",
            "www.partnertv-one.example", "partnertv-one.example",
            "www.partnertv-two.example", "partnertv-two.example",
            "www.livecinema.example", "livecinema.example",
            "www.regionaltv.example", "regionaltv.example",
            "www.stage.streamhub.example", "stage.streamhub.example",
            "www.stage-partnertv-one-web.streamhub.example", "stage-partnertv-one-web.streamhub.example",
            "www.stage-partnertv-two-web.streamhub.example", "stage-partnertv-two-web.streamhub.example",
            "www.stage.livecinema.example", "stage.livecinema.example",
            "www.dev.portal.regionaltv.streamplatform.example", "dev.portal.regionaltv.streamplatform.example",
            "www.app-token.adj.st", "app-token.adj.st"
    };

    public Context context;
    public NavigationIntents navigationIntents;

    public AdjustDeepLinkHandler(Context context, NavigationIntents navigationIntents) {
        this.context = context;
        this.navigationIntents = navigationIntents;
    }

    /**
     * Compares case-insensitively against every entry; an empty array rejects all hosts.
     */
    public static boolean containsAnyHost(String host, String[] allowedHosts) {
        for (int i = 0; i < allowedHosts.length; i++) {
            if (host.equalsIgnoreCase(allowedHosts[i])) return true;
        }
        return false;
    }

    public void handleIntent(Intent intent) {
        Uri uri = intent.getData();
        // A missing data URI is treated as a caller error rather than skipped.
        if (uri == null) throw new IllegalArgumentException("Uri cannot be null");

        String scheme = uri.getScheme().toLowerCase();
        String host = uri.getHost().toLowerCase();
        String path = uri.getPath().toLowerCase();

        if (!isHandledByApp(scheme, host, path)) return;

        // Adjust short links are reported to the SDK and resolved
        if ("app-token.adj.st".equalsIgnoreCase(host)) {
            Adjust.appWillOpenUrl(uri, FacebookSdk.getApplicationContext());
            String logString = "dispatchIntent() called with: Adjust.appWillOpenUrl = ["
                    + uri.toString() + "]";
            // Resolution runs asynchronously, and its callback only reports the resolved link to
            // the SDK; the activity started below still receives the original short link.
            AdjustLinkResolution.resolveLink(uri.toString(), new String[]{"app-token.adj.st"},
                    new AdjustLinkResolution.AdjustLinkResolutionCallback() {
                        @Override
                        public void resolvedLinkCallback(Uri resolvedLink) {
                            Adjust.appWillOpenUrl(resolvedLink, FacebookSdk.getApplicationContext());
                            String logString2 = "resolvedLinkCallback() called with: resolvedLink = ["
                                    + resolvedLink + "]";
                        }
                    });
        }

        Intent nextIntent = mapLinkToIntent(uri);
        if (nextIntent != null) {
            // A null from mapLinkToIntent means no activity is started.
            context.startActivity(nextIntent);
        }
    }

    public final boolean isHandledByApp(String scheme, String host, String path) {
        String logString = "isHandleByApp: scheme: " + scheme;
        String logString1 = "isHandleByApp: host: " + host;
        String logString2 = "isHandleByApp: path: " + path;
        // Only the host decides acceptance; scheme and path are not checked.
        if (!containsAnyHost(host, allowedHosts)) return false;
        return true;
    }

    public final Intent mapLinkToIntent(Uri uri) {
        if (uri == null) return null;
        String logString = "mapLinkWithIntent: uri: " + uri.toString();
        String scheme = uri.getScheme().toLowerCase();
        String host = uri.getHost().toLowerCase();
        String path = uri.getPath().toLowerCase();
        String deepLink = uri.toString();

        // Links using the custom "bongoapp" scheme go straight to the home screen, while any other
        // scheme, such as https, goes through the splash screen.
        if (scheme.equalsIgnoreCase("bongoapp")) {
            return navigationIntents.newHomeActivityIntent(context, deepLink);
        } else {
            return navigationIntents.newSplashActivityIntent(context, deepLink);
        }
    }
}
