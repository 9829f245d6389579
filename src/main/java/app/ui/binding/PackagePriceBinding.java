/*
 * Binds a package price row: a LinearLayout root containing the price, a buying title, a VAT
 * title, a price symbol and a divider. bind looks these up in a fixed order and throws a
 * NullPointerException naming the first absent ID. The root is reused as container rather than
 * searched for. The object only stores references into the given tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class PackagePriceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvPackagePrice;

  @NonNull
  public final TextView tvPkgTitleBuying;

  @NonNull
  public final TextView tvVatTitle;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceSymbol;

  @NonNull
  public final View priceDivider;

  /**
   * Parameter order differs from field order. container comes fifth, after tvVatTitle, so
   * positional callers must follow this signature rather than the field list.
   */
  public PackagePriceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPackagePrice,
      @NonNull TextView tvPkgTitleBuying, @NonNull TextView tvVatTitle,
      @NonNull LinearLayout container, @NonNull TextView priceSymbol, @NonNull View priceDivider) {
    this.rootView = rootView;
    this.container = container;
    this.tvPackagePrice = tvPackagePrice;
    this.tvPkgTitleBuying = tvPkgTitleBuying;
    this.tvVatTitle = tvVatTitle;
    // priceText aliases tvPackagePrice; both fields point to one TextView.
    this.priceText = tvPackagePrice;
    this.priceSymbol = priceSymbol;
    this.priceDivider = priceDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackagePriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvPackagePrice;
      TextView tvPackagePrice = rootView.findViewById(id);
      if (tvPackagePrice == null) {
        break missingId;
      }

      id = R.id.tvPkgTitleBuying;
      TextView tvPkgTitleBuying = rootView.findViewById(id);
      if (tvPkgTitleBuying == null) {
        break missingId;
      }

      id = R.id.tvVatTitle;
      TextView tvVatTitle = rootView.findViewById(id);
      if (tvVatTitle == null) {
        break missingId;
      }

      // container is the root itself cast to LinearLayout, so it equals rootView. A root of
      // another type throws ClassCastException at this point, after the three text lookups have
      // passed.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.priceSymbol;
      TextView priceSymbol = rootView.findViewById(id);
      if (priceSymbol == null) {
        break missingId;
      }

      id = R.id.priceDivider;
      View priceDivider = rootView.findViewById(id);
      if (priceDivider == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, with container in fifth place, not the order
      // of the field declarations.
      return new PackagePriceBinding((LinearLayout) rootView, tvPackagePrice, tvPkgTitleBuying,
          tvVatTitle, container, priceSymbol, priceDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
