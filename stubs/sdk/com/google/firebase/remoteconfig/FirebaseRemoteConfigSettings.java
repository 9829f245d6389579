/* Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here serves.
 * Only what the app calls: the settings object and its builder. */
package com.google.firebase.remoteconfig;

/** Settings for Remote Config. */
public final class FirebaseRemoteConfigSettings {

    final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    /** Builds settings. */
    public static class Builder {

        /** 12 hours unless set. */
        private long minimumFetchIntervalInSeconds = 12L * 60 * 60;

        public Builder() {
        }

        public Builder setMinimumFetchIntervalInSeconds(long duration) {
            minimumFetchIntervalInSeconds = duration;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
