/*
 * Binds a phone-entry block: a LinearLayout root holding a card, a country code picker, a number
 * field and an included error-message section wrapped in its own binding. bind finds each part by
 * ID in order and throws at the first missing one, naming its ID. The constructor stores every
 * view and then sets two more fields that point at objects already stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;
import com.sam43.country_code_picker_library.CountryCodePicker;

public final class PhoneInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final ErrorMessageBinding errorMessage;

  /**
   * phoneEditText and errorLayout are second names for phoneInput and errorMessage. The
   * constructor gives each pair the same object, so a change through one name is seen through the
   * other.
   */
  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final ErrorMessageBinding errorLayout;

  public PhoneInputBinding(@NonNull LinearLayout root, @NonNull CardView cardView,
      @NonNull CountryCodePicker countryCodePicker, @NonNull EditText phoneInput,
      @NonNull ErrorMessageBinding errorMessage) {
    this.root = root;
    this.cardView = cardView;
    this.countryCodePicker = countryCodePicker;
    this.phoneInput = phoneInput;
    this.errorMessage = errorMessage;
    this.phoneEditText = phoneInput;
    this.errorLayout = errorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PhoneInputBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(R.id.card_view);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = rootView.findViewById(R.id.ccp);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(R.id.etPhone);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.viewErrorMsg;
      View viewErrorMsg = rootView.findViewById(R.id.viewErrorMsg);
      if (viewErrorMsg == null) {
        break missingId;
      }
      // The error section's bind runs only after the card, the picker and the number field have
      // all been found.
      ErrorMessageBinding binding_viewErrorMsg = ErrorMessageBinding.bind(viewErrorMsg);

      // The root cast assumes a LinearLayout; it runs after all four lookups succeed.
      return new PhoneInputBinding((LinearLayout) rootView, cardView, ccp, etPhone, binding_viewErrorMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the ID whose lookup failed, because each assignment comes before its findViewById.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
