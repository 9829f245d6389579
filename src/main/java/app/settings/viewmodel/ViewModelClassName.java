package app.settings.viewmodel;

/**
 * Holds the fully-qualified class name of the app settings view model.
 */
public final class ViewModelClassName {

    public static String get() {
        // Plain string, so renaming that view model class will not update this value.
        return "com.veltevia.ottandroidbuildvariant.ui.settings.viewmodel.AppSettingsViewModel";
    }
}
