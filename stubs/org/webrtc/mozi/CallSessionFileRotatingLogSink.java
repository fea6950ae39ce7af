// Stand-in for the vendor WebRTC fork (outside code, an engine): the engine's log written to rotating files in a directory; the tracked events are appended to
// the current file.
package org.webrtc.mozi;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class CallSessionFileRotatingLogSink {
    private static volatile CallSessionFileRotatingLogSink current;

    public final String directory;
    public final int maxTotalSizeBytes;
    public final Logging.Severity minSeverity;

    public CallSessionFileRotatingLogSink(String directory, int maxTotalSizeBytes, Logging.Severity minSeverity) {
        this.directory = directory;
        this.maxTotalSizeBytes = maxTotalSizeBytes;
        this.minSeverity = minSeverity;
        current = this;
    }

    public void dispose() {
        if (current == this) {
            current = null;
        }
    }

    /** Writes the tracked events to the log file of the sink that is open, if any. */
    public static void eventTrack(String logs) {
        CallSessionFileRotatingLogSink sink = current;
        if (sink == null || logs == null) {
            return;
        }
        File file = new File(sink.directory, "call_session.log");
        if (file.length() + logs.length() > sink.maxTotalSizeBytes) {
            file.delete();
        }
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(logs);
        } catch (IOException e) {
            Logging.w("CallSessionLog", "cannot write " + file + ": " + e);
        }
    }
}
