/*
 * Reacts to the buttons of a payment-failure dialog. Negative does nothing. Positive asks the
 * given activity to show the package list again for every payment method except COUPON, where the
 * dialog is simply left.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription;

import app.subscription.ui2.PaymentMethod;
import app.dialogs.MessageDialog;

public final class FailureDialogListener implements MessageDialog.ButtonListener {
    public final PaymentMethod payMethod;
    public final SubscriptionActivity activity;

    public FailureDialogListener(PaymentMethod payMethod, SubscriptionActivity activity) {
        this.payMethod = payMethod;
        this.activity = activity;
    }

    @Override
    public void onNegativeClick() {
    }

    @Override
    public void onPositiveClick() {
        if (payMethod != PaymentMethod.COUPON) {
            activity.showPackageList();
        }
    }
}
