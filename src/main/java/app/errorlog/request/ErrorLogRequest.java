/*
 * Builds an error-log body from the system id and message and wraps the endpoint call in an
 * ApiRequest that the caller enqueues.
 */
package app.errorlog.request;

import com.veltevia.ottandroidbuildvariant.api.ApiEndpoint;

import app.network.ApiFactory;
import app.network.ApiRequest;

public class ErrorLogRequest {

    public ApiRequest<ErrorLogResponse> sendLog(String systemId, String message) {
        ErrorLogBody body = ErrorLogBody.create(systemId, message);

        return ApiRequest.wrap(ApiFactory.createPublicService(ApiEndpoint.class).sendDrmPlaybackErrorLog(body));
    }


}
