/*
 * Wraps an already inflated OTP verification layout. There is no inflate method here, so callers
 * build the view tree themselves and pass its root to bind. bind resolves eight children by ID and
 * wraps the nested digit-input view in OtpDigitsBinding. It treats the root LinearLayout itself as
 * the form layout. The first ID not found ends binding with a NullPointerException naming it. Most
 * views are reachable under two field names holding the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class OtpVerifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btOtpResend;

  @NonNull
  public final Button btOtpVerify;

  @NonNull
  public final TextView btWrongNumber;

  @NonNull
  public final EditText etOtp;

  /**
   * The root LinearLayout itself, the same object as rootView.
   */
  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final TextView tvTitlePhoneNo;

  @NonNull
  public final TextView tvTitleTime;

  @NonNull
  public final OtpDigitsBinding viewLoginOtpInputBox;

  /**
   * The fields from here to wrongNumberButton are second names for views above. For example,
   * resendTimer is tvTitleTime and otpInput is etOtp, so either name reaches the same widget.
   */
  @NonNull
  public final TextView otpDescription;

  @NonNull
  public final EditText otpInput;

  @NonNull
  public final LinearLayout otpLayout;

  @NonNull
  public final TextView resendButton;

  @NonNull
  public final TextView resendTimer;

  @NonNull
  public final Button verifyButton;

  @NonNull
  public final TextView wrongNumberButton;

  /**
   * Has no alias and is set only from its own argument.
   */
  @NonNull
  public final TextView errorText;

  public OtpVerifyBinding(@NonNull LinearLayout rootView, @NonNull TextView btOtpResend,
      @NonNull Button btOtpVerify, @NonNull TextView btWrongNumber, @NonNull EditText etOtp,
      @NonNull LinearLayout formLayout, @NonNull TextView tvTitlePhoneNo,
      @NonNull TextView tvTitleTime, @NonNull OtpDigitsBinding viewLoginOtpInputBox,
      @NonNull TextView errorText) {
    this.rootView = rootView;
    this.btOtpResend = btOtpResend;
    this.btOtpVerify = btOtpVerify;
    this.btWrongNumber = btWrongNumber;
    this.etOtp = etOtp;
    this.formLayout = formLayout;
    this.tvTitlePhoneNo = tvTitlePhoneNo;
    this.tvTitleTime = tvTitleTime;
    this.viewLoginOtpInputBox = viewLoginOtpInputBox;
    // Each alias takes the same argument as its original field, so reordering the parameters must
    // keep these pairs matched.
    this.otpDescription = tvTitlePhoneNo;
    this.otpInput = etOtp;
    this.otpLayout = formLayout;
    this.resendButton = btOtpResend;
    this.resendTimer = tvTitleTime;
    this.verifyButton = btOtpVerify;
    this.wrongNumberButton = btWrongNumber;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpVerifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btOtpResend;
      TextView btOtpResend = rootView.findViewById(id);
      if (btOtpResend == null) {
        break missingId;
      }

      id = R.id.btOtpVerify;
      Button btOtpVerify = rootView.findViewById(id);
      if (btOtpVerify == null) {
        break missingId;
      }

      id = R.id.btWrongNumber;
      TextView btWrongNumber = rootView.findViewById(id);
      if (btWrongNumber == null) {
        break missingId;
      }

      id = R.id.etOtp;
      EditText etOtp = rootView.findViewById(id);
      if (etOtp == null) {
        break missingId;
      }

      // The root is cast rather than looked up. It is cast after etOtp is checked, so a missing
      // etOtp is reported before a root of the wrong type raises ClassCastException.
      LinearLayout formLayout = (LinearLayout) rootView;

      id = R.id.tvTitlePhoneNo;
      TextView tvTitlePhoneNo = rootView.findViewById(id);
      if (tvTitlePhoneNo == null) {
        break missingId;
      }

      id = R.id.tvTitleTime;
      TextView tvTitleTime = rootView.findViewById(id);
      if (tvTitleTime == null) {
        break missingId;
      }

      id = R.id.viewLoginOtpInputBox;
      // Found as a plain View, then wrapped by OtpDigitsBinding.bind on the next line. The holder
      // keeps only the wrapper.
      View viewLoginOtpInputBox = rootView.findViewById(id);
      if (viewLoginOtpInputBox == null) {
        break missingId;
      }
      OtpDigitsBinding binding_viewLoginOtpInputBox = OtpDigitsBinding.bind(viewLoginOtpInputBox);


      id = R.id.errorText;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }
      // formLayout is passed twice, filling both rootView and formLayout with the cast root.
      return new OtpVerifyBinding(formLayout, btOtpResend, btOtpVerify, btWrongNumber,
          etOtp, formLayout, tvTitlePhoneNo, tvTitleTime, binding_viewLoginOtpInputBox, errorText);
    }
    // For example, a layout without errorText gets through every other lookup and then fails with
    // a message ending in id/errorText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
