/*
 * Binds the upgrade-to-premium modal: a ConstraintLayout root with not-now and upgrade
 * MaterialButtons, a top View, a bold label and a bold message text. inflate builds the layout and
 * hands its root to bind. bind finds the five ids in order and throws a NullPointerException
 * naming the first one missing, so a returned binding always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewBold;
import com.veltevia.waztv.R;
import com.google.android.material.button.MaterialButton;

public final class UpgradeToPremiumModalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton notNowButton;

  @NonNull
  public final MaterialButton upgradeButton;

  @NonNull
  public final View topView;

  @NonNull
  public final CustomTextViewBold labelText;

  @NonNull
  public final CustomTextViewBold messageText;

  public UpgradeToPremiumModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton notNowButton, @NonNull MaterialButton upgradeButton,
      @NonNull View topView, @NonNull CustomTextViewBold labelText,
      @NonNull CustomTextViewBold messageText) {
    this.rootView = rootView;
    this.notNowButton = notNowButton;
    this.upgradeButton = upgradeButton;
    this.topView = topView;
    this.labelText = labelText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeToPremiumModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for layout params without attaching. Only
    // attachToParent true adds it, and then parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_upgrade_to_premium_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeToPremiumModalBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // btnNotNow is checked first and tvUpgradeToPremiumMsg last. When several views are missing,
    // the earliest in this order is reported.
    missingId: {
      id = R.id.btnNotNow;
      MaterialButton notNowButton = (MaterialButton) rootView.findViewById(id);
      if (notNowButton == null) {
        break missingId;
      }

      id = R.id.btnUpgradeToPremium;
      MaterialButton upgradeButton = (MaterialButton) rootView.findViewById(id);
      if (upgradeButton == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // The label comes from the tv_auth_label id, the same id the TV authorization modal uses for
      // its label.
      id = R.id.tv_auth_label;
      CustomTextViewBold labelText = (CustomTextViewBold) rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      // The message text is the last lookup, so reaching the return means all five views were
      // found.
      id = R.id.tvUpgradeToPremiumMsg;
      CustomTextViewBold messageText = (CustomTextViewBold) rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type fails here with a
      // ClassCastException, not with the missing-view message.
      return new UpgradeToPremiumModalBinding((ConstraintLayout) rootView, notNowButton,
          upgradeButton, topView, labelText, messageText);
    }
    // id still holds the id of the failed lookup, whose resource name is added to the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
