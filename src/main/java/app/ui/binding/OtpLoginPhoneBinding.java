/*
 * Wraps the views of the fragment_otp_login_phone layout, whose root is a ConstraintLayout, and
 * nests an ErrorMessageBinding for the error-message child. inflate creates the layout and calls
 * bind. bind finds each required child by id under the root and throws, naming the first one that
 * is missing. Otherwise bind builds the binding through the constructor. Some children are checked
 * for presence in bind but are not kept in any field. Several fields are second names for the same
 * views or for the nested binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;
import com.sam43.country_code_picker_library.CountryCodePicker;

public final class OtpLoginPhoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ErrorMessageBinding viewErrorMsg;

  @NonNull
  public final Button sendOtpButton;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final ErrorMessageBinding errorMessage;

  public OtpLoginPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull Button btOtpSend,
      @NonNull TextView btSkip, @NonNull CardView cardView, @NonNull CountryCodePicker ccp,
      @NonNull EditText etPhone, @NonNull ImageView imageViewLogo,
      @NonNull ImageView imageViewPhoto, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull ConstraintLayout main,
      @NonNull TextView title, @NonNull TextView tvTips,
      @NonNull ErrorMessageBinding viewErrorMsg) {
    this.rootView = rootView;
    this.btOtpSend = btOtpSend;
    this.btSkip = btSkip;
    this.cardView = cardView;
    this.ccp = ccp;
    this.etPhone = etPhone;
    this.linearLayout2 = linearLayout2;
    this.main = main;
    this.title = title;
    this.tvTips = tvTips;
    this.viewErrorMsg = viewErrorMsg;
    // sendOtpButton, skipButton, phoneInput, countryCodePicker and errorMessage are the same
    // objects as btOtpSend, btSkip, etPhone, ccp and viewErrorMsg, not copies.
    this.sendOtpButton = btOtpSend;
    this.skipButton = btSkip;
    this.phoneInput = etPhone;
    this.countryCodePicker = ccp;
    this.errorMessage = viewErrorMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent build LayoutParams for the root from
    // its layout_ attributes without adding it yet. The add below runs only when requested, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_otp_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpLoginPhoneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Each break jumps past the return to the throw, with id holding the lookup that failed. For
    // example, if btOtpSend, btSkip and card_view are found but ccp is not, id is R.id.ccp.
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
      CountryCodePicker ccp = rootView.findViewById(id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      // imageViewLogo, imageViewPhoto and linearLayout3 must be present for bind to succeed. The
      // constructor receives them but does not store them.
      id = R.id.imageViewLogo;
      ImageView imageViewLogo = rootView.findViewById(id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.imageViewPhoto;
      ImageView imageViewPhoto = rootView.findViewById(id);
      if (imageViewPhoto == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // main is the root itself, so the main and rootView fields refer to the same
      // ConstraintLayout. This cast, like the one at the return, throws ClassCastException if the
      // root is another view type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // This id constant comes from the androidx.media R class, not the app's R. The title child
      // must carry that id or bind throws.
      id = androidx.media.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.viewErrorMsg;
      View viewErrorMsg = rootView.findViewById(id);
      if (viewErrorMsg == null) {
        break missingId;
      }
      // The raw view found above is wrapped by ErrorMessageBinding.bind. The resulting binding,
      // not the view, is what viewErrorMsg and errorMessage hold.
      ErrorMessageBinding binding_viewErrorMsg = ErrorMessageBinding.bind(viewErrorMsg);

      return new OtpLoginPhoneBinding((ConstraintLayout) rootView, btOtpSend, btSkip, cardView,
          ccp, etPhone, imageViewLogo, imageViewPhoto, linearLayout2, linearLayout3, main, title,
          tvTips, binding_viewErrorMsg);
    }
    // Reached only by a break. The message gives the resource name of the first missing child in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
