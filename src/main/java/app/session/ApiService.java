/*
 * Declares the remote calls the session layer can make: logging an ad error, sending an FCM token
 * or Adjust id with an authorization header, and checking for an app update. Each method returns
 * an ApiRequest wrapper for the caller to run, not a finished result.
 */
package app.session;

import com.veltevia.mirevio.view.model.AdjustIdRequest;
import com.veltevia.mirevio.view.model.FcmTokenUpdateRequest;
import com.google.gson.JsonObject;

import app.network.ApiRequest;

import okhttp3.ResponseBody;

public interface ApiService {

    ApiRequest<ResponseBody> logAdsError(JsonObject data);

    ApiRequest<Object> updateFcmTokenToOwnServer(FcmTokenUpdateRequest adjustIdRequest,
                                                 String authorization);

    ApiRequest<Object> updateAdjustId(AdjustIdRequest adjustIdRequest,
                                      String authorization);

    ApiRequest<JsonObject> getAppUpdate(String subscriberId,
                                        Object clientName
    );

}
