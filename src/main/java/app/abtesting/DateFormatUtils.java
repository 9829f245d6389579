package app.abtesting;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Date helpers for the day-based checks (campaign windows, daily tracking, notices) and for the
 * expiry of downloads. Day texts use "yyyy-MM-dd" with English digits, so a stored text parses back
 * on any device. A new formatter is made on every call because SimpleDateFormat is not
 * thread-safe.
 */
public final class DateFormatUtils {

    private static final String DAY_PATTERN = "yyyy-MM-dd";

    private DateFormatUtils() {
    }

    /**
     * The formatter for stored day texts.
     */
    public static SimpleDateFormat getDateFormat() {
        return new SimpleDateFormat(DAY_PATTERN, Locale.ENGLISH);
    }

    /**
     * The formatter for the app installation date; the same day format.
     */
    public static SimpleDateFormat datePattern() {
        return getDateFormat();
    }

    public static Date currentDate() {
        return new Date();
    }

    public static Date today() {
        return new Date();
    }

    /**
     * The current time in the given format.
     */
    public static String format(SimpleDateFormat format) {
        return format.format(new Date());
    }

    /**
     * Today in the given format.
     */
    public static String formatDate(SimpleDateFormat format) {
        return format.format(new Date());
    }

    /**
     * The date as a stored day text, for example "2024-03-01".
     */
    public static String formatDate(Date date) {
        return getDateFormat().format(date);
    }

    public static String formatCurrentDate(SimpleDateFormat format) {
        return format.format(new Date());
    }

    public static Date parseDate(String text, SimpleDateFormat format) throws ParseException {
        return format.parse(text);
    }

    /**
     * Whole days from one date to the other; negative when the second is earlier.
     */
    public static int daysBetween(Date from, Date to) {
        TimeZone zone = TimeZone.getDefault();
        long fromLocal = from.getTime() + zone.getOffset(from.getTime());
        long toLocal = to.getTime() + zone.getOffset(to.getTime());
        return (int) TimeUnit.MILLISECONDS.toDays(toLocal - fromLocal);
    }

    /**
     * True when at least the given number of days lie between the two dates, for example a
     * previous day of "2024-03-01" and a current day of "2024-03-02" with days = 1.
     */
    public static boolean isDaysElapsed(Date previous, Date current, int days) {
        return daysBetween(previous, current) >= days;
    }

    public static boolean isThresholdPassed(Date previous, Date current, int days) {
        return isDaysElapsed(previous, current, days);
    }

    /**
     * The current time in milliseconds since the epoch.
     */
    public static long now() {
        return System.currentTimeMillis();
    }

    public static long getCurrentTime() {
        return now();
    }

    public static long getCurrentTimestamp() {
        return now();
    }

    /**
     * Milliseconds from now until the expiry; zero or less once it has passed, and 0 without an
     * expiry.
     */
    public static long getRemainingTime(Long expiryTimestamp, long now) {
        if (expiryTimestamp == null) {
            return 0L;
        }
        return toMillis(expiryTimestamp) - now;
    }

    /**
     * Whole hours from now until the expiry, for example 50 for two days and two hours.
     */
    public static int hoursBetween(Long expiryTimestamp, long now) {
        return (int) TimeUnit.MILLISECONDS.toHours(getRemainingTime(expiryTimestamp, now));
    }

    public static int getHoursLeft(Long expiryTimestamp, long now) {
        return hoursBetween(expiryTimestamp, now);
    }

    /**
     * A remaining time as text: "2 days", "5 hours", "40 minutes", or "0 minutes" once expired.
     */
    public static String formatRemainingTime(long remainingMillis) {
        long millis = Math.max(0L, remainingMillis);
        long days = TimeUnit.MILLISECONDS.toDays(millis);
        if (days > 0) {
            return days + (days == 1 ? " day" : " days");
        }
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        if (hours > 0) {
            return hours + (hours == 1 ? " hour" : " hours");
        }
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        return minutes + (minutes == 1 ? " minute" : " minutes");
    }

    /**
     * Expiry timestamps may come in seconds or in milliseconds since the epoch; a value below
     * 100000000000 (a date in 1973 when read as milliseconds) is taken as seconds.
     */
    private static long toMillis(long timestamp) {
        return timestamp < 100_000_000_000L ? TimeUnit.SECONDS.toMillis(timestamp) : timestamp;
    }
}
