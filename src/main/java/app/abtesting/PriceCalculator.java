/*
 * Derives package prices and per-product flags from subscription package data. getPackagePrice
 * adds the base price to the VAT value that getVatForParameter finds. Both getVatForParameter and
 * isAutoRenewable scan the extra-parameter list for the first item whose name equals the product
 * code, ignoring case.
 */
package app.abtesting;

import com.veltevia.ottandroidbuildvariant.subscription.model.ExtraParametersItem;
import com.veltevia.ottandroidbuildvariant.subscription.model.PackageInfo;
import com.veltevia.ottandroidbuildvariant.subscription.model.Price;

import java.util.List;

public class PriceCalculator {

    /**
     * Returns 0 when the code, the package or its price is missing. Otherwise it returns base plus
     * VAT as a plain sum, so price 100 with VAT 15 gives 115. A product with no matching item adds
     * 0.
     */
    public static double getPackagePrice(String productCode, PackageInfo packageInfo){
        if(productCode == null){
            return 0;
        } else if (packageInfo == null){
            return 0;
        }
        Price price = packageInfo.getPrice();
        if (price == null) {
            return 0;
        } else {
            return price.getPrice() + getVatForParameter(productCode, packageInfo.getExtraParameters());
        }
    }

    /**
     * Only the first matching item counts, and a null product code matches no item. If that item
     * has no parameters, the exception is printed and false is returned.
     */
    public static boolean isAutoRenewable(String productCode, List<ExtraParametersItem> extraParameters) {
        if(extraParameters == null ) {
            return false;
        }

        try {
            for (ExtraParametersItem item : extraParameters) {
                if(item != null && item.getName() != null && item.getName().equalsIgnoreCase(productCode)) {
                    return item.getParameters().isIsAutoRenewable();
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Uses the same scan as isAutoRenewable. A missing code, list or match, or a failure while
     * reading the item, gives 0.
     */
    public static double getVatForParameter(String productCode, List<ExtraParametersItem> extraParameters){
        if(productCode == null){
            return 0;
        }

        if(extraParameters == null ) {
            return 0;
        }

        try {
            for (ExtraParametersItem item : extraParameters) {
                if(item != null && item.getName() != null && item.getName().equalsIgnoreCase(productCode)) {
                    return item.getParameters().getVat();
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        return 0;
    }
}
