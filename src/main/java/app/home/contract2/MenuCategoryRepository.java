/*
 * Builds an asynchronous menu-category request from an access token, language code, platform and
 * service id.
 */
package app.home.contract2;

import app.network.ApiRequest;

import com.veltevia.ottandroidbuildvariant.home.model.MenuCategoryRes;

public interface MenuCategoryRepository {
    ApiRequest<MenuCategoryRes> getMenuCategories(String token, String langCode, String platform, String serviceId);
}
