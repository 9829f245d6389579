/*
 * Builds requests for category listings; each one takes the bearer token, the user language and
 * the app name.
 */
package app.selector;

import com.veltevia.ottandroidbuildvariant.home.model.MenuCategoryRes;

import home.video.model.VideoDetailsRes;
import app.network.ApiRequest;

/**
 * CommonCategoryApi.
 * Methods for executing all category related apis
 */

public interface CommonCategoryApi {
    /**
     * Returns VideoDetailsRes, whose separate channel and content selector lists the presenter
     * converts into rows.
     */
    ApiRequest<VideoDetailsRes> getCommonContentSelectors(String bearerToken, String userLang, String appName);

    ApiRequest<MenuCategoryRes> getCommonContentSelectorsNew(String bearerToken, String userLang, String appName);

    ApiRequest<MenuCategoryRes> getCommonChannelDetails(String bearerToken, String userLang, String appName);
}
