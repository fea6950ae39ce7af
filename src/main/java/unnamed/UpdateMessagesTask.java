/*
 * Runs on the UI thread for a message-change event. It removes recalled messages from the barrage
 * and adds, as one live batch, the pending messages whose status has become SENT.
 */
package unnamed;

import com.alibaba.wukong.im.Message;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.List;

public class UpdateMessagesTask implements Runnable {
    private static transient IpChange $ipChange;
    private final List messages;
    private final GroupMessageListener listener;

    public UpdateMessagesTask(GroupMessageListener listener, List messages) {
        this.listener = listener;
        this.messages = messages;
    }

    @Override
    public void run() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1036918854")) {
            ipChange.ipc$dispatch("1036918854", new Object[]{this});
            return;
        }
        List<Message> newMsgs = new ArrayList<>();
        for (Message msg : (List<Message>) messages) {
            // A recallStatus of 1 removes the item, whether or not the message was pending.
            if (msg.recallStatus() == 1) {
                listener.removeBarrageItem(msg);
            } else if (listener.pendingMessages.contains(msg) && msg.status() == Message.MessageStatus.SENT) {
                listener.pendingMessages.remove(msg);
                newMsgs.add(msg);
                OneLiveLogger.log("GroupBarragePlugin-run: id =", msg.messageId());
            }
        }
        // Released messages are built with the plugin's cid and linkCids, like those added
        // directly by onAdded.
        if (!CollectionUtils4.isEmpty(newMsgs)) {
            listener.plugin.addMessages(MessageBarrageBuilder.toBarrageMessagesWithLinks(listener.plugin.cid, listener.plugin.linkCids, newMsgs));
        }
    }
}
