// Stand-in for the meeting server's cloud recording (the server is not rebuilt): it keeps the
// recording's status; the server's answer to a start or stop comes on the main thread, and its
// pushes (such as an abort) reach it through onRecordStatusPush.
package com.alibaba.android.mozisdk.conf.record;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.BaseConfService;

public class RecordServiceImpl extends BaseConfService implements RecordService {
    private final List<OnCloudRecordStatusChangeListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile CloudRecordStatus status = new CloudRecordStatus(CloudRecordState.Stopped, null);
    /** The layout that the running recording takes. */
    public volatile CloudRecordLayout layout;

    @Override
    public CloudRecordStatus getCloudRecordStatus() {
        return status;
    }

    @Override
    public void startCloudRecord() {
        startCloudRecord(CloudRecordLayout.defaultLayout());
    }

    @Override
    public void startCloudRecord(CloudRecordLayout layout) {
        if (status.state == CloudRecordState.Recording || status.state == CloudRecordState.Starting) {
            return;
        }
        this.layout = layout;
        String uid = getSession() == null || getSession().getSelf() == null ? null : getSession().getSelf().getUid();
        setStatus(new CloudRecordStatus(CloudRecordState.Starting, uid));
        handler.post(() -> onRecordStatusPush(CloudRecordState.Recording, uid));
    }

    @Override
    public void stopCloudRecord() {
        if (status.state != CloudRecordState.Recording) {
            return;
        }
        setStatus(new CloudRecordStatus(CloudRecordState.Stopping, status.uid));
        handler.post(() -> onRecordStatusPush(CloudRecordState.Stopped, null));
    }

    /** The meeting server tells the recording's new state and who started it. */
    public void onRecordStatusPush(CloudRecordState state, String uid) {
        setStatus(new CloudRecordStatus(state, uid));
    }

    private void setStatus(CloudRecordStatus newStatus) {
        CloudRecordStatus oldStatus = status;
        status = newStatus;
        for (OnCloudRecordStatusChangeListener listener : listeners) {
            listener.onCloudRecordStatusChange(oldStatus, newStatus);
        }
    }

    @Override
    public void registerOnCloudRecordStatusChangeListener(OnCloudRecordStatusChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void unregisterOnCloudRecordStatusChangeListener(OnCloudRecordStatusChangeListener listener) {
        listeners.remove(listener);
    }
}
