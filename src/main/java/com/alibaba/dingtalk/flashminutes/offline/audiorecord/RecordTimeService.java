package com.alibaba.dingtalk.flashminutes.offline.audiorecord;

/**
 * How long the recording under way has recorded, in milliseconds: the time it ran, less its
 * pauses.
 */
public class RecordTimeService {
    private final AudioRecordManager recorder;
    private long recorded;
    private long runningSince = -1L;

    public RecordTimeService(AudioRecordManager recorder) {
        this.recorder = recorder;
    }

    public synchronized long getRecordTime() {
        long now = System.currentTimeMillis();
        if (recorder.isRecording()) {
            if (runningSince < 0) {
                runningSince = now;
            }
            recorded += now - runningSince;
            runningSince = now;
        } else {
            runningSince = -1L;
        }
        return recorded;
    }
}
