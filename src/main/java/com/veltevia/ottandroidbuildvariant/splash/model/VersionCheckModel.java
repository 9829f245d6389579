/*
 * Request model for the version check, holding the app id, installed version and platform;
 * SplashActivity reads its installedVersion for the on-screen label and hands the whole model to
 * the presenter's onVersionChecked.
 */
package com.veltevia.ottandroidbuildvariant.splash.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionCheckModel {

    @SerializedName("appId")
    @Expose
    private String appId;
    @SerializedName("installedVersion")
    @Expose
    private String installedVersion;
    @SerializedName("platform")
    @Expose
    private String platform;

    public String getAppId() {
        return appId;
    }

    public String getInstalledVersion() {
        return installedVersion;
    }

    public String getPlatform() {
        return platform;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setInstalledVersion(String installedVersion) {
        this.installedVersion = installedVersion;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
