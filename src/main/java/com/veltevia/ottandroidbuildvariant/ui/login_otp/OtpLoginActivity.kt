/*
 * Drives a two-step phone login screen: the user enters a number, an OTP is requested, then the
 * typed OTP is sent for verification. Button clicks reach onClick, which dispatches by view id to
 * handlers that validate input through the presenter before calling it. Results come back through
 * listener objects that either switch views or show a message. phoneNumber and countryNameCode are
 * written when sending and reused by resend and verify, so a send must come first. onCreate
 * inflates the binding and creates the presenter before listeners are bound, because every handler
 * uses both.
 */
package com.veltevia.ottandroidbuildvariant.ui.login_otp

import android.os.Bundle
import android.view.View
import app.watchlist2.AuthRepository
import app.watchlist2.AuthRepositoryImpl
import app.ui.binding.OtpLoginBinding
import app.login2.LoginContract
import app.login2.LoginPresenter
import app.login2.LoginView
import app.ui.theme3.ContentThemer
import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity
import com.veltevia.ottandroidbuildvariant.network.model.login.LoginRqBody
import com.veltevia.waztv.R

class OtpLoginActivity : BaseActivity(), LoginView, View.OnClickListener {

    /**
     * Both lateinit fields are set in onCreate; touching either earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: OtpLoginBinding
    lateinit var presenter: LoginContract

    /**
     * Holds the number from the last send attempt; resend, verify and the OTP description all read
     * it.
     */
    var phoneNumber = ""
    /**
     * Written on each send click and later passed to LoginRqBody on verify.
     */
    var countryNameCode = ""

    fun onPhoneInputClick(view: View) {
        binding.viewLoginNumInput.countryView.launchCountrySelectionDialog()
    }

    private fun bindClickListeners() {
        binding.viewLoginNumInput.sendOtpButton.setOnClickListener(this)
        binding.loginOtpInput.resendButton.setOnClickListener(this)
        binding.loginOtpInput.verifyButton.setOnClickListener(this)
        binding.loginOtpInput.wrongNumberButton.setOnClickListener(this)
        // The country view uses its own lambda instead of onClick, so it needs no id case there.
        binding.viewLoginNumInput.countryView.setOnClickListener { onPhoneInputClick(it) }
    }

    fun onLoginSuccess(token: String, msisdn: String?) {
        showMessage("onLoginSuccess")
    }

    private fun sendOtp(msisdn: String, operator: String) {
        // Both callers pass "all" as the operator. On success the OTP input is shown; on failure a
        // null message falls back to a local string.
        presenter.requestOtp(msisdn, operator, object : AuthRepository.OtpSendListener {
            override fun onSuccess(msisdn: String) {
                showOtpInput()
            }

            override fun onFailure(msg: String?) {
                showMessage(msg ?: getString(R.string.phone_no_invaild))
            }
        })
    }

    private fun verifyOtp(msisdn: String, otp: String, countryCodeName: String) {
        val pref = getAppPrefs()
        // The OTP travels as the code and the full number as the phone number.
        val body = LoginRqBody(pref.deviceId, msisdn, countryCodeName, otp, "all")
        presenter.login(body, object : AuthRepository.OtpVerifyListener {
            override fun onSuccess(token: String, msisdn: String) {
                onLoginSuccess(token, msisdn)
            }

            override fun onFailure(msg: String?) {
                showMessage(msg ?: getString(R.string.otp_invaild))
            }
        })
    }

    fun showSendingState() {
        binding.viewLoginNumInput.sendingView.visibility = View.VISIBLE
        binding.loginOtpInput.otpLayout.visibility = View.GONE
    }

    fun showOtpInput() {
        binding.viewLoginNumInput.sendingView.visibility = View.GONE
        binding.loginOtpInput.otpLayout.visibility = View.VISIBLE
        // Built from the stored phoneNumber, so it shows whatever number the last send used.
        binding.loginOtpInput.otpDescription.text = getString(R.string.enter_code_that_sent_to_, phoneNumber)
        binding.loginOtpInput.resendTimer.text = getString(R.string.resend_code_after_, 43)
    }

    private fun resendOtp() {
        // Resend reuses the stored number and returns silently, with no field error, when the
        // presenter rejects it.
        if (!presenter.isValidMsisdn(phoneNumber)) {
            return
        }
        sendOtp(phoneNumber, "all")
    }

    private fun onSendOtpClicked() {
        val phoneNumberWithoutCC = binding.viewLoginNumInput.phoneInput.text.toString().trim()
        val countryCode = binding.viewLoginNumInput.countryView.selectedCountryCode
        countryNameCode = binding.viewLoginNumInput.countryView.selectedCountryNameCode

        // Checked before concatenation, so the country code alone is never sent for validation.
        if (phoneNumberWithoutCC.isEmpty()) {
            binding.viewLoginNumInput.phoneInput.error = getString(R.string.phone_no_invaild)
            return
        }
        // No separator or plus sign is added: code "1" and input " 5550100 " give "15550100".
        phoneNumber = countryCode + phoneNumberWithoutCC
        // phoneNumber is already overwritten at this point, so a rejected entry still replaces the
        // number that resend and verify use.
        if (!presenter.isValidMsisdn(phoneNumber)) {
            binding.viewLoginNumInput.phoneInput.error = getString(R.string.phone_no_invaild)
            return
        }
        sendOtp(phoneNumber, "all")
    }

    private fun onVerifyOtpClicked() {
        val otp = getOtp()
        // The OTP is not trimmed; the presenter judges it exactly as typed.
        if (!presenter.isValidOtp(otp)) {
            binding.loginOtpInput.otpInput.error = getString(R.string.otp_invaild)
            return
        }
        verifyOtp(phoneNumber, otp, countryNameCode)
    }

    private fun onWrongNumberClicked() {
        // Show the view containing the phone input field and its corresponding buttons
        showSendingState()
    }

    override fun onClick(v: View) {
        // Clicks from views with other ids are ignored.
        when (v.id) {
            R.id.btOtpSend -> onSendOtpClicked()
            R.id.btOtpVerify -> onVerifyOtpClicked()
            R.id.btOtpResend -> resendOtp()
            R.id.btWrongNumber -> onWrongNumberClicked()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OtpLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Themed after setContentView so the inflated views exist, and before the presenter and
        // listeners are set up.
        ContentThemer(binding).apply()
        initPresenter()
        bindClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.showLoading()
    }

    private fun getOtp(): String {
        return binding.loginOtpInput.otpInput.text.toString()
    }

    private fun initPresenter() {
        // The activity itself is passed as the presenter's view, along with a fresh
        // AuthRepositoryImpl and the app prefs.
        presenter = LoginPresenter(this, AuthRepositoryImpl(), getAppPrefs())
    }
}
