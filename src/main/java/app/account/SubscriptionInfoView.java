/*
 * Declares the view side of plan display: showPlans receives the current plan alongside the full
 * plan list, and separate callbacks cover a plan message, a current-plan error and an empty state.
 */
package app.account;

import app.session.BaseView;
import com.veltevia.ottandroidbuildvariant.subscription.model.subscription_response.Subscription;

import java.util.List;

public interface SubscriptionInfoView extends BaseView {

    void showPlans(Subscription currentPlan, List<? extends Subscription> list);

    void showPlanMessage(String message);

    void showCurrentPlanError(String message);

    void showEmptyState3();
}
