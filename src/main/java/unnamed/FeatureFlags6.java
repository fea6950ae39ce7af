/*
 * Answers on/off questions, plus one integer and one string, for many app features by reading
 * remote config groups ("general", "im", "contact", "swork"), the main module's flag check,
 * FeatureSwitch2 experiments and switches, local preferences, or the build's running mode. Every
 * method first asks AndroidInstantRuntime whether the $ipChange hook supports its own string id;
 * if it does, the hook's result is cast to the return type and returned, and the body below never
 * runs. Some checks build on others: isFloatFlickerOptEnabled goes through
 * isGeneralSwitchOnDefaultTrue, and five methods go through isFlagEnabled, which forces true
 * outside release mode. Three nullable Boolean fields memoize results on first use, and the public
 * key strings name config entries that some of the methods read.
 */
package unnamed;

import android.os.Build;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.config.base.constant.GaeaConfigKey;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalkbase.unifyfloatwindow.UnifyFloatWindowManager;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.utils.CommonUtils;
import com.alibaba.doraemon.utils.PrefUtils;
import com.alibaba.lightapp.runtime.R;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

/**
 * Holds only static members; nothing here reads or writes instance state, so every check can be
 * called without creating an object.
 */
public class FeatureFlags6 {
    // Instant-patch hook; when a patch is installed, calls are dispatched to it
    private static transient IpChange $ipChange;
    /**
     * The key strings are public and not final. Reassigning one changes the entry read by any
     * method here that passes it. Of these keys, seven are read inside this class: the
     * fix-35351148 key, the alidoc-name key, the intercept-image-preview key, the low-memory
     * keep-alive key, the reuse-statistic key, the float-flicker key and the choose-roles key.
     */
    public static String fix24207090Key = "fix_24207090";
    public static String fix27864425Key = "fix_27864425";
    /**
     * Read by isFix35351148Enabled from the "general" group, with true as the third argument to
     * getBoolean.
     */
    public static String fix35351148AndroidKey = "fix_35351148_android";
    public static String shareBigImageFailureFixKey = "fix_share_big_image_failure";
    public static String mediaChooseImageOriginFixKey = "fix_media_choose_image_origin_lose";
    public static String robotAlarmJsapiKey = "robot_alarm_jsapi";
    public static String localResLoaderKey = "local_res_loader_android";
    public static String customShortcutJsapiKey = "custom_shortcut_jsapi";
    /**
     * Read by isAlidocNameRecognitionDisabled from the "general" group, with true as the third
     * argument to getBoolean.
     */
    public static String disableRecognizeAlidocByNameKey = "disable_recognize_alidoc_by_name";
    public static String newDevUrlRewriteKey = "new_dev_url_rewrite_android";
    public static String cspaceJsapiMaintaskKey = "cspace_jsapi_maintask_android";
    public static String scanHideTextKey = "scan_hide_text";
    public static String onlineEditReportKey = "online_edit_report_android";
    public static String onlineEditEnableDisableSwKey = "online_edit_enable_disable_sw_android";
    public static String handleDtmdUrlEnableKey = "handle_dtmd_url_enable_android";
    /**
     * Read by isInterceptImagePreviewEnabled from the "general" group, with false as the third
     * argument.
     */
    public static String enableInterceptImagePreviewKey = "enable_intercept_image_preview";
    /**
     * Read by isLowMemFinishKeepAliveEnabled through the four-argument getBooleanValue in the
     * "general" group.
     */
    public static String lowMemFinishKeepAliveKey = "low_mem_finish_keep_alive_v3_android";
    /**
     * Read by isMiniAppActivityReuseStatisticEnabled through the four-argument getBooleanValue in
     * the "general" group.
     */
    public static String miniAppActivityReuseStatisticKey = "mini_app_Activity_reuse_statistic_android";
    /**
     * Read through isGeneralSwitchOnDefaultTrue, so when the main module is missing its value does
     * not matter and the answer is false.
     */
    public static String floatFlickerOptEnableKey = "float_flicker_opt_enable_android";
    /**
     * Read by isChooseRolesEnabled from the "contact" group, not "general", with true as the third
     * argument.
     */
    public static String enableChooseRolesKey = "enable_choose_roles_android";
    /**
     * Memo for isAsyncInsideFwEnabled. Null means not yet computed. Once set, this class never
     * recomputes it, so a later change to the experiment is not seen here while it holds a value.
     */
    public static Boolean asyncInsideFwCache;
    /**
     * Memo for isMiniAppTimeCostOptEnabled, filled from PreferenceStore on the first call that
     * finds it null.
     */
    public static Boolean miniAppTimeCostOptCache;
    /**
     * Memo for isPluginNetworkOptEnabled, filled from PrefUtils rather than PreferenceStore on the
     * first call that finds it null.
     */
    public static Boolean pluginNetworkOptCache;

    /**
     * Looks the key up in the "general" group through the main module's checkFlag, passing false
     * as its third argument.
     */
    public static boolean isGeneralSwitchOn(String key) {
        IpChange ipChange = $ipChange;
        // When the hook reports support for this method's id, the patched code's Boolean is
        // unboxed and returned, and nothing below runs. The same pattern heads every method in
        // this class.
        if (AndroidInstantRuntime.support(ipChange, "-721679760")) {
            return ((Boolean) ipChange.ipc$dispatch("-721679760", new Object[]{key})).booleanValue();
        }
        MainModuleInterface mainModuleInterface = MainModuleInterface.getInstance();
        // Without a main module instance the answer is false, even for keys whose remote value is
        // on. No lookup is attempted.
        if (mainModuleInterface == null) {
            return false;
        }
        return mainModuleInterface.checkFlag("general", key, false);
    }

    /**
     * The debug-mode test only chooses the third argument for the "im" lookup. Debug and other
     * modes query the same key and differ only in that argument.
     */
    public static boolean isDxChartOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "318039692")) {
            return ((Boolean) ipChange.ipc$dispatch("318039692", new Object[0])).booleanValue();
        }
        // Compares the running mode to MODE_DEBUG. Any other mode, release included, yields false
        // here.
        boolean isDebug = Doraemon.getRunningMode() == Doraemon.MODE_DEBUG;
        return GaeaConfigInterface.getInstance().getBooleanValue("im", "dx_chart_0817_opt_android", isDebug, true);
    }

    /**
     * Same shape as isDxChartOptEnabled: an "im" key with the debug-mode flag as the third
     * argument and true as the fourth.
     */
    public static boolean isDxFlowLayoutOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1878407026")) {
            return ((Boolean) ipChange.ipc$dispatch("1878407026", new Object[0])).booleanValue();
        }
        boolean isDebug = Doraemon.getRunningMode() == Doraemon.MODE_DEBUG;
        return GaeaConfigInterface.getInstance().getBooleanValue("im", "dx_flow_layout_0817_opt_android", isDebug, true);
    }

    /**
     * Same shape as isDxChartOptEnabled, reading the pre-image key in "im" with the debug-mode
     * flag as the third argument.
     */
    public static boolean isDxPreImageOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2102347918")) {
            return ((Boolean) ipChange.ipc$dispatch("-2102347918", new Object[0])).booleanValue();
        }
        boolean isDebug = Doraemon.getRunningMode() == Doraemon.MODE_DEBUG;
        return GaeaConfigInterface.getInstance().getBooleanValue("im", "dx_pre_image_0817_opt_android", isDebug, true);
    }

    /**
     * Same shape as isDxChartOptEnabled, reading the rich-text key in "im" with the debug-mode
     * flag as the third argument.
     */
    public static boolean isDxRichTextOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1004514787")) {
            return ((Boolean) ipChange.ipc$dispatch("1004514787", new Object[0])).booleanValue();
        }
        boolean isDebug = Doraemon.getRunningMode() == Doraemon.MODE_DEBUG;
        return GaeaConfigInterface.getInstance().getBooleanValue("im", "dx_rich_text_0817_opt_android", isDebug, true);
    }

    /**
     * Same shape as the other debug-aware "im" checks, reading the widget-debug key.
     */
    public static boolean isDxWidgetDebugEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1079590640")) {
            return ((Boolean) ipChange.ipc$dispatch("1079590640", new Object[0])).booleanValue();
        }
        boolean isDebug = Doraemon.getRunningMode() == Doraemon.MODE_DEBUG;
        return GaeaConfigInterface.getInstance().getBooleanValue("im", "dx_widget_debug_android", isDebug, true);
    }

    /**
     * Same shape as the other debug-aware "im" checks, reading the widget error-view height key.
     */
    public static boolean isDxWidgetErrorViewHeightOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-491422992")) {
            return ((Boolean) ipChange.ipc$dispatch("-491422992", new Object[0])).booleanValue();
        }
        boolean isDebug = Doraemon.getRunningMode() == Doraemon.MODE_DEBUG;
        return GaeaConfigInterface.getInstance().getBooleanValue("im", "dx_widget_error_view_height_opt_android", isDebug, true);
    }

    /**
     * Non-release modes return true with no config read. In release, the overseas check chooses
     * between two "general" keys, each read with false as the third argument. For example, a
     * release build with isOverseas true reads the key ending in _gp_android.
     */
    public static boolean isXcdnForTheOnePackageEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1628698747")) {
            return ((Boolean) ipChange.ipc$dispatch("-1628698747", new Object[0])).booleanValue();
        }
        if (Doraemon.getRunningMode() != Doraemon.MODE_RELEASE) {
            return true;
        }
        // The branch makes the two audiences independent, so turning one key on does not affect
        // the other audience.
        if (OverseasChecker.isOverseas()) {
            return GaeaConfigInterface.getInstance().getBoolean("general", "enable_xcdn_for_theonepackage_gp_android", false);
        }
        return GaeaConfigInterface.getInstance().getBoolean("general", "enable_xcdn_for_theonepackage_android", false);
    }

    /**
     * Differs from isGeneralSwitchOn only in passing true to checkFlag. When the main module is
     * missing, the result is still false, not true.
     */
    public static boolean isGeneralSwitchOnDefaultTrue(String key) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1346970848")) {
            return ((Boolean) ipChange.ipc$dispatch("1346970848", new Object[]{key})).booleanValue();
        }
        MainModuleInterface mainModuleInterface = MainModuleInterface.getInstance();
        if (mainModuleInterface == null) {
            return false;
        }
        return mainModuleInterface.checkFlag("general", key, true);
    }

    /**
     * Reads the "pref_key_mini_app_time_cost_opt" preference once, with false as the second
     * argument, then serves the cached value on every later call.
     */
    public static boolean isMiniAppTimeCostOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1353804791")) {
            return ((Boolean) ipChange.ipc$dispatch("1353804791", new Object[0])).booleanValue();
        }
        // A null check rather than a separate flag marks "not loaded", so the memo stays null
        // until the first call.
        if (miniAppTimeCostOptCache == null) {
            miniAppTimeCostOptCache = PreferenceStore.getBoolean("pref_key_mini_app_time_cost_opt", false);
        }
        return miniAppTimeCostOptCache.booleanValue();
    }

    /**
     * Same lazy pattern as isMiniAppTimeCostOptEnabled, but it reads through PrefUtils with key
     * "pref_key_plugin_network_opt".
     */
    public static boolean isPluginNetworkOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1212361471")) {
            return ((Boolean) ipChange.ipc$dispatch("1212361471", new Object[0])).booleanValue();
        }
        if (pluginNetworkOptCache == null) {
            pluginNetworkOptCache = PrefUtils.getBoolean("pref_key_plugin_network_opt", false);
        }
        return pluginNetworkOptCache.booleanValue();
    }

    /**
     * Only release mode consults FeatureSwitch2.isFeatureEnabled with the key. Debug and every
     * other non-release mode answer true without a lookup. The five wrapper checks below inherit
     * this behavior.
     */
    public static boolean isFlagEnabled(String key) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "693316545")) {
            return ((Boolean) ipChange.ipc$dispatch("693316545", new Object[]{key})).booleanValue();
        }
        if (Doraemon.getRunningMode() != Doraemon.MODE_RELEASE) {
            return true;
        }
        return FeatureSwitch2.isFeatureEnabled(key);
    }

    /**
     * Needs three things at once: the experiment must be on, the device must run API level 29 (Q)
     * or later, and CommonUtils must report the target-30 feature enabled for the app context. For
     * example, with the experiment on but SDK_INT 28, the result is false.
     */
    public static boolean isTarget30FeatureEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "74246432")) {
            return ((Boolean) ipChange.ipc$dispatch("74246432", new Object[0])).booleanValue();
        }
        boolean enabled = false;
        // The experiment is checked first, so with the experiment off neither the SDK level nor
        // CommonUtils is consulted.
        if (FeatureSwitch2.isExperimentEnabled("ra_6310x_target_30_android")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && CommonUtils.isTarget30FeatureEnable(Doraemon.getContext())) {
                enabled = true;
            }
            return enabled;
        }
        return false;
    }

    /**
     * Short-circuit OR. On devices that pass DeviceUtil's device check, a device-specific key is
     * read with true as the third argument. If the device does not match, or that key yields
     * false, the generic key, read with false as the third argument, decides.
     */
    public static boolean isFoldPhotoAlbumFixEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "680822545")) {
            return ((Boolean) ipChange.ipc$dispatch("680822545", new Object[0])).booleanValue();
        }
        return (DeviceUtil.isVivoDevice() && GaeaConfigInterface.getInstance().getBooleanValue("general", "fix_fold_photo_album_opt_vivo_android", true, true))
                || GaeaConfigInterface.getInstance().getBooleanValue("general", "fix_fold_photo_album_opt_android", false, true);
    }

    /**
     * Non-release modes are always true. Release reads the half-screen split key from "general"
     * with false as the third argument.
     */
    public static boolean isHalfScreenSplitFixEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1575593607")) {
            return ((Boolean) ipChange.ipc$dispatch("-1575593607", new Object[0])).booleanValue();
        }
        if (Doraemon.getRunningMode() != Doraemon.MODE_RELEASE) {
            return true;
        }
        return GaeaConfigInterface.getInstance().getBooleanValue("general", "fix_halfscreen_split_status_android", false, true);
    }

    /**
     * Either of two "im" keys turns this on. When the first one returns true, the second is never
     * read.
     */
    public static boolean isQuickOperateOrgIdOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-581128154")) {
            return ((Boolean) ipChange.ipc$dispatch("-581128154", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBooleanValue("im", "quick_operate_org_id_opt_android", false, true)
                || GaeaConfigInterface.getInstance().getBooleanValue("im", "quick_operate_org_id_opt_v2_android", false, true);
    }

    /**
     * Reads a string from "swork", with an empty string as the third argument, and hands it with i
     * to NumberParser.parseInt. This method adds no range check, so zero or negative values pass
     * through unchanged.
     */
    public static int getDelayLocationChangeTime(int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-297862015")) {
            return ((Integer) ipChange.ipc$dispatch("-297862015", new Object[]{Integer.valueOf(i)})).intValue();
        }
        return NumberParser.parseInt(GaeaConfigInterface.getInstance().getStringValue("swork", "delay_location_change_when_touch_android", "", true), i);
    }

    /**
     * Asks FeatureSwitch2 about the async-inside-fw experiment only on the first call, then
     * returns the memo.
     */
    public static boolean isAsyncInsideFwEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1165764529")) {
            return ((Boolean) ipChange.ipc$dispatch("1165764529", new Object[0])).booleanValue();
        }
        // Boolean.valueOf boxes the result so the field can use null to mean "not computed yet".
        if (asyncInsideFwCache == null) {
            asyncInsideFwCache = Boolean.valueOf(FeatureSwitch2.isExperimentEnabled("ra_630x_async_inside_fw_2_android"));
        }
        return asyncInsideFwCache.booleanValue();
    }

    /**
     * A plain FeatureSwitch2 switch lookup with no running-mode override, unlike isFlagEnabled.
     */
    public static boolean isCallJsFuncStaticEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "9650926")) {
            return ((Boolean) ipChange.ipc$dispatch("9650926", new Object[0])).booleanValue();
        }
        return FeatureSwitch2.isSwitchEnabled("call_js_func_static");
    }

    /**
     * Reads the chat card XML key from "im", with false as the third argument.
     */
    public static boolean isChatCardXmlOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "64589469")) {
            return ((Boolean) ipChange.ipc$dispatch("64589469", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBooleanValue("im", "chat_card_xml_opt_android", false, true);
    }

    /**
     * Reads the webview full-screen foldable key from "general", with true as the third argument.
     */
    public static boolean isWebviewFullscreenFoldableEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1703306722")) {
            return ((Boolean) ipChange.ipc$dispatch("-1703306722", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBooleanValue("general", "common_webview_fullscreen_foldable_android", true, true);
    }

    /**
     * Delegates to isFlagEnabled, so it is true in every non-release mode and experiment-driven
     * only in release.
     */
    public static boolean isCopilotExecPlanEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1940162545")) {
            return ((Boolean) ipChange.ipc$dispatch("-1940162545", new Object[0])).booleanValue();
        }
        return isFlagEnabled("ga_7045x_copilot_execplan_enable_android");
    }

    /**
     * Reads the v2 widget view XML key from "im", with false as the third argument.
     */
    public static boolean isDxWidgetViewXmlOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "470877518")) {
            return ((Boolean) ipChange.ipc$dispatch("470877518", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBooleanValue("im", "dx_widget_view_xml_opt_v2_android", false, true);
    }

    /**
     * Uses the three-argument getBoolean with true, unlike the four-argument getBooleanValue used
     * by most checks here.
     */
    public static boolean isSecDataJsapiGetV0Enabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2144063324")) {
            return ((Boolean) ipChange.ipc$dispatch("-2144063324", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBoolean("general", "dingtalk_sec_data_jsapi_get_v0_android", true);
    }

    /**
     * Looks up a GaeaConfigKey constant through getBooleanByKey rather than a group and key
     * string.
     */
    public static boolean isImEfficientWorkEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1858570646")) {
            return ((Boolean) ipChange.ipc$dispatch("1858570646", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBooleanByKey(GaeaConfigKey.IM_EFFICIENT_WORK, false);
    }

    /**
     * Passes the shared enableChooseRolesKey field, so reassigning that field changes what this
     * reads.
     */
    public static boolean isChooseRolesEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-986122008")) {
            return ((Boolean) ipChange.ipc$dispatch("-986122008", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBoolean("contact", enableChooseRolesKey, true);
    }

    /**
     * Goes through ContactInterface's config rather than GaeaConfigInterface, with false as the
     * second argument.
     */
    public static boolean isCreateTeamDutterEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1966839539")) {
            return ((Boolean) ipChange.ipc$dispatch("-1966839539", new Object[0])).booleanValue();
        }
        return ContactInterface.getInstance().getConfigBoolean("contact_enable_create_team_dutter_android", false);
    }

    /**
     * Reads from "general" with false as both the third and fourth arguments, unlike most checks
     * here, which pass true last.
     */
    public static boolean isHttpRequestProxyEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2551971")) {
            return ((Boolean) ipChange.ipc$dispatch("-2551971", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBooleanValue("general", "is_enable_httprequest_proxy_android", false, false);
    }

    /**
     * Also passes false as the fourth argument, like isHttpRequestProxyEnabled.
     */
    public static boolean isExclusiveBrandingEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-802575553")) {
            return ((Boolean) ipChange.ipc$dispatch("-802575553", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBooleanValue("general", "is_exclusive_branding_enabled_android", false, false);
    }

    /**
     * Reads the face float key from the "swork" group with the three-argument getBoolean.
     */
    public static boolean isFaceFloatOptimizationEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1495655890")) {
            return ((Boolean) ipChange.ipc$dispatch("1495655890", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBoolean("swork", "face_float_optimization_android", false);
    }

    /**
     * Reads through the shared fix-35351148 key field from "general".
     */
    public static boolean isFix35351148Enabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "542597007")) {
            return ((Boolean) ipChange.ipc$dispatch("542597007", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBoolean("general", fix35351148AndroidKey, true);
    }

    /**
     * Passes false as both the third and fourth arguments for the activity-result key.
     */
    public static boolean isFixOaJsActivityResultEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1264447023")) {
            return ((Boolean) ipChange.ipc$dispatch("1264447023", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBooleanValue("general", "is_fix_oa_js_activityresult_android", false, false);
    }

    /**
     * Routes through isGeneralSwitchOnDefaultTrue, so a missing main module yields false even
     * though checkFlag is given true.
     */
    public static boolean isFloatFlickerOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1990800497")) {
            return ((Boolean) ipChange.ipc$dispatch("1990800497", new Object[0])).booleanValue();
        }
        return isGeneralSwitchOnDefaultTrue(floatFlickerOptEnableKey);
    }

    /**
     * Reads the v2 group chat icon key from "im", with true as the third argument.
     */
    public static boolean isGroupChatIconMediaIdV2Enabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-60355148")) {
            return ((Boolean) ipChange.ipc$dispatch("-60355148", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBoolean("im", "group_chat_icon_mediaid_v2_enable_android", true);
    }

    /**
     * Reads from "im" with false as the third argument. It is independent of
     * isLocationBrowserTaxiGEnabled, which reads a sibling key.
     */
    public static boolean isLocationBrowserTaxiAEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1141086044")) {
            return ((Boolean) ipChange.ipc$dispatch("-1141086044", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBooleanValue("im", "is_location_browser_support_taxiA_android", false, true);
    }

    /**
     * Delegates to isFlagEnabled, so it is true in every non-release mode.
     */
    public static boolean isApplinkAppOpenEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-301076584")) {
            return ((Boolean) ipChange.ipc$dispatch("-301076584", new Object[0])).booleanValue();
        }
        return isFlagEnabled("ga_6560x_applink_app_open_android");
    }

    /**
     * Reads the sibling location-browser key from "im", with false as the third argument.
     */
    public static boolean isLocationBrowserTaxiGEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1140907298")) {
            return ((Boolean) ipChange.ipc$dispatch("-1140907298", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBooleanValue("im", "is_location_browser_support_taxiG_android", false, true);
    }

    /**
     * Delegates to isFlagEnabled, so it is true in every non-release mode.
     */
    public static boolean isMiniTypeCheckFixEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-428795849")) {
            return ((Boolean) ipChange.ipc$dispatch("-428795849", new Object[0])).booleanValue();
        }
        return isFlagEnabled("ga_700x_fix_mini_type_check_android");
    }

    /**
     * Looks up a GaeaConfigKey constant for interactive card delayed updates, with false as the
     * second argument.
     */
    public static boolean isInteractiveCardDelayUpdateEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-764136951")) {
            return ((Boolean) ipChange.ipc$dispatch("-764136951", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBooleanByKey(GaeaConfigKey.IM_INTERACTIVE_CARD_DELAY_UPDATE, false);
    }

    /**
     * Asks FeatureSwitch2 for the experiment directly, with no non-release override.
     */
    public static boolean isImmerseFullScreenEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1742914860")) {
            return ((Boolean) ipChange.ipc$dispatch("1742914860", new Object[0])).booleanValue();
        }
        return FeatureSwitch2.isExperimentEnabled("ra_7035x_immerse_full_screen_android");
    }

    /**
     * Reads the shared low-memory keep-alive key field from "general".
     */
    public static boolean isLowMemFinishKeepAliveEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1800935370")) {
            return ((Boolean) ipChange.ipc$dispatch("1800935370", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBooleanValue("general", lowMemFinishKeepAliveKey, false, true);
    }

    /**
     * Asks FeatureSwitch2 for the immerse mini-app experiment directly, with no memo.
     */
    public static boolean isImmerseMiniAppEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-232351952")) {
            return ((Boolean) ipChange.ipc$dispatch("-232351952", new Object[0])).booleanValue();
        }
        return FeatureSwitch2.isExperimentEnabled("ra_7045x_immerse_miniapp_android");
    }

    /**
     * Reads the shared reuse-statistic key field from "general".
     */
    public static boolean isMiniAppActivityReuseStatisticEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-178618440")) {
            return ((Boolean) ipChange.ipc$dispatch("-178618440", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBooleanValue("general", miniAppActivityReuseStatisticKey, false, true);
    }

    /**
     * Delegates to isFlagEnabled, so webview debugging is on in every non-release mode.
     */
    public static boolean isWebviewDebugEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1647087138")) {
            return ((Boolean) ipChange.ipc$dispatch("1647087138", new Object[0])).booleanValue();
        }
        return isFlagEnabled("ga_6515x_webview_debug_android");
    }

    /**
     * Reads the local-audio path conversion key from "general", with true as the third argument.
     */
    public static boolean isConvertLocalAudioPathEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1467416244")) {
            return ((Boolean) ipChange.ipc$dispatch("1467416244", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBoolean("general", "convert_local_audio_path_to_url_android", true);
    }

    /**
     * A true result means recognition by name is disabled. The third argument is true.
     */
    public static boolean isAlidocNameRecognitionDisabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1338350801")) {
            return ((Boolean) ipChange.ipc$dispatch("-1338350801", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBoolean("general", disableRecognizeAlidocByNameKey, true);
    }

    /**
     * Reads the process-url key from "im", with false as the third argument.
     */
    public static boolean isProcessUrlOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-278199496")) {
            return ((Boolean) ipChange.ipc$dispatch("-278199496", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBooleanValue("im", "process_url_opt_android", false, true);
    }

    /**
     * A true result means the session check is disabled. The key lives in the "contact" group.
     */
    public static boolean isTaobaoLoginMtopSessionCheckDisabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1524596772")) {
            return ((Boolean) ipChange.ipc$dispatch("1524596772", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBooleanValue("contact", "disable_taobao_login_mtop_session_check_android", false, true);
    }

    /**
     * Passes false as both the third and fourth arguments.
     */
    public static boolean isRealmConvConfigAcquireEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "780326358")) {
            return ((Boolean) ipChange.ipc$dispatch("780326358", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBooleanValue("general", "is_realm_conv_config_acquire_enable_android", false, false);
    }

    /**
     * Reads from "contact", with false as the third argument.
     */
    public static boolean isJsapiChooseBundleToRequestEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1926094455")) {
            return ((Boolean) ipChange.ipc$dispatch("-1926094455", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBooleanValue("contact", "jsapi_choose_bundle_to_request_android", false, true);
    }

    /**
     * Reads the recent-url-param key from "general", with false as the third argument.
     */
    public static boolean isRecentUrlParamEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-559138123")) {
            return ((Boolean) ipChange.ipc$dispatch("-559138123", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBooleanValue("general", "enable_recent_url_param_android", false, true);
    }

    /**
     * Reads a key in "contact" that, unlike most keys here, has no _android suffix.
     */
    public static boolean isJsapiSensitiveFilterEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1196887651")) {
            return ((Boolean) ipChange.ipc$dispatch("1196887651", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBoolean("contact", "enable_jsapi_sensitive_filter_common", false);
    }

    /**
     * Reads the shared intercept-image-preview key field from "general".
     */
    public static boolean isInterceptImagePreviewEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-765891755")) {
            return ((Boolean) ipChange.ipc$dispatch("-765891755", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBoolean("general", enableInterceptImagePreviewKey, false);
    }

    /**
     * Reads the v2 rich-context picture key from "im", with true as the third argument.
     */
    public static boolean isRichContextPicMediaIdV2Enabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1348318038")) {
            return ((Boolean) ipChange.ipc$dispatch("-1348318038", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBoolean("im", "rich_context_pic_mediaid_v2_enable_android", true);
    }

    /**
     * Passes false as both the third and fourth arguments.
     */
    public static boolean isAppRelaunchEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "692648691")) {
            return ((Boolean) ipChange.ipc$dispatch("692648691", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBooleanValue("general", "app_relaunch_enable_android", false, false);
    }

    /**
     * Reads the rich-text GIF key from "im", with false as the third argument.
     */
    public static boolean isRichTextGifEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1686015090")) {
            return ((Boolean) ipChange.ipc$dispatch("-1686015090", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBooleanValue("im", "rich_text_gif_enable_android", false, true);
    }

    /**
     * Without a patch this always returns true. Only an installed patch can change the answer.
     */
    public static boolean isAlwaysEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-661692280")) {
            return ((Boolean) ipChange.ipc$dispatch("-661692280", new Object[0])).booleanValue();
        }
        return true;
    }

    /**
     * Reads from "im", with true as both the third and fourth arguments.
     */
    public static boolean isRichTextImageAuthOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1320689934")) {
            return ((Boolean) ipChange.ipc$dispatch("1320689934", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBooleanValue("im", "rich_text_image_auth_opt_android", true, true);
    }

    /**
     * Delegates to isFlagEnabled, so RTSP playback is on in every non-release mode.
     */
    public static boolean isPlayerRtspEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "373293678")) {
            return ((Boolean) ipChange.ipc$dispatch("373293678", new Object[0])).booleanValue();
        }
        return isFlagEnabled("enable_player_rtsp_0525_android");
    }

    /**
     * Reads from "general", with true as the third argument.
     */
    public static boolean isAmapSearchExtensionsAllEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1368300385")) {
            return ((Boolean) ipChange.ipc$dispatch("1368300385", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBoolean("general", "amap_search_add_extensions_all_enabled_android", true);
    }

    /**
     * Looks up a GaeaConfigKey constant, with true as the second argument.
     */
    public static boolean isSubtitleSettingEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1465202430")) {
            return ((Boolean) ipChange.ipc$dispatch("-1465202430", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBooleanByKey(GaeaConfigKey.ENABLE_SUBTITLE_SETTING, true);
    }

    /**
     * Passes the debug-mode test as the third argument, so debug and other modes query the same
     * key with different values in that position.
     */
    public static boolean isTransferWebviewErrorEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1419674142")) {
            return ((Boolean) ipChange.ipc$dispatch("-1419674142", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBooleanValue("general", "enable_transfer_webview_error_android", Doraemon.getRunningMode() == Doraemon.MODE_DEBUG, true);
    }

    /**
     * Looks up a GaeaConfigKey constant, with false as the second argument.
     */
    public static boolean isMoreMsgTopicSupported() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1855064743")) {
            return ((Boolean) ipChange.ipc$dispatch("-1855064743", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBooleanByKey(GaeaConfigKey.SUPPORT_MORE_MSG_TOPIC, false);
    }

    /**
     * Passes true as the third argument and false as the fourth.
     */
    public static boolean isAlbumChooseFileNameFixEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1508892979")) {
            return ((Boolean) ipChange.ipc$dispatch("1508892979", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBooleanValue("general", "fix_album_choose_file_name_missing_android", true, false);
    }

    /**
     * Reads the topic emotion-input key from "im", with false as the third argument.
     */
    public static boolean isTopicInputEmotionEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "208048435")) {
            return ((Boolean) ipChange.ipc$dispatch("208048435", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBooleanValue("im", "topic_input_emotion_android", false, true);
    }

    /**
     * Reads the background-scan key from the "swork" group, with true as the third argument.
     */
    public static boolean isBleBindBgScanFixEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1406985292")) {
            return ((Boolean) ipChange.ipc$dispatch("1406985292", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBooleanValue("swork", "fix_ble_bind_bg_scan_android", true, true);
    }

    /**
     * Returns the negation of the force-old-player switch, so true from ConfigSwitch makes this
     * false. The switch is looked up by a string resource id, with false as the second argument.
     */
    public static boolean isNewPlayerEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-590887898")) {
            return ((Boolean) ipChange.ipc$dispatch("-590887898", new Object[0])).booleanValue();
        }
        return !ConfigSwitch.getBoolean(R.string.is_force_use_old_player, false);
    }

    public static boolean isBluetoothPermissionFixEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1618145854")) {
            return ((Boolean) ipChange.ipc$dispatch("-1618145854", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBooleanValue("general", "fix_bluetooth_permission_under_target31_android", false, true);
    }

    public static boolean isWebviewDialogCloseBroadcastEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1063439248")) {
            return ((Boolean) ipChange.ipc$dispatch("1063439248", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBooleanValue("general", "webview_dialog_close_broadcast_enable", false, false);
    }

    /**
     * Initialization runs before the query, so isEnabled is only asked after ensureInitialized
     * returns. The result is inverted: true means the manager reports itself not enabled.
     */
    public static boolean isUnifyFloatWindowDisabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1608145614")) {
            return ((Boolean) ipChange.ipc$dispatch("1608145614", new Object[0])).booleanValue();
        }
        UnifyFloatWindowManager.ensureInitialized();
        return !UnifyFloatWindowManager.isEnabled();
    }

    /**
     * Looks up a GaeaConfigKey constant for the new cooperate popup window, with false as the
     * second argument.
     */
    public static boolean isNewUiCooperatePopupWindowEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-702555765")) {
            return ((Boolean) ipChange.ipc$dispatch("-702555765", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBooleanByKey(GaeaConfigKey.NEW_UI_COOPERATE_POPUP_WINDOW, false);
    }

    /**
     * Passes false as both the third and fourth arguments.
     */
    public static boolean isHomeH5TabLifecycleFixEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-808971640")) {
            return ((Boolean) ipChange.ipc$dispatch("-808971640", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBooleanValue("general", "is_fix_home_h5_tab_lifecycle_android", false, false);
    }

    /**
     * Reads from "swork", with true as both the third and fourth arguments.
     */
    public static boolean isReduceMapRoundSearchEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1520304591")) {
            return ((Boolean) ipChange.ipc$dispatch("-1520304591", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBooleanValue("swork", "reduce_map_round_search_android", true, true);
    }

    /**
     * Returns the config string as-is. The third argument is a '|'-separated list of twenty
     * Chinese category names, and this method does not split or validate it.
     */
    public static String getAccessFacilitiesCategories() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1839064425")) {
            return (String) ipChange.ipc$dispatch("1839064425", new Object[0]);
        }
        return GaeaConfigInterface.getInstance().getString("general", "enable_add_access_facilities_android", "公司企业|政府机构及社会团体|商务住宅|科教文化服务|金融保险服务|医疗保健服务|生活服务|体育休闲服务|购物服务|住宿服务|风景名胜|餐饮服务|交通设施服务|道路附属设施|地名地址信息|汽车服务|汽车销售|汽车维修|摩托车服务|公共设施");
    }

    /**
     * Reads the v2 url check key from "general" with the three-argument getBoolean and false.
     */
    public static boolean isCheckAndProcessUrlV2Enabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "13383439")) {
            return ((Boolean) ipChange.ipc$dispatch("13383439", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBoolean("general", "use_check_and_process_url_v2_enable_android", false);
    }

    /**
     * Reads the audio record cache key from "im" with the three-argument getBoolean and false.
     */
    public static boolean isCacheFileAfterAudioRecordEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1923857918")) {
            return ((Boolean) ipChange.ipc$dispatch("-1923857918", new Object[0])).booleanValue();
        }
        return GaeaConfigInterface.getInstance().getBoolean("im", "cache_file_after_audio_record_android", false);
    }
}
