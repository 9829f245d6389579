/*
 * Lists the UI operations that a screen exposes to its presenter: dialogs, toasts, snackbars,
 * progress, typed errors, retry and navigation. SplashContract is parameterized over this type.
 */
package app.session;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.config.model.AppConfig;
import app.config.model.Menus;

public interface BaseView {

    void showMessageDialog(String title, String message);

    void showSnackbar(@StringRes int resId);

    void showToast2(String message);
    void showToastRes(@StringRes int resId);
    void showProgress();

    void hideProgress3();
    void showInfo(String message);
    void showWarning(String message);

    /**
     * Both arguments may be null.
     */
    void showContentError(@Nullable AppConfig appConfig, @Nullable Menus categoryMenu2);
    /**
     * errorType picks the category from ErrorType; resId gives the string resource to show with
     * it.
     */
    void showError(ErrorType errorType, int resId);

    boolean isNetworkAvailable();

    void onRetry2();



    void finishScreen();

    void navigateBack();

    void showPage(int page);

    void hideDialog();

    void clearErrors();

    void showEmptyState();


}
