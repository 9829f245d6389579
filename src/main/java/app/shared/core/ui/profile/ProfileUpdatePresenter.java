package app.shared.core.ui.profile;

import app.account.PaymentPresenter;

import okhttp3.MediaType;

/**
 * Presenter for ProfileUpdateView: uploads the picked image and sends the edited profile, through
 * the payment-named calls of the contract it extends.
 */
public interface ProfileUpdatePresenter extends PaymentPresenter {
    /**
     * Uploads the image at filePath as the profile picture, sent with the given media type.
     */
    default void prepare(String filePath, MediaType type) {
        checkPaymentStatus(filePath, type);
    }

    default void updateProfile(String firstName, String lastName, String gender, String birthDate) {
        submitPayment(firstName, lastName, gender, birthDate);
    }

    /**
     * Drops the view, so results that arrive after the screen is gone reach nothing.
     */
    void detachView();
}
