/*
 * Implements the login contract by checking input locally and handing OTP send and verify requests
 * to AuthRepository, whose listeners receive the outcome. The preferences store is passed to the
 * base presenter.
 */
package app.login2;

import com.veltevia.ottandroidbuildvariant.network.model.login.LoginRqBody;

import app.session.prefs.PreferencesStore;
import h.d.b.n.presenter.BasePresenterImpl;
import app.watchlist2.AuthRepository;

import kotlin.jvm.internal.Intrinsics;

public final class LoginPresenter extends BasePresenterImpl<LoginView> implements LoginContract {
    public final LoginView view;
    public final AuthRepository repo;

    public LoginPresenter(LoginView mView, AuthRepository repo, PreferencesStore prefs) {
        super(prefs);
        Intrinsics.checkNotNullParameter(mView, "mView");
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.view = mView;
        this.repo = repo;
    }

    @Override
    public boolean isValidMsisdn(String msisdn) {
        Intrinsics.checkNotNullParameter(msisdn, "msisdn");
        // Any non-empty string passes; no format or length check is done here.
        return msisdn.length() != 0;
    }

    @Override
    public boolean isValidOtp(String otp) {
        Intrinsics.checkNotNullParameter(otp, "otp");
        if (otp.length() == 0) {
            return false;
        }
        // Valid only if the text parses as an int.
        try {
            // Integer.valueOf accepts an optional sign, so "-123" and "+5" pass. "12a", " 123" and
            // "99999999999", which is beyond int range, throw and return false.
            Integer.valueOf(otp);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void requestOtp(String msisdn, String operator, AuthRepository.OtpSendListener listener) {
        Intrinsics.checkNotNullParameter(msisdn, "msisdn");
        Intrinsics.checkNotNullParameter(operator, "operator");
        // The number is passed on unchecked, so any isValidMsisdn check has to happen before this
        // call.
        this.repo.otpSend(msisdn, operator, listener);
    }

    @Override
    public void login(LoginRqBody body, AuthRepository.OtpVerifyListener listener) {
        Intrinsics.checkNotNullParameter(body, "loginRqBody");
        this.repo.otpVerify(body, listener);
    }
}
