/*
 * Request settings held in static fields, so the shared instance and any other instance read and
 * write the same values. HeaderInterceptor reads the token, access code and platform id on each
 * request, and the repositories read the language and app name at call time. A setter therefore
 * takes effect from the next request, with no reset or rebuild needed.
 */
package app.di.module;

import androidx.annotation.NonNull;

public final class AppSettings {
    public static final AppSettings instance = new AppSettings();
    public static final String appName = "mirevio";
    public static String language = "en";
    /**
     * Starts empty, and HeaderInterceptor still sends the Access-Code header with this empty
     * value.
     */
    public static String accessCode = "";
    public static String bearerToken = "";
    public static String platformId = "";
    @NonNull
    public final String getAccessCode() {
        return accessCode;
    }

    public final String getBearerToken() {
        return bearerToken;
    }

    @NonNull
    public final String getAppName() {
        return appName;
    }

    @NonNull
    public final String getLanguage() {
        return language;
    }

    @NonNull
    public final String getPlatformId() {
        return platformId;
    }

    public final void setAccessCode(@NonNull String p) {
        accessCode = p;
    }

    public final void setBearerToken(@NonNull String p) {
        bearerToken = p;
    }

    public final void setLanguage(@NonNull String p) {
        language = p;
    }

    public final void setPlatformId(@NonNull String p) {
        platformId = p;
    }
}
