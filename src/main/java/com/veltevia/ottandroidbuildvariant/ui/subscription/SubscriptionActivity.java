/*
 * Runs the subscription purchase flow: it swaps payment-step fragments into one frame and answers
 * payment results reported through the screen contract with analytics, app-state flags and
 * non-cancelable dialogs. onCreate inflates the binding and builds the presenter. initView then
 * either asks the presenter for the user's subscription or, when logged out, shows the package
 * list. Choosing a package stores it in the static selectedPackage, which the success path,
 * analytics and isLoading later read. isRecurring (set through Launcher) and currentPlan are
 * static as well, so every instance shares them.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.veltevia.ottandroidbuildvariant.analytics.model.PaymentInfo;
import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;
import com.veltevia.ottandroidbuildvariant.login.view.LoginActivity;
import com.veltevia.ottandroidbuildvariant.subscription.model.Expiry;
import com.veltevia.ottandroidbuildvariant.subscription.model.PackageInfo;
import com.veltevia.ottandroidbuildvariant.subscription.model.subscription_response.Subscription;
import com.veltevia.waztv.R;

import app.analytics.AnalyticsManager;
import app.analytics.content.ContentData;
import app.base.auth.LoginType;
import app.deeplink.NavigationIntents;
import app.notification.TopicSubscriptionManager;
import app.session2.SessionState;
import app.watchlist2.SubscriptionRepositoryImpl;
import app.ui.binding.SubscriptionBinding;
import app.session.AppState;
import app.session.PaymentGateway;
import app.ui.theme3.ButtonTextThemer;
import app.subscription.ui2.AccessType;
import app.subscription.ui2.PaymentMethod;
import app.subscription.ui2.PaymentStatus;
import app.subscription.ui2.SubscriptionHelper;
import app.subscription.ui2.SubscriptionPresenter;
import app.subscription.ui2.SubscriptionPresenterContract;
import app.subscription.ui2.SubscriptionScreenContract;
import app.subscription.otp.OtpFragment;
import app.subscription.coupon.PackageListFragment;
import app.subscription.payment2.PaymentFragment;
import app.subscription.model.SubscriptionRequest;
import app.subscription.telco.TelcoPaymentFragment;
import app.subscription.payment.ConsentFragment;
import app.abtesting.CommonUtils;
import app.dialogs.MessageDialog;

public final class SubscriptionActivity extends BaseActivity implements SubscriptionScreenContract {
    /**
     * Static, so the choice survives across instances; written by showPackageDetails and read by
     * onPaymentSuccess, trackAnalytics, showSubscriptionSuccessDialog and isLoading, any of which
     * may see null.
     */
    public static PackageInfo selectedPackage;
    /**
     * Written only through Launcher.setRecurring; it picks between the subscription and payment
     * wording in the bKash cancel and failure dialogs.
     */
    public static boolean isRecurring;
    /**
     * Filled from SessionState in initView; isSubscribed and getErrorState read it.
     */
    public static ContentData currentPlan;
    public static final Launcher launcher = new Launcher();
    public SubscriptionBinding binding;
    public SubscriptionPresenterContract presenter;
    /**
     * Kept so onDestroy can cancel it; otherwise onFinish could still call openHome after the
     * activity is gone.
     */
    public CountDownTimer countDownTimer;
    /**
     * Tick count for the auto-redirect timer. It is decremented on each tick and set back to 3
     * before each success timer is built.
     */
    public int timerCountdown = 3;

    /**
     * The parent value goes into the intent extras under NavigationIntents.parentKey.
     */
    public static final void launch(Context context, String parent) {
        // Delegates to the shared Launcher instance, so callers need no activity object.
        launcher.launch(context, parent);
    }

    /**
     * Failures are tracked before any dialog appears. Teletalk gateways get no failure dialog and
     * are routed through onPaymentStatus with status NONE instead.
     */
    @Override
    public void onPaymentError(PaymentMethod payMethod, String gatewayName, String msg, String reason) {
        String logMessage = "onSubscriptionFailure() called with: payMethod = " + payMethod + ", gatewayName = " + gatewayName
                + ", msg = " + msg + ", reason = " + reason;
        trackAnalytics(false, payMethod, gatewayName, null);
        // onPaymentStatus opens home when the name equals TELETALK ignoring case; otherwise it
        // shows the pending dialog, or nothing if the name is null.
        if (SubscriptionHelper.INSTANCE.isTeletalk(gatewayName)) {
            onPaymentStatus(payMethod, gatewayName, msg, PaymentStatus.NONE);
            return;
        }
        showSubscriptionFailureDialog(payMethod, gatewayName, msg, reason);
    }

    // Counts down the given number of ticks and opens the home screen when done
    public final CountDownTimer createCountDownTimer(int time, long timerInterval) {
        // The total length is ticks times interval: 3 and 10000 give a 30,000 ms timer firing
        // every 10,000 ms. Each tick lowers timerCountdown, and the finish opens home whether or
        // not the user has pressed a button.
        return new CountDownTimer(time * timerInterval, timerInterval) {
            @Override
            public void onFinish() {
                String logMessage = "createTimer: onFinish: timerCountdown: " + timerCountdown;
                openHome();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                String logMessage = "createTimer: onTick: timerCountdown: " + timerCountdown;
                timerCountdown = timerCountdown - 1;
            }
        };
    }

    /**
     * Every payment step is placed into R.id.frame through this method. When the fragment
     * manager's state is already saved, or it is destroyed, no commit happens and the new fragment
     * is never shown.
     */
    public void replaceFragment(Fragment fragment, String tag, boolean addToBackStack, boolean clearBackStack) {
        // Passing null with POP_BACK_STACK_INCLUSIVE pops every entry. The IllegalStateException
        // it can raise once state is saved is swallowed, so the replace below is still attempted.
        if (clearBackStack) {
            try {
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (IllegalStateException e) {
            }
        }
        if (!isFinishing()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.frame, fragment, tag);
            // The tag doubles as the back-stack name, so a back press returns to the previous
            // step.
            if (addToBackStack) {
                ft.addToBackStack(tag);
            }
            if (!getSupportFragmentManager().isStateSaved() && !getSupportFragmentManager().isDestroyed()) {
                ft.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Opens the telco number-entry step for the package and keeps it on the back stack.
     */
    @Override
    public void showPackageInfo(PackageInfo packageInfo) {
        String logMessage = "navigateToTelcoPaymentNum() called with: packageInfo = " + packageInfo;
        replaceFragment(TelcoPaymentFragment.Companion.newInstance(packageInfo), "TelcoPaymentNumFragment", true, false);
    }

    /**
     * Must run before initView, which calls the presenter straight away.
     */
    public final void initPresenter() {
        presenter = new SubscriptionPresenter(this, new SubscriptionRepositoryImpl(), getAppPrefs());
    }

    /**
     * Needs binding and presenter to be set first, which onCreate guarantees by calling it last.
     */
    public final void initView() {
        setupToolbar();
        String parentLog = "initView: parent: " + getIntent().getStringExtra(NavigationIntents.parentKey);
        String contentLog = "initView: " + SessionState.getCurrentSelectedContent();
        currentPlan = SessionState.getCurrentSelectedContent();
        if (getAppPrefs().isLoggedIn()) {
            // A logged-in user is checked for an existing subscription. The request carries the
            // msisdn, the literal "all" and the app name, and the language-specific check follows.
            // Results come back through showSubscription or showNoSubscription.
            presenter.checkSubscriptionCrux(
                    new SubscriptionRequest(getAppPrefs().getMsisdn(), "all", getAppPrefs().getAppName()));
            presenter.checkSubscription(getAppPrefs().getSelectedLang());
        } else {
            showPackageList();
        }
    }

    /**
     * Both AppState flags are raised for every successful payment, before the gateway is examined.
     */
    @Override
    public void onPaymentSuccess(PaymentMethod payMethod, String gatewayName, Subscription subscription) {
        String logMessage = "onSubscriptionSuccess() called with: payMethod = " + payMethod + ", gatewayName = " + gatewayName
                + ", subscription = " + subscription;
        trackAnalytics(true, payMethod, gatewayName, subscription);
        AppState.isReady = true;
        AppState.isRefreshing = true;
        SubscriptionHelper helper = SubscriptionHelper.INSTANCE;
        // Teletalk skips the dialog and its timer and goes straight home.
        if (helper.isTeletalk(gatewayName)) {
            openHome();
            return;
        }
        // The expiry comes from the selected package, not from the subscription. If either is
        // missing, null goes to formatSimpleDate, and the success dialog then drops to its generic
        // text because one of its two values is null.
        String expiryDate = null;
        if (subscription == null) {
            showSubscriptionSuccessDialog(payMethod, null, null, false);
        } else {
            String duration = subscription.getDuration();
            PackageInfo packageInfo = selectedPackage;
            if (packageInfo != null) {
                Expiry expiry = packageInfo.getExpiry();
                if (expiry != null) {
                    expiryDate = expiry.getDate();
                }
            }
            showSubscriptionSuccessDialog(payMethod, duration, helper.formatSimpleDate(expiryDate),
                    subscription.isIsAutoRecurring());
        }
    }

    /**
     * Clears the whole back stack first, so the package list becomes the root step and is itself
     * not added.
     */
    public void showPackageList() {
        replaceFragment(PackageListFragment.Companion.newInstance(), "PackageListFragment", false, true);
    }

    /**
     * Runs only when the layout has a toolbar. After setSupportActionBar the action bar is read
     * back each time to enable the home button as an up arrow and hide the title.
     */
    public final void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar supportActionBar = getSupportActionBar();
            supportActionBar.setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            binding.actionBarWrapperBinding.toolbarContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Message precedence: the caller's message, else a generic text when it is null; bKash always
     * overrides with a cancel text chosen by isRecurring. Try again reopens the package list;
     * cancel opens home.
     */
    public final void showSubscriptionCancelDialog(PaymentMethod payMethod, String gatewayName, String msg) {
        String logMessage = "showSubscriptionCancelDialog() called with: payMethod = " + payMethod + ", gatewayName = "
                + gatewayName + ", msg = " + msg;
        String title = getString(R.string.sorry);
        if (msg == null) {
            msg = getString(R.string.we_are_temporarily_unable_to_process_your_payment_);
        }
        if (payMethod == PaymentMethod.BKASH) {
            title = getString(R.string.sorry);
            msg = getString(isRecurring ? R.string.you_have_cancelled_the_subscription : R.string.you_have_cancelled_the_payment);
        }
        MessageDialog.Builder builder = new MessageDialog.Builder(getSupportFragmentManager());
        builder.setLayoutRes(R.layout.custom_dialog_subscription_pr_nl);
        builder.setIcon(R.drawable.ic_icon_error);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveText(getString(R.string.try_again));
        builder.setNegativeText(getString(R.string.cancel_2));
        builder.setCancelable2(false);
        builder.setListener(new MessageDialog.ButtonListener() {
            @Override
            public void onNegativeClick() {
                openHome();
            }

            @Override
            public void onPositiveClick() {
                showPackageList();
            }
        });
        builder.build().showDialog();
    }

    /**
     * payMethod must not be null, because a switch on a null enum throws NullPointerException.
     */
    public final void showSubscriptionFailureDialog(PaymentMethod payMethod, String gatewayName, String msg, String reason) {
        String logMessage = "showSubscriptionFailureDialog() called with: payMethod = " + payMethod + ", gatewayName = "
                + gatewayName + ", msg = " + msg + ", reason = " + reason;
        String title = getString(R.string.oh_no_your_payment_failed);
        // Only three methods rewrite the message. MOBILE_BALANCE and NAGAD discard the caller's
        // text. Any other method keeps it, with a null replaced by the generic text further down.
        switch (payMethod) {
            // Wrong OTP is the default wording for mobile balance. Robi or Airtel gateways get a
            // general failure text instead. A reason matching LOW_BALANCE by name, ignoring case,
            // e.g. "low_balance", switches to the sorry title and an insufficient-balance text.
            case MOBILE_BALANCE:
                msg = getString(R.string.user_entered_wrong_otp_code);
                if (SubscriptionHelper.INSTANCE.isRobiOrAirtel(gatewayName)) {
                    msg = getString(R.string.your_subscription_process_has_failed);
                    if (reason != null && reason.equalsIgnoreCase(PaymentStatus.LOW_BALANCE.name())) {
                        title = getString(R.string.sorry);
                        msg = getString(R.string.insufficient_balance);
                    }
                }
                break;
            case NAGAD:
                msg = getString(R.string.we_are_temporarily_unable_to_process_your_payment_);
                break;
            // The reason string is passed as a format argument, so it shows inside the bKash text;
            // a null reason is formatted into it as well.
            case BKASH:
                title = getString(R.string.sorry);
                if (isRecurring) {
                    msg = getString(R.string.we_are_temporarily_unable_to_process_your_subscription__, reason);
                    break;
                }
                msg = getString(R.string.we_are_temporarily_unable_to_process_your_payment__, reason);
                break;
            default:
                break;
        }
        String msgText = msg == null ? getString(R.string.we_are_temporarily_unable_to_process_your_payment_) : msg;
        MessageDialog.Builder builder = new MessageDialog.Builder(getSupportFragmentManager());
        builder.setLayoutRes(R.layout.custom_dialog_subscription_pr_nl);
        builder.setIcon(R.drawable.ic_icon_error);
        builder.setTitle(title);
        builder.setMessage(msgText);
        builder.setPositiveText(getString(R.string.try_again));
        builder.setNegativeText(getString(R.string.cancel_2));
        builder.setCancelable2(false);
        // The separate listener returns to the package list on try again, except for coupons.
        builder.setListener(new FailureDialogListener(payMethod, this));
        builder.build().showDialog();
    }

    /**
     * Shows the OTP step for a telco payment and keeps it on the back stack.
     */
    @Override
    public void showPackageAction(PackageInfo packageInfo, String msisdn, String operator, boolean initRecurring,
                                  String otpTransactionId) {
        String logMessage = "navigateToTelcoPaymentOtp() called with: packageInfo = " + packageInfo + ", msisdn = " + msisdn
                + ", operator = " + operator + ", isRecurring = " + initRecurring + ", otpTransactionId = " + otpTransactionId;
        replaceFragment(OtpFragment.Companion.newInstance(packageInfo, msisdn, operator, initRecurring, otpTransactionId),
                "TelcoPaymentOtpFragment", true, false);
    }

    /**
     * bKash always gets the success text and icon. Any other method with a null message returns
     * before a dialog is built, so nothing is shown.
     */
    public final void showSubscriptionPending(PaymentMethod payMethod, String msg) {
        String logMessage = "showSubscriptionPendingDialog() called with: payMethod = " + payMethod + ", msg = " + msg;
        int icon;
        if (payMethod == PaymentMethod.BKASH) {
            msg = getString(R.string.bkash_subscription_msg_success);
            icon = R.drawable.ic_success;
        } else {
            icon = R.drawable.ic_pending;
        }
        if (msg == null) {
            return;
        }
        MessageDialog.Builder builder = new MessageDialog.Builder(getSupportFragmentManager());
        builder.setLayoutRes(R.layout.custom_dialog_subscription_pc);
        builder.setIcon(icon);
        builder.setTitle(getString(R.string.congratulations));
        builder.setMessage(msg);
        builder.setPositiveText(getString(R.string.ok));
        builder.setNegativeText(null);
        builder.setCancelable2(false);
        builder.setListener(new MessageDialog.ButtonListener() {
            @Override
            public void onNegativeClick() {
            }

            @Override
            public void onPositiveClick() {
                openHome();
            }
        });
        builder.build().showDialog();
    }

    /**
     * Message precedence, lowest first: the generic purchase text; the days-and-expiry text when
     * both values are present, e.g. duration "30" with a formatted date; the bKash recurring text;
     * and finally the rental text whenever the selected package is TVOD.
     */
    public final void showSubscriptionSuccessDialog(PaymentMethod payMethod, String duration, String expiryDate,
                                                    boolean recurring) {
        String logMessage = "showSubscriptionSuccessDialog() called with: payMethod = " + payMethod + ", duration = "
                + duration + ", expiryDate = " + expiryDate + ", isRecurring = " + recurring;
        String msg = getString(R.string.you_have_successfully_purchased_bongo__);
        if (duration != null && expiryDate != null) {
            msg = getString(R.string.you_have_successfully_purchased___days_of_bongo__, duration, expiryDate);
        }
        if (payMethod == PaymentMethod.BKASH && recurring) {
            msg = getString(R.string.bkash_subscription_msg_success);
        }
        // Reset before each build, because earlier ticks may have lowered it.
        timerCountdown = 3;
        countDownTimer = createCountDownTimer(timerCountdown, 10000L);
        if (countDownTimer != null) {
            // Cancelling first stops a running instance before it is restarted.
            countDownTimer.cancel();
            countDownTimer.start();
        }
        // isLoading is true only for a selected TVOD package, whose title goes into the rental
        // text; a null package passes a null title.
        if (isLoading()) {
            PackageInfo packageInfo = selectedPackage;
            msg = getString(R.string.your_rental_for__, packageInfo == null ? null : packageInfo.getTitle());
        }
        MessageDialog.Builder builder = new MessageDialog.Builder(getSupportFragmentManager());
        builder.setLayoutRes(R.layout.custom_dialog_subscription_pc);
        builder.setIcon(R.drawable.ic_success);
        builder.setTitle(getString(R.string.congratulations));
        builder.setMessage(msg);
        builder.setPositiveText(getString(R.string.start_watching));
        builder.setNegativeText(null);
        builder.setCancelable2(false);
        builder.setListener(new MessageDialog.ButtonListener() {
            @Override
            public void onNegativeClick() {
            }

            @Override
            public void onPositiveClick() {
                openHome();
            }
        });
        builder.build().showDialog();
    }

    // Analytics
    public final void trackAnalytics(boolean success, PaymentMethod payMethod, String gatewayName, Subscription subscription) {
        // A failure records only the failed page view and the unsubscribed topics, with no
        // subscribe event. A success also sends trackSubscribe.
        String logMessage = "trackAnalytics() called with: payMethod = " + payMethod + ", gatewayName = " + gatewayName
                + ", subscription = " + subscription;
        if (!success) {
            trackPageView("page_subscription_failed", null);
            TopicSubscriptionManager.getInstance().applyUnsubscribedTopics();
            return;
        }
        trackPageView("page_subscription_success", null);
        TopicSubscriptionManager.getInstance().applySubscribedTopics();
        PaymentInfo paymentInfo;
        // Without a subscription the id and keyword come from selectedPackage. String.valueOf
        // turns a missing package into the text "null" for both.
        if (subscription == null) {
            PackageInfo packageInfo = selectedPackage;
            String packageId = String.valueOf(packageInfo == null ? null : Integer.valueOf(packageInfo.getId()));
            PackageInfo keywordPackage = selectedPackage;
            String keyword = String.valueOf(keywordPackage == null ? null : keywordPackage.getKeyword());
            paymentInfo = new PaymentInfo(packageId, null, keyword, gatewayName);
        } else {
            String packageId = String.valueOf(subscription.getPackageId());
            // The subscription's keyword must not be null here, or toString throws.
            String keyword = subscription.getKeyword().toString();
            paymentInfo = new PaymentInfo(packageId, null, keyword, gatewayName);
        }
        AnalyticsManager.instance.trackSubscribe(CommonUtils.getUserInfo(this), paymentInfo, AppState.defaultSource);
    }

    /**
     * The last content click is cleared even when the gateway name is null and nothing else
     * happens.
     */
    @Override
    public void onPaymentStatus(PaymentMethod payMethod, String gatewayName, String msg, PaymentStatus status) {
        String logMessage = "onSubscriptionPending() called with: payMethod = " + payMethod + ", gatewayName = "
                + gatewayName + ", msg = " + msg;
        AppState.clearLastContentClick();
        if (gatewayName == null) {
            return;
        }
        if (gatewayName.equalsIgnoreCase(PaymentGateway.TELETALK.name())) {
            openHome();
            return;
        }
        showSubscriptionPending(payMethod, msg);
    }

    /**
     * Handles a success that has no subscription object. It sets only isRefreshing and not
     * isReady, and shows the generic success dialog, which the TVOD rental text can still replace.
     */
    @Override
    public void showPaymentMethod(PaymentMethod payMethod, String gatewayName) {
        String logMessage = "onTvodSubscriptionSuccess() called with: payMethod = " + payMethod + ", gatewayName = " + gatewayName;
        trackAnalytics(true, payMethod, gatewayName, null);
        AppState.isRefreshing = true;
        showSubscriptionSuccessDialog(payMethod, null, null, false);
    }

    /**
     * Sends only a payment-initiated event, including the package title. A null package sends
     * nothing.
     */
    @Override
    public void showPaymentOptions(PackageInfo packageInfo, PaymentMethod payMethod, String gatewayName) {
        String logMessage = "trackAnalyticsPaymentInitiated() called with: packageInfo = " + packageInfo + ", payMethod = "
                + payMethod + ", gatewayName = " + gatewayName;
        if (packageInfo == null) {
            return;
        }
        PaymentInfo paymentInfo = new PaymentInfo(String.valueOf(packageInfo.getId()), packageInfo.getTitle(),
                packageInfo.getKeyword(), gatewayName);
        AnalyticsManager.instance.trackPaymentInitiated(CommonUtils.getUserInfo(this), paymentInfo, AppState.defaultSource);
    }

    /**
     * The source argument is not passed on; login always starts as an OTP-verified login.
     */
    @Override
    public void navigateToLogin(String source) {
        LoginActivity.startLogin(this, LoginType.TYPE_OTP_VERIFIED);
    }

    /**
     * Shows the cancel dialog for any non-null gateway. The last content click is cleared first,
     * as in onPaymentStatus.
     */
    @Override
    public void onPaymentPending(PaymentMethod payMethod, String gatewayName, String msg) {
        String logMessage = "onSubscriptionCancel() called with: payMethod = " + payMethod + ", gatewayName = "
                + gatewayName + ", msg = " + msg;
        AppState.clearLastContentClick();
        if (gatewayName == null) {
            return;
        }
        showSubscriptionCancelDialog(payMethod, gatewayName, msg);
    }

    /**
     * The package is stored before navigating, so the later success handling and analytics can
     * read it.
     */
    @Override
    public void showPackageDetails(PackageInfo packageInfo) {
        String logMessage = "navigateToPayment() called with: packageInfo = " + packageInfo;
        selectedPackage = packageInfo;
        replaceFragment(PaymentFragment.Companion.newInstance(packageInfo), "PaymentFragment", true, false);
    }

    /**
     * A step of zero or less hides the label. The text is still set, e.g. step 0 sets the text
     * while hidden and step 2 shows it.
     */
    @Override
    public void showSubscriptionId(int step) {
        String logMessage = "onRefreshStep() called with: step = " + step;
        if (step <= 0) {
            binding.actionBarWrapperBinding.stepText.setVisibility(View.GONE);
        } else {
            binding.actionBarWrapperBinding.stepText.setVisibility(View.VISIBLE);
        }
        binding.actionBarWrapperBinding.stepText.setText(getString(R.string.step___, Integer.valueOf(step)));
    }

    /**
     * Clears both AppState flags and the stored subscription, then restarts at the package list.
     */
    @Override
    public void showNoSubscription() {
        AppState.isReady = false;
        AppState.isRefreshing = false;
        getAppPrefs().setSubscription(null);
        showPackageList();
    }

    /**
     * The shared flags are changed before super runs the default back handling.
     */
    @Override
    public void onBackPressed() {
        SessionState.backPressed = true;
        CommonUtils.devMode = false;
        AppState.setNetworkConnected(false);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SubscriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new ButtonTextThemer(binding).apply();
        initPresenter();
        initView();
    }

    /**
     * Cancelling the timer stops it from opening home after the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        presenter.showLoading();
    }

    /**
     * The up arrow behaves like a back press, and the super result is still returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * True only when a package is selected and it is a TVOD package.
     */
    @Override
    public boolean isLoading() {
        PackageInfo packageInfo = selectedPackage;
        if (packageInfo == null) {
            return false;
        }
        return packageInfo.isTvodPackage();
    }

    @Override
    public ContentData getErrorState() {
        return currentPlan;
    }

    /**
     * True only when the current plan's subsType equals TVOD, ignoring case; a missing plan or
     * type gives false.
     */
    @Override
    public boolean isSubscribed() {
        ContentData plan = currentPlan;
        if (plan == null) {
            return false;
        }
        String subsType = plan.getSubsType();
        if (subsType == null) {
            return false;
        }
        return subsType.equalsIgnoreCase(AccessType.TVOD.name());
    }

    /**
     * Shows the consent step with a null first argument and keeps it on the back stack.
     */
    @Override
    public void showSubscriptionStatus(String gatewayName, int paymentType, String url) {
        replaceFragment(ConsentFragment.Companion.newInstance(null, gatewayName, paymentType, url),
                "TelcoPaymentNumFragment", true, false);
    }

    /**
     * The found subscription is stored and both flags are raised. For a TVOD plan the package list
     * is still shown so the item can be bought. Otherwise the user is told and sent home, and this
     * activity finishes.
     */
    @Override
    public void showSubscription(Subscription subscription) {
        String logMessage = "onUserAlreadySubscribed() called with: subscription = " + subscription;
        AppState.isReady = true;
        AppState.isRefreshing = true;
        getAppPrefs().setSubscription(subscription);
        if (isSubscribed()) {
            showPackageList();
            return;
        }
        showMessage(getString(R.string.subscription_found_msg));
        openHome();
        finish();
    }

    public static final class Launcher {
        public Launcher() {
        }

        /**
         * Puts parent into a Bundle under NavigationIntents.parentKey and starts the activity from
         * the given context.
         */
        public final void launch(Context context, String parent) {
            Bundle bundle = new Bundle();
            bundle.putString(NavigationIntents.parentKey, parent);
            Intent intent = new Intent(context, SubscriptionActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

        /**
         * Writes the activity's static isRecurring, which the cancel and failure dialogs read
         * later.
         */
        public final void setRecurring(boolean recurring) {
            isRecurring = recurring;
        }
    }
}
