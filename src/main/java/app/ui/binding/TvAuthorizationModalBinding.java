/*
 * Binds the TV authorization modal: a ConstraintLayout root with confirm and not-now
 * MaterialButtons, a top View and two bold custom text views. inflate creates the modal layout and
 * passes its root to bind. bind looks up the five ids in order and throws a NullPointerException
 * naming the first missing one. Each field is set once from its own lookup or from the root, and
 * no field duplicates another.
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

public final class TvAuthorizationModalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirmAuthButton;

  @NonNull
  public final MaterialButton notNowButton;

  @NonNull
  public final View topView;

  @NonNull
  public final CustomTextViewBold authLabelText;

  @NonNull
  public final CustomTextViewBold searchResultText;

  public TvAuthorizationModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton confirmAuthButton, @NonNull MaterialButton notNowButton,
      @NonNull View topView, @NonNull CustomTextViewBold authLabelText,
      @NonNull CustomTextViewBold searchResultText) {
    this.rootView = rootView;
    this.confirmAuthButton = confirmAuthButton;
    this.notNowButton = notNowButton;
    this.topView = topView;
    this.authLabelText = authLabelText;
    this.searchResultText = searchResultText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvAuthorizationModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent only for layout params. Attaching is left to the addView
    // below, which runs only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tv_authorization_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvAuthorizationModalBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Check order runs from btnConfirmAuth first to tvSearchResult last; the first null reached is
    // the one named in the exception.
    missingId: {
      id = R.id.btnConfirmAuth;
      MaterialButton confirmAuthButton = (MaterialButton) rootView.findViewById(id);
      if (confirmAuthButton == null) {
        break missingId;
      }

      id = R.id.btnNotNow;
      MaterialButton notNowButton = (MaterialButton) rootView.findViewById(id);
      if (notNowButton == null) {
        break missingId;
      }

      // topView is looked up as a plain View, so any view type under that id satisfies the check.
      id = R.id.topView;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_auth_label;
      CustomTextViewBold authLabelText = (CustomTextViewBold) rootView.findViewById(id);
      if (authLabelText == null) {
        break missingId;
      }

      // The second bold text comes from the tvSearchResult id and keeps that name in its field.
      id = R.id.tvSearchResult;
      CustomTextViewBold searchResultText = (CustomTextViewBold) rootView.findViewById(id);
      if (searchResultText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails with a ClassCastException
      // after all lookups have succeeded.
      return new TvAuthorizationModalBinding((ConstraintLayout) rootView, confirmAuthButton,
          notNowButton, topView, authLabelText, searchResultText);
    }
    // getResourceName throws Resources.NotFoundException if the id cannot be resolved; otherwise
    // its full name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
