/*
 * Decides whether the wallet and mail plugin groups are active and pushes that map to
 * DynamicExtensionManager under the "realm" scope. registerGroupStatus is the entry point. When
 * the wallet feature switch is on, it reads the wallet state at once. Otherwise it registers a
 * config listener that re-reads the wallet state and pushes the map again when the watched general
 * key changes. Mail state is read only when RealmSupport reports support. All results go into the
 * pluginGroups map held by the singleton, so each push carries every group set so far.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.wallet.base.WalletInterface;
import com.alibaba.android.rimet.extension.dynamic.DynamicExtensionManager;
import com.alibaba.android.rimet.realm.RealmInterface;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * 根据gaea配置 和 IM配置  来动态注册 动态插件的插件组是否生效
 */
public class PluginGroupConfigManager {
    private static transient IpChange $ipChange;
    /**
     * Maps a group name to its active flag; this class only writes the "wallet" and "mail" keys
     * and sends the whole map on each update.
     */
    public final Map<String, Boolean> pluginGroups = new HashMap<>(2);

    private PluginGroupConfigManager() {
    }

    public void registerGroupStatus() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-801197537")) {
            change.ipc$dispatch("-801197537", new Object[]{this});
            return;
        }
        AppLogger3.log(TAG, "registerWalletGroupStatus: " + RealmExtensionFeatureSwitch.isWalletFeatureOn());
        if (!RealmExtensionFeatureSwitch.isWalletFeatureOn()) {
            // The listener is removed before it is added again, so calling registerGroupStatus
            // more than once does not rely on the config service ignoring a duplicate.
            GaeaConfigInterface.getInstance().unregisterConfigListener("general", "enable_exclusive_disable_wallet_android", configListener);
            GaeaConfigInterface.getInstance().registerConfigListener("general", "enable_exclusive_disable_wallet_android", configListener);
        } else {
            setWalletPluginGroupStatus();
        }
        if (RealmSupport.isSupported()) {
            setMailPluginGroupStatus();
        }
        // The map is pushed even when neither group was set on this call, in which case it is
        // empty or still holds values from earlier calls.
        DynamicExtensionManager.getInstance().updateGroupStatus("realm", pluginGroups);
    }

    /**
     * Reacts only to the wallet key in the general namespace and ignores other changes. On a match
     * it pushes the whole map again, including any mail entry set earlier.
     */
    public final ConfigChangeListener2 configListener = new ConfigChangeListener2() {
        private static transient IpChange $ipChange;

        @Override
        public void onConfigChanged(@Nullable String namespace, @Nullable String key) {
            IpChange change = $ipChange;
            if (AndroidInstantRuntime.support(change, "-443632071")) {
                change.ipc$dispatch("-443632071", new Object[]{this, namespace, key});
                return;
            }
            if (TextUtils.equals(namespace, "general") && TextUtils.equals(key, "enable_exclusive_disable_wallet_android")) {
                setWalletPluginGroupStatus();
                DynamicExtensionManager.getInstance().updateGroupStatus("realm", pluginGroups);
            }
        }
    };

    public final void setMailPluginGroupStatus() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1395743656")) {
            change.ipc$dispatch("-1395743656", new Object[]{this});
            return;
        }
        boolean groupIsActive = RealmInterface.getInstance().isMailEnabled();
        AppLogger3.log(TAG, "setMailPluginGroupStatus: " + groupIsActive);
        pluginGroups.put("mail", groupIsActive);
    }

    public final void setWalletPluginGroupStatus() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-507770086")) {
            change.ipc$dispatch("-507770086", new Object[]{this});
            return;
        }
        final boolean groupIsActive = WalletInterface.getInstance().isWalletEnabled();
        AppLogger3.log(TAG, "setWalletPluginGroupStatus: " + groupIsActive);
        pluginGroups.put("wallet", groupIsActive);
    }

    public static PluginGroupConfigManager getInstance() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1040222702")) {
            return (PluginGroupConfigManager) change.ipc$dispatch("-1040222702", new Object[0]);
        }
        // Holder-class singleton: the instance is created when SingletonHolder is first loaded,
        // and the JVM does that once and under its class-init lock.
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        public final static PluginGroupConfigManager instance = new PluginGroupConfigManager();

        private SingletonHolder() {
        }

        public static PluginGroupConfigManager getInstance() {
            return SingletonHolder.instance;
        }
    }

    public static final String TAG = "RealmPluginGroupConfigManager";
}
