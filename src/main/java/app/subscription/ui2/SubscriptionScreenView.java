/*
 * Screen view type that adds nothing to BaseView; PackageFlowContract is bound to it.
 */
package app.subscription.ui2;

import app.session.BaseView;

public interface SubscriptionScreenView extends BaseView {
}
