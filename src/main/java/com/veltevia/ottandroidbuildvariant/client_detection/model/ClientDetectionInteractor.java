/*
 * Builds client detection requests; each call creates a fresh Retrofit instance and wraps the
 * endpoint call in an ApiRequest. Two overloads target the legacy root URL and return a typed
 * ResClientDetection, one without and one with a client code and detection API. The third targets
 * a base URL given by the caller and returns a raw JsonObject.
 */
package com.veltevia.ottandroidbuildvariant.client_detection.model;

import com.veltevia.ottandroidbuildvariant.api.ApiEndpoint;
import com.google.gson.JsonObject;

import app.country.ClientInfoProvider;
import app.network.ApiFactory;
import app.network.ApiRequest;
import retrofit2.Retrofit;

public class ClientDetectionInteractor implements ClientInfoProvider {

  @Override public ApiRequest<ResClientDetection> getClientInfo() {
    Retrofit retrofit = ApiFactory.buildRetrofit(ApiFactory.getLegacyRootUrl());
    return ApiRequest.wrap(retrofit.create(ApiEndpoint.class).getRequestedClientData());
  }

  /**
   * clientApiUrl becomes the Retrofit base URL, so it has to be a form Retrofit accepts, ending in
   * a slash.
   */
  public ApiRequest<JsonObject> getClientInfo(String clientApiUrl) {
    Retrofit retrofit = ApiFactory.buildRetrofit(clientApiUrl);
    return ApiRequest.wrap(retrofit.create(ApiEndpoint.class).getRequestedClientInfo());
  }

  public ApiRequest<ResClientDetection> getClientInfo(String clientCode,
      String detectionApi) {
    Retrofit retrofit = ApiFactory.buildRetrofit(ApiFactory.getLegacyRootUrl());
    return ApiRequest.wrap(retrofit.create(ApiEndpoint.class).getRequestedClientData(clientCode, detectionApi));
  }
}
