/*
 * Gson-mapped wrapper for the expiry popup payload that holds the subscription list the popup
 * fragment walks to build its messages.
 */
package com.veltevia.ottandroidbuildvariant.bundle.model.ExpiryPopUpModle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Embedded {

@SerializedName("subscriptions")
@Expose
private List<Subscription> subscriptions = null;

public List<Subscription> getSubscriptions() {
return subscriptions;
}

public void setSubscriptions(List<Subscription> subscriptions) {
this.subscriptions = subscriptions;
}

}
