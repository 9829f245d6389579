/*
 * Data source for live video; each call takes the preferences store and returns an ApiRequest that
 * the caller enqueues with its own listener.
 */
package app.livevideo;

import com.veltevia.ottandroidbuildvariant.livevideo.model.ChannelDetailsModel;
import com.veltevia.ottandroidbuildvariant.livevideo.model.RPProgramGuideItem;
import com.veltevia.ottandroidbuildvariant.livevideo.model.RQProgramGuideItem;

import app.network.ApiRequest;
import app.session.prefs.PreferencesStore;

public interface LiveVideoRepository {
    ApiRequest<ChannelDetailsModel> getChannel(PreferencesStore preferences, String channelId);

    ApiRequest<RPProgramGuideItem> getEPGItem(PreferencesStore preferences, RQProgramGuideItem requestBody);
}
