/*
 * Builds the intents that carry a deep link into the home or splash screen and names the extra
 * keys used for such intents. Both builders store the raw link string under deepLinkKey and set
 * FLAG_ACTIVITY_CLEAR_TOP. If the target activity is already in the task, the activities above it
 * are finished rather than stacked under a new copy.
 */
package app.deeplink;

import android.content.Context;
import android.content.Intent;

import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity;
import com.veltevia.ottandroidbuildvariant.splash.view.SplashActivity;

public class NavigationIntents {

    /**
     * Keys are mutable statics shared by whoever writes and reads these extras; changing one at
     * runtime changes it for both sides.
     */
    public static String deepLinkKey = "deep_link";
    public static String bongoIdKey = "key_bongo_id";
    public static String contentIdKey = "key_content_id";
    public static String channelSlugKey = "key_channel_slug";
    public static String parentKey = "parent";
    public static String contentTitleKey = "contentTitle";
    public static String programTitleKey = "programTitle";
    public static String profileInfoKey = "profile_info";

    public Intent newHomeActivityIntent(Context context, String deepLink) {
        String logString = "newHomeActivityIntent() called with: context = [" + context + "], url = [" + deepLink + "]";
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(deepLinkKey, deepLink);
        return intent;
    }

    public Intent newSplashActivityIntent(Context context, String deepLink) {
        String logString = "newSplashActivityIntent() called with: context = [" + context + "], url = [" + deepLink + "]";
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(deepLinkKey, deepLink);
        return intent;
    }

}
