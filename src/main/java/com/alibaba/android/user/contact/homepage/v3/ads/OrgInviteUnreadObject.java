package com.alibaba.android.user.contact.homepage.v3.ads;

/** The user's unread invitations to orgs. */
public class OrgInviteUnreadObject {
    public int count;
}
