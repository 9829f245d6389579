package app.details.viewmodel;

import dagger.internal.Preconditions;

public final class UserVoteViewModelKey implements l.a.a_2 {
    /**
     * Dagger's not-null check makes a null name fail at provision time.
     */
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(UserVoteViewModelName.getClassName());
    }
}
