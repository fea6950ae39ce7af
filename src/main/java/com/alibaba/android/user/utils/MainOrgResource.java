/*
 * Groups the string resource ids for the main-org texts; the fields of Strings are instance
 * fields, not static, so a Strings object is needed to read them.
 */
package com.alibaba.android.user.utils;

import com.alibaba.android.rimet.R;

/** The texts that tell about the main org. */
public final class MainOrgResource {
    private MainOrgResource() {
    }

    public static class Strings {
        public final int noMainOrg = R.string.dt_my_org_no_main_org;
        public final int mainOrgHit = R.string.dt_my_org_main_org_hint;
        public final int mainOrgTipsTitle = R.string.dt_my_org_main_org_tips_title;
        public final int mainOrgTips = R.string.dt_my_org_main_org_tips;
        public final int mainOrgSubTips = R.string.dt_my_org_main_org_sub_tips;
    }
}
