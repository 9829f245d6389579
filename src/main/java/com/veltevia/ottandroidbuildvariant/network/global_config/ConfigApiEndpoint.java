/*
 * Declares one Retrofit GET for the global app configuration, with the client type fixed in the
 * relative URL's query string.
 */
package com.veltevia.ottandroidbuildvariant.network.global_config;

import app.config.model.AppGlobalConfigRes;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ConfigApiEndpoint {
    @GET("configservice/api/v1/clients/configarations?clientType=android-mobile")
    Call<AppGlobalConfigRes> getAppGlobalConfiguration();
}
