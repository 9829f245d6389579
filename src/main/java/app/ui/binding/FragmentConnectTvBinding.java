/*
 * Binds the connect-TV fragment layout, rooted at a ConstraintLayout, into a holder of its
 * buttons, text views, image and the binding for an included OTP input box. inflate inflates the
 * layout unattached, optionally adds it to a parent, and passes the root to bind. bind looks up
 * each id in order and throws naming the first missing one.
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
import com.google.android.material.button.MaterialButton;

public final class FragmentConnectTvBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConnectTv;

  @NonNull
  public final MaterialButton btnScanCode;

  @NonNull
  public final CustomTextViewBold customTextViewBold3;

  @NonNull
  public final CustomTextViewBold customTextViewBold4;

  @NonNull
  public final ImageView imageTV;

  /**
   * Not a child view: bind fills this from the root, so layout and rootView are the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * Binding of the included OTP box, built from the view with the viewTVloginOtpInputBox id.
   */
  @NonNull
  public final OtpDigitsErrorBinding viewTVloginOtpInputBox;

  /**
   * Second name for btnScanCode, assigned from the same argument, so both refer to one button.
   */
  @NonNull
  public final MaterialButton scanCodeButton;

  public FragmentConnectTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConnectTv, @NonNull MaterialButton btnScanCode,
      @NonNull CustomTextViewBold customTextViewBold3,
      @NonNull CustomTextViewBold customTextViewBold4, @NonNull ImageView imageTV,
      @NonNull ConstraintLayout layout, @NonNull OtpDigitsErrorBinding viewTVloginOtpInputBox) {
    this.rootView = rootView;
    this.btnConnectTv = btnConnectTv;
    this.btnScanCode = btnScanCode;
    this.customTextViewBold3 = customTextViewBold3;
    this.customTextViewBold4 = customTextViewBold4;
    this.imageTV = imageTV;
    this.layout = layout;
    this.viewTVloginOtpInputBox = viewTVloginOtpInputBox;
    this.scanCodeButton = btnScanCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the root is the returned view whether or not it is added;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_connect_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectTvBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Any failed check breaks to the throw below, with id still holding that lookup.
    missingId: {
      id = R.id.btnConnectTv;
      MaterialButton btnConnectTv = rootView.findViewById(id);
      if (btnConnectTv == null) {
        break missingId;
      }

      id = R.id.btnScanCode;
      MaterialButton btnScanCode = rootView.findViewById(id);
      if (btnScanCode == null) {
        break missingId;
      }

      id = R.id.customTextViewBold3;
      CustomTextViewBold customTextViewBold3 = rootView.findViewById(id);
      if (customTextViewBold3 == null) {
        break missingId;
      }

      id = R.id.customTextViewBold4;
      CustomTextViewBold customTextViewBold4 = rootView.findViewById(id);
      if (customTextViewBold4 == null) {
        break missingId;
      }

      id = R.id.imageTV;
      ImageView imageTV = rootView.findViewById(id);
      if (imageTV == null) {
        break missingId;
      }

      // The cast comes before the OTP lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if that id is also missing.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.viewTVloginOtpInputBox;
      View viewTVloginOtpInputBox = rootView.findViewById(id);
      if (viewTVloginOtpInputBox == null) {
        break missingId;
      }
      // The OTP binding is created only after its view is found; any exception from its bind
      // propagates out of this method.
      OtpDigitsErrorBinding binding_viewTVloginOtpInputBox = OtpDigitsErrorBinding.bind(viewTVloginOtpInputBox);

      return new FragmentConnectTvBinding((ConstraintLayout) rootView, btnConnectTv, btnScanCode,
          customTextViewBold3, customTextViewBold4, imageTV, layout, binding_viewTVloginOtpInputBox);
    }
    // Example: with btnScanCode missing, the first lookup passes, id stays R.id.btnScanCode, and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
