/*
 * Declares the view side of a payment, which receives either the resulting ProfileInfo or an error
 * message.
 */
package app.account;

import app.account.model.ProfileInfo;
import app.session.BaseView;

public interface PaymentView extends BaseView {
    void showPaymentResult(ProfileInfo src);

    void showPaymentError(String message);
}
