/*
 * Presenter that confirms a payment by asking the repository for the current subscription and
 * telling the view whether the payment took effect. onPaymentResult first navigates the view back,
 * then calls getSubscriptionConfig with the locale. When the callback arrives it calls onRetry2 on
 * the view and then reports exactly one of onPaymentError or onPaymentSuccess. The view reference
 * may be null, so each view call is guarded.
 */
package app.subscription.payment;

import com.veltevia.ottandroidbuildvariant.subscription.model.subscription_response.Subscription;

import app.net.result.CallInfo;
import app.net.result.ResultCallback;
import app.session.BaseView;
import app.session.prefs.PreferencesStore;
import h.d.b.n.presenter.BasePresenterImpl;
import app.subscription.ui2.PaymentCallbackView;
import app.subscription.ui2.PaymentMethod;
import app.subscription.ui2.PaymentResultView;
import app.subscription.ui2.SubscriptionView;
import app.subscription.model.SubscriptionInfoRsp;
import app.watchlist2.SubscriptionRepository;

import kotlin.jvm.internal.Intrinsics;

public final class CheckSubscriptionPresenter
extends BasePresenterImpl<SubscriptionView>
implements PaymentResultView {

    /**
     * The view this presenter reports to; the constructor does not check it, so it can be null.
     */
    public final SubscriptionView request;
    public final SubscriptionRepository repository;

    public final SubscriptionView getRequest() {
        return this.request;
    }

    /**
     * Throws if the repository is null; the preferences go to the base presenter.
     */
    public CheckSubscriptionPresenter(SubscriptionView subscriptionView, SubscriptionRepository subscriptionRepository, PreferencesStore preferencesStore) {
        super(preferencesStore);
        Intrinsics.checkNotNullParameter(subscriptionRepository, "repo");
        this.request = subscriptionView;
        this.repository = subscriptionRepository;
    }

    @Override
    public void onPaymentResult(final PaymentMethod payMethod, final String gatewayName, String locale, final String packageId) {
        Intrinsics.checkNotNullParameter(payMethod, "payMethod");
        Intrinsics.checkNotNullParameter(locale, "locale");
        String string = "checkSubscriptionAfterPay() called with: payMethod = " + payMethod + ", gatewayName = " + gatewayName + ", locale = " + locale;
        BaseView baseView = this.request;
        if (baseView != null) {
            // Navigation happens before the request starts, so the screen changes even if the
            // check later fails.
            baseView.navigateBack();
        }
        this.repository.getSubscriptionConfig(locale, new ResultCallback<SubscriptionInfoRsp>() {

            @Override
            public void onError(Throwable th, CallInfo callInfo) {
                Intrinsics.checkNotNullParameter(th, "th");
                String string = "checkSubscriptionAfterPay: onFailure() called with: th = " + th + ", callInfo = " + callInfo;
                BaseView baseView = CheckSubscriptionPresenter.this.getRequest();
                if (baseView != null) {
                    // Called before reporting the error, in the same order as on success.
                    baseView.onRetry2();
                }
                PaymentCallbackView paymentCallbackView = CheckSubscriptionPresenter.this.getRequest();
                if (paymentCallbackView != null) {
                    // The error report carries no message, so the view gets null in that position.
                    paymentCallbackView.onPaymentError(payMethod, gatewayName, null, packageId);
                }
            }

            @Override
            public void onSuccess(SubscriptionInfoRsp subscriptionInfoRsp, CallInfo callInfo) {
                String string = "checkSubscriptionAfterPay: onSuccess() called with: data = " + subscriptionInfoRsp + ", callInfo = " + callInfo;
                BaseView baseView = CheckSubscriptionPresenter.this.getRequest();
                if (baseView != null) {
                    baseView.onRetry2();
                }
                // A payment counts as successful only when the response, its subscription and a
                // positive subscription id are all present; each missing piece leads to the same
                // error report.
                if (subscriptionInfoRsp == null) {
                    PaymentCallbackView paymentCallbackView2 = CheckSubscriptionPresenter.this.getRequest();
                    if (paymentCallbackView2 != null) {
                        paymentCallbackView2.onPaymentError(payMethod, gatewayName, null, packageId);
                    }
                    return;
                }
                Subscription subscription = subscriptionInfoRsp.getSubscription();
                if (subscription == null) {
                    PaymentCallbackView paymentCallbackView3 = CheckSubscriptionPresenter.this.getRequest();
                    if (paymentCallbackView3 != null) {
                        paymentCallbackView3.onPaymentError(payMethod, gatewayName, null, packageId);
                    }
                    return;
                }
                // An id of 0 or less is reported as an error too, so a subscription object with id
                // 0 still yields onPaymentError.
                if (subscription.getSubscriptionId() <= 0) {
                    PaymentCallbackView paymentCallbackView4 = CheckSubscriptionPresenter.this.getRequest();
                    if (paymentCallbackView4 != null) {
                        paymentCallbackView4.onPaymentError(payMethod, gatewayName, null, packageId);
                    }
                    return;
                }
                PaymentCallbackView paymentCallbackView5 = CheckSubscriptionPresenter.this.getRequest();
                if (paymentCallbackView5 != null) {
                    // Success passes the fetched subscription rather than the package id, which
                    // only reaches the error path.
                    paymentCallbackView5.onPaymentSuccess(payMethod, gatewayName, subscription);
                }
            }
        });
    }
}
