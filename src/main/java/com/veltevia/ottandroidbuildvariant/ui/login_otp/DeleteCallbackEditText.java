/*
 * Reports a delete press on an empty field to a registered listener by wrapping the input
 * connection the keyboard uses. onCreateInputConnection wraps the platform connection in
 * DeleteInputConnection, which reads the outer field's text and listener. The listener receives
 * the field's view id, so one listener can serve several fields.
 */
package com.veltevia.ottandroidbuildvariant.ui.login_otp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.text.StringsKt;

/**
 * EditText which captures delete button
 */
public final class DeleteCallbackEditText extends AppCompatEditText {

    public DeleteCallbackEditText.OnDeleteClickListener listener;

    public DeleteCallbackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return new DeleteCallbackEditText.DeleteInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    public final void setOnDelectClickListener(DeleteCallbackEditText.OnDeleteClickListener listener) {
        this.listener = listener;
    }

    /**
     * Listener notified when delete is pressed while the field is blank
     */
    public interface OnDeleteClickListener {
        void onDelete(int viewId);
    }

    /**
     * Input connection that intercepts delete key presses
     */
    public final class DeleteInputConnection extends InputConnectionWrapper {

        public DeleteInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        public boolean sendKeyEvent(KeyEvent event) {
            // On a delete key-down, a blank field (whitespace only counts as blank) notifies the
            // listener and returns false without forwarding the event. A non-blank field is
            // cleared entirely before the event is passed on.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                if (StringsKt.isBlank(String.valueOf(getText()))) {
                    DeleteCallbackEditText.OnDeleteClickListener it = DeleteCallbackEditText.this.listener;
                    if (it != null) {
                        it.onDelete(DeleteCallbackEditText.this.getId());
                    }
                    return false;
                }

                setText("");
            }

            return super.sendKeyEvent(event);
        }

        public boolean deleteSurroundingText(int before, int after) {
            boolean result;
            // A keyboard that deletes one character before the cursor is turned into a down and an
            // up delete event, so sendKeyEvent handles it. Because of &&, if the down event is
            // swallowed on a blank field, the up event is never sent and false is returned.
            if (before == 1 && after == 0) {
                result = sendKeyEvent(new KeyEvent(0, KeyEvent.KEYCODE_DEL)) && sendKeyEvent(new KeyEvent(1, KeyEvent.KEYCODE_DEL));
            } else {
                result = super.deleteSurroundingText(before, after);
            }
            return result;
        }
    }
}
