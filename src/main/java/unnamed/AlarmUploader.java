package unnamed;

import android.util.Log;

/** Sends the modules' alarms to the monitoring (this build writes them to the log). */
public final class AlarmUploader {
    private static final AlarmUploader INSTANCE = new AlarmUploader();

    private AlarmUploader() {
    }

    public static AlarmUploader getInstance() {
        return INSTANCE;
    }

    public void upload(AlarmEvent2 event) {
        Log.w("Alarm", event.module + " " + event.code + " " + event.message + " " + event.args);
    }
}
