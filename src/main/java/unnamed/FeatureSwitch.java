/*
 * Caches boolean feature switches keyed by module, switch key and default value, and pushes the
 * cached results to FeatureResolver at startup. isFeatureOpen and the helpers built on it end in
 * resolveFeature, which returns a cached value when present and otherwise asks
 * FeatureResolver.resolveFeatureValue and stores the answer. applyFeatures, in the main process
 * only, first resolves every defaultFeatures entry into the cache, then sets initialized and hands
 * each cached entry to FeatureResolver.applyFeature. The cache and default list are static
 * concurrent collections, and the class is reached through a lazily created singleton.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.config.base.constant.GaeaConfigKey;
import com.alibaba.android.dingtalk.config.base.constant.Module;
import com.alibaba.dingtalk.startup.ab.ISwitch;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FeatureSwitch implements ISwitch {
    /**
     * 线程安全的FeatureSwitch结果，缓存
     */
    public static final Map<FeatureEntry, Boolean> featureCache = new ConcurrentHashMap<>();

    /**
     * 需要预取的开关项,在applyFeatures中统一查询
     */
    public static final List<FeatureEntry> defaultFeatures = new CopyOnWriteArrayList<>();

    /**
     * Stays false until applyFeatures has prefetched the defaults; from then on a cache miss in
     * resolveFeature also goes to registerFeature.
     */
    public boolean initialized;


    static {
        // prefetchDefaults resolves each entry in list order. The third argument is the default
        // handed to FeatureResolver and is also part of the cache key, so a later lookup hits the
        // prefetched value only when it passes the same module, key and default.
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "close_alarm_abuse_control_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "is_fix_cache_artifact_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "disable_applink_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "is_crash_health_open_enable_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "is_health_open_vip_user_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "is_report_crash_extra_emas_android", false));

        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "gaea_msg_extension_sync2_enable_android", true));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "is_support_custom_clean_init_task_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "enable_av_bar_stability_0406_android", true));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "bitmap_leak_upload_v5_android",
                false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "http_net_req_statistic_v5_android",
                false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "is_check_parental_control_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "key_base_pool_invariant_assert_disable_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "is_support_instant_patch_push_task_android", true));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "anr_vip_alarm_enable_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "enable_user_path_trace_android", false));
        // This key comes from a GaeaConfigKey constant rather than a literal, and it is resolved
        // the same way as the others.
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), GaeaConfigKey.GENERAL_USE_UNIQUE_INSTANCE_OK_HTTP_CLIENT.getValue(), false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "disenable_okhttp_res_stream_intercept", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "enable_unexpected_exit_above_12_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "enable_unexpected_exit_below_12_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "aop_call_info_output_trace_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "enable_doraemon_remote_sp_call_opt_v3_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "restrict_default_cache_size_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "wifi_info_getting_forbid_opt_enable_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "wifi_info_getting_forbid_analytics_opt_enable_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "wifi_info_getting_forbid_anet_opt_enable_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "wifi_info_getting_forbid_mtop_opt_enable_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "wifi_info_getting_forbid_taaudid_opt_enable_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "wifi_info_getting_forbid_alipay_mmtp_opt_enable_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "enable_application_ops_check_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "device_mac_address_getting_opt_enable_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "device_imsi_getting_opt_enable_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "http_req_append_params_for_dingtalk_v2_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "fix_application_start_activity_without_new_task", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "request_duplicate_req_exp_fix_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "enable_fix_update_config", false));

        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "home_mini_app_switch_fix_android", true));
        // This entry and check_auth_first_before_reg_xpn_android use the IM module, so a lookup
        // must pass Module.IM's value to hit them.
        defaultFeatures.add(new FeatureEntry(Module.IM.getValue(), "is_home_add_ai_copilot_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "enable_bx_init_at_lwp_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "enable_do_system_exit_when_logout_android", true));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "nest_sync_card_l2_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "nest_sync_card_l2_2_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "nest_sync_card_l2_3_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "nest_sync_card_l2_4_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "nest_sync_card_l2_5_android", false));

        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "auth_copy_prevention_enable_android", false));

        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "avif_support_android", true));

        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "enable_dvm_sync_v2_android", true));

        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "http_sending_by_okhttp_v5_android", false));

        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "request_chain_enable_v3_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "request_http_dns_enable_v4_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "request_public_http_dns_enable_v2_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "request_http_dns_high_priority_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "request_h2_support_android", false));

        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "disable_degrade_to_http_when_cancel_v2_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "request_content_type_get_fix_v2_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "request_dns_cache_ttl_max_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "xpn_monitor_android", true));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "disable_firebase_opt_android", false));
        defaultFeatures.add(new FeatureEntry(Module.IM.getValue(), "check_auth_first_before_reg_xpn_android", true));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "huawei_xpn_support_opt_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "check_hms_core_apk_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "xpn_dynamic_brand_config_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "ua_update_android", false));

        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "nest_sync_0706_opt_android", true));

        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "device_model_getting_opt_enable_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "device_release_getting_opt_enable_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "device_imei_getting_opt_enable_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "device_model_getting_opt_enable_v2_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "device_sim_getting_opt_enable_android", false));

        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "enable_dtredview_opt_android", false));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "enable_dtredview_fix_android", true));
        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "is_crash_recognize_enabled_android", false));

        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "external_storage_getting_opt_enable_android", false));

        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "enable_calendar_content_aop", false));

        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "enable_contacts_content_aop", false));

        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "enable_calendar_and_contacts_stack", false));

        defaultFeatures.add(new FeatureEntry(Module.GENERAL.getValue(), "image_resume_invalidate_opt_android", false));

    }

    /**
     * volatile so that a thread reading a non-null instance outside the lock in getInstance also
     * sees the fully constructed object.
     */
    public static volatile FeatureSwitch instance;

    /**
     * The outer check skips locking once the instance exists. The inner check, made under the
     * class lock, stops two threads that both saw null from each creating an instance.
     */
    public static FeatureSwitch getInstance() {
        if (instance == null) {
            synchronized (FeatureSwitch.class) {
                if (instance == null) {
                    instance = new FeatureSwitch();
                }
            }
        }
        return instance;
    }

    public void applyFeatures() {
        // Outside the main process, as judged by ProcessUtils on the context from
        // AppContextHolder, nothing is prefetched or applied.
        if (!ProcessUtils.isMainProcess(AppContextHolder.getInstance().getContext())) {
            return;
        }
        // 先查询一遍默认开关项，填充缓存
        prefetchDefaults();

        // Set only after prefetchDefaults, so the prefetch misses do not go to registerFeature;
        // any miss after this point does.
        initialized = true;
        // Covers every cached entry, not only the defaults, so values resolved by callers before
        // this point are applied too.
        for (Map.Entry<FeatureEntry, Boolean> e : featureCache.entrySet()) {
            if (null == e) {
                continue;
            }
            FeatureEntry featureEntry = e.getKey();
            Boolean fValue = e.getValue();
            // Entries with the same module and key but different defaults are separate cache
            // entries, so each one is applied on its own.
            FeatureResolver.applyFeature(featureEntry.module, featureEntry.key, fValue, featureEntry.defaultValue);
        }
    }


    private FeatureSwitch() {
    }

    @Override
    public boolean isFeatureOpen(String module, String gaeaKey) {
        return isFeatureOpen(module, gaeaKey, false);
    }

    @Override
    public boolean isFeatureOpen(String module, String gaeaKey, boolean defaultValue) {
        // Always uses FeatureResolver.getAppContext() as the context; the two-argument overload
        // above supplies false as the default.
        return resolveFeature(FeatureResolver.getAppContext(), module, gaeaKey, defaultValue);
    }

    /***
     * 根据不同模块返回的Key调用相应接口查询业务结果
     */
    public boolean resolveFeature(Context context, String module, String switchKey, boolean defaultValue) {
        // A new key object is built on each call, and the lookup relies on FeatureEntry equality
        // over module, key and default. Example: module m, key k, default false stores under
        // (m,k,false); a later call with default true misses that entry, resolves again and stores
        // a second one.
        final FeatureEntry featureEntry = new FeatureEntry();
        featureEntry.module = module;
        featureEntry.key = switchKey;
        featureEntry.defaultValue = defaultValue;
        Boolean fValue;
        fValue = featureCache.get(featureEntry);
        // registerFeature is called before the value is resolved, and only for misses after
        // applyFeatures has run.
        if (initialized && fValue == null) {
            registerFeature(featureEntry);
        }
        // A cached value is returned as it is. If two threads miss at the same moment, both
        // resolve and the later put wins.
        if (fValue != null) {
            return fValue;
        }
        // fValue is always null on this path, so the resolver receives null as the current value
        // along with the default.
        fValue = FeatureResolver.resolveFeatureValue(context, module, switchKey, fValue, defaultValue);
        // ConcurrentHashMap rejects null values, so a null from the resolver throws here before
        // anything is returned.
        featureCache.put(featureEntry, fValue);
        return fValue;
    }

    /**
     * Goes through isFeatureOpen rather than resolveFeature directly, so each default is resolved
     * with FeatureResolver.getAppContext() and cached; the boolean results are discarded.
     */
    public final void prefetchDefaults() {
        for (FeatureEntry featureEntry : defaultFeatures) {
            if (null == featureEntry) {
                continue;
            }
            isFeatureOpen(featureEntry.module, featureEntry.key, featureEntry.defaultValue);
        }
    }

    /**
     * Uses the general module with a false default, so it shares a cache entry only with
     * default-false lookups of the same key.
     */
    public boolean isGeneralFeatureOpen(String key) {
        return isFeatureOpen(Module.GENERAL.getValue(), key);
    }

    public boolean isGeneralFeatureOpenWithDefault(String key, boolean defaultValue) {
        return isFeatureOpen(Module.GENERAL.getValue(), key, defaultValue);
    }


    public final void registerFeature(@NonNull FeatureEntry featureEntry) {
    }

    /**
     * Serves as the cache key and as the element of defaultFeatures. Its fields are public and
     * mutable, so an entry must not change once it is in featureCache, or its hash no longer
     * matches its bucket.
     */
    public static class FeatureEntry {
        public String module;
        public String key;
        public boolean defaultValue;

        public FeatureEntry() {
        }

        public FeatureEntry(String module, String key, boolean defaultValue) {
            this.module = module;
            this.key = key;
            this.defaultValue = defaultValue;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Comparing getClass means a subclass instance never equals a plain FeatureEntry.
            if (o == null || getClass() != o.getClass()) return false;

            FeatureEntry entry = (FeatureEntry) o;

            if (defaultValue != entry.defaultValue) return false;
            if (module != null ? !module.equals(entry.module) : entry.module != null) return false;
            return key != null ? key.equals(entry.key) : entry.key == null;

        }

        @Override
        public int hashCode() {
            // A null module or key hashes as 0. Example: module and key both null with default
            // true gives 0, then 31*0+0 = 0, then 31*0+1 = 1.
            int result = module != null ? module.hashCode() : 0;
            result = 31 * result + (key != null ? key.hashCode() : 0);
            result = 31 * result + (defaultValue ? 1 : 0);
            return result;
        }
    }

    /** Whether a general feature is on; off unless the server turned it on. */
    public static boolean isEnabled(String key) {
        return getInstance().isGeneralFeatureOpen(key);
    }

    /** Whether the feature of a config key is on; the default when the server never set it. */
    public static boolean isEnabled(com.alibaba.android.dingtalk.config.base.constant.ConfigKey key, boolean defaultValue) {
        // key.key() supplies the switch key under the general module, and the caller's default
        // becomes part of the cache key.
        return getInstance().isGeneralFeatureOpenWithDefault(key.key(), defaultValue);
    }

    /** Cards render through the wave card controller (CardFeatureFlags). */
    public static boolean isWaveCardEnabled() {
        return CardFeatureFlags.isWaveCardEnabled();
    }

    /** Whether the diagnosis (ANR and process records) is set up at the start; off unless the server turned it on. */
    public static boolean isDiagnosisEnabled() {
        // Goes through isEnabled(String), so this key is cached under the general module with a
        // false default, like any other lookup.
        return isEnabled("diagnosis_init_enable_android");
    }
}
