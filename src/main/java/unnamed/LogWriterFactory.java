/*
 * Creates a LogWriter whose four levels each go to the matching Android Log call under the
 * caller's tag.
 */
package unnamed;

import android.util.Log;

/** Makes the log writer: Android's log. */
public class LogWriterFactory {

    public LogWriter create() {
        return new LogWriter() {
            @Override
            public void info(String tag, String content) {
                // String.valueOf hands Log the text "null" for a null content, so the line is
                // still written; the other levels do the same.
                Log.i(tag, String.valueOf(content));
            }

            @Override
            public void debug(String tag, String content) {
                Log.d(tag, String.valueOf(content));
            }

            @Override
            public void warn(String tag, String content) {
                Log.w(tag, String.valueOf(content));
            }

            @Override
            public void error(String tag, String content) {
                Log.e(tag, String.valueOf(content));
            }
        };
    }
}
