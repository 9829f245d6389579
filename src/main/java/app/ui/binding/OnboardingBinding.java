/*
 * Inflates or binds an onboarding screen whose ScrollView root holds buy-plan and login buttons, a
 * skip text view, a logo image, a title text and a nested phone input binding. The one-argument
 * inflate uses no parent and no attaching. The three-argument inflate loads the layout unattached,
 * adds it to the parent on request, and calls bind. bind looks up six children in a fixed order
 * and throws with the resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class OnboardingBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button buyPlanButton;

  @NonNull
  public final Button loginButton;

  /**
   * Declared as TextView, and bind casts the btSkip view to TextView, so a Button there also
   * works, because Button extends TextView.
   */
  @NonNull
  public final TextView skipButton;

  @NonNull
  public final PhoneInputBinding phoneInput;

  public OnboardingBinding(@NonNull ScrollView rootView, @NonNull Button buyPlanButton,
      @NonNull Button loginButton, @NonNull TextView skipButton, @NonNull ImageView imageView,
      @NonNull TextView textView, @NonNull PhoneInputBinding phoneInput) {
    this.rootView = rootView;
    this.buyPlanButton = buyPlanButton;
    this.loginButton = loginButton;
    this.skipButton = skipButton;
    this.phoneInput = phoneInput;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ob, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of this block with its id.
    int id;
    // Order is buy plan, login, skip, logo, title, then phone input; a layout missing both the
    // title and the phone input reports tvBuyPremiumTitle.
    missingId: {
      id = R.id.btBuyPlan;
      Button buyPlanButton = (Button) rootView.findViewById(id);
      if (buyPlanButton == null) {
        break missingId;
      }

      id = R.id.btLogin;
      Button loginButton = (Button) rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.btSkip;
      TextView skipButton = (TextView) rootView.findViewById(id);
      if (skipButton == null) {
        break missingId;
      }

      // The logo and title are checked like every other child, and a missing one throws, so both
      // stay required in the layout.
      id = R.id.ivBongoLogo;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvBuyPremiumTitle;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view_phone_input;
      View viewPhoneInput = rootView.findViewById(id);
      if (viewPhoneInput == null) {
        break missingId;
      }
      // Views missing inside the phone input are reported by PhoneInputBinding.bind, not here.
      PhoneInputBinding binding_viewPhoneInput = PhoneInputBinding.bind(viewPhoneInput);

      // The ScrollView cast on the root happens only after all six lookups succeed.
      return new OnboardingBinding((ScrollView) rootView, buyPlanButton, loginButton, skipButton,
          imageView, textView, binding_viewPhoneInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
