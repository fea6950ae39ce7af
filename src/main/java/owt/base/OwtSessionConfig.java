/*
 * Holds per-session feature switches keyed by GrayKey, resolved in the same order as the
 * client-wide config: a value in mCachedField, then the GrayConfigProvider, then the enum default.
 * Unlike the client config, every value fetched from the provider is cached for the life of the
 * instance. There is no shared static instance, so each session keeps its own snapshot. Keys
 * flagged needSetBeforeUse are expected to be written with setProperty before any read, and the
 * getters run a debug check on that. The provider is transient, so a deserialized instance serves
 * only its copied map and the defaults until setGrayConfigProvider is called again.
 */
package owt.base;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import owt.base.log.OwtLog;
import owt.base.utils.GrayField;

public class OwtSessionConfig implements Serializable {
    private static final String TAG = "OwtSessionConfig";

    /**
     * Public and mutable; holds both Boolean and String entries keyed by GrayKey.key, and
     * ConcurrentHashMap keeps concurrent reads and putIfAbsent consistent across threads.
     */
    public Map<String, Object> mCachedField = new ConcurrentHashMap<>();

    /**
     * Resolves a boolean flag. The needSetBeforeUse check runs before the cache test and only
     * passes CheckCondition.DCHECK whether the cached value is a Boolean; the lookup then
     * continues the same way. The first provider answer stored by putIfAbsent wins, so two racing
     * callers both get the value that landed in the map, and only the storing caller logs it. If a
     * String already sits under the key, it stays in place and the provider answer is returned,
     * and logged, uncached on each call.
     */
    public boolean getProperty(GrayKey grayKey) {
        Object cached = mCachedField.get(grayKey.key);
        if (grayKey.needSetBeforeUse) {
            CheckCondition.DCHECK(cached instanceof Boolean);
        }
        if (cached instanceof Boolean) {
            return (Boolean) cached;
        }
        if (mGrayConfigProvider != null) {
            boolean result = mGrayConfigProvider.getBoolean(
                    grayKey.key, grayKey.platform, grayKey.defaultValue);
            Object prev = mCachedField.putIfAbsent(grayKey.key, result);
            if (prev instanceof Boolean) {
                return (Boolean) prev;
            }
            OwtLog.i(TAG, grayKey.key + " : " + result);
            return result;
        }

        // Reached only when no provider is set and the map holds no Boolean for the key. Nothing
        // is cached here, so a provider installed later still takes effect.
        return grayKey.defaultValue;
    }

    /**
     * String counterpart of getProperty with the same order and caching; keys built with a boolean
     * constructor fall back to an empty string. Numeric settings such as
     * VIDEO_FRAME_DISPATCHER_INTERVAL come back as text, "24" by default, and parsing is left to
     * the caller.
     */
    public String getPropertyString(GrayKey grayKey) {
        Object cached = mCachedField.get(grayKey.key);
        if (grayKey.needSetBeforeUse) {
            CheckCondition.DCHECK(cached instanceof String);
        }
        if (cached instanceof String) {
            return (String) cached;
        }
        if (mGrayConfigProvider != null) {
            String result = mGrayConfigProvider.getString(
                    grayKey.key, grayKey.platform, grayKey.defaultValueString);
            Object prev = mCachedField.putIfAbsent(grayKey.key, result);
            if (prev instanceof String) {
                return (String) prev;
            }
            OwtLog.i(TAG, grayKey.key + " : " + result);
            return result;
        }
        return grayKey.defaultValueString;
    }

    /**
     * Stores the value unconditionally, replacing any earlier provider result, and is how
     * needSetBeforeUse keys get their value. For example, setting FIX_JSON_SPLITER to false makes
     * later reads return false instead of its default true.
     */
    public void setProperty(GrayKey grayKey, boolean value) {
        mCachedField.put(grayKey.key, value);
    }


    public void setProperty(GrayKey grayKey, String value) {
        mCachedField.put(grayKey.key, value);
    }

    /**
     * Each constant pairs a provider key and platform with a default. Only the four-argument
     * constructor sets needSetBeforeUse; the three-argument ones leave it false. Of the listed
     * keys, only FIX_JSON_SPLITER, OPT_EGL_RENDER_LIFECYCLE, SIMPLIFY_CAPTURE_CODE,
     * FIX_SIGNAL_CHANNEL_PICK_HOST and FIX_P2P_LOCAL_STREAM require a prior setProperty.
     */
    public enum GrayKey {
        PREFER_EXTERNAL_STAT_INTERVAL("is_prefer_external_stat_interval", GrayField.Platform.Gaea, false),
        IS_MCS_SUPPORT_IPV6("mcs_support_ipv6_common_v2", GrayField.Platform.Gaea, false),
        FIX_CONSISTENCY_PROTECTOR("fix_consistency_protector_v6", GrayField.Platform.Gaea, false),
        IS_ASYNC_CONF_INFO_ENABLE("enable_async_conf_info_android", GrayField.Platform.Gaea, true),
        ENABLE_SIGNAL_LOOP_POP_OLDEST_MSG_LOOP("enable_signal_pop_oldest_msg_loop_android", GrayField.Platform.Gaea, false),

        SIGNAL_TRANSPORT_NOT_USE_SENDING_LIST("signal_transport_not_use_sending_list", GrayField.Platform.Gaea, false),
        SIGNAL_TRANSPORT_DISCONNECT_CALLBACK("signal_transport_disconnect_callback", GrayField.Platform.Gaea, false),
        IS_PREFER_AUDIO_RECORD_OPTION_CLEAR("is_prefer_audio_record_option_clear", GrayField.Platform.Gaea, true),

        WEBSOCKET_TRANSPORT_ENABLE("websocket_transport_enable_v2", GrayField.Platform.Gaea, true),
        // 是否开启Signaling质量监测日志
        ENABLE_SIGN_QUALITY_TRACKER("enable_sign_quality_tracker_v2", GrayField.Platform.Gaea, false),

        IS_FIX_CAMERA_ERROR("is_fix_camera_error", GrayField.Platform.Gaea, false),
        AV_BURYING_POINT_ENABLE("av_buring_point_enable_gaea", GrayField.Platform.Gaea, false),
        IS_VIDEO_FRAME_TRACK_ENABLE("is_video_frame_track_enable", GrayField.Platform.Gaea, true),

        //高分辨率不同分辨率采集
        CAMERA_RESOLUTION_IMPROVE("camera_resolution_improve_v5", GrayField.Platform.Gaea, true),
        VIDEO_FRAME_DISPATCHER_INTERVAL("video_frame_dispatcher_interval", GrayField.Platform.Gaea, String.valueOf(24)),
        VOICE_ACTIVE_HEART_BEAT_TIMEOUT("voice_active_heart_beat_timeout", GrayField.Platform.Gaea, String.valueOf(1500)),
        KEY_AUDIO_DEVICE_CONFIG("owt_audio_device_config", GrayField.Platform.Gaea, ""),
        FIX_OWT_THREAD_MODEL("fix_owt_thread_model_v3", GrayField.Platform.Gaea, true),
        FIX_AUDIO_THREAD_CHECK_INVALID("fix_audio_thread_check_invalid", GrayField.Platform.Gaea, false),
        CAMERA_RESOLUTION_CONFIG("owt_camera_resolution_config", GrayField.Platform.Gaea, ""),
        OPT_LAZY_LOAD_COMPONENT_ENABLE("opt_lazy_load_component_android_v2", GrayField.Platform.Gaea, false),
        AUDIO_TRACK_PLAY_CALLBACK_EXCEPTION_RETRY_ENABLE("owt_audio_track_play_callback_exception_retry", GrayField.Platform.Gaea, false),

        FIX_AUDIO_OPTION_SWITCH_ANR("fix_audio_option_switch_anr", GrayField.Platform.Gaea, false),

        /**
         * Uses the four-argument constructor with needSetBeforeUse false, so it behaves like a
         * three-argument key with default true.
         */
        IS_LARGE_CONF("is_large_conf", GrayField.Platform.Gaea, true, false),
        FIX_CAMERA_FPS("fix_camera_fps", GrayField.Platform.Gaea, false),
        CHECK_OWT_THREAD("check_owt_thread", GrayField.Platform.Gaea, false),
        // 基于ConsistencyProtector的IBO是否要支持freeze/unfreeze
        CONF_INFO_PROTECTOR_LEGACY_SUPPORT_FROZEN("conference_info_protector_support_frozen_v2", GrayField.Platform.Gaea, false),
        FIX_JSON_SPLITER("fix_json_spliter", GrayField.Platform.Gaea, true, true),

        // 修复EGL线程启动和终止时机
        OPT_EGL_RENDER_LIFECYCLE("opt_egl_render_lifecycle", GrayField.Platform.Gaea, false, true),
        RACE_BEAUTIFY_DETECT_ROTATION("race_beautify_detect_rotation", GrayField.Platform.Gaea, false),
        MULTI_PROCESS_ALLOW_FRAME_CALLBACK("multi_process_allow_frame_callback", GrayField.Platform.Gaea, false),
        FIX_SUBSCRIBE_UPDATE("fix_subscribe_update", GrayField.Platform.Gaea, true),
        FIX_SIGNALING_LOGOUT("fix_signaling_logout", GrayField.Platform.Gaea, false),
        FIX_SCREENCAST_RESOLUTION("fix_screencast_resolution", GrayField.Platform.Gaea, false),

        ENABLE_AUDIO_DEVICE_DIRECT_CONTROL("enable_audio_device_direct_control", GrayField.Platform.Gaea, true),
        // 是否开启直接在OWT进程中接入网络质量监控
        QUALITY_MONITOR_PROCESS("quality_monitor_process", GrayField.Platform.Gaea, false),
        CAMERA_FPS_LIMIT_CONFIG("camera_fps_limit_config", GrayField.Platform.Gaea, ""),
        // 采集逻辑优化
        SIMPLIFY_CAPTURE_CODE("simplify_capture_code", GrayField.Platform.Gaea, false, true),
        FIX_SUBSCRIBE_DELAY_TASK_CANCEL("fix_subscribe_delay_task_cancel", GrayField.Platform.Gaea, true),
        // 信令通道多地域选择
        FIX_SIGNAL_CHANNEL_PICK_HOST("fix_signal_channel_pick_host", GrayField.Platform.Gaea, true, true),
        OPT_MIC_STATE_1103("opt_mic_state_1213", GrayField.Platform.Gaea, true),

        REPORT_DECODER_TEXTURE_DELIVER_FAILED("report_decoder_texture_deliver_failed", GrayField.Platform.Gaea, true),

        // 开启ROOMS P2P屏幕共享优化
        ENABLE_ROOMS_P2P_SCREEN_OPT("enable_rooms_p2p_screen_opt", GrayField.Platform.Gaea, true),
        INCREASE_UDP_RECV_BUFFER("increase_p2p_udp_recv_buffer", GrayField.Platform.Gaea, true),
        ENLARGE_ENCODER_ACTIVITY_CHECK_INTERVAL("enlarge_encoder_activity_check_interval", GrayField.Platform.Gaea, false),
        SIGNAL_ENCODER_ACTIVE_WITH_FIRST_FRAME("signal_encoder_active_with_first_frame", GrayField.Platform.Gaea, false),

        MUTE_RECORD_ENABLE("mute_record_enable_android", GrayField.Platform.Gaea, false),
        // 是否开启使用改变屏幕采集分辨率接口
        OPT_SCREEN_CAPTURE_SIZE_CHANGE("opt_screen_capture_size_change", GrayField.Platform.Gaea, true),
        // 是否限制屏幕采集时请求的分辨率
        LIMIT_SCREEN_CAPTURE_CONFIG_SIZE("limit_screen_capture_config_size", GrayField.Platform.Gaea, true),
        FIX_P2P_VIDEO_BITRATE("fix_p2p_video_bitrate_v2", GrayField.Platform.Gaea, false),
        //是否开启网络质量监测
        ENABLE_QUALITY_MONITOR("enable_net_quality_monitor_v2", GrayField.Platform.Gaea, true),
        ENABLE_PERSONALITY_AUDIO_STREAM("enable_personality_audio_stream_notify_v2", GrayField.Platform.Gaea, true),
        //是否使用 NV12 的视频Buffer
        VB_USE_NV12("vb_use_nv12_android", GrayField.Platform.Gaea, false),

        VB_PRINT_RUN_LOG_ANDROID("vb_print_run_log_android", GrayField.Platform.Gaea, false),
        FIX_SIGNAL2_CALLBACK_THREAD_LEAK("fix_signal2_callback_thread_leak", GrayField.Platform.Gaea, true),
        ENABLE_MEDIACODEC_IMPROVE("enable_mediacodec_improve", GrayField.Platform.Gaea, true),

        ENABLE_P2P_RELEASE_AFTER_HANGUP("p2p_release_after_hangup", GrayField.Platform.Gaea, true),
        // 是否在配置编码器和解码器失败后上报错误码
        REPORT_VIDEO_CODEC_ERROR_CODES("report_video_codec_error_codes", GrayField.Platform.Gaea, false),

        FIX_MC_DECODER_DEADLOCK("fix_mc_decoder_deadlock", GrayField.Platform.Gaea, true),
        ENABLE_SOFTWARE_3A_CONFIG("enable_software_3a_config_0525_android", GrayField.Platform.Gaea, true),


        // 低时延解码官方支持开关
        ENABLE_LOW_LATENCY_DECODE_OFFICIALLY("enable_low_latency_decode_officially", GrayField.Platform.Gaea, false),
        // 低时延解码qcom支持开关
        ENABLE_LOW_LATENCY_DECODE_FOR_QCOM("enable_low_latency_decode_for_qcom", GrayField.Platform.Gaea, false),
        // 低时延解码hisi支持开关
        ENABLE_LOW_LATENCY_DECODE_FOR_HISI("enable_low_latency_decode_for_hisi", GrayField.Platform.Gaea, false),
        // 低时延解码exynos支持开关
        ENABLE_LOW_LATENCY_DECODE_FOR_EXYNOS("enable_low_latency_decode_for_exynos", GrayField.Platform.Gaea, false),
        // 低时延解码amlogic支持开关
        ENABLE_LOW_LATENCY_DECODE_FOR_AMLOGIC("enable_low_latency_decode_for_amlogic", GrayField.Platform.Gaea, false),

        ENABLE_GRAY_SWITCH_RESET_IN_LOCK("gray_switch_reset_in_lock", GrayField.Platform.Gaea, false),

        // MTK编码器打开API的最小系统版本变更
        ENABLE_MTK_VIDEO_ENCODER_MIN_OS_VERSION("enable_mtk_video_encoder_min_os_version", GrayField.Platform.Gaea, "29"),

        // 紫光编码器打开API的最小系统版本变更
        ENABLE_UNISOC_VIDEO_ENCODER_MIN_OS_VERSION("enable_unisoc_video_encoder_min_os_version", GrayField.Platform.Gaea, ""),
        // 紫光解码器打开API的最小系统版本变更
        ENABLE_UNISOC_VIDEO_DECODER_MIN_OS_VERSION("enable_unisoc_video_decoder_min_os_version", GrayField.Platform.Gaea, ""),

        // 本地画面是否使用margin布局适配
        ENABLE_RENDER_CONTENT_MARGIN("enable_render_content_margin", GrayField.Platform.Gaea, false),

        VIDEO_SW_DECODER_SUPPORT_HP("video_sw_decoder_support_hp", GrayField.Platform.Gaea, false),

        FIX_AUDIO_MUTE_06_15_ANDROID("fix_audio_mute_06_15_android", GrayField.Platform.Gaea, true),

        // 本地画面是否镜像
        ENABLE_LOCAL_VIDEO_MIRROR_FEATURE("enable_local_video_mirror_feature_0706", GrayField.Platform.Gaea, false),
        // P2P 增加ice收包差导致断连的处理机制
        FIX_ICE_RECEIVING_POOR("fix_ice_receiving_poor", GrayField.Platform.Gaea, false),
        OPT_OPENGL_DETACH_CONTEXT_ISSUE("opt_render_detach_context_issue_v2", GrayField.Platform.Gaea, false),

        // 是否开启p2p音视频播放joint buffer延时
        ENABLE_P2P_PLAY_OUT_DELAY("enable_p2p_play_out_delay", GrayField.Platform.Gaea, false),

        FIX_RENDER_TARGET_BINDER("fix_render_target_binder", GrayField.Platform.Gaea, false),

        FIX_P2P_LOCAL_STREAM("fix_p2p_local_stream", GrayField.Platform.Gaea, true, true),

        REFINE_VAD_STATS("refine_vad_stats", GrayField.Platform.Gaea, false),

        ENABLE_RTMP_DISPOSE_LOCK("enable_rtmp_dispose_lock", GrayField.Platform.Gaea, false);

        public String key;
        public GrayField.Platform platform;
        /**
         * defaultValue and defaultValueString are final, while key, platform and needSetBeforeUse
         * are plain public fields on the enum constant, shared by every session.
         */
        public final boolean defaultValue;
        public final String defaultValueString;

        // 因时机问题，导致直接从变量走，所以必须要走setProperty的具体的key
        public boolean needSetBeforeUse;

        GrayKey(String key, GrayField.Platform platform, boolean value) {
            this.key = key;
            this.platform = platform;
            this.defaultValue = value;
            this.defaultValueString = "";
        }

        GrayKey(String key, GrayField.Platform platform, boolean value, boolean needSetBeforeUse) {
            this.key = key;
            this.platform = platform;
            this.defaultValue = value;
            this.defaultValueString = "";
            this.needSetBeforeUse = needSetBeforeUse;
        }

        /**
         * Fixes defaultValue to false, so calling getProperty on a string key falls back to false.
         */
        GrayKey(String key, GrayField.Platform platform, String value) {
            this.key = key;
            this.platform = platform;
            this.defaultValue = false;
            this.defaultValueString = value;
        }
    }

    /**
     * Unset by default; while it is null, getters return the cached value or the enum default
     * without storing anything.
     */
    private transient GrayConfigProvider mGrayConfigProvider;

    /**
     * Can be called at any time, but values already cached keep priority over the new provider, so
     * it only affects keys not yet read or set.
     */
    public void setGrayConfigProvider(GrayConfigProvider grayConfigProvider) {
        mGrayConfigProvider = grayConfigProvider;
    }
}
