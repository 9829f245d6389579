/*
 * Fetches the logged-in user's profile asynchronously. On success it stores the user's identifiers
 * in preferences and refreshes login analytics and daily activity tracking. The repository and
 * logger are created lazily in shared static fields on first use.
 */
package app.analytics;

import com.veltevia.ottandroidbuildvariant.MainApplication;

import app.analytics.player.PlayerAnalytics;
import app.network.ApiRequest;
import app.network.BaseErrorResponse;
import app.session.prefs.PreferencesStore;
import app.watchlist.WatchListRepository;
import app.account.model.ProfileInfo;
import app.account.model.ProfileResponse;
import h.d.b.profile.ProfileRepository;

public class UserProfileManager {

    /**
     * Assigned a ProfileRepository on the first call to getProfileRepository. The static accessors
     * take no lock, so concurrent first calls may each create an instance.
     */
    public static WatchListRepository profileRepository;
    public static FacebookEventLogger preferencesHelper;
    public static boolean isUpdating;


    public static FacebookEventLogger getPreferencesHelper() {
        if (preferencesHelper == null) {
            preferencesHelper = new FacebookEventLogger(MainApplication.getInstance());
        }
        return preferencesHelper;
    }

    public static WatchListRepository getProfileRepository() {
        if (profileRepository == null) {
            profileRepository = new ProfileRepository();
        }
        return profileRepository;
    }


    /**
     * The parameter shadows the static preferencesHelper field, so every preference write here
     * goes to the store that was passed in. Logged-out users return early, and failures reach
     * onError, which ignores them.
     */
    public static void updateProfileInfo(PreferencesStore preferencesHelper) {
        String TAG = "updateProfileInfo() called with: preferencesHelper = [" + preferencesHelper + "]";
        if (!preferencesHelper.isUserLoggedIn()) return;

        getProfileRepository().getProfile(preferencesHelper)
                .enqueue(new ApiRequest.ResponseListener<ProfileResponse>() {
                    @Override
                    public void onSuccess(ProfileResponse profileMeRes) {
                        String TAG = "onSuccess() called with: profileMeRes = [" + profileMeRes + "]";
                        try {
                            if (profileMeRes != null) {
                                if (profileMeRes.getEmbedded() != null) {
                                    ProfileInfo profile = profileMeRes.getEmbedded().getProfileInfo();
                                    if (profile != null && profile.getUsername() != null) {
                                        Integer userId = profile.getId();
                                        // A profile with username "user1" and id 42 yields "user1
                                        // [id=42]". A null id gives "[id=null]" and a stored user
                                        // id of "null". The ids are stored before trackLogin and
                                        // the session restart run.
                                        String matomoUserId = profile.getUsername() + " [id=" + userId + "]";
                                        preferencesHelper.setMatomoUserId(matomoUserId);
                                        preferencesHelper.setUserId(String.valueOf(userId));
                                        preferencesHelper.setBongoUserId(profile.getBongoId());
                                        AnalyticsUtils.trackLogin();
                                        PlayerAnalytics.restartSession("page_login");
                                    }
                                }
                            }
                            // Runs after any successful response, even one without profile data.
                            AnalyticsUtils.checkAndTrackDaily();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(BaseErrorResponse baseErrorResponse) {
                    }
                });
    }


}
