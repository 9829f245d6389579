/*
 * Carries country allow and block lists plus a status flag, mapped by Gson from the keys named in
 * each annotation. The class only stores values and applies no country check itself, so callers
 * decide how the two lists and status combine.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssetAccessControlProfile {

    /**
     * Both lists stay null, not empty, when their key is absent from the JSON, so readers must
     * check for null before iterating.
     */
    @SerializedName("allowedCountries")
    @Expose
    private List<String> allowedCountries = null;
    @SerializedName("blockedCountries")
    @Expose
    private List<String> blockedCountries = null;
    /**
     * Boxed so that a missing status reads as null rather than false.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;

    public List<String> getAllowedCountries() {
        return allowedCountries;
    }

    public List<String> getBlockedCountries() {
        return blockedCountries;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setAllowedCountries(List<String> allowedCountries) {
        this.allowedCountries = allowedCountries;
    }

    public void setBlockedCountries(List<String> blockedCountries) {
        this.blockedCountries = blockedCountries;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "AssetAccessControlProfile{" +
                "allowedCountries=" + allowedCountries +
                ", blockedCountries=" + blockedCountries +
                ", status=" + status +
                '}';
    }
}
