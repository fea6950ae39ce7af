/*
 * Singleton that decides whether the new plus-panel version is used. It caches the answer in
 * useNewVersion after reading the general/dutter_main_plus_panel_config boolean, with
 * readDefaultUseNewVersion as the fallback. init, guarded by enabled, subscribes
 * panelStatusSubscriber to the plusPanel channel and registers a config change listener; each
 * panel status event goes to setUseNewVersion, which updates the cache and writes the config.
 * Config changes reload the cache, and clear resets the cache and the enabled flag and
 * unsubscribes, so init can run again; init and clear are marked for the UI thread.
 */
package unnamed;

import androidx.annotation.UiThread;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.dingtalk.gaea.config.ConfigChangeListener;
import com.alibaba.dingtalk.gaea.config.ConfigUpdateResultListener;
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.lightapp.runtime.miniapp.channel.IUniSubscriber;
import com.alibaba.lightapp.runtime.miniapp.channel.IUniqueChannel;

import org.jetbrains.annotations.Nullable;

public class PlusPanelConfigManager {
    /**
     * volatile lets the double-checked locking in getInstance give other threads a fully
     * constructed instance.
     */
    public static volatile PlusPanelConfigManager instance;

    public static PlusPanelConfigManager getInstance() {
        if (instance == null) {
            synchronized (PlusPanelConfigManager.class) {
                if (instance == null) {
                    instance = new PlusPanelConfigManager();
                }
            }
        }
        return instance;
    }

    private PlusPanelConfigManager() {
    }

    /**
     * Set by init and reset by clear, so repeated init calls subscribe only once until clear runs.
     */
    public boolean enabled = false;

    public IUniqueChannel channel;

    /**
     * Never reset by clear, so the config change listener is registered at most once per manager,
     * even across clear and init cycles; later init calls build a listener that is never
     * registered.
     */
    private boolean configListenerAdded = false;

    public void setUseNewVersion(boolean enabled) {
        // The cache changes before the config write finishes, and onFail only logs, so a failed
        // write leaves the cache and the stored config disagreeing.
        useNewVersion = enabled;

        ConfigUpdateResultListener configUpdateResultListener = new ConfigUpdateResultListener() {
            @Override
            public void onFail(@Nullable String errorCode, @Nullable String errorMsg) {
                ImLogger2.log("home_plus", "home_plus","changeEnableStatuse error: " + errorCode + " errorMsg:" + errorMsg);
            }

            @Override
            public void onSuccess() {
                ImLogger2.log("home_plus", "home_plus","changeEnableStatuse success: " + enabled);
            }
        };
        ImLogger2.log("home_plus","home_plus", "changeEnableStatuse: " + enabled);
        GaeaConfigInterface.getInstance().setBooleanConfig("general", "dutter_main_plus_panel_config", enabled, configUpdateResultListener);
    }

    @UiThread
    public void clear() {
        enabled = false;
        ImLogger2.log("home_plus", "home_plus","PlusNewVersionHelper clear");
        // null makes the next isUseNewVersion call reload the value from config.
        useNewVersion = null;
        if (channel != null) {
            channel.unsubscribe("dutterPanelStatusChanged", panelStatusSubscriber);
        }
    }

    @UiThread
    public void init() {
        if (enabled) {
            return;
        }
        enabled = true;
        ImLogger2.log("home_plus", "home_plus","PlusNewVersionHelper init");
        channel = LightAppRuntimeReverseInterface.getInterfaceImpl().getUniqueChannel("channel.plusPanel");
        if (channel != null) {
            channel.subscribe("dutterPanelStatusChanged", true, panelStatusSubscriber);
        }
        ConfigChangeListener configChangeListener = new ConfigChangeListener() {
            @Override
            public void onChanged(@Nullable String configDomain, @Nullable String configName, @Nullable String groupName) {
                if ("general".equals(configDomain) &&
                    "dutter_main_plus_panel_config".equals(configName)) {
                    // Reloads only for this domain and name, using the same key and fallback as
                    // isUseNewVersion.
                    useNewVersion =
                        GaeaConfigInterface.getInstance().getBooleanConfig("general",
                            "dutter_main_plus_panel_config", readDefaultUseNewVersion());
                }
            }
        };
        if (!configListenerAdded) {
            configListenerAdded = true;
            GaeaConfigInterface.getInstance().addConfigChangeListener("general", "dutter_main_plus_panel_config", configChangeListener);
        }
    }

    public final IUniSubscriber panelStatusSubscriber = new IUniSubscriber() {
        @Override
        public void handleEvent(String channel, String eventName, boolean isListen, String uuId, JSONObject jsonObject) {
            if (!"channel.plusPanel".equals(channel)) {
                return;
            }
            if (!"dutterPanelStatusChanged".equals(eventName)) {
                return;
            }
            if (jsonObject == null) {
                ImLogger2.log("home_plus", "home_plus","changeEnableStatuse from flutter but jsonObject is null");
                return;
            }
            // Only the exact string "true" enables the new version; a missing key or any other
            // value disables it.
            String message = jsonObject.getString("enabled");
            ImLogger2.log("home_plus", "home_plus","changeEnableStatuse from flutter: " + message);
            setUseNewVersion("true".equals(message));
        }
    };

    /**
     * null means the value is not loaded yet, and isUseNewVersion fills it on demand.
     */
    public Boolean useNewVersion;

    public final boolean readDefaultUseNewVersion() {
        // When checkUserFlag(false) is true, the default is false whatever the config says.
        if (ContactInterface.getInstance().checkUserFlag(false)) {
            return false;
        } else {
            return GaeaConfigInterface.getInstance().readBooleanConfig("general",
                "key_use_new_version_default_android", false, true);
        }
    }

    public boolean isUseNewVersion() {
        if (useNewVersion == null) {
            useNewVersion =
                GaeaConfigInterface.getInstance().getBooleanConfig("general",
                    "dutter_main_plus_panel_config", readDefaultUseNewVersion());
        }
        ImLogger2.log("home_plus", "home_plus","PlusNewVersionHelper isUseNewVersion: " + useNewVersion);
        return useNewVersion;
    }

    private static final String KEY_SHOULD_SHOW_NEW_VERSION_GUIDE = "key_home_plus_show_new_version_guide";

    public boolean shouldShowNewVersionGuide() {
        // Defaults to true until markNewVersionGuideShown stores false under the same key.
        return KeyValueStore.getBoolean(KEY_SHOULD_SHOW_NEW_VERSION_GUIDE, true);
    }

    public void markNewVersionGuideShown() {
        KeyValueStore.putBoolean(KEY_SHOULD_SHOW_NEW_VERSION_GUIDE, false);
    }
}
