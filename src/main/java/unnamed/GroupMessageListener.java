/*
 * Listens to IM message events and turns the group's new, changed and removed messages into
 * barrage updates on its plugin. New messages are filtered through the plugin's filterMessages and
 * added at once, except those still being sent, which wait in pendingMessages. UpdateMessagesTask
 * releases a pending message once its status reaches SENT and removes recalled ones, while
 * RemoveMessagesTask removes deleted ones. Each event is ignored while the plugin is degraded, has
 * comments disabled, or has group sync off.
 */
package unnamed;

import com.alibaba.android.avbase.barrage.IBarrageData;
import com.alibaba.android.avbase.barrage.plugin.IBarrageView;
import com.alibaba.wukong.CallbackUtils;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageListener;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GroupMessageListener implements MessageListener {
    private static transient IpChange $ipChange;
    public final GroupBarragePlugin plugin;
    /**
     * Written on the IM callback thread by onAdded and read and trimmed on the UI thread by
     * UpdateMessagesTask, so a copy-on-write list is used.
     */
    public final List<Message> pendingMessages = new CopyOnWriteArrayList<>();

    public GroupMessageListener(GroupBarragePlugin plugin2) {
        this.plugin = plugin2;
    }

    @Override
    public void onAdded(List<Message> messages, MessageListener.DataType dataType) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-188288099")) {
            ipChange.ipc$dispatch("-188288099", new Object[]{this, messages, dataType});
        } else if (messages != null && !plugin.degradeBarrage && !plugin.disableComment && !plugin.disableSyncGroupMsg) {
            // The copy keeps the later removeAll from changing the list the IM engine passed in.
            List<Message> messages2 = new ArrayList<>(messages);
            // Passed as a live batch, so filtering only applies until history completes or the
            // start message is seen.
            List<Message> msgs = plugin.filterMessages(messages2, false);
            if (!CollectionUtils4.isEmpty(msgs)) {
                for (Message msg : msgs) {
                    // Only messages still in SENDING state are held back; every other message,
                    // including a null one, stays in the batch.
                    if (!(msg == null || msg.status() != Message.MessageStatus.SENDING)) {
                        pendingMessages.add(msg);
                        OneLiveLogger.log("GroupBarragePlugin-onAdded: id = ", msg.messageId());
                    }
                }
                // Drops held-back messages from the batch; they are added later by
                // UpdateMessagesTask once their status reaches SENT.
                msgs.removeAll(pendingMessages);
                plugin.addMessages(MessageBarrageBuilder.toBarrageMessagesWithLinks(plugin.cid, plugin.linkCids, msgs));
            }
        }
    }

    @Override
    public void onChanged(List<Message> messages) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1156019679")) {
            ipChange.ipc$dispatch("1156019679", new Object[]{this, messages});
        } else if (messages != null && !plugin.degradeBarrage && !plugin.disableComment && !plugin.disableSyncGroupMsg && !CollectionUtils4.isEmpty(messages)) {
            // Changes are handled on the UI thread because they touch barrageList and the views.
            CallbackUtils.runOnUiThread(new UpdateMessagesTask(this, messages));
        }
    }

    @Override
    public void onRemoved(List<Message> messages) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-802379597")) {
            ipChange.ipc$dispatch("-802379597", new Object[]{this, messages});
        } else if (messages != null && !plugin.degradeBarrage && !plugin.disableComment && !plugin.disableSyncGroupMsg && !CollectionUtils4.isEmpty(messages)) {
            // Removals are handled on the UI thread for the same reason as changes.
            CallbackUtils.runOnUiThread(new RemoveMessagesTask(this, messages));
        }
    }

    /**
     * Asks each view to remove the item carrying the message's id, and drops from barrageList
     * whatever model a view hands back.
     */
    public final void removeBarrageItem(Message message) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "657327970")) {
            ipChange.ipc$dispatch("657327970", new Object[]{this, message});
            return;
        }
        for (IBarrageView view : plugin.barrageViews) {
            IBarrageData disposeModel = view.removeItem(message.messageId());
            // A view that did not hold the item returns null, and barrageList is then left as it
            // is.
            if (!(plugin.barrageList == null || disposeModel == null)) {
                plugin.barrageList.remove(disposeModel);
            }
        }
    }
}
