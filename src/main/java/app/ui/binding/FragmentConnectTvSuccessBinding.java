/*
 * Binds the connect-TV success layout, rooted at a ConstraintLayout, into a holder that exposes
 * the go-home button and two bold text views. bind requires five ids, checked in order, and throws
 * naming the first one it cannot find. inflate inflates the layout unattached, optionally adds the
 * root to a parent, then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewBold;
import com.veltevia.waztv.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentConnectTvSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGoHome;

  @NonNull
  public final CustomTextViewBold tvAuthLabel;

  @NonNull
  public final CustomTextViewBold tvNameConnectSuccess;

  /**
   * guideline and ivSuccessIcon must be found for bind to succeed, although the holder exposes
   * only the root, the button and the two text views.
   */
  public FragmentConnectTvSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGoHome, @NonNull Guideline guideline,
      @NonNull ImageView ivSuccessIcon, @NonNull CustomTextViewBold tvAuthLabel,
      @NonNull CustomTextViewBold tvNameConnectSuccess) {
    this.rootView = rootView;
    this.btnGoHome = btnGoHome;
    this.tvAuthLabel = tvAuthLabel;
    this.tvNameConnectSuccess = tvNameConnectSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectTvSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the root as the returned view; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_connect_tv_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectTvSuccessBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnGoHome;
      MaterialButton btnGoHome = rootView.findViewById(id);
      if (btnGoHome == null) {
        break missingId;
      }

      // The guideline and the success icon are checked just like the exposed views, so a layout
      // lacking either one makes bind throw.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivSuccessIcon;
      ImageView ivSuccessIcon = rootView.findViewById(id);
      if (ivSuccessIcon == null) {
        break missingId;
      }

      // The id is tv_auth_label while the field is tvAuthLabel; renaming the id in the layout
      // means updating this reference, not the field name.
      id = R.id.tv_auth_label;
      CustomTextViewBold tvAuthLabel = rootView.findViewById(id);
      if (tvAuthLabel == null) {
        break missingId;
      }

      id = R.id.tvNameConnectSuccess;
      CustomTextViewBold tvNameConnectSuccess = rootView.findViewById(id);
      if (tvNameConnectSuccess == null) {
        break missingId;
      }

      return new FragmentConnectTvSuccessBinding((ConstraintLayout) rootView, btnGoHome, guideline,
          ivSuccessIcon, tvAuthLabel, tvNameConnectSuccess);
    }
    // Example: with only tvNameConnectSuccess missing, four lookups pass and the message names
    // that last id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
