package com.alibaba.android.dingtalk.userbase.model;

import java.util.List;
import java.util.Map;
import com.alibaba.android.dingtalk.userbase.idl.SimpleOrgInfoModel;

import java.io.Serializable;
import java.util.Date;

/** A user's profile as the app holds it. */
public class UserProfileObject implements Serializable {
    public long uid;
    public String nick;
    public String avatarMediaId;
    /** "M" or "F", as the server keeps it. */
    public String gender;
    public Date dob;
    /** The region key of the user's city. */
    public String city;
    /** The user's number, as "areaCode-number". */
    public String mobile;

    /** The transport form of a private value (an address or a credential) sent to the app server. */
    public static String staticDataEncrypt(String value) {
        if (value == null) {
            return null;
        }
        return android.util.Base64.encodeToString(value.getBytes(java.nio.charset.StandardCharsets.UTF_8), android.util.Base64.NO_WRAP);
    }
    public String realName;
    public String jobPosition;
    /** The tags of the user (e.g. "ai_worker"). */
    public java.util.List<String> tagCodes;

    /** The name the user gave this contact, shown before the nick. */
    public String alias;

    /** Whether the user has started the app (an inactive one is told of messages by text message). */
    public boolean isActive;

    /** A title's display settings: its level and tag, shown between a start and an end date. */
    public static class UserTitleConfig implements Serializable {
        public ExpireDate expireEndDate;
        public ExpireDate expireStartDate;
        public String level;
        public String titleTag;

        /** A day, as the time (milliseconds) it starts. */
        public static class ExpireDate implements Serializable {
            public long time;
        }
    }
    public long activeTime;
    public String aliasPinyin;
    public AuthOrgObject bizOrgInfo;
    public String email;
    public String extension;
    public List<SimpleOrgInfoModel> familyOrgInfos;
    public Boolean hasRelation;
    public String industry;
    public int industryCode;
    public boolean isActive2;
    public boolean isDataComplete;
    public boolean isFriend;
    public boolean isMyLocalContact;
    public boolean isOrgUser;
    public List<String> labels;
    public long latestVer;
    public Map<String, UserProfileObject.UserTitleConfig> mUserTitleConfig;
    public String nickAlpha;
    public String nickPinyin;
    public String nickPinyinV2;
    public int numberType;
    public String orgEmail;
    public List<Long> orgIdList;
    public String orgInfoStr;
    public int registerIdentity;
    public long registerOrgId;
    public String registerOrgName;
    public String registerReasonCode;
    public UserProfileSettingsObject settings;
    public String stateCode;
    public long tag;
    public String userDingTalkId;
    public int userType;
    public int ver;
    public String workMobile;
    public String workMobileStateCode;
    /** The email the user may sign in with; empty when none is bound. */
    public String accountEmail;
    /** The number shown to the user, partly masked (e.g. "138****0000"). */
    public String mobileDesensitize;
    /** The profile's further values by name (e.g. "mobile" of a restricted account, "restricted", "has_password"). */
    public java.util.HashMap<String, String> extensionMap;
    /** The user's app id, which others can find the user by. */
    public String dingTalkId;
    /** The user's uid in the form that links to the user's card carry. */
    public String uidCipher;
    /** The account's state (3: closed). */
    public int status;
    public String nickV2;
    public java.util.List<PersonStatusObject> personStatus;
    /** The org shown on the user's card, and the orgs that certified the user. */
    public AuthOrgObject orgInfo;
    public java.util.List<AuthOrgObject> authOrgs;
}
