/*
 * Read access to analytics settings; of them, only the byte-total metre is also writable.
 */
package com.mirevio.bongoplayerlib.media_analytics;

public interface BPlayerMediaAnalyticsConfig {
    boolean getOfflineMode();
    AnalyticsProvider getAnalyticsProvider();
    String getUserName();
    String getAccountId();
    boolean isTotalByteEnabled();
    int getTotalBytesMetre();
    void setTotalBytesMetre(int totalBytesMetre);

}
