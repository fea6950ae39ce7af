/*
 * Answers calendar feature-toggle questions by reading remote config flags, several of them
 * through per-account caches. A cached check looks up the current openId (or userId for
 * isAliUser), computes the flag on the first call, stores it in a static map and returns the
 * stored value afterwards. A config change is therefore only seen once that entry is removed. Most
 * toggles go through getConstSwitch, which reads a boolean from the "ding" module and caches it
 * per openId and key suffix. The other config toggles read their key on every call, and
 * isCalendarDataMergeEmailEnabled fills syncMailCache as a side effect of calling
 * isSyncMailEnabled.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;

import com.alibaba.android.dingtalk.config.base.ConfigInterface;
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.config.base.constant.ConfigKey;
import com.alibaba.android.dingtalk.config.base.constant.GaeaConfigKey;
import com.alibaba.android.dingtalk.config.base.constant.Module;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.wukong.auth.AuthService;

import java.util.concurrent.ConcurrentHashMap;

public class CalendarGrayUtil {
    /**
     * Maps openId to the combined result of isCalendarDataMergeEmailEnabled; a null from get means
     * that openId has not been computed yet.
     */
    @NonNull
    public static final LongSparseArray<Boolean> calendarMergeCache = new LongSparseArray<>();
    /**
     * Maps openId to the CALENDAR_OFFLINE_V4_ENABLE flag, filled by isOfflineV4Enabled.
     */
    public static final LongSparseArray<Boolean> offlineCache = new LongSparseArray<>();
    @NonNull
    public static final LongSparseArray<Boolean> aliUserCache = new LongSparseArray<>();
    /**
     * Maps openId to the cloud sync-mail setting, filled by isSyncMailEnabled.
     */
    public static final LongSparseArray<Boolean> syncMailCache = new LongSparseArray<>();
    /**
     * Keyed by the joined string built in getConstSwitch; ConcurrentHashMap holds no null values,
     * so a null get always means the switch has not been read for that key.
     */
    public static final ConcurrentHashMap<String, Boolean> switchCache = new ConcurrentHashMap<>();

    /**
     * The logged-out case returns true without reading config or touching calendarMergeCache, so
     * the cached value only ever reflects a logged-in account.
     */
    public static boolean isCalendarDataMergeEmailEnabled() {
        if (!CalendarAccountHolder.getInstance().isLoggedIn()) {
            //当前未登录显示入口
            AppLogger2.info("[CalendarGrayUtil] " + "showSyncMainCalendarEntry: " + false);
            return true;
        }

        // For a new openId this stores listAllFolderEnable OR isSyncMailEnabled(). For example,
        // list-all false and sync-mail true caches true, and later calls return true without
        // rereading either flag.
        long openId = AuthService.getInstance().getOpenId();
        if (calendarMergeCache.get(openId) == null) {
            boolean listAllFolderEnable = GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.CALENDAR_LIST_ALL_FOLDER_ENABLE, false);
            // The preference receives only the list-all-folder flag, not the combined value cached
            // below.
            PreferenceStore.putBoolean("CALENDAR_DATA_MERGE_EMAIL_ENABLE", listAllFolderEnable);
            boolean isSyncMailEnable = isSyncMailEnabled();
            AppLogger2.log(true, "[CalendarGrayUtil] " + "is1202CalendarDataMergeEmailEnable listAllFolderEnable=", String.valueOf(listAllFolderEnable), ",isSyncMailEnable=" + isSyncMailEnable);
            calendarMergeCache.put(openId, listAllFolderEnable || isSyncMailEnable);
        }
        // The put above guarantees an entry for this openId, so the unboxing here finds a value.
        return calendarMergeCache.get(openId);
    }


    /**
     * On the first call for an openId, reads the cloud sync-mail setting, mirrors it into
     * PreferenceStore under CALENDAR_SYNC_MAIL_ENABLE and caches it. Later calls skip both the
     * read and the preference write.
     */
    public static boolean isSyncMailEnabled() {
        long openId = AuthService.getInstance().getOpenId();
        if (syncMailCache.get(openId) == null) {
            boolean cloudSettingSyncMail = CalendarSettings.isCloudSettingSyncMail();
            AppLogger2.log(true, "[CalendarGrayUtil] " + "is220310CalendarSyncMail,isCloudSettingSyncMail=" + cloudSettingSyncMail);
            PreferenceStore.putBoolean("CALENDAR_SYNC_MAIL_ENABLE", cloudSettingSyncMail);
            syncMailCache.put(openId, cloudSettingSyncMail);
        }
        return syncMailCache.get(openId);
    }

    /**
     * ContactInterface.isAliUser(false) is called only on the first lookup for each userId; later
     * calls return the cached answer even if the contact data changes.
     */
    public static boolean isAliUser() {
        long userId = UserContext.getInstance().getUserId();
        if (aliUserCache.get(userId) == null) {
            boolean isAliUser = ContactInterface.getInstance().isAliUser(false);
            AppLogger2.info("[CalendarGrayUtil] " + "isAliUser, isAliUser:", String.valueOf(isAliUser));
            aliUserCache.put(userId, isAliUser);
        }
        return aliUserCache.get(userId);
    }

    /**
     * Compares the host package name against two fixed package names and returns false for any
     * other package.
     */
    public static boolean isDingtalkApp() {
        return "com.alibaba.dingtalk.global".equals(AppContextHolder.getAppContext().getContext().getPackageName()) ||
                "com.alibaba.android.rimet".equals(AppContextHolder.getAppContext().getContext().getPackageName());
    }

    /**
     * Computed once per openId, with false when the key is absent.
     */
    public static boolean isOfflineV4Enabled() {
        //日历线下化v4改造灰度
        long openId = AuthService.getInstance().getOpenId();
        if (offlineCache.get(openId) == null) {
            boolean offlineV4Enable = GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.CALENDAR_OFFLINE_V4_ENABLE, false);
            AppLogger2.log(true, "[CalendarGrayUtil] isEnableGrayCalendarOfflineV3  offlineV4Enable=" + offlineV4Enable);
            offlineCache.put(openId, offlineV4Enable);
        }
        return offlineCache.get(openId);
    }

    /**
     * True when either the normal or the VIP flag is on. The VIP key is read only when the first
     * flag is false, and neither result is cached.
     */
    public static boolean isHolmesSupported() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.CALENDAR_SUPPORT_HOLMES_ENABLE, false) ||
                GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.CALENDAR_SUPPORT_HOLMES_VIP_ENABLE, false);
    }

    /**
     * ding侧的通用开关，按openId缓存
     */
    public static boolean getConstSwitch(@NonNull String grayKeySuffix) {
        // The cache key combines openId, "ding" and the suffix, so each account keeps its own
        // entry per switch. The config lookup below uses only the module and suffix.
        String joinStr = StringUtils4.join(AuthService.getInstance().getOpenId(), "_", "ding", "_", grayKeySuffix);
        if (switchCache.get(joinStr) == null) {
            // A missing key reads as false, and that false is cached like any other value.
            boolean value = GaeaConfigInterface.getInstance().getModuleBoolean("ding", grayKeySuffix, false);
            AppLogger2.info("[CalendarGrayUtil] getConstSwitch grayKey=", grayKeySuffix, ", value=", String.valueOf(value));
            switchCache.put(joinStr, value);
        }
        // NumberParser.toBoolean converts the cached Boolean to a primitive, with false as the
        // fallback.
        return NumberParser.toBoolean(switchCache.get(joinStr), false);
    }

    /**
     * 服务端配置的日程默认时长
     */
    public static String getEventDefaultDurationSettings() {
        // Yields an empty string when the ding module has no event_default_duration_value. The raw
        // string is returned unparsed.
        String serverStr = GaeaConfigInterface.getInstance().getModuleString(Module.DING.getValue(), "event_default_duration_value", "");
        AppLogger2.info("[CalendarGrayUtil] getEventDefaultDurationSettings serverStr=", serverStr);
        return serverStr;
    }

    /**
     * 账号管理
     */
    public static boolean isOtherAccountLoginManageEnabled() {
        // Uncached: each call reads the Gaea key afresh, so a config update shows on the next
        // call; the same holds for the other direct Gaea reads below.
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.CALENDAR_OTHER_ACCOUNT_LOGIN_MANAGE_ENABLE, false);
    }

    /**
     * 是否3日视图合并数据
     */
    public static boolean isThreeDayViewMergeDataEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.CALENDAR_THREE_DAY_VIEW_MERGE_DATA_ENABLE, false);
    }

    /**
     * 用户权限设置V2
     */
    public static boolean isUserPrivilegeSettingsV2Enabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.CALENDAR_USER_PRIVILEGE_SETTINGS_V2, false);
    }

    /**
     * 端侧过滤日程acl action
     */
    public static boolean isAclActionFilterEnabled() {
        // Like every getConstSwitch wrapper, the answer is fixed per openId after the first call.
        return getConstSwitch("calendar_acl_action_filter_android");
    }

    /**
     * 快捷方式开关
     */
    public static boolean isGeneralShortcutEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.GENERAL_SHORTCUT_ENABLE, false);
    }

    /**
     * 新UI协作弹窗
     */
    public static boolean isNewUiCooperatePopupEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.NEW_UI_COOPERATE_POPUP_WINDOW, false);
    }

    /**
     * 智能设备打卡
     */
    @Deprecated
    public static boolean isSmartDeviceCheckInEnabled() {
        // Reads ConfigInterface with a ConfigKey instead of the Gaea config, and defaults to true
        // rather than false when the key is missing.
        return ConfigInterface.getInstance().getBoolean(ConfigKey.CALENDAR_SMART_DEVICE_CHECK_IN, true);
    }

    /**
     * 支持签退开关
     */
    public static boolean isSupportCheckoutEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.CALENDAR_SUPPORT_CHECKOUT_ENABLE, false);
    }

    /**
     * 创建闪会开关
     */
    public static boolean isCreateFlashMeetingEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.CALENDAR_CREATE_FLASH_MEETING_ENABLE, false);
    }

    /**
     * 创建弹窗模糊开关
     */
    public static boolean isCreateMenuBlurEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.CALENDAR_CREATE_MENU_BLUR_ENABLE , false);
    }

    /**
     * 适配搜索引擎开关
     */
    public static boolean isWidgetLoadFromSearchEngineEnabled() {
        return getConstSwitch("calendar_widget_load_from_search_engine_android");
    }


    /**
     * 动态添加日历桌面小部件
     */
    public static boolean isDynamicAddWidgetEnabled() {
        return getConstSwitch("enable_dynamic_add_calendar_widget_android");
    }

    /**
     * 适配折叠屏
     */
    public static boolean isFoldScreenAdapterEnabled() {
        return getConstSwitch("window_adapter_fold_screen_android");
    }

    /**
     * 弹窗隐藏组织者
     */
    public static boolean isPopupDismissOrganizerEnabled() {
        return getConstSwitch("calendar_popupwindow_dismiss_organizer_android");
    }

    /**
     * 优先展示会议室
     */
    public static boolean isFirstShowMeetingRoomEnabled() {
        return getConstSwitch("calendar_first_show_meetingroom_android");
    }

    /**
     * 修复页面uri
     */
    public static boolean isFixPageUriV2Enabled() {
        return getConstSwitch("calendar_fix_page_uri_v2_android");
    }

    /**
     * 修复UI问题
     */
    public static boolean isFixUiProblemEnabled() {
        return getConstSwitch("calendar_fix_ui_problem_android");
    }

    /**
     * 会议室视图
     */
    public static boolean isMeetingRoomViewEnabled() {
        return getConstSwitch("enable_meeting_room_view_android");
    }

    /**
     * 新的提醒弹窗
     */
    public static boolean isNewPopupReminderEnabled() {
        return getConstSwitch("calendar_new_popup_window_reminder_android");
    }

    /**
     * 统一弹窗UI
     */
    public static boolean isUnifyPopupWindowUiEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.GENERAL_UNIFY_POPUP_WINDOW_UI , false);
    }

    /**
     * 提醒时间显示分钟
     */
    public static boolean isRemindTimeShowMinuteEnabled() {
        return getConstSwitch("calendar_remind_time_show_minute_android");
    }

    /**
     * 移除3日视图引导
     */
    public static boolean isRemoveThreeDayGuideEnabled() {
        return getConstSwitch("calendar_remove_three_day_guide_android");
    }

    /**
     * 展示添加小部件引导
     */
    public static boolean isAddWidgetGuideEnabled() {
        return getConstSwitch("enable_show_add_widget_guide_android");
    }

    /**
     * 展示本地邮件日程
     */
    public static boolean isShowLocalMailEventEnabled() {
        return getConstSwitch("calendar_show_local_mail_event_android");
    }

    /**
     * 日历popupwindow展示时区
     */
    public static boolean isPopupShowTimezoneV2Enabled() {
        return getConstSwitch("calendar_popup_window_show_timezone_v2_android");
    }

    /**
     * 同步未勾选的文件夹
     */
    public static boolean isSyncUnSelectFolderEnabled() {
        return getConstSwitch("enable_sync_un_select_folder_android");
    }

    /**
     * 周视图
     */
    public static boolean isWeekViewEnabled() {
        // The three screen checks run only when the switch is on. Any one of them is enough: a
        // tablet, a large screen, or a screen width of at least 1080. For example, switch on with
        // a phone of width 1080 gives true, while width 720 on a phone that is not a large screen
        // gives false.
        return getConstSwitch("calendar_week_view_android") && (DeviceUtil.isTablet() || ActivityUtils.isLargeScreen() || ActivityUtils.getScreenWidth(ResourceUtils.getContext()) >= 1080);
    }

    public static boolean isWeekViewNewStyleEnabled() {
        return getConstSwitch("enable_week_view_new_style_android");
    }

    /**
     * 修复邮箱toggle
     */
    public static boolean isFixAlimailToggleEnabled() {
        return getConstSwitch("calendar_fix_alimail_toggle_android");
    }

    /**
     * 修复calendar status 出错的问题
     */
    public static boolean isFixCalendarStatusErrorEnabled() {
        return getConstSwitch("fix_calendar_status_error_android");
    }

    /**
     * 修复第三方日历文件夹分组
     */
    public static boolean isFixThirdPartyFolderGroupEnabled() {
        return getConstSwitch("fix_calendar_third_party_folder_group_v2_android");
    }

    /**
     * 修复journal toggle
     */
    public static boolean isFixJournalToggleEnabled() {
        return getConstSwitch("calendar_fix_journal_toggle_android");
    }

    /**
     * 修复listview位置
     */
    public static boolean isFixListViewPositionEnabled() {
        return getConstSwitch("fix_list_view_position_android");
    }

    /**
     * 修复不重复日历的加载
     */
    public static boolean isFixNoRepeatCalendarLoadEnabled() {
        return getConstSwitch("fix_load_no_repeat_calendar_android");
    }

    /**
     * 修复系统日程toggle
     */
    public static boolean isFixSystemEventToggleEnabled() {
        return getConstSwitch("fix_calendar_system_event_toggle_android");
    }

    /**
     * 稍后提醒配置
     */
    public static String getSnoozeRemindLaterConfig() {
        // When the key is unset, the default is a JSON array of four numeric strings. Callers get
        // the raw string either way.
        return GaeaConfigInterface.getInstance().getString(GaeaConfigKey.CALENDAR_SNOOZE_REMIND_LATER_CONFIG, "[\"10\",\"5\",\"1\",\"0\"]");
    }

    public static boolean isDingGroupClickEnabled() {
        return getConstSwitch("calendar_ding_group_click_android");
    }

    public static boolean isDrawerTipsDisabled() {
        return getConstSwitch("calendar_drawer_tips_disable_android");
    }

    public static boolean isMailFolderSyncEnabled() {
        return getConstSwitch("calendar_mail_folder_sync_android");
    }

    public static boolean isMergeMailTipsEnabled() {
        return getConstSwitch("calendar_merge_mail_tips_android");
    }

    public static boolean isRelayoutOnRefreshEnabled() {
        return getConstSwitch("calendar_drawer_relayout_android");
    }

    public static boolean isSearchEnabled() {
        return getConstSwitch("calendar_search_android");
    }

    /** The server merges the mail calendars into the calendar's events (no mail account listening here). */
    public static boolean isServerMergedMail() {
        // Cached per openId through getConstSwitch, so toggling it remotely has no effect for an
        // account already read.
        return getConstSwitch("calendar_server_merged_mail_android");
    }

    public static boolean isOfflineTaskQueueEnabled() {
        return getConstSwitch("calendar_offline_task_queue_android");
    }

    /** The month view's page change moves the schedule's current day too. */
    public static boolean isSyncMonthDateEnabled() {
        return getConstSwitch("calendar_sync_month_date_android");
    }

    public static boolean isWeekViewLogEnabled() {
        // Defaults to false when the ding module lacks the key, as for every getConstSwitch
        // caller.
        return getConstSwitch("calendar_week_view_log_android");
    }
}
