package com.alibaba.dingtalk.flashminutes.offline.audiorecord;

/**
 * How long the recording under way has recorded, in milliseconds: the time it ran, less its
 * pauses, as the recorder counts it at each start, pause, resume and stop.
 */
public class RecordTimeService {
    private final AudioRecordManager recorder;

    public RecordTimeService(AudioRecordManager recorder) {
        this.recorder = recorder;
    }

    public long getRecordTime() {
        return recorder.getRecordTime();
    }
}
