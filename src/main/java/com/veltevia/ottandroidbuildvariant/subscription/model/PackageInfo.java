/*
 * Gson model of one subscription package: id, title, billing period, price, expiry, allowed
 * payment gateways and a list of named extra parameter sets. All nested model types also implement
 * Serializable, so a PackageInfo can be Java-serialized as one object graph. The getters return
 * the stored lists and objects directly, so changes made through them alter this package.
 */
package com.veltevia.ottandroidbuildvariant.subscription.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PackageInfo implements Serializable {

    /**
     * Primitive int, so a missing id reads as 0.
     */
    @SerializedName("id")
    private int id;

    /**
     * Null when the JSON has no gateways key, unlike an empty list for an empty array.
     */
    @SerializedName("gateways")
    private List<String> gateways;

    @SerializedName("period")
    private String period;

    @SerializedName("price")
    private Price price;

    @SerializedName("title")
    private String title;

    @SerializedName("expiry")
    private Expiry expiry;

    @SerializedName("keyword")
    private String keyword;

    /**
     * Missing is_recurring or isTvodPackage keys leave these false.
     */
    @SerializedName("is_recurring")
    private boolean isRecurring;

    @SerializedName("bongo_id")
    private String bongoId;

    /**
     * Mapped from the camel-case key isTvodPackage, unlike the snake-case keys around it.
     */
    @SerializedName("isTvodPackage")
    private boolean isTvodPackage;

    /**
     * Each item carries a name and its own Parameters; null when the key is absent.
     */
    @SerializedName("extra_parameters")
    private List<ExtraParametersItem> extraParameters;

    public String getBongoId() {
        return bongoId;
    }

    public Expiry getExpiry() {
        return expiry;
    }

    public List<ExtraParametersItem> getExtraParameters() {
        return extraParameters;
    }

    public List<String> getGateways() {
        return gateways;
    }

    public int getId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getPeriod() {
        return period;
    }

    public Price getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRecurring() {
        return isRecurring;
    }

    public boolean isTvodPackage() {
        return isTvodPackage;
    }

    public void setBongoId(String bongoId) {
        this.bongoId = bongoId;
    }

    public void setExpiry(Expiry expiry) {
        this.expiry = expiry;
    }

    public void setExtraParameters(List<ExtraParametersItem> extraParameters) {
        this.extraParameters = extraParameters;
    }

    public void setGateways(List<String> gateways) {
        this.gateways = gateways;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    /**
     * The setter drops the "is" prefix while the getter keeps it, as setTvodPackage does too.
     */
    public void setRecurring(boolean recurring) {
        isRecurring = recurring;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTvodPackage(boolean tvodPackage) {
        isTvodPackage = tvodPackage;
    }

    @Override
    public String toString() {
        // Nested price, expiry and extra parameters print through their own toString methods.
        return
                "PackageInfo{" +
                        "id=" + id +
                        ", gateways=" + gateways +
                        ", period='" + period + '\'' +
                        ", price=" + price +
                        ", title='" + title + '\'' +
                        ", expiry=" + expiry +
                        ", keyword='" + keyword + '\'' +
                        ", isRecurring=" + isRecurring +
                        ", bongoId='" + bongoId + '\'' +
                        ", isTvodPackage=" + isTvodPackage +
                        ", extraParameters=" + extraParameters +
                        "}";
    }
}
