/*
 * Callback for a package dialog that receives either an error message or a success message.
 */
package app.subscription.ui2;

public interface PackageDialogView {
    void showError(String msg);

    void showSuccess(String msg);
}
