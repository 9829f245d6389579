package app.player.core.analytics;

/**
 * Bytes loaded by the player's media loads since the current item was loaded. The player zeroes
 * {@link #bytes} for each item and reports it to analytics.
 */
public final class ByteCounter {
    public static long bytes = 0L;

    private ByteCounter() {
    }

    /**
     * Negative and unknown (-1) counts are ignored.
     */
    public static synchronized void add(long loaded) {
        if (loaded > 0) {
            bytes += loaded;
        }
    }
}
