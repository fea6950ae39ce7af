package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's uploadable log: each line is handed to the listeners that the start added.
 */
public class LogUploader {
    /** Receives each line logged through LogUploader. */
    public interface LogListener {
        void onLog(boolean error, String tag, String message, String module);
    }

    private static final List<LogListener> LISTENERS = new CopyOnWriteArrayList<>();

    public static void addListener(LogListener listener) {
        LISTENERS.add(listener);
    }

    public static void info(String tag, String message, String module) {
        for (LogListener listener : LISTENERS) {
            listener.onLog(false, tag, message, module);
        }
    }

    public static void error(String tag, String message, String module) {
        for (LogListener listener : LISTENERS) {
            listener.onLog(true, tag, message, module);
        }
    }
}
