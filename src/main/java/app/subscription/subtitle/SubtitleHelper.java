/*
 * Singleton that picks a localised subtitle and header from an FscInfo and decides when they may
 * be shown. getSubtitle rotates through the language's list using the count from
 * FeaturePreferences, and getHeaderSubtitle chooses the header text by language. canShowSubtitle
 * gates on screen size, region, the feature flag and a date check against the closing date that
 * saveCurrentDate stores in preferences, so the two date methods must use the same date format.
 */
package app.subscription.subtitle;

import app.abtesting.CommonUtils;
import app.abtesting.DateFormatUtils;
import app.abtesting.FeaturePreferences;
import app.session.AppState;
import app.session.prefs.PreferencesStore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SubtitleHelper {
    public static final SubtitleHelper INSTANCE = new SubtitleHelper();

    public final PreferencesStore getPreferences() {
        PreferencesStore preferencesStore = AppState.getPreferences();
        Intrinsics.checkNotNullExpressionValue(preferencesStore, "getPreferencesHelper()");
        return preferencesStore;
    }

    /**
     * A null FscInfo or missing details gives the empty string.
     */
    public final String getSubtitle(FscInfo fscInfo) {
        if (fscInfo == null) {
            return "";
        }
        FscDetails fscDetails = fscInfo.getDetails();
        if (fscDetails == null) {
            return "";
        }
        CollectionsKt.emptyList();
        // The list depends on the current language: the Bengali list when
        // CommonUtils.isBengaliLanguage is true, the English one otherwise.
        List<String> list = CommonUtils.isBengaliLanguage() ? fscDetails.getBengali() : fscDetails.getEnglish();
        if (list.isEmpty()) {
            return "";
        }
        int n2 = this.getSubtitleIndex(list.size(), FeaturePreferences.INSTANCE.getCount());
        // Clamps any out-of-range index to 0, so the first entry is the fallback.
        if (n2 <= 0 || n2 >= list.size()) {
            n2 = 0;
        }
        return list.get(n2);
    }

    /**
     * Turns a day count into a list index: a non-positive size or count gives 0, a count below the
     * size is used as is, and a larger one wraps by remainder; size 3 with count 7 gives 1, count
     * 2 gives 2, count 3 gives 0.
     */
    public final int getSubtitleIndex(int n2, int n3) {
        String string = "getSubtitleIndex() called with: size = " + n2 + ", totalDay = " + n3;
        if (n2 <= 0 || n3 <= 0) {
            Intrinsics.stringPlus("getSubtitleIndex: index: ", 0);
            return 0;
        }
        if (n3 >= n2) {
            n3 %= n2;
        }
        Intrinsics.stringPlus("getSubtitleIndex: index: ", n3);
        return n3;
    }

    public final String getHeaderSubtitle(FscInfo fscInfo) {
        if (fscInfo == null) {
            return "";
        }
        FscHeader fscHeader = fscInfo.getHeader();
        if (fscHeader == null) {
            return "";
        }
        if (CommonUtils.isBengaliLanguage()) {
            return fscHeader.getBengali();
        }
        return fscHeader.getEnglish();
    }

    public final boolean isDatePassThreshold() {
        try {
            SimpleDateFormat simpleDateFormat = DateFormatUtils.getDateFormat();
            // Today is formatted and then parsed back with the same formatter as the stored date,
            // so both dates have the same precision before isThresholdPassed compares them.
            String string2 = DateFormatUtils.formatDate(simpleDateFormat);
            String string3 = this.getPreferences().getLastFscClosingDate();
            Date date = simpleDateFormat.parse(string3);
            Date date2 = simpleDateFormat.parse(string2);
            Intrinsics.stringPlus("isDatePassThreshold: prevDateText: ", string3);
            Intrinsics.stringPlus("isDatePassThreshold: currDateText: ", string2);
            return DateFormatUtils.isThresholdPassed(date, date2, 1);
        } catch (Throwable thrown) {
            // Any failure, such as a ParseException from an unparsable stored date, is rethrown
            // unchecked through sneakyThrow rather than turned into false.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Checks run in order with the date check last, so the date parse only runs once the screen,
     * region and flag checks pass; an enabled FeaturePreferences flag hides the subtitle.
     */
    public final boolean canShowSubtitle() {
        if (!CommonUtils.isLargeScreen()) {
            return false;
        }
        if (!CommonUtils.isBangladeshRegion()) {
            return false;
        }
        if (FeaturePreferences.INSTANCE.isEnabled()) {
            return false;
        }
        return this.isDatePassThreshold();
    }

    public final void saveCurrentDate() {
        String string = DateFormatUtils.formatDate(DateFormatUtils.getDateFormat());
        // Stores today in the same format isDatePassThreshold parses, so the next check compares
        // against this date.
        this.getPreferences().setLastFscClosingDate(string);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
