package com.alibaba.android.avbase.plugin;

/** The plugins installed in a live's scene, one of each class. */
public interface IPluginManager {
    void addPlugin(Object plugin);

    <T> T getPlugin(Class<T> pluginClass);
    
    /** Installs the live's link-mic manager as a plugin of the scene. */
    default void setLinkMicManager(com.alibaba.android.avbase.linkmic.ILinkMicManager linkMicManager) {
        addPlugin(linkMicManager);
    }
}
