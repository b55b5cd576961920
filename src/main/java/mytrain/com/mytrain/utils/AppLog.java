/*
 * Wraps Android's Log calls so every level passes through one on/off switch: when it is off, each
 * method does nothing and the int methods return 0; otherwise the message gets a leading space and
 * is written under the given tag or the default one.
 */
package mytrain.com.mytrain.utils;

import android.util.Log;

/**
 * An util class to log.
 */
public class AppLog {

    /**
     * Checked first in every tagged method; setting it false silences all output.
     */
    private static final boolean IS_LOG_ENABLED = true;
    private static final String APP_TAG = "TEMP_TRACK";

    /**
     * to print logs
     *
     * @param message message
     * @return the number of bytes written
     */
    public static int logString(String message) {
        // Delegates to the tagged overload, which applies the enable check.
        return logString(APP_TAG, message);
    }

    public static int logErrorString(String message) {
        return logErrorString(APP_TAG, message);
    }

    public static int logString(String tag, String message) {
        if (!IS_LOG_ENABLED) {
            return 0;
        }
        return Log.i(tag, " " + message);
    }

    public static int logWString(String tag, String message) {
        if (!IS_LOG_ENABLED) {
            return 0;
        }
        return Log.w(tag, " " + message);
    }

    public static int logDebugString(String tag, String message) {
        if (!IS_LOG_ENABLED) {
            return 0;
        }
        return Log.d(tag, " " + message);
    }

    public static int logErrorString(String tag, String message) {
        if (!IS_LOG_ENABLED) {
            return 0;
        }
        return Log.e(tag, " " + message);
    }

    public static void logException(String tag, Exception e) {
        if (!IS_LOG_ENABLED) {
            return;
        }
        // Writes to standard error through printStackTrace, not through Log, so the tag is not
        // used here.
        e.printStackTrace();
    }
}
