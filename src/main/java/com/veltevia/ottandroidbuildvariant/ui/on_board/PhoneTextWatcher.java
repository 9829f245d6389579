/*
 * Hides the onboarding screen's inline phone error whenever the number text changes. It reaches
 * the layout through ObActivity's static binding instead of a view reference of its own.
 */
package com.veltevia.ottandroidbuildvariant.ui.on_board;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class PhoneTextWatcher implements TextWatcher {
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        String message = "beforeTextChanged() called with: s = " + s + ", start = " + start + ", count = " + count + ", after = " + after;

    }

    /**
     * INVISIBLE rather than GONE keeps the error row's space, so the field does not shift while
     * typing.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String message = "onTextChanged() called with: s = " + s + ", start = " + start + ", before = " + before + ", count = " + count;
        // Hide the error message as soon as the user edits the number
        ObActivity.getBinding().phoneInput.errorLayout.errorText.setVisibility(View.INVISIBLE);
    }

    public void afterTextChanged(Editable s) {
        String message = "afterTextChanged() called with: s = " + s;
    }
}
