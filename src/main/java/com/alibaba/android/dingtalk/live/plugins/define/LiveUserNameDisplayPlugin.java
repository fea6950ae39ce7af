package com.alibaba.android.dingtalk.live.plugins.define;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.wukong.im.Conversation;

/** Shows a user in the lists of a live by the nick of the user. */
public class LiveUserNameDisplayPlugin {
    private final Conversation conversation;

    public LiveUserNameDisplayPlugin(Conversation conversation) {
        this.conversation = conversation;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public String getDisplayName(long uid) {
        UserProfileObject profile = UserContext.getInstance().getUserProfile(uid);
        return profile == null || profile.nick == null ? String.valueOf(uid) : profile.nick;
    }
}
