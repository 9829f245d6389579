/*
 * Declares the view side of subscription status, which shows either a loaded ProfileInfo or an
 * integer error code.
 */
package app.account;

import app.account.model.ProfileInfo;
import app.session.BaseView;

public interface SubscriptionStatusView extends BaseView {
    void showSubscription(ProfileInfo info);

    void showErrorCode(int code);
}
