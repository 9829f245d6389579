/*
 * Holds typed references to the children of a phone-payment layout whose root is a LinearLayout.
 * Callers pass an already inflated root view to bind. bind looks up each required child by id,
 * stops at the first one it cannot find, and throws an exception that names that id. When every
 * child is found, bind passes the views to the constructor. Several public fields are second names
 * for the same view objects, so code can reach one widget through either name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class AutoRenewPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAutoRenew;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPayOperatorTitle;

  @NonNull
  public final TextView tvPhoneHint;

  @NonNull
  public final TextView tvYourPhoneTitle;

  @NonNull
  public final LinearLayout viewContainerRecyclerView;

  @NonNull
  public final TextView payWithText;

  @NonNull
  public final CheckBox recurringCheckBox;

  @NonNull
  public final RecyclerView telcoList;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView mobileBalanceNote;

  public AutoRenewPhoneBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAutoRenew,
      @NonNull EditText etPhone, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvPayOperatorTitle, @NonNull TextView tvPhoneHint,
      @NonNull TextView tvYourPhoneTitle, @NonNull LinearLayout viewContainerRecyclerView,
      @NonNull LinearLayout rootLayout, @NonNull View divider,
      @NonNull TextView mobileBalanceNote) {
    this.rootView = rootView;
    this.cbAutoRenew = cbAutoRenew;
    this.etPhone = etPhone;
    this.recyclerView = recyclerView;
    this.tvPayOperatorTitle = tvPayOperatorTitle;
    this.tvPhoneHint = tvPhoneHint;
    this.tvYourPhoneTitle = tvYourPhoneTitle;
    this.viewContainerRecyclerView = viewContainerRecyclerView;
    // payWithText, recurringCheckBox and telcoList hold the same objects as tvPayOperatorTitle,
    // cbAutoRenew and recyclerView. Text, listeners or adapters set through one name are seen
    // through the other.
    this.payWithText = tvPayOperatorTitle;
    this.recurringCheckBox = cbAutoRenew;
    this.telcoList = recyclerView;
    this.divider = divider;
    this.mobileBalanceNote = mobileBalanceNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoRenewPhoneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // A break leaves this labeled block and skips the return, so control falls to the throw below
    // with id still set to the lookup that failed. For example, if cbAutoRenew is found but
    // etPhone is absent, id equals R.id.etPhone when the exception is built.
    missingId: {
      id = R.id.cbAutoRenew;
      CheckBox cbAutoRenew = rootView.findViewById(id);
      if (cbAutoRenew == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvPayOperatorTitle;
      TextView tvPayOperatorTitle = rootView.findViewById(id);
      if (tvPayOperatorTitle == null) {
        break missingId;
      }

      id = R.id.tvPhoneHint;
      TextView tvPhoneHint = rootView.findViewById(id);
      if (tvPhoneHint == null) {
        break missingId;
      }

      id = R.id.tvYourPhoneTitle;
      TextView tvYourPhoneTitle = rootView.findViewById(id);
      if (tvYourPhoneTitle == null) {
        break missingId;
      }

      id = R.id.view_container_recyclerView;
      LinearLayout viewContainerRecyclerView = rootView.findViewById(id);
      if (viewContainerRecyclerView == null) {
        break missingId;
      }


      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.mobileBalanceNote;
      TextView mobileBalanceNote = rootView.findViewById(id);
      if (mobileBalanceNote == null) {
        break missingId;
      }
      // The first and ninth arguments are both the root cast to LinearLayout. If the root is some
      // other kind of view, bind throws ClassCastException instead of the missing-view message.
      return new AutoRenewPhoneBinding((LinearLayout) rootView, cbAutoRenew, etPhone, recyclerView,
          tvPayOperatorTitle, tvPhoneHint, tvYourPhoneTitle, viewContainerRecyclerView,
          (LinearLayout) rootView, divider, mobileBalanceNote);
    }
    // getResourceName returns the full package:type/entry name, so the message shows the id as
    // declared in XML rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
