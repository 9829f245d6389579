/*
 * Binds the fragment_payment_method layout: a radio group with five option buttons, a continue
 * button, a prompt text and two included package views. inflate creates the tree and passes its
 * root to bind. bind resolves ten IDs in order and wraps the two includes in PackagePriceBinding
 * and PackageTitleBinding. The first ID not found ends binding with a NullPointerException naming
 * it. Every child view is exposed twice: once under its layout-derived name and once under a
 * descriptive alias for the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class PaymentMethodBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btContinue;

  /**
   * Same object as paymentGroup.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbBKash;

  @NonNull
  public final RadioButton rbGooglePlay;

  @NonNull
  public final RadioButton rbMobileBalance;

  @NonNull
  public final RadioButton rbNagad;

  @NonNull
  public final RadioButton rbStripe;

  @NonNull
  public final TextView tvSelectPaymentMethod;

  /**
   * Nested binding over the view_package_price include rather than the raw include view.
   */
  @NonNull
  public final PackagePriceBinding viewPackagePrice;

  @NonNull
  public final PackageTitleBinding viewPackageTitle;

  /**
   * The aliases start here. continueButton through paymentGroup each hold the same instance as one
   * field above, so listeners or checked state set through either name are shared.
   */
  @NonNull
  public final Button continueButton;

  @NonNull
  public final RadioButton mobileBalanceButton;

  @NonNull
  public final RadioButton bKashButton;

  @NonNull
  public final RadioButton nagadButton;

  @NonNull
  public final RadioButton googlePlayButton;

  @NonNull
  public final RadioButton stripeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final PackagePriceBinding packagePrice;

  @NonNull
  public final PackageTitleBinding packageTitle;

  @NonNull
  public final RadioGroup paymentGroup;

  public PaymentMethodBinding(@NonNull LinearLayout rootView, @NonNull Button btContinue,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbBKash,
      @NonNull RadioButton rbGooglePlay, @NonNull RadioButton rbMobileBalance,
      @NonNull RadioButton rbNagad, @NonNull RadioButton rbStripe,
      @NonNull TextView tvSelectPaymentMethod, @NonNull PackagePriceBinding viewPackagePrice,
      @NonNull PackageTitleBinding viewPackageTitle) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.radioGroup = radioGroup;
    this.rbBKash = rbBKash;
    this.rbGooglePlay = rbGooglePlay;
    this.rbMobileBalance = rbMobileBalance;
    this.rbNagad = rbNagad;
    this.rbStripe = rbStripe;
    this.tvSelectPaymentMethod = tvSelectPaymentMethod;
    this.viewPackagePrice = viewPackagePrice;
    this.viewPackageTitle = viewPackageTitle;
    // Alias assignments copy references, not views. Reordering the constructor parameters must
    // keep each pair matched; for example, bKashButton must receive rbBKash and stripeButton must
    // receive rbStripe.
    this.continueButton = btContinue;
    this.mobileBalanceButton = rbMobileBalance;
    this.bKashButton = rbBKash;
    this.nagadButton = rbNagad;
    this.googlePlayButton = rbGooglePlay;
    this.stripeButton = rbStripe;
    this.titleText = tvSelectPaymentMethod;
    this.packagePrice = viewPackagePrice;
    this.packageTitle = viewPackageTitle;
    this.paymentGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, and id is overwritten before each one. A layout missing
      // several IDs reports only the first in this sequence.
      id = R.id.btContinue;
      Button btContinue = rootView.findViewById(id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbBKash;
      RadioButton rbBKash = rootView.findViewById(id);
      if (rbBKash == null) {
        break missingId;
      }

      id = R.id.rbGooglePlay;
      RadioButton rbGooglePlay = rootView.findViewById(id);
      if (rbGooglePlay == null) {
        break missingId;
      }

      id = R.id.rbMobileBalance;
      RadioButton rbMobileBalance = rootView.findViewById(id);
      if (rbMobileBalance == null) {
        break missingId;
      }

      id = R.id.rbNagad;
      RadioButton rbNagad = rootView.findViewById(id);
      if (rbNagad == null) {
        break missingId;
      }

      id = R.id.rbStripe;
      RadioButton rbStripe = rootView.findViewById(id);
      if (rbStripe == null) {
        break missingId;
      }

      id = R.id.tvSelectPaymentMethod;
      TextView tvSelectPaymentMethod = rootView.findViewById(id);
      if (tvSelectPaymentMethod == null) {
        break missingId;
      }

      // The include is found as a plain View under its underscore ID and wrapped by
      // PackagePriceBinding.bind. The holder keeps that wrapper.
      id = R.id.view_package_price;
      View viewPackagePrice = rootView.findViewById(id);
      if (viewPackagePrice == null) {
        break missingId;
      }
      PackagePriceBinding binding_viewPackagePrice = PackagePriceBinding.bind(viewPackagePrice);

      // Same pattern for the title include. If it is absent, the price binding above has already
      // been built but is discarded with the exception.
      id = R.id.view_package_title;
      View viewPackageTitle = rootView.findViewById(id);
      if (viewPackageTitle == null) {
        break missingId;
      }
      PackageTitleBinding binding_viewPackageTitle = PackageTitleBinding.bind(viewPackageTitle);

      // The root is cast only after all ten lookups succeed, so a wrong root type raises
      // ClassCastException rather than the missing-ID error.
      return new PaymentMethodBinding((LinearLayout) rootView, btContinue, radioGroup, rbBKash,
          rbGooglePlay, rbMobileBalance, rbNagad, rbStripe, tvSelectPaymentMethod,
          binding_viewPackagePrice, binding_viewPackageTitle);
    }
    // For example, a layout lacking rbNagad passes the first five lookups and fails with a message
    // ending in id/rbNagad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
