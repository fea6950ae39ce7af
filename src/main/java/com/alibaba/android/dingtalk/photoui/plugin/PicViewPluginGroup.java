/*
 * Keeps the viewer's button plugins in one list, pushes each page's context to all of them, and
 * hands them out as the base plugin type.
 */
package com.alibaba.android.dingtalk.photoui.plugin;

import com.alibaba.laiwang.photokit.browser.basebrowser.plugin.IButtonPlugin;

import java.util.ArrayList;
import java.util.List;

/** The viewer's button plugins, to which each page's context is handed. */
public class PicViewPluginGroup {
    public final List<AbstractPicViewPlugin> plugins = new ArrayList<>();

    public void dispatchContext(AbstractPicViewPlugin.PluginContext pluginContext) {
        // Plugins receive the context in list order, each replacing the context it held before.
        for (AbstractPicViewPlugin plugin : plugins) {
            plugin.onContext(pluginContext);
        }
    }

    public List<IButtonPlugin> getPlugins() {
        // Returns a fresh list on every call, so changes to it leave plugins untouched; the plugin
        // objects themselves are shared.
        return new ArrayList<IButtonPlugin>(plugins);
    }
}
