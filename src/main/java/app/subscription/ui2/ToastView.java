/*
 * View that shows a message either as a toast or in a dialog.
 */
package app.subscription.ui2;

public interface ToastView {
    void showToast(String message);

    void showDialog(String message);
}
