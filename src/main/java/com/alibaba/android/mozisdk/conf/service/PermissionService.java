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
}
