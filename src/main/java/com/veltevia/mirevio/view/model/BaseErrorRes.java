/*
 * Turns failed network calls into one error record holding an API code, a message, status text and
 * a numeric status code. Builder.setResponse takes a plain message, a thrown exception or a
 * Retrofit error response, fills a fresh BaseErrorRes, and build hands it back. Each setResponse
 * or getProviderErrorRes call replaces the record, so the last call wins. The numeric codes and
 * the default message live in static fields shared by every instance. The Builder reads them and
 * Companion changes them, so a change affects all later builds.
 */
package com.veltevia.mirevio.view.model;

import com.google.gson.annotations.SerializedName;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Header;

public final class BaseErrorRes {

    public static final Companion Companion = new Companion(null);

    /**
     * Gson fills apiResCode from the JSON key "code"; the Builder sets it from the error body
     * instead.
     */
    @SerializedName("code")
    private String apiResCode;
    /**
     * Has no Gson name and is set only through setHeader, never by the Builder.
     */
    private Header header;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private String status;
    /**
     * Holds the HTTP code from Response.code() or a code picked by getCode, and is zero until set.
     */
    private int statusCode;

    public static final class Builder {

        private final String DATA_PROVIDER_ERROR = "Data provider not allowed";

        private BaseErrorRes baseErrorRes;

        /**
         * Checks run in order and the first hit wins, so a message containing "HTTP_PROXY_AUTH
         * (407)" beats the exception type, while a bare "407" is checked only after it. For
         * example, a SocketTimeoutException with message "proxy 407" gives 900, but one whose
         * message contains "HTTP_PROXY_AUTH (407)" gives 407. Anything else falls to
         * DEFAULT_STATUS_CODE, which is 0 unless reset.
         */
        private final int getCode(Throwable throwable) {
            try {
                String message = throwable.getMessage();
                if (message != null && StringsKt.contains(message, "HTTP_PROXY_AUTH (407)", false)) {
                    return BaseErrorRes.PROVIDER_ERROR_STATUS_CODE;
                }
                if (throwable instanceof SocketTimeoutException) {
                    return BaseErrorRes.SOCKET_TIME_OUT_STATUS_CODE;
                }
                if (throwable instanceof UnknownHostException) {
                    return BaseErrorRes.UN_KNOWN_HOST_STATUS_CODE;
                }
                if (message != null && StringsKt.contains(message, "407", false)) {
                    return BaseErrorRes.PROVIDER_ERROR_STATUS_CODE;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return BaseErrorRes.DEFAULT_STATUS_CODE;
        }

        /**
         * Without a prior setter call this returns a new empty record with status code 0 and null
         * strings, so the result is never null.
         */
        public final  BaseErrorRes build() {
            BaseErrorRes baseErrorRes = this.baseErrorRes;
            return baseErrorRes == null ? new BaseErrorRes() : baseErrorRes;
        }

        public final String getDATA_PROVIDER_ERROR() {
            return this.DATA_PROVIDER_ERROR;
        }

        public final Builder getProviderErrorRes() {
            this.baseErrorRes = new BaseErrorRes();
            Intrinsics.checkNotNull(this.baseErrorRes);
            this.baseErrorRes.setStatusCode(PROVIDER_ERROR_STATUS_CODE);
            Intrinsics.checkNotNull(this.baseErrorRes);
            this.baseErrorRes.setMessage(this.DATA_PROVIDER_ERROR);
            return this;
        }

        /**
         * Plain-message errors get DEFAULT_STATUS_CODE, not an HTTP code.
         */
        public final Builder setResponse(String str) {
            this.baseErrorRes = new BaseErrorRes();
            Intrinsics.checkNotNull(this.baseErrorRes);
            this.baseErrorRes.setStatusCode(BaseErrorRes.DEFAULT_STATUS_CODE);
            Intrinsics.checkNotNull(this.baseErrorRes);
            this.baseErrorRes.setMessage(str);
            return this;
        }

        public final Builder setResponse(Throwable throwable) {
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            this.baseErrorRes = new BaseErrorRes();
            Intrinsics.checkNotNull(this.baseErrorRes);
            this.baseErrorRes.setStatusCode(getCode(throwable));
            Intrinsics.checkNotNull(this.baseErrorRes);
            this.baseErrorRes.setMessage(throwable.getMessage());
            return this;
        }

        /**
         * Reads the error body as JSON and fills code, message and status, each lookup in its own
         * try so that one missing key does not block the others.
         */
        public final Builder setResponse(Response<?> response) {
            this.baseErrorRes = new BaseErrorRes();
            String message = null;
            if (!(response == null || response.errorBody() == null)) {
                String code = null;
                String status = null;
                JSONObject jsonObject = null;
                try {
                    // ResponseBody.string() consumes the body, so it is read once here and kept as
                    // jsonObject.
                    ResponseBody errorBody = response.errorBody();
                    Intrinsics.checkNotNull(errorBody);
                    jsonObject = new JSONObject(errorBody.string());
                    code = jsonObject.getString("code");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // If parsing failed, jsonObject is null and checkNotNull throws inside this
                    // try, so every field stays null instead of the method failing.
                    Intrinsics.checkNotNull(jsonObject);
                    message = jsonObject.getString("message");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A top-level "error" key is used as the message only when "message" is missing.
                if (message == null) {
                    try {
                        Intrinsics.checkNotNull(jsonObject);
                        message = jsonObject.getString("error");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    Intrinsics.checkNotNull(jsonObject);
                    status = jsonObject.getString("status");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Intrinsics.checkNotNull(jsonObject);
                    JSONObject errorObject = jsonObject.getJSONObject("error");
                    // A nested error object counts only when no top-level code was found, and then
                    // its message overrides any message found earlier. For example,
                    // {"error":{"code":"E1","message":"Bad"}} ends with code "E1", message "Bad"
                    // and a null status.
                    if (code == null) {
                        code = errorObject.getString("code");
                        message = errorObject.getString("message");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intrinsics.checkNotNull(this.baseErrorRes);
                this.baseErrorRes.setApiResCode(code);
                Intrinsics.checkNotNull(this.baseErrorRes);
                this.baseErrorRes.setStatus(status);
                Intrinsics.checkNotNull(this.baseErrorRes);
                this.baseErrorRes.setMessage(message);
            } else {
                Intrinsics.checkNotNull(this.baseErrorRes);
                // Without an error body the message falls back to DEFAULT_MSG.
                this.baseErrorRes.setMessage(BaseErrorRes.DEFAULT_MSG);
            }
            Intrinsics.checkNotNull(this.baseErrorRes);
            Intrinsics.checkNotNull(response);
            // The status code comes from the HTTP response in both branches, after the body fields
            // are set.
            this.baseErrorRes.setStatusCode(response.code());
            return this;
        }
    }

    /**
     * Exposes the shared static codes and default message; its setters change them for every later
     * Builder call.
     */
    public static final class Companion {

        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getDEFAULT_MSG() {
            return BaseErrorRes.DEFAULT_MSG;
        }

        public final int getDEFAULT_STATUS_CODE() {
            return BaseErrorRes.DEFAULT_STATUS_CODE;
        }

        public final int getLOW_BALANCE_ERROR_CODE() {
            return BaseErrorRes.LOW_BALANCE_ERROR_CODE;
        }

        public final int getPROVIDER_ERROR_STATUS_CODE() {
            return BaseErrorRes.PROVIDER_ERROR_STATUS_CODE;
        }

        public final int getSOCKET_TIME_OUT_STATUS_CODE() {
            return BaseErrorRes.SOCKET_TIME_OUT_STATUS_CODE;
        }

        public final int getUN_KNOWN_HOST_STATUS_CODE() {
            return BaseErrorRes.UN_KNOWN_HOST_STATUS_CODE;
        }

        public final void setDEFAULT_MSG(String str) {
            // Rejects null so that DEFAULT_MSG stays non-null.
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            BaseErrorRes.DEFAULT_MSG = str;
        }

        public final void setDEFAULT_STATUS_CODE(int code) {
            BaseErrorRes.DEFAULT_STATUS_CODE = code;
        }

        public final void setLOW_BALANCE_ERROR_CODE(int code) {
            BaseErrorRes.LOW_BALANCE_ERROR_CODE = code;
        }

        public final void setPROVIDER_ERROR_STATUS_CODE(int code) {
            BaseErrorRes.PROVIDER_ERROR_STATUS_CODE = code;
        }

        public final void setSOCKET_TIME_OUT_STATUS_CODE(int code) {
            BaseErrorRes.SOCKET_TIME_OUT_STATUS_CODE = code;
        }

        public final void setUN_KNOWN_HOST_STATUS_CODE(int code) {
            BaseErrorRes.UN_KNOWN_HOST_STATUS_CODE = code;
        }
    }

    /**
     * Has no initializer, so it is 0 until setDEFAULT_STATUS_CODE changes it.
     */
    private static int DEFAULT_STATUS_CODE;
    private static int LOW_BALANCE_ERROR_CODE = 400;
    private static int PROVIDER_ERROR_STATUS_CODE = 407;
    private static int SOCKET_TIME_OUT_STATUS_CODE = 900;
    private static int UN_KNOWN_HOST_STATUS_CODE = 999;

    private static String DEFAULT_MSG = "Un expected error";

    public final String getApiResCode() {
        return this.apiResCode;
    }

    public final Header getHeader() {
        return this.header;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getStatus() {
        return this.status;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final void setApiResCode(String apiResCode) {
        this.apiResCode = apiResCode;
    }

    public final void setHeader(Header header) {
        this.header = header;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }


    /**
     * Prints all five fields with strings quoted, so a null shows as 'null'.
     */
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
}
