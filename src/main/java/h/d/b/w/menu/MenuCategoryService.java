/*
 * Chooses which menu-category endpoint to call and wraps the resulting Retrofit Call in an
 * ApiRequest. There are three routes. The home screen, with the experimental feature on or running
 * on an emulator, uses ApiEndpoint with the flag set. Otherwise TV and phone devices use
 * ApiEndpointNew at UNIVERSAL_V3, and any other device uses ApiEndpoint without the flag.
 */
package h.d.b.w.menu;

import com.veltevia.ottandroidbuildvariant.api.ApiEndpoint;
import com.veltevia.ottandroidbuildvariant.api.ApiEndpointNew;
import com.veltevia.ottandroidbuildvariant.home.model.MenuCategoryRes;

import app.home.contract2.MenuCategoryRepository;
import app.network.ApiEndpoint2;
import app.network.ApiFactory;
import app.network.ApiRequest;
import app.abtesting.CommonUtils;

import retrofit2.Call;

public class MenuCategoryService implements MenuCategoryRepository {
    @Override
    public ApiRequest<MenuCategoryRes> getMenuCategories(String baseUrl, String apiKey, String lang, String screenName) {
        boolean isNewCategory = CommonUtils.isExperimentalFeatureEnabled() || CommonUtils.isEmulator();
        // Example: screenName "Home" on an emulator gives true, while "search" gives false even
        // with the experimental feature on.
        isNewCategory = isNewCategory && "home".equalsIgnoreCase(screenName);
        Call<MenuCategoryRes> menuCategoryResCall = null;
        if (isNewCategory) {
            menuCategoryResCall = ApiFactory.createServiceForUrl(ApiEndpoint.class, baseUrl).getMenuCategoryResponse(apiKey, lang, screenName, isNewCategory);
        }
        if (menuCategoryResCall == null) {
            boolean isTVDevice = CommonUtils.isTvDevice() || CommonUtils.isPhoneDevice();
            if (isTVDevice) {
                menuCategoryResCall = ApiFactory.createServiceForUrlAndEndpoint(ApiEndpointNew.class, baseUrl, ApiEndpoint2.UNIVERSAL_V3).getMenuCategoryResponse(apiKey, lang, screenName);
            } else {
                menuCategoryResCall = ApiFactory.createServiceForUrl(ApiEndpoint.class, baseUrl).getMenuCategoryResponse(apiKey, lang, screenName);
            }
        }
        return ApiRequest.wrap(menuCategoryResCall);
    }
}
