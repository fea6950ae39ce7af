package owt.base.log;

import org.webrtc.mozi.CallSessionFileRotatingLogSink;

import owt.base.api.IFileRotatingLogSink;

/** The engine's rotating log sink behind the client's interface. */
public class FileRotatingLogSinkWrap implements IFileRotatingLogSink {
    public final CallSessionFileRotatingLogSink sink;

    public FileRotatingLogSinkWrap(CallSessionFileRotatingLogSink sink) {
        this.sink = sink;
    }

    @Override
    public void dispose() {
        sink.dispose();
    }
}
