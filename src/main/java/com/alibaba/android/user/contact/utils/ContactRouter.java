package com.alibaba.android.user.contact.utils;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.Navigator;

/** Opens the contact pages. */
public final class ContactRouter {
    private ContactRouter() {
    }

    /** A user's profile page. */
    public static void open(Context context, long uid, Bundle extra) {
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(context)
                .to("https://qr.example/user/profile.html?uid=" + uid, intent -> intent.putExtras(extra));
    }

    /** The industry code of non-business organizations (public bodies, associations). */
    static final String ORGANIZATION_INDUSTRY = "organization";

    public static boolean isOrganizationIndustry(String industryCode) {
        return ORGANIZATION_INDUSTRY.equals(industryCode);
    }

    /** Why the user may not leave the org, or null. */
    public static String getQuitDisabledTips(com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject org) {
        return org == null || org.orgDetail == null ? null : org.orgDetail.quitDisabledTips;
    }
}
