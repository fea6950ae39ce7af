/*
 * Runs on the UI thread to remove from the barrage every message in a removal event whose status
 * is DELETED, leaving the others shown.
 */
package unnamed;

import com.alibaba.wukong.im.Message;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.List;

public class RemoveMessagesTask implements Runnable {
    private static transient IpChange $ipChange;
    private final List messages;
    private final GroupMessageListener listener;

    public RemoveMessagesTask(GroupMessageListener listener, List messages) {
        this.listener = listener;
        this.messages = messages;
    }

    @Override
    public void run() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1450593979")) {
            ipChange.ipc$dispatch("-1450593979", new Object[]{this});
            return;
        }
        // Messages removed in any other status are ignored.
        for (Message msg : (List<Message>) this.messages) {
            if (msg.status() == Message.MessageStatus.DELETED) {
                listener.removeBarrageItem(msg);
            }
        }
    }
}
