/*
 * Returns the user vote view model class name, throwing NullPointerException if it is null.
 */
package app.details.viewmodel;

import dagger.internal.Preconditions;

public final class UserVoteViewModelKey {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(UserVoteViewModelName.getClassName());
    }
}
