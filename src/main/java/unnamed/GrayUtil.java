/*
 * Answers feature-gating questions for the rest of the app: each static method returns a boolean,
 * number or string that callers use to decide whether to run a behavior. Most methods read a key
 * from GaeaConfigInterface under a module (GENERAL, IM or CONTACT) with a default. Some first
 * short-circuit on Doraemon's running mode, the SDK level, or a device or ROM check from RomUtils.
 * A few store their answer in public static fields on the first call, so those methods keep that
 * first value; the rest query config on every call. matchesBlacklistPrefix reads
 * urlPrefixBlacklist directly, so that array must be filled first, which isUrlBlacklisted does.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.config.base.constant.GaeaConfigKey;
import com.alibaba.android.dingtalk.config.base.constant.Module;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.DoraemonSwitch;
import com.alibaba.doraemon.androidutils.HandlerUtils;
import com.alibaba.wireless.security.aopsdk.replace.android.os.Build;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 端能力灰度工具类
 * 提供端能力灰度开关判断
 */
public class GrayUtil {

    /**
     * Filled by isAppFlagEnabled only once the AppRuntime delegate exists. It stays null before
     * that, which the method reads as false.
     */
    public static Boolean cachedAppFlag;
    /**
     * Lazily filled by isDeleteAudioRecordDisabled. As with the other Boolean caches below, null
     * means not yet read, and nothing in this class sets it back to null, so the first value read
     * is kept.
     */
    public static Boolean deleteAudioRecordDisable;
    /**
     * Cache for isViewDragFixed, null until its first call.
     */
    public static Boolean viewDragFixed;
    /**
     * Cache for isDismissDialogFixEnabled, null until its first call.
     */
    public static Boolean dismissDialogFixEnable;
    /**
     * Cache for isEmotionMultiSkinEnabled, which combines the model blacklist and the switch
     * before storing the result here.
     */
    public static Boolean emotionMultiSkin;
    /**
     * Cache for isScrollDecelerate, null until its first call.
     */
    public static Boolean scrollDecelerate;
    /**
     * Cache for isParseColorCompatEnabled, null until its first call.
     */
    public static Boolean parseColorCompat;
    /**
     * URL 前缀黑名单，首次使用时从配置中读取
     */
    public static String[] urlPrefixBlacklist;
    /**
     * 表情版本号缓存，key 为版本类型
     */
    public static Map<String, Integer> emotionVersionMap;

    /**
     * @return 返回当前 Android Build Version 是否小于等于29
     */
    public static boolean isSdkAtMost29() {
        // The imported Build is the aopsdk replacement class, so the platform android.os.Build is
        // named in full to read SDK_INT. Level 29 returns true and level 30 returns false.
        return android.os.Build.VERSION.SDK_INT <= 29;
    }

    /**
     * 是否处于主线程
     */
    public static boolean isOnMainThread() {
        return HandlerUtils.isMainThread();
    }

    /**
     * 接受到logout失效通知时，是否将退出应用
     *
     * @return true:进行应用退出
     * false:不进行应用退出
     */
    public static boolean shouldExitOnLogout() {
        // 非正式环境始终退出
        if (Doraemon.getRunningMode() != Doraemon.MODE_RELEASE) {
            return true;
        }
        // In release mode DoraemonSwitch decides, and true is passed as the default value.
        return DoraemonSwitch.isFeatureOpen(Module.GENERAL.getValue(), "enable_do_system_exit_when_logout_android", true);
    }

    /**
     * 是否开启修改表情皮肤的功能
     *
     */
    public static boolean isEmotionMultiSkinEnabled() {
        // Computed once, so later calls return the stored value even if the blacklist or the
        // switch changes.
        if (emotionMultiSkin == null) {
            String emotionMultiSkinBlack = GaeaConfigInterface.getInstance().getString(Module.IM.getValue(), "emotion_multi_skin_blac_device_mode",
                    "");
            boolean isBlack = false;
            // 判断手机是否在黑名单内
            if (!TextUtils.isEmpty(emotionMultiSkinBlack)) {
                try {
                    // Items are not trimmed, so a list written as 'A, B' yields ' B', which cannot
                    // equal a model without a leading space. An empty config skips this block and
                    // leaves isBlack false.
                    String[] emotionMultiSkinBlackArray = emotionMultiSkinBlack.split(",");

                    for (String emotionMultiSkinBlackItem : emotionMultiSkinBlackArray) {
                        // equalsIgnoreCase lets 'abc' in config match a model reported as 'ABC'.
                        // The model comes from the aopsdk Build wrapper, not from the platform
                        // class.
                        if (Build.getMODEL().equalsIgnoreCase(emotionMultiSkinBlackItem)) {
                            isBlack = true;
                            break;
                        }
                    }
                } catch (Throwable throwable) {
                    // Any Throwable during the split or the model lookup is logged here and
                    // isBlack stays false, so a parse failure leaves the decision to the switch
                    // alone.
                    BizLogger.info("dingtalkbase", "BaseGrayUtil",
                            "emotion skin black parse error");
                }
            }

            // A blacklisted model gets false without the switch being read, because && stops at
            // !isBlack. Otherwise the switch value, default false, is what gets cached.
            emotionMultiSkin = !isBlack && GaeaConfigInterface.getInstance().getSwitch(GaeaConfigKey.EMOTION_MULTI_SKIN_SELECT, false);
        }

        return emotionMultiSkin;
    }

    /**
     * 动画滑动效果优化
     */
    public static boolean isScrollDecelerate() {
        if (scrollDecelerate == null) {
            // Read once from the IM module, with default true when the key is absent.
            scrollDecelerate = GaeaConfigInterface.getInstance()
                    .getBoolean(Module.IM.getValue(), "scroll_decelerate_android", true);
        }

        return scrollDecelerate;
    }

    /**
     * url为空时返回false；url以黑名单前缀开头时返回false，否则返回true
     */
    public static boolean isUrlBlacklisted(String url) {
        // Null or empty URLs return false without touching the config or the cached array.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // The URL is lowercased before matching, while the prefixes are only trimmed, so a
        // configured prefix can match only if it is already lowercase.
        url = url.toLowerCase();
        // After the first non-empty call the array is reused and the config is not read again.
        if (urlPrefixBlacklist != null) {
            return matchesBlacklistPrefix(url);
        }
        String str = GaeaConfigInterface.getInstance()
                .getStringConfig(Module.IM.getValue(), "url_prefix_blacklist_android", "", true);
        // Splits on a comma followed by any number of spaces, so 'abc:, xyz' gives ['abc:',
        // 'xyz']. An empty config gives a one-element array holding an empty string, which
        // matchesBlacklistPrefix skips. The result is then true, and that array is still cached.
        urlPrefixBlacklist = str.split(",[ ]*");
        // With the example list, 'ABC:home' becomes 'abc:home', starts with 'abc:' and returns
        // false, while 'other' returns true.
        return matchesBlacklistPrefix(url);
    }

    /**
     * url以任一黑名单前缀开头时返回false，否则返回true
     */
    public static boolean matchesBlacklistPrefix(String url) {
        // urlPrefixBlacklist is used without a null check, so it must be set before this is
        // called.
        for (String prefix : urlPrefixBlacklist) {
            // Null and blank entries are skipped, because an empty prefix would satisfy startsWith
            // for every URL.
            if (prefix != null) {
                String prt = prefix.trim();
                if (!TextUtils.isEmpty(prt)) {
                    if (url.startsWith(prt)) {
                        return false;
                    }
                }
            }
        }
        // Reached when no prefix matched, including when every entry was blank.
        return true;
    }

    /**
     * View拖拽修复开关
     */
    public static boolean isViewDragFixed() {
        if (viewDragFixed == null) {
            // Read once from the GENERAL module, default true.
            viewDragFixed = GaeaConfigInterface.getInstance().getBoolean(Module.GENERAL.getValue(), "view_drag_fixed_android", true);
        }

        return viewDragFixed;
    }

    /**
     * 调用dismiss时判断是否需要修复
     */
    public static boolean isDismissDialogFixEnabled() {
        if (dismissDialogFixEnable == null) {
            // Read once from the GENERAL module, default true.
            dismissDialogFixEnable = GaeaConfigInterface.getInstance()
                    .getBoolean(Module.GENERAL.getValue(), "fix_dismiss_dialog_illegal_state_enable_android", true);
        }

        return dismissDialogFixEnable;
    }

    /**
     * 当前设备是否在灰度开关的设备名称中
     */
    public static boolean isDeviceInDsoWhitelist() {
        // Not cached: the comma-separated model list is read on every call, and when the key is
        // unset the default holds a single model string.
        String deviceList = GaeaConfigInterface.getInstance()
                .getStringConfig(Module.GENERAL.getValue(), "dso_lib_path_insert_first_device_array_android", "V2241A", true);

        // Membership is decided by StringListUtils.contains, with ',' as the separator, against
        // the wrapper's model value.
        return StringListUtils.contains(deviceList, ",", Build.getMODEL());
    }

    /**
     * lib for normal open file with external app when open file failed
     */
    public static boolean isOpenFileByExternalAppEnabled() {
        return GaeaConfigInterface.getInstance()
                .getBooleanConfig(Module.GENERAL.getValue(), "open_file_by_external_app_v2_android", false, true);
    }

    /**
     * 是否开启parse link优化
     */
    public static boolean isParseLinkOptEnabled() {
        // Also gates isParseLinkOptV2Enabled, which reads its own key only when this returns true.
        return GaeaConfigInterface.getInstance()
                .getBooleanConfig(Module.IM.getValue(), "parse_link_opt_android", false, true);
    }

    /**
     * 是否开启parse link Opt改造
     */
    public static boolean isParseLinkOptV2Enabled() {
        // Short-circuits: the v2 key is read only when the base parse-link flag is on, so turning
        // the base flag off disables both.
        return isParseLinkOptEnabled() && GaeaConfigInterface.getInstance()
                .getBooleanConfig(Module.IM.getValue(), "parse_link_opt_v2_android", false, false);
    }

    /**
     * 输入面板at 0x07修复开关，按机型或全量开启
     */
    public static boolean isInputPanelFixEnabled() {
        // There are two routes to true. The first is a device passing either RomUtils brand or ROM
        // check with the per-brand key on; the second is the all-devices key on. For example, a
        // failed brand check with the all-devices key on still gives true.
        return ((RomUtils.isXiaomiBrand() || RomUtils.isXiaomiRom()) && GaeaConfigInterface
                .getInstance()
                .getBooleanConfig(Module.GENERAL.getValue(), "fix_input_panel_at_0x07_xiaomi", false, true))
                || GaeaConfigInterface.getInstance()
                .getBooleanConfig(Module.GENERAL.getValue(), "fix_input_panel_at_0x07_all", false, true);
    }

    /**
     * Pad多端登录按配置开启的开关
     */
    public static boolean isPadMultiloginByConfigEnabled() {
        return GaeaConfigInterface.getInstance().getSwitch(GaeaConfigKey.PAD_MULTILOGIN_BY_CONFIG_ENABLE, false);
    }

    /**
     * 富文本图片鉴权优化开关
     *
     * @return true: 开启 false: 关闭
     */
    public static boolean isRichTextImageAuthOptEnabled() {
        return GaeaConfigInterface
                .getInstance()
                .getBooleanConfig(Module.IM.getValue(), "rich_text_image_auth_opt_android", true, true);
    }

    /**
     * 是否开启Pad设备判断功能，非正式环境默认开启
     */
    public static boolean isPadDeviceFunctionEnabled() {
        // Non-release modes return true without reading config. In release mode the v2 key
        // decides, with default false.
        if (Doraemon.getRunningMode() != Doraemon.MODE_RELEASE) {
            return true;
        }
        return GaeaConfigInterface.getInstance()
                .getBooleanConfig(Module.GENERAL.getValue(), "enable_is_pad_device_function_v2", false, true);
    }

    /**
     * 输入面板滑动优化开关，非正式环境默认开启
     */
    public static boolean isInputPanelSlidingOptEnabled() {
        // As with the Pad check above, only release mode reads the key.
        if (Doraemon.getRunningMode() != Doraemon.MODE_RELEASE) {
            return true;
        }
        return GaeaConfigInterface.getInstance()
                .getBooleanConfig(Module.GENERAL.getValue(), "enable_input_panel_sliding_opt", false, true);
    }

    /**
     * eudemon服务开关
     */
    public static boolean isHostFeatureEnabled() {
        // Uses the three-argument getBoolean rather than getBooleanConfig, default true.
        return GaeaConfigInterface.getInstance()
                .getBoolean(Module.GENERAL.getValue(), "eudemon_service_enable_android", true);
    }

    /**
     * Wi-Fi扫描缓存优化
     */
    public static boolean isWifiScanCacheOptEnabled() {
        return GaeaConfigInterface.getInstance()
                .getBooleanConfig(Module.GENERAL.getValue(), "enable_wifi_scan_cache_opt_android", false, true);
    }

    /**
     * 表情面板保留上次位置开关
     */
    public static boolean isEmotionKeepLastEnabled() {
        return GaeaConfigInterface.getInstance()
                .getBooleanConfig(Module.IM.getValue(), "emotion_keep_last_android", false, true);
    }

    public static boolean isWifiScanStatisticsEnabled() {
        return GaeaConfigInterface.getInstance()
                .getBooleanConfig(Module.GENERAL.getValue(), "enable_wifi_scan_statistics_android", false, true);
    }

    /**
     * Wi-Fi扫描优化
     */
    public static boolean isWifiScanOptEnabled() {
        return GaeaConfigInterface.getInstance()
                .getBooleanConfig(Module.GENERAL.getValue(), "enable_wifi_scan_opt_android", false, true);
    }

    /**
     * 固定返回 true
     */
    public static boolean isDefaultEnabled() {
        return true;
    }

    public static boolean isOppoSplitInfiniteEnabled() {
        return GaeaConfigInterface.getInstance()
                .getBooleanConfig(Module.GENERAL.getValue(), "enable_oppo_split_infinite_switch_android", false, true);
    }

    /**
     * 自动清理相关
     */
    public static boolean isAutoCleanV1Enabled() {
        return GaeaConfigInterface.getInstance()
                .getBooleanConfig(Module.GENERAL.getValue(), "enable_auto_clean_v1_android", false, true);
    }

    /**
     * 密码校验时不滚动焦点的开关
     */
    public static boolean isPwdCheckNoFocusRollEnabled() {
        return GaeaConfigInterface.getInstance()
                .getBooleanConfig(Module.GENERAL.getValue(), "pwd_check_no_focus_roll_android", true, true);
    }

    /**
     * 表情同步RPC修复开关
     */
    public static boolean isEmotionSyncRpcFixedEnabled() {
        return GaeaConfigInterface.getInstance()
                .getBooleanConfig(Module.IM.getValue(), "emotion_sync_rpc_fixed_android", true, true);
    }

    /**
     * 分屏开关
     */
    public static boolean isSplitScreenEnabled() {
        return GaeaConfigInterface.getInstance()
                .getBooleanConfig(Module.GENERAL.getValue(), "enable_split_screen_android", true, true);
    }

    /**
     * 是否支持引用部分文本回复
     */
    public static boolean isReplyPartOfTextEnabled() {
        return GaeaConfigInterface.getInstance().getSwitch(GaeaConfigKey.REPLY_PART_OF_TEXT, false);
    }

    /**
     * 华为easygo首页Activity开关，特定渠道使用v2配置
     */
    public static boolean isHwEasygoHomeActivityEnabled() {
        // Despite the variable name, this holds the channel string from ChannelUtils, not the
        // device model.
        String model = ChannelUtils.getChannel(AppRuntime.getInstance().getContext(), true);
        // The two listed channels read the v2 key with default false. Any other channel, including
        // null (equals on a literal is null-tolerant), reads the base key with default true.
        if ("227200".equals(model) || "36332821811227".equals(model)) {
            return GaeaConfigInterface.getInstance()
                    .getBooleanConfig(Module.GENERAL.getValue(), "enable_hw_easygo_home_activity_v2_android", false, true);
        }
        return GaeaConfigInterface.getInstance()
                .getBooleanConfig(Module.GENERAL.getValue(), "enable_hw_easygo_home_activity_android", true, true);
    }

    /**
     * easygo首页Activity开关
     */
    public static boolean isEasygoHomeActivityEnabled() {
        return GaeaConfigInterface.getInstance()
                .getBooleanConfig(Module.GENERAL.getValue(), "enable_easygo_home_activity_android", true, true);
    }

    /**
     * BottomSheet重建修复开关，读取本地配置
     */
    public static boolean isBottomSheetRebuildFixed() {
        // Reads local preferences through PrefUtils rather than remote config, default false.
        return PrefUtils.getBoolean("pref_key_bottom_sheet_rebuild_fixed", false);
    }

    /**
     * 富文本Gif开关
     */
    public static boolean isRichTextGifEnabled() {
        return GaeaConfigInterface.getInstance()
                .getBooleanConfig(Module.IM.getValue(), "rich_text_gif_enable_android", false, true);
    }

    /**
     * 判断vivo easygo 手机上是否开启逻辑
     */
    public static boolean isVivoEasygoHomeActivityEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanConfig(Module.GENERAL.getValue(), "enable_vivo_easygo_home_activity_android", true,
                true);
    }

    /**
     * exclude sys emoji
     */
    public static boolean isEmotionSysEmojiExcluded() {
        return GaeaConfigInterface.getInstance()
                .getBoolean(Module.IM.getValue(), "emotion_support_exclude_sys_emoji_android", true);
    }

    /**
     * enable gif board new style
     */
    public static boolean isGifBoardNewStyleEnabled() {
        return GaeaConfigInterface.getInstance()
                .getBooleanConfig(Module.IM.getValue(), "is_gif_board_new_style_android_0828", false, true);
    }

    /**
     * vivo分屏判断开关
     */
    public static boolean isVivoSplitScreenEnabled() {
        return GaeaConfigInterface.getInstance()
                .getBooleanConfig(Module.GENERAL.getValue(), "enable_vivo_split_screen_android", true, true);
    }

    /**
     * Dialog dismiss时屏障丢失修复开关
     */
    public static boolean isFixDialogDismissBarrierEnabled() {
        // Both the default and the last argument are false here, unlike most getBooleanConfig
        // calls in this class.
        return GaeaConfigInterface.getInstance().getBooleanConfig(Module.GENERAL.getValue(), "enable_fix_dialog_dismiss_barrier_lost_android",
                false, false);
    }

    /**
     * 通用引导dismiss修复开关
     */
    public static boolean isCommonGuideDismissFixEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(Module.GENERAL.getValue(), "common_guide_dismiss_fix_android", true);
    }

    public static boolean isHonorEmuiChanged() {
        // Default true. isGestureExclusionRectsEnabled also uses this switch to choose between its
        // two ROM-version rules.
        return GaeaConfigInterface.getInstance().getSwitch(GaeaConfigKey.HONOR_BUILD_VERSION_EMUI_CHANGED, true);
    }

    /**
     * 后台进程优化v3开关
     */
    public static boolean isBackgroundProcessOptV3Enabled() {
        return GaeaConfigInterface.getInstance()
                .getBooleanConfig(Module.GENERAL.getValue(), "eudemon_background_process_opt_v3_android", true, true);
    }

    /**
     * 后台进程重启策略开关
     */
    public static boolean isBackgroundRebootStrategyEnabled() {
        return GaeaConfigInterface.getInstance()
                .getBooleanConfig(Module.GENERAL.getValue(), "eudemon_background_process_reboot_strategy_enable_android", true, true);
    }

    /**
     * 固定返回 true
     */
    @Deprecated
    public static boolean allowsLegacyBehavior() {
        return true;
    }

    /**
     * 固定返回 true
     */
    public static boolean allowsNewBehavior() {
        return true;
    }

    /**
     * 固定返回 true
     */
    public static boolean allowsDefaultBehavior() {
        return true;
    }

    /**
     * 固定返回 true
     */
    @Deprecated
    public static boolean allowsLegacyBehaviorV2() {
        return true;
    }

    public static int getEmotionIconVersion(){
        // Shortcut for getEmotionVersion with the icon key.
        return getEmotionVersion("emotionIconVersion");
    }

    /**
     * 通过type ,获取对应版本号
     *
     * @param type ：emotionIconVersion，emotionGifVersion
     */
    public static int getEmotionVersion(@NonNull String type) {

        // Built once from config into emotionVersionMap. Later calls only look up the map, so a
        // changed config is not picked up here.
        if (emotionVersionMap == null) {
            String emotionVersionConfig = GaeaConfigInterface.getInstance().getStringConfig(Module.IM.getValue(),
                    "emotion_update_version_from_gray_server", "{\"emotionIconVersion\":\"0\",\"emotionGifVersion\":\"0\"}", true);
            // The JSON text is parsed and turned into a String-to-String map before conversion to
            // integers.
            Map<String, String> versionMap = MapUtils.toStringMap(JsonUtils.parse(emotionVersionConfig));
            // Sized to the parsed entry count.
            emotionVersionMap = new HashMap<>(versionMap.size());
            Set<Map.Entry<String, String>> set = versionMap.entrySet();
            Iterator<Map.Entry<String, String>> it = set.iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = (Map.Entry<String, String>) it.next();
                // Null entries are skipped rather than stored.
                if (entry == null) continue;
                // Each value is stored after conversion by ConvertUtils.parseInteger, and its key
                // is kept as given.
                emotionVersionMap.put(entry.getKey(), ConvertUtils.parseInteger(entry.getValue()));
            }
        }

        // The stored Integer, or null for a type absent from the map, is turned into an int by
        // ConvertUtils.toInt.
        return ConvertUtils.toInt(emotionVersionMap.get(type));
    }


    public static boolean isAppFlagEnabled() {
        // Caches only once the delegate is available. While the delegate is null nothing is
        // stored, so the next call tries again.
        if (cachedAppFlag == null && AppRuntime.getInstance().getDelegate() != null) {
            cachedAppFlag = AppRuntime.getInstance().getDelegate().getAppFlag();
        }
        // Boolean.TRUE.equals gives false for a null cache, so an uncached flag reads as off.
        return Boolean.TRUE.equals(cachedAppFlag);
    }


    /**
     * 获取外部分享复制的最大长度，未配置时返回默认值
     */
    public static int getOuterShareCopyMaxSize(int defaultSize) {
        String value = GaeaConfigInterface.getInstance()
                .getStringConfig(Module.GENERAL.getValue(), "outer_share_copy_max_size_android", "", false);
        // Empty or missing config returns the caller's default without any parsing.
        if (TextUtils.isEmpty(value)) {
            return defaultSize;
        }
        // Non-empty text is parsed, with the caller's default passed as the fallback.
        return ConvertUtils.parseInt(value, defaultSize);
    }


    /**
     * 获取eudumon后台最大允许运行时间，精确到ms
     */
    public static long getBackgroundMaxDurationMs() {
        String ms = GaeaConfigInterface.getInstance()
                .getString(Module.GENERAL.getValue(), "eudumon_background_max_duration_v2", "0");
        // The default text '0' parses to 0, which the check below replaces.
        long durationMs = ConvertUtils.parseLong(ms, 0L);
        // Zero or negative durations fall back to 10 * 60 * 1000 = 600000 ms (ten minutes). A
        // configured '120000' passes this check and is returned as is.
        if (durationMs <= 0) {
            durationMs = 10 * 60 * 1000L;
        }
        return durationMs;
    }

    public static int getJavaHeapLevel() {
        // 60 is both the config default and the value kept when parsing fails.
        int value = 60;
        try {
            String ms = GaeaConfigInterface.getInstance()
                    .getString(Module.GENERAL.getValue(), "eudemon_service_java_heap_level_android", String.valueOf(60));

            // Integer.parseInt throws NumberFormatException for text like '6o' or for null, which
            // leaves 60. No range check is applied, so '150' returns 150.
            value = Integer.parseInt(ms);
        } catch (NumberFormatException ignore) {
        }
        return value;
    }

    public static int getNativeHeapLevel() {
        // Same pattern as getJavaHeapLevel, with 50 as both the default and the fallback.
        int value = 50;
        try {
            String ms = GaeaConfigInterface.getInstance()
                    .getString(Module.GENERAL.getValue(), "eudemon_service_native_heap_level_android", String.valueOf(50));

            value = Integer.parseInt(ms);
        } catch (NumberFormatException ignore) {
        }
        return value;
    }

    public static boolean isBindServiceAnrFixEnabled() {
        // Only API level 30 consults the switch, default false. Every other level returns true.
        if (android.os.Build.VERSION.SDK_INT == 30) {
            return DoraemonSwitch.isFeatureOpen(Module.GENERAL.getValue(), "fix_bind_service_anr_enable_v30_android",
                    false);
        }
        return true;
    }

    /**
     * Android 11外部分享复制开关
     */
    public static boolean isOuterShareCopyEnabled() {
        // Single read from the GENERAL module, default true.
        boolean b = GaeaConfigInterface.getInstance().getBoolean(Module.GENERAL.getValue(), "enable_android_11_outer_share_copy", true);
        return b;
    }

    public static boolean isEmotionNewArrivalIconEnabled() {
        boolean b = GaeaConfigInterface.getInstance().getBooleanConfig(Module.IM.getValue(), "emotion_new_arrival_icon_android", false, true);
        return b;
    }

    public static boolean isEmotionNewArrivalIcon0828Enabled() {
        boolean b = GaeaConfigInterface.getInstance().getBooleanConfig(Module.IM.getValue(), "emotion_new_arrival_icon_0828_android", false,
                true);
        return b;
    }

    public static String getWifiScanDefaultDelayBg() {
        String bg = GaeaConfigInterface.getInstance()
                .getStringConfig(Module.GENERAL.getValue(), "wifi_scan_default_delay_time_bg_android", "", true);
        return bg;
    }

    public static String getFake64BitDevices() {
        String fakeDevices = GaeaConfigInterface.getInstance()
                .getString(Module.GENERAL.getValue(), "fake_64_bit_devices_android", "");
        return fakeDevices;
    }

    public static boolean isImmerseInputFixEnabled() {
        boolean b = GaeaConfigInterface.getInstance()
                .getBooleanConfig(Module.GENERAL.getValue(), "key_enable_6556x_immerse_input_fix_android", true, true);
        return b;
    }

    public static boolean isRecyclerViewMaxLimitEnabled() {
        boolean b = GaeaConfigInterface.getInstance()
                .getBooleanConfig(Module.IM.getValue(), "recyclerview_max_limit_v3_android", true, true);
        return b;
    }

    public static boolean isGestureExclusionRectsEnabled() {
        // Checks run in order: a global force key, then a brand-specific force key, then the main
        // key, then the SDK and ROM rules. Each of the first two returns true and logs when set.
        if (GaeaConfigInterface.getInstance()
                .getBoolean(Module.CONTACT.getValue(), "force_disable_set_gesture_exclusion_rects_v2", false)) {
            BizLogger.info("dingtalkbase", "BaseGrayUtil", "force enable gesture exclusion rects");
            return true;
        }

        // The RomUtils brand check comes first, so the brand-specific key is read only on matching
        // devices.
        if (RomUtils.isHuawei() && GaeaConfigInterface.getInstance()
                .getBoolean(Module.CONTACT.getValue(), "force_disable_set_gesture_exclusion_rects_in_huawei", false)) {
            BizLogger.info("dingtalkbase", "BaseGrayUtil", "force enable gesture exclusion rects in huawei");
            return true;
        }

        // Default true. When this key is false the method returns false and skips the version
        // rules.
        boolean b = GaeaConfigInterface.getInstance()
                .getBoolean(Module.CONTACT.getValue(), "disable_set_gesture_exclusion_rects_v2", true);

        if (!b) {
            return b;
        }

        // The ROM version string from RomUtils is logged before use and may be null or empty.
        String romVersion = RomUtils.getRomVersion();
        BizLogger.info("dingtalkbase", "BaseGrayUtil", "rom version " + romVersion);
        // When this switch is on (default true), API above 29 returns true. Otherwise an empty ROM
        // version returns false, and any other version must contain one of the two markers below.
        if (isHonorEmuiChanged()) {
            if (android.os.Build.VERSION.SDK_INT > 29) {
                return true;
            }
            if (TextUtils.isEmpty(romVersion)) {
                return false;
            }
            // Both sides are lowercased so case in the ROM string does not matter.
            String version = romVersion.toLowerCase();
            return version.contains("EmotionUI_11".toLowerCase())
                    || version.contains("MagicUI_11".toLowerCase());
        }
        // Without the switch, only the first marker is accepted, and a null check replaces the
        // empty check. API 30 gives true, while API 29 with a null ROM version gives false.
        return ((android.os.Build.VERSION.SDK_INT > 29) || (romVersion != null && romVersion.toLowerCase()
                .contains("EmotionUI_11".toLowerCase())));
    }

    public static boolean isDeleteAudioRecordDisabled() {
        if (deleteAudioRecordDisable == null) {
            // Read once from the GENERAL module, default true.
            deleteAudioRecordDisable = GaeaConfigInterface.getInstance()
                    .getBoolean(Module.GENERAL.getValue(), "delete_audio_record_file_disable_android", true);
        }

        return deleteAudioRecordDisable;
    }

    public static boolean isDeadProcessKillFixEnabled() {
        // Non-release modes short-circuit to true. Release mode reads the key, default false.
        return Doraemon.getRunningMode() != Doraemon.MODE_RELEASE || GaeaConfigInterface
                .getInstance()
                .getBooleanConfig(Module.GENERAL.getValue(), "dd_process_kill_anr_fix_opt_android", false, true);
    }

    public static boolean isCornerManagerEnabled() {
        boolean b = GaeaConfigInterface.getInstance()
                .getBooleanConfig(Module.IM.getValue(), "corner_manager_android", false, true);
        return b;
    }

    public static boolean isOverrideConfChangeFixEnabled() {
        // There are three outcomes. Non-release modes give true; a device that RomUtils marks for
        // the fix reads the v2 key with default true; any other device reads the first key with
        // default false.
        if (Doraemon.getRunningMode() != Doraemon.MODE_RELEASE) {
            return true;
        }

        if (RomUtils.isConfChangeFixDevice()) {
            return GaeaConfigInterface.getInstance()
                    .getBooleanConfig(Module.GENERAL.getValue(), "fix_override_conf_change_v2_android", true, true);
        }

        return GaeaConfigInterface.getInstance()
                .getBooleanConfig(Module.GENERAL.getValue(), "fix_override_conf_change_android", false, true);
    }

    public static boolean isUpdateToastEnabled() {
        // Only MODE_DEBUG forces true here, so other non-release modes still read the key, default
        // false.
        if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG) {
            return true;
        }

        return GaeaConfigInterface.getInstance()
                .getBoolean(Module.GENERAL.getValue(), "enable_update_toast_tool", false);
    }

    public static boolean isScreenShotFileCheckEnabled() {
        return GaeaConfigInterface.getInstance()
                .getSwitch(GaeaConfigKey.SCREEN_SHOT_DETECTOR_FILE_CHECK_ENABLE, false);
    }

    public static boolean isCommentDynamicEmotionEnabled() {
        return GaeaConfigInterface.getInstance()
                .getSwitch(GaeaConfigKey.COMMENT_INPUT_SUPPORT_DYNAMIC_EMOTION, false);
    }

    public static boolean isFloatWindowDuplicateShowFixEnabled() {
        return GaeaConfigInterface.getInstance()
                .getBooleanConfig(Module.GENERAL.getValue(), "enable_fix_float_window_duplicate_show_android", false, true);
    }

    public static boolean isThirdAppKnobEnabled() {
        // Non-release modes return true. Release mode reads the v2 key, default false.
        if (Doraemon.getRunningMode() != Doraemon.MODE_RELEASE) {
            return true;
        }

        return GaeaConfigInterface.getInstance()
                .getBooleanConfig(Module.GENERAL.getValue(), "enable_third_app_knob_v2_android", false, true);
    }

    public static boolean isFloatWindowStatisticsEnabled() {
        return GaeaConfigInterface.getInstance()
                .getBooleanConfig(Module.GENERAL.getValue(), "fix_float_window_statistics_android", false, true);
    }

    public static boolean isFloatWindowAnimateEnabled() {
        return GaeaConfigInterface.getInstance()
                .getBooleanConfig(Module.GENERAL.getValue(), "enable_show_float_window_animate_android", false, true);
    }

    public static boolean isFloatWindowAuthGuideEnabled() {
        return GaeaConfigInterface.getInstance()
                .getBooleanConfig(Module.GENERAL.getValue(), "enable_show_float_window_auth_guide_v2_android", false, true);
    }

    public static boolean isGuideViewConflictFixEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanConfig(Module.GENERAL.getValue(), "guide_view_conflict_fix_android", true, true);
    }

    public static boolean isExclusiveEmojiUtfFilterEnabled() {
        boolean b = GaeaConfigInterface.getInstance()
                .getBooleanConfig(Module.GENERAL.getValue(), "exclusive_emoji_UTF_filter_enable_android", false, true);
        return b;
    }

    public static boolean isPhoneCallRunningAnd() {
        // Calls the AppRuntime delegate directly, so the delegate must already be set when this is
        // called.
        return AppRuntime.getInstance().getDelegate().isPhoneCallRunning();
    }

    public static String getBackgroundGrayStrategy() {
        // Returned as raw text, default empty, without parsing here.
        return GaeaConfigInterface.getInstance()
                .getString(Module.GENERAL.getValue(), "eudumon_background_gray_strategy_apply", "");
    }

    public static boolean isMiPadAeDisabled() {
        return GaeaConfigInterface.getInstance()
                .getBooleanConfig(Module.GENERAL.getValue(), "disable_mi_pad_ae_android", false, true);
    }

    public static boolean isSamsungAeDisabled() {
        return GaeaConfigInterface.getInstance()
                .getBooleanConfig(Module.GENERAL.getValue(), "disable_samsung_ae_android", false, true);
    }

    public static boolean isChatInputSpanIntegrateEnabled() {
        return GaeaConfigInterface.getInstance()
                .getBooleanConfig(Module.IM.getValue(), "chat_input_span_integrate_0727", false, true);
    }

    public static boolean isFragmentManagerStateFixEnabled() {
        // Only API level 29 can enable this, and the key is read only there because &&
        // short-circuits.
        return android.os.Build.VERSION.SDK_INT == 29 && GaeaConfigInterface
                .getInstance()
                .getBooleanConfig(Module.GENERAL.getValue(), "FragmentManagerState_not_found_fix_android", false, true);
    }

    /**
     * 修复自适应折叠屏幕的问题
     */
    public static boolean isFoldScreenAdapterFixEnabled() {
        return GaeaConfigInterface
                .getInstance()
                .getBooleanConfig(Module.GENERAL.getValue(), "fix_adapter_fold_screen_android", false, true);
    }

    public static boolean isDsoLibPathInsertEnabled() {
        return GaeaConfigInterface
                .getInstance()
                .getBooleanConfig(Module.GENERAL.getValue(), "enable_dso_lib_path_insert_android", true, true);
    }

    public static boolean isFileChannelBufferOptEnabled() {
        return GaeaConfigInterface
                .getInstance()
                .getBooleanConfig(Module.GENERAL.getValue(), "file_channel_buffer_size_opt_android", false, true);
    }

    public static boolean isUpdateDatasourceInitEnabled() {
        return GaeaConfigInterface
                .getInstance()
                .getBooleanConfig(Module.GENERAL.getValue(), "is_update_datasource_init_0817_android", false, true);
    }

    public static boolean isOuterFileExtensionFixEnabled() {
        return GaeaConfigInterface
                .getInstance()
                .getBooleanConfig(Module.GENERAL.getValue(), "fix_outer_file_extension_missing_android", true, false);
    }

    public static boolean isInputPanelKeyboardFixEnabled() {
        return GaeaConfigInterface
                .getInstance()
                .getBooleanConfig(Module.IM.getValue(), "fix_input_panel_keyboard_android", false, true);
    }

    public static boolean isMvpCrashFixEnabled() {
        return GaeaConfigInterface
                .getInstance()
                .getBooleanConfig(Module.IM.getValue(), "fix_mvp_crash_android", false, true);
    }

    public static boolean isFixUpdateConfigEnabled() {
        // Release mode consults the switch, default false. Every other mode returns true.
        if (Doraemon.getRunningMode() == Doraemon.MODE_RELEASE) {
            return DoraemonSwitch.isFeatureOpen(Module.GENERAL.getValue(), "enable_fix_update_config", false);
        }
        return true;
    }

    /**
     * 兼容颜文字/表情开关
     */
    public static boolean isNickEmojiFixedEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanConfig(Module.IM.getValue(), "nick_emoji_fixed_v2_android", false, true);
    }

    public static boolean isParseColorCompatEnabled() {
        if (parseColorCompat == null) {
            // Read once from the IM module, default true.
            parseColorCompat = GaeaConfigInterface.getInstance()
                    .getBoolean(Module.IM.getValue(), "parse_color_string_compat_android", true);
        }

        return parseColorCompat;
    }

    /**
     * 最近使用表情数量上限优化
     */
    public static boolean isRecentEmotionMaxOptEnabled() {
        return GaeaConfigInterface
                .getInstance()
                .getBooleanConfig(Module.IM.getValue(), "recent_emotion_max_opt_android", false, true);
    }

    public static boolean isVideoCompressionEnabled() {
        // Plain getBoolean read from the GENERAL module, default true, not cached.
        return GaeaConfigInterface
                .getInstance()
                .getBoolean(Module.GENERAL.getValue(), "enable_video_compression", true);
    }

    public static boolean isRebootFromActivityOptEnabled() {
        // Read on every call, default true.
        return GaeaConfigInterface
                .getInstance()
                .getBooleanConfig(Module.GENERAL.getValue(), "dd_reboot_from_activity_opt_android", true, true);
    }
}
