/*
 * Gson-mapped reply to an error-log upload; status code and body stay null when absent from the
 * JSON.
 */
package app.errorlog.request;

import com.google.gson.annotations.SerializedName;

public class ErrorLogResponse {

    @SerializedName("statusCode")
    private String statusCode;
    @SerializedName("body")
    private String body;

    public String getStatusCode() {
        return statusCode;
    }

    public String getBody() {
        return body;
    }
}
