/*
 * Binds the error variant of a six-digit code entry row: the same six digit boxes plus an error
 * text view, under a LinearLayout root. bind checks errorText first and then etDigit01 through
 * etDigit06, so the exception names errorText whenever it is missing, whatever the state of the
 * boxes. Each digit box and the root are exposed under two field names that refer to one object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.ui.login_otp.DeleteCallbackEditText;
import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewRegular;
import com.veltevia.waztv.R;

public final class OtpDigitsErrorBinding implements ViewBinding {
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
  public final CustomTextViewRegular errorText;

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
   * errorText comes second in the argument list, after the root and before the six boxes. Because
   * the six boxes share one type, passing two of them in swapped order would still compile and
   * silently mislabel the fields.
   */
  public OtpDigitsErrorBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextViewRegular errorText,
      @NonNull DeleteCallbackEditText digit1Input, @NonNull DeleteCallbackEditText digit2Input,
      @NonNull DeleteCallbackEditText digit3Input, @NonNull DeleteCallbackEditText digit4Input,
      @NonNull DeleteCallbackEditText digit5Input, @NonNull DeleteCallbackEditText digit6Input,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.errorText = errorText;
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpDigitsErrorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // errorText is looked up before any digit box, so a layout missing both errorText and
      // etDigit04 reports errorText.
      id = R.id.errorText;
      CustomTextViewRegular errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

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

      // The cast happens only after all seven lookups succeed, so a wrong root type shows up only
      // once every id exists; this variant has no underline lookup.
      LinearLayout rootLayout = (LinearLayout) rootView;
      return new OtpDigitsErrorBinding(
                               rootLayout, errorText, digit1Input, digit2Input, digit3Input, digit4Input,
                               digit5Input, digit6Input, rootLayout);
    }
    // id holds the first failing id, and getResourceName gives its qualified name; for example, a
    // missing errorText is reported in package:id/errorText form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
