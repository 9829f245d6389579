/*
 * Describes one subscription as Gson reads it: user and gateway, package and price details, coupon
 * use, renewal flags, expiry date and current date. Several fields take their JSON key from an
 * is/has name, such as isUpgradeable into upgradeable. With no getters, toString is the only
 * member that reads the fields.
 */
package app.account.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Subscription2{

	@SerializedName("userId")
	private Integer userId;

	@SerializedName("gatewayName")
	private String gatewayName;

	@SerializedName("subscriptionId")
	private Integer subscriptionId;

	@SerializedName("subscribedFrom")
	private String subscribedFrom;

	/**
	 * A Boolean object rather than a primitive, so it stays null when the key is absent. The
	 * boolean flags below read false in that case.
	 */
	@SerializedName("isCouponApplicableOnPack")
	private Boolean couponApplicable;

	@SerializedName("usedCoupon")
	private String usedCoupon;

	@SerializedName("packageId")
	private Integer packageId;

	@SerializedName("packageName")
	private String packageName;

	@SerializedName("keyword")
	private String keyword;

	@SerializedName("duration")
	private String duration;

	/**
	 * Price is kept as a string and is not parsed.
	 */
	@SerializedName("price")
	private String price;

	@SerializedName("currency")
	private String currency;

	@SerializedName("symbol")
	private String symbol;

	@SerializedName("isAutoRecurring")
	private boolean autoRecurring;

	@SerializedName("isUpgradeable")
	private boolean upgradeable;

	/**
	 * ExpiryDate has no toString, so toString prints Object's default class-and-hash form for this
	 * field. CurrentDate, below, prints its own fields.
	 */
	@SerializedName("expiryDate")
	private ExpiryDate expiryDate;

	@SerializedName("currentDate")
	private CurrentDate currentDate;

	@SerializedName("hasUserEverSubscribed")
	private boolean everSubscribed;

	@SerializedName("isThisPackageAutoRenewable")
	private boolean autoRenewable;

	/**
	 * Labels the output Subscription and uses the JSON key names, so it reads like the response
	 * rather than like the field names.
	 */
	@Override
	public String toString(){
		return
				"Subscription{" +
						"userId=" + userId +
						", gatewayName='" + gatewayName + '\'' +
						", subscriptionId=" + subscriptionId +
						", subscribedFrom='" + subscribedFrom + '\'' +
						", isCouponApplicableOnPack=" + couponApplicable +
						", usedCoupon='" + usedCoupon + '\'' +
						", packageId=" + packageId +
						", packageName='" + packageName + '\'' +
						", keyword='" + keyword + '\'' +
						", duration='" + duration + '\'' +
						", price='" + price + '\'' +
						", currency='" + currency + '\'' +
						", currencySymbol='" + symbol + '\'' +
						", isAutoRecurring=" + autoRecurring +
						", isUpgradeable=" + upgradeable +
						", expiryDate=" + expiryDate +
						", currentDate=" + currentDate +
						", hasUserEverSubscribed=" + everSubscribed +
						", isThisPackageAutoRenewable=" + autoRenewable +
						"}";
	}
}
