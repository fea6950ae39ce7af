package unnamed;

import com.alibaba.android.avbase.plugin.IPluginManager;
import com.alibaba.android.dingtalk.livebase.model.LivePlayObject;

/** The plugins of a live's scene, kept by the class they are installed under, and set up once the player is ready. */
public interface PluginManager extends IPluginManager {
    void addPlugin(Class<?> key, Object plugin);

    void removePlugin(Class<?> key);

    /** Hands the live's settings and its play object to the installed plugins. */
    void init(LiveSettingState settingState, LivePlayObject liveInfo);
}
