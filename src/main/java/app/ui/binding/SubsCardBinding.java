/*
 * Binds a subscription card whose CardView root holds a close button, a crown image, and title and
 * subtitle text views. bind finds each child by id, reuses the root as card, and throws naming the
 * first missing id. headerText and detailsText are further names for the title and subtitle views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class SubsCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Same object as rootView, because bind passes the root twice.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView detailsText;

  public SubsCardBinding(@NonNull CardView rootView, @NonNull ImageButton closeButton,
      @NonNull CardView card, @NonNull ImageView crown, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.card = card;
    this.subtitle = subtitle;
    this.title = title;
    // headerText is the same TextView as title, and detailsText is the same as subtitle.
    this.headerText = title;
    this.detailsText = subtitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of this block with its id.
    int id;
    // Order is close button, crown, subtitle, then title; a card missing only tvTitle throws with
    // that id.
    missingId: {
      id = R.id.btSubsCardCross;
      ImageButton closeButton = (ImageButton) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // The card cast uses the root rather than a lookup, so a non-CardView root throws
      // ClassCastException instead of the missing-view error.
      CardView card = (CardView) rootView;

      id = R.id.ivCrown;
      ImageView crown = (ImageView) rootView.findViewById(id);
      if (crown == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView subtitle = (TextView) rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new SubsCardBinding((CardView) rootView, closeButton, card, crown, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
