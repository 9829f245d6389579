/*
 * Holds typed references to a card layout whose root is a CardView: a thumbnail image, title and
 * subtitle text views, and a nested binding for the premium tag view. bind looks up each child by
 * id in a fixed order and wraps the tag view in its own binding before building the instance. If
 * any lookup returns null, bind throws with the resource name of that id. Every field is final and
 * set once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewRegular;
import com.veltevia.waztv.R;

public final class CardContentBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final CustomTextViewRegular subtitle;

  @NonNull
  public final CustomTextViewRegular title;

  /**
   * premiumTag and tagContainer are set from the same constructor argument, so both hold one
   * EmptyRelativeBinding object.
   */
  @NonNull
  public final EmptyRelativeBinding premiumTag;

  @NonNull
  public final EmptyRelativeBinding tagContainer;

  public CardContentBinding(@NonNull CardView rootView, @NonNull CardView itemContent,
      @NonNull ImageView thumbnail, @NonNull CustomTextViewRegular subtitle,
      @NonNull CustomTextViewRegular title, @NonNull EmptyRelativeBinding premiumTag) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.subtitle = subtitle;
    this.title = title;
    this.premiumTag = premiumTag;
    this.tagContainer = premiumTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardContentBinding bind(@NonNull View rootView) {
    // The root itself is cast, so a root that is not a CardView fails here with ClassCastException
    // before any child lookup runs.
    CardView itemContent = (CardView) rootView;

    // A missing child view breaks out of this block with its id.
    int id;
    // Lookups run thumbnail, subtitle, title, then premium tag, and the first null ends the block.
    // For example, with ivThumb and tvSubTitle present but tvTitle absent, id still holds
    // R.id.tvTitle when the block exits, so the message names tvTitle.
    missingId: {
      id = R.id.ivThumb;
      ImageView thumbnail = (ImageView) rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      CustomTextViewRegular subtitle = (CustomTextViewRegular) rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextViewRegular title = (CustomTextViewRegular) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPremiumTag;
      View viewPremiumTag = rootView.findViewById(id);
      if (viewPremiumTag == null) {
        break missingId;
      }
      // The nested binding is built only after the tag view is found, and its own bind checks the
      // views inside that tag.
      EmptyRelativeBinding binding_viewPremiumTag = EmptyRelativeBinding.bind(viewPremiumTag);

      return new CardContentBinding((CardView) rootView, itemContent, thumbnail, subtitle, title,
          binding_viewPremiumTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
