/*
 * Presenter actions for live video: requesting a program guide item and loading a channel by id.
 */
package app.livevideo;

import com.veltevia.ottandroidbuildvariant.livevideo.model.RQProgramGuideItem;

import app.session.SplashContract;

public interface LiveVideoPresenterContract extends SplashContract {
    void onEpgItemSelected(RQProgramGuideItem item);

    void onChannelSelected(String channelId);
}
