package com.alibaba.android.user.dynamic;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;

import java.util.HashSet;
import java.util.Set;

/** The orgs whose pages the signed-in user's profile holds. */
public final class DynamicManager {
    private static final DynamicManager INSTANCE = new DynamicManager();

    private DynamicManager() {
    }

    public static DynamicManager getInstance() {
        return INSTANCE;
    }

    /** The ids of the signed-in user's orgs, as the profile last loaded them. */
    public Set<Long> getDynamicOrgIds() {
        Set<Long> ids = new HashSet<>();
        UserProfileExtensionObject me = UserContext.getInstance().getUserProfile();
        if (me != null && me.orgEmployees != null) {
            for (OrgEmployeeExtensionObject org : me.orgEmployees) {
                if (org != null) {
                    ids.add(org.orgId);
                }
            }
        }
        return ids;
    }
}
