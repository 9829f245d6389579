/* Stand-in for Play services Ads 19 (com.google.android.gms:play-services-ads), which no registry here serves.
 * Only what the app calls: an empty Ad Manager request. */
package com.google.android.gms.ads.doubleclick;

/** An Ad Manager ad request. The app sets no targeting, so it carries nothing. */
public final class PublisherAdRequest {

    private PublisherAdRequest() {
    }

    /** Builds a request. */
    public static final class Builder {

        public Builder() {
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
