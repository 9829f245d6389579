/*
 * Handles package purchases for a subscription screen through two routes: Google Play billing, and
 * payment URLs fetched from the repository for other gateways. For Google Play, selecting a
 * package builds a BillingClient. Its purchase listener and its setup listener share the resolved
 * service id. Setup queries that id as a subscription product and hands the billing flow to the
 * view. Completed purchases are acknowledged, stored in preferences and reported to the back end.
 * The other three package actions each send a payment-URL request for a different gateway and show
 * a pending-payment view with the URL that comes back.
 */
package app.subscription.payment2

import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.veltevia.ottandroidbuildvariant.MainApplication
import com.veltevia.ottandroidbuildvariant.subscription.model.PackageInfo
import com.veltevia.waztv.R

import app.net.result.CallInfo
import app.net.result.ResultCallback
import app.watchlist2.SubscriptionRepository
import app.session.PaymentGateway
import h.d.b.n.presenter.BasePresenterImpl
import app.session.prefs.PreferencesStore
import app.subscription.ui2.PackageActionPresenterContract
import app.subscription.ui2.PaymentMethod
import app.subscription.ui2.PaymentView
import app.subscription.ui2.SubscriptionHelper
import app.subscription.ui2.ToastView
import app.subscription.model.NagadPaymentUrlRqb
import app.subscription.model.NagadPaymentUrlRsp
import app.subscription.model.SubscriptionRqBody
import app.subscription.model.SubscriptionResponse

class PaymentPresenter(
    val view: PaymentView?,
    private val repository: SubscriptionRepository,
    store: PreferencesStore?,
) : BasePresenterImpl<PaymentView>(store), PackageActionPresenterContract {

    /**
     * Replaced on every onPackageSelected. handleGooglePlayPurchase2 acknowledges through
     * whichever client is current, so nothing is acknowledged while it is still null.
     */
    private var billingClient: BillingClient? = null


    override fun onPackageSelected(packageInfo: PackageInfo) {
        // Looks up the Google Play id in the package's extra parameters. Null means the package
        // has no Google Play product, so the user gets an error snackbar and no billing connection
        // is opened.
        val serviceId = SubscriptionHelper.getServiceId(
            PaymentGateway.GOOGLE_PLAY.name,
            packageInfo.extraParameters
        )

        if (serviceId == null) {
            view?.showSnackbar(R.string.some_error)
            return
        }

        /*
         * Observer to handle responses from Android when payments are made
         */
        val purchaseListener = PurchasesUpdatedListener { billingResult, list ->

            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || list == null) {
                // A response code other than OK, or a null list, is dropped silently and the view
                // hears nothing.
                return@PurchasesUpdatedListener
            }

            // Otherwise, payment successful
            for (purchase in list) {
                // Update back-end infrastructure to account for user payment and provide user with content
                handleGooglePlayPurchase2(purchase, serviceId, packageInfo.id)
            }

        }

        // The listener captures this serviceId and packageInfo.id. Purchases delivered to this
        // client are therefore matched and reported against the package selected here.
        billingClient = BillingClient.newBuilder(MainApplication.instance)
            .enablePendingPurchases().setListener(purchaseListener).build()

        /*
         * Once the BillingClient initialization is completed, the onBillingSetupFinished method is called.
         */
        billingClient?.startConnection(BillingSetupListener(billingClient!!, serviceId, this))

    }

    override fun onPackageCancelled(packageInfo: PackageInfo) {
        // The screen is left before the request is sent, and the result comes back later through
        // the ToastView.
        view?.navigateBack()

        // The Nagad body is built with withPackage and carries no auto-renew flag, unlike the
        // bKash and Stripe bodies below.
        val body = NagadPaymentUrlRqb()
        body.withPackage(
            packageInfo.id,
            PaymentGateway.NAGAD.name.lowercase()
        )

        getConsentPaymentUrl2(
            body,
            object : ToastView {
                // On an error or an empty response, only onRetry2 runs and the message is not
                // shown.
                override fun showToast(msg: String?) {
                    view?.onRetry2()
                }

                override fun showDialog(url: String?) {
                    view?.onRetry2()
                    view?.showPaymentPending(
                        body.gatewayName,
                        packageInfo.id,
                        url!!
                    )
                }
            }

        )
    }

    /**
     * Same flow as onPackageCancelled, but for bKash, and the request carries the auto-renew
     * choice.
     */
    override fun onPackageToggled(packageInfo: PackageInfo, isAutoRenew: Boolean) {
        view?.navigateBack()

        val body = NagadPaymentUrlRqb()
        body.configure(
            packageInfo.id, PaymentGateway.BKASH.name.lowercase(), isAutoRenew
        )

        getConsentPaymentUrl2(
            body,
            object : ToastView {
                override fun showToast(msg: String?) {
                    view?.onRetry2()
                }

                override fun showDialog(url: String?) {
                    view?.onRetry2()
                    view?.showPaymentPending(
                        body.gatewayName,
                        packageInfo.id,
                        url!!
                    )
                }
            }
        )
    }

    /**
     * Same flow again, for Stripe, with the auto-renew choice.
     */
    override fun onPackageRefreshed(packageInfo: PackageInfo, isAutoRenew: Boolean) {
        view?.navigateBack()

        val body = NagadPaymentUrlRqb()
        body.configure(
            packageInfo.id, PaymentGateway.STRIPE.name.lowercase(), isAutoRenew
        )

        getConsentPaymentUrl2(
            body,
            object : ToastView {
                override fun showToast(msg: String?) {
                    view?.onRetry2()
                }

                override fun showDialog(url: String?) {
                    view?.onRetry2()
                    view?.showPaymentPending(
                        body.gatewayName,
                        packageInfo.id,
                        url!!
                    )
                }
            }
        )
    }


    /**
     * The repository reports back through ConsentCallback. If the listener is null, the result is
     * dropped.
     */
    fun getConsentPaymentUrl2(
        body: NagadPaymentUrlRqb,
        listener: ToastView?,
    ) {
        repository.subscribe(body, ConsentCallback(listener))
    }

    /**
     * Maps the repository result onto the ToastView. A throwable becomes showToast with its
     * message. A null body becomes showToast with the call's msg. Anything else becomes showDialog
     * with the payment URL, which throws if the response has no inner data.
     */
    class ConsentCallback(private val listener: ToastView?) : ResultCallback<NagadPaymentUrlRsp> {

        override fun onError(th: Throwable, callInfo: CallInfo?) {
            listener?.showToast(th.message)
        }

        override fun onSuccess(data: NagadPaymentUrlRsp?, callInfo: CallInfo?) {
            if (data == null) {
                listener?.showToast(callInfo?.msg)
                return
            }
            listener?.showDialog(data.data!!.paymentUrl)
        }

    }

    /*
     * THIS METHOD HANDLES THE PURCHASE
     */
    fun handleGooglePlayPurchase2(
        purchase: Purchase?, serviceId: String?, packageId: Int
    ) {
        // Initial check of whether the purchase object exists
        if (purchase == null) return

        val token = purchase.purchaseToken
        val orderId = purchase.orderId
        // Only the first product id on the purchase is compared with the service id.
        val purchaseSku = purchase.skus[0]

        // Some null checks before we allow any processing to occur
        if (token == null || orderId == null || purchaseSku == null) return

        // We only want to provide the user with the purchased content if the purchase is successful
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return

        // The acknowledgement result is not handled
        val acknowledgePurchaseResponseListener = AcknowledgePurchaseResponseListener { }

        // The comparison ignores case. A purchase for any other product is neither acknowledged
        // nor reported.
        if (purchaseSku.equals(serviceId, ignoreCase = true)) {

            // When a purchase has been made, we wish to acknowledge the purchase
            if (!purchase.isAcknowledged) {
                // An acknowledgement is sent only for a purchase that is not yet acknowledged. Its
                // result goes to the empty listener above, so failures are not noticed here.
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()

                billingClient?.acknowledgePurchase(
                    acknowledgePurchaseParams, acknowledgePurchaseResponseListener
                )
            }


            // Report the purchase to the back end
            val body = SubscriptionRqBody().createInAppPurchase(
                packageId, preferences.appName, orderId, token
            )
            // The request is saved before the back-end call. It is cleared only on success, so
            // after a failed report it stays stored.
            preferences.setIapPack(body)
            subscribeWithGooglePlay2(body)
        }
    }

    fun subscribeWithGooglePlay2(body: SubscriptionRqBody) {
        // The screen is left before the back end answers.
        view?.navigateBack()

        repository.purchasePackage(
            body, object : SubscriptionRepository.SubscriptionListener {
                override fun onSuccess(data: SubscriptionResponse) {
                    view?.onRetry2()
                    // Clears the request stored in handleGooglePlayPurchase2, now that the back
                    // end has accepted it.
                    preferences.setIapPack(null)
                    view?.onPaymentSuccess(
                        PaymentMethod.GOOGLE_PLAY, PaymentGateway.GOOGLE_PLAY.name,
                        data.data.subscription
                    )
                }

                // The stored request is not cleared on this path.
                override fun onFailure(somethingWentWrong: String?) {
                    view?.onRetry2()
                    view?.onPaymentError(
                        PaymentMethod.GOOGLE_PLAY,
                        PaymentGateway.GOOGLE_PLAY.name,
                        somethingWentWrong,
                        null
                    )
                }

            })
    }


    /**
     * Created once per connection attempt. It holds the client, the service id and the presenter
     * so the query result can reach the view.
     */
    private class BillingSetupListener(
        private val client: BillingClient,
        private val serviceId: String,
        private val presenter: PaymentPresenter
    ) : BillingClientStateListener {

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            // A failed setup returns without telling the user. Only a disconnection produces a
            // warning.
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
            /*
             * If the billing client is ready, query the details of the SKU
             * that belongs to this service
             */
            if (!client.isReady) return

            // The query asks for exactly one product, the service id, as a subscription.
            val purchaseList: MutableList<String> = ArrayList()
            purchaseList.add(serviceId)

            val skuDetailsParams = SkuDetailsParams.newBuilder()
                .setSkusList(purchaseList)
                .setType(BillingClient.SkuType.SUBS).build()

            client.querySkuDetailsAsync(skuDetailsParams) { billingResult2, list ->
                if (billingResult2.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                    for (skuDetails in list) {
                        // Only the first SKU that matches the service id starts the purchase flow
                        if (serviceId.equals(skuDetails.sku, ignoreCase = true)) {
                            val flowParams =
                                BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()

                            try {
                                // The view receives both the client and the flow params. Any
                                // exception it throws is logged and not passed on.
                                presenter.view?.showPaymentResult(client, flowParams)
                            } catch (e: Exception) {
                                Log.e("PaymentPresenter", "onBillingSetupFinished: error", e)
                            }
                            // Stops after the first match, so duplicate entries in the list cannot
                            // start a second flow.
                            break
                        }
                    }
                }
            }
        }

        /**
         * Only a warning is shown here; no reconnection is attempted.
         */
        override fun onBillingServiceDisconnected() {
            // Tell the user that the connection to Google Play failed
            presenter.view?.showWarning(MainApplication.instance.resources.getString(R.string.connection_failed))
        }
    }
}
