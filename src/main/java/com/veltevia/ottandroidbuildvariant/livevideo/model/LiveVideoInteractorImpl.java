/*
 * Builds the two live-video network calls by reading the access token, selected language and app
 * name from the given preferences and wrapping each endpoint call in an ApiRequest.
 */
package com.veltevia.ottandroidbuildvariant.livevideo.model;

import com.veltevia.ottandroidbuildvariant.api.ApiEndpoint;

import app.livevideo.LiveVideoRepository;
import app.network.ApiFactory;
import app.network.ApiRequest;
import app.session.prefs.PreferencesStore;

public class LiveVideoInteractorImpl implements LiveVideoRepository {
    @Override
    public ApiRequest<ChannelDetailsModel> getChannel(PreferencesStore pref, String id) {
        // A new service is created on every call with the current access token, so a token change
        // in preferences applies to the next request.
        return ApiRequest.wrap(ApiFactory.createServiceForUrl(ApiEndpoint.class, pref.getUserAccessToken())
                .getChannelDetailsData(pref.getSelectedLang(), id, pref.getAppName()));
    }

    @Override
    public ApiRequest<RPProgramGuideItem> getEPGItem(PreferencesStore pref, RQProgramGuideItem rqProgramGuideItem) {
        // Unlike getChannel, no app name is sent here; only the language and the request object go
        // to the endpoint.
        return ApiRequest.wrap(ApiFactory.createServiceForUrl(ApiEndpoint.class, pref.getUserAccessToken())
                .getEPGItem(pref.getSelectedLang(), rqProgramGuideItem));
    }
}
