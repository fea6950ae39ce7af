package com.alibaba.laiwang.photokit.browser.basebrowser.plugin;

import java.util.List;

/** The host that hands the photo browser its button plugins. */
public interface IButtonPluginProvider {
    List<IButtonPlugin> getPlugins();
}
