package app.analytics.player;

import android.content.Context;

import com.mirevio.bongoplayerlib.media_analytics.BPlayerMediaAnalyticsConfig;

public final class PlayerAnalyticsOptionsFactory {

    public static final PlayerAnalyticsOptionsFactory INSTANCE = new PlayerAnalyticsOptionsFactory();

    public final h.s.b.a.n.a_2 createOptions(BPlayerMediaAnalyticsConfig bPlayerMediaAnalyticsConfig) {
        // A null config yields null options, and the manager's createAnalytics then returns null.
        if (bPlayerMediaAnalyticsConfig == null) return null;

        h.s.b.a.n.a_2 options = new h.s.b.a.n.a_2();
        options.u1(bPlayerMediaAnalyticsConfig.getAccountId());
        options.Z1(true);
        options.c2(bPlayerMediaAnalyticsConfig.getUserName());
        options.U1(bPlayerMediaAnalyticsConfig.isTotalByteEnabled());
        return options;
    }

    /**
     * Builds a new object on every call; nothing is cached here.
     */
    public final h.s.b.a.n.b createAnalytics(
            h.s.b.a.n.a_2 options, Context applicationContext) {
        n.x.d.m_2.e(options, "options");
        n.x.d.m_2.e(applicationContext, "applicationContext");
        return new h.s.b.a.n.b(options, applicationContext);
    }
}
