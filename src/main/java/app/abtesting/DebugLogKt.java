package app.abtesting;

public final class DebugLogKt {

    /**
     * Compile-time constant; code under if (DEBUG) is left out of the class file.
     */
    public static final boolean DEBUG = false;

    public static final void logDebug(String tag, String message) {
        // Produces no output; messages are dropped.
    }
}
