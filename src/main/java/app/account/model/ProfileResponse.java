/*
 * Top-level model of a profile API response. Its only content is the _embedded object, which leads
 * to ProfileInfo.
 */
package app.account.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ProfileResponse {
    @Expose
    @SerializedName("_embedded")
    private EmbeddedProfile embedded;

    public EmbeddedProfile getEmbedded() {
        return embedded;
    }
}
