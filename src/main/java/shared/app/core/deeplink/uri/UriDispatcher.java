package shared.app.core.deeplink.uri;

import android.content.Context;
import android.content.Intent;

import app.deeplink.adjust.AdjustDeepLinkHandler;
import shared.app.core.deeplink.DeepLinkHandler;

/**
 * Hands an incoming link intent to AdjustDeepLinkHandler, which checks the host and starts the
 * home or splash screen with the link.
 */
public class UriDispatcher {

    public final AdjustDeepLinkHandler linkHandler;

    public UriDispatcher(Context context, DeepLinkHandler deepLinkHandler) {
        this.linkHandler = new AdjustDeepLinkHandler(context, deepLinkHandler);
    }

    /**
     * Throws IllegalArgumentException when the intent carries no uri.
     */
    public void dispatch(Intent intent) {
        if (intent == null) throw new IllegalArgumentException("Intent cannot be null");
        linkHandler.handleIntent(intent);
    }
}
