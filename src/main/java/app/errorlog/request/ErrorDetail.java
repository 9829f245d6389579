/*
 * Error part of a log body, serialized by Gson as level and message; it has setters only.
 */
package app.errorlog.request;

import com.google.gson.annotations.SerializedName;

public class ErrorDetail {

    @SerializedName("level")
    private String level;
    @SerializedName("message")
    private String message;

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMessage(String message) {
        this.message = message;
    }


}
