/*
 * Plain holder of the flags, ids and profiles that describe the shown profile, handed to each
 * header menu through bindData; with no constructor or logic, each field stays false, 0 or null
 * until a caller sets it.
 */
package com.alibaba.android.dingtalk.userbase.extensionpoint;

import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;

/** What a profile header menu is told about the profile shown. */
public class ProfileEntryObject {
    public boolean isSelf;
    public boolean isFriend;
    public boolean isInterconnect;
    public long uid;
    public String mobile;
    /**
     * Kept apart from currentUserObject, so the shown profile and the current user's profile can
     * be different objects.
     */
    public UserProfileExtensionObject userObject;
    public boolean forbiddenAddFriend;
    public int friendRequestSource;
    public boolean needNavHome;
    public String nick;
    public String sourceTitle;
    public boolean addCustomer;
    public UserProfileExtensionObject currentUserObject;
    public long orgId;
    public String corpId;
    public String relationComingCid;
    public String uidCipher;
    public boolean hideActionIfStranger;
    public boolean isLocalContact;
    public String localName;
    public boolean isExternal;
    public boolean isCustomer;
    public boolean fromContactNickV2;
    public boolean hideRightBarButtonIfStranger;
    public boolean hideKanKanIfStranger;
    public boolean isOrgColleague;
}
