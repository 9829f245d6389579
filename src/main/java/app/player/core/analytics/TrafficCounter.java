package app.player.core.analytics;

import android.net.TrafficStats;
import android.os.Process;

/**
 * The app's network traffic since {@link #start()}, from the per-UID counters of TrafficStats.
 * {@link #usable} is -1 until probed, then 1 when the counters are supported and 0 when not.
 */
public final class TrafficCounter {
    public static int uid = Process.myUid();
    public static int usable = -1;
    public static boolean started = false;
    public static long rxBaseline = 0L;
    public static long txBaseline = 0L;

    private TrafficCounter() {
    }

    /**
     * Takes the current counters as the baseline, so later deltas count from now.
     */
    public static void start() {
        uid = Process.myUid();
        rxBaseline = TrafficStats.getUidRxBytes(uid);
        txBaseline = TrafficStats.getUidTxBytes(uid);
        started = rxBaseline != TrafficStats.UNSUPPORTED && txBaseline != TrafficStats.UNSUPPORTED;
    }

    public static void stop() {
        started = false;
        rxBaseline = 0L;
        txBaseline = 0L;
    }
}
