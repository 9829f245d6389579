/*
 * Presenter for an OTP-based package purchase; it drives a SubscriptionScreenView and sends each
 * outcome to a callback passed in per call. showPackageDialog sends package id, number and pin to
 * repo.checkPayment and gives the returned OTP transaction id to a PackageDialogView.
 * startPackageFlow sends a purchase body that includes the OTP to repo.purchasePackage and reports
 * to a PaymentCallbackView as a mobile-balance payment. isEligible is a local length check. Both
 * network methods call navigateBack before the request and onRetry2 on every outcome.
 */
package app.subscription.otp;

import app.net.result.CallInfo;
import app.net.result.ResultCallback;
import app.session.prefs.PreferencesStore;
import h.d.b.n.presenter.BasePresenterImpl;
import app.subscription.model.GpOtpResponseBody;
import app.subscription.model.SubscriptionOtpRqb;
import app.subscription.model.SubscriptionRqBody;
import app.subscription.model.SubscriptionResponse;
import app.subscription.ui2.PackageDialogView;
import app.subscription.ui2.PackageFlowContract;
import app.subscription.ui2.PaymentCallbackView;
import app.subscription.ui2.PaymentMethod;
import app.subscription.ui2.SubscriptionScreenView;
import app.watchlist2.SubscriptionRepository;

import org.jetbrains.annotations.NotNull;

public final class OtpSubscriptionPresenter extends BasePresenterImpl<SubscriptionScreenView> implements PackageFlowContract {

    @NotNull
    private final SubscriptionScreenView view;
    private final SubscriptionRepository repo;

    public OtpSubscriptionPresenter(
            @NotNull SubscriptionScreenView mView,
            SubscriptionRepository repo,
            PreferencesStore appModel
    ) {
        super(appModel);
        this.repo = repo;
        this.view = mView;
    }

    public final SubscriptionScreenView getMView() {
        return view;
    }

    /**
     * Rejects the empty string and any OTP shorter than four characters: "123" gives false, while
     * "1234" and "123456" give true. Only length is checked, not whether the characters are
     * digits.
     */
    @Override
    public boolean isEligible(@NotNull String otp) {
        if (otp.equals("")) {
            return false;
        }

        return otp.length() >= 4;
    }

    @Override
    public void showPackageDialog(String freeMsisdn, final int packageId, String pin, final PackageDialogView callback) {
        if (this.view != null) {
            this.view.navigateBack();
        }

        SubscriptionOtpRqb rqb = new SubscriptionOtpRqb(packageId, freeMsisdn, pin);
        repo.checkPayment(rqb, new ResultCallback<GpOtpResponseBody>() {

            @Override
            public void onSuccess(@NotNull GpOtpResponseBody data,
                                  @NotNull CallInfo info) {
                if (view != null) {
                    view.onRetry2();
                }
                // The callback is optional; when it is null, the result is dropped after onRetry2.
                // The transaction id is read through data.getData(), so the response must carry a
                // data object.
                if (callback != null)
                    callback.showSuccess(data.getData().getOtpTrasactionId());
            }

            @Override
            public void onError(@NotNull Throwable th,
                                @NotNull CallInfo info) {
                if (view != null) {
                    view.onRetry2();
                }
                if (callback != null)
                    callback.showError(th.getMessage());
            }
        });
    }

    @Override
    public void startPackageFlow(String freeMsisdn, final int packageId, String pin, boolean recurring, @NotNull final String otp, String couponCode, final PaymentCallbackView callback) {
        if (this.view != null) {
            this.view.navigateBack();
        }

        // Besides the caller's values, the body always carries two fixed string literals in the
        // slots after the number.
        SubscriptionRqBody params =
                new SubscriptionRqBody().createWithOtp(packageId, freeMsisdn, "waz-tv",
                        pin, "appSubscription", recurring, otp, couponCode);

        // This listener reports failure as a String rather than a Throwable, and that string goes
        // to onPaymentError unchanged, with null as the last argument.
        repo.purchasePackage(params, new SubscriptionRepository.SubscriptionListener() {
            @Override
            public void onSuccess(SubscriptionResponse data) {
                if (view != null) {
                    view.onRetry2();
                }
                if (callback != null) {
                    // freeMsisdn comes from the method arguments, so the callback gets back the
                    // number that was submitted, together with the subscription from
                    // data.getData().
                    callback.onPaymentSuccess(PaymentMethod.MOBILE_BALANCE,
                            freeMsisdn,
                            data.getData().getSubscription());
                }
            }

            @Override
            public void onFailure(String message) {
                if (view != null) {
                    view.onRetry2();
                }
                if (callback != null) {
                    callback.onPaymentError(PaymentMethod.MOBILE_BALANCE,
                            freeMsisdn,
                            message,
                            null);
                }
            }
        });
    }
}
