/*
 * Collects a phone number and country from a country-code picker and requests a one-time code for
 * it through the host LoginView's presenter. While typing, the send button is enabled once the
 * national part is 5 to 12 characters long. Pressing it saves the calling code and number to
 * preferences, builds a plus-prefixed international number, checks it against PhoneNumbers'
 * pattern for the selected country and, on a match, stores the number and ISO code on the host and
 * calls sendOtp2. It also sets AppState.allowedTelcoOperator, which the OTP screen later passes to
 * the presenter. On a return visit the saved country and number are restored into the inputs.
 */
package app.base.auth.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity;
import com.veltevia.waztv.R;

import app.abtesting.DebugLogKt;
import app.abtesting.PhoneNumbers;
import app.base.auth.LoginView;
import app.session.AppState;
import h.d.b.n.view.BaseFragment;
import app.ui.binding.OtpLoginPhoneBinding;
import app.ui.theme3.CountryPickerThemer;

import java.util.Objects;

public class PhoneInputFragment extends BaseFragment {

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    public OtpLoginPhoneBinding binding;
    /**
     * Set in onAttach only when the host activity implements LoginView, which onViewCreated relies
     * on without a null check.
     */
    public LoginView listener;

    public PhoneInputFragment() {}

    public static PhoneInputFragment newInstance() {
        return new PhoneInputFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OtpLoginPhoneBinding.inflate(inflater, container, false);
        new CountryPickerThemer(binding).apply();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: the button is disabled and the watcher attached before restoreSavedPhone
        // fills the input, so a restored number of valid length re-enables the button.
        setDefaultCountry();
        disableContinueButton();
        addPhoneWatcher();
        hideSkipButtonIfNeeded();
        restoreSavedPhone();

        // Hides the host's progress indicator, which the OTP screen turns on.
        listener.setProgressVisible(false);

        binding.sendOtpButton.setOnClickListener(this::onNextButtonClick);
        binding.skipButton.setOnClickListener(this::onSkipClicked);
    }

    @Override
    public void onResume() {
        super.onResume();
        trackPageView("page_login_phone", null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LoginView) {
            listener = (LoginView) context;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    // Click handlers

    private void onNextButtonClick(View v) {
        onContinueClicked();
    }

    private void onSkipClicked(View v) {
        openHomeScreen(v);
    }

    public final void restoreSavedPhone() {
        // Runs only after a country code has been saved, which onContinueClicked and
        // buildPhoneNumber do. The saved name code becomes the picker's default and the selected
        // country, falling back to AppState.getToken() when no name code is saved.
        if (!AppState.getPreferences().getLoginCountryCode().isEmpty()) {
            // setText already fires the phone watcher; the explicit validatePhoneInput below also
            // covers an empty saved number, which the watcher skips.
            Objects.requireNonNull(binding.phoneInput).setText(getPrefsModel().getLoginPhoneNumberWithoutCc());
            Objects.requireNonNull(binding.countryCodePicker).setDefaultCountryUsingNameCode(AppState.getPreferences().getLoginCountryCodeName());
            Objects.requireNonNull(binding.countryCodePicker).setCountryForNameCode(AppState.getPreferences().getLoginCountryCodeName().isEmpty() ? AppState.getToken() : AppState.getPreferences().getLoginCountryCodeName());
            validatePhoneInput();
        }
    }

    public final void hideSkipButtonIfNeeded() {
        // The skip button stays visible only while the host reports a login in progress.
        if (!listener.isLoginInProgress()) {
            binding.skipButton.setVisibility(View.GONE);
        }
    }

    public final void addPhoneWatcher() {
        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) return;
                // Empty text is skipped, so clearing the field leaves the button in its last
                // state.
                if (!s.toString().isEmpty()) {
                    validatePhoneInput();
                }
            }
        });
    }



    public void onContinueClicked() {
        // Does nothing when either view is missing.
        if (binding.phoneInput != null && binding.countryCodePicker != null) {

            String phoneNumWithoutCc = binding.phoneInput.getText().toString();
            String countryCallingCodeValue = binding.countryCodePicker.getSelectedCountryCode();
            String ccNameCodeValue = binding.countryCodePicker.getSelectedCountryNameCode();

            // Saved before any validation, so it persists even when the number is then rejected;
            // restoreSavedPhone runs whenever this value is non-empty.
            getPrefsModel().setLoginCountryCode(countryCallingCodeValue);

            String debugInfo = phoneNumWithoutCc + " : " + countryCallingCodeValue + " : " + ccNameCodeValue;
            DebugLogKt.logDebug("PhoneInputFragment", "onClickPositiveButton: " + debugInfo);

            // Length is checked on the national part as typed, before any leading zero is removed.
            if (!isValidPhoneLength(phoneNumWithoutCc)) {
                showError(getString(R.string.enter_correct_phone_num_msg));
                return;
            }

            // buildPhoneNumber also saves the national number and calling code to preferences,
            // before the pattern check below.
            String fullPhone = buildPhoneNumber(countryCallingCodeValue, phoneNumWithoutCc);

            // The host gets the national number as typed, including any leading zero that
            // buildPhoneNumber drops.
            listener.setMsisdn2(phoneNumWithoutCc);

            // sendOtp repeats this same pattern check before sending.
            if (isValidPhoneNumber(fullPhone, ccNameCodeValue)) {
                sendOtp(fullPhone, ccNameCodeValue);
            } else {
                showError(getString(R.string.enter_correct_phone_num_msg));
            }
        }
    }

    public void openHomeScreen(View view) {
        HomeActivity.startHomeActivity(getActivity());
    }

    public final void setDefaultCountry() {
        DebugLogKt.logDebug("+++" + "msisdn" , "value: " + getPrefsModel().getLoginCountryCodeName() + "\t cc++value: " + AppState.getToken() + "\t msisdn+value: " + binding.countryCodePicker.getSelectedCountryNameCode());

        // A saved ISO name code wins; otherwise AppState.getToken() is used as the name code.
        if(!AppState.getPreferences().getLoginCountryCodeName().isEmpty()){
            binding.countryCodePicker.setCountryForNameCode(AppState.getPreferences().getLoginCountryCodeName());
        }else{
            binding.countryCodePicker.setCountryForNameCode(AppState.getToken());
        }
    }

    public final void showError(String message) {
        // Shows the message both through the base fragment's showInfoMessage and as inline error
        // text.
        showInfoMessage(message);
        binding.errorMessage.errorText.setVisibility(View.VISIBLE);
        binding.errorMessage.errorText.setText(message);
    }

    public final void sendOtp(String otpMsisdn, String ccISO) {
        // Set unconditionally in this flow; OtpFragment passes this value when verifying and
        // resending.
        AppState.allowedTelcoOperator = "all";

        DebugLogKt.logDebug("PhoneInputFragment", "sendOtp: otpMsisdn: " + otpMsisdn);
        DebugLogKt.logDebug("PhoneInputFragment", "sendOtp: allowedTelcoOperator: " + AppState.allowedTelcoOperator);

        if (PhoneNumbers.matchesPattern(otpMsisdn, ccISO)) {
            listener.setPhoneNumber2(otpMsisdn);
            // The ISO name code is stored upper-cased, so "bd" becomes "BD".
            listener.setPhoneCountryCode(ccISO.toUpperCase());
            listener.getPresenter().sendOtp2(otpMsisdn, AppState.allowedTelcoOperator);
        } else {
            showError(getString(R.string.enter_correct_phone_num_msg));
        }
    }

    public final String buildPhoneNumber(String cc, String phone) {
        // Example: cc "880" and phone "0123456789" give "880123456789" and then "+880123456789"; a
        // leading zero is dropped only when cc contains 880. replaceFirst removes the first zero,
        // which is the leading one because of the startsWith check.
        String fullNumber = cc + phone;

        if (cc.contains("880") && phone.startsWith("0")) {
            fullNumber = cc + phone.replaceFirst("0", "");
            getPrefsModel().setLoginPhoneNumberWithoutCc(phone.replaceFirst("0", ""));
        } else {
            getPrefsModel().setLoginPhoneNumberWithoutCc(phone);
        }

        getPrefsModel().setLoginCountryCode(cc);

        // A plus is added only if the combined string lacks one, so a calling code that already
        // starts with + is not doubled.
        if (!fullNumber.startsWith("+")) {
            fullNumber = "+" + fullNumber;
        }

        return fullNumber;
    }

    public final int getMinPhoneLength() {
        return 5;
    }

    public final int getMaxPhoneLength() {
        return 12;
    }

    /**
     * Bounds are inclusive: null and "1234" fail, "12345" and any 12-character number pass, 13
     * characters fail.
     */
    public boolean isValidPhoneLength(String phone) {
        if (phone == null) {
            return false;
        }
        if (phone.length() < getMinPhoneLength()) return false;
        return phone.length() <= getMaxPhoneLength();
    }

    public final boolean isValidPhoneNumber(String msisdn, String cc) {
        return PhoneNumbers.matchesPattern(msisdn, cc);
    }

    public final void disableContinueButton() {
        binding.sendOtpButton.setEnabled(false);
        binding.sendOtpButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.state_continue_disabled)));
        binding.sendOtpButton.setTextColor(getResources().getColor(R.color.state_continue_disabled_text));
        CountryPickerThemer.applyPrimaryButton(binding.sendOtpButton);
    }

    public final void enableContinueButton() {
        binding.sendOtpButton.setEnabled(true);
        binding.sendOtpButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.brand)));
        binding.sendOtpButton.setTextColor(getResources().getColor(R.color.on_brand));
        CountryPickerThemer.applySecondaryButton(binding.sendOtpButton);
    }

    public final void validatePhoneInput() {
        // Only the length is checked while typing; the pattern check waits for the button press.
        if (binding.phoneInput != null && binding.phoneInput.getText() != null) {
            if (isValidPhoneLength(binding.phoneInput.getText().toString())) {
                enableContinueButton();
            } else {
                disableContinueButton();
            }
        }
    }

    @Override
    public void showToastRes(int resId) {
        super.showToastRes(resId);
    }
}
