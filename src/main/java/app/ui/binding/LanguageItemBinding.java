/*
 * Binds a language list row with a ConstraintLayout root holding two icons, a text view and a
 * divider. bind requires all four children and throws naming the first missing id. One of those
 * ids comes from the androidx.media R class instead of the app's own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewRegular;
import com.veltevia.waztv.R;

public final class LanguageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final CustomTextViewRegular text;

  @NonNull
  public final View divider;

  /**
   * ivEnglishSelected is the same ImageView as selectedIcon.
   */
  @NonNull
  public final ImageView ivEnglishSelected;

  public LanguageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView unselectedIcon,
      @NonNull ImageView selectedIcon, @NonNull CustomTextViewRegular text,
      @NonNull View divider) {
    this.rootView = rootView;
    this.selectedIcon = selectedIcon;
    this.text = text;
    this.divider = divider;
    this.ivEnglishSelected = selectedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of this block with its id.
    int id;
    // Checks run imageView2, ivEnglishSelected, text, then view; a row missing only the divider
    // throws with R.id.view.
    missingId: {
      id = R.id.imageView2;
      ImageView unselectedIcon = (ImageView) rootView.findViewById(id);
      if (unselectedIcon == null) {
        break missingId;
      }

      id = R.id.ivEnglishSelected;
      ImageView selectedIcon = (ImageView) rootView.findViewById(id);
      if (selectedIcon == null) {
        break missingId;
      }

      // This id is taken from androidx.media.R, so the row's text view must carry that id for the
      // lookup to succeed.
      id = androidx.media.R.id.text;
      CustomTextViewRegular text = (CustomTextViewRegular) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.view;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      return new LanguageItemBinding((ConstraintLayout) rootView, unselectedIcon, selectedIcon,
          text, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
