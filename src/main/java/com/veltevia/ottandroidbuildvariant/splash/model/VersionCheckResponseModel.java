/*
 * Gson model of the version-check reply: the published app version, two update flags and the
 * nested app configuration.
 */
package com.veltevia.ottandroidbuildvariant.splash.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionCheckResponseModel {

    @SerializedName("app_version")
    @Expose
    private String appVersion;
    /**
     * Primitive booleans, so forceUpdate and normalUpdate read false when the reply omits the key.
     */
    @SerializedName("force_update")
    @Expose
    private boolean forceUpdate;

    /**
     * Null when the reply has no app_configuration object, so code reaching the youbora settings
     * must check it first.
     */
    @SerializedName("app_configuration")
    @Expose
    private AppConfiguration appConfiguration;

    @SerializedName("normal_update")
    @Expose
    private boolean normalUpdate;

    public AppConfiguration getAppConfiguration() {
        return appConfiguration;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public boolean getForceUpdate() {
        return forceUpdate;
    }

    public boolean getNormalUpdate() {
        return normalUpdate;
    }

    public void setAppConfiguration(AppConfiguration appConfiguration) {
        this.appConfiguration = appConfiguration;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setForceUpdate(Boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setNormalUpdate(Boolean normalUpdate) {
        this.normalUpdate = normalUpdate;
    }


}
