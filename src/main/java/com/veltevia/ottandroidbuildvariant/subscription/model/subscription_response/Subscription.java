/*
 * Gson model for one subscription record as returned by the server: package, price and currency,
 * gateway, dates and several flags. CurrentDate and ExpiryDate are nested objects whose date stays
 * a string, and the class is Serializable along with them. Missing JSON keys leave references null
 * and primitives at 0 or false. The two-argument constructor builds a partial record locally with
 * only duration and expiry set.
 */
package com.veltevia.ottandroidbuildvariant.subscription.model.subscription_response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Subscription implements Serializable {

    @SerializedName("symbol")
    private String symbol;

    @SerializedName("isUpgradeable")
    private boolean isUpgradeable;

    @SerializedName("gatewayName")
    private String gatewayName;

    /**
     * False when the key is absent, the same value as for a user who never subscribed.
     */
    @SerializedName("hasUserEverSubscribed")
    private boolean hasUserEverSubscribed;

    /**
     * A missing key reads as false, so a reply without it marks the pack as not accepting coupons.
     */
    @SerializedName("isCouponApplicableOnPack")
    private boolean isCouponApplicableOnPack;

    /**
     * The initializer only restates the default of 0. Gson builds instances without running a
     * constructor because none takes no arguments, so field initializers are skipped on
     * deserialization and a missing key still yields 0.
     */
    @SerializedName("packageId")
    private int packageId = 0;

    /**
     * Null when the reply has no currentDate object.
     */
    @SerializedName("currentDate")
    private CurrentDate currentDate;

    @SerializedName("userId")
    private int userId;

    @SerializedName("duration")
    private String duration;

    /**
     * Set by the constructor for locally built records; otherwise filled from the expiryDate
     * object, or null when that object is absent.
     */
    @SerializedName("expiryDate")
    private ExpiryDate expiryDate;

    /**
     * A double; a missing price reads as 0.0.
     */
    @SerializedName("price")
    private double price;

    /**
     * Read from isAutoRecurring and kept separate from thisPackageAutoRenewable, which comes from
     * isThisPackageAutoRenewable.
     */
    @SerializedName("isAutoRecurring")
    private boolean isAutoRecurring;

    @SerializedName("currency")
    private String currency;

    @SerializedName("packageName")
    private String packageName;

    @SerializedName("subscriptionId")
    private int subscriptionId;

    @SerializedName("keyword")
    private String keyword;

    @SerializedName("subscribedFrom")
    private String subscribedFrom;

    /**
     * Declared as Object, so Gson's default object adapter fills it with whatever the JSON holds:
     * a String, a Double for numbers, a Boolean, a List, or a map for an object; null stays null.
     */
    @SerializedName("usedCoupon")
    private Object usedCoupon;

    @SerializedName("phoneNo")
    private String phoneNo;

    /**
     * The field name drops the "is" prefix of its key; the getter isThisPackageAutoRenewable reads
     * it.
     */
    @SerializedName("isThisPackageAutoRenewable")
    private boolean thisPackageAutoRenewable;

    /**
     * A separate key from gatewayName.
     */
    @SerializedName("defaultGatewayname")
    private String defaultGatewayname;

    @SerializedName("defaultPackageName")
    private String defaultPackageName;

    /**
     * The only constructor, for building a record in code with just duration and expiry. Every
     * other field keeps its default until a setter runs, and packageId is 0.
     */
    public Subscription(String duration, ExpiryDate expiryDate) {
        this.duration = duration;
        this.expiryDate = expiryDate;
    }

    public String getCurrency() {
        return currency;
    }

    public CurrentDate getCurrentDate() {
        return currentDate;
    }

    public String getDefaultGatewayname() {
        return defaultGatewayname;
    }

    public String getDefaultPackageName() {
        return defaultPackageName;
    }

    public String getDuration() {
        return duration;
    }

    public ExpiryDate getExpiryDate() {
        return expiryDate;
    }

    public String getGatewayName() {
        return gatewayName;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public double getPrice() {
        return price;
    }

    public String getSubscribedFrom() {
        return subscribedFrom;
    }

    public int getSubscriptionId() {
        return subscriptionId;
    }

    public String getSymbol() {
        return symbol;
    }

    /**
     * Callers must check the runtime type before casting, because the JSON value decides it.
     */
    public Object getUsedCoupon() {
        return usedCoupon;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isHasUserEverSubscribed() {
        return hasUserEverSubscribed;
    }

    /**
     * Returns the isAutoRecurring key; isThisPackageAutoRenewable returns the other renewal flag.
     */
    public boolean isIsAutoRecurring() {
        return isAutoRecurring;
    }

    public boolean isIsCouponApplicableOnPack() {
        return isCouponApplicableOnPack;
    }

    public boolean isIsUpgradeable() {
        return isUpgradeable;
    }

    public boolean isThisPackageAutoRenewable() {
        return thisPackageAutoRenewable;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrentDate(CurrentDate currentDate) {
        this.currentDate = currentDate;
    }

    public void setDefaultGatewayname(String defaultGatewayname) {
        this.defaultGatewayname = defaultGatewayname;
    }

    public void setDefaultPackageName(String defaultPackageName) {
        this.defaultPackageName = defaultPackageName;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Stores the passed ExpiryDate reference, so later changes to that object show up here.
     */
    public void setExpiryDate(ExpiryDate expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setGatewayName(String gatewayName) {
        this.gatewayName = gatewayName;
    }

    public void setHasUserEverSubscribed(boolean hasUserEverSubscribed) {
        this.hasUserEverSubscribed = hasUserEverSubscribed;
    }

    public void setIsAutoRecurring(boolean isAutoRecurring) {
        this.isAutoRecurring = isAutoRecurring;
    }

    public void setIsCouponApplicableOnPack(boolean isCouponApplicableOnPack) {
        this.isCouponApplicableOnPack = isCouponApplicableOnPack;
    }

    public void setIsUpgradeable(boolean isUpgradeable) {
        this.isUpgradeable = isUpgradeable;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Lets code set the package on a constructor-built record, where it otherwise stays 0.
     */
    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSubscribedFrom(String subscribedFrom) {
        this.subscribedFrom = subscribedFrom;
    }

    public void setSubscriptionId(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setThisPackageAutoRenewable(boolean thisPackageAutoRenewable) {
        this.thisPackageAutoRenewable = thisPackageAutoRenewable;
    }

    public void setUsedCoupon(Object usedCoupon) {
        this.usedCoupon = usedCoupon;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Lists every field except defaultPackageName, and delegates to CurrentDate, ExpiryDate
        // and usedCoupon for their own text.
        return "Subscription{" +
                "symbol='" + symbol + '\'' +
                ", isUpgradeable=" + isUpgradeable +
                ", gatewayName='" + gatewayName + '\'' +
                ", hasUserEverSubscribed=" + hasUserEverSubscribed +
                ", isCouponApplicableOnPack=" + isCouponApplicableOnPack +
                ", packageId=" + packageId +
                ", currentDate=" + currentDate +
                ", userId=" + userId +
                ", duration='" + duration + '\'' +
                ", expiryDate=" + expiryDate +
                ", price=" + price +
                ", isAutoRecurring=" + isAutoRecurring +
                ", currency='" + currency + '\'' +
                ", packageName='" + packageName + '\'' +
                ", subscriptionId=" + subscriptionId +
                ", keyword='" + keyword + '\'' +
                ", subscribedFrom='" + subscribedFrom + '\'' +
                ", usedCoupon=" + usedCoupon +
                ", phoneNo='" + phoneNo + '\'' +
                ", isThisPackageAutoRenewable=" + thisPackageAutoRenewable +
                ", defaultGatewayname='" + defaultGatewayname + '\'' +
                '}';
    }
}
