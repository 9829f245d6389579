/*
 * Gson model of subscription details: the current subscription, a list of other subscriptions,
 * stripe details and the user. Only the subscription and the other-subscriptions list have
 * getters; the rest appear only in toString.
 */
package app.subscription.model;

import com.veltevia.ottandroidbuildvariant.subscription.model.subscription_response.Stripe;
import com.veltevia.ottandroidbuildvariant.subscription.model.subscription_response.Subscription;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.account.model.User2;

public class SubscriptionInfoRsp {
    /**
     * Gson leaves this null when the key is absent, so callers must handle null as well as an
     * empty list.
     */
    @SerializedName(value="otherSubscriptions")
    private List<Subscription> otherSubscriptions;
    @SerializedName(value="stripe")
    private Stripe stripe;
    @SerializedName(value="subscription")
    private Subscription subscription;
    @SerializedName(value="user")
    private User2 user;

    public List<Subscription> getOtherSubscriptions() {
        return this.otherSubscriptions;
    }

    public Subscription getSubscription() {
        return this.subscription;
    }

    @Override
    public String toString() {
        return "SubscriptionInfoRsp{stripe=" + this.stripe + ", subscription=" + this.subscription + ", otherSubscriptions=" + this.otherSubscriptions + ", user=" + this.user + "}";
    }
}
