/*
 * Builds a context whose configuration carries a chosen locale. It also replaces the process-wide
 * default locale, so later default-locale formatting anywhere in the app uses it too.
 */
package app.abtesting;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public class LocaleContextWrapper extends ContextWrapper {

    public LocaleContextWrapper(Context context) {
        super(context);
    }

    public static boolean isAndroidNougatOrLater() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * The Configuration starts empty, so createConfigurationContext overrides only the locale.
     * Android 7.0 (N) and later get a LocaleList; older releases use a single Locale.
     */
    public static LocaleContextWrapper wrap(Context context, Locale newLocale) {
        Configuration configuration = new Configuration();
        if(isAndroidNougatOrLater()) {
            LocaleList list = new LocaleList(newLocale);
            LocaleList.setDefault(list);
            configuration.setLocales(list);
        } else {
            Locale.setDefault(newLocale);
            configuration.setLocale(newLocale);
        }
        context = context.createConfigurationContext(configuration);
        return new LocaleContextWrapper(context);
    }
}
