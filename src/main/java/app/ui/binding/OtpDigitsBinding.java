/*
 * Binds a six-digit code entry row whose root is a LinearLayout, holding each digit box and an
 * underline view. bind looks up the six boxes in order from etDigit01 to etDigit06, then the
 * underline, and throws with the first absent id. Every digit box and the root can be reached
 * under two field names that point to the same object. So text or listeners set through
 * digit1Input are the same as those set through etDigit01.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.ui.login_otp.DeleteCallbackEditText;
import com.veltevia.waztv.R;

public final class OtpDigitsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DeleteCallbackEditText digit1Input;

  @NonNull
  public final DeleteCallbackEditText digit2Input;

  @NonNull
  public final DeleteCallbackEditText digit3Input;

  @NonNull
  public final DeleteCallbackEditText digit4Input;

  @NonNull
  public final DeleteCallbackEditText digit5Input;

  @NonNull
  public final DeleteCallbackEditText digit6Input;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final DeleteCallbackEditText etDigit01;

  @NonNull
  public final DeleteCallbackEditText etDigit02;

  @NonNull
  public final DeleteCallbackEditText etDigit03;

  @NonNull
  public final DeleteCallbackEditText etDigit04;

  @NonNull
  public final DeleteCallbackEditText etDigit05;

  @NonNull
  public final DeleteCallbackEditText etDigit06;

  /**
   * underline is typed as a plain View, so a view of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View underline;

  /**
   * Each view is taken once and fanned out. The root fills both rootView and rootLayout, and each
   * digitNInput also fills the matching etDigit0N.
   */
  public OtpDigitsBinding(@NonNull LinearLayout rootView,
      @NonNull DeleteCallbackEditText digit1Input, @NonNull DeleteCallbackEditText digit2Input,
      @NonNull DeleteCallbackEditText digit3Input, @NonNull DeleteCallbackEditText digit4Input,
      @NonNull DeleteCallbackEditText digit5Input, @NonNull DeleteCallbackEditText digit6Input,
      @NonNull LinearLayout rootLayout, @NonNull View underline) {
    this.rootView = rootView;
    this.digit1Input = digit1Input;
    this.digit2Input = digit2Input;
    this.digit3Input = digit3Input;
    this.digit4Input = digit4Input;
    this.digit5Input = digit5Input;
    this.digit6Input = digit6Input;
    this.rootLayout = rootLayout;
    this.etDigit01 = digit1Input;
    this.etDigit02 = digit2Input;
    this.etDigit03 = digit3Input;
    this.etDigit04 = digit4Input;
    this.etDigit05 = digit5Input;
    this.etDigit06 = digit6Input;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpDigitsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookup order decides the error. If both etDigit03 and underline are missing, the message
      // names etDigit03, because the block exits at the first null.
      id = R.id.etDigit01;
      DeleteCallbackEditText digit1Input = rootView.findViewById(id);
      if (digit1Input == null) {
        break missingId;
      }

      id = R.id.etDigit02;
      DeleteCallbackEditText digit2Input = rootView.findViewById(id);
      if (digit2Input == null) {
        break missingId;
      }

      id = R.id.etDigit03;
      DeleteCallbackEditText digit3Input = rootView.findViewById(id);
      if (digit3Input == null) {
        break missingId;
      }

      id = R.id.etDigit04;
      DeleteCallbackEditText digit4Input = rootView.findViewById(id);
      if (digit4Input == null) {
        break missingId;
      }

      id = R.id.etDigit05;
      DeleteCallbackEditText digit5Input = rootView.findViewById(id);
      if (digit5Input == null) {
        break missingId;
      }

      id = R.id.etDigit06;
      DeleteCallbackEditText digit6Input = rootView.findViewById(id);
      if (digit6Input == null) {
        break missingId;
      }

      // The root is cast before the underline lookup. So a root that is not a LinearLayout, with
      // all six boxes present, fails here with ClassCastException and the underline is never
      // checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.underline;
      View underline = rootView.findViewById(id);
      if (underline == null) {
        break missingId;
      }
      return new OtpDigitsBinding(rootLayout, digit1Input, digit2Input, digit3Input,
          digit4Input, digit5Input, digit6Input, rootLayout, underline);
    }
    // Reached only through a break, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
