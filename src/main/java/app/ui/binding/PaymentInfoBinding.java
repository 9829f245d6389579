/*
 * Binds a payment info list item from item_payment_info, exposing text views for card number,
 * currency symbol, date, package name and price. inflate builds the tree and calls bind. bind
 * casts the root, then finds the five text views in order, throwing a NullPointerException that
 * names the first absent id. rootLayout and rootView refer to the same RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class PaymentInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView currencySymbol;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView packageName;

  @NonNull
  public final TextView price;

  public PaymentInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull TextView cardNumber,
      @NonNull TextView currencySymbol, @NonNull TextView date, @NonNull TextView packageName,
      @NonNull TextView price) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.cardNumber = cardNumber;
    this.currencySymbol = currencySymbol;
    this.date = date;
    this.packageName = packageName;
    this.price = price;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_payment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // even if all the children are present, and it is never reported as a missing id.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.text_view_card_number;
      TextView cardNumber = rootView.findViewById(id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.text_view_currency_symbol;
      TextView currencySymbol = rootView.findViewById(id);
      if (currencySymbol == null) {
        break missingId;
      }

      id = R.id.text_view_date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.text_view_package_name;
      TextView packageName = rootView.findViewById(id);
      if (packageName == null) {
        break missingId;
      }

      id = R.id.text_view_price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      return new PaymentInfoBinding((RelativeLayout) rootView, rootLayout, cardNumber,
          currencySymbol, date, packageName, price);
    }
    // Reached only through a break; id then holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
