/*
 * Holds one payment entry mapped by Gson: source, date, package name, currency and its symbol, and
 * an amount kept as a string. getDate and getSymbol change the raw values, while the other getters
 * return them unchanged.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class PaymentRecord {

    @SerializedName("source")
    private String source;
    @SerializedName("date")
    private String date;
    @SerializedName("package_name")
    private String packageName;
    @SerializedName("symbol")
    private String symbol;

    @SerializedName("amount")
    private String amount;
    @SerializedName("currency")
    private String currency;



    public String getAmount() {
        return amount;
    }

    public String getDate() {
        // Returns the first 10 characters of date. A null date throws NullPointerException, and a
        // date shorter than 10 characters throws StringIndexOutOfBoundsException.
        return date.substring(0,10);
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSource() {
        return source;
    }
    public String getSymbol() {
        // Falls back to "$" when no symbol is present. The currency field is not consulted.
        if(symbol == null)return "$";
        else return symbol;
    }
}
