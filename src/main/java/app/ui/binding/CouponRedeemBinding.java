/*
 * Binds a coupon redemption layout: a LinearLayout root with a redeem Button, a coupon code
 * EditText, a data holder LinearLayout and a header TextView. Only bind is provided, so the caller
 * must inflate the layout and pass its root. bind checks the four ids in order and returns a
 * binding only when all exist. Otherwise it throws a NullPointerException naming the first one
 * missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

/**
 * Usado para o resgate de cupom
 */
public final class CouponRedeemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * redeemButton and btRedeemCode are assigned from the same argument, so both fields are one
     * Button object.
     */
    @NonNull
    public final Button redeemButton;

    /**
     * couponCode and etCouponCode likewise hold the same EditText.
     */
    @NonNull
    public final EditText couponCode;

    @NonNull
    public final Button btRedeemCode;

    @NonNull
    public final EditText etCouponCode;

    public CouponRedeemBinding(@NonNull LinearLayout rootView, @NonNull Button btRedeemCode,
            @NonNull EditText etCouponCode, @NonNull LinearLayout layoutDataHolder,
            @NonNull TextView tvHeader) {
        this.root = rootView;
        this.redeemButton = btRedeemCode;
        this.couponCode = etCouponCode;
        this.btRedeemCode = btRedeemCode;
        this.etCouponCode = etCouponCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CouponRedeemBinding bind(@NonNull View rootView) {
        // id follows the lookups; e.g. a layout lacking only the header reports id/tvHeader after
        // the three earlier checks pass.
        int id;
        missingId: {
            id = R.id.btRedeemCode;
            Button btRedeemCode = rootView.findViewById(R.id.btRedeemCode);
            if (btRedeemCode != null) {
                id = R.id.etCouponCode;
                EditText etCouponCode = rootView.findViewById(R.id.etCouponCode);
                if (etCouponCode != null) {
                    id = R.id.layoutDataHolder;
                    LinearLayout layoutDataHolder = rootView.findViewById(R.id.layoutDataHolder);
                    if (layoutDataHolder != null) {
                        id = R.id.tvHeader;
                        TextView tvHeader = rootView.findViewById(R.id.tvHeader);
                        if (tvHeader != null) {
                            // The root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            return new CouponRedeemBinding((LinearLayout) rootView, btRedeemCode,
                                    etCouponCode, layoutDataHolder, tvHeader);
                        }
                    }
                }
            }
        }
        // The message uses the package:id/entry name of the first id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
