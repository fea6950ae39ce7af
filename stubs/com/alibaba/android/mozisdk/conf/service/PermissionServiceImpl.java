// Stand-in for the meeting engine's permission service (the meeting server is not rebuilt): the
// server's pushes of a member's permission reach it through onPermissionPush.
package com.alibaba.android.mozisdk.conf.service;

import com.alibaba.android.mozisdk.conf.ConfMember;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.BaseConfService;
import unnamed.SpeakPermission;

public class PermissionServiceImpl extends BaseConfService implements PermissionService {
    private final List<PermissionListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void addPermissionListener(PermissionListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removePermissionListener(PermissionListener listener) {
        listeners.remove(listener);
    }

    /** The server tells that the member's permission changed: the member keeps it and the listeners hear of it. */
    public void onPermissionPush(ConfMember member, SpeakPermission permission) {
        SpeakPermission old = member.setPermission(permission);
        for (PermissionListener listener : listeners) {
            listener.onMemberPermissionChange(member, permission.key, old, permission);
        }
    }

    @Override
    public void requestPermission(List<String> keys, boolean force, java.util.Map<String, String> extension, com.alibaba.android.mozisdk.utils.DDCallback<Void> callback) {
        setOwn(keys, SpeakPermission.STATUS_REQUESTING, callback);
    }

    @Override
    public void cancelRequestPermission(List<String> keys, com.alibaba.android.mozisdk.utils.DDCallback<Void> callback) {
        setOwn(keys, SpeakPermission.STATUS_NONE, callback);
    }

    @Override
    public void agreeInvitePermission(List<String> keys, com.alibaba.android.mozisdk.utils.DDCallback<Void> callback) {
        setOwn(keys, SpeakPermission.STATUS_ACKNOWLEDGED, callback);
    }

    /** The server's answer comes later, on the main thread: first the new permission, then the call's answer. */
    private void setOwn(List<String> keys, int status, com.alibaba.android.mozisdk.utils.DDCallback<Void> callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            for (String key : keys) {
                onPermissionPush(getSession().getSelf(), new SpeakPermission(key, status));
            }
            if (callback != null) {
                callback.onSuccess(null);
            }
        });
    }
}
