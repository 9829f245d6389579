/*
 * Gson model of a package price with an amount, currency code and symbol, plus helpers that format
 * the amount and fall back to a default symbol.
 */
package com.veltevia.ottandroidbuildvariant.subscription.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Price implements Serializable {

    @SerializedName("price")
    private double price;

    @SerializedName("currency")
    private String currency;

    @SerializedName("symbol")
    private String symbol;

    /**
     * Formats the amount without a trailing ".0": 0 gives "0", 49.0 gives "49", and 49.5 stays
     * "49.5".
     */
    public String getAmount() {
        if (price == 0) {
            return String.valueOf(0);
        }

        String price = String.valueOf(this.price);

        if (price.trim().endsWith(".0")) {
            price = price.replace(".0", "");
        }

        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public double getPrice() {
        return price;
    }

    public String getSymbol() {

        // A missing symbol yields "$", so callers always get a non-null string.
        if (symbol == null) {
            return "$";
        } else {
            return symbol;
        }

    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return
                "Price{" +
                        "price = '" + price + '\'' +
                        ",currency = '" + currency + '\'' +
                        "}";
    }
}
