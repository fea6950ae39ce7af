/*
 * Reads boolean feature switches from the remote config service, mostly under the GENERAL or IM
 * module, and pushes each value into a separate sink: ConfigSwitchApplier setters,
 * SessionFlagSetter, PreferenceStore, PrefUtils or the PrefManager singleton. applyAllSwitches
 * runs nineteen of the apply, enable and save methods in a fixed sequence. Three methods set their
 * value without a config lookup: the core and static switches come from EnvChecker, and the
 * default-on switch is always true. The three is…Enabled getters query config on every call
 * instead of caching. isCheckFileLimitAsync reads a stored preference rather than remote config.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.config.base.constant.Module;
import com.alibaba.doraemon.utils.PrefUtils;

/**
 * 业务开关集中管理。
 */
public final class FeatureSwitches {

    public static void applyAuthTokenOpt() {
        ConfigSwitchApplier.setAuthTokenOptEnabled(
            GaeaConfigInterface.getInstance().getBooleanValue(Module.GENERAL.getValue(), "enable_auth_token_opt_android", false, true));
    }

    public static void applyCoreSwitch() {
        // The value comes from EnvChecker, not from the remote config service.
        ConfigSwitchApplier.setCoreSwitch(EnvChecker.isCoreSwitchOn());
    }

    public static void applyFileFlowSecurityTrace() {
        ConfigSwitchApplier.setFileFlowSecurityTraceEnabled(
            GaeaConfigInterface.getInstance().getBooleanValue(Module.GENERAL.getValue(), "enable_file_flow_security_trace_android", false, true));
    }

    public static void applyMsgAggregation() {
        boolean value = false;
        GaeaConfigInterface gaeaConfig = GaeaConfigInterface.getInstance();

        // Aggregation is on if either key is on; for example, enable3 false and enable2 true gives
        // true. Because || short-circuits, the enable2 key is read only when enable3 is false.
        value = gaeaConfig.getBooleanValue(Module.IM.getValue(), "msg_aggregation_enable3_android", false)
            || GaeaConfigInterface.getInstance().getBooleanValue(Module.IM.getValue(), "msg_aggregation_enable2_android", false);

        SessionFlagSetter.setMsgAggregationEnabled(value);
    }

    public static void enableDefaultOn() {
        // Always sets true, whatever the remote config holds.
        ConfigSwitchApplier.setDefaultOnEnabled(true);
    }

    public static void applySessionCategoryNew() {
        GaeaConfigInterface gaeaConfig = GaeaConfigInterface.getInstance();
        boolean isNew = gaeaConfig.getBooleanValue(Module.IM.getValue(), "session_category_new_v3_android", false);
        boolean isEnable = false;
        if (AlidingAccountCheck.isAliding()) {
            // On Aliding accounts both keys must be on: isNew true with the aliding key false
            // gives false. The non-short-circuit & reads the aliding key even when isNew is false.
            // On other accounts the aliding key is ignored and isNew alone decides.
            isEnable = isNew & GaeaConfigInterface.getInstance().getBooleanValue(Module.IM.getValue(), "session_category_new_aliding_android",
                false);
        } else {
            isEnable = isNew;
        }
        SessionFlagSetter.setSessionCategoryNewEnabled(isEnable);
    }

    public static void applyStaticSwitch() {
        ConfigSwitchApplier.setStaticSwitch(EnvChecker.isStaticSwitchOn());
    }

    public static void applyMiniAppTimeCostOpt() {
        // The remote value goes into the preference key named here, so code reading that switch
        // must read that key.
        PreferenceStore.setBoolean("pref_key_mini_app_time_cost_opt", GaeaConfigInterface.getInstance().getBooleanValue(
            Module.IM.getValue(), "mini_app_time_opt_v2_android", false, true));
    }

    /**
     * Each call does its own config read and write. Adding a switch needs both a new method and a
     * call here, or the value is never applied. isCheckFileLimitAsync and the three live getters
     * are not part of this sequence.
     */
    public static void applyAllSwitches() {
        applyAuthTokenOpt();
        applyCoreSwitch();
        applyFileFlowSecurityTrace();
        applyMsgAggregation();
        enableDefaultOn();
        applySessionCategoryNew();
        applyStaticSwitch();
        applyMiniAppTimeCostOpt();
        applyAuthListenerOpt();
        applyEmotionPreloadFlag();
        applyDidAesCacheOpt();
        applyBottomSheetRebuildFlag();
        applyMediaIdCacheFlag();
        applyOpenIdGettingOpt();
        saveLoginSyncManagerFlag();
        applyCloudSettingVersionOpt();

        applyWeexBroadcastOpt();

        applyPluginNetworkOpt();

        applySyncStatusOfflineFix();
    }

    public static void applyMediaIdCacheFlag() {
        PrefUtils.setBoolean("pref_key_media_id_cache", GaeaConfigInterface.getInstance().getBooleanValue(Module.IM.getValue(),
            "chat_media_id_opt_android", false, true));
    }

    public static void applyAuthListenerOpt() {
        ConfigSwitchApplier.setAuthListenerOptEnabled(
            GaeaConfigInterface.getInstance().getBooleanValue(Module.IM.getValue(), "auth_listener_opt_android", false, true));
    }

    public static void applyEmotionPreloadFlag() {
        PreferenceStore.setBoolean("pref_key_emotion_preload_enable", GaeaConfigInterface.getInstance().getBooleanValue(
            Module.IM.getValue(), "chat_default_emotion_preload_android", false, true));
    }

    public static void applyDidAesCacheOpt() {
        ConfigSwitchApplier.setDidAesCacheEnabled(GaeaConfigInterface.getInstance().getBooleanValue(
            Module.GENERAL.getValue(), "enable_did_aes_cache_enable_android", false, true));
    }

    public static void applyBottomSheetRebuildFlag() {
        PreferenceStore.setBoolean("pref_key_bottom_sheet_rebuild_fixed", GaeaConfigInterface.getInstance().getBooleanValue(
            Module.IM.getValue(), "bottom_sheet_rebuild_android", false, true));
    }

    public static void applyOpenIdGettingOpt() {
        ConfigSwitchApplier.setOpenIdGettingOptEnabled(GaeaConfigInterface.getInstance().getBooleanValue(
            Module.GENERAL.getValue(), "enable_open_id_getting_opt_enable_android", false, true));
    }

    public static void applyCloudSettingVersionOpt() {
        ConfigSwitchApplier.setCloudSettingVersionOptEnabled(GaeaConfigInterface.getInstance().getBooleanValue(
            Module.GENERAL.getValue(), "enable_cloud_setting_version_opt_enable_android", false, true));
    }

    public static boolean isCheckFileLimitAsync(@NonNull Application application) {
        // Nothing in this class writes this key. It is read through the given Application, with
        // true passed as the last argument.
        return PreferenceStore.getBoolean(application, "Check_File_Limit_Asyc", true);
    }

    public static void saveLoginSyncManagerFlag() {
        boolean fixed = GaeaConfigInterface.getInstance().getBooleanValue(Module.IM.getValue(),
            "auth_login_sync_manager_android", false, true);

        // Unlike the other flags, this one goes through the PrefManager singleton, so readers must
        // look in that store.
        PrefManager.getInstance().putBoolean("pref_key_login_sync_manager_fixed", fixed);
    }

    public static void applyWeexBroadcastOpt() {
        boolean enable = GaeaConfigInterface.getInstance().getBooleanValue(
            Module.IM.getValue(), "weex_broadcast_opt_android", false, true);
        // One remote value is written to two keys in two stores: the weex broadcast key here,
        // passing null where isCheckFileLimitAsync passes an Application, and the H5 log key
        // below. Both always carry the same value.
        PreferenceStore.putBoolean(null, "pref_key_weex_broadcast_opt", enable);

        PrefUtils.setBoolean("pref_key_h5_log_async", enable);
    }

    public static void applyPluginNetworkOpt() {
        PrefUtils.setBoolean("pref_key_plugin_network_opt", GaeaConfigInterface.getInstance().getBooleanValue(
            Module.IM.getValue(), "plugin_manager_network_opt_android", false, true));
    }

    public static void applySyncStatusOfflineFix() {
        // Reads an IM-module key, unlike the other ConfigSwitchApplier setters, which mostly read
        // GENERAL.
        ConfigSwitchApplier.setSyncStatusOfflineFixEnabled(GaeaConfigInterface.getInstance().getBooleanValue(Module.IM.getValue(), "sync_status_offline_start_im_fix_android", false,
            true));
    }

    /** Muted conversations may still show their unread count (remote key "im/uuz_enable_android"). */
    public static boolean isUuZEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue(Module.IM.getValue(), "uuz_enable_android", false);
    }

    /** The chat guide mark in the conversation list (remote key "im/chat_guide_enable_android"). */
    public static boolean isChatGuideEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue(Module.IM.getValue(), "chat_guide_enable_android", false);
    }

    /** The chat guide also for secondary targets (remote key "im/chat_guide_secondary_enable_android"). */
    public static boolean isSecondaryChatGuideEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue(Module.IM.getValue(), "chat_guide_secondary_enable_android", false);
    }
}
