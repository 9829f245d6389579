/*
 * Gson data model for an OTP-related response body. Gson fills the private fields from the
 * matching JSON keys, only the nested data object is readable through a getter, and toString
 * renders every field for logging.
 */
package app.subscription.model;

import com.veltevia.ottandroidbuildvariant.subscription.model.otp.Data;
import com.google.gson.annotations.SerializedName;

public class GpOtpResponseBody {
    @SerializedName(value="amount")
    private double amount;
    @SerializedName(value="data")
    private Data data;
    @SerializedName(value="description")
    private String description;
    @SerializedName(value="idType")
    private String idType;
    @SerializedName(value="priceCode")
    private String priceCode;
    @SerializedName(value="serviceId")
    private String serviceId;
    @SerializedName(value="sourceId")
    private String sourceId;

    public Data getData() {
        return this.data;
    }

    @Override
    public String toString() {
        // Concatenation turns the double amount into Java's decimal text, so an amount of 10
        // prints as '10.0'; a null field prints as 'null' inside the quotes.
        return "GpOtpResponseBody{sourceId = '" + this.sourceId + '\'' + ",amount = '" + this.amount + '\'' + ",priceCode = '" + this.priceCode + '\'' + ",idType = '" + this.idType + '\'' + ",data = '" + this.data + '\'' + ",description = '" + this.description + '\'' + ",serviceId = '" + this.serviceId + '\'' + "}";
    }
}
