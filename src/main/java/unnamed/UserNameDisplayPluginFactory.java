package unnamed;

import android.app.Activity;

import com.alibaba.android.dingtalk.live.plugins.define.LiveUserNameDisplayPlugin;
import com.alibaba.wukong.im.Conversation;

/** Makes the name display of the conversation of a live. */
public final class UserNameDisplayPluginFactory {
    private UserNameDisplayPluginFactory() {
    }

    public static LiveUserNameDisplayPlugin create(Activity activity, Conversation conversation) {
        return conversation == null ? null : new LiveUserNameDisplayPlugin(conversation);
    }
}
