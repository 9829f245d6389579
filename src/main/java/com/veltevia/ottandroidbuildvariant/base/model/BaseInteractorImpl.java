package com.veltevia.ottandroidbuildvariant.base.model;

import com.veltevia.mirevio.view.model.AdjustIdRequest;
import com.veltevia.mirevio.view.model.FcmTokenUpdateRequest;
import com.veltevia.ottandroidbuildvariant.api.ApiEndpoint;
import com.google.gson.JsonObject;

import app.network.ApiFactory;
import app.network.ApiRequest;
import app.session.ApiService;

import okhttp3.ResponseBody;

/**
 * Each call builds a fresh ApiEndpoint service. The authorization value and the subscriber id are
 * the stored access token, which the service sends as its Bearer token; the ads error log goes to
 * the public base without one, like the playback error log.
 */
public class BaseInteractorImpl implements ApiService {

    @Override
    public ApiRequest<ResponseBody> logAdsError(JsonObject data) {
        return ApiRequest.wrap(ApiFactory.createPublicService(ApiEndpoint.class).logAdsError(data));
    }

    @Override
    public ApiRequest<Object> updateFcmTokenToOwnServer(FcmTokenUpdateRequest adjustIdRequest, String authorization) {
        return ApiRequest.wrap(ApiFactory.createServiceForUrl(ApiEndpoint.class, authorization).updateFcmTokenToOwnServer(adjustIdRequest));
    }

    @Override
    public ApiRequest<Object> updateAdjustId(AdjustIdRequest adjustIdRequest, String authorization) {
        return ApiRequest.wrap(ApiFactory.createServiceForUrl(ApiEndpoint.class, authorization).updateAdjustId(adjustIdRequest));
    }

    @Override
    public ApiRequest<JsonObject> getAppUpdate(String subscriberId, Object clientName) {
        return ApiRequest.wrap(ApiFactory.createServiceForUrl(ApiEndpoint.class, subscriberId).getAppUpdate(clientName));
    }
}
