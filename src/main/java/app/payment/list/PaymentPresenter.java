/*
 * Loads payment history for a packages view and hands the view either the payment list or an error
 * message. Each refresh requests offset 0 with a limit of 20. Both outcomes call onRetry2 first
 * and then deliver content or the message.
 */
package app.payment.list;

import app.account.PackagesPresenter;
import app.account.PackagesView;
import app.net.result.CallInfo;
import app.net.result.ResultCallback;
import app.payment.model.PaymentHistory;
import h.d.b.n.presenter.BasePresenterImpl;
import app.session.prefs.PreferencesStore;
import app.watchlist2.SubscriptionRepository;

public final class PaymentPresenter extends BasePresenterImpl<PackagesView> implements PackagesPresenter {
    public final PackagesView view;
    public final SubscriptionRepository repository;

    public PaymentPresenter(PackagesView mView, SubscriptionRepository repo, PreferencesStore pref) {
        super(pref);
        this.view = mView;
        this.repository = repo;
    }

    @Override
    public void onRefresh() {
        // The fixed arguments ask for only the first 20 records, so repeated refreshes always
        // reload the same first page.
        repository.getPaymentHistory(0, 20, new ResultCallback<PaymentHistory>() {
            @Override
            public void onSuccess(PaymentHistory data, CallInfo callInfo) {
                getMView().onRetry2();
                // A null response is passed on as a null list, and the view is left to decide how
                // to show it.
                getMView().showPackages(data == null ? null : data.getPayments());
            }

            @Override
            public void onError(Throwable th, CallInfo callInfo) {
                getMView().onRetry2();
                getMView().showMessage(th.getMessage());
            }
        });
    }

    public final PackagesView getMView() {
        return view;
    }
}
