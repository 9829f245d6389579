/*
 * Binds one card item built from item_single_more_tv: a content image, a title, a data holder
 * layout and a premium tag, all under a CardView root. The premium tag is wrapped in its own
 * EmptyRelativeBinding. bind looks up the child ids in order and throws a NullPointerException
 * naming the first one that is absent. rootView and root end up as the same CardView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewMedium;
import com.veltevia.waztv.R;

public final class SingleMoreTvItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final RelativeLayout dataHolder;

  /**
   * The same CardView as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final CustomTextViewMedium title;

  @NonNull
  public final EmptyRelativeBinding premiumTag;

  public SingleMoreTvItemBinding(@NonNull CardView rootView, @NonNull ImageView contentImage,
      @NonNull RelativeLayout dataHolder, @NonNull CardView root,
      @NonNull RelativeLayout rootLayout, @NonNull CustomTextViewMedium title,
      @NonNull EmptyRelativeBinding premiumTag) {
    this.rootView = rootView;
    this.contentImage = contentImage;
    this.dataHolder = dataHolder;
    this.root = root;
    this.title = title;
    this.premiumTag = premiumTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleMoreTvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleMoreTvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; addView attaches the item when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_single_more_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleMoreTvItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivContentItem;
      ImageView contentImage = rootView.findViewById(id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.layoutDataHolder;
      RelativeLayout dataHolder = rootView.findViewById(id);
      if (dataHolder == null) {
        break missingId;
      }

      // This cast comes before the remaining lookups. A root that is not a CardView fails with
      // ClassCastException after the image and data holder were found but before rlContent is
      // checked.
      CardView root = (CardView) rootView;

      // rlContent must be a RelativeLayout present under the root; without it, bind fails here.
      id = R.id.rlContent;
      RelativeLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tvContentItemTitle;
      CustomTextViewMedium title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPremiumTag;
      View viewPremiumTag = rootView.findViewById(id);
      if (viewPremiumTag == null) {
        break missingId;
      }
      // EmptyRelativeBinding.bind receives the tag view only after the null check; it is the only
      // nested binding in this item.
      EmptyRelativeBinding premiumTag = EmptyRelativeBinding.bind(viewPremiumTag);

      // (CardView) rootView repeats the earlier cast on the same object, so it cannot fail at this
      // point.
      return new SingleMoreTvItemBinding((CardView) rootView, contentImage, dataHolder, root,
          rootLayout, title, premiumTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
