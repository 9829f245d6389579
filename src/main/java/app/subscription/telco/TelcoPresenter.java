/*
 * Presenter for the package details screen, driving a PackageDetailsView through
 * SubscriptionRepository. It checks and prefixes phone numbers, and buys a package with mobile
 * balance, reporting the result to a callback. It also obtains a consent page url, requests an
 * OTP, and builds the list of telcos a package can be paid with. Each repository call is preceded
 * by navigateBack and followed by onRetry2 on the view in both success and failure callbacks.
 */
package app.subscription.telco;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltevia.ottandroidbuildvariant.subscription.model.PackageInfo;

import app.abtesting.PhoneNumbers;
import app.net.result.CallInfo;
import app.net.result.ResultCallback;
import app.session.PaymentGateway;
import app.session.prefs.PreferencesStore;
import h.d.b.n.presenter.BasePresenterImpl;
import app.subscription.ui2.PackageDetailsView;
import app.subscription.ui2.PackageDialogView;
import app.subscription.ui2.PackagePurchaseContract;
import app.subscription.ui2.PaymentCallbackView;
import app.subscription.ui2.PaymentMethod;
import app.subscription.ui2.SubscriptionHelper;
import app.subscription.ui2.ToastView;
import app.subscription.model.GpOtpResponseBody;
import app.subscription.model.NagadPaymentUrlRqb;
import app.subscription.model.SubscriptionOtpRqb;
import app.subscription.model.SubscriptionRqBody;
import app.subscription.model.SubscriptionResponse;
import app.watchlist2.SubscriptionRepository;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class TelcoPresenter extends BasePresenterImpl<PackageDetailsView> implements PackagePurchaseContract {
    private final SubscriptionRepository repository;
    /**
     * Set once in the constructor; getView returns it, and cancelPackage uses it directly without
     * a null check.
     */
    private final PackageDetailsView mView;

    public TelcoPresenter(@NonNull PackageDetailsView view,
                          SubscriptionRepository repo, PreferencesStore appModel) {
        super(appModel);
        Intrinsics.checkNotNullParameter(view, "mView");
        Intrinsics.checkNotNullParameter(repo, "repo");
        mView = view;
        this.repository = repo;
    }

    @Nullable
    public final PackageDetailsView getView() {
        return mView;
    }

    @Override
    public boolean isPackageActive(@NonNull String msisdn, @NonNull String operator) {
        Intrinsics.checkNotNullParameter(msisdn, "msisdn");
        Intrinsics.checkNotNullParameter(operator, "operator");

        boolean notEmpty = !(msisdn.length() == 0);

        if (notEmpty) {
            if (msisdn.length() < 5) return false;

            return PhoneNumbers.isNumberOfOperator(msisdn, operator);
        }
        return false;
    }

    @NotNull
    @Override
    public String getPackageStatus(@NonNull String msisdn, @NonNull String operator) {
        Intrinsics.checkNotNullParameter(msisdn, "msisdn");
        Intrinsics.checkNotNullParameter(operator, "operator");

        // Numbers that already start with either prefix are returned unchanged, whatever the
        // operator.
        if (StringsKt.startsWith(msisdn, "880", false))
            return msisdn;
        else if (StringsKt.startsWith(msisdn, "960", false))
            return msisdn;

        // A Bd operator gets "88" in front, so "01712345678" becomes "8801712345678"; a Dhiraagu
        // operator gets "960", so "7771234" becomes "9607771234"; any other operator keeps the
        // number as given.
        if (PhoneNumbers.isBdOperator(operator)) {
            msisdn = "88" + msisdn;
        } else if (PhoneNumbers.isDhiraaguOperator(operator)) {
            return "960" + msisdn;
        }
        return msisdn;
    }

    @Override
    public void purchasePackage(@NonNull String paymentGateway,
                     int itemId,
                     @NonNull String msisdnOperator,
                     boolean shouldAutoRenew,
            final PaymentCallbackView listener) {
        String logMessage = "subscribeDirect() called with: gatewayName = " + paymentGateway +
                ", packageId = " + itemId +
                ", msisdn = " + msisdnOperator +
                ", isRecurring = " + shouldAutoRenew +
                ", listener = " + listener;

        if (getView() != null) {
            getView().navigateBack();
        }

        // The body combines the caller's package id, gateway, number and renewal flag with two
        // fixed strings.
        SubscriptionRqBody requestBody = new SubscriptionRqBody().create(itemId, paymentGateway,
                "waz-tv", msisdnOperator,
                "appSubscription", shouldAutoRenew);
        repository.purchasePackage(requestBody, new SubscriptionRepository.SubscriptionListener() {
            @Override
            public void onSuccess(@NotNull SubscriptionResponse data) {
                if (getView() != null) {
                    getView().onRetry2();
                }

                // The result goes to the passed listener, not the view, tagged as MOBILE_BALANCE
                // with the gateway string the caller gave; with a null listener only onRetry2
                // runs.
                if (listener != null) {
                    listener.onPaymentSuccess(PaymentMethod.MOBILE_BALANCE, paymentGateway, data.getData().getSubscription());
                }
            }

            @Override
            public void onFailure(@Nullable String errorMessage) {
                if (getView() != null) {
                    getView().onRetry2();
                }
                if (listener != null) {
                    listener.onPaymentError(PaymentMethod.MOBILE_BALANCE, paymentGateway, errorMessage, null);
                }
            }
        });
    }

    /**
     * Requests the operator's consent payment page for the package and passes its url to the view
     * */
    @Override
    public void subscribePackage(@NonNull PackageInfo packageInfo,
                                         @NonNull String msisdn,
                                         @NonNull String operatorName,
                                         boolean isRecurring) {
        String logMessage = "payWithTelcoConsent() called with: packageInfo = " + packageInfo +
                                    ", msisdn = " + msisdn + ", operatorName = " + operatorName + ", isRecurring = " + isRecurring;

        // The match ignores case. No return follows this branch, so for ROBI and AIRTEL the
        // locally built url is shown and then the consent request below is also sent.
        if (StringsKt.equals(operatorName, PaymentGateway.ROBI.name(), true) ||
                StringsKt.equals(operatorName, PaymentGateway.AIRTEL.name(), true)
        ) {
            String robiOrAirtelTelcoUrl = SubscriptionHelper.INSTANCE.buildRobiAirtelPaymentUrl(packageInfo, msisdn, operatorName);
            if (getView() != null) {
                getView().onRetry2();
            }

            if (getView() != null) {
                getView().showPackageStatus(operatorName, packageInfo.getId(), robiOrAirtelTelcoUrl);
            }
        }
        if (getView() != null) {
            getView().navigateBack();
        }

        // The body is held in a Ref so the anonymous callback can read its gateway name when the
        // url arrives.
        final Ref.ObjectRef<NagadPaymentUrlRqb> requestRef = new Ref.ObjectRef<NagadPaymentUrlRqb>();

        NagadPaymentUrlRqb requestBody = new NagadPaymentUrlRqb();
        requestBody.withRecurringPackage(packageInfo.getId(), operatorName);
        requestRef.element = requestBody;

        requestConsentUrlTeletalk(requestRef.element, new ToastView() {
            @Override
            public void showDialog(@Nullable String consentPageUrl) {
                String logMessage = "onGetConsentUrl() called with: url = " + consentPageUrl;

                if (getView() != null) {
                    getView().onRetry2();
                }
                if (getView() != null) {
                    // A null url throws NullPointerException here, before showPackageStatus runs.
                    Intrinsics.checkNotNull(consentPageUrl);
                    getView().showPackageStatus(requestRef.element.getGatewayName(),
                                                packageInfo.getId(), consentPageUrl);
                }
            }

            @Override
            public void showToast(@Nullable String message) {
                // On failure the view only gets onRetry2; the message is not shown.
                String logMessage = "onGetConsentUrlFailure() called with: msg = " + message;
                if (getView() != null) {
                    getView().onRetry2();
                }
            }
        });
    }

    /**
     * Sends the body through repository.subscribe; ConsentCallback turns the result into
     * showDialog with the url or showToast with a message on the listener.
     */
    public void requestConsentUrlTeletalk(@NonNull NagadPaymentUrlRqb body, @Nullable ToastView listener) {
        Intrinsics.checkNotNullParameter(body, "body");

        String logMessage = "getConsentPaymentUrlTeletalk() called with: body = " + body + ", listener = " +
                listener;
        repository.subscribe(body, new ConsentCallback(listener));
    }

    /**
     * Requests an OTP for paymentGateway, rqid and msisdn. The transaction id is delivered through
     * showSuccess and a failure's message through showError. A null response body on success throws.
     */
    @Override
    public void showPackageDialog(@NonNull String paymentGateway, int rqid,
                                  @NonNull String msisdn, PackageDialogView listener) {
        if (getView() != null) {
            getView().navigateBack();
        }

        // The request carries rqid, gateway and number in that constructor order.
        SubscriptionOtpRqb requestBody = new SubscriptionOtpRqb(rqid,
                paymentGateway, msisdn);
        repository.checkPayment(requestBody, new ResultCallback<GpOtpResponseBody>() {
            @Override
            public void onSuccess(@Nullable final GpOtpResponseBody gpOtpResponse, @Nullable CallInfo callInfo) {
                if (getView() != null) {
                    getView().onRetry2();
                }

                if (listener != null) {
                    Intrinsics.checkNotNull(gpOtpResponse);
                    listener.showSuccess(gpOtpResponse.getData().getOtpTrasactionId());
                }
            }

            @Override
            public void onError(@NotNull final Throwable th, @Nullable CallInfo callInfo) {
                if (getView() != null) {
                    getView().onRetry2();
                }
                if (listener != null) {
                    // The throwable's message may be null and is passed on as is.
                    listener.showError(th.getMessage());
                }
            }
        });
    }

    @Override
    public void cancelPackage(@NotNull PackageInfo packageInfo, @Nullable String currentOperator) {
        Intrinsics.checkNotNullParameter(packageInfo, "packageInfo");

        String logMessage = "getTeloList() called with: packageInfo = " + packageInfo + ", " +
                                                                "currentOperator = " + currentOperator;

        List<String> gateways = packageInfo.getGateways();

        ArrayList<TelcoItem> list = new ArrayList<TelcoItem>();

        for (String item : gateways) {
            // Google Play is not offered as a telco
            if (StringsKt.equals(item, PaymentGateway.GOOGLE_PLAY.name(), true)) {
                continue;
            }

            TelcoItem telco = null;

            if (StringsKt.equals(item, PaymentGateway.GP.name(), true)) {

                Intrinsics.checkNotNullExpressionValue(item, "item");
                // valueOf needs the exact constant name, so gateway entries must match the enum's
                // case even though the checks above ignore case.
                telco = new TelcoItem(PaymentGateway.valueOf(item), false, false);

            } else if (StringsKt.equals(item, PaymentGateway.DHIRAAGU.name(), true)) {

                Intrinsics.checkNotNullExpressionValue(item, "item");
                telco = new TelcoItem(PaymentGateway.valueOf(item), false, false);

            } else if (StringsKt.equals(item, currentOperator, true)) {

                Intrinsics.checkNotNullExpressionValue(item, "item");
                telco = new TelcoItem(PaymentGateway.valueOf(item), false, false);
            }
            if(telco != null)
                list.add(telco);
        }

        // Every item starts unchecked and not direct-pay, in the order of the package's gateways.
        mView.showPackageList(list);
    }

}
