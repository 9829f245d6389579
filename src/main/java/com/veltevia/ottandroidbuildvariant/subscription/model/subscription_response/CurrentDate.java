/*
 * Gson model for a date object holding a date string, a timezone name and a numeric timezone type.
 * It is Serializable so it can travel inside a serialized Subscription.
 */
package com.veltevia.ottandroidbuildvariant.subscription.model.subscription_response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CurrentDate implements Serializable {

	@SerializedName("date")
	private String date;

	@SerializedName("timezone")
	private String timezone;

	/**
	 * An int that stays 0 when the timezone_type key is missing.
	 */
	@SerializedName("timezone_type")
	private int timezoneType;

	public String getDate(){
		return date;
	}

	public String getTimezone(){
		return timezone;
	}

	public int getTimezoneType(){
		return timezoneType;
	}

	public void setDate(String date){
		this.date = date;
	}

	public void setTimezone(String timezone){
		this.timezone = timezone;
	}

	public void setTimezoneType(int timezoneType){
		this.timezoneType = timezoneType;
	}
	@Override
	public String toString(){
		// Quotes the numeric timezone type the same way as the strings.
		return 
			"CurrentDate{" + 
			"date = '" + date + '\'' + 
			",timezone = '" + timezone + '\'' + 
			",timezone_type = '" + timezoneType + '\'' + 
			"}";
		}
}
