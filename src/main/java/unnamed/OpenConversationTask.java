/*
 * Runnable queued by ConversationOpenListener that opens the IM conversation in the login
 * listener's activity. It passes the conversation id and marks the navigation as coming from
 * cmail.
 */
package unnamed;

import android.os.Bundle;

import com.alibaba.android.dingtalkim.base.IMInterface;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class OpenConversationTask implements Runnable {
    private static transient IpChange $ipChange;
    public final ConversationOpenListener openListener;

    @Override
    public void run() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1811726870")) {
            change.ipc$dispatch("1811726870", new Object[]{this});
            return;
        }
        Bundle bundle = new Bundle();
        // The bundle repeats the conversation id given as a direct argument below, so both carry
        // the same value from the open listener.
        bundle.putString("conversation_id", this.openListener.conversationId);
        bundle.putString("im_navigator_from", "cmail");
        IMInterface.getInstance().navigateToConversation(this.openListener.loginListener.activity, this.openListener.conversationId, bundle, false);
    }

    public OpenConversationTask(ConversationOpenListener openListener) {
        this.openListener = openListener;
    }
}
