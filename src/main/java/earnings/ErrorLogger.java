/*
 * Logs the three strings joined in order at error level under tag, then prints the exception's
 * stack trace.
 */
package earnings;

import android.util.Log;

public final class ErrorLogger {
    public static void logError(String first, String second, String third, String tag, Exception exception) {
        Log.e(tag, new StringBuilder(first).append(second).append(third).toString());
        exception.printStackTrace();
    }
}
