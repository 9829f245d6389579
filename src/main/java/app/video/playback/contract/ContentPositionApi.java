/*
 * Declares two server requests for one content item and profile: one writes a playback position,
 * the other reads back the previously stored position.
 */
package app.video.playback.contract;

import app.network.ApiRequest;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public interface ContentPositionApi {
    ApiRequest<JsonObject> updateContentPosition(String contentId, String profileId, String authToken, long position);

    ApiRequest<JsonPrimitive> getContentPrevPosition(String contentId, String profileId, String authToken);
}
