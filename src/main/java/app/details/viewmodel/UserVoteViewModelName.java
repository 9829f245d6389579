/*
 * Supplies one fixed, fully qualified class name string for the user vote view model.
 */
package app.details.viewmodel;

public final class UserVoteViewModelName {
    public static String getClassName() {
        String className = "com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.UserVoteViewModel";
        return className;
    }
}
