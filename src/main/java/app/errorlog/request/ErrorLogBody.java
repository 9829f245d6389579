/*
 * Builds the JSON body for an error log upload. The constructor fixes operation, application,
 * namespace and version, stores the caller's identifiers, and nests an ERROR-level detail whose
 * message is prefixed with the device name and a space; create fills the identifiers from app
 * state.
 */
package app.errorlog.request;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

import app.session.AppState;

public class ErrorLogBody {

    @SerializedName("operation")
    private String operation;
    @SerializedName("application")
    private String application;
    @SerializedName("namespace")
    private String namespace;
    @SerializedName("version")
    private String version;
    @SerializedName("system_id")
    private String systemId;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("country")
    private String country;
    @SerializedName("ip")
    private String ip;
    @SerializedName("error")
    private ErrorDetail error;

    /**
     * Country and ip are stored as given, so a null stays null, and Gson by default leaves null
     * fields out of the JSON.
     */
    public ErrorLogBody(String systemId, String userId, String country, String ip, String message) {
        setOperation("log");
        setApplication("mobile");
        setNamespace("com.veltevia.waztv");
        setVersion("2.1.0");
        setSystemId(systemId);
        setUserId(userId);
        setCountry(country);
        setIp(ip);

        ErrorDetail errorDetail = new ErrorDetail();
        errorDetail.setLevel("ERROR");
        errorDetail.setMessage(getDeviceName()+" "+message);

        setError(errorDetail);

    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setError(ErrorDetail error) {
        this.error = error;
    }


    /**
     * Avoids repeating the maker when the model already starts with it, compared
     * case-insensitively: maker "acme" with model "acme X1" gives "Acme X1", while maker "acme"
     * with model "Z5" gives "Acme Z5".
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }


    /**
     * Returns "" for null or empty input and upper-cases only the first character, leaving the
     * rest as is, so "x1 pro" becomes "X1 pro".
     */
    public static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }


    /**
     * Takes the user id from stored preferences and passes null for country.
     */
    public static ErrorLogBody create(String systemId, String message) {
        String name = AppState.getPreferences().getUserId();
        String phone = AppState.userName;

        return new ErrorLogBody(systemId, name, null, phone, message);
    }

}
