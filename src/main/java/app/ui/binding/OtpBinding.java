/*
 * Gives typed access to the children of a one-time-code entry layout rooted in a LinearLayout.
 * bind looks up each required child by id and throws on the first one that is absent; otherwise it
 * passes all of them to the constructor, which only stores references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class OtpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btResendOtp;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView resendButton;

  @NonNull
  public final TextView resendTimerText;

  @NonNull
  public final TextView otpLabel;

  public OtpBinding(@NonNull LinearLayout rootView, @NonNull TextView btResendOtp,
      @NonNull EditText etOtp, @NonNull TextView tvTimer, @NonNull LinearLayout rootLayout1,
      @NonNull TextView otpLabel) {
    this.rootView = rootView;
    this.btResendOtp = btResendOtp;
    this.etOtp = etOtp;
    this.tvTimer = tvTimer;
    // resendButton and resendTimerText are second names for the objects in btResendOtp and
    // tvTimer, so each pair of names always reaches the same view.
    this.resendButton = btResendOtp;
    this.resendTimerText = tvTimer;
    this.otpLabel = otpLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpBinding bind(@NonNull View rootView) {
    // Looks up every required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btResendOtp;
      TextView btResendOtp = rootView.findViewById(id);
      if (btResendOtp == null) {
        break missingId;
      }

      id = R.id.etOtp;
      EditText etOtp = rootView.findViewById(id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root of another class fails here with
      // ClassCastException, before otpLabel is checked.
      LinearLayout rootLayout1 = (LinearLayout) rootView;

      id = R.id.otpLabel;
      TextView otpLabel = rootView.findViewById(id);
      if (otpLabel == null) {
        break missingId;
      }

      return new OtpBinding((LinearLayout) rootView, btResendOtp, etOtp, tvTimer, rootLayout1,
          otpLabel);
    }
    // This is reached only by a break, when id still holds the failed lookup. For example, with
    // etOtp absent the message carries the resource name for R.id.etOtp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
