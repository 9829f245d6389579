/*
 * Gson model for a subscription info reply: the active subscription, any other subscriptions,
 * Stripe data and the user, each mapped by key as a nested object. A key absent from the JSON
 * leaves its field null, so callers must check before use. It holds the same four keys as the Data
 * class in the subscription_response package.
 */
package com.veltevia.ottandroidbuildvariant.subscription.model.subscription_info_response;

import com.veltevia.ottandroidbuildvariant.subscription.model.subscription_response.Stripe;
import com.veltevia.ottandroidbuildvariant.subscription.model.subscription_response.Subscription;
import app.account.model.User2;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscriptionInfoResponse {

    /**
     * Null when the key is missing; an empty JSON array yields an empty list instead.
     */
    @SerializedName("otherSubscriptions")
    private List<Subscription> otherSubscriptions;

    @SerializedName("stripe")
    private Stripe stripe;

    @SerializedName("subscription")
    private Subscription subscription;

    @SerializedName("user")
    private User2 user;

    public List<Subscription> getOtherSubscriptions() {
        return otherSubscriptions;
    }

    public Stripe getStripe() {
        return stripe;
    }

    public Subscription getSubscription() {
        return subscription;
    }

    public User2 getUser() {
        return user;
    }

    public void setOtherSubscriptions(List<Subscription> otherSubscriptions) {
        this.otherSubscriptions = otherSubscriptions;
    }

    public void setStripe(Stripe stripe) {
        this.stripe = stripe;
    }

    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    public void setUser(User2 user) {
        this.user = user;
    }

    @Override
    public String toString() {
        // Prints the fields in a different order from their declaration, delegating to each nested
        // object's own toString.
        return "SubscriptionInfoResponse{" +
                "stripe=" + stripe +
                ", subscription=" + subscription +
                ", otherSubscriptions=" + otherSubscriptions +
                ", user=" + user +
                '}';
    }
}
