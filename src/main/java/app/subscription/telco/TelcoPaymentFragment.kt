/*
 * Shows a package purchase screen where the user picks a mobile operator, enters a phone number
 * and pays for the package through that operator. newInstance stores the PackageInfo in the
 * fragment's arguments. onViewCreated then creates a TelcoPresenter and hands it the package, and
 * showPackageList from PackageDetailsView receives the operator list. Choosing an operator, either
 * at once when only one exists or through TelcoAdapter's onSelected callback, fills clickedTelco
 * and selectedIndex, which onContinue and onResume later read. onContinue checks the number with
 * the presenter and routes to a consent, direct or OTP payment path, reporting to the host through
 * subscriptionView.
 */
package app.subscription.telco

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.veltevia.ottandroidbuildvariant.subscription.model.PackageInfo
import com.veltevia.ottandroidbuildvariant.subscription.model.subscription_response.Subscription
import com.veltevia.waztv.R
import app.base.ViewIds
import app.abtesting.CommonUtils
import app.abtesting.NetworkUtils
import app.abtesting.PhoneNumbers
import app.abtesting.PriceCalculator
import app.ui.binding.TelcoPaymentNumBinding
import app.session.PaymentGateway
import h.d.b.n.view.BaseFragment
import app.ui.util.ButtonStyler
import app.subscription.ui2.PackageDetailsView
import app.subscription.ui2.PackageDialogView
import app.subscription.ui2.PackagePurchaseContract
import app.subscription.ui2.PaymentCallbackView
import app.subscription.ui2.PaymentMethod
import app.subscription.ui2.SubscriptionHelper
import app.subscription.ui2.SubscriptionScreenContract
import app.ui.theme3.LoginScreenThemer
import app.dialogs.MessageDialog
import app.watchlist2.SubscriptionRepositoryImpl
import java.util.Locale

/**
 * The fragment serves both as the PackageDetailsView for its presenter and as the selection
 * listener for TelcoAdapter, so both call back into it.
 */
@SuppressLint("SetTextI18n")
class TelcoPaymentFragment : BaseFragment(), PackageDetailsView, TelcoAdapter.OnTelcoSelectedListener {
    /**
     * Stays null until initView runs, which is why onResume checks it before restoring the
     * selection.
     */
    private var telcoAdapter: TelcoAdapter? = null
    private lateinit var binding: TelcoPaymentNumBinding
    private var packageInfo: PackageInfo? = null
    /**
     * Assigned in onViewCreated, so any use before then must be guarded, including onDestroy for a
     * fragment whose view was never created.
     */
    private lateinit var presenter: PackagePurchaseContract
    /**
     * Null when the host context does not implement SubscriptionScreenContract. Every call through
     * it is a safe call, so status, payment options and results are then dropped silently.
     */
    private var subscriptionView: SubscriptionScreenContract? = null
    /**
     * The operator last chosen. onContinue refuses to proceed while it is null.
     */
    var clickedTelco: TelcoItem? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SubscriptionScreenContract) subscriptionView = activity as SubscriptionScreenContract
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before onViewCreated, onResume and every callback that touches
        // views.
        binding = TelcoPaymentNumBinding.inflateWithParent(inflater, container, false)
        LoginScreenThemer(binding).apply()
        return binding.root
    }

    override fun onDestroy() {
        // The isInitialized check avoids an UninitializedPropertyAccessException when the fragment
        // is destroyed without its view ever being created.
        if (::presenter.isInitialized) presenter.showLoading()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        trackPageView("page_package_phone", null)
        subscriptionView?.showSubscriptionId(3)
        // Restores the highlighted row and the phone field's enabled state after returning to the
        // screen. This runs only when the adapter holds more than one item, because the
        // single-operator case is selected directly in showPackageList and the adapter is left
        // empty.
        if (telcoAdapter != null && telcoAdapter!!.itemCount > 1) {
            telcoAdapter?.setCheckedPosition(selectedIndex)
            clickedTelco?.let { isPaymentEnabled(it).let { it1 -> binding.numInputBinding.etPhone.isEnabled = it1 } }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter has to exist before initView, which calls presenter.cancelPackage.
        initPresenter()
        initView()
    }

    /**
     * Both stylers are applied so the look and the enabled state of the button change together.
     * enableContinueButton is the mirror of this method.
     */
    private fun disableContinueButton() {
        ButtonStyler.INSTANCE.applyDisabledStyle(binding.continueButton, requireContext())
        LoginScreenThemer.styler.disableButton(binding.continueButton)
    }

    private fun enableContinueButton() {
        ButtonStyler.INSTANCE.applyBrandStyle(binding.continueButton, requireContext())
        LoginScreenThemer.styler.enableButton(binding.continueButton)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // Reads the package that newInstance stored under the same key.
        packageInfo = arguments?.getSerializable("key_pack_info") as PackageInfo
        packageInfo ?: return
        // The price block stays hidden until an operator is selected, at which point
        // updatePackagePrice shows it.
        binding.packagePriceBinding.root.visibility = View.GONE
        binding.packagePriceBinding.priceDivider.visibility = View.GONE
        binding.packageTitleBinding.titleText?.text = packageInfo?.title
        binding.numInputBinding.telcoList.setHasFixedSize(true)

        binding.numInputBinding.telcoList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.numInputBinding.telcoList.itemAnimator = DefaultItemAnimator()
        telcoAdapter = TelcoAdapter(requireActivity())
        telcoAdapter!!.setListener(this)
        binding.numInputBinding.telcoList.adapter = telcoAdapter
        // Passes the package to the presenter together with the operator name derived from the
        // stored user group.
        presenter.cancelPackage(packageInfo!!, getSimCountryCode())
        binding.continueButton.setOnClickListener { onContinue() }

        // Keeps the continue button in step with the field: empty text disables it and any text
        // enables it. setText also fires this watcher, so the prefilling or clearing done in
        // onSelected updates the button too.
        binding.numInputBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    disableContinueButton()
                } else {
                    enableContinueButton()
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun initPresenter() {
        presenter = TelcoPresenter(this, SubscriptionRepositoryImpl(), prefsModel)
    }

    @SuppressLint("StringFormatInvalid")
    override fun showPackageList(items: List<TelcoItem>?) {
        // With no operators, the content is hidden and an error dialog is shown. Exactly one
        // operator is labelled and selected at position 0 without filling the list. Two or more
        // fill the horizontal list for the user to pick from.
        when {
            items.isNullOrEmpty() -> {
                showNoPaymentDialog()
            }

            items.size == 1 -> {
                val item = items[0]
                binding.numInputBinding.payWithText.text =
                    getString(
                        R.string.pay_with_your___phone_number,
                        getGatewayDisplayName(item.paymentGateway)
                    )
                binding.numInputBinding.payWithText.visibility = View.VISIBLE
                binding.numInputBinding.divider.visibility = View.GONE
                onSelected(item, 0)
            }

            else -> {
                telcoAdapter?.setItems(items)
            }
        }
    }

    /**
     * Decides whether the phone field is editable. Direct-pay items never are; otherwise only GP
     * and DHIRAAGU are. For example, a GP item with isDirectPay true gives false.
     */
    private fun isPaymentEnabled(item: TelcoItem): Boolean {
        if (item.isDirectPay) return false
        return when (item.paymentGateway) {
            PaymentGateway.GP -> true
            PaymentGateway.DHIRAAGU -> true
            else -> false
        }
    }

    /**
     * Hiding contentLayout leaves only the dialog, and both dialog buttons do nothing, so the
     * screen stays empty afterwards.
     */
    fun showNoPaymentDialog() {
        binding.contentLayout.visibility = View.GONE
        MessageDialog.Builder(requireActivity().supportFragmentManager)
            .setLayoutRes(R.layout.custom_dialog_subscription_pc)
            .setIcon(R.drawable.ic_icon_error)
            .setTitle(requireContext().getString(R.string.oops_sorry))
            .setMessage(requireContext().getString(R.string.no_payment_method_is_available_at_this_))
            .setPositiveText(requireContext().getString(R.string.ok_got_it))
            .setListener(object : MessageDialog.ButtonListener {
                override fun onPositiveClick() {}
                override fun onNegativeClick() {}
            })
            .build()
            .showDialog()
    }

    override fun showPackageStatus(gatewayName: String, packageId: Int, url: String) {
        subscriptionView?.showSubscriptionStatus(gatewayName, packageId, url)
    }


    /**
     * Consent path: delegates straight to presenter.subscribePackage with no extra prompt.
     */
    fun onTelcoConsentPay(
        packageInfo: PackageInfo,
        msisdn: String,
        operatorName: String,
        isRecurring: Boolean
    ) {
        presenter.subscribePackage(packageInfo, msisdn, operatorName, isRecurring)
    }

    fun onTelcoDirectPay(
        packageInfo: PackageInfo,
        msisdn: String,
        operatorName: String,
        isRecurring: Boolean
    ) {
        // Direct path: nothing is purchased until the user confirms in this dialog, and cancelling
        // does nothing.
        MessageDialog.Builder(requireActivity().supportFragmentManager)
            .setLayoutRes(R.layout.custom_dialog_pr_nl)
            .setTitle(requireContext().getString(R.string.purchase_pack))
            .setMessage(requireContext().getString(R.string.subscribe_conformation_msg))
            .setPositiveText(requireContext().getString(R.string.confirm))
            .setNegativeText(requireContext().getString(R.string.cancel_2))
            .setListener(object : MessageDialog.ButtonListener {
                override fun onPositiveClick() {
                    // The relay passes the purchase outcome on to the host's subscriptionView.
                    presenter.purchasePackage(
                        operatorName,
                        packageInfo.id,
                        msisdn,
                        isRecurring,
                        SubscriptionResultRelay(this@TelcoPaymentFragment)
                    )
                }

                override fun onNegativeClick() {}
            })
            .build()
            .showDialog()
    }

    fun onTelcoOtpPay(
        packageInfo: PackageInfo,
        msisdn: String,
        operatorName: String,
        isRecurring: Boolean
    ) {
        // OTP path: the presenter requests a code. On success the host is asked to show the next
        // step with the OTP transaction id. On failure a fixed message is shown instead of the
        // text the presenter returned.
        presenter.showPackageDialog(
            operatorName, packageInfo.id, msisdn,
            object : PackageDialogView {
                override fun showError(msg: String?) {
                    showInfoMessage(getString(R.string.otp_send_failed))
                }

                override fun showSuccess(otpTransactionId: String?) {
                    subscriptionView?.showPackageAction(
                        packageInfo,
                        msisdn,
                        operatorName,
                        isRecurring,
                        otpTransactionId
                    )
                }

            })
    }

    fun onContinue() {
        val item = clickedTelco
        if (item == null) {
            showInfoMessage(getString(R.string.please_select_operator))
            return
        }
        // The gateway enum name serves as the operator name in every presenter and helper call
        // below.
        val operatorName = item.paymentGateway.name
        val msisdn = binding.numInputBinding.etPhone.text.toString()
        // The typed number goes through presenter.getPackageStatus. That result, not the raw text,
        // is what gets checked and then used as the msisdn for payment.
        val simMsisdn = presenter.getPackageStatus(msisdn, operatorName)
        val isActive = presenter.isPackageActive(simMsisdn, operatorName)
        if (!isActive) {
            binding.numInputBinding.etPhone.setError(getString(R.string.enter_correct_phone_num_msg))
            return
        }

        // Reported to the host for every accepted number, before any payment path starts.
        subscriptionView?.showPaymentOptions(packageInfo, PaymentMethod.MOBILE_BALANCE, operatorName)
        // DHIRAAGU always goes through OTP. Its recurrence comes from the checkbox, which
        // onSelected shows only for that gateway; other gateways take recurrence from
        // PriceCalculator.
        if (item.paymentGateway == PaymentGateway.DHIRAAGU) {
            onTelcoOtpPay(
                packageInfo!!,
                simMsisdn,
                operatorName,
                binding.numInputBinding.recurringCheckBox.isChecked()
            )
            return
        }
        val isRecurring = PriceCalculator.isAutoRenewable(operatorName, packageInfo!!.extraParameters)
        when {
            SubscriptionHelper.isTelcoOperator(item.paymentGateway.name) -> {
                // Telco-operator payment is refused on Wi-Fi with a message naming the operator.
                // The name is lowercased (GP becomes "gp"), then passed to capitalizeFirst, and
                // replaced by the localized name when the language is Bengali.
                if (NetworkUtils.isWifi(requireContext())) {
                    var operatorString =
                        SubscriptionHelper.capitalizeFirst(operatorName.lowercase(Locale.getDefault()))
                    if (CommonUtils.isBengaliLanguage()) {
                        operatorString = SubscriptionHelper.getLocalizedGatewayName(operatorString)
                    }
                    showInfoMessage(getString(R.string.please_use__data, operatorString))
                    return
                }
                onTelcoConsentPay(packageInfo!!, simMsisdn, operatorName, isRecurring)
            }

            // Reached only for gateways that SubscriptionHelper does not treat as telco operators.
            item.isDirectPay -> {
                onTelcoDirectPay(packageInfo!!, simMsisdn, operatorName, isRecurring)
            }

            else -> {
                onTelcoOtpPay(packageInfo!!, simMsisdn, operatorName, isRecurring)
            }
        }
    }

    /**
     * Holds the fragment so that payment results can reach its subscriptionView. Both callbacks
     * forward their arguments unchanged.
     */
    private class SubscriptionResultRelay(private val f: TelcoPaymentFragment) :
        PaymentCallbackView {
        override fun onPaymentError(
            payMethod: PaymentMethod,
            gatewayName: String?,
            msg: String?,
            reason: String?
        ) {
            f.subscriptionView?.onPaymentError(
                payMethod,
                gatewayName,
                msg,
                reason
            )
        }

        override fun onPaymentSuccess(
            payMethod: PaymentMethod,
            gatewayName: String?,
            subscription: Subscription?
        ) {
            f.subscriptionView?.onPaymentSuccess(
                payMethod,
                gatewayName,
                subscription,
            )
        }
    }

    /**
     * -1 means nothing has been selected yet. This value is what onResume passes to
     * setCheckedPosition.
     */
    private var selectedIndex = -1
    /**
     * Applies a selection in this order: records it, sets whether the phone field is editable,
     * prefills or clears the number, toggles the recurring checkbox and the mobile-balance note,
     * sets a sample number as the hint and shows the price.
     */
    override fun onSelected(item: TelcoItem, position: Int) {
        clickedTelco = item
        selectedIndex = position
        binding.numInputBinding.etPhone.isEnabled = isPaymentEnabled(item)
        // Prefills the number from CommonUtils.getUserGroup only when isOperatorMatching holds.
        // Otherwise the field is cleared, which through the watcher also disables continue.
        if (isOperatorMatching(item, getSimCountryCode())) {
            binding.numInputBinding.etPhone.setText(CommonUtils.getUserGroup(context))
        } else {
            binding.numInputBinding.etPhone.setText("")
        }

        if (binding.numInputBinding.etPhone.text.toString().isNotEmpty()) {
            enableContinueButton()
        }

        if (item.paymentGateway == PaymentGateway.DHIRAAGU) {
            binding.numInputBinding.recurringCheckBox.visibility = View.VISIBLE
        } else {
            binding.numInputBinding.recurringCheckBox.visibility = View.GONE
        }

        // For telco operators, the note's formatted string receives the operator name twice.
        if (SubscriptionHelper.isTelcoOperator(item.paymentGateway.name)) {
            (view?.findViewById<TextView>(ViewIds.mobileBalanceNote) as TextView).visibility = View.VISIBLE
            var operatorString = SubscriptionHelper.capitalizeFirst(item.paymentGateway.name)
            if (CommonUtils.isBengaliLanguage()) {
                operatorString = SubscriptionHelper.getLocalizedGatewayName(operatorString)
            }
            (view?.findViewById<TextView>(ViewIds.mobileBalanceNote) as TextView).text =
                getString(
                    R.string.to_pay_with__mobile_balance_please_make_sure_you_are_using__mobile_,
                    operatorString,
                    operatorString
                )
        } else {
            binding.numInputBinding.mobileBalanceNote.visibility = View.GONE
        }

        binding.numInputBinding.etPhone.hint = PhoneNumbers.getSampleNumber(item.paymentGateway.name)
        updatePackagePrice(item.paymentGateway.name)
    }

    /**
     * Maps the stored user group through PhoneNumbers.getOperatorName. isOperatorMatching compares
     * the result with gateway names.
     */
    fun getSimCountryCode(): String {
        return PhoneNumbers.getOperatorName(CommonUtils.getUserGroup(context))
    }

    /**
     * GP and DHIRAAGU never match. Any other gateway matches when its enum name equals simOperator
     * ignoring case, so a lower-case simOperator still matches an upper-case enum name.
     */
    private fun isOperatorMatching(item: TelcoItem, simOperator: String): Boolean {
        return when (item.paymentGateway) {
            PaymentGateway.GP -> false
            PaymentGateway.DHIRAAGU -> false
            else -> if (item.paymentGateway.name.equals(
                    simOperator,
                    ignoreCase = true
                )
            ) true else false
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun updatePackagePrice(operatorName: String) {
        binding.packagePriceBinding.root.visibility = View.VISIBLE
        binding.packageTitleBinding.titleText?.text = packageInfo?.title
        val price = PriceCalculator.getPackagePrice(operatorName, packageInfo)
        binding.packagePriceBinding.priceText?.text = "$price ${packageInfo?.price?.currency}"
    }

    /**
     * GP gets a fixed label. Any other gateway name is lowercased and passed to
     * CommonUtils.capitalize; for example, DHIRAAGU becomes "dhiraagu" before capitalizing.
     */
    fun getGatewayDisplayName(gateway: PaymentGateway): String {
        return when (gateway) {
            PaymentGateway.GP -> "Grameen Phone (GP)"
            else -> {
                CommonUtils.capitalize(gateway.name.lowercase(Locale.getDefault()))
            }
        }
    }

    companion object {
        /**
         * Stores the package under "key_pack_info", the same key initView reads back.
         */
        fun newInstance(packageInfo: PackageInfo): TelcoPaymentFragment {
            val f = TelcoPaymentFragment()
            f.arguments = Bundle().apply {
                putSerializable("key_pack_info", packageInfo)
            }
            return f
        }
    }


}
