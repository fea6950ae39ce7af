package com.alibaba.android.teleconf.mozi.object;

/** Who the other side of a call is: the user's id, name and avatar. */
public class McsUserInfo {
    public final String uid;
    public final String nick;
    public final String avatar;

    public McsUserInfo(String uid, String nick, String avatar) {
        this.uid = uid;
        this.nick = nick;
        this.avatar = avatar;
    }

    /** This is the profile of that user. */
    public boolean isEqual(String otherUid) {
        return uid != null && uid.equals(otherUid);
    }

    public String getNick() {
        return nick;
    }

    /** The name to show: the nick, which this profile holds already masked where it must be. */
    public String getSensitiveNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }
}
