/*
 * Runs the onboarding screen, where a user enters a phone number and country and then skips to
 * home, logs in or starts buying a plan. onCreate inflates the binding, publishes it in the static
 * field, applies the phone input theme, creates the presenter and wires the buttons in setupViews.
 * Login and buy both read the number through readPhoneNumber and check it with isValidPhoneNumber.
 * An invalid number is tracked and shown as an error. A valid one is stored in
 * SessionState.pendingTitle before navigating to login.
 */
package com.veltevia.ottandroidbuildvariant.ui.on_board;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.veltevia.ottandroidbuildvariant.analytics.model.PageInfo;
import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;
import com.veltevia.waztv.R;

import app.abtesting.CommonUtils;
import app.abtesting.PhoneNumbers;
import app.analytics.AnalyticsManager;
import app.analytics.content.AnalyticsTracker;
import app.ui.binding.OnboardingBinding;
import app.search.base.SearchPresenter;
import app.search.base.SearchView;
import app.subscription.ui2.SubscriptionPromptSource;
import app.session.AppState;
import app.session2.SessionState;
import app.ui.theme3.PhoneInputThemeApplier;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class ObActivity extends BaseActivity implements SearchView {
    public static final ObActivity.Companion Companion = new ObActivity.Companion(null);
    /**
     * These are rewritten by every readPhoneNumber call and shared by all instances.
     */
    public static String countryCode;
    public static String countryNameCode;
    public static String inputPhone;
    /**
     * Set in onCreate before any other setup. PhoneTextWatcher reads it through getBinding, so it
     * points at the most recently created screen until that screen is destroyed.
     */
    public static OnboardingBinding binding;
    private OnboardingBinding ownBinding;

    public static final OnboardingBinding getBinding() {
        return binding;
    }

    public PageInfo getPageInfo() {
        return new PageInfo("onboarding_screen", "onboarding_screen");
    }

    public final void initPresenter() {
        new SearchPresenter(this, this.getAppPrefs());
    }

    public final void setupViews() {
        this.setupToolbar();

        // When AppState.getToken returns a value, it is passed to the picker as the country name
        // code to preselect.
        if (AppState.getToken() != null) this.getBinding().phoneInput.countryCodePicker.setCountryForNameCode(AppState.getToken());

        this.getBinding().skipButton.setOnClickListener((listener) -> {
            this.onSkip();
        });
        this.getBinding().loginButton.setOnClickListener((listener) -> {
            this.proceedLogin();
        });
        this.getBinding().buyPlanButton.setOnClickListener((listener) -> {
            this.continueOnboarding();
        });
        this.getBinding().phoneInput.phoneEditText.addTextChangedListener(new PhoneTextWatcher());
    }

    /**
     * Returns false for a null number or code, which covers a null result from formatPhoneNumber.
     * Otherwise it defers to PhoneNumbers.matchesPattern with the formatted number and the country
     * name code, not the dial code.
     */
    public final boolean isValidPhoneNumber(String inputPhone, String c_Code) {
        if (inputPhone == null) {
            return false;
        } else if (c_Code == null) {
            return false;
        } else {
            return PhoneNumbers.matchesPattern(inputPhone, c_Code);
        }
    }

    /**
     * Unlike proceedLogin, a valid number here also sets the last content click page to
     * package_list, and analytics labels the click Buy Premium.
     */
    public void continueOnboarding() {
        // readPhoneNumber must run first, because it refreshes the static countryNameCode that the
        // next line checks. It also saves both codes to prefs even when the number proves invalid.
        String phoneNumber = this.readPhoneNumber();
        if (!this.isValidPhoneNumber(phoneNumber, countryNameCode)) {
            this.trackPremiumClick(false, "");
            String msg = this.getString(R.string.please_enter_a_valid_phone_number_to_proceed);
            this.onInvalidPhoneNo(msg);
        } else {
            this.trackPremiumClick(true, "");

            SessionState.pendingTitle = phoneNumber;
            AppState.getLastContentClick().setLastPage("package_list");
            this.navigateToLogin(SubscriptionPromptSource.on_board.name());
        }
    }

    public void onInvalidPhoneNo(String msg) {
        String logMessage = "onInvalidPhoneNo() called with: msg = " + msg;
        this.showError(msg);
    }

    public void proceedLogin() {
        String phoneNumber = this.readPhoneNumber();
        if (!this.isValidPhoneNumber(phoneNumber, countryNameCode)) {
            this.trackLoginClick(false);
            String msg = this.getString(R.string.please_enter_a_valid_phone_number_to_proceed);
            this.onInvalidPhoneNo(msg);
        } else {
            this.trackLoginClick(true);
            SessionState.pendingTitle = phoneNumber;
            this.navigateToLogin(SubscriptionPromptSource.on_board.name());
        }
    }

    /**
     * finishAffinity after opening home closes this screen and the activities below it in the
     * task, so back does not return to onboarding.
     */
    public void onSkip() {
        this.trackSkip();
        this.openHome();
        this.finishAffinity();
    }

    public void trackPremiumClick(boolean isProceed, String msg) {
        AnalyticsManager.instance.trackPageInfo(this.getPageInfo(), CommonUtils.getUserInfo(this), isProceed, msg, "Buy Premium");
    }

    public void trackLoginClick(boolean isProceed) {
        AnalyticsTracker.INSTANCE.trackLoginInitiated(this.getPageInfo(), CommonUtils.getUserInfo(this), isProceed, "Login or Register", "msisdn");
    }

    public void trackSkip() {
        AnalyticsManager.instance.trackPageScreen(this.getPageInfo(), CommonUtils.getUserInfo(this), "onboarding_skip", null, null);
    }

    public final String readPhoneNumber() {
        OnboardingBinding currentBinding = this.getBinding();
        inputPhone = currentBinding.phoneInput.phoneEditText.getText().toString();
        currentBinding = this.getBinding();
        countryCode = currentBinding.phoneInput.countryCodePicker.getSelectedCountryCode();
        currentBinding = this.getBinding();
        countryNameCode = currentBinding.phoneInput.countryCodePicker.getSelectedCountryNameCode();
        this.getAppPrefs().setLoginCountryCode(countryCode);
        this.getAppPrefs().setLoginCountryCodeName(countryNameCode);
        String logMessage = "readInput: " + (inputPhone + " : " + countryCode + " : " + countryNameCode);
        return this.formatPhoneNumber(countryCode, inputPhone);
    }

    /**
     * Any dial code containing 880 drops the phone's first 0. For example, code 880 and phone
     * 01234 give 8801234 (prefs store 1234) and return +8801234. Code 91 and phone 1234 give
     * 911234 and return +911234. A null code or phone returns null and leaves prefs untouched.
     */
    public final String formatPhoneNumber(String c_Code, String phone) {
        if (c_Code == null) {
            return null;
        } else if (phone == null) {
            return null;
        } else {
            String fullNumber = phone;

            // Local Bangladeshi numbers lose their leading zero after the country code
            if (StringsKt.contains(c_Code, "880", false) && StringsKt.startsWith(phone, "0", false)) {
                fullNumber = c_Code + (new Regex("0")).replaceFirst(phone, "");
                this.getAppPrefs().setLoginPhoneNumberWithoutCc((new Regex("0")).replaceFirst(phone, ""));
            } else {
                this.getAppPrefs().setLoginPhoneNumberWithoutCc(phone);
                fullNumber = c_Code + fullNumber;
            }

            // The plus check runs on the combined string, so the prefix is skipped only when the
            // dial code itself starts with +.
            boolean hasPlus = StringsKt.startsWith(fullNumber, "+", false);
            return !hasPlus ? "+" + fullNumber : fullNumber;
        }
    }

    /**
     * A null message is ignored. Otherwise the message is shown both through showMessage and as
     * inline error text, which PhoneTextWatcher hides on the next edit.
     */
    public final void showError(String msg) {
        if (msg != null) {
            this.showMessage(msg);
            OnboardingBinding currentBinding = this.getBinding();
            currentBinding.phoneInput.errorLayout.errorText.setVisibility(View.VISIBLE);
            this.getBinding().phoneInput.errorLayout.errorText.setText(msg);
        }
    }

    /**
     * If the layout has no toolbar view, the action bar is left unchanged.
     */
    public final void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);

        if(toolbar != null) {
            this.setSupportActionBar(toolbar);
            ActionBar actionBar = this.getSupportActionBar();
            actionBar.setHomeButtonEnabled(true);
            actionBar = this.getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnboardingBinding currentBinding = OnboardingBinding.inflate(this.getLayoutInflater());
        binding = currentBinding;
        this.ownBinding = currentBinding;
        currentBinding = this.getBinding();
        this.setContentView(currentBinding.getRoot());
        new PhoneInputThemeApplier(this.getBinding()).apply();
        this.initPresenter();
        this.setupViews();
    }

    @Override
    public void onDestroy() {
        // Clears the shared binding only if it still belongs to this screen, so destroying an
        // older screen does not null out the binding a newer screen's PhoneTextWatcher reads.
        if (binding == this.ownBinding) binding = null;
        this.ownBinding = null;
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // The first-open flag is cleared whenever the screen stops, including when the user leaves
        // without acting.
        this.getAppPrefs().markNotFirstOpen();
        super.onStop();
    }

    /**
     * Holds no state. The constructor taking a DefaultConstructorMarker ignores it and delegates
     * to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
