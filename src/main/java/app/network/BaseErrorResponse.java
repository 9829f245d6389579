/*
 * Describes a failed API call. status, code and message come from the server's JSON error body,
 * through the Gson names or Builder.fromResponse. statusCode holds either the HTTP code or one of
 * the static codes for local failures. Each Builder method replaces the held error with a fresh
 * one and returns the builder; build() returns that error, or an empty one when none was set.
 */
package app.network;

import com.google.gson.annotations.SerializedName;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.http.Header;

public class BaseErrorResponse {
    /*
     *  Mock Error Codes
     *  999: No Internet
     *  900: Connection Time Out.
     *  */
    public static int defaultErrorCode = 0;
    public static int proxyAuthErrorCode = 407;
    public static int timeoutErrorCode = 900;
    public static int unknownHostErrorCode = 999;
    public static String defaultErrorMessage = "Un expected error";


    /**
     * Gson fills these three from the JSON keys "status", "code" and "message".
     */
    @SerializedName("status")
    private String status;
    @SerializedName("code")
    private String apiResCode;
    @SerializedName("message")
    private String message;

    /**
     * Either an HTTP code or one of the static codes above; 0 when never set.
     */
    public int statusCode;
    public Header header;

    public String getApiResCode() {
        return apiResCode;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setApiResCode(String apiResCode) {
        this.apiResCode = apiResCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        return "BaseErrorRes{" +
                "status='" + status + '\'' +
                ", apiResCode='" + apiResCode + '\'' +
                ", message='" + message + '\'' +
                ", statusCode=" + statusCode +
                ", header=" + header +
                '}';
    }

    public static class Builder {
        public BaseErrorResponse error;

        public BaseErrorResponse build() {
            if (error != null) {
                return error;
            }

            return new BaseErrorResponse();
        }
        /**
         * Checks run in this order: the exact "HTTP_PROXY_AUTH (407)" text, then the timeout and
         * unknown-host types, then any message containing "407". So a SocketTimeoutException gives
         * 900 even if its message contains "407", and an unmatched throwable gives 0.
         */
        public final int resolveErrorCode(Throwable throwable){
            try {
                String errorMessage = throwable.getMessage();
                if (errorMessage != null && errorMessage.contains("HTTP_PROXY_AUTH (407)")) {
                    return proxyAuthErrorCode;
                } else if (throwable instanceof SocketTimeoutException) {
                    return timeoutErrorCode;
                } else if (throwable instanceof UnknownHostException) {
                    return unknownHostErrorCode;
                }else if (errorMessage != null && errorMessage.contains("407")){
                    return proxyAuthErrorCode;
                }

            }catch (Exception e){
                e.printStackTrace();
            }

            return defaultErrorCode;
        }

        /**
         * Reuses the 407 code with a fixed message.
         */
        public Builder dataProviderNotAllowed() {
            error = new BaseErrorResponse();
            error.setStatusCode(proxyAuthErrorCode);
            error.setMessage("Data provider not allowed");

            return this;
        }

        public Builder fromMessage(String message) {
            error = new BaseErrorResponse();
            error.setStatusCode(defaultErrorCode);
            error.setMessage(message);

            return this;
        }

        /**
         * A null throwable gets code 0 from resolveErrorCode, because its exception is caught
         * there, but then throws NullPointerException when its message is read.
         */
        public Builder fromThrowable(Throwable throwable) {
            error = new BaseErrorResponse();
            error.setStatusCode(resolveErrorCode(throwable));
            error.setMessage(throwable.getMessage());

            return this;
        }

        public Builder fromResponse(Response response) {
            error = new BaseErrorResponse();

            // With no response or no error body, the message is the default text and statusCode is
            // the HTTP code when a response exists. Code and status stay null.
            if (response == null || response.errorBody() == null) {
                error.setMessage(defaultErrorMessage);
                if (response != null) {
                    error.setStatusCode(response.code());
                }

                return this;
            }


            String apiResCode = null;
            String message = null;
            String status = null;

            JSONObject jObjError;
            try {
                // Reading the error body consumes it, so it cannot be read again elsewhere. If it
                // is not a JSON object, the outer catch leaves code, message and status null, but
                // statusCode is still set.
                jObjError = new JSONObject(response.errorBody().string());

                // Each key is read in its own try, so a missing key, which makes getString throw,
                // loses only that value.
                try {
                    apiResCode = jObjError.getString("code");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    message = jObjError.getString("message");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Falls back to the top-level "error" key only when "message" was missing.
                if(message == null){
                    try {
                        message = jObjError.getString("error");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                try {
                    status = jObjError.getString("status");
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // The nested form {"error":{"code":..,"message":..}} is used only when the
                // top-level code was absent, and its message overwrites any earlier one. If the
                // nested code exists but its message does not, apiResCode is set and message keeps
                // its earlier value.
                try {
                    JSONObject object = jObjError.getJSONObject("error");
                    if(apiResCode == null){
                        apiResCode = object.getString("code");
                        message = object.getString("message");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            // Applied even when parsing failed, in which case these are null.
            this.error.setApiResCode(apiResCode);
            this.error.setStatus(status);
            this.error.setMessage(message);

            this.error.setStatusCode(response.code());

            return this;
        }
    }
}
