package com.alibaba.android.mozisdk.conf.service;

import com.alibaba.android.mozisdk.conf.ConfMember;

import unnamed.SpeakPermission;

/** The permissions (to speak ...) that the members of a meeting hold or ask for. */
public interface PermissionService extends ApiService {
    void addPermissionListener(PermissionListener listener);

    void removePermissionListener(PermissionListener listener);

    /** Hears a member's permission of that name change. */
    interface PermissionListener {
        void onMemberPermissionChange(ConfMember member, String name, SpeakPermission oldPermission, SpeakPermission permission);
    }

    /** The user asks for those permissions. */
    void requestPermission(java.util.List<String> keys, boolean force, java.util.Map<String, String> extension, com.alibaba.android.mozisdk.utils.DDCallback<Void> callback);

    /** The user takes back the asking for those permissions. */
    void cancelRequestPermission(java.util.List<String> keys, com.alibaba.android.mozisdk.utils.DDCallback<Void> callback);

    /** The user takes up the host's offer of those permissions. */
    void agreeInvitePermission(java.util.List<String> keys, com.alibaba.android.mozisdk.utils.DDCallback<Void> callback);
}
