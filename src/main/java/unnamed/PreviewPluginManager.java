/*
 * Holds the video preview's menu plugins in a public list that callers fill directly.
 */
package unnamed;

import com.alibaba.android.dingtalkim.plugininterface.IVideoPreviewMenuPlugin;

import java.util.ArrayList;
import java.util.List;

/** The video player's menu plugins, looked up by menu id. */
public class PreviewPluginManager {
    public final List<IVideoPreviewMenuPlugin> plugins = new ArrayList<>();

    public IVideoPreviewMenuPlugin findPlugin(int id) {
        // Returns the first plugin in list order whose menu id matches, or null when none does.
        for (IVideoPreviewMenuPlugin plugin : plugins) {
            if (plugin.getMenuId() == id) {
                return plugin;
            }
        }
        return null;
    }
}
