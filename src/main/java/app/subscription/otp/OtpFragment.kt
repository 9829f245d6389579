/*
 * Shows the OTP entry step of a telco package purchase: it reads the package, phone number,
 * operator and OTP transaction id from the arguments that newInstance puts in, then shows the
 * package title and price. A 60-second countdown hides the resend button until it finishes.
 * Resending restarts the countdown and asks the presenter for a new code. Verifying passes the
 * typed code and the latest transaction id to the presenter and forwards the result to the host
 * activity. The lifecycle order matters: onAttach captures the host, onCreateView creates the
 * binding, and onViewCreated builds the presenter before wiring the views.
 */
package app.subscription.otp

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.widget.doAfterTextChanged
import app.abtesting.PriceCalculator
import app.ui.binding.TelcoPaymentOtpBinding
import h.d.b.n.view.BaseFragment
import app.ui.util.ButtonStyler
import app.subscription.ui2.PackageDialogView
import app.subscription.ui2.PackageFlowContract
import app.subscription.ui2.PaymentCallbackView
import app.subscription.ui2.PaymentMethod
import app.subscription.ui2.SubscriptionScreenContract
import app.subscription.ui2.SubscriptionScreenView
import app.ui.theme3.ButtonScreenThemer
import app.watchlist2.SubscriptionRepositoryImpl
import com.veltevia.ottandroidbuildvariant.subscription.model.PackageInfo
import com.veltevia.ottandroidbuildvariant.subscription.model.subscription_response.Subscription
import com.veltevia.waztv.R

class OtpFragment : BaseFragment(), SubscriptionScreenView {

    private lateinit var binding: TelcoPaymentOtpBinding

    /**
     * Set only in onAttach when the host implements the contract; while it is null, payment
     * results and resume reports are dropped.
     */
    private var contract: SubscriptionScreenContract? = null

    private var packageInfo: PackageInfo? = null

    private lateinit var msisdn: String

    private var isRecurring: Boolean = false
    /**
     * Starts as the id passed in the arguments. Each successful resend replaces it, so verifyOtp
     * always sends the most recent one.
     */
    private var otpTransactionId: String? = null

    private lateinit var operator: String

    private var countDownTimer: CountDownTimer? = null
    /**
     * Serves as the on-screen seconds counter and as the duration used to build the timer once in
     * initView. Later changes only affect the displayed text, not the timer length.
     */
    private var secondsLeft = 60

    private lateinit var presenter: PackageFlowContract

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter must exist before initView attaches click listeners that call into it.
        initPresenter()
        initView()
    }

    private fun initPresenter() {
        presenter =
            OtpSubscriptionPresenter(
                this,
                SubscriptionRepositoryImpl(),
                prefsModel,
            )
    }

    private fun initView() {
        packageInfo = arguments?.getSerializable(KEY_PACK_INFO) as PackageInfo
        "initView: packageInfo: $packageInfo"
        // Without a package the screen gets no listeners, countdown or price, and msisdn and
        // operator stay unset.
        if (packageInfo == null) {
            return
        }
        msisdn = arguments?.getString(KEY_MSISDN)!!
        operator = arguments?.getString(KEY_OPERATOR)!!
        // A missing flag reads as false, which means a non-recurring purchase.
        isRecurring = arguments?.getBoolean(KEY_IS_RECURRING, false)!!
        otpTransactionId = arguments?.getString(KEY_OTP_TRANSACTION_ID)
        view?.findViewById<Button>(R.id.btContinue)!!.setOnClickListener {
            verifyOtp()
        }
        // The button style follows the field: an empty code gets the disabled look and any text
        // gets the brand look.
        binding.viewInputOtp.etOtp.doAfterTextChanged {
            if (it.toString().isEmpty()) {
                disableContinueButton()
            } else {
                enableContinueButton()
            }
        }
        disableContinueButton()
        // 60 seconds at a 1000 ms interval gives a 60000 ms timer with one tick per second.
        countDownTimer = createTimer(secondsLeft, 1000)
        restartCountdown()
        binding.viewInputOtp.resendButton.setOnClickListener {
            resendOtp(operator, packageInfo!!.id, msisdn)
        }
        showPackageInfo(operator)
    }

    private fun createTimer(
        timer: Int,
        interval: Long
    ): CountDownTimer {
        // The Int count is multiplied by the Long interval, so the duration is a Long, for example
        // 60 * 1000 = 60000.
        return object : CountDownTimer((timer * interval), interval) {
            override fun onTick(millisUntilFinished: Long) {
                "createTimer: onTick: timerCountdown: $secondsLeft"
                updateCountdownText()
            }

            override fun onFinish() {
                "createTimer: onFinish: timerCountdown: $secondsLeft"
                showResendButton()
            }
        }
    }

    private fun updateCountdownText() {
        // The counter drops before it is shown, so the first tick after a restart displays 59
        // rather than 60.
        secondsLeft--
        binding.viewInputOtp.resendTimerText.text = getString(R.string.resend_code_in___sec, secondsLeft)
    }

    fun verifyOtp() {
        val otp = binding.viewInputOtp.etOtp.text.toString()

        // The presenter decides whether the code is acceptable. A rejected code only sets an error
        // on the field, and no request is sent.
        if (!presenter.isEligible(otp)) {
            binding.viewInputOtp.etOtp.error =
                getString(R.string.enter_correct_verification_code)
            return
        }

        presenter.startPackageFlow(
            operator,
            packageInfo!!.id,
            msisdn,
            isRecurring,
            otp,
            otpTransactionId,
            object : PaymentCallbackView {
                override fun onPaymentSuccess(
                    paymentMethod: PaymentMethod,
                    packageId: String?,
                    mSub: Subscription?
                ) {
                    contract?.onPaymentSuccess(paymentMethod, packageId, mSub)
                }

                override fun onPaymentError(
                    paymentMethod: PaymentMethod,
                    packageId: String?,
                    message: String?,
                    mErrorTYPE: String?
                ) {
                    contract?.onPaymentError(paymentMethod, packageId, message, mErrorTYPE)
                }
            }
        )
    }

    /**
     * The price text is the calculator's result, a space, then the package currency; a null
     * currency prints as "null".
     */
    private fun showPackageInfo(gatewayName: String) {
        binding.packagePriceBinding.root.visibility = View.VISIBLE
        binding.packageTitleBinding.titleText.text = packageInfo?.title
        binding.packagePriceBinding.priceText.text =
            "${PriceCalculator.getPackagePrice(gatewayName, packageInfo)} ${packageInfo?.price?.currency}"
    }

    private fun restartCountdown() {
        showResendTimer()
        // This resets the displayed counter for a resend. cancel followed by start then runs the
        // same timer again from its full 60 seconds.
        secondsLeft = 60
        countDownTimer?.let {
            it.cancel()
            it.start()
        }
    }

    fun resendOtp(gatewayName: String?, packageId: Int, msisdn: String?) {
        "onResendOtp() called with: gatewayName = $gatewayName, packageId = $packageId, msisdn = $msisdn"

        // The countdown restarts before the request, so the resend button stays hidden even if
        // sending fails.
        restartCountdown()

        presenter.showPackageDialog(
            gatewayName,
            packageId,
            msisdn,
            object : PackageDialogView {
                override fun showSuccess(message: String?) {
                    "onOtpSendSuccess() called with: otpTransactionId = $message"

                    // The success message is stored as the transaction id for the next
                    // verification.
                    otpTransactionId = message
                }

                override fun showError(message: String?) {
                    "onOtpSendFailure() called with: msg = $message"

                    showInfoMessage(getString(R.string.otp_send_failed))
                }
            }
        )
    }

    private fun showResendButton() {
        binding.viewInputOtp.resendButton.isEnabled = true
        binding.viewInputOtp.resendButton.visibility = View.VISIBLE
        binding.viewInputOtp.resendTimerText.visibility = View.GONE
    }

    private fun showResendTimer() {
        binding.viewInputOtp.resendButton.isEnabled = false
        binding.viewInputOtp.resendButton.visibility = View.GONE
        binding.viewInputOtp.resendTimerText.visibility = View.VISIBLE
    }

    private fun disableContinueButton() {
        // Only the styling changes here; the click listener stays active, so a tap with an empty
        // field is still caught by isEligible.
        ButtonStyler.INSTANCE.applyDisabledStyle(binding.btContinue, requireContext())
        ButtonScreenThemer.styler.applyFilledButton(view?.findViewById<Button>(R.id.btContinue)!!)
    }

    private fun enableContinueButton() {
        ButtonStyler.INSTANCE.applyBrandStyle(binding.btContinue, requireContext())

        ButtonScreenThemer.styler.applyOutlinedButton(view?.findViewById<Button>(R.id.btContinue)!!)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this screen logs the page view again.
        trackPageView("page_package_otp", null)

        contract?.showSubscriptionId(4)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SubscriptionScreenContract) {
            this.contract = activity as SubscriptionScreenContract
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TelcoPaymentOtpBinding.inflate(inflater, container, false)
        // The theme is applied to the freshly inflated views before they are returned to the
        // fragment.
        ButtonScreenThemer(binding).apply()
        return binding.root
    }

    override fun onDestroy() {
        // The presenter is lateinit and only set in onViewCreated, so this check avoids an
        // exception when the view was never created.
        if (::presenter.isInitialized) presenter.showLoading()
        // Cancelling stops onTick and onFinish from updating the binding after the fragment is
        // gone.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    companion object {
        private const val KEY_PACK_INFO = "key_pack_info"
        private const val KEY_MSISDN = "key_msisdn"
        private const val KEY_OPERATOR = "key_operator"
        private const val KEY_IS_RECURRING = "key_is_recurring"
        private const val KEY_OTP_TRANSACTION_ID = "key_otp_transaction_id"

        /**
         * The bundle keys written here are the same ones initView reads back; otpTransactionId may
         * be null.
         */
        fun newInstance(
            packageInfo: PackageInfo,
            msisdn: String,
            operator: String,
            isRecurring: Boolean,
            otpTransactionId: String?,
        ): OtpFragment {
            val args = Bundle()
            args.putSerializable(KEY_PACK_INFO, packageInfo)
            args.putString(KEY_MSISDN, msisdn)
            args.putString(KEY_OPERATOR, operator)
            args.putBoolean(KEY_IS_RECURRING, isRecurring)
            args.putString(KEY_OTP_TRANSACTION_ID, otpTransactionId)
            val fragment = OtpFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
