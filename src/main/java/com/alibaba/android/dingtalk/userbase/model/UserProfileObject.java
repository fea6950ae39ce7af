package com.alibaba.android.dingtalk.userbase.model;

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
}
