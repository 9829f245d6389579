/*
 * Gson model of per-package purchase settings such as USSD code, service and charging ids, renewal
 * cycle, a vat value and two flags that default to true. Only some fields have setters, so most
 * values are set by Gson alone.
 */
package com.veltevia.ottandroidbuildvariant.subscription.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Parameters implements Serializable {

    @SerializedName("ussd")
    private String ussd;

    @SerializedName("serviceId")
    private String serviceId;

    /**
     * False when the JSON omits isAutoRenewable; read through isIsAutoRenewable.
     */
    @SerializedName("isAutoRenewable")
    private boolean isAutoRenewable;

    /**
     * Getter sits above its field; popupTagline is null unless the JSON sets it.
     */
    public String getPopupTagline() {
        return popupTagline;
    }

    @SerializedName("popupTagline")
    private String popupTagline;

    /**
     * Defaults to true, so a package counts as purchasable unless the JSON sends false; Gson fills
     * the object through the implicit no-argument constructor, which keeps this initializer.
     */
    @SerializedName("isPurchasable")
    private boolean isPurchasable = true;

    @SerializedName("chargingId")
    private String chargingId;

    @SerializedName("appChargingKey")
    private String appChargingKey;

    /**
     * Same default-true rule: isMSISDNEditable stays true unless the JSON sends false.
     */
    @SerializedName("isMSISDNEditable")
    private boolean isMSISDNEditable = true;

    @SerializedName("cycle")
    private String cycle;

    /**
     * Primitive double read from the vat_sd_sc key, 0.0 when absent.
     */
    @SerializedName("vat_sd_sc")
    private double vat;

    public String getAppChargingKey() {
        return appChargingKey;
    }

    public String getChargingId() {
        return chargingId;
    }

    public String getCycle() {
        return cycle;
    }

    public boolean getIsPurchasable() {
        return isPurchasable;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getUssd() {
        return ussd;
    }

    public boolean isIsAutoRenewable() {
        return isAutoRenewable;
    }

    public boolean isMSISDNEditable() {
        return isMSISDNEditable;
    }

    public void setAppChargingKey(String appChargingKey) {
        this.appChargingKey = appChargingKey;
    }

    public void setChargingId(String chargingId) {
        this.chargingId = chargingId;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public void setMSISDNEditable(boolean MSISDNEditable) {
        isMSISDNEditable = MSISDNEditable;
    }

    public double getVat() {
        return vat;
    }

    public void setVat(double vat) {
        this.vat = vat;
    }

    @Override
    public String toString() {
        return
                "Parameters{" +
                        "ussd='" + ussd + '\'' +
                        ", serviceId='" + serviceId + '\'' +
                        ", isAutoRenewable=" + isAutoRenewable +
                        ", popupTagline='" + popupTagline + '\'' +
                        ", isPurchasable=" + isPurchasable +
                        ", chargingId='" + chargingId + '\'' +
                        ", appChargingKey='" + appChargingKey + '\'' +
                        ", isMSISDNEditable=" + isMSISDNEditable +
                        ", cycle='" + cycle + '\'' +
                        "}";
    }
}
