/* Stand-in for the Google IMA SDK (com.google.ads:interactivemedia), which no registry here serves.
 * Only what the app calls. No ad is ever requested or loaded here, so the player takes its no-ad path. */
package com.google.ads.interactivemedia.v3.api;

/**
 * One ad request: an ad tag URL or an inline ads response, and the caller's context object, which
 * comes back with the outcome. Made by {@link ImaSdkFactory#createAdsRequest()}.
 */
public final class AdsRequest {

    private String adTagUrl;
    private String adsResponse;
    private float vastLoadTimeoutMs;
    private Object userRequestContext;

    AdsRequest() {
    }

    public String getAdTagUrl() {
        return adTagUrl;
    }

    public void setAdTagUrl(String adTagUrl) {
        this.adTagUrl = adTagUrl;
    }

    public String getAdsResponse() {
        return adsResponse;
    }

    public void setAdsResponse(String adsResponse) {
        this.adsResponse = adsResponse;
    }

    public float getVastLoadTimeout() {
        return vastLoadTimeoutMs;
    }

    public void setVastLoadTimeout(float vastLoadTimeoutMs) {
        this.vastLoadTimeoutMs = vastLoadTimeoutMs;
    }

    public Object getUserRequestContext() {
        return userRequestContext;
    }

    public void setUserRequestContext(Object userRequestContext) {
        this.userRequestContext = userRequestContext;
    }
}
