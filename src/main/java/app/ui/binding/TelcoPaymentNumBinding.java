/*
 * Inflates a payment screen that asks for a phone number, rooted in a ScrollView. It builds typed
 * access to the continue button, an inner LinearLayout and three nested bindings for the number
 * input, price and title sections. bind checks ids in the order btContinue, view_input_num,
 * view_package_price, view_package_title, viewRoot, and wraps each nested section in its own
 * binding as soon as it is found. Every stored view or nested binding also appears under a second
 * field name that refers to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class TelcoPaymentNumBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btContinue;

  @NonNull
  public final LinearLayout viewRoot;

  @NonNull
  public final AutoRenewPhoneBinding viewInputNum;

  @NonNull
  public final PackagePriceBinding viewPackagePrice;

  @NonNull
  public final PackageTitleBinding viewPackageTitle;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final AutoRenewPhoneBinding numInputBinding;

  @NonNull
  public final PackagePriceBinding packagePriceBinding;

  @NonNull
  public final PackageTitleBinding packageTitleBinding;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The parameters follow lookup order, with viewRoot last. continueButton, numInputBinding,
   * packagePriceBinding, packageTitleBinding and contentLayout are aliases filled from the same
   * arguments.
   */
  public TelcoPaymentNumBinding(@NonNull ScrollView rootView, @NonNull Button btContinue,
      @NonNull AutoRenewPhoneBinding viewInputNum, @NonNull PackagePriceBinding viewPackagePrice,
      @NonNull PackageTitleBinding viewPackageTitle, @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.viewInputNum = viewInputNum;
    this.viewPackagePrice = viewPackagePrice;
    this.viewPackageTitle = viewPackageTitle;
    this.viewRoot = viewRoot;
    this.continueButton = btContinue;
    this.numInputBinding = viewInputNum;
    this.packagePriceBinding = viewPackagePrice;
    this.packageTitleBinding = viewPackageTitle;
    this.contentLayout = viewRoot;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TelcoPaymentNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the ScrollView root rather than the parent; the root is
    // then added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_telco_payment_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelcoPaymentNumBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the same result as inflate with identical arguments.
    return inflate(inflater, parent, attachToParent);
  }

  @NonNull
  public static TelcoPaymentNumBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btContinue;
      Button btContinue = rootView.findViewById(id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.view_input_num;
      View viewInputNum = rootView.findViewById(id);
      if (viewInputNum == null) {
        break missingId;
      }
      // Nothing here catches, so any failure in AutoRenewPhoneBinding.bind leaves this method
      // before the price and title sections are looked up.
      AutoRenewPhoneBinding binding_viewInputNum = AutoRenewPhoneBinding.bind(viewInputNum);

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

      id = R.id.viewRoot;
      LinearLayout viewRoot = rootView.findViewById(id);
      if (viewRoot == null) {
        break missingId;
      }

      // The ScrollView cast is the last check, made after all five ids are resolved.
      return new TelcoPaymentNumBinding((ScrollView) rootView, btContinue, binding_viewInputNum,
          binding_viewPackagePrice, binding_viewPackageTitle, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
