/*
 * Gson holder for the app_configuration block of a version-check reply; only its "youbora" key is
 * mapped, into a YouboraConfig, and other keys are skipped.
 */
package com.veltevia.ottandroidbuildvariant.splash.model;

import com.google.gson.annotations.SerializedName;

public class AppConfiguration {


    @SerializedName("youbora")
    private YouboraConfig youboraConfig;

    public YouboraConfig getYouboraConfig() {
        return youboraConfig;
    }

    public void setYouboraConfig(YouboraConfig youboraConfig) {
        this.youboraConfig = youboraConfig;
    }
}
