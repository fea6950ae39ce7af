package com.alibaba.android.user.contact.homepage.v3.model;

/** One row of the contacts home: an org of the user, an entry (friends, groups) or the no-org banner. */
public class BaseHomeViewModel {
    public static final int TYPE_ORG = 1;
    public static final int TYPE_ENTRY = 2;
    public static final int TYPE_BANNER = 3;

    public final int type;
    public final String title;
    public final long orgId;

    public BaseHomeViewModel(int type, String title, long orgId) {
        this.type = type;
        this.title = title;
        this.orgId = orgId;
    }
}
