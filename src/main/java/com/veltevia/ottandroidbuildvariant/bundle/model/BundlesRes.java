/*
 * Gson response model with three lists of PackageInfo, read from the JSON keys featured, ppv and
 * bundle. A key missing from the JSON leaves its list null, and the getters return that null
 * unchanged.
 */
package com.veltevia.ottandroidbuildvariant.bundle.model;

import com.veltevia.ottandroidbuildvariant.subscription.model.PackageInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BundlesRes  {
    @SerializedName("featured")
    private List<PackageInfo> featured;
    @SerializedName("ppv")
    private List<PackageInfo> ppv;
    @SerializedName("bundle")
    private List<PackageInfo> bundle;

    public List<PackageInfo> getBundle() {
        return bundle;
    }

    public List<PackageInfo> getFeatured() {
        return featured;
    }

    public List<PackageInfo> getPpv() {
        return ppv;
    }

    public void setBundle(List<PackageInfo> bundle) {
        this.bundle = bundle;
    }

    public void setFeatured(List<PackageInfo> featured) {
        this.featured = featured;
    }

    public void setPpv(List<PackageInfo> ppv) {
        this.ppv = ppv;
    }

    @Override
    public String toString() {
        // A null list prints as 'null' inside the quotes.
        return "BundlesRes{" +
                "featured = '" + featured + '\'' +
                ",ppv = '" + ppv + '\'' +
                ",bundle = '" + bundle + '\'' +
                "}";
    }
}
