/*
 * Supplies one fixed, fully qualified class name string for the comments sheet view model.
 */
package app.details.viewmodel;

public final class CommentsSheetViewModelName {
    public static String getClassName() {
        String className = "com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.CommentsSheetViewModel";
        return className;
    }
}
