/*
 * One shared instance writes each report as a single error-level log line, joining content, title
 * and extra with spaces.
 */
package unnamed;

import android.util.Log;

/**
 * Records errors that are worth looking into later.
 */
public class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(String content, String title, String extra) {
        Log.e("ErrorReporter", content + " " + title + " " + extra);
    }
}
