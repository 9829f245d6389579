/*
 * Drives the six-box one-time-code screen: each box holds one character, focus steps forward on
 * input and back on delete, and the continue button is enabled only when the six boxes together
 * pass OtpParser's six-digit check. A code can be typed, pasted (fillCodeFromPaste spreads it over
 * the boxes), or delivered through MySMSBroadcastReceiver, which fills the boxes and verifies at
 * once. Verification goes through the host LoginView's presenter, whose error callback shows an
 * inline message. A 60-second CountDownTimer gates the resend button, and each resend restarts it.
 * The host activity must implement LoginView, since most methods use listener without a null check
 * while the view exists.
 */
package app.base.auth.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltevia.ottandroidbuildvariant.login.MySMSBroadcastReceiver;
import com.veltevia.ottandroidbuildvariant.ui.login_otp.DeleteCallbackEditText;
import com.veltevia.waztv.R;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import app.base.auth.LoginCallback;
import app.base.auth.LoginView;
import app.login2.OtpParser;
import app.session.AppState;
import h.d.b.n.view.BaseFragment;
import app.ui.binding.FragmentOtpBinding;
import app.ui.theme3.ErrorTextThemer;

/**
 * Acts as its own SMS callback, delete listener and TextWatcher for all six boxes, so each shared
 * callback must first work out which box it concerns.
 */
public class OtpFragment extends BaseFragment implements MySMSBroadcastReceiver.SmsCallback, DeleteCallbackEditText.OnDeleteClickListener, TextWatcher {

    /**
     * Valid only between onCreateView and onDestroyView; the timer callbacks check it for null
     * because the timer keeps running until onDestroy.
     */
    public FragmentOtpBinding binding;
    /**
     * Set in onAttach only when the host activity implements LoginView, and cleared again in
     * onDestroy and onDetach.
     */
    public LoginView listener;

    /**
     * Seconds shown in the resend text; resetResendTimer sets it back to 60 and each timer tick
     * decrements it, independently of the timer's own remaining time.
     */
    public int resendCountdown = 60;
    public CountDownTimer resendTimer;
    // Set while a pasted code is being spread over the digit fields
    public boolean suppressTextChanges;

    public OtpFragment() {
    }

    public static OtpFragment newInstance() {
        return new OtpFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOtpBinding.inflate(inflater, container, false);
        new ErrorTextThemer(binding).apply();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registers this fragment with the SMS receiver before anything else so an incoming code
        // can be delivered; onDestroyView unregisters it.
        startSmsRetriever();

        binding.codeSentText.setText(getString(R.string.enter_code_that_sent_to_, listener.getMsisdn()));

        // Ticks once per second for 60 * 1000 ms; it is created only here, and resetResendTimer
        // below starts it.
        resendTimer = createTimer(resendCountdown, 1000);
        resetResendTimer();

        // Starts disabled because all six boxes are empty.
        disableContinueButton();
        setDeleteListeners();
        addTextWatchers();

        listener.setProgressVisible(true);
        // Replaces the presenter's callback so a failed OTP login shows the inline error; the
        // success path does nothing on this screen.
        listener.getPresenter().setCallback(new LoginCallback() {
            @Override
            public void onLoginSuccess(String message) { /* not used on OTP page */ }

            @Override
            public void onLoginError(String msg, String errorCode) {
                String debugMessage = "onOtpVerifyFailed() called with: msg = [" + msg + "], errorCode = [" + errorCode + "]";
                showErrorMessage(getString(R.string.enter_correct_verification_code));
            }
        });

        binding.continueButton.setOnClickListener(this::onContinueClicked);
        binding.resendButton.setOnClickListener(this::onResendClicked);
        binding.backButton.setOnClickListener(this::onBackClicked);
    }

    @Override
    public void onResume() {
        super.onResume();
        trackPageView("page_login_otp", null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves listener null, and the calls in onViewCreated would then throw.
        if (context instanceof LoginView) {
            listener = (LoginView) context;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Clears the static receiver listener so an SMS arriving after the view is gone does not
        // reach this fragment's null binding.
        MySMSBroadcastReceiver.setListener(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
        // The timer is canceled only here, not in onDestroyView, which is why its callbacks guard
        // on binding.
        resendTimer.cancel();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    // ---------------- Click handlers ----------------

    private void onContinueClicked(View v) {
        verifyOtp();
    }

    private void onResendClicked(View v) {
        resendOtp();
    }

    private void onBackClicked(View v) {
        goBack();
    }

    // ---------------- SMS Callback ----------------

    @Override
    public void onSmsCodeReceived(String message) {
        if (message == null) return;
        String debugMessage = "onOtpReceived: " + message;
        // fillDigits ignores messages shorter than six characters, so verifyOtp then checks the
        // existing box contents and shows the error unless they already form a valid code. Each
        // setText in fillDigits also passes through afterTextChanged, which moves focus one box
        // forward per character.
        showInfoMessage(message);
        fillDigits(message);
        verifyOtp();
    }

    @Override
    public void onSmsCodeMissing() {
    }

    @Override
    public void onSmsTimeout() {
    }

    // ---------------- Digits handling ----------------

    @Override
    public void onDelete(int viewId) {
        // Called by a DeleteCallbackEditText with the id of the box where delete was pressed;
        // focus moves to the previous box with the cursor at its end. Delete in the first box, or
        // an unknown id, moves nothing, but the button state is still refreshed.
        EditText next = null;

        if (viewId == binding.digits.etDigit02.getId()) {
            binding.digits.etDigit01.requestFocus();
            next = binding.digits.etDigit01;

        } else if (viewId == binding.digits.etDigit03.getId()) {
            binding.digits.etDigit02.requestFocus();
            next = binding.digits.etDigit02;

        } else if (viewId == binding.digits.etDigit04.getId()) {
            binding.digits.etDigit03.requestFocus();
            next = binding.digits.etDigit03;

        } else if (viewId == binding.digits.etDigit05.getId()) {
            binding.digits.etDigit04.requestFocus();
            next = binding.digits.etDigit04;

        } else if (viewId == binding.digits.etDigit06.getId()) {
            binding.digits.etDigit05.requestFocus();
            next = binding.digits.etDigit05;
        }

        if (next != null) {
            next.setSelection(next.getText().toString().length());
        }

        updateContinueButton();
    }


    /**
     * Routes delete presses from every box to onDelete.
     */
    public final void setDeleteListeners() {
        binding.digits.etDigit01.setOnDelectClickListener(this);
        binding.digits.etDigit02.setOnDelectClickListener(this);
        binding.digits.etDigit03.setOnDelectClickListener(this);
        binding.digits.etDigit04.setOnDelectClickListener(this);
        binding.digits.etDigit05.setOnDelectClickListener(this);
        binding.digits.etDigit06.setOnDelectClickListener(this);
    }

    /**
     * fillCodeFromPaste pairs this with removeTextWatchers so each box keeps exactly one
     * registration of this watcher.
     */
    public final void addTextWatchers() {
        binding.digits.etDigit01.addTextChangedListener(this);
        binding.digits.etDigit02.addTextChangedListener(this);
        binding.digits.etDigit03.addTextChangedListener(this);
        binding.digits.etDigit04.addTextChangedListener(this);
        binding.digits.etDigit05.addTextChangedListener(this);
        binding.digits.etDigit06.addTextChangedListener(this);
    }

    /**
     * Runs after every edit, delete and paste, so the button always reflects the current
     * concatenated code.
     */
    public final void updateContinueButton() {
        String enteredCode = getEnteredCode();
        if (OtpParser.INSTANCE.isSixDigitOtp(enteredCode)) {
            enableContinueButton();
        } else {
            disableContinueButton();
        }
    }

    /**
     * Copies the first six characters, one per box, and drops the rest; a null or shorter string
     * changes nothing. For "1234567" the boxes get 1 to 6 and the 7 is ignored.
     */
    public final void fillDigits(String code) {
        if (code == null) return;
        if (code.length() < 6) return;
        binding.digits.etDigit01.setText(String.valueOf(code.charAt(0)));
        binding.digits.etDigit02.setText(String.valueOf(code.charAt(1)));
        binding.digits.etDigit03.setText(String.valueOf(code.charAt(2)));
        binding.digits.etDigit04.setText(String.valueOf(code.charAt(3)));
        binding.digits.etDigit05.setText(String.valueOf(code.charAt(4)));
        binding.digits.etDigit06.setText(String.valueOf(code.charAt(5)));
    }

    // A pasted code arrives as several digits at once
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the box's whole text after the change and count the number of inserted characters,
        // so typing one digit (count 1) is left to afterTextChanged, while pasting "123456" (count
        // 6, all digits) hands the full text to fillCodeFromPaste. A paste containing non-digits
        // is not spread, and afterTextChanged keeps only its last character.
        if (count > 1 && TextUtils.isDigitsOnly(s)) {
            fillCodeFromPaste(s.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

        // suppressTextChanges is set by fillCodeFromPaste; the first afterTextChanged after a
        // paste returns here without trimming or moving focus, and clears the flag so later edits
        // are handled normally.
        if (s == null || suppressTextChanges) {
            suppressTextChanges = false;
            return;
        }

        // An emptied box only refreshes the button; onDelete is what moves focus back.
        if (s.toString().isEmpty()) {
            updateContinueButton();
            return;
        }

        // current and next come from the focused view, not from s, because one watcher serves all
        // six boxes; with no focused view, or focus on the sixth box, current is the sixth box and
        // focus stays put.
        EditText current = binding.digits.etDigit06;
        EditText next = null;

        //noinspection DataFlowIssue
        View focused = requireActivity().getCurrentFocus();
        if (focused != null) {
            switch (focused.getId()) {

                case R.id.etDigit01:
                    current = binding.digits.etDigit01;
                    next = binding.digits.etDigit02;
                    break;
                case R.id.etDigit02:
                    current = binding.digits.etDigit02;
                    next = binding.digits.etDigit03;
                    break;
                case R.id.etDigit03:
                    current = binding.digits.etDigit03;
                    next = binding.digits.etDigit04;
                    break;
                case R.id.etDigit04:
                    current = binding.digits.etDigit04;
                    next = binding.digits.etDigit05;
                    break;
                case R.id.etDigit05:
                    current = binding.digits.etDigit05;
                    next = binding.digits.etDigit06;
                    break;
                default:
                    current = binding.digits.etDigit06;
                    next = null;
                    break;
            }
        }

        // Keep only the last typed character in the field
        if (s.toString().length() > 1) {
            // The watcher is removed around setText so the trimming edit does not re-enter
            // afterTextChanged. Example: typing 7 into a focused box holding 3 gives "37", which
            // becomes "7".
            current.removeTextChangedListener(this);
            current.setText(lastCharOf(s.toString()));
            current.setSelection(current.getText().toString().length());
            current.addTextChangedListener(this);
        }

        // Move to next digit
        if (next != null) {
            next.requestFocus();
        }

        updateContinueButton();
    }

    /**
     * Precondition: s is non-empty; afterTextChanged calls this only when the text is longer than
     * one character.
     */
    public final String lastCharOf(String s) {
        return "" + s.charAt(s.length() - 1);
    }

    // ---------------- UI State ----------------

    public final String getEnteredCode() {
        // Concatenates the boxes in order; an empty box contributes nothing, so with only boxes 1,
        // 2 and 4 filled the result has three characters.
        return binding.digits.etDigit01.getText().toString()
                + binding.digits.etDigit02.getText().toString()
                + binding.digits.etDigit03.getText().toString()
                + binding.digits.etDigit04.getText().toString()
                + binding.digits.etDigit05.getText().toString()
                + binding.digits.etDigit06.getText().toString();
    }

    /**
     * Sets the enabled flag, tint and text colour together so the look matches whether the button
     * can be clicked.
     */
    public final void disableContinueButton() {
        binding.continueButton.setEnabled(false);
        binding.continueButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.state_continue_disabled)));
        binding.continueButton.setTextColor(getResources().getColor(R.color.state_continue_disabled_text));
        ErrorTextThemer.applyPrimaryButton(binding.continueButton);
    }

    public final void enableContinueButton() {
        binding.continueButton.setEnabled(true);
        binding.continueButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.brand)));
        binding.continueButton.setTextColor(getResources().getColor(R.color.on_brand));
        ErrorTextThemer.applySecondaryButton(binding.continueButton);
    }

    /**
     * Keeps resend unusable while the countdown runs; enableResendButton reverses it when the
     * timer finishes.
     */
    public final void disableResendButton() {
        binding.resendButton.setEnabled(false);
        binding.resendButton.setTextColor(getResources().getColor(R.color.state_continue_disabled));
        ErrorTextThemer.applySecondaryText(binding.resendButton);
    }

    public final void enableResendButton() {
        if (binding.resendButton == null) return;
        binding.resendButton.setEnabled(true);
        binding.resendButton.setTextColor(getResources().getColor(R.color.brand_light));
        ErrorTextThemer.applyTextColor(binding.resendButton);
    }

    public final void resetResendTimer() {
        // Restarts the full 60 seconds: the counter is reset before the timer is canceled and
        // started again, so the text counts down from the reset value.
        disableResendButton();
        resendCountdown = 60;
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer.start();
        }
        binding.resendText.setVisibility(View.VISIBLE);
        binding.resendText.setText(getString(R.string.resend_code_after_, resendCountdown));
        // Also restores the first header variant, which the timer's onFinish switches away from.
        binding.codeSentText.setText(getString(R.string.enter_code_that_sent_to_, listener.getMsisdn()));
    }

    /**
     * Type 1 shows the first header with the countdown text visible; any other value, as passed by
     * onFinish, shows the second header and hides the countdown.
     */
    public final void showCodeSentHeader(int type) {
        if (type == 1) {
            binding.codeSentText.setText(getString(R.string.enter_code_that_sent_to_, listener.getMsisdn()));
            binding.resendText.setVisibility(View.VISIBLE);
        } else {
            binding.codeSentText.setText(getString(R.string.enter_code_that_sent_to_2, listener.getMsisdn()));
            binding.resendText.setVisibility(View.GONE);
        }
    }

    public final void showErrorMessage(String message) {
        binding.errorContainer.errorText.setVisibility(View.VISIBLE);
        binding.errorContainer.errorText.setText(message);
    }


    // ---------------- Verification ----------------

    public void verifyOtp() {
        // The operator filter is whatever PhoneInputFragment.sendOtp last stored in
        // AppState.allowedTelcoOperator; a failure comes back through the callback set in
        // onViewCreated.
        String userOtp = getEnteredCode();
        if (OtpParser.INSTANCE.isSixDigitOtp(userOtp)) {
            listener.getPresenter().loginWithOtp(
                    listener.getMsisdn(),
                    listener.getPhoneCountryCode(),
                    userOtp,
                    AppState.allowedTelcoOperator
            );
        } else {
            showErrorMessage(getString(R.string.enter_correct_verification_code));
        }
    }

    public void resendOtp() {
        // Requests a fresh code for the same number and restarts the countdown, disabling resend
        // for another 60 seconds.
        listener.getPresenter().sendOtp2(listener.getMsisdn(), AppState.allowedTelcoOperator);
        resetResendTimer();
    }

    public void goBack() {
        // The one use of listener here that tolerates it being null.
        if (listener != null) {
            listener.goBack();
        }
    }

    public final CountDownTimer createTimer(int countdown, long interval) {
        // Total duration is countdown * interval milliseconds, 60 * 1000 = 60000 for the default;
        // the long cast makes the multiplication use long arithmetic.
        return new CountDownTimer((long) countdown * interval, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                String debugMessage = "createTimer: onTick: timerCountdown: " + resendCountdown;
                // Ticks can arrive after onDestroyView has nulled binding, since the timer runs
                // until onDestroy, so the UI update is skipped then.
                if (isAdded() && binding != null) {
                    tickResendTimer();
                }
            }

            @Override
            public void onFinish() {
                String debugMessage = "createTimer: onFinish: timerCountdown: " + resendCountdown;
                if (isAdded() && binding != null) {
                    // On expiry resend becomes available and the header switches to its second
                    // variant with the countdown hidden.
                    enableResendButton();
                    showCodeSentHeader(2);
                }
            }
        };
    }

    public final void tickResendTimer() {
        // Counts seconds itself rather than reading millisUntilFinished, so the number shown
        // depends on how many ticks have fired since resetResendTimer.
        resendCountdown--;
        binding.resendText.setText(getString(R.string.resend_code_after_, resendCountdown));
    }

    // Spreads a pasted code over the digit fields, one character each
    public final void fillCodeFromPaste(String code) {
        // The flag makes the pending afterTextChanged of the pasted box return early, and removing
        // the watchers stops the setText calls below from each moving focus.
        suppressTextChanges = true;
        removeTextWatchers();

        // The lookbehind splits after every character: "123456" becomes six one-character strings.
        String[] array = code.split("(?<=.)");
        // Tracks the box after the latest one filled, so a four-character paste leaves focus on
        // the fifth box, while five or six characters leave it on the sixth.
        EditText last = binding.digits.etDigit01;

        // At most six characters are used; a paste such as "12345678" drops its last two.
        int max = array.length < 6 ? array.length : 6;

        for (int i = 0; i < max; i++) {
            switch (i) {
                case 0:
                    binding.digits.etDigit01.setText(array[i]);
                    last = binding.digits.etDigit02;
                    break;
                case 1:
                    binding.digits.etDigit02.setText(array[i]);
                    last = binding.digits.etDigit03;
                    break;
                case 2:
                    binding.digits.etDigit03.setText(array[i]);
                    last = binding.digits.etDigit04;
                    break;
                case 3:
                    binding.digits.etDigit04.setText(array[i]);
                    last = binding.digits.etDigit05;
                    break;
                case 4:
                    binding.digits.etDigit05.setText(array[i]);
                    last = binding.digits.etDigit06;
                    break;
                case 5:
                    binding.digits.etDigit06.setText(array[i]);
                    last = binding.digits.etDigit06;
                    break;
            }
        }

        last.requestFocus();
        last.setSelection(last.getText().toString().length());

        // The button is refreshed while the watchers are still off, and re-adding them last
        // restores one registration per box.
        updateContinueButton();
        addTextWatchers();
    }

    public final void startSmsRetriever() {
        // The receiver holds a static listener, so this fragment stays registered until
        // onDestroyView clears it.
        MySMSBroadcastReceiver.setListener(this);
        // Starts the Play services SMS Retriever on the current activity; success and failure are
        // both ignored, so a failed start leaves only manual entry.
        Task<Void> task = SmsRetriever.getClient(getActivity()).startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
            }
        });
    }


    /**
     * Counterpart of addTextWatchers, used only around a paste.
     */
    public final void removeTextWatchers() {
        binding.digits.etDigit01.removeTextChangedListener(this);
        binding.digits.etDigit02.removeTextChangedListener(this);
        binding.digits.etDigit03.removeTextChangedListener(this);
        binding.digits.etDigit04.removeTextChangedListener(this);
        binding.digits.etDigit05.removeTextChangedListener(this);
        binding.digits.etDigit06.removeTextChangedListener(this);
    }
}
