/*
 * Converts the player library's analytics config into plugin Options and builds the Plugin from
 * those options. A null config gives null options, and PlayerAnalyticsManager then creates no
 * plugin.
 */
package app.analytics.player;

import android.content.Context;

import com.mirevio.bongoplayerlib.media_analytics.BPlayerMediaAnalyticsConfig;

public final class PlayerAnalyticsOptionsFactory {

    public static final PlayerAnalyticsOptionsFactory INSTANCE = new PlayerAnalyticsOptionsFactory();

    public final com.npaw.youbora.lib6.plugin.Options createOptions(BPlayerMediaAnalyticsConfig bPlayerMediaAnalyticsConfig) {
        if (bPlayerMediaAnalyticsConfig == null) return null;

        com.npaw.youbora.lib6.plugin.Options options = new com.npaw.youbora.lib6.plugin.Options();
        // The account code, username and total-bytes flag are copied from the config. HTTPS
        // reporting is always switched on.
        options.setAccountCode(bPlayerMediaAnalyticsConfig.getAccountId());
        options.setHttpSecure(true);
        options.setUsername(bPlayerMediaAnalyticsConfig.getUserName());
        options.setContentSendTotalBytes(bPlayerMediaAnalyticsConfig.isTotalByteEnabled());
        return options;
    }

    public final com.npaw.youbora.lib6.plugin.Plugin createAnalytics(
            com.npaw.youbora.lib6.plugin.Options options, Context applicationContext) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(options, "options");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        // The caller passes an application context, and the new Plugin holds onto it.
        return new com.npaw.youbora.lib6.plugin.Plugin(options, applicationContext);
    }
}
