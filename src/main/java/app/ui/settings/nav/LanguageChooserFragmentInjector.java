/*
 * Contract the fragment component must implement so HiltLanguageChooserFragmentBase can inject
 * LanguageChooserFragment.
 */
package app.ui.settings.nav;

import com.veltevia.ottandroidbuildvariant.ui.settings.LanguageChooserFragment;

public interface LanguageChooserFragmentInjector {
    void inject(LanguageChooserFragment languageChooserFragment);
}
