/*
 * Inflates a payment screen for entering a one-time code, rooted in a ScrollView, and gathers its
 * continue button with nested bindings for the code input, price and title sections. bind resolves
 * btContinue, view_input_otp, view_package_price and view_package_title in that order. It binds
 * each nested section as soon as its view is found and throws with the first id that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class TelcoPaymentOtpBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btContinue;

  @NonNull
  public final OtpBinding viewInputOtp;

  @NonNull
  public final PackagePriceBinding viewPackagePrice;

  @NonNull
  public final PackageTitleBinding viewPackageTitle;

  @NonNull
  public final PackagePriceBinding packagePriceBinding;

  @NonNull
  public final PackageTitleBinding packageTitleBinding;

  /**
   * viewPackagePrice and viewPackageTitle are also stored as packagePriceBinding and
   * packageTitleBinding, while btContinue and viewInputOtp each have only one field.
   */
  public TelcoPaymentOtpBinding(@NonNull ScrollView rootView, @NonNull Button btContinue,
      @NonNull OtpBinding viewInputOtp, @NonNull PackagePriceBinding viewPackagePrice,
      @NonNull PackageTitleBinding viewPackageTitle) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.viewInputOtp = viewInputOtp;
    this.viewPackagePrice = viewPackagePrice;
    this.viewPackageTitle = viewPackageTitle;
    this.packagePriceBinding = viewPackagePrice;
    this.packageTitleBinding = viewPackageTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TelcoPaymentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind gets the ScrollView root; a requested attach is
    // done afterwards with addView.
    View root = inflater.inflate(R.layout.fragment_telco_payment_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelcoPaymentOtpBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btContinue;
      Button btContinue = rootView.findViewById(id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.view_input_otp;
      View viewInputOtp = rootView.findViewById(id);
      if (viewInputOtp == null) {
        break missingId;
      }
      // An exception from OtpBinding.bind leaves this method at once, so the price and title views
      // are not looked up in that case.
      OtpBinding binding_viewInputOtp = OtpBinding.bind(viewInputOtp);

      id = R.id.view_package_price;
      View viewPackagePrice = rootView.findViewById(id);
      if (viewPackagePrice == null) {
        break missingId;
      }
      PackagePriceBinding binding_viewPackagePrice = PackagePriceBinding.bind(viewPackagePrice);

      id = R.id.view_package_title;
      View viewPackageTitle = rootView.findViewById(id);
      if (viewPackageTitle == null) {
        break missingId;
      }
      PackageTitleBinding binding_viewPackageTitle = PackageTitleBinding.bind(viewPackageTitle);

      return new TelcoPaymentOtpBinding((ScrollView) rootView, btContinue, binding_viewInputOtp,
          binding_viewPackagePrice, binding_viewPackageTitle);
    }
    // id is still the id of the failing lookup here, because only a null result leads past the
    // return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
