/*
 * Inflates or binds an OTP login screen: a LinearLayout root with a banner image, a nested phone
 * number login binding and a nested OTP verification binding. The one-argument inflate uses no
 * parent. The full inflate loads the layout unattached, adds it to the parent on request, and
 * calls bind. bind finds the banner, then the number input, which it binds at once, then the OTP
 * input, and throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class OtpLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PhoneLoginBinding loginNumInput;

  @NonNull
  public final OtpVerifyBinding loginOtpInput;

  /**
   * Same PhoneLoginBinding object as loginNumInput.
   */
  @NonNull
  public final PhoneLoginBinding viewLoginNumInput;

  public OtpLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull PhoneLoginBinding loginNumInput, @NonNull OtpVerifyBinding loginOtpInput) {
    this.rootView = rootView;
    this.loginNumInput = loginNumInput;
    this.loginOtpInput = loginOtpInput;
    this.viewLoginNumInput = loginNumInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent provide layout params, while attaching stays under
    // attachToParent below.
    View root = inflater.inflate(R.layout.activity_otp_login, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpLoginBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of this block with its id.
    int id;
    // The banner is checked first; a layout without ivBanner throws for it before either input is
    // examined.
    missingId: {
      id = R.id.ivBanner;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.viewLoginNumInput;
      View viewLoginNumInput = rootView.findViewById(id);
      if (viewLoginNumInput == null) {
        break missingId;
      }
      // The number input's binding is built before the OTP view is looked up, so a failure inside
      // PhoneLoginBinding.bind surfaces even when viewLoginOtpInput is also absent.
      PhoneLoginBinding binding_viewLoginNumInput = PhoneLoginBinding.bind(viewLoginNumInput);

      id = R.id.viewLoginOtpInput;
      View viewLoginOtpInput = rootView.findViewById(id);
      if (viewLoginOtpInput == null) {
        break missingId;
      }
      // Views missing inside the OTP input are reported by OtpVerifyBinding.bind.
      OtpVerifyBinding binding_viewLoginOtpInput = OtpVerifyBinding.bind(viewLoginOtpInput);

      return new OtpLoginBinding((LinearLayout) rootView, imageView, binding_viewLoginNumInput,
          binding_viewLoginOtpInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
