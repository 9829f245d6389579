/*
 * Holds one shortSynopsis string that Gson fills from the JSON key shortSynopsis.
 * Synopsis_$$Parcelable writes and reads the public field directly, so these accessors are not on
 * that path.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.details_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Synopsis_ {

    @SerializedName("shortSynopsis")
    @Expose
    public String shortSynopsis;

    /**
     *
     * @return
     *     The shortSynopsis
     */
    public String getShortSynopsis() {
        return shortSynopsis;
    }

    /**
     *
     * @param shortSynopsis
     *     The shortSynopsis
     */
    public void setShortSynopsis(String shortSynopsis) {
        this.shortSynopsis = shortSynopsis;
    }

}
