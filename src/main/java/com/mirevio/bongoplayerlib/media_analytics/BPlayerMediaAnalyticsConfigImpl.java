/*
 * Mutable settings behind BPlayerMediaAnalyticsConfig: three constructors set provider, account
 * and user, and optionally offline mode and the byte-total flag, while every field is also public
 * and settable directly.
 */
package com.mirevio.bongoplayerlib.media_analytics;

public class BPlayerMediaAnalyticsConfigImpl implements BPlayerMediaAnalyticsConfig {

    public AnalyticsProvider analyticsProvider;
    public String userName;
    public String accountId;
    public boolean offlineMode;
    /**
     * Off unless the five-argument constructor, setTotalByteEnabled or direct assignment turns it
     * on.
     */
    public boolean isTotalByteEnabled = false;
    /**
     * No constructor sets it, so it is 1 until setTotalBytesMetre or direct assignment changes it.
     */
    public int totalBytesMetre = 1;
    /**
     * accountId comes before userName in the parameters though the assignments run the other way;
     * offline mode stays false.
     */
    public BPlayerMediaAnalyticsConfigImpl(AnalyticsProvider analyticsProvider, String accountId, String userName) {
        this.analyticsProvider = analyticsProvider;
        this.userName = userName;
        this.accountId = accountId;
    }

    /**
     * As the three-argument form plus offline mode; the byte-total flag stays false.
     */
    public BPlayerMediaAnalyticsConfigImpl(AnalyticsProvider analyticsProvider, String accountId, String userName, boolean offlineMode) {
        this.analyticsProvider = analyticsProvider;
        this.userName = userName;
        this.accountId = accountId;
        this.offlineMode = offlineMode;
    }

    public BPlayerMediaAnalyticsConfigImpl(AnalyticsProvider analyticsProvider, String accountId, String userName, boolean offlineMode, boolean isTotalByteEnabled) {
        this.analyticsProvider = analyticsProvider;
        this.userName = userName;
        this.accountId = accountId;
        this.offlineMode = offlineMode;
        this.isTotalByteEnabled = isTotalByteEnabled;
    }

    public boolean isTotalByteEnabled() {
        return isTotalByteEnabled;
    }

    public void setTotalBytesMetre(int totalBytesMetre) {
        this.totalBytesMetre = totalBytesMetre;
    }

    public void setTotalByteEnabled(boolean totalByteEnabled) {
        isTotalByteEnabled = totalByteEnabled;
    }

    public int getTotalBytesMetre() {
        return totalBytesMetre;
    }

    public void setOfflineMode(boolean offlineMode) {
        this.offlineMode = offlineMode;
    }

    /**
     * Returns the same field as getOfflineMode; only the latter is declared in the interface.
     */
    public boolean isOfflineMode() {
        return offlineMode;
    }

    public void setAnalyticsProvider(AnalyticsProvider analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public AnalyticsProvider getAnalyticsProvider() {
        return analyticsProvider;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }

    @Override
    public boolean getOfflineMode() {
        return offlineMode;
    }
}
