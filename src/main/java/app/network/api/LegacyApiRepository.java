/*
 * Forwards legacy API calls to the Retrofit service with the caller's Continuation and returns the
 * result unchanged. The result is typed Object because a suspended call returns Kotlin's
 * suspension marker, and the Response then arrives through the continuation. App name and language
 * are filled from AppSettings where an endpoint needs them.
 */
package app.network.api;

import androidx.annotation.NonNull;

import com.veltevia.mirevio.view.model.CommonResponse;
import com.veltevia.mirevio.view.network.ApiServiceLegacy;
import com.veltevia.mirevio.view.network.ApiServiceLegacy.ApiServiceLegacyDefaults;
import com.google.gson.JsonObject;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import app.di.module.AppSettings;
import app.network.ApiFactory;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class LegacyApiRepository {
    public final ApiServiceLegacy apiService;

    public LegacyApiRepository(@NonNull ApiServiceLegacy apiService) {
        this.apiService = apiService;
        // The built header value is not used.
        Intrinsics.stringPlus("Bearer ", AppSettings.instance.getBearerToken());
    }

    public final Object fetchData(String undefined, String undefinedLanguage, Continuation<? super Response<JsonObject>> continuation) {
        // The token URL goes through ApiFactory.resolveUrl, and the caller's two strings pass
        // through unchanged to the service's defaults helper.
        return ApiServiceLegacyDefaults.getAxinomDrmToken(
                apiService,
                ApiFactory.resolveUrl(ApiServiceLegacy.DRM_TOKEN_URL),
                undefined,
                undefinedLanguage,
                null,
                null,
                continuation,
                12,
                null);
    }

    public final Object fetchEmbeddedList(String id, @NonNull Continuation<? super Response<CommonResponse>> continuation) {
        ApiServiceLegacy service = this.apiService;
        AppSettings settings = AppSettings.instance;
        // App name and language are read from AppSettings at call time, so a language change
        // affects only later calls.
        return service.embeddedListConsumer(settings.getAppName(), id, settings.getLanguage(), continuation);
    }

    public final Object fetchAds(String deviceName, @NonNull Continuation<? super Response<ResponseBody>> continuation) {
        // The body stays an unparsed ResponseBody, which the caller must read and close.
        return this.apiService.getAdsResponse(deviceName, continuation);
    }
}
