package app.shared.core.ui.profile;

import app.session.SplashContract;

import okhttp3.MediaType;

/**
 * Presenter for ProfileUpdateView: uploads the picked image and sends the edited profile.
 */
public interface ProfileUpdatePresenter extends SplashContract<ProfileUpdateView> {
    /**
     * Uploads the image at filePath as the profile picture, sent with the given media type.
     */
    void prepare(String filePath, MediaType type);

    void updateProfile(String firstName, String lastName, String gender, String birthDate);

    /**
     * Drops the view, so results that arrive after the screen is gone reach nothing.
     */
    void detachView();
}
