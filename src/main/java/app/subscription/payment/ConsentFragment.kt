/*
 * Hosts a payment consent page in a WebView and turns the page's final redirect into a payment
 * outcome. newInstance packs the gateway name, package id and start URL into arguments, and
 * initViews reads them, wires the start button and loads the page. When the page navigates to a
 * status path on the app's own host, the WebViewClient hands the URL to onConsentPageRedirection.
 * That method picks a parser by gateway, reads query parameters and calls either the presenter or
 * one of the SubscriptionView callbacks. Those callbacks forward the result to the host activity's
 * SubscriptionScreenContract; all but success first pop this fragment off the back stack.
 */
package app.subscription.payment

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import app.dialogs.MessageDialog
import app.session.PaymentGateway
import h.d.b.n.view.BaseFragment
import app.subscription.ui2.PaymentMethod
import app.subscription.ui2.PaymentResultView
import app.subscription.ui2.PaymentStatus
import app.subscription.ui2.SubscriptionHelper
import app.subscription.ui2.SubscriptionScreenContract
import app.subscription.ui2.SubscriptionView
import app.ui.binding.ConsentPageFragmentBinding
import app.ui.theme3.ButtonBackgroundThemer
import app.watchlist2.SubscriptionRepositoryImpl
import com.veltevia.ottandroidbuildvariant.subscription.model.PackageInfo
import com.veltevia.ottandroidbuildvariant.subscription.model.subscription_response.Subscription
import com.veltevia.waztv.R

class ConsentFragment : BaseFragment(), SubscriptionView {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no view reference
     * once its view is gone.
     */
    private var binding: ConsentPageFragmentBinding? = null
    /**
     * Only set when the attached context implements SubscriptionScreenContract; every result
     * callback uses a safe call, so without a host contract, results are silently dropped.
     */
    private var listener: SubscriptionScreenContract? = null
    private lateinit var presenter: PaymentResultView
    private var gatewayName: String? = null
    private var packageId: Int? = null
    private var url: String? = null

    lateinit var webView: WebView
    /**
     * Only valid between onCreateView and onDestroyView; outside that window the non-null
     * assertion throws.
     */
    fun getBinding(): ConsentPageFragmentBinding {
        return binding!!
    }

    /**
     * Page finish, page errors and HTTP errors all end in the same onRetry2 call.
     */
    val webViewClient: WebViewClient = object : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            onRetry2()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            onRetry2()
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            onRetry2()
        }

        // Returning true stops the WebView from loading the URL itself. For example, a link to a
        // status page with a success status is handled in code and never shown, while any other
        // URL that is not a login page loads normally.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url == null) {
                return false
            }
            // Status pages end the consent flow; login pages are swallowed
            return when {
                isStatusPage(url) -> {
                    // Both fields must already be set by initViews; the client is only attached
                    // after gatewayName was found non-null.
                    onConsentPageRedirection(gatewayName!!, packageId!!, url)
                    true
                }
                url.contains("n/login") -> {
                    true
                }
                else -> {
                    false
                }
            }

        }
    }

    /**
     * A URL counts as a status page only if it is http or https, its host matches the host of the
     * resolved base address or ends with the allowed subdomain suffix, and its path starts with
     * one of the four status prefixes. Any missing scheme, host or path gives false.
     */
    private fun isStatusPage(url: String): Boolean {
        val uri = Uri.parse(url)
        val scheme = uri.scheme?.lowercase() ?: return false
        if (scheme != "https" && scheme != "http") return false
        val host = uri.host?.lowercase() ?: return false
        if (host != Uri.parse(app.network.ApiFactory.resolveUrl("https://mirevio.com/")).host && !host.endsWith(".mirevio.com")) return false
        val path = uri.path ?: return false
        return listOf(
            "/app/status/success",
            "/app/status/failed",
            "/app/status/pending",
            "/app/status/redirection"
        ).any { path.startsWith(it) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The check is on the context, but the value stored is the activity cast to the contract.
        if (context is SubscriptionScreenContract) {
            listener = activity as SubscriptionScreenContract
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ConsentPageFragmentBinding.inflate(inflater, container, false)
        ButtonBackgroundThemer(binding!!).apply()
        return binding!!.root
    }

    override fun onDestroy() {
        // Guarded because presenter is lateinit and is only created in onViewCreated; a fragment
        // destroyed before its view was created would otherwise throw.
        if (::presenter.isInitialized) presenter.showLoading()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Passes -1 to the host each time this screen resumes.
        listener?.showSubscriptionId(-1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter must exist before initViews, because the start button's click handler and
        // later redirects call it.
        initPresenter()
        initViews()
    }

    private fun initPresenter() {
        presenter = CheckSubscriptionPresenter(
            this,
            SubscriptionRepositoryImpl(),
            prefsModel
        )
    }

    private fun initViews() {
        arguments?.let {
            gatewayName = it.getString(KEY_GATEWAY_NAME)
            packageId = it.getInt(KEY_PACKAGE_ID)
            url = it.getString(KEY_URL)
        }

        // The WebView is looked up before the gateway check, so webView is initialised even when
        // nothing is loaded.
        webView = requireView().findViewById(R.id.webview_consent) as WebView

        // Without a gateway name the page is never loaded and the start button keeps no handler.
        if (gatewayName == null) return

        requireView().findViewById<Button>(R.id.start_button).setOnClickListener {
            onMobileBalanceClick(it)
        }

        loadUrl(url)
    }

    /**
     * Reports a mobile-balance payment with no reason, using the saved language.
     */
    private fun onMobileBalanceClick(view: View) {
        presenter.onPaymentResult(
            PaymentMethod.MOBILE_BALANCE,
            gatewayName,
            prefsModel.selectedLang,
            null
        )
    }

    private fun loadUrl(url: String?) {
        // A null URL leaves the WebView blank and skips navigateBack.
        if (url == null) return

        navigateBack()

        webView.loadUrl(url)
        // For one gateway, compared without case, the page text is shown at 50 percent of normal
        // size.
        if (gatewayName.equals(PaymentGateway.TELETALK.name, true))
            webView.settings.textZoom = 50

        webView.settings.javaScriptEnabled = true
        webView.webViewClient = webViewClient
    }

    fun onConsentPageRedirection(gatewayName: String, packageId: Int, redirectUrl: String) {
        // Two gateway families have their own redirect formats and return early; every other
        // gateway is read from the status and reason query parameters.
        if (SubscriptionHelper.isTeletalk(gatewayName)) {
            onTeletalkConsentPageRedirection(gatewayName, packageId, redirectUrl)
            return
        }

        if (SubscriptionHelper.isRobiOrAirtel(gatewayName)) {
            onRobiAirtelConsentPageRedirection(gatewayName, packageId, redirectUrl)
            return
        }

        var status: String? = null
        var reason: String? = null

        try {
            val uri = Uri.parse(redirectUrl)
            status = uri.getQueryParameter("status")
            reason = uri.getQueryParameter("reason")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Only a case-insensitive match of the BKASH enum name selects it; every other gateway
        // name falls back to NAGAD.
        val payMethod =
            if (gatewayName.equals(PaymentMethod.BKASH.name, true))
                PaymentMethod.BKASH
            else
                PaymentMethod.NAGAD

        // A missing status reports an error, passing reason as both the message and the reason.
        if (status == null) {
            onPaymentError(payMethod, gatewayName, reason, reason)
            return
        }

        if (status.equals("success", true)) {
            // If the host is still loading, it is told which method and gateway to show instead of
            // asking the presenter for the result.
            if (listener?.isLoading() == true) {
                listener?.showPaymentMethod(payMethod, gatewayName)
                return
            }

            presenter.onPaymentResult(
                payMethod,
                gatewayName,
                prefsModel.selectedLang,
                reason
            )
        } else if (status.equals("inprogress", true)) {
            // A status of inprogress ends as PaymentStatus.NONE with no message, aborted ends as
            // pending, and any other value is an error.
            onPaymentStatus(payMethod, gatewayName, null, PaymentStatus.NONE)
        } else if (status.equals("aborted", true)) {
            onPaymentPending(payMethod, gatewayName, reason)
        } else {
            onPaymentError(payMethod, gatewayName, reason, reason)
        }
    }

    fun onRobiAirtelConsentPageRedirection(
        gatewayName: String,
        packageId: Int,
        redirectUrl: String
    ) {
        // The result code is read as text. For example, resultCode=0 means success, 4 means an
        // error with reason low_balance, and a missing or other code means an error with no
        // reason.
        var resultCode: String? = null

        try {
            val uri = Uri.parse(redirectUrl)
            resultCode = uri.getQueryParameter("resultCode")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (resultCode == null) {
            onPaymentError(PaymentMethod.MOBILE_BALANCE, gatewayName, null, null)
            return
        }

        if (resultCode.equals("0", true)) {
            onPaymentSuccess(PaymentMethod.MOBILE_BALANCE, gatewayName, null)
        } else if (resultCode.equals("4", true)) {
            onPaymentError(
                PaymentMethod.MOBILE_BALANCE,
                gatewayName,
                null,
                PaymentStatus.LOW_BALANCE.name.lowercase()
            )
        } else {
            onPaymentError(PaymentMethod.MOBILE_BALANCE, gatewayName, null, null)
        }
    }

    /**
     * The redirect URL is not parsed here; the user is asked to confirm the OTP step, and the
     * result is only checked after that.
     */
    fun onTeletalkConsentPageRedirection(
        gatewayName: String,
        packageId: Int,
        redirectUrl: String
    ) {
        showSubscriptionPendingDialog(
            PaymentMethod.MOBILE_BALANCE,
            gatewayName,
            getString(R.string.have_you_sent_your_otp_to_16443_),
            prefsModel.selectedLang
        )
    }

    private fun showSubscriptionPendingDialog(
        payMethod: PaymentMethod?,
        gatewayName: String?,
        msg: String,
        locale: String
    ) {
        // The dialog can't be cancelled and has no negative text, so the positive button is the
        // usual way to close it.
        MessageDialog.Builder(activity?.supportFragmentManager)
            .setLayoutRes(R.layout.custom_dialog_subscription_pc)
            .setIcon(R.drawable.ic_pending)
            .setTitle(getString(R.string.send_otp_to_enjoy_subscription))
            .setMessage(msg)
            .setPositiveText(getString(R.string.start_watching))
            .setNegativeText(null)
            .setCancelable2(false)
            .setListener(object : MessageDialog.ButtonListener {
                override fun onNegativeClick() {
                }

                override fun onPositiveClick() {
                    // The locale captured at show time is passed on, not read again at click time.
                    presenter.onPaymentResult(payMethod, gatewayName, locale, null)
                }

            })
            .build()
            .let {
                it.showDialog()
            }
    }

    /**
     * SubscriptionView callbacks
     */
    override fun onPaymentSuccess(
        payMethod: PaymentMethod,
        gatewayName: String?,
        subscription: Subscription?
    ) {
        // Unlike the other callbacks, success does not pop the back stack; closing this screen is
        // left to the host.
        listener?.onPaymentSuccess(payMethod, gatewayName, subscription)
    }

    override fun onPaymentError(
        payMethod: PaymentMethod,
        gatewayName: String?,
        msg: String?,
        reason: String?
    ) {
        // Pops before notifying, so the host sees the back stack without this screen.
        fragmentManager?.popBackStack()
        listener?.onPaymentError(payMethod, gatewayName, msg, reason)
    }

    override fun onPaymentPending(
        payMethod: PaymentMethod,
        gatewayName: String?,
        msg: String?
    ) {
        fragmentManager?.popBackStack()
        listener?.onPaymentPending(payMethod, gatewayName, msg)
    }

    override fun onPaymentStatus(
        payMethod: PaymentMethod,
        gatewayName: String?,
        msg: String?,
        status: PaymentStatus
    ) {
        fragmentManager?.popBackStack()
        listener?.onPaymentStatus(payMethod, gatewayName, msg, status)
    }

    companion object {
        private const val KEY_GATEWAY_NAME = "key_gateway_name"
        private const val KEY_PACKAGE_ID = "key_package_id"
        private const val KEY_URL = "key_url"

        /**
         * Stores the gateway name, package id and URL under the keys that initViews reads back.
         */
        fun newInstance(
            packageInfo: PackageInfo?,
            gatewayName: String,
            packageId: Int,
            url: String
        ): ConsentFragment {
            return ConsentFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_GATEWAY_NAME, gatewayName)
                    putInt(KEY_PACKAGE_ID, packageId)
                    putString(KEY_URL, url)
                }
            }
        }

    }
}
