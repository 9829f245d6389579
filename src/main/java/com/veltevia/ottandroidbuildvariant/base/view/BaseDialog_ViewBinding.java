/*
 * Binder that ButterKnife uses for BaseDialog. The constructor finds views in the inflated source,
 * assigns them to the dialog's fields, and gives both buttons debounced click listeners that call
 * the dialog's handlers. unbind reverses all of this and may run only once.
 */
package com.veltevia.ottandroidbuildvariant.base.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevia.waztv.R;

@SuppressWarnings("UnusedParameters")
public class BaseDialog_ViewBinding implements Unbinder {
  public BaseDialog target;

  /**
   * Kept here so unbind can remove the click listener from this view.
   */
  public View btDialogPositiveButton;

  public View btDialogNegativeButton;

  @UiThread
  public BaseDialog_ViewBinding(final BaseDialog target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing view or a view of the wrong type throws instead of leaving the
    // field null.
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tvDialogTitle, "field 'tvDialogTitle'", TextView.class);
    target.tvDialogMessage = Utils.findRequiredViewAsType(source, R.id.tvDialogMessage, "field 'tvDialogMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btDialogPositiveButton, "field 'btDialogPositiveButton' and method 'onClickPositiveButton'");
    target.btDialogPositiveButton = Utils.castView(view, R.id.btDialogPositiveButton, "field 'btDialogPositiveButton'", Button.class);
    btDialogPositiveButton = view;
    // The debouncing listener filters rapid repeat clicks before calling the dialog's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPositiveButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btDialogNegativeButton, "field 'btDialogNegativeButton' and method 'onClickNegativeButton'");
    target.btDialogNegativeButton = Utils.castView(view, R.id.btDialogNegativeButton, "field 'btDialogNegativeButton'", Button.class);
    btDialogNegativeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNegativeButton(p0);
      }
    });
    // Optional lookup: the field stays null when the layout has no such view.
    target.cardViewPositiveButton = Utils.findOptionalViewAsType(source, R.id.cardViewPositiveButton, "field 'cardViewPositiveButton'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseDialog target = this.target;
    // Clearing target first makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.tvDialogMessage = null;
    target.btDialogPositiveButton = null;
    target.btDialogNegativeButton = null;
    target.cardViewPositiveButton = null;

    // Removing the listeners stops the views from keeping a reference to the dialog.
    btDialogPositiveButton.setOnClickListener(null);
    btDialogPositiveButton = null;
    btDialogNegativeButton.setOnClickListener(null);
    btDialogNegativeButton = null;
  }
}
