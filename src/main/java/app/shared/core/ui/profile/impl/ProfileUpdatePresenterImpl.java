package app.shared.core.ui.profile.impl;

import okhttp3.MediaType;

import app.account.PaymentView;
import app.account.model.ProfileInfo;
import app.net.result.CallInfo;
import app.net.result.ResultCallback;
import h.d.b.n.presenter.BasePresenterImpl;
import app.session.prefs.PreferencesStore;
import app.shared.core.ui.profile.ProfileUpdatePresenter;
import app.user.model.ApiError;
import app.user.model.PersonalInfo;
import app.watchlist2.MediaRepository;

/**
 * Handles the profile image upload and the profile update, both through the repository. Each call
 * first invokes navigateBack on the view, then reports back through onRetry2.
 */
public final class ProfileUpdatePresenterImpl extends BasePresenterImpl<PaymentView> implements ProfileUpdatePresenter {
    public PaymentView view;
    public final MediaRepository repository;

    public ProfileUpdatePresenterImpl(PaymentView view, MediaRepository repo, PreferencesStore pref) {
        super(pref);
        this.view = view;
        this.repository = repo;
    }

    @Override
    public void checkPaymentStatus(String filePath, MediaType type) {
        String message = "uploadProfileImage() called with: filePath = " + filePath + ", type = " + type;
        // A null path returns before navigateBack, so the view is left untouched.
        if (filePath == null) return;
        if (view != null) view.navigateBack();
        repository.uploadImage(filePath, type, new ResultCallback<ApiError>() {

            // The response body is not read. Success and failure both only call onRetry2, and no
            // message is shown.
            @Override
            public void onSuccess(ApiError data, CallInfo callInfo) {
                String message = "onSuccess() called with: data = " + data + ", callInfo = " + callInfo;
                if (getMView() != null) getMView().onRetry2();
            }

            @Override
            public void onError(Throwable th, CallInfo callInfo) {
                String message = "onFailure() called with: th = " + th + ", callInfo = " + callInfo;
                if (getMView() != null) getMView().onRetry2();
            }
        });
    }

    @Override
    public void submitPayment(String firstName, String lastName, String gender, String birthDate) {
        String message = "updateProfile() called with: firstName = " + firstName + ", lastName = " + lastName + ", gender = " + gender + ", birthDate = " + birthDate;
        // Inputs are not checked for null before the request is built.
        if (view != null) view.navigateBack();

        PersonalInfo personalInfo = new PersonalInfo();
        personalInfo.setFirstName(firstName);
        personalInfo.setLastName(lastName);
        // First and last name are joined by one space. A null part becomes the text "null" through
        // string concatenation, for example "Ann" and null give "Ann null".
        personalInfo.setFullName(firstName + " " + lastName);
        personalInfo.setBirthDate(birthDate);
        personalInfo.setGender(gender);

        repository.searchSources(personalInfo, new ResultCallback<ProfileInfo>() {
            @Override
            public void onSuccess(ProfileInfo data, CallInfo callInfo) {
                String message = "onSuccess() called with: data = " + data + ", callInfo = " + callInfo;
                if (getMView() != null) getMView().onRetry2();
                // The returned profile can be null and is passed on as is, after onRetry2.
                if (getMView() != null) getMView().showPaymentResult(data);
            }

            @Override
            public void onError(Throwable th, CallInfo callInfo) {
                String message = "onFailure() called with: th = " + th + ", callInfo = " + callInfo;
                if (getMView() != null) getMView().onRetry2();
                // Unlike the upload, a failed update shows its message to the user.
                if (getMView() != null) getMView().showPaymentError(th.getMessage());

            }
        });
    }

    public final PaymentView getMView() {
        return view;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
