package unnamed;

import com.alibaba.android.dingtalkim.chat.sysmsgcombine.ISystemMessageCombinePlugin;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.message.MessageImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Folds each run of like messages that a registered plugin combines (ChatPluginRegistry) into one
 * combined system message (type 1212), which the chat's system row shows through its plugin.
 */
public final class SystemMessageCombiner {
    public static final int TYPE_COMBINED = 1212;

    private SystemMessageCombiner() {
    }

    /** The messages as the chat shows them, oldest first: a run of two or more that a plugin combines stands as one. */
    public static List<Message> combine(List<Message> messages) {
        List<ISystemMessageCombinePlugin> plugins = ChatPluginRegistry.getInstance().getCombinePlugins();
        List<Message> shown = new ArrayList<>();
        int start = 0;
        while (start < messages.size()) {
            Message source = messages.get(start);
            int end = start + 1;
            ISystemMessageCombinePlugin folding = null;
            for (ISystemMessageCombinePlugin plugin : plugins) {
                if (!plugin.canMsgCombine(source)) {
                    continue;
                }
                int next = start + 1;
                while (next < messages.size() && plugin.canCombine(messages.get(next), source)) {
                    next++;
                }
                if (next - start > 1) {
                    folding = plugin;
                    end = next;
                    break;
                }
            }
            shown.add(folding == null ? source : combined(folding, messages.subList(start, end)));
            start = end;
        }
        return shown;
    }

    /** Folds the message just added at the end of the shown ones into the run before it, when a plugin combines them. */
    public static void foldLatest(List<Message> shown) {
        int size = shown.size();
        if (size < 2) {
            return;
        }
        Message before = shown.get(size - 2);
        CombinedMessage run = CombinedMessageParser.parse(before);
        List<Message> items = new ArrayList<>(run != null ? run.getAllItems() : java.util.Collections.singletonList(before));
        items.add(shown.get(size - 1));
        List<Message> folded = combine(items);
        if (folded.size() == 1) {
            shown.remove(size - 1);
            shown.set(size - 2, folded.get(0));
        }
    }

    private static Message combined(ISystemMessageCombinePlugin plugin, List<Message> run) {
        Message latest = run.get(run.size() - 1);
        MessageImpl message = new MessageImpl(new MessageContent(TYPE_COMBINED));
        message.creatorType = Message.CreatorType.SYSTEM;
        message.conversation = latest.conversation();
        message.createdAt = latest.createdAt();
        message.putMemoryCache("combined_message", new CombinedMessage(TYPE_COMBINED, plugin, run));
        return message;
    }
}
