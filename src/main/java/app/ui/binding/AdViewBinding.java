/*
 * Wraps an inflated ad layout whose root is a RelativeLayout and keeps its ad view and label in
 * final fields, so callers can reach them without repeated lookups. The static bind method finds
 * each child by ID, then either builds the binding or throws an exception that names the first
 * child it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public final class AdViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * rootAlias is the same object as root, because bind passes the root view for both.
   */
  @NonNull
  public final RelativeLayout rootAlias;

  @NonNull
  public final PublisherAdView adView;

  @NonNull
  public final TextView adLabel;

  public AdViewBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout rootAlias,
      @NonNull PublisherAdView adView, @NonNull TextView adLabel) {
    this.root = root;
    this.rootAlias = rootAlias;
    this.adView = adView;
    this.adLabel = adLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than with the missing-view error.
      RelativeLayout rootAlias = (RelativeLayout) rootView;

      id = R.id.adView;
      PublisherAdView adView = rootView.findViewById(R.id.adView);
      if (adView == null) {
        break missingId;
      }

      id = R.id.adLabel;
      TextView adLabel = rootView.findViewById(id);
      if (adLabel == null) {
        break missingId;
      }

      return new AdViewBinding((RelativeLayout) rootView, rootAlias, adView, adLabel);
    }
    // Reached only through a break, so id is the child that was not found; getResourceName turns
    // it into a readable name, such as one ending in id/adLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
