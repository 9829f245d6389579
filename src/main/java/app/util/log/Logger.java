package app.util.log;

import android.util.Log;

/**
 * Static logging for the whole app. Each message goes to logcat under the simple name of the class
 * that called, read from the current stack. debug, d, b and log write at debug level; info and i
 * at info level.
 */
public final class Logger {

    private Logger() {
    }

    public static void log(String message) {
        Log.d(callerTag(), message);
    }

    public static void debug(String message) {
        Log.d(callerTag(), message);
    }

    public static void d(String message) {
        Log.d(callerTag(), message);
    }

    public static void b(String message) {
        Log.d(callerTag(), message);
    }

    public static void info(String message) {
        Log.i(callerTag(), message);
    }

    public static void i(String message) {
        Log.i(callerTag(), message);
    }

    /**
     * Frame 0 is this method, frame 1 the public method above, frame 2 its caller. Nested and
     * anonymous classes are reported by their outer class.
     */
    private static String callerTag() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        if (stack.length < 3) {
            return "Logger";
        }
        String name = stack[2].getClassName();
        name = name.substring(name.lastIndexOf('.') + 1);
        int inner = name.indexOf('$');
        return inner > 0 ? name.substring(0, inner) : name;
    }
}
