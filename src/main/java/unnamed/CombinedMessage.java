package unnamed;

import com.alibaba.android.dingtalkim.chat.sysmsgcombine.ISystemMessageCombinePlugin;
import com.alibaba.wukong.im.Message;

import java.util.ArrayList;
import java.util.List;

/** A run of like system messages that the list shows as one (type 1212), with the plugin that folds them. */
public class CombinedMessage {
    private final int type;
    private final ISystemMessageCombinePlugin plugin;
    private final List<Message> items;

    public CombinedMessage(int type, ISystemMessageCombinePlugin plugin, List<Message> items) {
        this.type = type;
        this.plugin = plugin;
        this.items = new ArrayList<>(items);
    }

    public int getType() {
        return type;
    }

    public Object getPlugin() {
        return plugin;
    }

    public List<Message> getAllItems() {
        return items;
    }
}
