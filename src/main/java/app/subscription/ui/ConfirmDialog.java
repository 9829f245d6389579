/*
 * Configurable confirm/cancel dialog built on BaseDialog. Callers set the title, message, button
 * text and click listener through the public fields or setters before the dialog is shown.
 * BaseDialog then reads these values back through the overridden getters. Button labels fall back
 * to string resources when no custom text is set. The window background is made transparent so the
 * default dialog frame does not show behind the layout.
 */
package app.subscription.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.R;

import com.veltevia.ottandroidbuildvariant.base.view.BaseDialog;

public class ConfirmDialog extends BaseDialog {

    public ButtonClickListener callback;
    public String title;
    public String message;
    public String confirmText;
    public String cancelText;

    @Override
    public boolean isDismissable() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.custom_dialog;
    }

    @Override
    public String getNegativeButtonText() {
        // Only a null cancelText selects the default resource string; an empty string is returned
        // unchanged.
        if (cancelText != null)
            return cancelText;
        return getString(com.veltevia.waztv.R.string.cancel_2);
    }

    @Override
    public String getPositiveButtonText() {
        // The confirm label follows the same rule: null falls back to the resource, and any other
        // value is returned unchanged.
        if (confirmText != null)
            return confirmText;
        return getString(com.veltevia.waztv.R.string.confirm);
    }

    @Override
    public ButtonClickListener getClickListener() {
        // Returns null until a listener is supplied through setCallback or the public field.
        return callback;
    }

    public void setCallback(ButtonClickListener callback) {
        this.callback = callback;
    }

    @Override
    public String getMessage() {
        // Unlike the button labels, the message and title have no default and come back as null
        // when unset.
        return message;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() must return a dialog with a window at this point; otherwise this line throws
        // a NullPointerException.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
