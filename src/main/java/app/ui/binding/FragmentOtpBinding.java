/*
 * Binds the OTP screen's layout: inflate builds it from fragment_otp, and bind walks eleven child
 * ids in a fixed order from backButton to continueButton. It stops at the first one absent and
 * throws a NullPointerException that names it. The included digit row and error block are wrapped
 * in OtpDigitsBinding and ErrorMessageBinding, whose own bind methods check their children. The
 * separator is kept as a plain View.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

/**
 * Holds the views of the OTP entry screen: titles, the six digit boxes, the error message, the
 * resend and timer texts and the buttons.
 */
public final class FragmentOtpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView codeSentText;

  /**
   * A field of its own, separate from the boxes held by digits.
   */
  @NonNull
  public final EditText otpInput;

  @NonNull
  public final OtpDigitsBinding digits;

  /**
   * Typed only as View, so any view class at this id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  /**
   * Wraps the included error layout rather than exposing its root view, so its views are reached
   * through this binding.
   */
  @NonNull
  public final ErrorMessageBinding errorContainer;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final TextView resendButton;

  @NonNull
  public final Button continueButton;

  /**
   * Stores the views as given; bind is where their presence is checked.
   */
  public FragmentOtpBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView codeSentText,
      @NonNull EditText otpInput, @NonNull OtpDigitsBinding digits, @NonNull View separator,
      @NonNull ErrorMessageBinding errorContainer, @NonNull TextView resendText,
      @NonNull TextView resendButton, @NonNull Button continueButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.title = title;
    this.subtitle = subtitle;
    this.codeSentText = codeSentText;
    this.otpInput = otpInput;
    this.digits = digits;
    this.separator = separator;
    this.errorContainer = errorContainer;
    this.resendText = resendText;
    this.resendButton = resendButton;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // The root takes no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is attached only when asked.
    View root = inflater.inflate(R.layout.fragment_otp, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // id is set before each lookup, so the break leaves it on the first missing view and the
    // message names that one.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.codeSentText;
      TextView codeSentText = rootView.findViewById(id);
      if (codeSentText == null) {
        break missingId;
      }

      id = R.id.otpInput;
      EditText otpInput = rootView.findViewById(id);
      if (otpInput == null) {
        break missingId;
      }

      id = R.id.digits;
      View digits = rootView.findViewById(id);
      if (digits == null) {
        break missingId;
      }
      // OtpDigitsBinding.bind runs at once, so a child missing inside digits is reported before
      // separator is looked up.
      OtpDigitsBinding binding_digits = OtpDigitsBinding.bind(digits);

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      View errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }
      // The error block is likewise bound before resendText is checked.
      ErrorMessageBinding binding_errorContainer = ErrorMessageBinding.bind(errorContainer);

      id = R.id.resendText;
      TextView resendText = rootView.findViewById(id);
      if (resendText == null) {
        break missingId;
      }

      id = R.id.resendButton;
      TextView resendButton = rootView.findViewById(id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      // The root is cast only after all eleven children are found; a root of another type throws
      // ClassCastException.
      return new FragmentOtpBinding((LinearLayout) rootView, backButton, title, subtitle,
          codeSentText, otpInput, binding_digits, separator, binding_errorContainer, resendText,
          resendButton, continueButton);
    }
    // getResourceName yields the package:type/entry form used to name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
