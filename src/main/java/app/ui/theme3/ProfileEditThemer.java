/*
 * Themes a ProfileUpdateBinding form when theming is enabled by handing each view to a
 * ThemeViewBinders helper. The views are the app bar and toolbar, the root, the profile picture
 * text, the field labels, the three edit fields, the three sex radio buttons and the update
 * button. They are handled top to bottom, each after a null check. A missing view therefore halts
 * apply() with the earlier views already themed.
 */
package app.ui.theme3;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.binding.ProfileUpdateBinding;
import app.ui.theme2.ThemeViewBinders;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileEditThemer extends ThemeApplier {
	public final ProfileUpdateBinding binding;

	public ProfileEditThemer(ProfileUpdateBinding profileUpdateBinding) {
		Intrinsics.checkNotNullParameter(profileUpdateBinding, "binding");
		this.binding = profileUpdateBinding;
	}

	@Override
	public void apply() {
		if (ThemeApplier.Companion.isEnabled()) {
			AppBarLayout appBarLayout = this.binding.actionBar.appBarLayout;
			Intrinsics.checkNotNullExpressionValue(appBarLayout, "binding.viewActionbar.appbarLayout");
			ThemeViewBinders.applyBorderBackground(appBarLayout);
			Toolbar toolbar = this.binding.actionBar.toolbar;
			Intrinsics.checkNotNullExpressionValue(toolbar, "binding.viewActionbar.toolbar");
			ThemeViewBinders.applyBorderBackground(toolbar);

			RelativeLayout root = binding.getRoot();
			Intrinsics.checkNotNullExpressionValue(root, "binding.root");
			ThemeViewBinders.applyBackgroundColor(root);
			TextView textView = this.binding.profilePicText;
			Intrinsics.checkNotNullExpressionValue(textView, "binding.tvProfilePicText");
			ThemeViewBinders.applyBackgroundTextColor(textView);
			// The labels for first name, last name, birth date and sex all go through
			// applyHintTextColor, so changing that helper changes all four together.
			TextView textView2 = this.binding.firstNameLabel;
			Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvFirstName");
			ThemeViewBinders.applyHintTextColor(textView2);
			TextView textView3 = this.binding.lastNameLabel;
			Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvLastName");
			ThemeViewBinders.applyHintTextColor(textView3);
			TextView textView4 = this.binding.birthDateLabel;
			Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvBirthDate");
			ThemeViewBinders.applyHintTextColor(textView4);
			// All three input fields, including the birth date field, go through
			// applyEditTextColors.
			EditText editText = this.binding.firstName;
			Intrinsics.checkNotNullExpressionValue(editText, "binding.etFirstName");
			ThemeViewBinders.applyEditTextColors(editText);
			EditText editText2 = this.binding.lastName;
			Intrinsics.checkNotNullExpressionValue(editText2, "binding.etLastName");
			ThemeViewBinders.applyEditTextColors(editText2);
			EditText editText3 = this.binding.birthDate;
			Intrinsics.checkNotNullExpressionValue(editText3, "binding.etBirthDateSelect");
			ThemeViewBinders.applyEditTextColors(editText3);
			TextView textView5 = this.binding.sexLabel;
			Intrinsics.checkNotNullExpressionValue(textView5, "binding.tvSex");
			ThemeViewBinders.applyHintTextColor(textView5);
			// The radio buttons get two passes. All three first receive a text color here, and the
			// tint pass then runs over the same three views.
			RadioButton radioButton = this.binding.male;
			Intrinsics.checkNotNullExpressionValue(radioButton, "binding.rbMale");
			ThemeViewBinders.applyBorderTextColor(radioButton);
			RadioButton radioButton2 = this.binding.female;
			Intrinsics.checkNotNullExpressionValue(radioButton2, "binding.rbFemale");
			ThemeViewBinders.applyBorderTextColor(radioButton2);
			RadioButton radioButton3 = this.binding.other;
			Intrinsics.checkNotNullExpressionValue(radioButton3, "binding.rbOther");
			ThemeViewBinders.applyBorderTextColor(radioButton3);
			// Second pass over male, female and other: each view is fetched and null-checked again
			// before applyRadioTint.
			RadioButton radioButton4 = this.binding.male;
			Intrinsics.checkNotNullExpressionValue(radioButton4, "binding.rbMale");
			ThemeViewBinders.applyRadioTint(radioButton4);
			RadioButton radioButton5 = this.binding.female;
			Intrinsics.checkNotNullExpressionValue(radioButton5, "binding.rbFemale");
			ThemeViewBinders.applyRadioTint(radioButton5);
			RadioButton radioButton6 = this.binding.other;
			Intrinsics.checkNotNullExpressionValue(radioButton6, "binding.rbOther");
			ThemeViewBinders.applyRadioTint(radioButton6);
			// applyButtonStyle takes an AppCompatButton, so the update view must stay that type
			// for this call to compile.
			AppCompatButton appCompatButton = this.binding.update;
			Intrinsics.checkNotNullExpressionValue(appCompatButton, "binding.btUpdate");
			ThemeViewBinders.applyButtonStyle(appCompatButton);
		}
	}
}
