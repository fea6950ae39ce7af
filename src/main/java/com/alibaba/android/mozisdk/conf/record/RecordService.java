package com.alibaba.android.mozisdk.conf.record;

import com.alibaba.android.mozisdk.conf.service.ApiService;

/** The meeting's cloud recording on the meeting server: start, stop, and its status. */
public interface RecordService extends ApiService {
    /** Where the cloud recording is. */
    enum CloudRecordState {
        Stopped,
        Starting,
        Recording,
        Stopping,
        Aborted
    }

    /** The recording's state and the user id of the member who started it (null while none did). */
    final class CloudRecordStatus {
        public final CloudRecordState state;
        public final String uid;

        public CloudRecordStatus(CloudRecordState state, String uid) {
            this.state = state;
            this.uid = uid;
        }
    }

    /** Hears the recording's status change. */
    interface OnCloudRecordStatusChangeListener {
        void onCloudRecordStatusChange(CloudRecordStatus oldStatus, CloudRecordStatus newStatus);
    }

    CloudRecordStatus getCloudRecordStatus();

    /** Starts recording in the default layout. */
    void startCloudRecord();

    /** Starts recording in that layout. */
    void startCloudRecord(CloudRecordLayout layout);

    void stopCloudRecord();

    void registerOnCloudRecordStatusChangeListener(OnCloudRecordStatusChangeListener listener);

    void unregisterOnCloudRecordStatusChangeListener(OnCloudRecordStatusChangeListener listener);
}
