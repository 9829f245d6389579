/*
 * Binds a portrait grid cell: a MaterialCardView root containing a thumbnail ImageView and an
 * included tag layout, which is wrapped as a TagItemBinding. inflate creates the cell layout and
 * passes its root to bind. The thumbnail and the tag binding are each stored under two field
 * names, thumbImage/ivThumbGridWidget and primeTag/llPrimeTag, so either name reaches the same
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;
import com.google.android.material.card.MaterialCardView;

public final class PortraitGridCellBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TagItemBinding primeTag;

  @NonNull
  public final ImageView ivThumbGridWidget;

  @NonNull
  public final TagItemBinding llPrimeTag;

  public PortraitGridCellBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView thumbImage, @NonNull TagItemBinding primeTag,
      @NonNull MaterialCardView root) {
    this.rootView = rootView;
    this.thumbImage = thumbImage;
    this.primeTag = primeTag;
    this.ivThumbGridWidget = thumbImage;
    this.llPrimeTag = primeTag;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PortraitGridCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The cell is inflated with the parent but not attached, so it gets layout params from the
    // parent; addView attaches it only when asked, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.cell_content_portrait_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitGridCellBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivThumbGridWidget;
      ImageView thumbImage = (ImageView) rootView.findViewById(id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.llPrimeTag;
      View primeTag = rootView.findViewById(id);
      if (primeTag == null) {
        break missingId;
      }
      // The children of the tag include are reached through this nested binding rather than being
      // looked up here.
      TagItemBinding binding_primeTag = TagItemBinding.bind(primeTag);

      // The root is cast to MaterialCardView. A layout with another root type fails with a
      // ClassCastException, not with the missing-view exception.
      MaterialCardView root = (MaterialCardView) rootView;

      return new PortraitGridCellBinding((MaterialCardView) rootView, thumbImage,
          binding_primeTag, root);
    }
    // Reached only by a break, and id then names whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
