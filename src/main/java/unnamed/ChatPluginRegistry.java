package unnamed;

import com.alibaba.android.dingtalkim.plugininterface.IMsgMoreMenuPlugin;

import java.util.ArrayList;
import java.util.List;

/** The chat screen's plugins: the + panel's add-app plugins and the multi-select bottom menu's plugins, in the order they were registered. */
public class ChatPluginRegistry {
    private static final ChatPluginRegistry INSTANCE = new ChatPluginRegistry();
    private final List<BaseAddAppPlugin> addAppPlugins = new ArrayList<>();
    private final List<IMsgMoreMenuPlugin> moreMenuPlugins = new ArrayList<>();

    public static ChatPluginRegistry getInstance() {
        return INSTANCE;
    }

    /** Adds the plugin, unless one of its class is there already. */
    public synchronized void register(BaseAddAppPlugin plugin) {
        if (!containsClass(addAppPlugins, plugin)) {
            addAppPlugins.add(plugin);
        }
    }

    /** Adds the plugin, unless one of its class is there already. */
    public synchronized void register(IMsgMoreMenuPlugin plugin) {
        if (!containsClass(moreMenuPlugins, plugin)) {
            moreMenuPlugins.add(plugin);
        }
    }

    public synchronized List<BaseAddAppPlugin> getAddAppPlugins() {
        return new ArrayList<>(addAppPlugins);
    }

    public synchronized List<IMsgMoreMenuPlugin> getMoreMenuPlugins() {
        return new ArrayList<>(moreMenuPlugins);
    }

    private static boolean containsClass(List<?> plugins, Object plugin) {
        for (Object registered : plugins) {
            if (registered.getClass() == plugin.getClass()) {
                return true;
            }
        }
        return false;
    }

    private final List<com.alibaba.android.dingtalkim.chat.sysmsgcombine.ISystemMessageCombinePlugin> combinePlugins = new ArrayList<>();

    /** Adds the plugin that folds runs of like system messages, unless one of its class is there already. */
    public synchronized void register(com.alibaba.android.dingtalkim.chat.sysmsgcombine.ISystemMessageCombinePlugin plugin) {
        if (!containsClass(combinePlugins, plugin)) {
            combinePlugins.add(plugin);
        }
    }

    public synchronized List<com.alibaba.android.dingtalkim.chat.sysmsgcombine.ISystemMessageCombinePlugin> getCombinePlugins() {
        return new ArrayList<>(combinePlugins);
    }
}
