package unnamed;

import com.alibaba.android.dingtalk.photoui.moban.PicViewMenuPlugin;

import java.util.ArrayList;
import java.util.List;

/** The plugins of the picture viewer's secondary menu row, in the order they were registered. */
public class SecondaryMenuPluginRegistry {
    private static final SecondaryMenuPluginRegistry INSTANCE = new SecondaryMenuPluginRegistry();
    private final List<PicViewMenuPlugin> plugins = new ArrayList<>();

    public static SecondaryMenuPluginRegistry getInstance() {
        return INSTANCE;
    }

    /** Adds the plugin, unless one of its class is there already. */
    public synchronized void register(PicViewMenuPlugin plugin) {
        for (PicViewMenuPlugin registered : plugins) {
            if (registered.getClass() == plugin.getClass()) {
                return;
            }
        }
        plugins.add(plugin);
    }

    public synchronized List<PicViewMenuPlugin> getPlugins() {
        return new ArrayList<>(plugins);
    }
}
