/*
 * Gson model for a subscription expiry date, with the same keys and shape as CurrentDate, plus a
 * constructor for building one from a date string.
 */
package com.veltevia.ottandroidbuildvariant.subscription.model.subscription_response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExpiryDate implements Serializable {

	@SerializedName("date")
	private String date;

	@SerializedName("timezone")
	private String timezone;

	@SerializedName("timezone_type")
	private int timezoneType;

	/**
	 * The only constructor. Gson, finding no no-argument constructor, creates instances without
	 * calling it and fills date, timezone and timezoneType from the JSON.
	 */
	public ExpiryDate(String date) {
		this.date = date;
	}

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
		return 
			"ExpiryDate{" + 
			"date = '" + date + '\'' + 
			",timezone = '" + timezone + '\'' + 
			",timezone_type = '" + timezoneType + '\'' + 
			"}";
		}
}
