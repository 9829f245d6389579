/*
 * Inflates a landscape grid cell whose root is a CardView and exposes its thumbnail image plus a
 * nested TagItemBinding for the tag view. inflate always inflates detached and optionally adds the
 * root to the parent. bind then checks the thumbnail id before the tag id and throws with
 * whichever is missing first.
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

public final class LandscapeGridCellBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivThumbGridWidgetLand;

  @NonNull
  public final TagItemBinding llPrimeTag;

  public LandscapeGridCellBinding(@NonNull CardView rootView,
      @NonNull ImageView ivThumbGridWidgetLand, @NonNull TagItemBinding llPrimeTag,
      @NonNull CardView cardView) {
    this.rootView = rootView;
    this.ivThumbGridWidgetLand = ivThumbGridWidgetLand;
    this.llPrimeTag = llPrimeTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandscapeGridCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the cell root itself, which is what bind needs, while
    // the parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.cell_content_landscape_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandscapeGridCellBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ivThumbGridWidgetLand;
      ImageView ivThumbGridWidgetLand = rootView.findViewById(id);
      if (ivThumbGridWidgetLand == null) {
        break missingId;
      }

      id = R.id.llPrimeTag;
      View llPrimeTag = rootView.findViewById(id);
      if (llPrimeTag == null) {
        break missingId;
      }
      // Only the presence of llPrimeTag is checked here; the found view is then handed to
      // TagItemBinding.bind.
      TagItemBinding binding_llPrimeTag = TagItemBinding.bind(llPrimeTag);

      // The cast fails with ClassCastException if the inflated root is not a CardView, and it runs
      // only after both ids are found.
      CardView cardView = (CardView) rootView;
      return new LandscapeGridCellBinding(cardView, ivThumbGridWidgetLand,
          binding_llPrimeTag, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
