/*
 * Wraps the profileInfo object found under a profile response's _embedded key.
 */
package app.account.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmbeddedProfile {
    @Expose
    @SerializedName("profileInfo")
    private ProfileInfo profileInfo;

    /**
     * Reached as ProfileResponse.getEmbedded().getProfileInfo().
     */
    public ProfileInfo getProfileInfo() {
        return profileInfo;
    }
}
