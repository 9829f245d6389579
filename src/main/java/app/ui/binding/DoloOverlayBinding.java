/*
 * Holds typed references to the views of an overlay whose root is a CardView. Only bind is
 * offered, so the caller inflates the layout and passes its root in. bind finds six child views by
 * id and builds the binding. If a child is absent it throws a NullPointerException carrying the
 * resource name of the first missing one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class DoloOverlayBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * cardContent is the root view itself, the same object as rootView, not a separate child.
   */
  @NonNull
  public final CardView cardContent;

  @NonNull
  public final ImageView ivDoloLogo;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final LinearLayout layoutDataHolder;

  @NonNull
  public final RelativeLayout llProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDoloTitle;

  public DoloOverlayBinding(@NonNull CardView rootView, @NonNull CardView cardContent,
      @NonNull ImageView ivDoloLogo, @NonNull ImageView ivPause,
      @NonNull LinearLayout layoutDataHolder, @NonNull RelativeLayout llProgressBar,
      @NonNull ProgressBar progressBar, @NonNull TextView tvDoloTitle) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.ivDoloLogo = ivDoloLogo;
    this.ivPause = ivPause;
    this.layoutDataHolder = layoutDataHolder;
    this.llProgressBar = llProgressBar;
    this.progressBar = progressBar;
    this.tvDoloTitle = tvDoloTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DoloOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up, so this step can never break out of the block. A
      // root that is not a CardView throws ClassCastException before any child lookup runs.
      CardView cardContent = (CardView) rootView;

      id = R.id.ivDoloLogo;
      ImageView ivDoloLogo = rootView.findViewById(id);
      if (ivDoloLogo == null) {
        break missingId;
      }

      id = R.id.ivPause;
      ImageView ivPause = rootView.findViewById(id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.layoutDataHolder;
      LinearLayout layoutDataHolder = rootView.findViewById(id);
      if (layoutDataHolder == null) {
        break missingId;
      }

      id = R.id.llProgressBar;
      RelativeLayout llProgressBar = rootView.findViewById(id);
      if (llProgressBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDoloTitle;
      TextView tvDoloTitle = rootView.findViewById(id);
      if (tvDoloTitle == null) {
        break missingId;
      }

      return new DoloOverlayBinding((CardView) rootView, cardContent, ivDoloLogo, ivPause,
          layoutDataHolder, llProgressBar, progressBar, tvDoloTitle);
    }
    // This point is reached only through a break, when id holds the id of the first child that
    // findViewById returned null for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
