package app.settings.viewmodel;

import dagger.internal.Preconditions;

/**
 * Provides the view model class name from {@link ViewModelClassName}.
 */
public final class ViewModelClassResolver {

    /**
     * Returns ViewModelClassName.get(), passing the value to Preconditions.checkNotNullFromProvides
     * before returning it.
     */
    public static String resolve() {
        String className = ViewModelClassName.get();
        Preconditions.checkNotNullFromProvides(className);
        return className;
    }
}
