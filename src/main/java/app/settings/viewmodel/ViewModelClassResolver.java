package app.settings.viewmodel;

import i.b.c;

/**
 * Provides the view model class name from {@link ViewModelClassName}.
 */
public final class ViewModelClassResolver implements l.a.a_2 {

    /**
     * Returns ViewModelClassName.get(), passing the value to c.c before returning it.
     */
    public static String resolve() {
        String className = ViewModelClassName.get();
        c.c(className);
        return className;
    }
}
