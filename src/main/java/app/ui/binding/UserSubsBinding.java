/*
 * Inflates the user subscriptions fragment layout and binds a subscribe button, a RecyclerView, a
 * nested subscription row, a no-plan text, and two containers for the active-plan and no-plan
 * states. The nested row is found by the row_subscription ID and wrapped by
 * SubscriptionRowBinding.bind, whose own checks run before the remaining lookups. The only inflate
 * overload takes a parent and an attach flag. bind throws a NullPointerException naming the first
 * required ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class UserSubsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btSubscribe;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SubscriptionRowBinding subscription;

  @NonNull
  public final TextView tvNoPlan;

  @NonNull
  public final LinearLayout viewActiveRegularPlan;

  @NonNull
  public final ConstraintLayout viewNoRegularPlan;

  @NonNull
  public final SubscriptionRowBinding rowSubscription;

  /**
   * Receives the row as a binding rather than as a view. subscription and rowSubscription are both
   * set from it, so they reference one SubscriptionRowBinding.
   */
  public UserSubsBinding(@NonNull LinearLayout rootView, @NonNull Button btSubscribe,
      @NonNull RecyclerView recyclerView, @NonNull SubscriptionRowBinding subscription,
      @NonNull TextView tvNoPlan, @NonNull LinearLayout viewActiveRegularPlan,
      @NonNull ConstraintLayout viewNoRegularPlan) {
    this.rootView = rootView;
    this.btSubscribe = btSubscribe;
    this.recyclerView = recyclerView;
    this.subscription = subscription;
    this.tvNoPlan = tvNoPlan;
    this.viewActiveRegularPlan = viewActiveRegularPlan;
    this.viewNoRegularPlan = viewNoRegularPlan;
    this.rowSubscription = subscription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root. When attachToParent is true the root is
    // added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_subs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSubsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btSubscribe;
      Button btSubscribe = rootView.findViewById(id);
      if (btSubscribe == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The R.id constant must match the included row's ID in the layout XML. The field names
      // subscription and rowSubscription do not follow it.
      id = R.id.row_subscription;
      View rowSubscription = rootView.findViewById(id);
      if (rowSubscription == null) {
        break missingId;
      }
      SubscriptionRowBinding binding_subscription = SubscriptionRowBinding.bind(rowSubscription);

      id = R.id.tvNoPlan;
      TextView tvNoPlan = rootView.findViewById(id);
      if (tvNoPlan == null) {
        break missingId;
      }

      id = R.id.viewActiveRegularPlan;
      LinearLayout viewActiveRegularPlan = rootView.findViewById(id);
      if (viewActiveRegularPlan == null) {
        break missingId;
      }

      id = R.id.viewNoRegularPlan;
      // findViewById's generic result is cast to the declared type. A different widget type under
      // this ID in the XML throws ClassCastException rather than the missing-ID exception.
      ConstraintLayout viewNoRegularPlan = rootView.findViewById(id);
      if (viewNoRegularPlan == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all six lookups and the nested row bind
      // have succeeded.
      return new UserSubsBinding((LinearLayout) rootView, btSubscribe, recyclerView,
          binding_subscription, tvNoPlan, viewActiveRegularPlan, viewNoRegularPlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
