/*
 * Receives the end result of the send-mail-and-chat flow. On success it queues a task on the main
 * thread handler to open the IM conversation, then passes the result to the caller's listener held
 * by the login listener. On failure it only passes the error on. The conversation id is kept here
 * so the queued task can read it.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class ConversationOpenListener implements ApiEventListener<Void> {
    private static transient IpChange $ipChange;
    public final SendMailAndChatLoginListener loginListener;
    public final String conversationId;

    @Override
    public void onDataReceived(Void result) {
        IpChange change = $ipChange;
        // When a patch dispatcher is present and supports this method, the call is handed to it
        // and the body below is skipped.
        if (AndroidInstantRuntime.support(change, "-566208557")) {
            change.ipc$dispatch("-566208557", new Object[]{this, result});
            return;
        }
        // Opening the conversation is queued, not run here, so the caller's listener below is
        // notified without waiting for the conversation to open.
        MainThreadHandler.getHandler().post(new OpenConversationTask(this));
        if (this.loginListener.listener != null) {
            this.loginListener.listener.onDataReceived(result);
        }
    }

    @Override
    public void onProgress(Object o, int progress) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1431354749")) {
            change.ipc$dispatch("1431354749", new Object[]{this, o, progress});
        }
    }

    @Override
    public void onException(String code, String message) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1678653096")) {
            change.ipc$dispatch("-1678653096", new Object[]{this, code, message});
            return;
        }
        if (this.loginListener.listener != null) {
            this.loginListener.listener.onException(code, message);
        }
    }

    public ConversationOpenListener(SendMailAndChatLoginListener loginListener, String conversationId) {
        this.loginListener = loginListener;
        this.conversationId = conversationId;
    }
}
