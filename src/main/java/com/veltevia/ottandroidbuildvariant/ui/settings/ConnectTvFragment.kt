/*
 * Lets the user link a TV by entering a six-character code into six single-character boxes, or by
 * scanning a QR code that fills the boxes. The fragment acts as the only TextWatcher and delete
 * listener for all six boxes: it advances or moves focus back, trims each box to one character,
 * spreads pasted digits across the boxes, and enables the connect button when OtpParser accepts
 * the joined code. Connecting sends an analytics event and then asks the activity-scoped
 * AppSettingsViewModel for TV info. Its tvInfo result navigates to the authorization modal, and
 * its error result shows the wrong-code styling.
 */
package com.veltevia.ottandroidbuildvariant.ui.settings

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import app.analytics.AnalyticsManager
import app.ui.settings.nav.ConnectTvFragmentDirections
import app.ui.settings.nav.HiltConnectTvFragmentBase
import com.veltevia.ottandroidbuildvariant.analytics.model.ExtraInfo
import com.veltevia.ottandroidbuildvariant.analytics.model.PageInfo
import app.ui.theme3.ThemeApplier
import app.ui.binding.FragmentConnectTvBinding
import app.session.AppState
import app.ui.theme.ThemeButtonBinder
import com.veltevia.ottandroidbuildvariant.ui.login_otp.DeleteCallbackEditText
import app.login2.OtpParser
import com.veltevia.ottandroidbuildvariant.ui.settings.viewmodel.AppSettingsViewModel
import app.abtesting.CommonUtils.getUserInfo
import app.abtesting.ViewExtensionsKt.hide
import app.abtesting.ViewExtensionsKt.show
import app.abtesting.UiUtilsKt.showLongToast
import com.veltevia.waztv.R

import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions

import com.elvishew.xlog.XLog

/**
 * Hosts the code-entry screen and implements both box callbacks itself, so adding or removing
 * "this" as a listener covers every box at once.
 */
class ConnectTvFragment : HiltConnectTvFragmentBase<FragmentConnectTvBinding>(FragmentConnectTvBinding::inflate), DeleteCallbackEditText.OnDeleteClickListener, TextWatcher {

    //region Variables
    private var suppressTextWatch = false
    /**
     * Scoped to the activity, so the title set in initViews and the tvInfo and error results are
     * shared with the hosting activity and not owned by this fragment.
     */
    private val viewModel by activityViewModels<AppSettingsViewModel>()
    /**
     * Registered in a property initializer, so the launcher exists before the fragment is created,
     * which the Activity Result API requires.
     */
    private val qrScanLauncher: ActivityResultLauncher<ScanOptions> =
        registerForActivityResult(ScanContract()) { result: ScanIntentResult ->
            if (result.contents != null) {
                // A result shorter than six characters is ignored here, but the toast below still
                // shows the raw scanned text.
                fillOtpFromCode(result.contents)
                showLongToast(requireContext(), result.contents)
            }
        }
    //endregion

    //region Lifecycle Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are registered once per fragment instance with the fragment as owner, not the
        // view lifecycle, so they are set up before any view exists.
        observeViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds a ThemeButtonBinder over the binding and calls its ThemeApplier apply before the
        // views are wired up.
        createPresenter().apply()
        initViews()
    }

    private fun observeViewModel() {
        with(viewModel) {
            tvInfo.observe(this@ConnectTvFragment) {
                hide(binding.viewTVloginOtpInputBox.errorText)
                XLog.d("initObserver() called = [code = ${it.user_code} and device = ${it.device_name}]")
                // Passes the user code and device name from the result to the authorization modal
                // as navigation arguments.
                findNavController().navigate(ConnectTvFragmentDirections.ActionConnectTvFragmentToTvAuthorizationModalFragment(it.user_code, it.device_name))
            }

            error.observe(this@ConnectTvFragment) {
                // Any text in any box means a code was tried, so it is marked wrong; with all
                // boxes empty the boxes just return to the neutral style.
                if (getEnteredCode().isNotEmpty()) {
                    showWrongCodeError()
                } else {
                    resetBoxStyles()
                }
            }
        }
    }

    //endregion

    //region Custom Methods
    private fun getEnteredCode(): String =
        binding.viewTVloginOtpInputBox.etDigit01.text.toString() + binding.viewTVloginOtpInputBox.etDigit02.text.toString() + binding.viewTVloginOtpInputBox.etDigit03.text.toString() +
                binding.viewTVloginOtpInputBox.etDigit04.text.toString() + binding.viewTVloginOtpInputBox.etDigit05.text.toString() + binding.viewTVloginOtpInputBox.etDigit06.text.toString()

    private fun resetBoxStyles() {
        hide(binding.viewTVloginOtpInputBox.errorText)
        binding.viewTVloginOtpInputBox.etDigit01.setBackgroundResource(R.drawable.round_background_unselected_dark)
        binding.viewTVloginOtpInputBox.etDigit02.setBackgroundResource(R.drawable.round_background_unselected_dark)
        binding.viewTVloginOtpInputBox.etDigit03.setBackgroundResource(R.drawable.round_background_unselected_dark)
        binding.viewTVloginOtpInputBox.etDigit04.setBackgroundResource(R.drawable.round_background_unselected_dark)
        binding.viewTVloginOtpInputBox.etDigit05.setBackgroundResource(R.drawable.round_background_unselected_dark)
        binding.viewTVloginOtpInputBox.etDigit06.setBackgroundResource(R.drawable.round_background_unselected_dark)
    }

    private fun showWrongCodeError() {
        showLongToast(requireContext(), getString(R.string.error_wrong_login_code))
        show(binding.viewTVloginOtpInputBox.errorText)
        binding.viewTVloginOtpInputBox.etDigit01.setBackgroundResource(R.drawable.round_background_selected_error_stroke)
        binding.viewTVloginOtpInputBox.etDigit02.setBackgroundResource(R.drawable.round_background_selected_error_stroke)
        binding.viewTVloginOtpInputBox.etDigit03.setBackgroundResource(R.drawable.round_background_selected_error_stroke)
        binding.viewTVloginOtpInputBox.etDigit04.setBackgroundResource(R.drawable.round_background_selected_error_stroke)
        binding.viewTVloginOtpInputBox.etDigit05.setBackgroundResource(R.drawable.round_background_selected_error_stroke)
        binding.viewTVloginOtpInputBox.etDigit06.setBackgroundResource(R.drawable.round_background_selected_error_stroke)
    }

    /**
     * The connect button starts disabled and only updateConnectButton enables it; a connect click
     * reports a manual entry (isQrCode false) before calling the API.
     */
    private fun initViews() {
        viewModel.setTitle(getString(R.string.title_connect_tv))
        setDeleteListeners()
        addDigitWatchers()
        disableConnectButton()
        binding.scanCodeButton.setOnClickListener { qrScanLauncher.launch(createScanOptions()) }
        binding.btnConnectTv.setOnClickListener {
            XLog.d("initializeViews() called = ${getEnteredCode()}")
            sendAnalytics(false)
            callConnectTvInfoApi(getEnteredCode())
        }
    }

    /**
     * Pairs with addDigitWatchers so that text written by code does not re-enter the TextWatcher
     * callbacks.
     */
    private fun removeDigitWatchers() {
        binding.viewTVloginOtpInputBox.etDigit01.removeTextChangedListener(this)
        binding.viewTVloginOtpInputBox.etDigit02.removeTextChangedListener(this)
        binding.viewTVloginOtpInputBox.etDigit03.removeTextChangedListener(this)
        binding.viewTVloginOtpInputBox.etDigit04.removeTextChangedListener(this)
        binding.viewTVloginOtpInputBox.etDigit05.removeTextChangedListener(this)
        binding.viewTVloginOtpInputBox.etDigit06.removeTextChangedListener(this)
    }

    private fun addDigitWatchers() {
        binding.viewTVloginOtpInputBox.etDigit01.addTextChangedListener(this)
        binding.viewTVloginOtpInputBox.etDigit02.addTextChangedListener(this)
        binding.viewTVloginOtpInputBox.etDigit03.addTextChangedListener(this)
        binding.viewTVloginOtpInputBox.etDigit04.addTextChangedListener(this)
        binding.viewTVloginOtpInputBox.etDigit05.addTextChangedListener(this)
        binding.viewTVloginOtpInputBox.etDigit06.addTextChangedListener(this)
    }

    private fun setDeleteListeners() {
        binding.viewTVloginOtpInputBox.etDigit01.setOnDelectClickListener(this)
        binding.viewTVloginOtpInputBox.etDigit02.setOnDelectClickListener(this)
        binding.viewTVloginOtpInputBox.etDigit03.setOnDelectClickListener(this)
        binding.viewTVloginOtpInputBox.etDigit04.setOnDelectClickListener(this)
        binding.viewTVloginOtpInputBox.etDigit05.setOnDelectClickListener(this)
        binding.viewTVloginOtpInputBox.etDigit06.setOnDelectClickListener(this)
    }

    /**
     * The boxes stay watched here, so each setText passes through the TextWatcher callbacks. Only
     * the first six characters go into the boxes, but the full string goes to the API: "ABC123XYZ"
     * fills A, B, C, 1, 2, 3 and sends "ABC123XYZ". Null or shorter input does nothing.
     */
    private fun fillOtpFromCode(code: String?) {
        if (code != null && code.length >= 6) {
            binding.viewTVloginOtpInputBox.etDigit01.setText(code[0].toString())
            binding.viewTVloginOtpInputBox.etDigit02.setText(code[1].toString())
            binding.viewTVloginOtpInputBox.etDigit03.setText(code[2].toString())
            binding.viewTVloginOtpInputBox.etDigit04.setText(code[3].toString())
            binding.viewTVloginOtpInputBox.etDigit05.setText(code[4].toString())
            binding.viewTVloginOtpInputBox.etDigit06.setText(code[5].toString())
            sendAnalytics(true)
            callConnectTvInfoApi(code)
        }
    }

    // Puts the pieces of pasted text into the digit boxes and moves focus past the last filled box
    private fun fillOtpDigits(text: String) {
        // While this flag is true, afterTextChanged only clears it, so one pending call after the
        // paste is skipped instead of trimming the box that received the paste.
        suppressTextWatch = true
        removeDigitWatchers()
        // The lookbehind splits after every character, so "123" becomes "1", "2", "3", "" and the
        // trailing empty piece is dropped.
        val digits: Array<String> = text.split(Regex("(?<=.)")).dropLastWhile { it.isEmpty() }.toTypedArray()
        var focusBox: DeleteCallbackEditText = binding.viewTVloginOtpInputBox.etDigit01
        // Always fills from the first box, whichever box got the paste. Input longer than six is
        // cut, so "12345678" fills all boxes with "123456".
        for (i in 0 until minOf(digits.size, 6)) {
            when (i) {
                0 -> {
                    binding.viewTVloginOtpInputBox.etDigit01.setText(digits[i])
                    focusBox = binding.viewTVloginOtpInputBox.etDigit02
                }

                1 -> {
                    binding.viewTVloginOtpInputBox.etDigit02.setText(digits[i])
                    focusBox = binding.viewTVloginOtpInputBox.etDigit03
                }

                2 -> {
                    binding.viewTVloginOtpInputBox.etDigit03.setText(digits[i])
                    focusBox = binding.viewTVloginOtpInputBox.etDigit04
                }

                3 -> {
                    binding.viewTVloginOtpInputBox.etDigit04.setText(digits[i])
                    focusBox = binding.viewTVloginOtpInputBox.etDigit05
                }

                4 -> {
                    binding.viewTVloginOtpInputBox.etDigit05.setText(digits[i])
                    focusBox = binding.viewTVloginOtpInputBox.etDigit06
                }

                5 -> {
                    binding.viewTVloginOtpInputBox.etDigit06.setText(digits[i])
                    // The sixth box has no next box, so focus stays on it.
                    focusBox = binding.viewTVloginOtpInputBox.etDigit06
                }
            }
        }
        // Focus lands on the box after the last one filled, so three digits put the cursor at the
        // end of the fourth box.
        focusBox.requestFocus()
        focusBox.setSelection(focusBox.text.toString().length)
        updateConnectButton()
        addDigitWatchers()
    }

    private fun updateConnectButton() {
        // Enables the button only when OtpParser accepts the joined code; gaps between boxes
        // shorten that string.
        if (OtpParser.INSTANCE.isSixDigitOtp(getEnteredCode())) {
            enableConnectButton()
        } else {
            disableConnectButton()
        }
    }
    //endregion

    //region TextWatcher
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // More than one character inserted at once, such as a paste, is spread across all boxes if
        // it is digits only. A paste like "12a456" is not spread and is later trimmed to its last
        // character by afterTextChanged.
        if (count > 1 && TextUtils.isDigitsOnly(s)) {
            fillOtpDigits(s.toString())
        }
    }

    override fun afterTextChanged(s: Editable?) {
        if (s != null && !suppressTextWatch) {
            // A cleared box only refreshes the button; its background and focus are left as they
            // are, and onDelete handles moving back.
            if (s.toString().isEmpty()) {
                updateConnectButton()
                return
            }
            // The box that changed is identified by the activity's focused view and not by the
            // Editable, so text set on an unfocused box is handled as if typed into the focused
            // one.
            val currentFocused = requireActivity().currentFocus
            val currentView: DeleteCallbackEditText
            val nextView: EditText?
            nextView = if (currentFocused != null) {
                when (currentFocused.id) {
                    R.id.etDigit01 -> {
                        updateBoxBackground(binding.viewTVloginOtpInputBox.etDigit01)
                        currentView = binding.viewTVloginOtpInputBox.etDigit01
                        binding.viewTVloginOtpInputBox.etDigit02
                    }

                    R.id.etDigit02 -> {
                        updateBoxBackground(binding.viewTVloginOtpInputBox.etDigit02)
                        currentView = binding.viewTVloginOtpInputBox.etDigit02
                        binding.viewTVloginOtpInputBox.etDigit03
                    }

                    R.id.etDigit03 -> {
                        updateBoxBackground(binding.viewTVloginOtpInputBox.etDigit03)
                        currentView = binding.viewTVloginOtpInputBox.etDigit03
                        binding.viewTVloginOtpInputBox.etDigit04
                    }

                    R.id.etDigit04 -> {
                        updateBoxBackground(binding.viewTVloginOtpInputBox.etDigit04)
                        currentView = binding.viewTVloginOtpInputBox.etDigit04
                        binding.viewTVloginOtpInputBox.etDigit05
                    }

                    R.id.etDigit05 -> {
                        updateBoxBackground(binding.viewTVloginOtpInputBox.etDigit05)
                        currentView = binding.viewTVloginOtpInputBox.etDigit05
                        binding.viewTVloginOtpInputBox.etDigit06
                    }

                    else -> {
                        updateBoxBackground(binding.viewTVloginOtpInputBox.etDigit06)
                        currentView = binding.viewTVloginOtpInputBox.etDigit06
                        null
                    }
                }
            } else {
                // With nothing focused, the sixth box is treated as current and focus does not
                // move.
                currentView = binding.viewTVloginOtpInputBox.etDigit06
                null
            }

            // Keeps only the newest character. A box holding "3" that gets "7" typed reads "37"
            // and is reset to "7". The watcher is taken off around setText so this reset does not
            // call back into this method.
            if (s.toString().length > 1) {
                currentView.removeTextChangedListener(this)
                val text: CharSequence = s.toString().lastCharOf()
                currentView.setText(text)
                currentView.setSelection(currentView.text.toString().length)
                currentView.addTextChangedListener(this)
            }

            nextView?.requestFocus()
            updateConnectButton()

        } else {
            suppressTextWatch = false
        }
    }

    /**
     * Callers must pass a non-empty string; the only caller checks that the length is greater than
     * 1.
     */
    private fun String.lastCharOf(): CharSequence = this[length - 1].toString()

    /**
     * Empty boxes get the unselected look and filled boxes get the stroked look. It runs before
     * trimming, so a box with two characters counts as filled.
     */
    private fun updateBoxBackground(textBox: EditText) {
        textBox.setBackgroundResource(
            if (textBox.text.toString().isEmpty()) R.drawable.round_background_unselected_dark
            else R.drawable.round_background_selected_dark_stroke
        )
    }
    //endregion

    //region OnDeleteClickListener
    override fun onDelete(editText: Int) {
        // Receives the id of the box where delete was pressed and moves focus back one box, with
        // the cursor at the end of that box's text. The first box or an unknown id leaves focus as
        // it is, but the button state is still refreshed.
        when (editText) {
            binding.viewTVloginOtpInputBox.etDigit02.id -> {
                binding.viewTVloginOtpInputBox.etDigit01.requestFocus()
                binding.viewTVloginOtpInputBox.etDigit01.setSelection(binding.viewTVloginOtpInputBox.etDigit01.text.toString().length)
            }

            binding.viewTVloginOtpInputBox.etDigit03.id -> {
                binding.viewTVloginOtpInputBox.etDigit02.requestFocus()
                binding.viewTVloginOtpInputBox.etDigit02.setSelection(binding.viewTVloginOtpInputBox.etDigit02.text.toString().length)
            }

            binding.viewTVloginOtpInputBox.etDigit04.id -> {
                binding.viewTVloginOtpInputBox.etDigit03.requestFocus()
                binding.viewTVloginOtpInputBox.etDigit03.setSelection(binding.viewTVloginOtpInputBox.etDigit03.text.toString().length)
            }

            binding.viewTVloginOtpInputBox.etDigit05.id -> {
                binding.viewTVloginOtpInputBox.etDigit04.requestFocus()
                binding.viewTVloginOtpInputBox.etDigit04.setSelection(binding.viewTVloginOtpInputBox.etDigit04.text.toString().length)
            }

            binding.viewTVloginOtpInputBox.etDigit06.id -> {
                binding.viewTVloginOtpInputBox.etDigit05.requestFocus()
                binding.viewTVloginOtpInputBox.etDigit05.setSelection(binding.viewTVloginOtpInputBox.etDigit05.text.toString().length)
            }
        }
        updateConnectButton()
    }
    //endregion

    //region QR Code
    private fun createScanOptions() = ScanOptions().apply {
        setDesiredBarcodeFormats(ScanOptions.QR_CODE)
        setPrompt(getString(R.string.info_scan_for_login))
        setBeepEnabled(false)
        setOrientationLocked(true)
        setBarcodeImageEnabled(true)
    }
    //endregion

    //region Button Updates
    private fun enableConnectButton() {
        binding.btnConnectTv.isEnabled = true
        binding.btnConnectTv.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.white)
        binding.btnConnectTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.blackBongo))
        // Runs after the manual tint and text colour, so any styling the helper sets wins over
        // them; disableConnectButton follows the same order with the primary style.
        ThemeButtonBinder.helper.applySecondaryButton(binding.btnConnectTv)
    }

    private fun disableConnectButton() {
        binding.btnConnectTv.isEnabled = false
        binding.btnConnectTv.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.transparent_darker_mild)
        binding.btnConnectTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.state_continue_disabled_text))
        ThemeButtonBinder.helper.applyPrimaryButton(binding.btnConnectTv)
    }
    //endregion

    //region API Call
    private fun callConnectTvInfoApi(code: String) = lifecycleScope.launchWhenStarted { viewModel.callForTvInfo(code) }
    //endregion

    fun createPresenter(): ThemeApplier {
        // Returns a new binder on each call, wrapping the current view binding, so it must only be
        // called while the view exists.
        return ThemeButtonBinder(binding)
    }

    //region Analytics
    private fun sendAnalytics(isQrCode: Boolean) {
        // The same page name is logged for both entry methods; isQrCode tells a scanned code apart
        // from a typed one, and the paid flag is copied from AppState.isReady.
        val extraInfo = ExtraInfo()
        extraInfo.paid = AppState.isReady
        AnalyticsManager.instance.trackPageVisit(PageInfo("connect_tv_method_screen", "connect_tv_method_screen"), getUserInfo(requireContext()), isQrCode, extraInfo)
    }
    //endregion
}
