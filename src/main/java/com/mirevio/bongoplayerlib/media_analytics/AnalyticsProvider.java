/*
 * Analytics backend choices read from the config, one of them NONE.
 */
package com.mirevio.bongoplayerlib.media_analytics;

public enum  AnalyticsProvider {
    YOUBORA, MATOMO,NONE;
}
