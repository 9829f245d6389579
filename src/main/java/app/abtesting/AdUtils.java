package app.abtesting;

import com.veltevia.mirevio.view.model.VideoDetailsResponse;

public class AdUtils {
    /**
     * Ads are left out when the user is ad-free app-wide (CommonUtils.isAdFree) or when the
     * details response says this user is subscribed. A null response counts only the first.
     */
    public static boolean isAdFree(VideoDetailsResponse videoDetailsResponse) {
        if (CommonUtils.isAdFree()) return true;
        return videoDetailsResponse != null && videoDetailsResponse.isUserSubscribed();
    }
}
