/*
 * Supplies one fixed, fully qualified class name string for the video details view model.
 */
package app.details.viewmodel;

public final class VideoDetailsViewModelName {
    public static String getClassName() {
        String className = "com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.VideoDetailsViewModel";
        return className;
    }
}
