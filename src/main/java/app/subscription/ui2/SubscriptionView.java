package app.subscription.ui2;

import app.session.BaseView;

/**
 * Adds payment callbacks to BaseView and declares no methods of its own.
 */
public interface SubscriptionView extends BaseView, PaymentCallbackView {
}
