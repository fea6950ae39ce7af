/*
 * Answers feature-switch and limit questions for the IM code by reading several remote and local
 * configuration sources: Gaea config namespaces, ConfigInterface keys, main-module flags, feature
 * switches, contact settings and a local preference store. Most boolean checks funnel through
 * getGaeaBoolean, which fixes the namespace to "im", or through getGrayBoolean, which adds a false
 * default, the cacheable flag and debug logging on top of it. Some checks combine a remote value
 * with device, build, language or running-mode conditions, or chain to other checks in this class.
 * A few numeric getters parse configured strings and clamp them to floors or fall back to built-in
 * values. Five static fields memoize answers, so the first call made after process start fixes
 * those values until the field is reset.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.dingtalk.config.base.ConfigInterface;
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.config.base.constant.ConfigKey;
import com.alibaba.android.dingtalk.config.base.constant.GaeaConfigKey;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.FeatureSwitchInterface;
import com.alibaba.android.dingtalkim.base.config.ConversationPlusConfig;
import com.alibaba.android.dingtalkim.imtools.ConversationUtils;
import com.alibaba.android.dingtalkim.imtools.EduGroupUtils;
import com.alibaba.android.dingtalkim.menu.model.ReplyCfgModel;
import com.alibaba.android.task.base.interfaces.TaskInterface;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.impl.image.track.DoraemonTrack;
import com.alibaba.wukong.im.Conversation;

/**
 * Holds only static members and no instance state, so callers use the methods directly and need no
 * setup or call order beyond the memoized fields below.
 */
public class ImGrayUtil {
    /**
     * Memo for isEnterpriseRedEnvelopeBannerEnabled: null means not yet computed. Once set it is
     * returned without re-reading either source. Because the field is public and non-final,
     * assigning null forces the next call to read the flags again.
     */
    public static Boolean enterpriseRedEnvelopeBanner;
    /**
     * Memo for isListViewUpUpdateEnabled. It follows the same null-means-unread rule, so the gray
     * key is read at most once until something resets the field to null.
     */
    public static Boolean listViewUpUpdate;
    /**
     * Memo for isChatRootXmlOptEnabled. It stays null until the first call, after which the stored
     * gray value is returned unchanged for the rest of the process unless reset.
     */
    public static Boolean chatRootXmlOpt;
    /**
     * Cached video-shooting config string, marked volatile so a value written by one thread is
     * visible to others. Only a non-empty string counts as cached: an empty result makes every
     * later call query ConfigInterface again.
     */
    public static volatile String videoShootingConfig;
    /**
     * Memo for isMsgQuicklyReplyEnabled. Null means the ConfigInterface key has not been read yet,
     * and any Boolean stored here is returned as is.
     */
    public static Boolean quickReplyEnabled;

    /**
     * Reads the "general" namespace directly instead of going through getGaeaBoolean, which would
     * force "im". The default is false and the cacheable argument is true.
     */
    public static boolean isRealmPlgBannerEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean("general", "realm_PLG_banner_enable_v2", false, true);
    }

    /**
     * Passes true as the default value, unlike most gray checks here, so the check reports on when
     * the config layer falls back to its default.
     */
    public static boolean isCircleDecoupleEnabled() {
        return getGaeaBoolean("is_cicle_decouple_enable_android", true, true);
    }

    public static boolean isGroupTagTraceOpenEnabled() {
        return getGaeaBoolean("group_tag_trace_open_android", false, true);
    }

    public static boolean isGlobalTagDecoupleEnabled() {
        return getGaeaBoolean("is_global_tag_decouple_enable_android", true, true);
    }

    /**
     * Inverts an enable switch whose default is true, so with the default this "disabled" check
     * returns false.
     */
    public static boolean isPhoneSmsDingDisabled() {
        return !ImConfigManager.instance.getBoolean("im_is_phone_sms_ding_enable", true);
    }

    /**
     * Delegates entirely to RealmSupport and reads no config here.
     */
    public static boolean isPluginFeatureEnabled() {
        return RealmSupport.isPluginEnabled();
    }

    /**
     * Each probe re-runs the topic gate and fetches the reply config again, so this performs up to
     * two full lookups. It stops after the first match.
     */
    public static boolean isReplyWhiteListAnyEnabled() {
        return isInReplyWhiteList(2950) || isInReplyWhiteList(2900);
    }

    /**
     * Same two-probe pattern as above, stopping at the first type that is found in the white list.
     */
    public static boolean isReplyWhiteList500Or501Enabled() {
        return isInReplyWhiteList(500)
                || isInReplyWhiteList(501);
    }

    public static boolean isReplyWhiteList1200Enabled() {
        return isInReplyWhiteList(1200);
    }

    public static boolean isReplyWhiteList1201Enabled() {
        return isInReplyWhiteList(1201);
    }

    public static boolean isReplyWhiteList1500Enabled() {
        return isInReplyWhiteList(1500);
    }

    public static boolean isReplyWhiteList3Enabled() {
        return isInReplyWhiteList(3);
    }

    // A type counts only when the reply config lists it in a non-empty white list.
    public static boolean isInReplyWhiteList(int type) {
        // The topic-support switch gates everything. When it is off, no type is ever reported as
        // white-listed and the reply config is not fetched at all.
        if (!isSupportMoreMsgTopicEnabled()) {
            return false;
        }
        // A missing reply config gives false rather than letting the later field access throw.
        ReplyCfgModel replyCfgModel = ReplyConfigManager.getReplyConfig();
        if (replyCfgModel == null) {
            return false;
        }
        if (TDAppUtils.isEmpty(replyCfgModel.whiteList)) {
            return false;
        }
        // Compares the type's decimal text. For example, 1200 becomes "1200", so the white list
        // entry must use that exact spelling to match.
        return replyCfgModel.whiteList.contains(String.valueOf(type));
    }

    /**
     * Also consulted by isChatMsgHistoryRecoveryEnabled, where a true value here is enough to
     * enable recovery on its own.
     */
    public static boolean isLeaveEncryptOrgKeepHistoryEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.LEAVE_ENCRYPT_ORG_KEEP_CHAT_HISTORY, false);
    }

    /**
     * Uses the three-argument getBooleanValue, which takes no cacheable flag, unlike the
     * getBoolean calls elsewhere in this class.
     */
    public static boolean isFilePathFromUriOptimizeEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue("im", "get_file_path_from_uri_optimize_android", false);
    }

    /**
     * The default value follows CardLog.isDebugMode(), so debug builds fall back to on and other
     * builds fall back to off. The value is requested as not cacheable.
     */
    public static boolean isUnreadCountLogEnabled() {
        return getGaeaBoolean("unreadcount_log_0817_android", CardLog.isDebugMode(), false);
    }

    /**
     * getGrayBoolean reads the "im" namespace with a false default and the cacheable flag set. In
     * debug mode it also logs the key and the value that was read.
     */
    public static boolean isMemberVersionCmdEnabled() {
        return getGrayBoolean("member_version_support_cmd_android");
    }

    public static boolean isHsStartStopOptEnabled() {
        return getGrayBoolean("h_s_start_stop_opt_android");
    }

    public static boolean isChatJitterEnabled() {
        return getGrayBoolean("chat_jitter_android");
    }

    public static boolean isRemoveConvResetUnreadFixEnabled() {
        return getGrayBoolean("remove_conv_reset_unread_fix_0316_android");
    }

    public static boolean isTextSpanPreloadV2Enabled() {
        return getGrayBoolean("text_span_preload_0817_v2_android");
    }

    public static boolean isSpaceFileConvertOnlineDocEnabled() {
        return getGrayBoolean("can_space_file_convert_online_doc");
    }

    /**
     * Decided by SessionFlagSetter, as are the widget, top-bar, search, zone and dtmodel checks in
     * this class.
     */
    public static boolean isSessionCategoryEnabled() {
        return SessionFlagSetter.isCategoryEnabled();
    }

    /**
     * Reads a local preference rather than remote config, with false when nothing is stored.
     */
    public static boolean isEmotionPreloadPrefEnabled() {
        return PreferenceStore.getBoolean("pref_key_emotion_preload_enable", false);
    }

    public static boolean isLoadAnchorListModeEnabled() {
        return getGrayBoolean("load_load_anchor_listmode_0615_android");
    }

    /**
     * Makes the same ImGrayHelper.isEnabled(true) call as isChannelFeatureEnabled and
     * isCommonFeatureEnabled, so all three always agree.
     */
    public static boolean isSecondaryFeatureEnabled() {
        return ImGrayHelper.isEnabled(true);
    }

    public static boolean isSearchRecommendGroupMemberV3Enabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.SEARCH_RECOMMEND_GROUP_MEMBER_V3, true);
    }

    /**
     * A constant that touches no configuration, so changing a switch never affects it.
     */
    public static boolean isEnabledByDefault() {
        return true;
    }

    /**
     * The default value depends on CardLog.isInternalBuild(), so internal builds fall back to on
     * when the remote value is absent.
     */
    public static boolean isOaDecoupleEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean("general", "is_oa_decouple_enable", CardLog.isInternalBuild(), true);
    }

    public static boolean isImSystemShareToDingtalkOptEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.IM_SYSTEM_SHARE_TO_DINGTALK_OPT, true);
    }

    /**
     * An alias that shares its answer with isMemberListItemViewEnabled through
     * isMemberListItemViewOptEnabled.
     */
    public static boolean isMemberListItemViewAltEnabled() {
        return isMemberListItemViewOptEnabled();
    }

    public static boolean isImmerseContainerUrlNewPageEnabled() {
        return getGrayBoolean("immerse_container_url_new_page_android");
    }

    public static boolean isTl2ListMsgOptEnabled() {
        return getGrayBoolean("handle_tl2_list_msg_opt_act_0706_android");
    }

    public static boolean isSilenceMsgSupportEnabled() {
        return getGrayBoolean("is_support_silence_msg_android");
    }

    public static boolean isProcessLaterPageHeaderJumpEnabled() {
        return getGaeaBoolean("show_process_later_page_header_jump_android", false, true);
    }

    public static boolean isChatXmlScrollPreloadEnabled() {
        return getGrayBoolean("chat_xml_scroll_preload_android");
    }

    /**
     * The cacheable argument is false here, unlike most gray checks.
     */
    public static boolean isCspaceCustomEncryptInfoShown() {
        return getGaeaBoolean("can_cspace_show_custom_encrypt_info_android", false, false);
    }

    /**
     * Gate for isInReplyWhiteList: while this is false, every white-list check in this class
     * returns false.
     */
    public static boolean isSupportMoreMsgTopicEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.SUPPORT_MORE_MSG_TOPIC, false);
    }

    public static boolean isHomeAttendanceSwitch2DocGuideEnabled() {
        return getGaeaBoolean("home_attendance_switch2doc_guide_android", false, true);
    }

    /**
     * Either the Gaea key or the main-module flag alone turns the feature on, and the flag is read
     * only when the key is false.
     */
    public static boolean isChatFixDarkThemeEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.IM_CHAT_ENABLE_FIX_DARK_THEME, false) || MainModuleInterface.getInstance().checkFlag("im", "chat_enable_chat_fix_dark_theme", false);
    }

    public static boolean isPlayBtnFlashingOptEnabled() {
        return getGrayBoolean("is_play_btn_flashing_opt_0817_android");
    }

    public static boolean isSpaceMsgSaveToDocBottomEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean("im", "enable_space_msg_show_save2doc_in_bottom_android", false, true);
    }

    public static boolean isImmerseContainerTranslucentEnabled() {
        return getGrayBoolean("immerse_container_translucent_android");
    }

    /**
     * In any running mode other than release this returns true without reading config. The remote
     * switch only governs release runs.
     */
    public static boolean isImDingkitConfigEnabled() {
        if (Doraemon.getRunningMode() != Doraemon.MODE_RELEASE) {
            return true;
        }
        return GaeaConfigInterface.getInstance().getBoolean("general", "enable_im_dingkit_config_android", false, true);
    }

    /**
     * Plain gray switch: off unless the "im" key is set, and logged in debug mode.
     */
    public static boolean isMsgShowReadStatusEnabled() {
        return getGrayBoolean("msg_show_read_status_0525_android");
    }

    public static boolean isSearchFixVideoSearchEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.SEARCH_IS_FIX_VIDEO_SEARCH, true);
    }

    public static boolean isShowVoiceOptEnabled() {
        return getGrayBoolean("is_show_voice_opt_0908_android");
    }

    /**
     * Inverts a hide switch with a false default, so the org name is shown unless the hide key is
     * turned on.
     */
    public static boolean isGroupConversationMainOrgNameShown() {
        return !ConfigInterface.getInstance().getBoolean(ConfigKey.GROUP_CONVERSATION_HIDE_MAIN_ORGNAME, false);
    }

    public static boolean isAudioContinueEnabled() {
        // Defaults to on and is not cacheable.
        return getGaeaBoolean("audio_continue_android", true, false);
    }

    public static boolean isChatMsgSplitScreenDisabled() {
        return GaeaConfigInterface.getInstance().getBoolean("general", "disable_chatmsg_split_screen_android", false, true);
    }

    /**
     * The conversation argument is ignored. The answer comes only from
     * ImSwitchUtils.isGroupRoleSwitchEnabled().
     */
    public static boolean isGroupSpecialStateEnabled(Conversation conversation) {
        return ImSwitchUtils.isGroupRoleSwitchEnabled();
    }

    public static boolean isImgReplyClickToEmoFixEnabled() {
        return getGrayBoolean("img_reply_click_to_emo_fix_android");
    }

    public static boolean isSessionWidgetEnabled() {
        return SessionFlagSetter.isWidgetEnabled();
    }

    /**
     * Requires both the Space and the File plus-panel entries to be shown. If either one is
     * hidden, the result is false.
     */
    public static boolean isSpaceAndFileConvPlusEnabled() {
        return ConversationPlusHelper.isEntryShown(ConversationPlusConfig.EntryType.Space)
                && ConversationPlusHelper.isEntryShown(ConversationPlusConfig.EntryType.File);
    }

    public static boolean isAtReadStatusFixEnabled() {
        return getGrayBoolean("at_read_status_fix_0615_android");
    }

    public static boolean isNewMessageFavoriteSupportEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.NEW_MESSAGE_FAVORITE_SUPPORT_0422, false);
    }

    /**
     * Requires the new create-group switch first, so this gray key has no effect while
     * NEW_CREATE_GROUP_AND_COOL_APP is off.
     */
    public static boolean isNewGroupCreateSelectContactEnabled() {
        return isNewCreateGroupAndCoolAppEnabled() && getGrayBoolean("create_group_select_contact_opt_android");
    }

    public static boolean isSupportAnthorHighlightEnabled() {
        return getGaeaBoolean("is_support_anthor_highlight_android", true, true);
    }

    public static boolean isDisableProximitySensorOnPadEnabled() {
        return getGaeaBoolean("disable_proximity_sensor_on_pad_android", false, true);
    }

    /**
     * Chained to isDtModelEnabled(), and the Gaea key is read only when the dtmodel check passes.
     */
    public static boolean isDtmodelReplyTransEnabled() {
        return isDtModelEnabled() && getGaeaBoolean("dtmodel_reply_trans_1200", false, true);
    }

    public static boolean isGroupFrozenV3Enabled() {
        return getGrayBoolean("group_frozen_v3_android");
    }

    public static boolean isCardRecoverOptEnabled() {
        return getGrayBoolean("card_recover_opt_android");
    }

    public static boolean isChatListArrivedBottomEnabled() {
        return getGaeaBoolean("chat_list_arrived_bottom_0615_android", false, false);
    }

    /**
     * The same non-release override as isImDingkitConfigEnabled, but it reads a separate realm key
     * in release mode.
     */
    public static boolean isImRealmDingkitConfigEnabled() {
        if (Doraemon.getRunningMode() != Doraemon.MODE_RELEASE) {
            return true;
        }
        return GaeaConfigInterface.getInstance().getBoolean("general", "enable_im_realm_dingkit_config_android", false, true);
    }

    public static boolean isImmerseContainerPermissionEnabled() {
        return getGrayBoolean("immerse_container_permission_android");
    }

    public static boolean isCategoryExpandEnabled() {
        return getGaeaBoolean("category_expand_enable_android", false, true);
    }

    public static boolean isMembersDisplayFixEnabled() {
        return getGaeaBoolean("is_fix_members_display_android", false, true);
    }

    public static boolean isVideoPlayForwardFixEnabled() {
        // Debug builds default to on, and the value is read as not cacheable.
        return getGaeaBoolean("video_play_forward_fix_0817_android", CardLog.isDebugMode(), false);
    }

    public static boolean isMarkdownUnsupportLinkOptEnabled() {
        // Needs both the feature switch and the main-module flag. The flag is read only when the
        // feature is on.
        return FeatureSwitchInterface.getInstance().isFeatureOn("f_im_markdown_unsupport_link_opt_enable") && MainModuleInterface.getInstance().checkFlag("im", "markdown_unsupport_link_optimization", false);
    }

    public static boolean isMessageFineCardForwardEnabled() {
        return MainModuleInterface.getInstance().checkFlag("im", "message_fine_card_forward", false);
    }

    public static boolean isFixStickyChatButtonEnabled() {
        return getGaeaBoolean("fix_sticky_chat_button_0828_android", false, true);
    }

    public static boolean isChatListViewStackFromBottomEnabled() {
        // Reads a ConfigInterface key instead of Gaea config, with false as the default.
        return ConfigInterface.getInstance().getBoolean(ConfigKey.CHAT_LISTVIEW_STACK_FROM_BOTTOM_OPT, false);
    }

    public static boolean isOaBadgeEnabled() {
        // Non-release runs always enable the badge, while release runs follow the "general"
        // switch.
        if (Doraemon.getRunningMode() != Doraemon.MODE_RELEASE) {
            return true;
        }
        return GaeaConfigInterface.getInstance().getBoolean("general", "enable_oa_badge_android", false, true);
    }

    public static boolean isOaBadgeRequestEnabled() {
        long myUid = ContactInterface.getInstance().getCurrentUid();
        // A non-positive current uid skips the lookup and yields false. Otherwise the switch is
        // evaluated per user through getBooleanById.
        if (myUid <= 0) {
            return false;
        }
        return GaeaConfigInterface.getInstance().getBooleanById("general", "enable_oa_badge_request_android", myUid, false);
    }

    public static boolean isRecallTimeForProEnabled() {
        return getGaeaBoolean("enable_recall_time_for_pro_android", false, true);
    }

    public static boolean isUpdateToViewV2Enabled() {
        return getGrayBoolean("update_to_view_v2_enable_android");
    }

    public static boolean isMarkdownBubbleBtnEnabled() {
        // Both keys must be true: a feature key that defaults on and a switch key that defaults
        // off, so by default the result is false.
        return ConfigInterface.getInstance().getBoolean(ConfigKey.FEATURE_MARKDOWN_BUBBLE_BTN, true) && ConfigInterface.getInstance().getBoolean(ConfigKey.MARKDOWN_BUBBLE_BTN, false);
    }

    public static boolean isMsgProcessTaskV2Enabled() {
        return getGrayBoolean("msg_process_task_v2_android");
    }

    public static boolean isMsgImgVideoSizeOptEnabled() {
        return getGrayBoolean("enable_msg_img_video_size_optimization_android");
    }

    public static boolean isOnlineClassroomOffline() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.ONLINE_CLASSROOM_OFFLINE, false);
    }

    public static boolean isTopicMoreClickEnabled() {
        return getGrayBoolean("topic_more_click_android");
    }

    public static boolean isGroupNoteInputEnabled(Conversation conversation) {
        // Education groups pass when their own switch is on, without needing the general switch or
        // the type check below.
        if (EduGroupUtils.isEduGroup(conversation) && ConfigInterface.getInstance().getBoolean(ConfigKey.EDU_GROUP_NOTE_INPUT_ENABLE, false)) {
            return true;
        }
        // The general switch is required for every other conversation. When it is on, the
        // conversation must be non-null, have type() equal to 2 and not be an excluded group.
        if (ConfigInterface.getInstance().getBoolean(ConfigKey.GROUP_NOTE_INPUT_ENABLE, false)) {
            return conversation != null && 2 == conversation.type() && !ConversationUtils.isExcludedGroup(conversation);
        } else {
            return false;
        }
    }

    public static boolean isEmojiEllipsizeEndOptEnabled() {
        return getGrayBoolean("emoji_ellipsize_end_opt_android");
    }

    public static boolean isNavReplayRoomIdEnabled() {
        // Uses the "live" namespace with a true default, requested as not cacheable.
        return GaeaConfigInterface.getInstance().getBoolean("live", "enable_nav_replay_room_id", true, false);
    }

    /**
     * Delegates to EduGroupUtils.isEduConversation, and isEduConversationEnabled in turn delegates
     * here.
     */
    public static boolean isEduGroupConversationShown(Conversation conversation) {
        return EduGroupUtils.isEduConversation(conversation);
    }

    public static boolean isSelectEmotionMultiSkinEnabled() {
        // The multi-skin capability check runs first, so the remote key is read only on clients
        // that support multiple skins.
        return EmotionMultiSkinHelper.isMultiSkinSupported()
                && GaeaConfigInterface.getInstance().getBooleanValue("im",
                "select_emotion_dialog_multi_skin_gray_android",
                false);
    }

    public static boolean isSearchIntentRecognizeEnabled() {
        // Since both keys default to true, the result is false only when both the V1 and V2 keys
        // are explicitly off.
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.SEARCH_ENABLE_INTENT_RECOGNIZE, true)
                || isSearchIntentRecognizeV2Enabled();
    }

    public static boolean isSearchIntentRecognizeV2Enabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.SEARCH_ENABLE_INTENT_RECOGNIZE_V2, true);
    }

    public static boolean isNpsByMoreMemberEnabled() {
        return getGaeaBoolean("show_nps_by_more_member_enable_android", false, true);
    }

    public static boolean isNpsByAddMemberEnabled() {
        return getGaeaBoolean("show_nps_by_add_member_enable_android", false, true);
    }

    public static boolean isNpsByMenuEnabled() {
        return getGaeaBoolean("show_nps_by_menu_enable_android", false, true);
    }

    public static boolean isDynamicEmotionEnabled() {
        return ConfigInterface.getInstance().getBoolean(ConfigKey.DYNAMIC_EMOTION, false);
    }

    public static boolean isGroupRoleEnabledForConversation(Conversation conversation) {
        // The ternary is equivalent to feature-key OR isGroupSpecialStateEnabled(conversation).
        // For example, key false with the group-role switch true gives true, and only both false
        // gives false.
        return !GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.GROUP_ROLE_FEATURE_ENABLE, false) && !isGroupSpecialStateEnabled(conversation) ? false : true;
    }

    public static boolean isNewSelfBuildGroupOptEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.NEW_SELF_BUILD_GROUP_OPT, false);
    }

    public static boolean isPcStateFeatureEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.ENABLE_PC_STATE_FEATURE_ANDROID, false);
    }

    public static boolean isGroupScheduleEntryV2Enabled() {
        // Reads the "live" namespace with a false default and is not cacheable.
        return GaeaConfigInterface.getInstance().getBoolean("live", "enable_group_schedule_entry_v2_android", false, false);
    }

    public static boolean isEduMsgShowReadEnabled(long msgId) {
        // The disable key is evaluated by message id and then inverted, so read status shows
        // unless that id is configured as disabled.
        return !GaeaConfigInterface.getInstance().getKeyBooleanById(GaeaConfigKey.EDU_MSG_ALL_SHOW_READ_DISABLE, msgId, false);
    }

    public static boolean isNativeShortcutUrlOptEnabled() {
        // Needs runtime support for the new shortcut panel, and the gray key is read only when
        // that support is present.
        return LightAppRuntimeReverseInterface.getInterfaceImpl().isShortcutUrlSupportNewPanel()
                && getGrayBoolean("shortcut_url_2_new_panel_android");
    }

    public static boolean isTagsMessageForwardEnabled() {
        return getGaeaBoolean("tags_message_forward_android", true, false);
    }

    public static boolean isInCheckDeniedFileActionsEnabled() {
        return getGaeaBoolean("fix_in_check_or_check_denyed_file_actions_not_show_android", true, false);
    }

    public static boolean isCardMsgWatermarkEnabled() {
        return getGaeaBoolean("card_msg_watermark_enable_android", false, true);
    }

    public static boolean isCustomEmotionDefaultOrderEnabled() {
        return getGaeaBoolean("is_custom_emotion_use_default_order_android", false, true);
    }

    public static boolean isSendSpaceFileWithDxCardEnabled() {
        return getGrayBoolean("send_space_file_with_creating_dx_card_android");
    }

    public static boolean isDetectSameFileBeforeUploadEnabled() {
        return getGrayBoolean("detect_same_file_before_uploading_space_file_android");
    }

    public static boolean isSceneContextFlowControlEnabled() {
        return getGaeaBoolean("scene_context_flow_control_android", false, false);
    }

    public static boolean isSceneContextMonitorEnabled() {
        return getGaeaBoolean("scene_context_monitor_android", true, true);
    }

    public static boolean isMiniAppShareCardTypeV2Enabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue("im", "mini_app_share_card_type_v2_android", false);
    }

    public static boolean isMiniAppShareCardCurrentEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue("im", "mini_app_share_card_in_current_android", true);
    }

    /**
     * A constant false that ignores every configuration source.
     */
    public static boolean isNeverEnabled() {
        return false;
    }

    public static boolean isImConfCallMsgOptEnabled() {
        return getGrayBoolean("enable_im_conf_call_msg_opt_android");
    }

    public static boolean isSafeGroupFilePreviewNoMenusEnabled() {
        return getGaeaBoolean("fix_safe_group_file_preview_no_menus_android", true, false);
    }

    public static boolean isImSendWebpEnabled() {
        // True in any non-release run. In release mode the decision comes from an "im" key that
        // defaults to off.
        return (Doraemon.getRunningMode() != Doraemon.MODE_RELEASE)
                || GaeaConfigInterface.getInstance().getBoolean("im", "im_send_webp_enable_android", false, true);
    }

    public static boolean isChatRootXmlOptEnabled() {
        // The first call reads the gray key and stores it, and later calls return the stored value
        // even if remote config changes.
        if (chatRootXmlOpt == null) {
            chatRootXmlOpt = getGrayBoolean("chat_root_xml_opt_android");
        }
        return chatRootXmlOpt;
    }

    public static boolean isChildChatWindowEnabled() {
        // Build and device restrictions are checked before the running mode, so a restricted
        // device stays disabled even in non-release runs.
        if (BuildUtils.isRestrictedBuild() || DeviceUtil.isRestrictedDevice() || DeviceTypeUtils.isSpecialDevice() || DeviceTypeUtils.isLimitedDevice()) {
            return false;
        }
        // Only unrestricted devices reach this override, where non-release runs are enabled
        // without reading config.
        if (Doraemon.getRunningMode() != Doraemon.MODE_RELEASE) {
            return true;
        }
        return getGaeaBoolean("child_chat_window_enable_android", false, true);
    }

    public static boolean isCreateGroupUrlOptEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean("im", "create_group_url_opt_android", false, true);
    }

    public static boolean isExclusiveTrailTipEnabled() {
        return ConfigInterface.getInstance().getBoolean(ConfigKey.EXCLUSIVE_TRAIL_TIP_ENABLE, true);
    }

    public static boolean isHomeAutolaunchGuideHeaderEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.HOME_AUTOLAUNCH_GUIDE_SESSION_HEADER_ENABLE, false);
    }

    public static boolean isMsgVideoSizeHideEnabled() {
        return getGrayBoolean("enable_msg_video_size_hide_android");
    }

    public static boolean isDoubleSceneModeOptEnabled() {
        return getGrayBoolean("is_double_scene_mode_opt_0817_android");
    }

    public static boolean isSaveToKnowledgeLibForSpaceLinkEnabled() {
        return getGaeaBoolean("enable_save_to_knowledge_lib_for_space_link_android", false, false);
    }

    public static boolean isSaveToKnowledgeLibForWkPicDetailEnabled() {
        return getGaeaBoolean("enable_save_to_knowledge_lib_for_wk_pic_detail_android", false, false);
    }

    public static boolean isSharePadFixedEnabled() {
        return getGrayBoolean("share_location_pad_fixed_android");
    }

    public static boolean isRobotMarkdownOptEnabled() {
        return getGrayBoolean("is_optimize_robot_markdown_android");
    }

    public static boolean isLowPowerGuideEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean("general", "enable_low_power_guide_android", true, true);
    }

    public static boolean isAlipayGroupSettingEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.IM_ALIPAY_GROUP_SETTING_ENABLE, false);
    }

    public static boolean isBurnChatForWhiteEnabled() {
        return getGaeaBoolean("enable_burn_chat_for_white_android", false, true);
    }

    public static boolean isTaopaiCompositorDowngradeEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.TAOPAI_COMPOSITOR_DOWNGRADE, false);
    }

    public static boolean isTaopaiCameraShootingEnabled() {
        // The degrade switch wins over every enabling source below.
        if (GaeaConfigInterface.getInstance().getBoolean("general", "taopai_camera_degrade_android", false, true)) {
            return false;
        }
        // The local shooting switch comes next, then the ConfigInterface SDK-upgrade key. The
        // first true source returns immediately.
        if (ActivityUtils.isTaopaiShootingSwitchOn()) {
            return true;
        }
        if (ConfigInterface.getInstance().getBoolean(ConfigKey.TAOPAI_SDK_UPGRADE_FOR_SHOOTING_ENABLE, false)) {
            return true;
        }
        // The last fallback reads a forcing key that is not cacheable. Every call that reaches
        // this point writes an error-level log line with the result.
        boolean result = GaeaConfigInterface.getInstance().getBoolean("general", "taopai_camera_force_0615_android", false, false);
        ImLogger.error("IMGrayUtil", "apply taopai config false, try to read new config=", result);
        return result;
    }

    public static String getImPanelDocUrlConfig() {
        // Returns the raw configured string, with an empty string when it is not configured.
        return GaeaConfigInterface.getInstance().getStringValue("doc", "im_panel_doc_url_config", "", true);
    }

    public static boolean isEnterpriseGroupExtraInviteEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.ENTERPRISE_GROUP_EXTRA_INVITE_ENABLE, false);
    }

    public static boolean isHeaderDocBadgeEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.HEADER_DOC_BADGE, false);
    }

    public static boolean isCardWidgetReuseEnabled() {
        // When the card platform is enabled, widget reuse is forced off no matter what the gray
        // key says.
        if (CardFeatureFlags.isPlatformEnabled()) {
            return false;
        }
        return getGrayBoolean("card_widget_reuse_android");
    }

    public static boolean isMarkdownImgSizeOptEnabled() {
        return getGrayBoolean("markdown_img_size_opt_0706_android");
    }

    public static boolean isChannelFeatureEnabled() {
        return ImGrayHelper.isEnabled(true);
    }

    public static boolean isFixRefreshGroupCategoryEnabled() {
        return getGaeaBoolean("is_enable_fix_refresh_group_category_when_switch_mute_android", true, true);
    }

    public static boolean isFuncAccountV3OrgEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.FUNC_ACCOUNT_V3_ORG, false);
    }

    public static boolean isFuncAccountV3OfflineWorkEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.FUNC_ACCOUNT_V3_OFFLINE_WORK, false);
    }

    public static boolean isFuncAccountV3NoticeEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.FUNC_ACCOUNT_V3_NOTICE, false);
    }

    public static boolean isFuncAccountCloseSysMsgEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.FUNC_ACCOUNT_CLOSE_PUSH_SYS_MSG, false);
    }

    public static boolean isImTopInteractionRedPacketEnabled() {
        return ConfigInterface.getInstance().getBoolean(ConfigKey.IM_TOP_INTERACTION_RED_PACKET, true);
    }

    public static boolean isKpMessageEmotionGuideV2Enabled() {
        return getGrayBoolean("kp_message_emotion_guide_v2_android");
    }

    public static boolean isKpMessageEmotionGuideFromV2Enabled() {
        return getGrayBoolean("kp_message_emotion_guide_from_v2_android");
    }

    public static boolean isSessionFocusOptEnabled() {
        return getGrayBoolean("session_focus_opt_0316_android");
    }

    public static boolean isEnterpriseRedEnvelopeBannerEnabled() {
        // Computed once as the AND of the main-module flag and the feature switch. The feature
        // switch is consulted only when the flag is true.
        if (enterpriseRedEnvelopeBanner == null) {
            enterpriseRedEnvelopeBanner = MainModuleInterface.getInstance().checkFlag("im", "enterprise_redenvelope_banner_tips", false) && FeatureSwitchInterface.getInstance().isFeatureOn("f_im_zxhb_mark_readed");
        }
        return enterpriseRedEnvelopeBanner;
    }

    public static boolean isExtGroupSettingInviteExtContactEnabled() {
        return getGrayBoolean("is_ext_group_setting_invite_ext_contact_android");
    }

    public static boolean isChatMsgHistoryRecoveryEnabled() {
        // Turning on keep-history for leaving encrypted orgs also turns recovery on, without
        // needing the recovery key.
        return isLeaveEncryptOrgKeepHistoryEnabled()
                || GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.CHAT_MSG_HISTORY_RECOVERY, false);
    }

    public static boolean isDragEnabled() {
        // The freeform check runs eagerly, before the OR below, so it is evaluated even when the
        // device is a tablet.
        boolean isFreeform = DeviceUtil.isFreeformWindow();
        boolean canDragDingkit =
                DeviceUtil.isTablet() || PhoneUtils.isSplitScreenSupported() || isFreeform || PhoneUtils.isMultiWindowSupported();
        // Requires API level 24 or higher, at least one of the four window or device capabilities,
        // and the DRAG_ENABLED key, which defaults to true.
        return Build.VERSION.SDK_INT >= 24 && canDragDingkit && ConfigInterface.getInstance().getBoolean(ConfigKey.DRAG_ENABLED, true);
    }

    public static boolean isDynamicEmotionHitStatisticsEnabled() {
        return getGaeaBoolean("is_enable_dynamic_emotion_hit_statistics_android", false, true);
    }

    public static boolean isDynamicEmotionInitStatisticsEnabled() {
        return getGaeaBoolean("is_enable_report_dynamic_emotion_init_statistics", false, true);
    }

    public static boolean isGroupRoleFeatureEnabled() {
        // The second key defaults to true, so group roles count as enabled unless both keys
        // resolve to false.
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.GROUP_ROLE_FEATURE_ENABLE, false)
                || GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.GROUP_ROLE2_WITH_ORG_FEATURE_ENABLE, true);
    }

    public static boolean isGroupRoleSysMsgCombineEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.GROUP_ROLE_SYS_MSG_COMBINE, false);
    }

    public static boolean isFixGroupSearchMemberEnabled() {
        // Either dated key enables the fix. The second key is read only when the first is off.
        return getGaeaBoolean("is_fix_group_search_member_0615_android", false, true)
                || getGaeaBoolean("is_fix_group_search_member_0706_android", false, true);
    }

    public static boolean isFixGroupSearchMemberCountEnabled() {
        // Debug builds default to on. This value is cacheable, unlike several other debug-default
        // checks.
        return getGaeaBoolean("is_fix_group_search_member_count_0817_android", CardLog.isDebugMode(), true);
    }

    public static boolean isRichtextEditorOfflineEnabled() {
        return getGaeaBoolean("enable_richtext_editor_offline_android", true, false);
    }

    public static boolean isNestedCombineMsgEnabled() {
        return getGaeaBoolean("is_enable_nested_combine_msg_android", false, true);
    }

    public static boolean isSupportSearchDocEnabled() {
        return getGaeaBoolean("support_search_doc_android", false, false);
    }

    public static boolean isChatCloudDraftEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.IM_CHAT_CLOUD_DRAFT_ENABLE, false);
    }

    public static boolean isDtModelEnabled() {
        return SessionFlagSetter.isDtModelEnabled();
    }

    public static boolean isSpaceMessageGeneralDescsEnabled() {
        return getGrayBoolean("enable_space_message_genenral_descs_and_actions_android");
    }

    public static boolean isMenuPopupWindowFixEnabled() {
        return getGaeaBoolean("fix_menu_popup_window_0828_android", CardLog.isDebugMode(), true);
    }

    public static boolean isNewDoLaterEnabled() {
        return getGrayBoolean("enable_new_do_later_android");
    }

    public static boolean isNewDoLaterRedDotEnabled() {
        return getGrayBoolean("enable_new_do_later_red_dot_android");
    }

    public static boolean isImFilePlaceholderEnabled() {
        // The explicit cast turns the getKeyBoolean result into a primitive boolean. The default
        // passed is true.
        return (boolean) GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.IM_FILE_PLACEHOLDER_ENABLE, true);
    }

    public static boolean isRealmForwardAccurateRangeEnabled() {
        return (boolean) GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.REALM_FORWARD_ACCURATE_RANGE, false);
    }

    public static boolean isExtSpanFixEnabled() {
        return getGrayBoolean("is_ext_span_fix_0525_android");
    }

    public static boolean isAndMessageAtStatusOptEnabled() {
        return MainModuleInterface.getInstance().checkFlag("im", "and_message_at_status_optimize", false);
    }

    public static boolean isNotificationDesMoreMsgEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.NOTIFICATION_DES_SUPPORT_MORE_MSG, false);
    }

    public static boolean isMultiLinkMsgEnabled() {
        return getGaeaBoolean("multi_link_msg_enable_android", true, true);
    }

    public static boolean isIntentWordsStyleUpgradeEnabled() {
        return getGaeaBoolean("enable_intent_words_style_upgrade_android", false, false);
    }

    public static boolean isDebugSupportV2Enabled() {
        return getGaeaBoolean("debug_support_v2_android", false, false);
    }

    public static boolean isRobotMarketSearchEnabled() {
        return getGaeaBoolean("robot_market_support_search_android", false, true);
    }

    public static boolean isAddSingleChatDelEnterpriseHomeEnabled() {
        return getGaeaBoolean("add_single_chat_del_enterprise_home_enable_android", false, false);
    }

    public static boolean isTransactionTooLargeAvoidEnabled() {
        return ConfigInterface.getInstance().getBoolean(ConfigKey.TRANSACTION_TOO_LARGE_EXCEPTION_AVOID, true);
    }

    public static boolean isOrgEmotionEnabled() {
        // Either of two gray keys enables org emotions, so turning off only one of them leaves the
        // feature on.
        return getGrayBoolean("org_emotion_android") || getGrayBoolean("org_emotion_v2_android");
    }

    public static boolean isOrgTextEmotionEnabled() {
        // Gated on the ImGrayHelper common check, and the gray key is read only when that passes.
        return isCommonFeatureEnabled() && getGrayBoolean("org_text_emotion_enable_android");
    }

    public static boolean isEmotionNewArrivalIconEnabled() {
        return getGaeaBoolean("emotion_new_arrival_icon_0828_android", false, true);
    }

    public static boolean isReplyPartOfTextEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.REPLY_PART_OF_TEXT, false);
    }

    public static boolean isTaopaiCameraV2UpgradeEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean("general", "taopai_camera_v2_upgrade_v2_android", false, true);
    }

    public static boolean isSettingV3LayoutEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.ENABLE_SETTING_V3_LAYOUT, false);
    }

    public static boolean isSecretChatShieldSwitchEnabled() {
        return getGrayBoolean("secret_chat_shield_switch_v2");
    }

    public static boolean isSecretChatShieldAnnouncementEnabled() {
        return getGrayBoolean("secret_chat_shield_announcement_switch");
    }

    public static boolean isSecretChatDialogEnabled() {
        return getGrayBoolean("secret_chat_dialog_enable_android");
    }

    public static boolean isSecretChatShieldWhiteEnabled() {
        return getGrayBoolean("secret_chat_shield_white");
    }

    public static boolean isCategoryComparatorFixEnabled() {
        return getGrayBoolean("is_category_comparator_fix_android");
    }

    public static boolean isReeditAtFixEnabled() {
        return getGaeaBoolean("reedit_at_fix_0817_android", CardLog.isDebugMode(), false);
    }

    public static boolean isCategoryExpandableAnimEnabled() {
        // Needs category expansion on and a separate disable key off. By default, animation
        // follows the expand switch.
        return isCategoryExpandEnabled() && !getGaeaBoolean("category_expandable_anim_disable_android", false, true);
    }

    public static boolean isImmerseContainerEnabled(String key) {
        // Builds the key from the argument. For example, "permission" becomes
        // "immerse_container_permission_1230_android". Because the prefix is never empty, the
        // empty-key guard in getGaeaBoolean never applies.
        return getGaeaBoolean("immerse_container_" + key + "_1230_android", false, true);
    }

    public static boolean isExtGroupInviteExtContactOptEnabled() {
        return getGrayBoolean("is_ext_group_invite_ext_contact_opt_android");
    }

    public static boolean isOrgWikiPersonalEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue("general", "org_wiki_personal_enable", true);
    }

    public static boolean isCancelNotificationOptEnabled() {
        return getGaeaBoolean("cancel_notification_opt_android", true, true);
    }

    public static boolean isInputDocTitleSpanEnabled() {
        return EmotionMultiSkinHelper.isInputSpanSupported() && getGrayBoolean("input_doc_title_span_0727_android");
    }

    public static boolean isUnsafeSpaceFileCheckEnabled() {
        return getGaeaBoolean("enable_unsafe_space_file_check_android", false, false);
    }

    public static boolean isGroupSettingNewStyleEnabled() {
        return getGaeaBoolean("group_setting_new_style_enable_android", true, true);
    }

    public static boolean isExpiredFileForbidDownloadEnabled() {
        return getGaeaBoolean("expired_file_message_forbid_download", false, true);
    }

    public static boolean isMeChatOwnerFlagEnabled() {
        // Needs the owner-flag switch, which defaults off, and the feature key, which defaults on,
        // so the result is false by default.
        return ConfigInterface.getInstance().getBoolean(ConfigKey.ME_CHAT_OWNER_FLAG, false)
                && ConfigInterface.getInstance().getBoolean(ConfigKey.FEATURE_ME_CHAT_OWNER_FLAG, true);
    }

    public static boolean isClassroomCoachSpaceFileEntryEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue("conf", "classroom_online_coach_space_file_entry_android", false);
    }

    public static boolean isClassroomCoachSinglechatEntryEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue("conf", "classroom_online_coach_singlechat_entry_android", false);
    }

    public static boolean isGroupWorkBenchEnabled() {
        return getGrayBoolean("group_work_bench_0506_android");
    }

    public static boolean isOaListFilterOptEnabled() {
        return getGrayBoolean("is_oa_list_filter_opt_0615_android");
    }

    public static boolean isCreateGroupDoubleSceneModeEnabled() {
        return getGrayBoolean("is_create_group_double_scene_mode_opt_android");
    }

    public static boolean isSearchUpgradeMsgRecallTypeEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.SEARCH_UPGRADE_MSG_RECALL_TYPE, true);
    }

    public static boolean isCreateConversationOptV2Enabled() {
        // Chained to the new create-group switch, and the V2 key is read only after it passes.
        return isNewCreateGroupAndCoolAppEnabled()
                && GaeaConfigInterface.getInstance().getBoolean("im", "is_create_conversation_opt_v2_0706_android", false, true);
    }

    public static boolean isTopCorpIdChangeEnabled() {
        // Debug builds default to on.
        return getGaeaBoolean("s_c_c_top_corp_id_change_android", CardLog.isDebugMode(), true);
    }

    public static boolean isNewCreateGroupAndCoolAppEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.NEW_CREATE_GROUP_AND_COOL_APP, false);
    }

    public static boolean isBanwordUpgradeEnabled() {
        return getGaeaBoolean("is_banword_upgrade_0615_android", false, true);
    }

    public static boolean isDelMenuOptEnabled() {
        return getGaeaBoolean("del_menu_opt_0828_android", CardLog.isDebugMode(), true);
    }

    public static boolean isRichTextCalendarDisabled() {
        return getGaeaBoolean("rich_text_disable_calendar_0306_android", false, false);
    }

    public static boolean isGetCardDataOptEnabled() {
        return getGrayBoolean("get_card_data_opt_0727_android");
    }

    public static boolean isRichTextAtEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.RICH_TEXT_AT_ENABLE, false);
    }

    public static boolean isDingkitbarDocShowStatusFixEnabled() {
        return getGaeaBoolean("fix_dingkitbar_doc_show_status_android", true, true);
    }

    public static boolean isVideoShootingLandscapeAdaptEnabled() {
        return ConfigInterface.getInstance().getBoolean(ConfigKey.VIDEO_SHOOTING_LANDSCAPE_ADAPT_ENABLE, true);
    }

    public static boolean isSpaceCommonFeatureEnabled() {
        return isCommonFeatureEnabled();
    }

    public static boolean isConvSafePreCheckEnabled() {
        return getGaeaBoolean("is_conv_safe_pre_check_enable_android", false, true);
    }

    public static boolean isExternalGroupRpcCombineEnabled() {
        return getGrayBoolean("external_group_rpc_combine_android");
    }

    public static boolean isSmartCategoryOptEnabled() {
        return getGaeaBoolean("smart_category_0307_opt_android", false, true);
    }

    public static boolean isFileContentStatusCheckEnabled() {
        return getGaeaBoolean("msg_enable_file_content_status_check_android", true, false);
    }

    public static boolean isCategoryCov23Enabled() {
        return getGrayBoolean("category_cov_23_0306_android");
    }

    public static boolean isShortcutOptEnabled() {
        return getGaeaBoolean("shortcut_0307_opt_android", false, true);
    }

    public static boolean isShowCheckStatusReceivedFileEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue("im", "show_check_status_received_file_android", false);
    }

    public static boolean isHideRealmFileHistoryEnabled() {
        return getGaeaBoolean("is_hide_realm_file_history_android", false, true);
    }

    public static int getPreloadLimitSize() {
        // NumberParser receives 4000 as its fallback, and the configured default string is also
        // "4000".
        int preloadLimitSize = NumberParser.parseInt(
                GaeaConfigInterface.getInstance().getStringValue("im", "preload_limit_size_android", String.valueOf(4000), true), 4000);
        // Values of 1500 or less are replaced by 4000. For example, "1200" gives 4000, while
        // "2000" gives 2000.
        return preloadLimitSize > 1500 ? preloadLimitSize : 4000;
    }

    public static int getSessionPreloadNum() {
        // The configured default is "50", and 50 is also passed as the parser fallback.
        int num = NumberParser.parseInt(
                GaeaConfigInterface.getInstance().getStringValue("im", "session_preload_num_android", String.valueOf(50), true), 50);
        // Results of 10 or below revert to 50. For example, "8" gives 50, while "20" gives 20.
        if (num <= 10) {
            num = 50;
        }
        // Each call also sets the Doraemon splash avatar preload count to 50, whatever value this
        // method returns.
        DoraemonTrack.sSplashAvatarPreLoadNum = 50;
        return num;
    }

    public static int getForwardBatchSize() {
        // Reads a ConfigInterface string that defaults to empty, with 30 passed as the parser
        // fallback.
        int batchSize = NumberParser.parseInt(ConfigInterface
                .getInstance().getString(ConfigKey.FORWARD_BATCH_BATCHES_SIZE, ""), 30);
        // Zero or negative sizes fall back to 30, so callers get a positive batch size.
        return batchSize > 0 ? batchSize : 30;
    }

    public static long getMsgImageAttachmentLimitSize() {
        long msgImgAttachmentLimitSize;
        // A main-module text selection, with an empty string when nothing is configured.
        String attr = MainModuleInterface.getInstance().selectText("im", "msg_image_with_attachment_limit_size", "");
        if (!TextUtils.isEmpty(attr)) {
            msgImgAttachmentLimitSize = NumberParser.parseLong(attr);
            // Configured values below 1048576 are raised to 1048576. For example, "500000" yields
            // 1048576, while "2000000" stays 2000000.
            if (msgImgAttachmentLimitSize < 1048576) {
                msgImgAttachmentLimitSize = 1048576;
            }
        } else {
            // With no configured text the limit is 3698688, which is above the floor applied to
            // configured values.
            msgImgAttachmentLimitSize = 3698688;
        }
        return msgImgAttachmentLimitSize;
    }

    public static long getMsgImageCompressLimitSize() {
        long msgImgAttachmentLimitSize;
        // The local variable name is reused from the attachment getter, but this reads the
        // compress-limit key.
        String attr = MainModuleInterface.getInstance().selectText("im", "msg_image_need_compress_limit_size", "");
        if (!TextUtils.isEmpty(attr)) {
            msgImgAttachmentLimitSize = NumberParser.parseLong(attr);
            // The floor is 300 * 512 = 153600. For example, "100000" is raised to 153600.
            if (msgImgAttachmentLimitSize < 300 * 512) {
                msgImgAttachmentLimitSize = 300 * 512;
            }
        } else {
            // The unconfigured default is 1024 * 1024 = 1048576.
            msgImgAttachmentLimitSize = 1024 * 1024;
        }
        return msgImgAttachmentLimitSize;
    }

    public static long getProOrgRecallLimitInterval() {
        // Uses getString without a cacheable flag. The default text "259200" parses to 259200.
        long limit = NumberParser.parseLong(GaeaConfigInterface.getInstance().getString("im",
                "pro_org_user_msg_recall_limit_interval", "259200"));
        // The parsed value is multiplied by 1000, so the default becomes 259200000. A parsed 0
        // stays 0.
        return limit * 1000;
    }

    public static String getVideoShootingConfig() {
        // Re-queries whenever the cache is null or empty. A key that resolves to empty is
        // therefore read on every call.
        if (TextUtils.isEmpty(videoShootingConfig)) {
            videoShootingConfig = ConfigInterface.getInstance().getString(ConfigKey.VIDEO_SHOOTING_VIDEO_CONFIG_OBJECT, "");
        }
        return videoShootingConfig;
    }

    public static int getVideoPixelsRecordLevel() {
        String pixelsLevel = ConfigInterface.getInstance().getString(ConfigKey.VIDEO_SHOOTING_VIDEO_PIXELS_RECORD_LEVEL, "");
        // An empty configured string returns 0 without parsing. Any other text goes through
        // NumberParser.toInt.
        if (!TextUtils.isEmpty(pixelsLevel)) {
            return NumberParser.toInt(pixelsLevel);
        } else {
            return 0;
        }
    }

    public static String getVideoSendFfCrf() {
        // Returns the value as a string. The default is "27", built with String.valueOf.
        return GaeaConfigInterface.getInstance().getStringValue("im", "video_send_ff_crf_android", String.valueOf(27), true);
    }

    public static boolean isEncryptGuideMultiLanguageEnabled() {
        // The default or alternate language alone is enough. Other languages need both the
        // main-module flag and multi-language support.
        return ActivityUtils.isDefaultLanguage()
                || ActivityUtils.isAlternateLanguage()
                || (MainModuleInterface.getInstance().checkFlag("im", "encrypt_guide_multi_language", false)
                && ActivityUtils.isMultiLanguageEnabled());
    }

    public static boolean isHomeSessionSizeOptEnabled() {
        return getGrayBoolean("is_home_and_session_size_opt_android");
    }

    public static boolean isEnterGroupSecurityEnabled() {
        // Passes the Gaea key's string value to ImSwitchUtils with true as the default, rather
        // than calling getKeyBoolean.
        String value = GaeaConfigKey.IM_ENTER_GROUP_SECURITY.getValue();
        return ImSwitchUtils.isImSwitchEnabledWithDefault(value, true);
    }

    public static boolean isForwardDialogPreviewEnabled() {
        return getGrayBoolean("forward_dialog_preview_android");
    }

    public static boolean isForwardDialogLinkPreviewEnabled() {
        return getGrayBoolean("forward_dialog_link_preview_android");
    }

    public static boolean isForwardDialogVideoPreviewEnabled() {
        return getGrayBoolean("forward_dialog_video_preview_android");
    }

    public static boolean isFoldForwardOptEnabled() {
        // Foldables with the vendor switch on qualify without reading the remote key. Other
        // devices depend only on the non-cacheable key, which defaults off.
        return (DeviceUtil.isFoldable() && ImSwitchUtils.isFoldForwardOptVivoEnabled()) || getGaeaBoolean("fix_fold_forward_opt_android", false, false);
    }

    public static boolean isFoldImRecordingOptEnabled() {
        // Same pattern as the fold-forward check, using the V2 recording key.
        return (DeviceUtil.isFoldable() && ImSwitchUtils.isFoldImRecordingOptVivoEnabled()) || getGaeaBoolean("fix_fold_im_recording_opt_v2_android", false, false);
    }

    public static boolean isMultiPageInstanceEnabled() {
        // The fallback key defaults to true, so non-foldable devices also get multi-page instances
        // unless the key is turned off.
        return (DeviceUtil.isFoldable() && ImSwitchUtils.isMultiPageInstanceOptEnabled()) || getGaeaBoolean("multi_page_instance_v2_android", true, false);
    }

    public static boolean isChooseOrgModuleOptEnabled() {
        return getGrayBoolean("is_choose_org_module_opt_0615_android");
    }

    public static boolean isEmotionLoadByUrlEnabled() {
        return ConfigInterface.getInstance().getBoolean(ConfigKey.EMOTION_LOAD_BY_URL, false);
    }

    public static boolean isForwardEncFileNoPermissionFixEnabled() {
        return getGaeaBoolean("fix_forward_enc_file_failed_for_no_permission_android", true, false);
    }

    public static boolean isEmotionOldDataCleanEnabled() {
        return getGrayBoolean("enable_emotion_old_data_clean_android");
    }

    public static boolean isEmotionMonitorEnabled() {
        return getGrayBoolean("emotion_monitor_android");
    }

    public static boolean isEmotionOldDataCheckEnabled() {
        return getGrayBoolean("enable_emotion_old_data_check_android");
    }

    public static boolean isThumbIdInvalidCompEnabled() {
        // Decided solely by a feature switch, with no Gaea or ConfigInterface read.
        return FeatureSwitchInterface.getInstance().isFeatureOn("f_thumb_id_invalid_comp_enable");
    }

    public static boolean isSessionTopBarEnabled() {
        return SessionFlagSetter.isTopBarEnabled();
    }

    public static boolean isMsgMenu23Enabled() {
        return getGaeaBoolean("msg_menu_23_0306_android", false, false);
    }

    public static boolean isEmotionEntryOptV2Enabled() {
        return getGrayBoolean("emotion_entry_opt_v2_android");
    }

    public static boolean isUrlDispatchOptEnabled() {
        // Debug builds default to on, and the value is cacheable.
        return getGaeaBoolean("is_url_dispatch_opt_enabled", CardLog.isDebugMode(), true);
    }

    public static boolean isLoadMsgCancelCallbackEnabled() {
        return getGrayBoolean("load_msg_cancel_callback_0615_android");
    }

    public static boolean isVideoMutePlayEnabled() {
        return getGaeaBoolean("video_mute_play_0306_android", false, false);
    }

    public static boolean isSessionSearchEnabled() {
        return SessionFlagSetter.isSearchEnabled();
    }

    public static boolean isEmbraceUploadLocalFileTipsEnabled() {
        return getGrayBoolean("is_embrace_upload_local_file_tips_android");
    }

    public static boolean isMsgCategorySupportV2Enabled() {
        return getGaeaBoolean("msg_category_support_v2_android", false, true);
    }

    public static boolean isConversationSettingUpgradeEnabled() {
        return getGaeaBoolean("is_enable_conversation_setting_upgrade_android", false, true);
    }

    public static boolean isFixTextContentLineBreakEnabled() {
        return getGrayBoolean("fix_text_content_line_break_0727_android");
    }

    public static boolean isCheckXpnEnabled() {
        return getGaeaBoolean("check_xpn_enable_android", false, false);
    }

    public static boolean isRobotConvDisableReadEnabled() {
        return getGrayBoolean("robot_conv_disable_read_android");
    }

    public static boolean isTopicLongClickTraceEnabled() {
        return getGaeaBoolean("topic_long_click_trace_enable_android", false, false);
    }

    public static boolean isConversationSettingsUiChangeEnabled() {
        return getGrayBoolean("is_conversation_settings_ui_change_android");
    }

    public static boolean isTextEmotionMenuNoRecentEnabled() {
        return getGrayBoolean("text_emotion_menu_no_recent_android");
    }

    public static boolean isSelectResultDialogShowV2Enabled() {
        return getGaeaBoolean("enable_select_result_dialog_show_v2_android", false, true);
    }

    public static boolean isEmbraceFileStorageSendFileTipEnabled() {
        return getGrayBoolean("is_embrace_file_storage_send_file_tip_android");
    }

    public static boolean isConversationExpandEnabled() {
        return getGaeaBoolean("conversation_expand_android", false, true);
    }

    public static boolean isAutoDeleteFileOptV2Enabled() {
        return getGaeaBoolean("auto_delete_file_opt_v2_android", true, true);
    }

    public static boolean isCategoryTitleFixEnabled() {
        // Debug builds default to on, read as not cacheable.
        return getGaeaBoolean("category_title_fix_0817_android", CardLog.isDebugMode(), false);
    }

    public static boolean isKeywordCombineOptEnabled() {
        return getGaeaBoolean("keyword_combine_opt_0706_android", false, true);
    }

    public static boolean isImRichTextEntranceOptEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.IM_RICH_TEXT_ENTRANCE_OPT_ENABLE, false);
    }

    public static boolean isSystemMsgDisplayRefactored() {
        return getGaeaBoolean("is_system_msg_display_refactored", true, true);
    }

    public static boolean isAutoAudio2TextReminderEnabled() {
        return getGaeaBoolean("enable_auto_audio2text_reminder_android", false, true);
    }

    public static boolean isMsgMoreMenuReportEnabled() {
        return getGaeaBoolean("is_msg_more_menu_report_enable_android", false, true);
    }

    public static boolean isTextShowDocTitleSpanEnabled() {
        return getGrayBoolean("text_show_doc_title_span_0727_android");
    }

    public static boolean isDeviceFeatureEnabled() {
        return DeviceUtil.isFeatureSupported();
    }

    public static boolean isImHideConfRedDotEnabled() {
        return getGrayBoolean("enable_im_hide_conf_red_dot_android");
    }

    public static boolean isInputAtSpanEnabled() {
        return EmotionMultiSkinHelper.isInputSpanSupported() && getGrayBoolean("input_at_span_0727_android");
    }

    public static boolean isFixStickSearchBarHintEnabled() {
        return getGaeaBoolean("fix_stick_search_bar_hint_android", false, true);
    }

    public static boolean isGroupMemberLoadStatisticEnabled() {
        return getGaeaBoolean("statistic_group_member_load_android", false, true);
    }

    public static boolean isTaskInterfaceEnabled() {
        // Delegates to TaskInterface and does not read IM config.
        return TaskInterface.getInstance().isTaskEnabled();
    }

    public static boolean isCheckLoginThirdPartyAuthEnabled() {
        return ConfigInterface.getInstance().getBoolean(ConfigKey.CHECK_LOGIN_WHEN_3RD_PARTY_AUTH, true);
    }

    public static boolean isWelcomeColleagueEnabled() {
        return ConfigInterface.getInstance().getBoolean(ConfigKey.WELCOME_COLLEAGUE, false);
    }

    public static boolean isGuideCarouselEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean("general", "guide_carousel_enable_android", false, false);
    }

    public static boolean isAiCardLoadingOptEnabled() {
        return getGrayBoolean("ai_card_loading_opt_android");
    }

    public static boolean isRealmVoiceAssistantEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.REALM_VOICE_ASSISTANT_ENABLE, false);
    }

    public static boolean isShowAtPageHeaderJumpEnabled() {
        return getGrayBoolean("show_at_page_header_jump_android");
    }

    public static boolean isNewStreamRpcBatchProfileEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.ENABLE_NEW_STREAM_RPC_BATCH_PROFILE, false);
    }

    public static boolean isImEmotionDoutuSupported() {
        // Needs both the contact module switch and the feature switch. The if/return pair is
        // equivalent to returning their AND.
        if (ContactInterface.getInstance().isModuleSwitchOn("im", "support_dui_emotion")
                && FeatureSwitchInterface.getInstance().isFeatureOn("f_im_emotion_doutu")) {
            return true;
        }
        return false;
    }

    public static boolean isDingkitPanelDragEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean("general", "enable_im_dingkit_panel_drag_android", false, true);
    }

    public static boolean isConversationAliasEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.CONVERSATION_ALIAS, false);
    }

    public static boolean isRichTextImagePreOptEnabled() {
        // Needs the rich-text pre-optimization key, which defaults on, and the photo-equals key,
        // which defaults off.
        return getGaeaBoolean("enable_rich_text_image_pre_opt0707_android", true, true)
                && GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.PHOTO_OBJECT_EQUALS_OPT, false);
    }

    public static boolean isViewMsgFixEnabled() {
        return getGrayBoolean("view_msg_fix_0706_android");
    }

    public static boolean isEnterpriseFeatureEnabled() {
        return RealmSupport.isEnterpriseEnabled();
    }

    public static boolean isImageXmlOptEnabled() {
        return getGrayBoolean("image_xml_opt_android");
    }

    public static boolean isEncryptForwardSingleOptEnabled() {
        return getGrayBoolean("is_encrypt_forward_single_opt_0706_android");
    }

    public static boolean isEnterpriseGroupBelongExposureEnabled() {
        return getGaeaBoolean("enable_enterprise_group_belong_exposure_v2_android", false, true);
    }

    public static boolean isGroupUpdateOptEnabled() {
        return getGaeaBoolean("group_update_opt_android", false, false);
    }

    public static boolean isChatSafetyUeOptEnabled() {
        // The flag is checked first, and the feature switch is read only when the flag is on.
        return MainModuleInterface.getInstance().checkFlag(
                "im",
                "chat_safety_ue_opt",
                false) && FeatureSwitchInterface.getInstance().isFeatureOn("f_switch_chat_security_ue_opt_enable");
    }

    public static boolean isNormalGroupCreateOrgV2Enabled() {
        return getGaeaBoolean("normal_group_create_org_v2_android", false, true);
    }

    public static boolean isNotifyManageEntranceEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.NOTIFY_MANAGE_ENTRANCE, false);
    }

    public static boolean isChatGroupManageBaikeEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.CHAT_GROUP_MANAGE_BAIKE_ENABLE, false);
    }

    public static boolean isShowTextContentOptV2Enabled() {
        return getGrayBoolean("show_text_content_opt_v2_android");
    }

    public static boolean isFoldableTouchAreaFixEnabled() {
        return getGaeaBoolean("fix_touch_area_judge_in_foldable_device_android", true, true);
    }

    public static boolean isClearCommonResponseAtMapEnabled() {
        return ConfigInterface.getInstance().getBoolean(ConfigKey.CLEAR_COMMON_RESPONSE_ATMAP, false);
    }

    public static boolean isOaForwardPermissionEnabled() {
        return MainModuleInterface.getInstance().checkFlag("im", "msg_oa_forward_permission", false)
                && FeatureSwitchInterface.getInstance().isFeatureOn("f_msg_oa_forward_permission");
    }

    public static boolean isVideoPlayStampStatisticEnabled() {
        // Non-release runs are enabled outright. Release runs use a key that defaults to true.
        return (Doraemon.getRunningMode() != Doraemon.MODE_RELEASE)
                || getGaeaBoolean("video_play_stamp_statistic_android", true, true);
    }

    public static boolean isFixSendByLocalSpaceIdEnabled() {
        return getGaeaBoolean("fix_send_by_local_space_id_missed_android", true, false);
    }

    public static boolean isQuickOperateOrgIdOptEnabled() {
        return getGrayBoolean("quick_operate_org_id_opt_android");
    }

    public static boolean isQuickOperateOrgIdOptV2Enabled() {
        return getGrayBoolean("quick_operate_org_id_opt_v2_android");
    }

    public static boolean isTaopaiFullScreenOptEnabled() {
        return ConfigInterface.getInstance().getBoolean(ConfigKey.TAOPAI_SDK_FULL_SCREEN_OPT, false);
    }

    public static boolean isDisplayNickCombineEnabled() {
        return getGrayBoolean("display_nick_combine_android");
    }

    public static boolean isGroupAdminUncheckStyleOptEnabled() {
        return getGrayBoolean("is_group_admin_uncheck_style_opt_0817_android");
    }

    public static boolean isMemberListItemViewEnabled() {
        // Shares its result with isMemberListItemViewAltEnabled, since both read the same
        // underlying key.
        return isMemberListItemViewOptEnabled();
    }

    public static boolean isMemberListItemViewOptEnabled() {
        // Defaults to on and is not cacheable.
        return getGaeaBoolean("member_list_item_view_opt_android", true, false);
    }

    public static boolean isSmartCategoryEnabled() {
        // Reads through ConfigSwitch with a string-resource key and a true default.
        return ConfigSwitch.getBoolean(StringRes4.is_smart_category_enable, true);
    }

    public static boolean isShowSmartGroupAlternateEnabled() {
        // Reads the same resource key as isShowSmartGroupEnabled, so the two checks always return
        // the same value.
        return ConfigSwitch.getBoolean(StringRes4.is_show_smart_group, true);
    }

    public static boolean isShowSmartGroupEnabled() {
        return ConfigSwitch.getBoolean(StringRes4.is_show_smart_group, true);
    }

    public static boolean isApprovalGroupFloatWindowEnabled() {
        return MainModuleInterface.getInstance().checkFlag("im", "approval_group_enabled", false)
                && FeatureSwitchInterface.getInstance().isFeatureOn("f_im_approval_float_window");
    }

    public static boolean isCommonFeatureEnabled() {
        // Also reached through isSpaceCommonFeatureEnabled, isTopicCommonFeatureEnabled and
        // isOrgTextEmotionEnabled, so changing ImGrayHelper affects all of them.
        return ImGrayHelper.isEnabled(true);
    }

    public static boolean isGifBoardNewStyleEnabled() {
        return getGaeaBoolean("is_gif_board_new_style_android_0828", false, true);
    }

    public static boolean isSettingV3MsgEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean("general", "enable_setting_v3_msg_android", false, true);
    }

    public static boolean isEncryptConvOptEnabled() {
        return getGrayBoolean("encrypt_conv_opt_android");
    }

    public static boolean isForwardHideNewChatEnabled() {
        return getGaeaBoolean("forward_support_hide_new_chat_android", false, false);
    }

    public static boolean isRemoveImageSensitiveInfoEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.REMOVE_IMAGE_SENSITIVE_INFO, false);
    }

    public static boolean isScreenShotShareEnabled() {
        return ConfigInterface.getInstance().getBoolean(ConfigKey.SCREEN_SHOT_SHARE, false);
    }

    public static boolean isNewCardForCombineMsgEnabled() {
        return getGaeaBoolean("is_enable_new_card_for_combine_msg", false, true);
    }

    public static boolean isChatGroupSettingsBotsCacheEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.CHAT_GROUP_SETTINGS_BOTS_CACHE_ENABLE, false);
    }

    public static boolean isMdSendMsgFixEnabled() {
        return getGaeaBoolean("md_sendMsg_fix_0316_android", false, false);
    }

    public static boolean isForceUpdateSessionEnabled() {
        return getGaeaBoolean("is_force_update_session_android", false, true);
    }

    public static boolean isCheckAudioConflictEnabled() {
        return getGaeaBoolean("check_audio_conflict_android", false, true);
    }

    public static boolean isSaveChatListDetailToKnowledgeEnabled() {
        return getGaeaBoolean("enable_save_chatlistdetail_to_knowledgelib_android", false, true);
    }

    public static boolean isO2oCoolAppEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean("im", "o2o_cool_app_android", true, true);
    }

    public static boolean isO2oToolbarSwitchDisplayEnabled() {
        return getGaeaBoolean("o2o_toolbar_setting_switch_display_android", false, false);
    }

    public static boolean isChatNickPreloadOptV2Enabled() {
        return getGrayBoolean("chat_nick_preload_opt_v2_android");
    }

    public static boolean isUpgradePanelDocUrlEnabled() {
        return getGrayBoolean("enable_upgrade_panel_doc_url");
    }

    public static boolean isAddAppDynamicEnabled() {
        return getGrayBoolean("add_app_dynamic_enable_android");
    }

    public static boolean isAddAppSortEnabled() {
        return getGaeaBoolean("add_app_sort_enable_android", true, true);
    }

    public static boolean isAliYunpanShareToChatEnabled() {
        return getGrayBoolean("ali_yunpan_share_to_chat_android");
    }

    public static boolean isGroupCustomApnSoundEnabled() {
        // Needs a contact boolean setting, which defaults off, together with the group-ring
        // feature switch.
        return ContactInterface.getInstance().getBooleanSetting("im_group_custom_apn_sound_enabled", false)
                && FeatureSwitchInterface.getInstance().isFeatureOn("f_im_group_ring_enable");
    }

    public static boolean isMsgBizNotifySettingEnabled() {
        return getGaeaBoolean("msg_biz_notify_setting_v2_android", false, false);
    }

    public static boolean isSpaceMessageFoldingScreenAdapterEnabled() {
        return getGaeaBoolean("space_message_folding_screen_adapter", true, false);
    }

    public static boolean isSpaceMessageMultiSelectEntryEnabled() {
        return getGaeaBoolean("space_message_multi_select_new_entry_android", true, false);
    }

    public static boolean isSpaceMessageNewSkinEnabled() {
        return getGaeaBoolean("space_message_new_skin_230202_android", false, false);
    }

    public static boolean isAiWorkerEnabled() {
        return getGrayBoolean("ai_worker_0817_android");
    }

    public static boolean isAiCombineForwardEnabled() {
        return getGrayBoolean("ai_combine_forward_android");
    }

    public static boolean isNewGroupNoteEnabled() {
        return getGrayBoolean("new_group_note_0727_android");
    }

    public static boolean isShowMenuFirstEnabled() {
        return getGrayBoolean("show_menu_first_v2_android");
    }

    public static boolean isSaveToKnowledgeLibForMultiMediaEnabled() {
        return getGaeaBoolean("enable_save_to_knowledge_lib_for_multi_video_pic_android", false, false);
    }

    public static boolean isSaveToKnowledgeLibForSpaceFileEnabled() {
        return getGaeaBoolean("enable_save_to_knowledge_lib_for_space_file_android", false, false);
    }

    public static boolean isSaveToKnowledgeLibForSpaceFolderEnabled() {
        return getGaeaBoolean("enable_save_to_knowledge_lib_for_space_folder_android", false, false);
    }

    public static boolean isSaveToKnowledgeLibForWkVideoEnabled() {
        return getGaeaBoolean("enable_save_to_knowledge_lib_for_wk_video_detail_android", false, false);
    }

    public static boolean isSaveToKnowledgeLibForWkFileEnabled() {
        return getGaeaBoolean("enable_save_to_knowledge_lib_for_wk_file_android", false, false);
    }

    public static boolean isSpaceLinkSaveToDocEnabled() {
        return getGaeaBoolean("can_space_link_save_to_doc_android", false, false);
    }

    public static boolean isAddMemberNoLocalContactEnabled() {
        return ConfigInterface.getInstance().getBoolean(ConfigKey.ADD_MEMBER_NO_LOCAL_CONTACT_FOR_COOPERATION_GROUP_ENABLE, true);
    }

    public static boolean isAiSettingActivityUseV2Enabled() {
        return MainModuleInterface.getInstance().checkFlag("im", "ai_setting_activity_use_v2_android", false);
    }

    public static boolean isListViewUpUpdateEnabled() {
        // Memoizes the gray key on the first call. Later calls return the stored Boolean without
        // logging again.
        if (listViewUpUpdate == null) {
            listViewUpUpdate = getGrayBoolean("list_view_up_update_android");
        }
        return listViewUpUpdate;
    }

    public static boolean isSlashCommandFeatureEnabled() {
        // Either the Gaea key or the dated "im" key enables slash commands. The dated key is not
        // cacheable.
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.ENABLE_SLASH_COMMAND_FEATURE_ANDROID, false)
                || getGaeaBoolean("enable_slash_command_feature_0627_android", false, false);
    }

    public static boolean isMsgQuicklyReplyEnabled() {
        if (quickReplyEnabled == null) {
            // Reads the ConfigInterface key once, with false as the default, and stores it for
            // later calls.
            quickReplyEnabled = ConfigInterface.getInstance().getBoolean(ConfigKey.MSG_QUICKLY_REPLY_ENABLED, false);
        }
        return quickReplyEnabled;
    }

    public static boolean isLimitNotificationCountEnabled() {
        // Only tablets can qualify. On tablets, the "general" value defaults to true.
        return DeviceUtil.isTablet()
                && GaeaConfigInterface.getInstance().getBooleanValue("general", "is_limit_notification_count", true);
    }

    public static boolean isBurnChatOptimizeEnabled() {
        return MainModuleInterface.getInstance().checkFlag("im", "burn_chat_optimize", false)
                && FeatureSwitchInterface.getInstance().isFeatureOn("f_burn_chat_optimize");
    }

    public static boolean isRichTextPicSupportForwardEnabled() {
        // The rich-text capability must be on before the forward key is consulted.
        return RealmSupport.isRichTextEnabled()
                && GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.RICH_TEXT_PIC_SUPPORT_FORWARD, false);
    }

    public static boolean isChatCheckDarkThemeEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.IM_CHAT_ENABLE_CHECK_DARK_THEME, false)
                || MainModuleInterface.getInstance().checkFlag("im", "chat_enable_chat_check_dark_theme", false);
    }

    public static boolean isGuideChatWithEmotionEnabled() {
        // Requires the default language, the main-module flag and the feature switch, evaluated in
        // that order and stopping at the first false.
        return ActivityUtils.isDefaultLanguage()
                && MainModuleInterface.getInstance().checkFlag("im", "guide_chat_with_emotion_enabled", false)
                && FeatureSwitchInterface.getInstance().isFeatureOn("f_im_group_chat_guide_enable");
    }

    public static boolean isGroupNoteTextEnabled(Conversation conversation) {
        // Education groups pass when their text switch is on, without the type check below.
        if (EduGroupUtils.isEduGroup(conversation) && ConfigInterface.getInstance().getBoolean(ConfigKey.EDU_GROUP_NOTE_TEXT_ENABLE, false)) {
            return true;
        }
        // There is no general switch here, unlike isGroupNoteInputEnabled. A non-null conversation
        // with type() 2 that is not excluded qualifies.
        return conversation != null && 2 == conversation.type() && !ConversationUtils.isExcludedGroup(conversation);
    }

    public static boolean isMessageCardShowOpenSpaceFolderEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue("im", "message_card_show_open_space_folder_android", false);
    }

    public static boolean isAiAutoTranslateAutoSrcLanguageEnabled() {
        return getGaeaBoolean("ai_auto_translate_auto_src_language_android", false, true);
    }

    public static boolean isMessageMenuShowOpenSpaceFolderEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue("im", "message_menu_show_open_space_folder_android", false);
    }

    public static boolean isHeaderDocStickerV2Enabled() {
        return getGaeaBoolean("header_doc_sticker_v2_android", false, true);
    }

    public static boolean isInteractiveCardAggregationV2Enabled() {
        return getGrayBoolean("interactive_card_aggregation_v2_enable_android");
    }

    public static boolean isOneBoxFailRetryEnabled() {
        return getGrayBoolean("one_box_fail_retry_android");
    }

    public static boolean isCombineNavMailListOptEnabled() {
        return getGrayBoolean("combine_nav_mail_list_opt");
    }

    public static boolean isRecentForwardCountOptEnabled() {
        return getGrayBoolean("recent_forward_count_opt_android");
    }

    public static boolean isSuperImageDeleteOptV2Enabled() {
        return getGaeaBoolean("super_image_delete_opt_v2_android", true, true);
    }

    public static boolean isMailAttachmentTransferSnackbarMissingEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue("im", "mail_attachment_transfer_snackbar_missing_android", true);
    }

    public static boolean isSaveToKnowledgeLibForLinkMsgEnabled() {
        return getGaeaBoolean("enable_save_to_knowledge_lib_for_link_msg_android", false, true);
    }

    public static boolean isOneImageUnifiedGuideEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.ONE_IMAGE_UNIFIED_GUIDE, true);
    }

    public static boolean isAddGroupChatDelVoteEnabled() {
        return getGaeaBoolean("add_group_chat_del_vote_enable_android", false, false);
    }

    public static boolean isEmotionSkinEnabled() {
        return EmotionMultiSkinHelper.isSkinEnabled();
    }

    public static boolean isSpaceFileMessageTagOptEnabled() {
        return getGrayBoolean("space_file_message_tag_opt_android");
    }

    public static boolean isActivityFlagEnabled() {
        // Delegates to ActivityUtils.hasFlag with the literal 32.
        return ActivityUtils.hasFlag(32);
    }

    public static boolean isCreateGroupOptEnabled() {
        return getGaeaBoolean("is_create_group_0328_opt_android", false, true);
    }

    public static boolean isFileExpiredEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.FILE_EXPIRED, false);
    }

    public static boolean isCryptDirOptEnabled() {
        return getGaeaBoolean("is_crypt_dir_opt_android", false, true);
    }

    public static boolean isRecallMsgReplyMsgOptEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.IS_RECALL_MSG_REPLY_MSG_OPT, false);
    }

    public static boolean isTopicCommonFeatureEnabled() {
        return isCommonFeatureEnabled();
    }

    public static boolean isRedPacketMsgCanShieldEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.RED_PACKET_MSG_CAN_SHIELD, false);
    }

    public static boolean isSingleChatGroupSwitchV3Enabled() {
        return getGrayBoolean("enable_sing_chat_group_switch_v3_android");
    }

    public static boolean isBannerCheckOrgOptEnabled() {
        // The default follows CardLog.isInternalBuild(), and the read is cacheable.
        return GaeaConfigInterface.getInstance().getBoolean("general", "is_banner_check_org_opt_enabled", CardLog.isInternalBuild(), true);
    }

    public static boolean isSyncEfficientAndTimeV3Enabled() {
        return getGaeaBoolean("syn_efficient_and_time_v3_android", true, true);
    }

    public static boolean isDingKitMenuRemindOptEnabled() {
        return getGaeaBoolean("ding_kit_menu_remind_opt_android", true, true);
    }

    public static boolean isRemoveSearchHintEventEnabled() {
        return getGaeaBoolean("is_remove_search_hint_event_android", false, true);
    }

    public static boolean isForwardMailErrorEnabled() {
        return getGaeaBoolean("forwardmail_error_enable", false, true);
    }

    public static boolean isDxNavToKeyboardOrVoice2TextEnabled() {
        return getGaeaBoolean("dx_nav_to_keyboard_or_voice2text_android", false, true);
    }

    public static boolean isRichTextGifEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean("im", "rich_text_gif_enable_android", false, true);
    }

    public static boolean isFixMessageCountDownNpeEnabled() {
        return getGrayBoolean("fix_message_count_down_npe_0727_android");
    }

    public static boolean isChatCardXmlOptEnabled() {
        return getGrayBoolean("chat_card_xml_opt_android");
    }

    public static boolean isChatEducationFloatBtnCloseEnabled() {
        return getGrayBoolean("chat_education_float_btn_close_android");
    }

    public static boolean isSessionZoneEnabled() {
        return SessionFlagSetter.isZoneEnabled();
    }

    public static boolean isUpgradeNormalGroupToExtGroupEnabled() {
        return getGrayBoolean("is_upgrade_normal_group_to_ext_group_android");
    }

    public static boolean isUpgradeSettingToPicEnabled() {
        return getGrayBoolean("is_upgrade_setting_to_pic_0525_android");
    }

    public static boolean isGroupMemberExceptionAlarmEnabled() {
        return getGaeaBoolean("group_member_exception_alarm_android", false, true);
    }

    public static boolean isForwardPageNewUiV2Enabled() {
        return getGaeaBoolean("enable_forward_page_new_ui_v2_android", false, true);
    }

    public static boolean isServiceGroupQuickOperateMenuEnabled() {
        return getGrayBoolean("service_group_show_quick_operate_menu_android");
    }

    public static boolean isConversationSettingV3LayoutEnabled() {
        // Reads the same Gaea key as isSettingV3LayoutEnabled, so the two checks cannot disagree.
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.ENABLE_SETTING_V3_LAYOUT, false);
    }

    public static boolean isEduConversationEnabled(Conversation conversation) {
        // Two levels of delegation end in EduGroupUtils.isEduConversation.
        return isEduGroupConversationShown(conversation);
    }

    public static boolean isChatSceneAnimatorEnabled() {
        return GaeaConfigInterface.getInstance().getKeyBoolean(GaeaConfigKey.CHAT_SCENE_ANIMATOR_ENABLE, false);
    }

    public static boolean isHwConfControlBannerV2Enabled() {
        return getGrayBoolean("hw_conf_control_banner_enable_v2");
    }

    public static boolean isMsgLayoutSettingFlutterEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean("general", "enable_msg_layout_setting_flutter_android", false, true);
    }

    public static boolean isMsgMuteSettingExposureEnabled() {
        return getGaeaBoolean("enable_msg_mute_setting_exposure_android", false, true);
    }

    public static boolean isVideoSendEncodeJsapiOptEnabled() {
        return getGrayBoolean("video_send_encode_jsapi_opt_android");
    }

    // Reads an "im" gray switch (default off) and logs the result in debug mode.
    public static boolean getGrayBoolean(String key) {
        boolean value = getGaeaBoolean(key, false, true);
        // Logs at error level, so every debug-mode read shows up in error logs, including reads
        // repeated within the same frame.
        if (CardLog.isDebugMode()) {
            Log.e("IMGrayUtil", "getBoolean: key = " + key + ",value = " + value);
        }
        return value;
    }

    public static boolean getGaeaBoolean(String key, boolean defaultValue, boolean cacheable) {
        // A null or empty key returns false even when the caller passed true as the default, so
        // the config library is never queried with an empty key.
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        // The namespace is always "im". The last two parameters are passed through unchanged as
        // the default value and the cacheable flag.
        return GaeaConfigInterface.getInstance().getBoolean("im", key, defaultValue, cacheable);
    }

    /** Whether a mention's end in the input is a placeholder span rather than a space. */
    public static boolean isHrFlag32Enabled() {
        return getGrayBoolean("hr_flag_32_android");
    }

    /** Whether a rich-text picture is forwarded as its picture (gray key "rich_text_pic_forward_android"). */
    public static boolean isRichTextPicForwardEnabled() {
        return getGrayBoolean("rich_text_pic_forward_android");
    }

    public static boolean isSpaceAddToEnabled() {
        // Uses getGaeaBoolean directly, so it matches getGrayBoolean except that it skips the
        // debug log.
        return getGaeaBoolean("space_msg_add_to_android", false, true);
    }

    public static boolean isVideoPreviewPluginEnabled() {
        return getGaeaBoolean("video_preview_plugin_android", false, true);
    }

    public static boolean isMenuSeedByConversationEnabled() {
        return getGaeaBoolean("menu_seed_by_conversation_android", false, true);
    }

    public static boolean isLocalVideoTrackEnabled() {
        return getGaeaBoolean("local_video_track_android", false, true);
    }

    public static boolean isForwardPreviewMenuEnabled() {
        return getGaeaBoolean("forward_preview_menu_android", false, true);
    }

    public static boolean isCardStyleEnabled() {
        // A plain gray switch that is off unless the "im" key enables it.
        return getGrayBoolean("card_style_android");
    }

    public static boolean isClickCountGrayEnabled() {
        return getGrayBoolean("file_click_count_android");
    }

    public static boolean isFileTransStatusEnabled() {
        return getGrayBoolean("file_trans_status_android");
    }

    public static boolean isFixedContainerWidthEnabled() {
        return getGrayBoolean("fixed_container_width_android");
    }

    public static boolean isForwardVideoSafePreviewEnabled() {
        return getGrayBoolean("forward_video_safe_preview_android");
    }

    public static boolean isNewLinkOperationsEnabled() {
        return getGrayBoolean("space_link_new_operations_android");
    }

    public static boolean isOpenDriveEnabled() {
        return getGrayBoolean("open_drive_android");
    }

    public static boolean isPreviewStatusAlphaEnabled() {
        return getGrayBoolean("preview_status_alpha_android");
    }

    public static boolean isRestrictedFileOperateEnabled() {
        return getGrayBoolean("restricted_file_operate_android");
    }

    public static boolean isSaveToWikiEnabled() {
        return getGrayBoolean("save_to_wiki_android");
    }

    public static boolean isSimpleSubtitleEnabled() {
        return getGrayBoolean("file_simple_subtitle_android");
    }

    public static boolean isFileCardV2Enabled() {
        return getGrayBoolean("file_card_v2_android");
    }

    public static boolean isXm7SecondaryEnabled() {
        // A plain gray switch, read cacheably with a false default.
        return getGrayBoolean("xm7_secondary_android");
    }

    /** Whether a merged chat's card fills its render context as the chat's cards do (with the subscription fields). */
    public static boolean isRenderContextFillEnabled() {
        return getGrayBoolean("card_render_context_fill_android");
    }
}
