package app.shared.core.ui.profile.impl;

import okhttp3.MediaType;

import app.account.model.ProfileInfo;
import app.net.result.CallInfo;
import app.net.result.ResultCallback;
import app.session.prefs.PreferencesStore;
import app.shared.core.ui.profile.ProfileUpdatePresenter;
import app.shared.core.ui.profile.ProfileUpdateView;
import app.user.model.ApiError;
import app.user.model.PersonalInfo;
import app.watchlist2.MediaRepository;
import h.d.b.n.presenter.BasePresenterImpl;

/**
 * Uploads the profile image and updates the profile through the repository. Each call first
 * invokes navigateBack on the view (the progress dialog), then reports back through onRetry2.
 */
public final class ProfileUpdatePresenterImpl extends BasePresenterImpl<ProfileUpdateView> implements ProfileUpdatePresenter {
    public final MediaRepository repository;

    public ProfileUpdatePresenterImpl(ProfileUpdateView view, MediaRepository repository, PreferencesStore prefs) {
        super(prefs);
        this.repository = repository;
        attachView(view);
    }

    /**
     * As with the profile update, the upload's response body is not read; the picked image is
     * already on screen.
     */
    @Override
    public void prepare(String filePath, MediaType type) {
        if (filePath == null) return;
        if (view != null) view.navigateBack();
        repository.uploadImage(filePath, type, new ResultCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError data, CallInfo callInfo) {
                if (view != null) view.onRetry2();
            }

            @Override
            public void onError(Throwable th, CallInfo callInfo) {
                if (view != null) view.onRetry2();
            }
        });
    }

    @Override
    public void updateProfile(String firstName, String lastName, String gender, String birthDate) {
        if (view != null) view.navigateBack();

        PersonalInfo personalInfo = new PersonalInfo();
        personalInfo.setFirstName(firstName);
        personalInfo.setLastName(lastName);
        personalInfo.setFullName(firstName + " " + lastName);
        personalInfo.setBirthDate(birthDate);
        personalInfo.setGender(gender);

        repository.searchSources(personalInfo, new ResultCallback<ProfileInfo>() {
            @Override
            public void onSuccess(ProfileInfo data, CallInfo callInfo) {
                if (view != null) view.onRetry2();
                if (view != null) view.onUpdateProfileSuccess(data);
            }

            @Override
            public void onError(Throwable th, CallInfo callInfo) {
                if (view != null) view.onRetry2();
                if (view != null) view.onUpdateProfileFailure(th.getMessage());
            }
        });
    }

    @Override
    public void detachView() {
        view = null;
    }
}
