package app.player.listeners.format;

import java.util.Locale;

/**
 * Byte counts as megabytes for logs, for example 5242880 gives "5.00". Negative counts (unknown)
 * give "-1".
 */
public final class SizeFormatter {

    private SizeFormatter() {
    }

    public static String toMegabytes(long bytes) {
        if (bytes < 0) {
            return "-1";
        }
        return String.format(Locale.US, "%.2f", bytes / (1024.0 * 1024.0));
    }
}
