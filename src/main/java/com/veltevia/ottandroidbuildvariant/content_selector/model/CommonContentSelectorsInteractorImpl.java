/*
 * Builds ApiRequest wrappers for channel details and content selector listings against a base URL
 * given by the caller, choosing the API endpoint version on each call. Channel details always use
 * UNIVERSAL_V3. The two selector calls use UNIVERSAL_V3 on phone or TV devices and UNIVERSAL
 * otherwise. Those two take the same arguments and differ only in interface and result:
 * ApiEndpoint returns VideoDetailsRes and ApiEndpointNew returns MenuCategoryRes.
 */
package com.veltevia.ottandroidbuildvariant.content_selector.model;

import com.veltevia.ottandroidbuildvariant.api.ApiEndpoint;
import com.veltevia.ottandroidbuildvariant.api.ApiEndpointNew;
import com.veltevia.ottandroidbuildvariant.home.model.MenuCategoryRes;

import app.abtesting.CommonUtils;
import app.network.ApiEndpoint2;
import app.network.ApiFactory;
import app.network.ApiRequest;
import app.selector.CommonCategoryApi;
import home.video.model.VideoDetailsRes;

public class CommonContentSelectorsInteractorImpl implements CommonCategoryApi {

  @Override
  public ApiRequest<MenuCategoryRes> getCommonChannelDetails(String url, String slug, String channelId) {
    // Arguments go to the endpoint as channelId then slug, the reverse of this method's parameter
    // order.
    return ApiRequest.wrap(ApiFactory.createServiceForUrlAndEndpoint(ApiEndpoint.class, url, ApiEndpoint2.UNIVERSAL_V3)
        .getCommonChannelDetails(channelId, slug));
  }

  @Override public ApiRequest<VideoDetailsRes> getCommonContentSelectors(String url, String slug, String page) {

    // A device that is neither phone nor TV gets UNIVERSAL.
    ApiEndpoint2 apiEndpoint2 = (CommonUtils.isPhoneDevice() || CommonUtils.isTvDevice()) ? ApiEndpoint2.UNIVERSAL_V3 : ApiEndpoint2.UNIVERSAL;
    return ApiRequest.wrap(ApiFactory.createServiceForUrlAndEndpoint(ApiEndpoint.class, url, apiEndpoint2)
        .getCommonContentSelectors(page, slug));
  }

  @Override
  public ApiRequest<MenuCategoryRes> getCommonContentSelectorsNew(String url, String slug, String page) {

    ApiEndpoint2 apiEndpoint2 = (CommonUtils.isPhoneDevice() || CommonUtils.isTvDevice()) ? ApiEndpoint2.UNIVERSAL_V3 : ApiEndpoint2.UNIVERSAL;
    // Same endpoint choice as above; page comes before slug here as well.
    return ApiRequest.wrap(ApiFactory.createServiceForUrlAndEndpoint(ApiEndpointNew.class, url, apiEndpoint2)
            .getCommonContentSelectors(page, slug));
  }
}
