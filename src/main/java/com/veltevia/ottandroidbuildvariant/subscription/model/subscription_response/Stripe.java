package com.veltevia.ottandroidbuildvariant.subscription.model.subscription_response;

/**
 * The "stripe" object of a subscription reply. No caller reads a field of it.
 */
public class Stripe {
}
