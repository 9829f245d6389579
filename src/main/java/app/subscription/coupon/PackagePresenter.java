/*
 * Presenter for the package list and coupon redemption, driving a PackageListView from
 * SubscriptionRepository results. onPackageError calls navigateBack, fetches packages for the
 * given id and shows them, filtered by SubscriptionHelper when the id is null. onPackageLoaded
 * sends the coupon code through repository.cancelSubscription and reports the outcome to the view
 * as a COUPON payment. Each request calls navigateBack before it starts and onRetry2 when either
 * callback runs, before any result reaches the view.
 */
package app.subscription.coupon;

import androidx.annotation.Nullable;

import app.net.result.CallInfo;
import app.net.result.ResultCallback;
import app.session.PaymentGateway;
import app.session.prefs.PreferencesStore;
import h.d.b.n.presenter.BasePresenterImpl;
import app.subscription.ui2.PackageListPresenterContract;
import app.subscription.ui2.PackageListView;
import app.subscription.ui2.PaymentMethod;
import app.subscription.ui2.SubscriptionHelper;
import app.subscription.model.SubscriptionRqBody;
import app.subscription.model.SubscriptionResponse;
import app.watchlist2.SubscriptionRepository;

import com.veltevia.ottandroidbuildvariant.subscription.model.PackageInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PackagePresenter extends BasePresenterImpl<PackageListView> implements PackageListPresenterContract {
    private final SubscriptionRepository repository;
    /**
     * Set once in the constructor; getView returns this reference, so the repeated null checks
     * only fail if a null view was passed in.
     */
    private final PackageListView mView;

    public PackagePresenter(PackageListView view, SubscriptionRepository repo, PreferencesStore appModel) {
        super(appModel);
        this.mView = view;
        this.repository = repo;
    }

    @Nullable
    public final PackageListView getView() {
        return mView;
    }

    /**
     * Delegates to the SubscriptionHelper singleton, which removes packages according to its
     * filterNonTvodPackages rule and returns the remaining list.
     */
    private final List<PackageInfo> filterPackages(List<PackageInfo> list) {
        SubscriptionHelper helper = SubscriptionHelper.INSTANCE;
        return helper.filterNonTvodPackages(list);
    }

    @Override
    public void onPackageError(@Nullable String bongoId) {
        String logMessage = "getPackageList() called with: bongoId = " + bongoId;
        if (getView() != null) {
            getView().navigateBack();
        }
        // The callback runs later, so the view may already be in another state when the result
        // arrives.
        repository.getPackages(bongoId, new ResultCallback<List<PackageInfo>>() {
            @Override
            public void onSuccess(@Nullable List<PackageInfo> packageList, @Nullable CallInfo callInfo) {
                if (getView() != null) {
                    getView().onRetry2();
                }

                if (bongoId == null) {
                    // Without a content id only the filtered package list is shown
                    if (getView() != null) {
                        List<PackageInfo> resultList = filterPackages(packageList);
                        getView().showPackages(resultList);
                    }
                } else {
                    if (getView() != null) {
                        // With an id the list is shown exactly as the repository returned it,
                        // including a null list.
                        getView().showPackages(packageList);
                    }
                }
            }

            @Override
            public void onError(@NotNull Throwable th, @Nullable CallInfo callInfo) {
                if (getView() != null) {
                    // onRetry2 runs before the error message, in the same order as on success.
                    getView().onRetry2();
                }
                if (getView() == null) {
                    return;
                }
                getView().showMessage("Something Wrong. Check your internet connection");
            }
        });
    }

    @Override
    public void onPackageLoaded(@NotNull String coupon) {
        if (getView() != null) {
            getView().navigateBack();
        }
        // The coupon is placed as the code of a new SubscriptionRqBody, and the whole body is sent
        // through cancelSubscription.
        repository.cancelSubscription(new SubscriptionRqBody().withCode(coupon), new SubscriptionRepository.SubscriptionListener() {

                    @Override
                    public void onSuccess(@NotNull SubscriptionResponse data) {
                        if (getView() != null) {
                            getView().onRetry2();
                        }
                        if (getView() != null) {
                            // Reads the subscription through data.getData(), so a response without
                            // data throws here instead of reaching the view.
                            getView().onPaymentSuccess(PaymentMethod.COUPON, PaymentGateway.COUPON.name(), data.getData().getSubscription());
                        }
                    }

                    @Override
                    public void onFailure(@Nullable String message) {
                        if (getView() != null) {
                            getView().onRetry2();
                        }
                        if (getView() != null) {
                            // Failure carries only the repository's message; the last argument is
                            // always null on this path.
                            getView().onPaymentError(PaymentMethod.COUPON, PaymentGateway.COUPON.name(), message, null);
                        }
                    }
        });
    }
}
