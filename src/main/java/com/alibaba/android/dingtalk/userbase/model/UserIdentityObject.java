package com.alibaba.android.dingtalk.userbase.model;

/** A user as a chooser picks them: who, and under which name. */
public class UserIdentityObject implements java.io.Serializable, android.os.Parcelable {
    public long uid;
    public String nick;
    public String displayName;
    public String mobile;
    public String alias;
    public String orgUserName;

    // Parcelable, so a chooser's broadcast can carry the picked users as a parcelable list.
    public static final Creator<UserIdentityObject> CREATOR = new Creator<UserIdentityObject>() {
        @Override
        public UserIdentityObject createFromParcel(android.os.Parcel in) {
            UserIdentityObject user = new UserIdentityObject();
            user.uid = in.readLong();
            user.nick = in.readString();
            user.displayName = in.readString();
            user.mobile = in.readString();
            user.alias = in.readString();
            user.orgUserName = in.readString();
            user.staffId = in.readString();
            user.title = in.readString();
            user.mediaId = in.readString();
            user.source = in.readInt();
            return user;
        }

        @Override
        public UserIdentityObject[] newArray(int size) {
            return new UserIdentityObject[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int flags) {
        out.writeLong(uid);
        out.writeString(nick);
        out.writeString(displayName);
        out.writeString(mobile);
        out.writeString(alias);
        out.writeString(orgUserName);
        out.writeString(staffId);
        out.writeString(title);
        out.writeString(mediaId);
        out.writeInt(source);
    }

    public String staffId;
    public String title;
    public String mediaId;

    /** Where the user was picked from; 1 is the phone's contacts, whose number may be shown. */
    public int source;

    /** The identity of a profile's user. */
    public static UserIdentityObject getUserIdentityObject(UserProfileObject profile) {
        if (profile == null) {
            return null;
        }
        UserIdentityObject identity = new UserIdentityObject();
        identity.uid = profile.uid;
        identity.nick = profile.nick;
        identity.mobile = profile.mobile;
        identity.mediaId = profile.avatarMediaId;
        return identity;
    }
}
