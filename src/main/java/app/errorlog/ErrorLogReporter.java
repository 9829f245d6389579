/*
 * Sends an error log report in the background through one shared reporter instance. sendErrorLog
 * gets a fresh request object from createRequest, has it build the body from the system id and
 * message, and enqueues the call with a listener for the reply.
 */
package app.errorlog;

import android.text.TextUtils;

import app.errorlog.request.ErrorLogRequest;
import app.errorlog.request.ErrorLogResponse;
import app.network.ApiRequest;
import app.network.BaseErrorResponse;

public class ErrorLogReporter {

    public static ErrorLogReporter instance;


    /**
     * Synchronized so that concurrent first calls through this method create only one reporter;
     * later calls return that same instance.
     */
    public static synchronized ErrorLogReporter getInstance() {
        if (instance == null) {
            instance = new ErrorLogReporter();
        }
        return instance;
    }

    /**
     * Kept as a separate factory method so each send works on a new request object.
     */
    public ErrorLogRequest createRequest() {
        return new ErrorLogRequest();
    }

    public void sendErrorLog(String systemId, String message) {
        ErrorLogRequest request = createRequest();
        request.sendLog(systemId, message).enqueue(new ApiRequest.ResponseListener<ErrorLogResponse>() {
            @Override
            public void onSuccess(ErrorLogResponse response) {
                if(response != null){
                    String statusCode = "";
                    if (!TextUtils.isEmpty(response.getStatusCode())) {
                        statusCode = response.getStatusCode();
                    }

                    if (!TextUtils.isEmpty(response.getBody())) {
                        String s = response.getBody();
                    }
                }
            }

            @Override
            public void onError(BaseErrorResponse error) {
            }
        });
    }

}
