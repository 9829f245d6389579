/*
 * Gson model for the data part of a subscription reply, holding the current subscription, other
 * subscriptions, Stripe data and the user under the same keys as SubscriptionInfoResponse. A
 * missing key leaves the matching field null, and toString joins the nested objects' own toString
 * output.
 */
package com.veltevia.ottandroidbuildvariant.subscription.model.subscription_response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.account.model.User2;

public class Data{

	/**
	 * Null when the key is absent, empty when the JSON array is empty.
	 */
	@SerializedName("otherSubscriptions")
	private List<Subscription> otherSubscriptions;

	@SerializedName("stripe")
	private Stripe stripe;

	@SerializedName("subscription")
	private Subscription subscription;

	@SerializedName("user")
	private User2 user;

	public List<Subscription> getOtherSubscriptions(){
		return otherSubscriptions;
	}

	public Stripe getStripe(){
		return stripe;
	}

	public Subscription getSubscription(){
		return subscription;
	}

	public User2 getUser(){
		return user;
	}

	public void setOtherSubscriptions(List<Subscription> otherSubscriptions){
		this.otherSubscriptions = otherSubscriptions;
	}

	public void setStripe(Stripe stripe){
		this.stripe = stripe;
	}

	public void setSubscription(Subscription subscription){
		this.subscription = subscription;
	}

	public void setUser(User2 user){
		this.user = user;
	}

	@Override
 	public String toString(){
		return 
			"Data{" + 
			"stripe=" + stripe + 
			", subscription=" + subscription + 
			", otherSubscriptions=" + otherSubscriptions + 
			", user=" + user + 
			"}";
		}
}
