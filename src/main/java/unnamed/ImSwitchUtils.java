/*
 * Boolean feature switches for the IM module, each read from GaeaConfigInterface. Most getters go
 * through isImSwitchEnabled or isImSwitchEnabledWithDefault into isSwitchEnabled. That method
 * returns false for an empty key, otherwise queries group "im" and logs the answer in debug
 * builds. A few getters call GaeaConfigInterface directly, one with group "general" and one
 * through getKeySwitch. Every getter except the final two first asks AndroidInstantRuntime whether
 * the shared $ipChange hook supports its method id, and if so returns the patch's Boolean instead.
 * The only other shared state is cachedAtRoleFlag, filled on first use.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.config.base.constant.GaeaConfigKey;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

/**
 * Holds only static members, so callers use the getters through the class name and need no
 * instance.
 */
public class ImSwitchUtils {
    // Hot-patch hook: when a patch supports a method id, the call is dispatched to the patch instead.
    private static transient IpChange $ipChange;

    // Lazily cached value of the "at_role_in_real_com_message_android" switch.
    public static Boolean cachedAtRoleFlag = null;

    /**
     * Core lookup that the other helpers reduce to. It passes defaultValue and fromServerOrLocal
     * unchanged as the third and fourth arguments of getGroupSwitch in group "im", and returns
     * that result as is.
     */
    public static boolean isSwitchEnabled(String key, boolean defaultValue, boolean fromServerOrLocal) {
        IpChange ipChange = $ipChange;
        // The patch check comes before the empty-key test, so a supporting patch decides the
        // answer even for a null or empty key.
        if (AndroidInstantRuntime.support(ipChange, "123170059")) {
            // Primitives are boxed into Boolean objects for the Object[] dispatch, and the patch's
            // returned Object is cast back to Boolean and unboxed. A patch returning null would
            // throw on unboxing.
            return ((Boolean) ipChange.ipc$dispatch("123170059", new Object[]{key, new Boolean(defaultValue), new Boolean(fromServerOrLocal)})).booleanValue();
        } else if (TextUtils.isEmpty(key)) {
            return false;
        } else {
            // The group name is fixed to "im" here, so keys in other groups need a direct
            // GaeaConfigInterface call, as isVideoPlayLocalUrlEnabled does.
            boolean value = GaeaConfigInterface.getInstance().getGroupSwitch("im", key, defaultValue, fromServerOrLocal);
            // Logging happens only when DebugFlags.isDebug() returns true, so release builds read
            // the switch silently.
            if (DebugFlags.isDebug()) {
                Log.e("ImSwitchUtils", "isSwitchEnabled: key = " + key + ",value = " + value);
            }
            // The config value is returned after logging, so the log line and the return value
            // match for the same call.
            return value;
        }
    }

    /**
     * Returns the "at_role_in_real_com_message_android" switch, reading it once through
     * isImSwitchEnabled (defaultValue true, fromServerOrLocal false) and then serving the cached
     * Boolean.
     */
    public static boolean isAtRoleInRealComMessageEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1754834043")) {
            return ((Boolean) ipChange.ipc$dispatch("-1754834043", new Object[0])).booleanValue();
        } else if (cachedAtRoleFlag == null) {
            // Once stored, later config changes are not seen by this method until the cache is
            // cleared. For example, a switch that reads true on first call stays true here even if
            // the server later turns it off.
            cachedAtRoleFlag = Boolean.valueOf(isImSwitchEnabled("at_role_in_real_com_message_android"));
        }
        // Reached both after filling and on a cache hit, so cachedAtRoleFlag is non-null at this
        // point unless another thread cleared it in between.
        return cachedAtRoleFlag.booleanValue();
    }

    /**
     * Reads "chat_msg_list_touch_slop_dx_opt_android" via isImSwitchEnabledWithDefault(key, true),
     * which becomes isSwitchEnabled(key, true, true).
     */
    public static boolean isChatMsgListTouchSlopDxOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1383193247")) {
            return ((Boolean) ipChange.ipc$dispatch("-1383193247", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("chat_msg_list_touch_slop_dx_opt_android", true);
    }

    /**
     * Reads "msg_biz_notify_param_support_android" via isImSwitchEnabledWithDefault(key, false),
     * which becomes isSwitchEnabled(key, true, false).
     */
    public static boolean isMsgBizNotifyParamSupported() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "48475271")) {
            return ((Boolean) ipChange.ipc$dispatch("48475271", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("msg_biz_notify_param_support_android", false);
    }

    /**
     * Calls isSwitchEnabled directly with defaultValue false and fromServerOrLocal true, unlike
     * the helpers, which fix defaultValue to true.
     */
    public static boolean isChatUsePreloadDataEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "426936223")) {
            return ((Boolean) ipChange.ipc$dispatch("426936223", new Object[0])).booleanValue();
        }
        return isSwitchEnabled("chat_use_preload_data_enable", false, true);
    }

    /**
     * Uses isImSwitchEnabled, so the lookup is isSwitchEnabled(key, true, false).
     */
    public static boolean isMultiPageInstanceOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2132608732")) {
            return ((Boolean) ipChange.ipc$dispatch("-2132608732", new Object[0])).booleanValue();
        }
        return isImSwitchEnabled("multi_page_instance_opt4vivo_android");
    }

    /**
     * isImSwitchEnabledWithDefault(key, false) resolves to getGroupSwitch("im", key, true, false).
     */
    public static boolean isClearRedDotEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2076916550")) {
            return ((Boolean) ipChange.ipc$dispatch("2076916550", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("clear_red_dot_230223_android", false);
    }

    /**
     * isImSwitchEnabledWithDefault(key, true) resolves to getGroupSwitch("im", key, true, true).
     */
    public static boolean isNav2MsgForwardPageOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-313070499")) {
            return ((Boolean) ipChange.ipc$dispatch("-313070499", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("nav_2_msg_forward_page_opt_android", true);
    }

    /**
     * Same path as the getter above: getGroupSwitch("im", key, true, true) for its own key.
     */
    public static boolean isClosePushSysMsgDaysOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-285935666")) {
            return ((Boolean) ipChange.ipc$dispatch("-285935666", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("close_push_sys_msg_days_opt_android", true);
    }

    /**
     * Uses isImSwitchEnabled, giving getGroupSwitch("im", key, true, false).
     */
    public static boolean isTodoUseMiniAppEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1354198697")) {
            return ((Boolean) ipChange.ipc$dispatch("1354198697", new Object[0])).booleanValue();
        }
        return isImSwitchEnabled("todo_use_mini_app_switch_android");
    }

    /**
     * isImSwitchEnabledWithDefault with true, so both the default and fromServerOrLocal reach
     * getGroupSwitch as true.
     */
    public static boolean isCombineTextGifFixEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1956961071")) {
            return ((Boolean) ipChange.ipc$dispatch("-1956961071", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("combine_text_gif_fix_android", true);
    }

    /**
     * Resolves to isSwitchEnabled(key, true, true) through isImSwitchEnabledWithDefault.
     */
    public static boolean isOneImageGuideOptV1Enabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-734014664")) {
            return ((Boolean) ipChange.ipc$dispatch("-734014664", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("one_image_guide_opt_v1_android", true);
    }

    /**
     * Passes false to isImSwitchEnabledWithDefault, which arrives as fromServerOrLocal false with
     * defaultValue true.
     */
    public static boolean isConvExtTriggerRefreshMsgEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1684405709")) {
            return ((Boolean) ipChange.ipc$dispatch("-1684405709", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("conv_ext_trigger_refresh_msg_android", false);
    }

    /**
     * The only getter in group "general". It calls getGroupSwitch directly with true, true, so it
     * skips the empty-key check and the debug log in isSwitchEnabled.
     */
    public static boolean isVideoPlayLocalUrlEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "699623062")) {
            return ((Boolean) ipChange.ipc$dispatch("699623062", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getGroupSwitch("general", "video_play_local_url_0706_android", true, true);
    }

    /**
     * isImSwitchEnabledWithDefault(key, false) resolves to getGroupSwitch("im", key, true, false).
     */
    public static boolean isDtmdSendMsgOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2105965315")) {
            return ((Boolean) ipChange.ipc$dispatch("2105965315", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("dtmd_send_msg_opt_android", false);
    }

    /**
     * Uses isImSwitchEnabled, giving defaultValue true and fromServerOrLocal false.
     */
    public static boolean isRealTimeComMsgAnimationEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-117548590")) {
            return ((Boolean) ipChange.ipc$dispatch("-117548590", new Object[0])).booleanValue();
        }
        return isImSwitchEnabled("real_time_com_msg_animation_enable_android");
    }

    /**
     * Calls isSwitchEnabled(key, true, false) directly, which is the same lookup isImSwitchEnabled
     * would make for this key.
     */
    public static boolean isEmotionAppendSplitEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "462331554")) {
            return ((Boolean) ipChange.ipc$dispatch("462331554", new Object[0])).booleanValue();
        }
        return isSwitchEnabled("emotion_append_split_android", true, false);
    }

    /**
     * Uses isImSwitchEnabled, giving getGroupSwitch("im", key, true, false).
     */
    public static boolean isChatRefreshMsgRpcExceptionFixEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1959225416")) {
            return ((Boolean) ipChange.ipc$dispatch("-1959225416", new Object[0])).booleanValue();
        }
        return isImSwitchEnabled("chat_refresh_msg_rpc_exception_fix_android");
    }

    /**
     * Resolves to getGroupSwitch("im", key, true, true) through isImSwitchEnabledWithDefault.
     */
    public static boolean isMsgTranslationEmotionFixV2Enabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "797724560")) {
            return ((Boolean) ipChange.ipc$dispatch("797724560", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("msg_translation_emotion_fix_v2_android", true);
    }

    /**
     * isImSwitchEnabledWithDefault with false, so defaultValue is true and fromServerOrLocal is
     * false.
     */
    public static boolean isRichTextDetailEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "601942464")) {
            return ((Boolean) ipChange.ipc$dispatch("601942464", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("rich_text_detail_0615", false);
    }

    /**
     * Direct isSwitchEnabled call with defaultValue false and fromServerOrLocal true.
     */
    public static boolean isCardMsgMenuFeedbackEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-316988644")) {
            return ((Boolean) ipChange.ipc$dispatch("-316988644", new Object[0])).booleanValue();
        }
        return isSwitchEnabled("enable_card_msg_menu_feedback_android", false, true);
    }

    /**
     * isImSwitchEnabledWithDefault(key, true) resolves to isSwitchEnabled(key, true, true).
     */
    public static boolean isRobotSettingPageToggleChangeOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "850743252")) {
            return ((Boolean) ipChange.ipc$dispatch("850743252", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("robot_setting_page_toggle_change_opt_android", true);
    }

    /**
     * Resolves to getGroupSwitch("im", key, true, true) through the helper.
     */
    public static boolean isCardSizeChangeOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-308303297")) {
            return ((Boolean) ipChange.ipc$dispatch("-308303297", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("enable_card_size_change_opt_android", true);
    }

    /**
     * Same true/true path through isImSwitchEnabledWithDefault for its own key.
     */
    public static boolean isScreenShotMaxLimitOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2043927160")) {
            return ((Boolean) ipChange.ipc$dispatch("2043927160", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("screen_shot_max_limit_opt_0727_android", true);
    }

    /**
     * isImSwitchEnabledWithDefault with true, so getGroupSwitch gets true for both trailing
     * arguments.
     */
    public static boolean isDxCardBugFixEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1663198756")) {
            return ((Boolean) ipChange.ipc$dispatch("-1663198756", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("enable_dx_card_bug_fix_0929_android", true);
    }

    /**
     * Resolves to isSwitchEnabled(key, true, true).
     */
    public static boolean isSecondarySessionListPageOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1743482314")) {
            return ((Boolean) ipChange.ipc$dispatch("1743482314", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("secondary_session_list_page_opt_android", true);
    }

    /**
     * isImSwitchEnabledWithDefault(key, true) resolves to getGroupSwitch("im", key, true, true).
     */
    public static boolean isDragImageREnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1148735032")) {
            return ((Boolean) ipChange.ipc$dispatch("1148735032", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("enable_drag_image_r_android", true);
    }

    /**
     * Same true/true path through the helper.
     */
    public static boolean isSecrecyImageEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2112986489")) {
            return ((Boolean) ipChange.ipc$dispatch("-2112986489", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("is_secrecy_image_0418_android", true);
    }

    /**
     * Resolves to isSwitchEnabled(key, true, true) through isImSwitchEnabledWithDefault.
     */
    public static boolean isHomeItemTextSizeCheckEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-335539255")) {
            return ((Boolean) ipChange.ipc$dispatch("-335539255", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("enable_home_item_text_size_check_android", true);
    }

    /**
     * isImSwitchEnabledWithDefault with true, so getGroupSwitch("im", key, true, true).
     */
    public static boolean isSessionLayoutPreloadEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "431557595")) {
            return ((Boolean) ipChange.ipc$dispatch("431557595", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("session_layout_preload_1125_android", true);
    }

    /**
     * Same true/true path for its own key.
     */
    public static boolean isHomeTabConfigurationOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-366098146")) {
            return ((Boolean) ipChange.ipc$dispatch("-366098146", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("enable_home_tab_configuration_opt_android", true);
    }

    /**
     * Resolves to isSwitchEnabled(key, true, true).
     */
    public static boolean isShortcutCallbackFrontEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "164025424")) {
            return ((Boolean) ipChange.ipc$dispatch("164025424", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("is_shortcut_callback_front_android", true);
    }

    /**
     * isImSwitchEnabledWithDefault(key, true) resolves to getGroupSwitch("im", key, true, true).
     */
    public static boolean isInnerEmotionEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-989055876")) {
            return ((Boolean) ipChange.ipc$dispatch("-989055876", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("en_inner_emotion_android", true);
    }

    /**
     * Reads the same key with the same arguments as isShowUpdateOwnerServerErrorCheckEnabled, so
     * without patches both return the same value.
     */
    public static boolean isShowUpdateOwnerServerErrorEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "698732460")) {
            return ((Boolean) ipChange.ipc$dispatch("698732460", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("show_update_owner_server_error_android", true);
    }

    /**
     * Resolves to isSwitchEnabled(key, true, true) through the helper.
     */
    public static boolean isOneBoxDxCardBugFixEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "291416983")) {
            return ((Boolean) ipChange.ipc$dispatch("291416983", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("enable_one_box_dx_card_bug_0525_android", true);
    }

    /**
     * isImSwitchEnabledWithDefault with true, so getGroupSwitch gets true and true.
     */
    public static boolean isSizeChangeViewEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "729497646")) {
            return ((Boolean) ipChange.ipc$dispatch("729497646", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("size_change_view_0504_android", true);
    }

    /**
     * Direct isSwitchEnabled call with true, true, which is the same lookup
     * isImSwitchEnabledWithDefault(key, true) would make.
     */
    public static boolean isSessionListBugFixEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1576794100")) {
            return ((Boolean) ipChange.ipc$dispatch("-1576794100", new Object[0])).booleanValue();
        }
        return isSwitchEnabled("enable_session_list_bug_fix_0929_android", true, true);
    }

    /**
     * Resolves to getGroupSwitch("im", key, true, true).
     */
    public static boolean isStatisticDocEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "758616380")) {
            return ((Boolean) ipChange.ipc$dispatch("758616380", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("is_statistic_doc_0606_android", true);
    }

    /**
     * Direct isSwitchEnabled call with defaultValue false and fromServerOrLocal true.
     */
    public static boolean isSystemMsgMenuFeedbackEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1833394811")) {
            return ((Boolean) ipChange.ipc$dispatch("1833394811", new Object[0])).booleanValue();
        }
        return isSwitchEnabled("enable_system_msg_menu_feedback_android", false, true);
    }

    /**
     * Shorthand for isSwitchEnabled(key, true, false). A null or empty key still returns false
     * through that method's check, not true.
     */
    public static boolean isImSwitchEnabled(String key) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1738672203")) {
            return ((Boolean) ipChange.ipc$dispatch("1738672203", new Object[]{key})).booleanValue();
        }
        return isSwitchEnabled(key, true, false);
    }

    /**
     * The second parameter is forwarded as fromServerOrLocal, while isSwitchEnabled's defaultValue
     * is fixed to true. For example, isRateStatDisabled's false becomes getGroupSwitch("im", key,
     * true, false).
     */
    public static boolean isImSwitchEnabledWithDefault(String key, boolean defaultValue) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1935690895")) {
            return ((Boolean) ipChange.ipc$dispatch("-1935690895", new Object[]{key, new Boolean(defaultValue)})).booleanValue();
        }
        return isSwitchEnabled(key, true, defaultValue);
    }

    /**
     * Direct isSwitchEnabled call with true, true.
     */
    public static boolean isExtensionUpdateFixedEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1642913000")) {
            return ((Boolean) ipChange.ipc$dispatch("-1642913000", new Object[0])).booleanValue();
        }
        return isSwitchEnabled("extension_update_fixed_android", true, true);
    }

    /**
     * isImSwitchEnabledWithDefault(key, true) resolves to isSwitchEnabled(key, true, true). The
     * key string is used exactly as written.
     */
    public static boolean isExternalGroupFixedEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-407752348")) {
            return ((Boolean) ipChange.ipc$dispatch("-407752348", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("externam_group_fixed_android", true);
    }

    /**
     * Resolves to getGroupSwitch("im", key, true, true).
     */
    public static boolean isFilterAigcConvEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1026347892")) {
            return ((Boolean) ipChange.ipc$dispatch("1026347892", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("filter_aigc_conv_0504_android", true);
    }

    /**
     * Direct isSwitchEnabled call with defaultValue false and fromServerOrLocal true.
     */
    public static boolean isSystemMsgBackgroundV2Enabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-412909166")) {
            return ((Boolean) ipChange.ipc$dispatch("-412909166", new Object[0])).booleanValue();
        }
        return isSwitchEnabled("enable_system_msg_background_v2_android", false, true);
    }

    /**
     * Same true/true path through isImSwitchEnabledWithDefault.
     */
    public static boolean isFindEmotionPosOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-185328787")) {
            return ((Boolean) ipChange.ipc$dispatch("-185328787", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("find_emotion_pos_opt_android", true);
    }

    /**
     * Uses isImSwitchEnabled, giving getGroupSwitch("im", key, true, false).
     */
    public static boolean isTaopaiIncreaseMaxTimeEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1638264306")) {
            return ((Boolean) ipChange.ipc$dispatch("1638264306", new Object[0])).booleanValue();
        }
        return isImSwitchEnabled("taopai_increase_max_time_android");
    }

    /**
     * Resolves to isSwitchEnabled(key, true, true) through the helper.
     */
    public static boolean isFixTranslate42028091Enabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "508952062")) {
            return ((Boolean) ipChange.ipc$dispatch("508952062", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("is_fix_translate_42028091_android", true);
    }

    /**
     * Direct isSwitchEnabled call with true, true.
     */
    public static boolean isTopicEmotionOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-709172537")) {
            return ((Boolean) ipChange.ipc$dispatch("-709172537", new Object[0])).booleanValue();
        }
        return isSwitchEnabled("is_topic_emotion_opt_enable_android", true, true);
    }

    /**
     * isImSwitchEnabledWithDefault with true, so getGroupSwitch("im", key, true, true).
     */
    public static boolean isFixOneBoxDtEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-713457487")) {
            return ((Boolean) ipChange.ipc$dispatch("-713457487", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("fix_one_box_dt_0504_android", true);
    }

    /**
     * Same true/true path for its own key.
     */
    public static boolean isTransFirstSettingFixEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "418310967")) {
            return ((Boolean) ipChange.ipc$dispatch("418310967", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("trans_first_setting_fix_android", true);
    }

    /**
     * Resolves to isSwitchEnabled(key, true, true).
     */
    public static boolean isFixScreenShotSavePhoneEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-25648690")) {
            return ((Boolean) ipChange.ipc$dispatch("-25648690", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("fix_screen_shot_save_phone_android", true);
    }

    /**
     * Passes false to the helper, so getGroupSwitch receives defaultValue true and
     * fromServerOrLocal false.
     */
    public static boolean isUnreadListLoadMemberOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "338188488")) {
            return ((Boolean) ipChange.ipc$dispatch("338188488", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("unread_list_load_member_opt_android", false);
    }

    /**
     * isImSwitchEnabledWithDefault(key, true) resolves to getGroupSwitch("im", key, true, true).
     */
    public static boolean isDisableWattBannerEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1770225010")) {
            return ((Boolean) ipChange.ipc$dispatch("-1770225010", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("disable_watt_banner_android", true);
    }

    /**
     * Uses isImSwitchEnabled, giving defaultValue true and fromServerOrLocal false.
     */
    public static boolean isFoldForwardOptVivoEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2088840183")) {
            return ((Boolean) ipChange.ipc$dispatch("-2088840183", new Object[0])).booleanValue();
        }
        return isImSwitchEnabled("is_fold_forward_opt_vivo_android");
    }

    /**
     * Direct isSwitchEnabled call with true, true.
     */
    public static boolean isVideoUseMemoryCacheEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "201840045")) {
            return ((Boolean) ipChange.ipc$dispatch("201840045", new Object[0])).booleanValue();
        }
        return isSwitchEnabled("video_use_memory_cache", true, true);
    }

    /**
     * Uses getKeySwitch with a GaeaConfigKey constant and true, instead of a group switch. It
     * bypasses isSwitchEnabled's empty-key check and debug log.
     */
    public static boolean isDowngradeDisablePhoneSmsDingEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1856810158")) {
            return ((Boolean) ipChange.ipc$dispatch("-1856810158", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getKeySwitch(GaeaConfigKey.DOWNGRADE_DISABLE_PHONE_SMS_DING, true);
    }

    /**
     * Uses isImSwitchEnabled, giving getGroupSwitch("im", key, true, false).
     */
    public static boolean isFoldImRecordingOptVivoEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1532314481")) {
            return ((Boolean) ipChange.ipc$dispatch("1532314481", new Object[0])).booleanValue();
        }
        return isImSwitchEnabled("is_fold_im_recording_opt_vivo_android");
    }

    /**
     * The only getter passing false for both trailing arguments of isSwitchEnabled.
     */
    public static boolean isDisableOwnnessSystemMsgEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1192571193")) {
            return ((Boolean) ipChange.ipc$dispatch("1192571193", new Object[0])).booleanValue();
        }
        return isSwitchEnabled("disable_ownness_system_msg_android", false, false);
    }

    /**
     * Resolves to isSwitchEnabled(key, true, true) through the helper.
     */
    public static boolean isEmotionPackageEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1658440130")) {
            return ((Boolean) ipChange.ipc$dispatch("1658440130", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("emotion_package_0316_android", true);
    }

    /**
     * Direct isSwitchEnabled call with true, true.
     */
    public static boolean isFoldUiFixEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-630475572")) {
            return ((Boolean) ipChange.ipc$dispatch("-630475572", new Object[0])).booleanValue();
        }
        return isSwitchEnabled("is_fold_ui_fix_enable_android", true, true);
    }

    /**
     * isImSwitchEnabledWithDefault with true, so getGroupSwitch("im", key, true, true).
     */
    public static boolean isHomeListErrorAlarmEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-218475099")) {
            return ((Boolean) ipChange.ipc$dispatch("-218475099", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("enable_home_list_error_alarm_android", true);
    }

    /**
     * Same true/true path for its own key.
     */
    public static boolean isForwardExitSelectBugFixEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-765935666")) {
            return ((Boolean) ipChange.ipc$dispatch("-765935666", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("is_forward_exit_select_bug_fix_android", true);
    }

    /**
     * Resolves to isSwitchEnabled(key, true, true).
     */
    public static boolean isHomeV7DataChangeOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1854292712")) {
            return ((Boolean) ipChange.ipc$dispatch("-1854292712", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("enable_home_v7_data_change_opt_android", true);
    }

    /**
     * isImSwitchEnabledWithDefault(key, true) resolves to getGroupSwitch("im", key, true, true).
     */
    public static boolean isFuncAccountEntrConvLastMsgOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "211231586")) {
            return ((Boolean) ipChange.ipc$dispatch("211231586", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("func_account_entr_conv_last_msg_opt_android", true);
    }

    /**
     * Same true/true path through the helper.
     */
    public static boolean isInteractiveCardFoldOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "708956171")) {
            return ((Boolean) ipChange.ipc$dispatch("708956171", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("interactive_card_fold_opt_android", true);
    }

    /**
     * Resolves to isSwitchEnabled(key, true, true).
     */
    public static boolean isFuncAccountWhiteListOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-148708423")) {
            return ((Boolean) ipChange.ipc$dispatch("-148708423", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("func_account_white_list_opt_android", true);
    }

    /**
     * isImSwitchEnabledWithDefault with true, so getGroupSwitch receives true and true.
     */
    public static boolean isInverseChooseConversationEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1539479645")) {
            return ((Boolean) ipChange.ipc$dispatch("1539479645", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("enable_inverse_choose_conversation_android", true);
    }

    /**
     * Same true/true path for its own key.
     */
    public static boolean isFunctionToolbarNotifyManageEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1707798438")) {
            return ((Boolean) ipChange.ipc$dispatch("1707798438", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("function_toolbar_notify_manage_android", true);
    }

    /**
     * Resolves to getGroupSwitch("im", key, true, true).
     */
    public static boolean isForceUpdateSlashCommandDataEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2058005979")) {
            return ((Boolean) ipChange.ipc$dispatch("2058005979", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("force_update_slash_command_data_android", true);
    }

    /**
     * isImSwitchEnabledWithDefault(key, true) resolves to isSwitchEnabled(key, true, true).
     */
    public static boolean isGroupBillEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2096900645")) {
            return ((Boolean) ipChange.ipc$dispatch("2096900645", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("group_bill_enable_0707_android", true);
    }

    /**
     * Same true/true path through the helper.
     */
    public static boolean isSlashCommonDataChangeOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "772558183")) {
            return ((Boolean) ipChange.ipc$dispatch("772558183", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("slash_common_data_change_opt_android", true);
    }

    /**
     * Direct isSwitchEnabled call with defaultValue false and fromServerOrLocal true.
     */
    public static boolean isGroupRedEnvelopeEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2125375361")) {
            return ((Boolean) ipChange.ipc$dispatch("-2125375361", new Object[0])).booleanValue();
        }
        return isSwitchEnabled("group_red_envelope_enable_0929_android", false, true);
    }

    /**
     * Resolves to getGroupSwitch("im", key, true, true). The key string is used exactly as
     * written.
     */
    public static boolean isEncryptMsgViewHolderLongClickOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-25958694")) {
            return ((Boolean) ipChange.ipc$dispatch("-25958694", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("encrypt_msg_view_holder_long_chick_opt_android", true);
    }

    /**
     * Uses isImSwitchEnabled, giving defaultValue true and fromServerOrLocal false.
     */
    public static boolean isGroupRoleSwitchEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-447456618")) {
            return ((Boolean) ipChange.ipc$dispatch("-447456618", new Object[0])).booleanValue();
        }
        return isImSwitchEnabled("group_role_switch_enable_android");
    }

    /**
     * isImSwitchEnabledWithDefault with true, so isSwitchEnabled(key, true, true).
     */
    public static boolean isFixVivoFoldLockCreateGroupEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1881556744")) {
            return ((Boolean) ipChange.ipc$dispatch("-1881556744", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("fix_vivo_fold_lock_create_group_android", true);
    }

    /**
     * Direct isSwitchEnabled call with defaultValue false and fromServerOrLocal true.
     */
    public static boolean isGroupSportEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1472640364")) {
            return ((Boolean) ipChange.ipc$dispatch("1472640364", new Object[0])).booleanValue();
        }
        return isSwitchEnabled("is_group_sport_0606_enable_android", false, true);
    }

    /**
     * Resolves to getGroupSwitch("im", key, true, true).
     */
    public static boolean isGetTextEmotionByIdOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2062179077")) {
            return ((Boolean) ipChange.ipc$dispatch("-2062179077", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("get_text_emotion_by_id_opt_android", true);
    }

    /**
     * Direct isSwitchEnabled call with true, true.
     */
    public static boolean isGroupTodoEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "159179942")) {
            return ((Boolean) ipChange.ipc$dispatch("159179942", new Object[0])).booleanValue();
        }
        return isSwitchEnabled("is_group_todo_0606_enable_android", true, true);
    }

    /**
     * Uses isImSwitchEnabled, giving getGroupSwitch("im", key, true, false).
     */
    public static boolean isAiMessageSummaryEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1805968282")) {
            return ((Boolean) ipChange.ipc$dispatch("-1805968282", new Object[0])).booleanValue();
        }
        return isImSwitchEnabled("is_ai_message_summary_android");
    }

    /**
     * Direct isSwitchEnabled call with true, true.
     */
    public static boolean isHideForwardItemSafeIconEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1386848270")) {
            return ((Boolean) ipChange.ipc$dispatch("-1386848270", new Object[0])).booleanValue();
        }
        return isSwitchEnabled("hide_forward_item_safe_icon_android", true, true);
    }

    /**
     * isImSwitchEnabledWithDefault(key, true) resolves to isSwitchEnabled(key, true, true).
     */
    public static boolean isAddPlusMicroappOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1777927666")) {
            return ((Boolean) ipChange.ipc$dispatch("-1777927666", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("add_plus_microapp_opt_android", true);
    }

    /**
     * Same true/true path for its own key.
     */
    public static boolean isHomeRedDotFixEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1607617616")) {
            return ((Boolean) ipChange.ipc$dispatch("-1607617616", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("home_reddot_fix_0727_android", true);
    }

    /**
     * Resolves to getGroupSwitch("im", key, true, true).
     */
    public static boolean isForward2950DefaultTrueEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-544287319")) {
            return ((Boolean) ipChange.ipc$dispatch("-544287319", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("enable_2950_forward_default_true_android", true);
    }

    /**
     * isImSwitchEnabledWithDefault with true, so getGroupSwitch receives true and true.
     */
    public static boolean isAtRoleQuoteFixEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1257432556")) {
            return ((Boolean) ipChange.ipc$dispatch("-1257432556", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("at_role_quote_fix_0727_android", true);
    }

    /**
     * Direct isSwitchEnabled call with defaultValue false and fromServerOrLocal true.
     */
    public static boolean isSendJoinGroupInvitationCheckEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "794731143")) {
            return ((Boolean) ipChange.ipc$dispatch("794731143", new Object[0])).booleanValue();
        }
        return isSwitchEnabled("enable_send_join_group_invitation_check_android", false, true);
    }

    /**
     * Passes false to the helper, which arrives as fromServerOrLocal false with defaultValue true.
     */
    public static boolean isAutoTranslateSrcLanguageOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1367839192")) {
            return ((Boolean) ipChange.ipc$dispatch("1367839192", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("auto_translate_src_language_opt_android", false);
    }

    /**
     * Calls getGroupSwitch("im", key, true, true) directly. This matches isSwitchEnabled(key,
     * true, true) but skips its empty-key check and debug log.
     */
    public static boolean isJumpRobotUrlParamsCompletionEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "712730831")) {
            return ((Boolean) ipChange.ipc$dispatch("712730831", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getGroupSwitch("im", "jump_robot_url_params_completion", true, true);
    }

    /**
     * Direct isSwitchEnabled call with defaultValue false and fromServerOrLocal true.
     */
    public static boolean isByokCryptoEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1372731232")) {
            return ((Boolean) ipChange.ipc$dispatch("1372731232", new Object[0])).booleanValue();
        }
        return isSwitchEnabled("byok_crypto_android", false, true);
    }

    /**
     * Same false/true direct call as the getter above, for its own key.
     */
    public static boolean isKeywordCombineAtBgOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1983372951")) {
            return ((Boolean) ipChange.ipc$dispatch("-1983372951", new Object[0])).booleanValue();
        }
        return isSwitchEnabled("keyword_combine_at_bg_opt_0706_android", false, true);
    }

    /**
     * isImSwitchEnabledWithDefault(key, true) resolves to getGroupSwitch("im", key, true, true).
     */
    public static boolean isBannedLongClickFixedEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1177917922")) {
            return ((Boolean) ipChange.ipc$dispatch("-1177917922", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("banned_long_click_fixed_android", true);
    }

    /**
     * Resolves to isSwitchEnabled(key, true, true).
     */
    public static boolean isLargeGroupMsgSendReadEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-427040990")) {
            return ((Boolean) ipChange.ipc$dispatch("-427040990", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("large_group_msg_send_read_android", true);
    }

    /**
     * Same true/true path through the helper.
     */
    public static boolean isBaseReplyMsgPreImageEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1138879835")) {
            return ((Boolean) ipChange.ipc$dispatch("1138879835", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("base_reply_msg_pre_image_android", true);
    }

    /**
     * isImSwitchEnabledWithDefault with true, so getGroupSwitch("im", key, true, true).
     */
    public static boolean isLoadPresenterMemEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-249218834")) {
            return ((Boolean) ipChange.ipc$dispatch("-249218834", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("load_presenter_mem_android", true);
    }

    /**
     * Direct isSwitchEnabled(key, true, false), identical to the lookup isImSwitchEnabled makes.
     */
    public static boolean isBugFix43135553Enabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "363787821")) {
            return ((Boolean) ipChange.ipc$dispatch("363787821", new Object[0])).booleanValue();
        }
        return isSwitchEnabled("bug_fix_43135553_android", true, false);
    }

    /**
     * Resolves to isSwitchEnabled(key, true, true). Unlike most keys here, it has no platform
     * suffix.
     */
    public static boolean isMarkdownImagePreloadEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1698535320")) {
            return ((Boolean) ipChange.ipc$dispatch("1698535320", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("markdown_image_preload", true);
    }

    /**
     * isImSwitchEnabledWithDefault(key, true) resolves to getGroupSwitch("im", key, true, true).
     */
    public static boolean isBurnChatOfflineEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "481657903")) {
            return ((Boolean) ipChange.ipc$dispatch("481657903", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("burn_chat_offline_android", true);
    }

    /**
     * Same true/true path for its own key.
     */
    public static boolean isMemberDiffOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1151905626")) {
            return ((Boolean) ipChange.ipc$dispatch("1151905626", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("member_diff_opt_android", true);
    }

    /**
     * Resolves to isSwitchEnabled(key, true, true).
     */
    public static boolean isCardHeightOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1080779790")) {
            return ((Boolean) ipChange.ipc$dispatch("-1080779790", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("card_height_opt_0406_android", true);
    }

    /**
     * isImSwitchEnabledWithDefault with true, so getGroupSwitch receives true and true.
     */
    public static boolean isMemberPreloadEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1982565084")) {
            return ((Boolean) ipChange.ipc$dispatch("1982565084", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("member_preload_enable_android", true);
    }

    /**
     * Same key and arguments as isShowUpdateOwnerServerErrorEnabled. It differs only by its patch
     * method id, so a patch can change one without the other.
     */
    public static boolean isShowUpdateOwnerServerErrorCheckEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1886196918")) {
            return ((Boolean) ipChange.ipc$dispatch("-1886196918", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("show_update_owner_server_error_android", true);
    }

    /**
     * Direct isSwitchEnabled call with true, true.
     */
    public static boolean isMenuItemDecorationOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1827862973")) {
            return ((Boolean) ipChange.ipc$dispatch("1827862973", new Object[0])).booleanValue();
        }
        return isSwitchEnabled("is_menu_item_decoration_opt_enable_android", true, true);
    }

    /**
     * Resolves to getGroupSwitch("im", key, true, true).
     */
    public static boolean isCategoryAnimOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1017787774")) {
            return ((Boolean) ipChange.ipc$dispatch("1017787774", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("category_anim_opt_0105_android", true);
    }

    /**
     * Passes false to the helper, so getGroupSwitch receives defaultValue true and
     * fromServerOrLocal false.
     */
    public static boolean isMenuMoreLuginOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-460617022")) {
            return ((Boolean) ipChange.ipc$dispatch("-460617022", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("menu_more_lugin_opt_android", false);
    }

    /**
     * isImSwitchEnabledWithDefault(key, true) resolves to isSwitchEnabled(key, true, true).
     */
    public static boolean isChatDragOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-991373881")) {
            return ((Boolean) ipChange.ipc$dispatch("-991373881", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("chat_drag_opt_android", true);
    }

    /**
     * Same true/true path through the helper.
     */
    public static boolean isForwardHandleCodeOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1313775250")) {
            return ((Boolean) ipChange.ipc$dispatch("-1313775250", new Object[0])).booleanValue();
        }
        return isImSwitchEnabledWithDefault("forward_handle_code_opt_android", true);
    }

    /** Whether a pinned box's card is made again when its box names another mini app; on unless set off. */
    public static boolean isOneBoxMiniAppCheckEnabled() {
        // Has no $ipChange check, so no patch can replace its result. It resolves to
        // getGroupSwitch("im", key, true, true).
        return isImSwitchEnabledWithDefault("one_box_mini_app_check_android", true);
    }

    /** Whether the pinned boxes' success and failure rates are not counted; off unless set on. */
    public static boolean isRateStatDisabled() {
        // Also has no $ipChange check. Its false reaches getGroupSwitch as fromServerOrLocal, with
        // defaultValue true.
        return isImSwitchEnabledWithDefault("one_box_rate_stat_disable_android", false);
    }
}
