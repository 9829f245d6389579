/*
 * Binds a layout rooted in a CardView to an ImageView and an included layout, which is wrapped in
 * its own EmptyRelativeBinding. inflate creates the layout and hands it to bind. bind finds both
 * children by id and throws a NullPointerException naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class RecommendedItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivRecommended;

  @NonNull
  public final EmptyRelativeBinding viewPremiumTag;

  /**
   * premiumTag and recommendedImage are second names for the objects in viewPremiumTag and
   * ivRecommended, filled from the same constructor arguments.
   */
  @NonNull
  public final EmptyRelativeBinding premiumTag;

  @NonNull
  public final ImageView recommendedImage;

  public RecommendedItemBinding(@NonNull CardView rootView, @NonNull ImageView ivRecommended,
      @NonNull CardView rootView2, @NonNull EmptyRelativeBinding viewPremiumTag) {
    this.rootView = rootView;
    this.ivRecommended = ivRecommended;
    this.viewPremiumTag = viewPremiumTag;
    this.premiumTag = viewPremiumTag;
    this.recommendedImage = ivRecommended;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recommended_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivRecommended;
      ImageView ivRecommended = rootView.findViewById(id);
      if (ivRecommended == null) {
        break missingId;
      }

      // This is the root under another name. The cast cannot break out of the block, but it throws
      // ClassCastException if the root is not a CardView.
      CardView rootView2 = (CardView) rootView;

      id = R.id.viewPremiumTag;
      View viewPremiumTag = rootView.findViewById(id);
      if (viewPremiumTag == null) {
        break missingId;
      }
      // EmptyRelativeBinding.bind runs on the included view's root. Any exception it throws leaves
      // this method directly, without reaching the error path below.
      EmptyRelativeBinding binding_viewPremiumTag = EmptyRelativeBinding.bind(viewPremiumTag);

      return new RecommendedItemBinding((CardView) rootView, ivRecommended, rootView2,
          binding_viewPremiumTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
