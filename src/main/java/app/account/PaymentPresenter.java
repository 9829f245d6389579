/*
 * Declares the presenter for a PaymentView: it submits a payment with title, text, gateway and
 * phone, and checks a transaction's status by id and media type.
 */
package app.account;

import app.session.SplashContract;
import okhttp3.MediaType;

public interface PaymentPresenter extends SplashContract<PaymentView> {
    void checkPaymentStatus(String trxId, MediaType type);

    void submitPayment(String title, String txt, String gateway, String phone);
}
