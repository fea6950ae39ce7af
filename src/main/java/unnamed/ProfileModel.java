package unnamed;

import android.text.TextUtils;

import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.user.interconnect.model.InterconnectExtensionModel;

/** What a profile page shows of a user, and how the signed-in user relates to them. */
public class ProfileModel {
    public UserProfileExtensionObject userObject;
    public UserProfileExtensionObject currentUserObject;
    public long uid;
    public String mobile;
    public String nick;
    /** The user's nick in the org the page is shown for, and in the group it came from. */
    public String orgNick;
    public String groupNick;
    /** The name the signed-in user saved for them, and the contact nick. */
    public String localName;
    public String contactNick;
    public boolean fromContactNickV2;
    public boolean isSelf;
    public boolean friend;
    public boolean isLocalContact;
    public boolean isExternal;
    public boolean isCustomer;
    public boolean addCustomer;
    public boolean forbiddenAddFriend;
    public int friendRequestSource;
    public boolean needNavHome;
    public String sourceTitle;
    public long orgId;
    public String corpId;
    public String relationComingCid;
    public String uidCipher;
    public boolean hideActionIfStranger;
    public boolean hideRightBarButtonIfStranger;
    public boolean hideKanKanIfStranger;
    public InterconnectExtensionModel interconnectInfo;

    public boolean isMyProfile() {
        return isSelf;
    }

    public boolean isFriend() {
        return friend;
    }

    /** A member of the same org: an org is known and the user is not an outside contact. */
    public boolean isOrgColleague() {
        return orgId > 0 && !isExternal;
    }

    public boolean isFromContactNickV2() {
        return fromContactNickV2;
    }

    public String getContactNick() {
        return contactNick;
    }

    public String getOrgNick() {
        return orgNick;
    }

    /** The org nick, else the contact nick (when it is used), else the saved name, else the user's nick. */
    public String getDisplayNick() {
        if (!TextUtils.isEmpty(orgNick)) {
            return orgNick;
        }
        if (fromContactNickV2 && !TextUtils.isEmpty(contactNick)) {
            return contactNick;
        }
        if (isLocalContact && !TextUtils.isEmpty(localName)) {
            return localName;
        }
        if (userObject != null && !TextUtils.isEmpty(userObject.nick)) {
            return userObject.nick;
        }
        return nick == null ? "" : nick;
    }
}
