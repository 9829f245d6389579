/*
 * Shows the payment methods a single subscription package allows and starts payment for the one
 * the user picks. newInstance stores the package in the arguments, and onViewCreated creates the
 * presenter, reads the package back, shows only the radio buttons for the gateways it lists, and
 * wires the continue button and radio group. The checked radio id is mapped to a PaymentMethod,
 * and onSelectedPaymentMethod routes it to a gateway handler. Each handler either calls the
 * presenter directly or first asks about auto-renewal in a confirm dialog. The PaymentView
 * callbacks pass results on to the host activity's contract, or launch the Google Play billing
 * flow.
 */
package app.subscription.payment2

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import app.dialogs.ConfirmDialogFragment
import app.dialogs.MessageDialog
import app.session.PaymentGateway
import h.d.b.n.view.BaseFragment
import app.subscription.ui2.PackageActionPresenterContract
import app.subscription.ui2.PaymentMethod
import app.subscription.ui2.PaymentView
import app.subscription.ui2.SubscriptionHelper
import app.subscription.ui2.SubscriptionScreenContract
import app.ui.binding.PaymentMethodBinding
import app.ui.theme3.ButtonTintThemer
import app.watchlist2.SubscriptionRepositoryImpl
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.veltevia.ottandroidbuildvariant.subscription.model.PackageInfo
import com.veltevia.ottandroidbuildvariant.subscription.model.subscription_response.Subscription
import com.veltevia.ottandroidbuildvariant.ui.subscription.SubscriptionActivity
import com.veltevia.waztv.R

class PaymentFragment : BaseFragment(), PaymentView {
    private lateinit var presenter: PackageActionPresenterContract
    private var packageInfo: PackageInfo? = null
    private var _binding: PaymentMethodBinding? = null
    private var contract: SubscriptionScreenContract? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    companion object {
        /**
         * The package goes into the arguments under "key_pack_info", the same key loadPackageInfo
         * reads, so PackageInfo must be Serializable.
         */
        fun newInstance(packageInfo: PackageInfo): PaymentFragment {
            val fragment = PaymentFragment()
            val args = Bundle()
            args.putSerializable("key_pack_info", packageInfo)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The contract is set only when the host implements SubscriptionScreenContract; otherwise
        // it stays null and every contract?. call in this class does nothing.
        if (context is SubscriptionScreenContract) {
            this.contract = activity as SubscriptionScreenContract
        }
    }

    /**
     * Any PaymentMethod value not listed here falls to else and is ignored.
     */
    fun onSelectedPaymentMethod(payMethod: PaymentMethod, packageInfo: PackageInfo) {
        when (payMethod) {
            PaymentMethod.MOBILE_BALANCE -> onPayWithMobileBalance(packageInfo)
            PaymentMethod.BKASH -> onPayWithBkash(packageInfo)
            PaymentMethod.STRIPE -> onPayWithStripe(packageInfo)
            PaymentMethod.NAGAD -> onPayWithNagad(packageInfo)
            PaymentMethod.GOOGLE_PLAY -> onPayWithGooglePlay(packageInfo)
            else -> return
        }
    }

    /**
     * First tells the host to show bKash options, with the gateway name lowercased, for example
     * BKASH becomes "bkash". A package that is not auto-renewable skips the dialog and is toggled
     * as non-recurring; otherwise the dialog's checkbox result decides the recurring flag.
     */
    fun onPayWithBkash(packageInfo: PackageInfo) {
        contract?.showPaymentOptions(packageInfo, PaymentMethod.BKASH, PaymentGateway.BKASH.name.lowercase())

        val autoRenewable = SubscriptionHelper.isAutoRenewable(PaymentGateway.BKASH.name, packageInfo)
        if (!autoRenewable) {
            SubscriptionActivity.launcher.setRecurring(false)
            presenter.onPackageToggled(packageInfo, false)
            return
        }

        // For example, amount 99 and currency BDT produce "99 BDT".
        val priceText = "${packageInfo.price?.amount} ${packageInfo.price?.currency}"
        val renewTime = getString(R.string.subscription_will_renew_on__, SubscriptionHelper.formatSimpleDate(packageInfo.expiry.date))

        val builder = ConfirmDialogFragment.Builder(requireActivity().supportFragmentManager)
        builder.setLayoutRes(R.layout.custom_dialog_bkash_pay)
        builder.setTitle(packageInfo.title)
        builder.setMessage(priceText)
        builder.setAutoRenew(true)
        builder.setAutoRenewChecked(true)
        builder.setRenewTime(renewTime)
        builder.setPositiveText(getString(R.string.proceed_to_payment))
        builder.setNegativeText(getString(R.string.go_back))
        builder.setListener(object : ConfirmDialogFragment.DialogActionListener {
                override fun onConfirm(isAutoRenew: Boolean) {
                    // The shared launcher gets the recurring flag before the presenter is
                    // notified, and both use the same isAutoRenew value.
                    SubscriptionActivity.launcher.setRecurring(isAutoRenew)
                    presenter.onPackageToggled(packageInfo, isAutoRenew)
                }

                // Cancelling leaves the recurring flag and the presenter untouched.
                override fun onCancel() {
                    // do nothing
                }
            })

        builder.build().showDialog()
    }

    /**
     * Uses the same auto-renew dialog and layout as bKash, but does not call
     * contract.showPaymentOptions and reports to the presenter through onPackageRefreshed instead.
     */
    fun onPayWithStripe(packageInfo: PackageInfo) {
        val autoRenewable = SubscriptionHelper.isAutoRenewable(PaymentGateway.STRIPE.name, packageInfo)
        if (!autoRenewable) {
            SubscriptionActivity.launcher.setRecurring(false)
            presenter.onPackageRefreshed(packageInfo, false)
            return
        }

        val priceText = "${packageInfo.price?.amount} ${packageInfo.price?.currency}"
        val renewTime = getString(R.string.subscription_will_renew_on__, SubscriptionHelper.formatSimpleDate(packageInfo.expiry.date))

        val builder = ConfirmDialogFragment.Builder(requireActivity().supportFragmentManager)
        builder.setLayoutRes(R.layout.custom_dialog_bkash_pay)
        builder.setTitle(packageInfo.title)
        builder.setMessage(priceText)
        builder.setAutoRenew(true)
        builder.setAutoRenewChecked(true)
        builder.setRenewTime(renewTime)
        builder.setPositiveText(getString(R.string.proceed_to_payment))
        builder.setNegativeText(getString(R.string.go_back))
        builder.setListener(object : ConfirmDialogFragment.DialogActionListener {
                override fun onConfirm(isAutoRenew: Boolean) {
                    SubscriptionActivity.launcher.setRecurring(isAutoRenew)
                    presenter.onPackageRefreshed(packageInfo, isAutoRenew)
                }

                override fun onCancel() {
                    // do nothing
                }
            })

        builder.build().showDialog()
    }

    /**
     * Mobile balance makes no presenter call; it only hands the package to the host.
     */
    fun onPayWithMobileBalance(packageInfo: PackageInfo) {
        contract?.showPackageInfo(packageInfo)
    }

    /**
     * Shows the Google Play options on the host, then hands the package to the presenter through
     * onPackageSelected.
     */
    fun onPayWithGooglePlay(packageInfo: PackageInfo) {
        contract?.showPaymentOptions(packageInfo, PaymentMethod.GOOGLE_PLAY, PaymentGateway.GOOGLE_PLAY.name.lowercase())
        presenter.onPackageSelected(packageInfo)
    }

    /**
     * Shows the Nagad options on the host, then reports through presenter.onPackageCancelled.
     */
    fun onPayWithNagad(packageInfo: PackageInfo) {
        contract?.showPaymentOptions(packageInfo, PaymentMethod.NAGAD, PaymentGateway.NAGAD.name.lowercase())
        presenter.onPackageCancelled(packageInfo)
    }

    override fun showPaymentPending(gatewayName: String, packageId: Int, url: String) {
        contract?.showSubscriptionStatus(gatewayName, packageId, url)
    }

    /**
     * Returns early without flow params and does nothing when the client is null. Exceptions from
     * launchBillingFlow are only logged, so the user sees no error from this method.
     */
    override fun showPaymentResult(billingClient: BillingClient?, flowParams: BillingFlowParams?) {
        if (flowParams == null) {
            return
        }

        billingClient?.let {
            try {
                it.launchBillingFlow(requireActivity(), flowParams)
            } catch (e: Exception) {
                Log.e("PaymentFragment", "launchingGooglePlayBillingFlow: " + e.message, e)
            }
        }
    }

    // Return a root layout of view
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = PaymentMethodBinding.inflate(inflater, container, false)
        ButtonTintThemer(binding).apply()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is created before loadPackageInfo installs the click and check listeners,
        // so any handler those listeners reach finds it initialized.
        initPresenter()
        loadPackageInfo()
    }

    private fun initPresenter() {
        // prefsModel comes from BaseFragment.
        presenter = PaymentPresenter(this, SubscriptionRepositoryImpl(), prefsModel)
    }

    private fun loadPackageInfo() {
        // Reads back the package that newInstance stored under the same key.
        packageInfo = arguments?.getSerializable("key_pack_info") as PackageInfo
        if (packageInfo == null) return

        binding.packageTitle.titleText.text = packageInfo?.title
        binding.continueButton.setOnClickListener { onPayButtonClick(it) }
        binding.paymentGroup.setOnCheckedChangeListener { group, checkedId -> onPaymentMethodChecked(group, checkedId) }

        // The package's gateway list alone decides which buttons appear, and the price panel stays
        // hidden until a method is checked.
        val gateways = packageInfo!!.gateways
        checkPaymentMethods(gateways)
        binding.packagePrice.root.visibility = View.GONE
    }

    private fun onPayButtonClick(view: View) {
        // Reads the checked id at click time; with nothing checked the group reports -1, which
        // falls to else and shows a prompt instead of paying.
        val paymentMethod = when (binding.paymentGroup.checkedRadioButtonId) {
            R.id.rbMobileBalance -> PaymentMethod.MOBILE_BALANCE
            R.id.rbBKash -> PaymentMethod.BKASH
            R.id.rbNagad -> PaymentMethod.NAGAD
            R.id.rbStripe -> PaymentMethod.STRIPE
            R.id.rbGooglePlay -> PaymentMethod.GOOGLE_PLAY
            else -> {
                showInfoMessage("Please select a payment method")
                return
            }
        }
        onSelectedPaymentMethod(paymentMethod, packageInfo!!)
    }

    private fun onPaymentMethodChecked(group: RadioGroup?, checkedId: Int) {
        // A cleared selection (id -1) or an unknown id returns without changing the price views.
        val paymentMethod = when (checkedId) {
            R.id.rbMobileBalance -> PaymentMethod.MOBILE_BALANCE
            R.id.rbBKash -> PaymentMethod.BKASH
            R.id.rbNagad -> PaymentMethod.NAGAD
            R.id.rbStripe -> PaymentMethod.STRIPE
            R.id.rbGooglePlay -> PaymentMethod.GOOGLE_PLAY
            else -> return
        }
        onChangePaymentMethod(paymentMethod, packageInfo!!)
    }

    /**
     * Refreshes the title and price, then shows the price panel only for bKash, Nagad and Stripe.
     */
    fun onChangePaymentMethod(paymentMethod: PaymentMethod, packageInfo: PackageInfo) {
        updatePriceViews()
        when (paymentMethod) {
            PaymentMethod.BKASH, PaymentMethod.NAGAD, PaymentMethod.STRIPE -> {
                binding.packagePrice.root.visibility = View.VISIBLE
            }
            PaymentMethod.MOBILE_BALANCE, PaymentMethod.GOOGLE_PLAY -> {
                binding.packagePrice.root.visibility = View.GONE
            }
            else -> return
        }
    }

    /**
     * Hides every option first, so only the gateways in the current list end up visible.
     */
    private fun checkPaymentMethods(gateways: List<String>) {
        hideAllPaymentOptions()

        if (SubscriptionHelper.containsMobileBalance(gateways)) {
            binding.mobileBalanceButton.visibility = View.VISIBLE
        }

        if (SubscriptionHelper.containsBkash(gateways)) {
            binding.bKashButton.visibility = View.VISIBLE
        }

        if (SubscriptionHelper.containsNagad(gateways)) {
            binding.nagadButton.visibility = View.VISIBLE
        }

        if (SubscriptionHelper.containsGooglePlay(gateways)) {
            binding.googlePlayButton.visibility = View.VISIBLE
        }

        // Stripe is matched case-insensitively against the enum name, so "stripe" or "Stripe" in
        // the list both show the button.
        if (gateways.any { it.equals(PaymentGateway.STRIPE.name, ignoreCase = true) }) {
            binding.stripeButton.visibility = View.VISIBLE
        }

        // If no gateway matched, the screen switches to the no-method state and shows the dialog.
        if (!hasVisiblePaymentMethod()) {
            showNoPaymentMethodDialog()
        }
    }

    private fun hasVisiblePaymentMethod(): Boolean {
        return binding.mobileBalanceButton.visibility == View.VISIBLE ||
                binding.bKashButton.visibility == View.VISIBLE ||
                binding.nagadButton.visibility == View.VISIBLE ||
                binding.googlePlayButton.visibility == View.VISIBLE ||
                binding.stripeButton.visibility == View.VISIBLE
    }

    private fun hideAllPaymentOptions() {
        binding.mobileBalanceButton.visibility = View.GONE
        binding.bKashButton.visibility = View.GONE
        binding.nagadButton.visibility = View.GONE
        binding.googlePlayButton.visibility = View.GONE
        binding.stripeButton.visibility = View.GONE

    }

    /**
     * Removes every option and the continue button and puts the message in the title, so the
     * screen offers no action besides the dialog's OK button.
     */
    fun showNoPaymentMethodDialog() {
        hideAllPaymentOptions()
        binding.continueButton.visibility = View.GONE
        binding.titleText.text = getString(R.string.no_payment_method_is_available_at_this_)

        val message = requireContext().getString(R.string.no_payment_method_is_available_at_this_)

        val build = MessageDialog.Builder(requireActivity().supportFragmentManager)
        build.setLayoutRes(R.layout.custom_dialog_subscription_pc)
        build.setIcon(R.drawable.ic_icon_error)
        build.setTitle(requireContext().getString(R.string.oops_sorry))
        build.setMessage(message)
        build.setPositiveText(requireContext().getString(R.string.ok_got_it))
        build.setListener(DialogCallbacks())

        build.build().showDialog()
    }

    /**
     * Both button callbacks are empty, so the dialog's buttons trigger no further work in this
     * fragment.
     */
    private class DialogCallbacks : MessageDialog.ButtonListener {
        override fun onPositiveClick() {
            // do nothing
        }

        override fun onNegativeClick() {
            // do nothing
        }
    }

    override fun onPaymentSuccess(payMethod: PaymentMethod, responseMessage: String, subscription: Subscription?) {
        contract?.onPaymentSuccess(payMethod, responseMessage, subscription)
    }

    override fun onPaymentError(payMethod: PaymentMethod, errorCode: String, errorMsg: String, errorTitle: String) {
        contract?.onPaymentError(payMethod, errorCode, errorMsg, errorTitle)
    }

    //--- Price related ----
    private fun updatePriceViews() {
        binding.packageTitle.titleText.text = packageInfo?.title
        // Uses the same "amount currency" text as the dialogs, with the separate currency symbol
        // view hidden.
        binding.packagePrice.priceText.text = "${packageInfo?.price?.amount} ${packageInfo?.price?.currency}"
        binding.packagePrice.priceSymbol.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Passes the fixed value 2 to the host every time the fragment resumes.
        contract?.showSubscriptionId(2)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the old view tree be released while the fragment instance
        // lives on.
        _binding = null
    }

    override fun onDestroy() {
        // The presenter is assigned only in onViewCreated; without the isInitialized check, a
        // fragment destroyed before its view was created would throw here.
        if (::presenter.isInitialized) presenter.showLoading()
        super.onDestroy()
    }
}
