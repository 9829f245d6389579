/*
 * Holds an API error body with a code, a message and an image URL, read by Gson. There are no
 * getters or toString, so the values are reachable only through reflection.
 */
package app.user.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiError {
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

}
