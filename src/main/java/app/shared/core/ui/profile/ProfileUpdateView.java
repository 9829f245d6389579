package app.shared.core.ui.profile;

import com.veltevia.ottandroidbuildvariant.profile.update_profile.model.ProfileInfoParcelable;

import app.account.model.ProfileInfo;
import app.account.PaymentView;

/**
 * The profile edit screen: it picks a photo, validates the form, and receives the outcome of the
 * update as the updated profile or as message text.
 */
public interface ProfileUpdateView extends PaymentView {
    void choosePhoto();

    void submitProfile();

    void showProfileImage(String url);

    void showProfileInfo(ProfileInfoParcelable profileInfo);

    /**
     * Called with the form values once onValidation has accepted them.
     */
    void onGetValidatedData(String firstName, String lastName, String gender, String birthDate);

    void showNetworkError();

    void onValidation(String firstName, String lastName, String gender, String birthDate);

    void onUpdateProfileSuccess(ProfileInfo profileInfo);

    void onUpdateProfileFailure(String message);

    void showDatePicker();

    /** The presenter reports the update's outcome under the payment view's names. */
    @Override
    default void showPaymentResult(ProfileInfo profileInfo) {
        onUpdateProfileSuccess(profileInfo);
    }

    @Override
    default void showPaymentError(String message) {
        onUpdateProfileFailure(message);
    }
}
