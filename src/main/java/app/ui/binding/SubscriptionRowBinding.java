/*
 * Binds the row_subscription layout: a row with an unsubscribe button and four text views. inflate
 * creates the row and passes its root to bind. bind resolves five IDs in order and throws a
 * NullPointerException naming the first that is missing. The text views are also reachable through
 * alias fields, and tvExpireDate has two of them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class SubscriptionRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btUnsubscribe;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubsType;

  @NonNull
  public final TextView tvTitle;

  /**
   * titleText, priceText and expireDateText hold the same views as tvTitle, tvPrice and
   * tvExpireDate.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView expireDateText;

  /**
   * A third name for tvExpireDate. expireDateText and tvEndsOn write to one view, so text set
   * through one replaces text set through the other.
   */
  @NonNull
  public final TextView tvEndsOn;

  /**
   * tvSubsType under another name.
   */
  @NonNull
  public final TextView tvPackageName;

  public SubscriptionRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btUnsubscribe, @NonNull TextView tvExpireDate, @NonNull TextView tvPrice,
      @NonNull TextView tvSubsType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btUnsubscribe = btUnsubscribe;
    this.tvExpireDate = tvExpireDate;
    this.tvPrice = tvPrice;
    this.tvSubsType = tvSubsType;
    this.tvTitle = tvTitle;
    // Five alias assignments draw on four arguments, with tvExpireDate used twice. Keep each pair
    // matched if the parameters change.
    this.titleText = tvTitle;
    this.priceText = tvPrice;
    this.expireDateText = tvExpireDate;
    this.tvEndsOn = tvExpireDate;
    this.tvPackageName = tvSubsType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.row_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btUnsubscribe is checked first. A layout missing several children reports only the
      // earliest in this order.
      id = R.id.btUnsubscribe;
      Button btUnsubscribe = rootView.findViewById(id);
      if (btUnsubscribe == null) {
        break missingId;
      }

      id = R.id.tvExpireDate;
      TextView tvExpireDate = rootView.findViewById(id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSubsType;
      TextView tvSubsType = rootView.findViewById(id);
      if (tvSubsType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A non-ConstraintLayout root throws
      // ClassCastException here instead of the missing-ID error.
      return new SubscriptionRowBinding((ConstraintLayout) rootView, btUnsubscribe, tvExpireDate,
          tvPrice, tvSubsType, tvTitle);
    }
    // For example, a layout with every child but tvSubsType fails with a message ending in
    // id/tvSubsType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
