/*
 * Holds typed references to the views of the fragment_subscription_feature layout, whose root is a
 * ScrollView. bind finds the buy button, two images, the top container and the included header by
 * id and throws a NullPointerException naming the first one missing; inflate inflates the layout
 * and then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class FeatureSubscriptionBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btBuyPlan;

  @NonNull
  public final ImageView ivBackNotNow;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llModalTop;

  @NonNull
  public final HeaderBinding viewSubsHeader1;

  /**
   * Second name for ivLogo; both fields hold the same view.
   */
  @NonNull
  public final ImageView ivBongoLogo;

  /**
   * Second name for btBuyPlan; both fields hold the same button.
   */
  @NonNull
  public final Button buyPlanButton;

  public FeatureSubscriptionBinding(@NonNull ScrollView rootView, @NonNull Button btBuyPlan,
      @NonNull ImageView ivBackNotNow, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llModalTop, @NonNull HeaderBinding viewSubsHeader1) {
    this.rootView = rootView;
    this.btBuyPlan = btBuyPlan;
    this.ivBackNotNow = ivBackNotNow;
    this.ivLogo = ivLogo;
    this.llModalTop = llModalTop;
    this.viewSubsHeader1 = viewSubsHeader1;
    this.ivBongoLogo = ivLogo;
    this.buyPlanButton = btBuyPlan;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_subscription_feature, parent, false);
    // With attachToParent true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btBuyPlan;
      Button btBuyPlan = rootView.findViewById(id);
      if (btBuyPlan == null) {
        break missingId;
      }

      id = R.id.ivBackNotNow;
      ImageView ivBackNotNow = rootView.findViewById(id);
      if (ivBackNotNow == null) {
        break missingId;
      }

      // The view with id ivBongoLogo is the one stored as ivLogo.
      id = R.id.ivBongoLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_modal_top;
      LinearLayout llModalTop = rootView.findViewById(id);
      if (llModalTop == null) {
        break missingId;
      }

      id = R.id.view_subs_header_1;
      View viewSubsHeader1 = rootView.findViewById(id);
      if (viewSubsHeader1 == null) {
        break missingId;
      }
      // The header view is wrapped in its own HeaderBinding.
      HeaderBinding binding_viewSubsHeader1 = HeaderBinding.bind(viewSubsHeader1);

      // The root is cast to ScrollView only after every lookup succeeds; a root of another type
      // throws ClassCastException here.
      return new FeatureSubscriptionBinding((ScrollView) rootView, btBuyPlan, ivBackNotNow,
          ivLogo, llModalTop, binding_viewSubsHeader1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
