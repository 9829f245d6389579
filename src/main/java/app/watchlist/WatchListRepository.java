/*
 * Defines how watchlist data and the user profile are requested. Both methods take the preferences
 * store and return an ApiRequest typed by its response model.
 */
package app.watchlist;

import com.veltevia.ottandroidbuildvariant.home.model.WatchListRes;

import app.account.model.ProfileResponse;
import app.network.ApiRequest;
import app.session.prefs.PreferencesStore;

/**
 * Repository contract for watchlist-related operations.
 */
public interface WatchListRepository {

    /**
     * page selects which page of the watchlist is requested.
     */
    ApiRequest<WatchListRes> getWatchList(PreferencesStore prefs, int page);

    ApiRequest<ProfileResponse> getProfile(PreferencesStore prefs);
}
