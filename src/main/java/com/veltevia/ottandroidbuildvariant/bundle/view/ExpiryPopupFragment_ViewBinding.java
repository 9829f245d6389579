/*
 * Binds the popup fragment's view fields to views looked up by id in the inflated layout, and
 * clears them again on unbind. The constructor uses findRequiredViewAsType, which fails when an id
 * is missing or has the wrong view type; the field-name string is used in that error message.
 * unbind can run only once: a second call throws IllegalStateException.
 */
package com.veltevia.ottandroidbuildvariant.bundle.view;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.waztv.R;

public class ExpiryPopupFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it doubles as the flag that bindings are already cleared.
   */
  private ExpiryPopupFragment target;

  @UiThread public ExpiryPopupFragment_ViewBinding(ExpiryPopupFragment target, View source) {
    this.target = target;

    target.btn_expirypopupCross =
        Utils.findRequiredViewAsType(source, R.id.btn_expirypopupCross, "field 'btn_expirypopupCross'", Button.class);
    target.tv_expiryDescription =
        Utils.findRequiredViewAsType(source, R.id.tv_expiryDescription, "field 'tv_expiryDescription'",
            TextView.class);
    target.tv_expiryDescriptionForExpired = Utils.findRequiredViewAsType(source, R.id.tv_expiryDescriptionForExpired,
        "field 'tv_expiryDescriptionForExpired'", TextView.class);
    target.tv_remainingDays =
        Utils.findRequiredViewAsType(source, R.id.tv_remainingDays, "field 'tv_remainingDays'", TextView.class);
    target.btn_expiryOk = Utils.findRequiredViewAsType(source, R.id.btn_expiryOk, "field 'btn_expiryOk'", Button.class);
    target.expiryPopupfragment =
        Utils.findRequiredViewAsType(source, R.id.expiryPopupfragment, "field 'expiryPopupfragment'",
            RelativeLayout.class);
  }

  @Override @CallSuper public void unbind() {
    ExpiryPopupFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that a repeated unbind hits the check above.
    this.target = null;

    target.btn_expirypopupCross = null;
    target.tv_expiryDescription = null;
    target.tv_expiryDescriptionForExpired = null;
    target.tv_remainingDays = null;
    target.btn_expiryOk = null;
    target.expiryPopupfragment = null;
  }
}
