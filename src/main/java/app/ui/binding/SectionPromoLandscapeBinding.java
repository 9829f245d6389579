/*
 * Holds the views of a landscape promo section: two buttons, a thumbnail, and title and subtitle
 * texts inside a ConstraintLayout root. inflate creates the layout, and bind finds the five views
 * by id in order, throwing a NullPointerException that names the first one missing. Each button is
 * stored twice, as addToListButton/btAddToList and as watchNowButton/btWatchNow, so both names
 * point to the same Button.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class SectionPromoLandscapeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button addToListButton;

  @NonNull
  public final Button watchNowButton;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button btAddToList;

  @NonNull
  public final Button btWatchNow;

  public SectionPromoLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addToListButton, @NonNull Button watchNowButton,
      @NonNull ImageView thumbImage, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addToListButton = addToListButton;
    this.watchNowButton = watchNowButton;
    this.thumbImage = thumbImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    // The bt* fields are filled from the same constructor arguments, not from separate lookups, so
    // they cannot differ from the other two button fields.
    this.btAddToList = addToListButton;
    this.btWatchNow = watchNowButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionPromoLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent for layout params but does not attach; the addView below
    // attaches only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.section_promo_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionPromoLandscapeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookup order decides which id is reported when several are absent: btAddToList is
    // checked first and tvTitle last.
    missingId: {
      id = R.id.btAddToList;
      Button addToListButton = (Button) rootView.findViewById(id);
      if (addToListButton == null) {
        break missingId;
      }

      id = R.id.btWatchNow;
      Button watchNowButton = (Button) rootView.findViewById(id);
      if (watchNowButton == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView thumbImage = (ImageView) rootView.findViewById(id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView subtitleText = (TextView) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast is made only after all five views are found,
      // so a wrong root type surfaces as a ClassCastException.
      return new SectionPromoLandscapeBinding((ConstraintLayout) rootView, addToListButton,
          watchNowButton, thumbImage, subtitleText, titleText);
    }
    // id holds the id of the lookup that broke out, such as btWatchNow if the first button was
    // found but the second was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
