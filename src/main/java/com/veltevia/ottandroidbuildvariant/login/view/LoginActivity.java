/*
 * Hosts the phone-number login flow by swapping a phone-input fragment and an OTP fragment in one
 * container. LoginPresenterImpl, built with DefaultTokenInteractor, makes the network calls and
 * reports back through the LoginView and LoginScreen methods here. onCreate binds views, sets up
 * the toolbar, creates the presenter and then reads the launch extras; the presenter must exist
 * before readIntentExtras, which may call it. After a successful login the activity sends device
 * tokens, refreshes the profile and loads subscription status. It then shows a subscription
 * notice, returns RESULT_OK to the caller, or opens the home screen. The static from* flags record
 * which screen started the login and decide which of these exits is taken.
 */
package com.veltevia.ottandroidbuildvariant.login.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.adjust.sdk.Adjust;
import com.veltevia.mirevio.view.model.AdjustIdRequest;
import com.veltevia.mirevio.view.model.FcmTokenUpdateRequest;
import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;
import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity;
import com.veltevia.ottandroidbuildvariant.login.model.DefaultTokenInteractor;
import com.veltevia.ottandroidbuildvariant.subscription.model.subscription_info_response.SubscriptionInfoResponse;
import com.veltevia.waztv.R;

import app.abtesting.CommonUtils;
import app.analytics.UserProfileManager;
import app.base.auth.LoginPresenter;
import app.base.auth.LoginScreen;
import app.base.auth.LoginType;
import app.base.auth.LoginView;
import app.base.auth.impl.LoginPresenterImpl;
import app.base.auth.util.OtpFragment;
import app.base.auth.util.PhoneInputFragment;
import app.dialogs.CheckBoxDialog;
import app.subscription.ui2.SubscriptionOrigin;
import app.subscription.ui2.SubscriptionPromptSource;
import app.notification.TopicSubscriptionManager;
import app.session.AppState;
import app.session.ErrorType;
import app.session2.SessionState;
import app.subscription.data.SubscriptionCallback;
import app.subscription.manager.SubscriptionManager;

public class LoginActivity extends BaseActivity implements LoginScreen, LoginView {
    /**
     * Static flags shared with other code. readIntentExtras overwrites every one of them on each
     * launch, and handleLoginExit reads them to choose the exit path.
     */
    public static boolean fromSubscription = false;
    public static boolean fromLiveChat = false;
    public static boolean fromCommentSheet = false;
    public static boolean fromUserVote = false;
    public static boolean fromSetting = false;
    /**
     * Extra keys written by startLogin and startLoginWithParent; readIntentExtras reads parentKey.
     */
    public static String loginTypeKey = "key_login_type";
    public static String parentKey = "KEY_PARENT";

    @BindView(R.id.ivBack)
    @Nullable
    public ImageView ivBack;
    @BindView(R.id.toolbar)
    @Nullable
    public Toolbar toolbar;
    @BindView(R.id.ivSearchBtn)
    @Nullable
    public ImageView ivSearchBtn;
    /**
     * Both are created in initPresenters and set to null in onDestroy, so code that may run after
     * destruction must null-check them.
     */
    private LoginPresenter loginPresenter;
    private SubscriptionManager subscriptionManager;
    private String parentScreen;
    /**
     * Written by both setMsisdn2 and setPhoneNumber2, and read by routeAfterLogin after the
     * subscription check.
     */
    private String msisdn;
    private String phoneCountryCode;

    /**
     * A null loginType leaves out the extra. No parent is set, so isLoginInProgress is false and
     * the phone input screen is shown.
     */
    public static void startLogin(Context context, LoginType loginType) {
        Intent i = new Intent(context, LoginActivity.class);
        if (loginType != null) {
            i.putExtra(loginTypeKey, loginType.name());
        }
        context.startActivity(i);
    }

    /**
     * The parent is always put, even when null. A parent of "onboarding" or the on_board source
     * name makes the activity resume a pending session instead of asking for a number.
     */
    public static void startLoginWithParent(Context context, LoginType loginType, String parent) {
        Intent i = new Intent(context, LoginActivity.class);
        if (loginType != null) {
            i.putExtra(loginTypeKey, loginType.name());
        }

        i.putExtra(parentKey, parent);

        context.startActivity(i);
    }

    /**
     * Order matters: ButterKnife must bind before setupToolbar reads the toolbar field, and
     * initPresenters must run before readIntentExtras, which may reach loginPresenter through
     * loadUserSession.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        setupToolbar();

        initPresenters();

        readIntentExtras();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A launch with no extras gets an empty Bundle, so every getBoolean falls back to false and
     * parentScreen becomes null.
     */
    private void readIntentExtras() {
        Bundle args = getIntent().getExtras();
        if (args == null) args = new Bundle();
        // Each flag is read from this launch's extras; a missing extra is false, so a flag from an
        // earlier launch does not carry over.
        fromSubscription = args.getBoolean("KEY_FROM_SUBSCRIPTION", false);
        fromLiveChat = args.getBoolean("KEY_FROM_LIVE_CHAT", false);
        fromCommentSheet = args.getBoolean("KEY_FROM_COMMENT_SHEET", false);
        fromUserVote = args.getBoolean("KEY_FROM_USER_VOTE", false);
        fromSetting = args.getBoolean("KEY_FROM_SETTING", false);

        parentScreen = args.getString(parentKey);
        // Only the on_board name sets this, while isLoginInProgress also accepts "onboarding".
        // Example: parent "onboarding" resumes the session, but fromOnboarding stays false, so
        // finishLoginFlow calls finish rather than finishAffinity.
        SessionState.fromOnboarding = parentScreen != null &&
                parentScreen.equalsIgnoreCase(SubscriptionPromptSource.on_board.name());
        if (isLoginInProgress()) {
            loadUserSession();
        } else {
            showPhoneFragment();
        }
    }

    /**
     * Example: fromSubscription is true, the other flags are false, and the subscription is
     * inactive, so promptExit is false and the activity returns RESULT_OK to its caller. If the
     * subscription is active, promptExit is true and finishLoginFlow opens home. Any of the other
     * four flags always returns RESULT_OK.
     */
    private void handleLoginExit(boolean promptExit){
        if((!promptExit && fromSubscription) || fromLiveChat || fromCommentSheet|| fromUserVote || fromSetting) {
            setResult(RESULT_OK);
            finish();
        } else {
            finishLoginFlow();
        }
    }

    private void initPresenters() {

        subscriptionManager = new SubscriptionManager();
        // getAppPrefs comes from BaseActivity. The interactor decides which endpoint interface the
        // presenter's calls go through.
        loginPresenter = new LoginPresenterImpl(this, getAppPrefs(), new DefaultTokenInteractor());
    }

    @OnClick
    @Optional
    public void backBtnClick() {
        // Wired to ivBack by LoginActivity_ViewBinding. It finishes without calling setResult, so
        // the caller gets Android's default RESULT_CANCELED, whatever the back stack holds.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // Clearing these lets updateDeviceTokens and showLoginScreen skip their work when a
        // presenter callback arrives after destruction.
        subscriptionManager = null;
        loginPresenter = null;
    }

    /**
     * Empty override without a super call. The persistable save path stores nothing here; the
     * one-argument onSaveInstanceState is left to the superclass.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    @Override
    public void showOtpScreen() {

        // The OTP fragment is placed first, then the confirmation snackbar is shown.
        showOtpFragment();

        showSnackbar(R.string.otp_sent_msg);
    }

    @Override
    public void showErrorFragment(ErrorType t, String msg) {
        // After the base class shows the error, this activity closes, so the login flow does not
        // stay on screen under the error.
        super.showErrorFragment(t, msg);

        finish();
    }

    private void routeAfterLogin(String msisdn, boolean promptExit){
        // Routing is reached from the asynchronous subscription callback, so the activity may
        // already be destroyed when it arrives.
        if (isDestroyed()) return;

        // An anonymous user whose msisdn passes isBdMobileNumber sees the subscription notice
        // first. Everyone else exits directly.
        if (CommonUtils.isBdMobileNumber(msisdn) && CommonUtils.isAnonymousUser()) {
            showSubscriptionDialog(promptExit);
        } else {
            handleLoginExit(promptExit);
        }
    }

    @Override
    public void clearErrors() {

        // Called by the presenter. Its only effect is to show the invalid-OTP snackbar.
        showSnackbar(R.string.invalid_otp_msg);
    }

    @Override
    public void setPhoneCountryCode(String msg) {
        this.phoneCountryCode = msg;
    }

    @Override
    public void goBack() {
        onBackPressed();
    }

    /**
     * Restores the pending number, records the stored country code, and asks the presenter to send a
     * code with "all".
     */
    private void loadUserSession() {
        String number = SessionState.pendingTitle;
        setPhoneNumber2(number);
        setPhoneCountryCode(getAppPrefs().getLoginCountryCodeName());
        // The "all" marker stays in AppState.userPhone until finishLoginFlow clears it.
        AppState.userPhone = "all";
        loginPresenter.sendOtp2(number, "all");
    }

    @Override
    public void showToast2(String msg) {
        super.showToast2(msg);
    }

    private void finishLoginFlow() {

        // Clears the shared contact fields before leaving, so the next login starts from null
        // values.
        AppState.userEmail = null;
        AppState.userPhone = null;

        HomeActivity.startHomeActivity(this);
        // redirectToLastClick runs only on screens that are not large; large screens just open
        // home.
        if (!CommonUtils.isLargeScreen()) {
            redirectToLastClick();
        }

        // finishAffinity also closes the activities below this one in the task that share its
        // affinity, so onboarding screens are not left behind home.
        if (SessionState.fromOnboarding) {
            finishAffinity();
        } else finish();
    }
    @Override
    public boolean isLoginInProgress() {
        // The comparisons ignore case, so "ONBOARDING" and "On_Board" both count as a login in
        // progress. A null parent never does.
        if (parentScreen == null) return false;
        else if (parentScreen.equalsIgnoreCase("onboarding"))
            return true;
        else if (parentScreen.equalsIgnoreCase(SubscriptionPromptSource.on_board.name()))
            return true;
        else return false;
    }
    @Override
    public void onBackPressed() {

        // One entry or fewer means only the phone screen, or nothing, is on the back stack.
        // Popping it would leave an empty container, so the activity closes with RESULT_CANCELED
        // instead.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            setResult(RESULT_CANCELED);
            finish();
        } else {
            // Going back one step, for example from OTP to phone input, first resets these two
            // shared flags and then pops the fragment.
            CommonUtils.devMode = false;
            AppState.setNetworkConnected(false);
            super.onBackPressed();
        }
    }

    private void setupToolbar() {

        // The toolbar is nullable because the layout may not contain it. Without one, no action
        // bar is set up here.
        if (toolbar != null) {

            setSupportActionBar(toolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);

            if (ivSearchBtn != null) {
                ivSearchBtn.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void showOtpFragment() {

        if (isDestroyed()) return;

        try {
            final FragmentManager fragmentM = getSupportFragmentManager();
            OtpFragment otpFragment = OtpFragment.newInstance();

            String TAG_OTP_FRAGMENT = "OtpInputFragment";
            // popBackStackImmediate with flags 0 pops back to an existing OTP entry and keeps it.
            // A new fragment is added only when no such entry and no fragment with this tag exist,
            // so repeated OTP-sent events do not stack copies.
            if (!fragmentM.popBackStackImmediate(TAG_OTP_FRAGMENT, 0)
                    && fragmentM.findFragmentByTag(TAG_OTP_FRAGMENT) == null) {
                fragmentM.beginTransaction()
                        .replace(R.id.fLloginScreenContainer, otpFragment, TAG_OTP_FRAGMENT)
                        .addToBackStack(TAG_OTP_FRAGMENT)
                        .commitAllowingStateLoss();
            }
        }catch (Exception e){
            // A fragment transaction failure is only logged, and the current screen stays as it
            // is.
            e.printStackTrace();
        }
    }

    private void showPhoneFragment() {

        if (isDestroyed()) return;

        FragmentManager fManager = getSupportFragmentManager();
        PhoneInputFragment numberFragment = PhoneInputFragment.newInstance();

        // The phone fragment is always added fresh with its own back stack entry.
        // commitAllowingStateLoss lets the commit go through even after the state has been saved.
        fManager.beginTransaction()
                .replace(R.id.fLloginScreenContainer, numberFragment, "PhoneInputFragment")
                .addToBackStack("PhoneInputFragment")
                .commitAllowingStateLoss();
    }

    /**
     * Both buttons save the checkbox state through setBangalinkDontShowCb, guarded against a null
     * prefs object. Subscribe opens the subscription screen with the login origin and finishes. OK
     * continues through handleLoginExit with the same promptExit.
     */
    private void showSubscriptionDialog(boolean promptExit) {
        CheckBoxDialog.Builder builder = new CheckBoxDialog.Builder(getSupportFragmentManager());
        builder.setLayoutRes(R.layout.custom_dialog_pr_nl_cb);
        builder.setTitle(getString(R.string.subscription_notice));
        builder.setMessage(getString(R.string.msg_warning_banglalink_user_when_login));
        builder.setPositiveText(getString(R.string.button_subscribe));
        builder.setNegativeText(getString(R.string.ok));
        builder.setCheckBoxVisible(true);
        builder.setChecked(false);
        builder.setCheckBoxText(getString(R.string.i_dont_want_to_see_this_message_again));
        // Not cancelable, so the user must choose one of the two buttons and routing always
        // continues.
        builder.setCancelable3(false);
        builder.setListener(new CheckBoxDialog.CheckBoxListener() {
                    @Override
                    public void onPositiveClick(boolean isChecked) {
                        if (getAppPrefs() != null)
                            getAppPrefs().setBangalinkDontShowCb(isChecked);

                        openSubscription(SubscriptionOrigin.login.name());
                        finish();
                    }

                    @Override
                    public void onNegativeClick(boolean isChecked) {
                        if (getAppPrefs() != null)
                            getAppPrefs().setBangalinkDontShowCb(isChecked);
                        handleLoginExit(promptExit);
                    }
                });
        builder.build().showDialog();
    }

    private void updateDeviceTokens() {
        if (loginPresenter == null) {
            return;
        }

        // Tokens are sent only once the user counts as logged in. The Adjust id and the FCM token
        // are each sent only when non-null, so either may be skipped alone.
        if (CommonUtils.isLoggedIn(this)) {
            if (Adjust.getAdid() != null) {
                loginPresenter.updateAdjustId(new AdjustIdRequest(Adjust.getAdid()));
            }

            if (getAppPrefs().getFcmToken() != null) {
                FcmTokenUpdateRequest fcmTokenUpdateRequest = new FcmTokenUpdateRequest();
                fcmTokenUpdateRequest.setOs("ANDROID");
                fcmTokenUpdateRequest.setExternalUserId(CommonUtils.getUserId2(this));
                fcmTokenUpdateRequest.setToken(getAppPrefs().getFcmToken());
                loginPresenter.updateFcmTokenToOwnServer(fcmTokenUpdateRequest);
            }
        }
    }

    @Override
    public void showOtpError(String msg) {
        showMessage(msg);
    }

    @Override
    public void showLoginScreen() {
        updateDeviceTokens();

        // The flag is reset before updateProfileInfo runs, so a stale in-progress flag cannot
        // block this refresh.
        UserProfileManager.isUpdating = false;
        UserProfileManager.updateProfileInfo(getAppPrefs());

        showSnackbar(R.string.login_success_msg);
        // navigateBack runs before the subscription load returns, and the final exit is decided
        // later in the callback.
        navigateBack();

        if (subscriptionManager != null) {
            subscriptionManager.loadSubscription(getAppPrefs(), new SubscriptionCallback() {
                @Override
                public void onSubscriptionActive(SubscriptionInfoResponse response) {

                    onRetry2();

                    TopicSubscriptionManager.getInstance().applySubscribedTopics();

                    // promptExit is AppState.isReady: true when the subscription is active, false
                    // when inactive. It feeds the fromSubscription test in handleLoginExit.
                    AppState.isReady = true;
                    AppState.isRefreshing = true;
                    routeAfterLogin(msisdn, AppState.isReady);
                }

                @Override
                public void onSubscriptionInactive() {

                    onRetry2();

                    TopicSubscriptionManager.getInstance().applyUnsubscribedTopics();

                    // Inactive path: readiness and refreshing both cleared and unsubscribed topics
                    // applied before routing.
                    AppState.isReady = false;
                    AppState.isRefreshing = false;
                    routeAfterLogin(msisdn, AppState.isReady);
                }
            });
        }
    }

    @Override
    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    @Override
    public String getMsisdn() {
        return msisdn;
    }

    @Override
    public void setProgressVisible(boolean show) {
        // Only toggles the action bar home/up button according to show.
        getSupportActionBar().setHomeButtonEnabled(show);
        getSupportActionBar().setDisplayHomeAsUpEnabled(show);
    }

    /**
     * Both msisdn setters write the same field, so the last call wins.
     */
    @Override
    public void setMsisdn2(String msisdn) {
        this.msisdn = msisdn;
    }

    @Override
    public void setPhoneNumber2(String msisdn) {
        this.msisdn = msisdn;
    }

    @Override
    public LoginPresenter getPresenter() {
        return loginPresenter;
    }
}
