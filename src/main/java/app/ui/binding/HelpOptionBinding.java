/*
 * Inflates or binds one help and support option row: a ConstraintLayout root with an open-link
 * icon, an option name text and a divider view. inflate creates the row unattached, adds it to the
 * parent on request, and hands it to bind. bind finds the children by id in order, reuses the root
 * as container, and throws naming the first missing id. inflateWithParent forwards its arguments
 * to inflate unchanged.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewBold;
import com.veltevia.waztv.R;

public final class HelpOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView openLinkIcon;

  /**
   * Same object as rootView, because bind passes the root in both positions.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomTextViewBold optionName;

  /**
   * optionDivider and divider refer to the same View.
   */
  @NonNull
  public final View optionDivider;

  public HelpOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView openLinkIcon, @NonNull ConstraintLayout container,
      @NonNull View divider, @NonNull CustomTextViewBold optionName) {
    this.rootView = rootView;
    this.openLinkIcon = openLinkIcon;
    this.container = container;
    this.divider = divider;
    this.optionName = optionName;
    this.optionDivider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without adding the row; adding happens
    // only on request below.
    View root = inflater.inflate(R.layout.item_help_support_option, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpOptionBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent);
  }

  @NonNull
  public static HelpOptionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of this block with its id.
    int id;
    // Order is icon, divider, then name; a row missing only tvOptionName, with the others present,
    // throws with that id.
    missingId: {
      id = R.id.ivOpenLink;
      ImageView openLinkIcon = (ImageView) rootView.findViewById(id);
      if (openLinkIcon == null) {
        break missingId;
      }

      // This cast uses the root rather than an id, so a root of the wrong type throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.optionDivider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvOptionName;
      CustomTextViewBold optionName = (CustomTextViewBold) rootView.findViewById(id);
      if (optionName == null) {
        break missingId;
      }

      return new HelpOptionBinding((ConstraintLayout) rootView, openLinkIcon, container, divider,
          optionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
