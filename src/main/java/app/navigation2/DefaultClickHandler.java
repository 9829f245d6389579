/*
 * Default reaction to selecting a content or a channel. It logs the selection to AnalyticsTracker.
 * If the item is premium and the user is not logged in, it opens the login screen; otherwise it
 * opens the item through the ClickHandler launchers.
 */
package app.navigation2;

import android.content.Context;

import com.veltevia.ottandroidbuildvariant.base.model.ContentType;
import com.veltevia.ottandroidbuildvariant.home.model.ChannelsItem;
import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;
import com.veltevia.ottandroidbuildvariant.login.view.LoginActivity;

import app.analytics.ContentMapper;
import app.analytics.content.AnalyticsTracker;
import app.base.auth.LoginType;
import app.session.AppState;
import app.subscription.ui2.AccessType;

public class DefaultClickHandler extends ClickHandler {

    public DefaultClickHandler(Context context) {
        super(context);
    }

    @Override
    public void onContentSelected(ContentsItem contentsItem) {
        if (contentsItem != null) {
            AnalyticsTracker.INSTANCE.trackSelectContent(ContentMapper.toContentItem(contentsItem));
            // Every non-null content click is recorded with an empty slug and the FREE access
            // type, whatever the item's premium flag. Channel selections record no last click
            // here.
            recordLastClick(
                    ContentType.CONTENT,
                    contentsItem.getBongoId(),
                    "",
                    AccessType.FREE.name()
            );
            if (contentsItem.isPremium() && !AppState.getPreferences().isUserLoggedIn()) {
                LoginActivity.startLogin(getContext(), LoginType.TYPE_DEFAULT);
            } else {
                openContent(contentsItem);
            }
        }
    }

    @Override
    public void onChannelSelected(ChannelsItem channelsItem) {
        AnalyticsTracker.INSTANCE.trackSelectContent(ContentMapper.toChannelItem(channelsItem));
        if (channelsItem.isPremium() && !AppState.getPreferences().isUserLoggedIn()) {
            LoginActivity.startLogin(getContext(), LoginType.TYPE_DEFAULT);
        } else {
            openChannel(channelsItem);
        }
    }
}
