/*
 * Declares the view side of the packages screen, which receives either a list of payment records
 * to show or a text message.
 */
package app.account;

import app.payment.model.PaymentRecord;
import app.session.BaseView;

import java.util.List;

public interface PackagesView extends BaseView {
    void showPackages(List<? extends PaymentRecord> items);

    void showMessage(String message);
}
