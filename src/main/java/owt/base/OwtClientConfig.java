/*
 * Holds process-wide client settings: a few public fields plus keyed boolean and string flags
 * resolved through GrayKey. A lookup first checks mCachedField, then asks the GrayConfigProvider
 * installed by setGrayConfigProvider, and finally falls back to the enum's default. setProperty
 * writes straight into the same map and so overrides the provider for that key. One shared
 * instance is reachable through get() and replaceable through set(). Because the provider field is
 * transient, a deserialized copy answers only from its map and the defaults until a provider is
 * set again.
 */
package owt.base;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import owt.base.log.OwtLog;
import owt.base.utils.GrayField;

public class OwtClientConfig implements Serializable {
    private static final String TAG = "OwtClientConfig";

    public String noiseCancellationModelFilePath = "";
    public String audioDeviceDefaultConfig;
    public String[] openslesBlacklist = {"vivo Y75A", "vivo Y75", "vivo Y69A", "Redmi K30"};
    public boolean preferFallbackHardwareDecoder;

    /**
     * Shared by the getters, the setters and getCachedField. ConcurrentHashMap lets lookups and
     * putIfAbsent run from several threads without outside locking, and a stored value of the
     * matching type wins over the provider on every later read.
     */
    public Map<String, Object> mCachedField = new ConcurrentHashMap<>();

    /**
     * Null after deserialization and before setGrayConfigProvider runs; getters then return enum
     * defaults unless the map already holds a value.
     */
    private transient GrayConfigProvider mGrayConfigProvider;

    /**
     * Resolves a boolean flag, and only a Boolean entry counts as cached, so a String under the
     * same key is ignored. With useCache, the provider's answer is stored with putIfAbsent: when
     * two threads miss together, both return the first stored value and only the storing thread
     * logs it. Without useCache the provider is queried on every call and nothing is stored.
     */
    public boolean getProperty(GrayKey grayKey) {
        Object cached = mCachedField.get(grayKey.key);
        if (cached instanceof Boolean) {
            return (Boolean) cached;
        }
        if (mGrayConfigProvider != null) {
            boolean result = mGrayConfigProvider.getBoolean(
                    grayKey.key, grayKey.platform, grayKey.defaultValue);
            if (grayKey.useCache) {
                Object prev = mCachedField.putIfAbsent(grayKey.key, result);
                if (prev instanceof Boolean) {
                    return (Boolean) prev;
                }
                OwtLog.i(TAG, grayKey.key + " : " + result);
            }
            return result;
        }
        return grayKey.defaultValue;
    }

    /**
     * String counterpart of getProperty with the same lookup order; for a key built with the
     * boolean constructor the fallback is an empty string. The two useCache=false keys, with
     * defaults "2000" and "0", are re-read from the provider on each call.
     */
    public String getPropertyString(GrayKey grayKey) {
        Object cached = mCachedField.get(grayKey.key);
        if (cached instanceof String) {
            return (String) cached;
        }
        if (mGrayConfigProvider != null) {
            String result = mGrayConfigProvider.getString(
                    grayKey.key, grayKey.platform, grayKey.defaultValueString);
            if (grayKey.useCache) {
                Object prev = mCachedField.putIfAbsent(grayKey.key, result);
                if (prev instanceof String) {
                    return (String) prev;
                }
                OwtLog.i(TAG, grayKey.key + " : " + result);
            }
            return result;
        }
        return grayKey.defaultValueString;
    }

    /**
     * Overwrites any cached or fetched value, so later reads return this value without consulting
     * the provider, even for keys with useCache false.
     */
    public void setProperty(GrayKey grayKey, boolean value) {
        mCachedField.put(grayKey.key, value);
    }

    public void setProperty(GrayKey grayKey, String value) {
        mCachedField.put(grayKey.key, value);
    }

    public static OwtClientConfig get() {
        return sConfig;
    }

    /**
     * Null is ignored, so get() never returns null: sConfig starts as a fresh instance and is only
     * ever replaced by a non-null one.
     */
    public static void set(OwtClientConfig config) {
        if (config != null) {
            sConfig = config;
        }
    }

    /**
     * Returns the live map rather than a copy, so writes through it act like setProperty.
     */
    public Map<String, Object> getCachedField() {
        return mCachedField;
    }

    /**
     * Each constant pairs a provider key and platform with a default. The boolean constructor
     * leaves defaultValueString empty and the String constructor leaves defaultValue false, so
     * only the getter matching the constructor yields a meaningful default.
     */
    public enum GrayKey {
        FIX_HARDWARE_AEC("fix_hardware_aec", GrayField.Platform.Gaea, true, true),

        CONTROL_AUDIO_SET_STREAM("control_audio_set_stream", GrayField.Platform.Gaea, false, true),

        MULTI_PROCESS_REFACTOR_CODE("multi_process_enabled_trunk", GrayField.Platform.Gaea, true, true),

        MULTI_PROCESS_START_TIMEOUT("multi_process_start_timeout", GrayField.Platform.Gaea, String.valueOf(2000), false),

        MULTI_PROCESS_MIN_OS("multi_process_min_os", GrayField.Platform.Gaea, String.valueOf(0), false),

        COMPAT_BITRATE_ADJUSTER("compat_bitrate_adjuster_gaea", GrayField.Platform.Gaea, true, true),

        IS_MEDIA_CONTROL_OPT("is_camera_control_opt", GrayField.Platform.Gaea, true, true),

        // 配置是否使用自定义的TLS1.2
        SUPPORT_CONF_TLS_V12("mcs_support_conf_tls_v12_android", GrayField.Platform.Gaea, false, true),

        FIX_LOGCAT("is_fix_logcat", GrayField.Platform.Gaea, false, true),

        IS_FIX_AUDIO_TRACK_STOP_BLOCKING("is_fix_audiotrack_stop_blocking", GrayField.Platform.Gaea, false, true),

        IS_FIX_SURFACE_TEXTURE_HELPER_DISPOSE_ANR("is_fix_surface_texture_helper_dispose_anr", GrayField.Platform.Gaea, false, true),

        FALLBACK_FRAME_RATE_BITRATE_ADJUSTER("fallback_frame_rate_bitrate_adjuster", GrayField.Platform.Gaea, false, true),

        RECLAIM_VIDEO_HW_CODEC_SIZE("reclaim_video_hw_codec_size_v2", GrayField.Platform.Gaea, "", true),

        FORCE_SOFT_DECODER_VIDEO_SIZE("force_soft_decoder_video_size", GrayField.Platform.Gaea, "", true),

        FIX_HW_CODEC_LOGIC_0818("fix_hw_codec_logic_0818", GrayField.Platform.Gaea, false, true),

        // 加大mc_encoder的最大队列长度
        ENLARGE_MC_ENCODER_MAX_QUEUE_SIZE("enlarge_mc_encoder_max_queue_size", GrayField.Platform.Gaea, true, true),

        // 开启mc_decoder对playback模式的支持
        ENABLE_MC_DECODER_ADAPTIVE_PLAYBACK("enable_mc_decoder_adaptive_playback", GrayField.Platform.Gaea, true, true),

        // hw decoder同步设置texture大小
        HW_DECODER_SET_TEXTURE_SIZE_SYNC("hw_decoder_set_texture_size_sync", GrayField.Platform.Gaea, true, true),

        // 是否使用一栈式管理复用方案
        SUPPORT_MULTI_INST("support_multi_inst_v4", GrayField.Platform.Gaea, false, true),

        // 是否使用一栈式管理复用优化方案
        SUPPORT_MULTI_INST_REUSE("support_multi_inst_reuse", GrayField.Platform.Gaea, true, true),

        // 是否使用SimulcastEncoderAdapter进行多流编码
        ENABLE_SIMULCAST_ENCODER_ADAPTER("enable_simulcast_encoder_adapter_android", GrayField.Platform.Gaea, false, true),

        ENABLE_VIDEO_DYNAMIC_DECODER("enable_video_dynamic_decoder", GrayField.Platform.Gaea, false, true),

        // 修复跟随音频模式变化的逻辑
        FIX_SET_AUDIO_MODE_ERROR("fix_set_audio_mode_error", GrayField.Platform.Gaea, false, true),
        ;

        public String key;
        public GrayField.Platform platform;
        public boolean defaultValue;
        public String defaultValueString;
        public boolean useCache;

        GrayKey(String key, GrayField.Platform platform, boolean value, boolean useCache) {
            this.key = key;
            this.platform = platform;
            this.defaultValue = value;
            this.defaultValueString = "";
            this.useCache = useCache;
        }

        GrayKey(String key, GrayField.Platform platform, String value, boolean useCache) {
            this.key = key;
            this.platform = platform;
            this.defaultValue = false;
            this.defaultValueString = value;
            this.useCache = useCache;
        }
    }

    private static OwtClientConfig sConfig = new OwtClientConfig();

    public void setGrayConfigProvider(GrayConfigProvider grayConfigProvider) {
        mGrayConfigProvider = grayConfigProvider;
    }
}
