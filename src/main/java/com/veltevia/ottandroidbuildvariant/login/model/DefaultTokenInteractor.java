/*
 * Implements LoginApi by creating service instances through ApiFactory for the UNIVERSAL endpoint
 * and wrapping each call in an ApiRequest. Both methods pick the service interface by the same
 * test: ApiEndpoint only when the device is neither a TV nor a phone, otherwise ApiEndpointNew.
 * The request body is passed through unchanged.
 */
package com.veltevia.ottandroidbuildvariant.login.model;

import com.veltevia.ottandroidbuildvariant.api.ApiEndpoint;
import com.veltevia.ottandroidbuildvariant.api.ApiEndpointNew;

import app.abtesting.CommonUtils;
import app.base.auth.LoginApi;
import app.network.ApiEndpoint2;
import app.network.ApiFactory;
import app.network.ApiRequest;

public class DefaultTokenInteractor implements LoginApi {

    @Override
    public ApiRequest<TokenResponse> sentOtp(String msisdn, Object body) {

        // Unlike generateToken, this method uses createServiceForUrlAndEndpoint and passes msisdn
        // as its second argument before calling sentOtp on the created service.
        return ApiRequest.wrap(!CommonUtils.isTvDevice() && !CommonUtils.isPhoneDevice()
                ? ApiFactory.createServiceForUrlAndEndpoint(ApiEndpoint.class, msisdn, ApiEndpoint2.UNIVERSAL).sentOtp(body)
                : ApiFactory.createServiceForUrlAndEndpoint(ApiEndpointNew.class, msisdn, ApiEndpoint2.UNIVERSAL).sentOtp(body));
    }

    @Override
    public ApiRequest<TokenResponse> generateToken(Object body) {

        return ApiRequest.wrap(!CommonUtils.isTvDevice() && !CommonUtils.isPhoneDevice()
                ? ApiFactory.createServiceForEndpoint(ApiEndpoint.class, ApiEndpoint2.UNIVERSAL).getToken(body)
                : ApiFactory.createServiceForEndpoint(ApiEndpointNew.class, ApiEndpoint2.UNIVERSAL).getToken(body));

    }
}
