/*
 * Inflates OtpLoginBinding under the app theme with a plain Application, so the app's own
 * Application class is not created. It checks that the binding's include fields for the phone form
 * and the OTP form are bound to views with the expected ids.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.test.core.app.ApplicationProvider;

import com.veltevia.waztv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The sign-in screen's layout, inflated through its binding as the app does, with the includes bound. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OtpLoginBindingTest {

    @Test
    public void signInLayoutBindsThePhoneAndOtpForms() {
        // Wrapping the context in AppTheme gives the inflated views the app's theme attributes,
        // which the plain Application does not carry.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme));
        OtpLoginBinding binding = OtpLoginBinding.inflate(inflater);

        // The phone form's root must be a direct child of the sign-in root, not nested deeper
        // inside it.
        assertSame(binding.getRoot(), binding.viewLoginNumInput.getRoot().getParent());
        assertEquals(R.id.viewLoginNumInput, binding.viewLoginNumInput.getRoot().getId());
        assertNotNull(binding.viewLoginNumInput.countryView);
        assertNotNull(binding.viewLoginNumInput.phoneInput);
        assertNotNull(binding.loginOtpInput.viewLoginOtpInputBox.getRoot());
        assertEquals(R.id.viewLoginOtpInput, binding.loginOtpInput.getRoot().getId());
    }
}
