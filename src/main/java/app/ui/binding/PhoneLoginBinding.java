/*
 * Wraps an already inflated phone-number entry layout. There is no inflate method, so callers
 * supply the root and call bind. bind looks up eight children by ID and treats the root
 * LinearLayout itself as the form layout. It stops with a NullPointerException naming the first ID
 * not found. countryView, phoneInput and sendOtpButton are second names for ccp, etPhone and
 * btOtpSend.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;
import com.sam43.country_code_picker_library.CountryCodePicker;

public final class PhoneLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btOtpSend;

  @NonNull
  public final TextView btSkip;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText etPhone;

  /**
   * The root LinearLayout itself, the same object as rootView.
   */
  @NonNull
  public final LinearLayout formLayout;

  /**
   * Aliases ccp, so country selection read through either name comes from one picker.
   */
  @NonNull
  public final CountryCodePicker countryView;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final Button sendOtpButton;

  @NonNull
  public final ProgressBar sendingView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView helperText;

  public PhoneLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btOtpSend,
      @NonNull TextView btSkip, @NonNull CardView cardView, @NonNull CountryCodePicker ccp,
      @NonNull EditText etPhone, @NonNull LinearLayout formLayout,
      @NonNull ProgressBar sendingView, @NonNull View divider, @NonNull TextView helperText) {
    this.rootView = rootView;
    this.btOtpSend = btOtpSend;
    this.btSkip = btSkip;
    this.cardView = cardView;
    this.ccp = ccp;
    this.etPhone = etPhone;
    this.formLayout = formLayout;
    // Each alias takes the same argument as its original field. Keep these pairs matched if the
    // parameters change.
    this.countryView = ccp;
    this.phoneInput = etPhone;
    this.sendOtpButton = btOtpSend;
    this.sendingView = sendingView;
    this.divider = divider;
    this.helperText = helperText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btOtpSend;
      Button btOtpSend = rootView.findViewById(id);
      if (btOtpSend == null) {
        break missingId;
      }

      id = R.id.btSkip;
      TextView btSkip = rootView.findViewById(id);
      if (btSkip == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ccp;
      // The generic findViewById result is assigned to the picker type without an explicit cast. A
      // view of another type under this ID would fail with ClassCastException at this assignment.
      CountryCodePicker ccp = rootView.findViewById(id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      // Cast after etPhone is checked. A root that is not a LinearLayout throws ClassCastException
      // here, before sendingView, divider or helperText are looked up.
      LinearLayout formLayout = (LinearLayout) rootView;

      id = R.id.sendingView;
      ProgressBar sendingView = rootView.findViewById(id);
      if (sendingView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.helperText;
      TextView helperText = rootView.findViewById(id);
      if (helperText == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and formLayout end up as one object.
      return new PhoneLoginBinding((LinearLayout) rootView, btOtpSend, btSkip, cardView, ccp,
          etPhone, formLayout, sendingView, divider, helperText);
    }
    // For example, a layout without divider passes the first six lookups and fails with a message
    // ending in id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
