/*
 * Binds a connect-to-TV section whose root is a ConstraintLayout, collecting its button, two text
 * views and two plain views. bind looks up the children by ID in order and throws at the first one
 * not found, naming its ID. The settings binding calls this bind for its included section, so a
 * failure here surfaces through that screen's bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewBold;
import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewRegular;
import com.veltevia.waztv.R;
import com.google.android.material.button.MaterialButton;

public final class ConnectTvBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton connectTvButton;

  @NonNull
  public final CustomTextViewRegular languageLabel;

  /**
   * rootCopy refers to the same ConstraintLayout as root; bind sets both from the view it was
   * given.
   */
  @NonNull
  public final ConstraintLayout rootCopy;

  @NonNull
  public final View topView;

  @NonNull
  public final CustomTextViewBold connectTvText;

  @NonNull
  public final View view;

  public ConnectTvBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton connectTvButton,
      @NonNull CustomTextViewRegular languageLabel, @NonNull ConstraintLayout rootCopy,
      @NonNull View topView, @NonNull CustomTextViewBold connectTvText, @NonNull View view) {
    this.root = root;
    this.connectTvButton = connectTvButton;
    this.languageLabel = languageLabel;
    this.rootCopy = rootCopy;
    this.topView = topView;
    this.connectTvText = connectTvText;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConnectTvBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btnConnectTV;
      MaterialButton connectTv = rootView.findViewById(R.id.btnConnectTV);
      if (connectTv == null) {
        break missingId;
      }

      id = R.id.language_label;
      CustomTextViewRegular languageLabel = rootView.findViewById(R.id.language_label);
      if (languageLabel == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ConstraintLayout fails only after
      // the button and the label have been found.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.topView;
      View topView = rootView.findViewById(R.id.topView);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvConnectTV;
      CustomTextViewBold tvConnectTv = rootView.findViewById(R.id.tvConnectTV);
      if (tvConnectTv == null) {
        break missingId;
      }

      // The view is typed as a plain View, so any widget with this ID passes the check.
      id = R.id.view3;
      View view3 = rootView.findViewById(R.id.view3);
      if (view3 == null) {
        break missingId;
      }

      return new ConnectTvBinding((ConstraintLayout) rootView, connectTv, languageLabel, rootView1,
          topView, tvConnectTv, view3);
    }
    // id still holds the last ID assigned, which is the one whose lookup returned null, so the
    // message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
