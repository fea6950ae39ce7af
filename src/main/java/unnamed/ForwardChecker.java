package unnamed;

import android.app.Activity;

import com.alibaba.wukong.im.Conversation;

/** Checks a forward before it goes: the target must be a chat that one is still a member of. */
public final class ForwardChecker {
    private ForwardChecker() {
    }

    public static void checkBeforeForward(Activity activity, int count, Conversation from, Conversation to, Runnable forward) {
        if (to.status() != Conversation.ConversationStatus.NORMAL) {
            ActivityUtils.showToast(activity.getString(StringRes4.msg_forward_failed, to.status().name()));
            return;
        }
        forward.run();
    }
}
