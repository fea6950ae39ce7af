/*
 * Decides whether each live-streaming feature is on, mostly by asking GaeaConfigInterface for a
 * gray flag in the "live" group. Some checks combine that flag with ContactInterface settings,
 * CloudSettingMemCache values, ConfigSwitch resources, FeatureSwitch keys, the SDK level or the
 * Doraemon running mode. Three base lookups carry most keys: isLiveGrayOpen,
 * isLiveGrayOpenDefaultOn and isLiveGrayConstant. Most other methods pass one fixed key to one of
 * them, or chain a few checks with short-circuit && and ||. Ten getters keep their first lookup in
 * a public static Boolean field, so they do not see a later remote change until that field is set
 * back to null. Every method from isPmSdkEnabled through isLiveServiceAvailable first offers the
 * call to $ipChange, while the methods after it go straight to their lookup.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.config.base.constant.ConfigKey;
import com.alibaba.android.dingtalk.config.base.constant.GaeaConfigKey;
import com.alibaba.android.dingtalk.livebase.LiveInterface;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalkbase.tools.CloudSettingMemCache;
import com.alibaba.dingtalk.feedback.FeedbackInterface;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.wukong.im.Conversation;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

/**
 * Gray-release switches for live features.
 */
public class LiveFeatures {
    /**
     * Each dispatching method reads this into a local first. When
     * AndroidInstantRuntime.support(ipChange, id) is true for that method's own id string, the
     * method boxes its arguments into an Object array and hands them to ipc$dispatch. It then
     * returns the unboxed result without running its own body. Reading the field once means the
     * support check and the dispatch use the same object.
     */
    private static transient IpChange $ipChange;
    /**
     * Cache for isReportLiveStreamBizType, and the Boolean fields below follow the same rule. Null
     * means not yet looked up, the first call stores Boolean.valueOf of the lookup, and later
     * calls return it unchanged. Because the field is public, assigning null from outside makes
     * the next getter call read the key again, and assigning a value skips the lookup entirely.
     */
    public static Boolean reportLiveStreamBizType;
    /**
     * Being primitive, this field has no unset state. It is filled during class initialization
     * through isLiveGrayDefaultOff, which is isLiveGrayConstant with false as the default, and no
     * getter here reads it.
     */
    public static boolean deleteGroupAbortSample;
    /**
     * Cache for isReportLivePlayBizType.
     */
    public static Boolean reportLivePlayBizType;
    /**
     * Cache for isVideoPlayerCacheEnabled; unlike its neighbours it holds a
     * GaeaConfigInterface.getBoolean result rather than a "live" gray flag.
     */
    public static Boolean videoPlayerCacheEnabled;
    /**
     * Cache for isVideoEffectEnabled. It stores the combined answer, SDK check included, so a
     * false caused by an old SDK is what later calls see.
     */
    public static Boolean videoEffectEnabled;
    public static Boolean unifiedRtmpEnabled;
    /**
     * Cache for isSmallViewOptEnabled.
     */
    public static Boolean smallViewOptEnabled;
    /**
     * Cache for isCommerceGuideEnabled.
     */
    public static Boolean commerceGuideEnabled;
    /**
     * Cache for isGroupLiveRoomUpgradeEnabled, holding the result of all three of its conditions
     * together.
     */
    public static Boolean groupLiveRoomUpgradeEnabled;
    /**
     * Cache for isHolmesEventEnabled. It holds the gray lookup alone, because the debug-mode
     * override is applied after the field is read and never written into it.
     */
    public static Boolean holmesEventEnabled;
    /**
     * Cache for isDistinctLiveAvbarEnabled. If live was not supported at the first call, false is
     * stored and stays even if support changes later.
     */
    public static Boolean distinctLiveAvbarEnabled;

    static {
        // Runs when the class is initialized, before any method here can be called, so touching
        // LiveFeatures at all triggers this constant lookup. An exception thrown from it would
        // surface as a failed class initialization rather than at a getter.
        deleteGroupAbortSample = isLiveGrayDefaultOff("delete_group_abort_sample_android");
    }

    /**
     * Takes the oversea path first: true when ConfigSwitch reports the is_use_pm_sdk_oversea
     * resource (false passed in) and the default-on oversea v2 key is open. Because &&
     * short-circuits, the oversea key is read only when the resource is true. Otherwise the
     * default-on services v2 key alone decides. Example: resource true but oversea key closed
     * falls through to the services key, which can still return true.
     */
    public static boolean isPmSdkEnabled() {
        boolean enabled;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1516198134")) {
            return ((Boolean) ipChange.ipc$dispatch("1516198134", new Object[0])).booleanValue();
        } else if (ConfigSwitch.getBoolean(R.bool.is_use_pm_sdk_oversea, false) && isLiveGrayOpenDefaultOn("pm_sdk_oversea_v2_android")) {
            return true;
        } else {
            if (isLiveGrayOpenDefaultOn("pm_sdk_services_v2_android")) {
                enabled = true;
            } else {
                enabled = false;
            }
            return enabled;
        }
    }

    /**
     * Looks the key up in the "live" group through GaeaConfigInterface.isGrayFeatureOpen, passing
     * true as the third argument where isLiveGrayOpen passes false. A null or empty key throws a
     * RuntimeException in Doraemon debug mode, so a bad key shows up during development. In any
     * other mode it returns true, matching the true it would hand to the lookup.
     */
    public static boolean isLiveGrayOpenDefaultOn(@Nullable String key) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-795446834")) {
            return ((Boolean) ipChange.ipc$dispatch("-795446834", new Object[]{key})).booleanValue();
        } else if (TextUtils.isEmpty(key)) {
            if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG) {
                throw new RuntimeException("isGaeGrayFeatureOpen null key");
            }
            return true;
        } else {
            return GaeaConfigInterface.getInstance().isGrayFeatureOpen("live", key, true);
        }
    }

    /**
     * Is true only when the conversation's "liveRecordSwitcher" extension is exactly the string
     * "1". A null conversation returns false before any extension is read. TextUtils.equals
     * compares whole strings and treats null as unequal, so a null extension, "0" or " 1" all give
     * false.
     */
    public static boolean isLiveRecordSwitchOn(Conversation conversation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-376674631")) {
            return ((Boolean) ipChange.ipc$dispatch("-376674631", new Object[]{conversation})).booleanValue();
        } else if (conversation == null) {
            return false;
        } else {
            if (TextUtils.equals(conversation.extension("liveRecordSwitcher"), "1")) {
                return true;
            }
            return false;
        }
    }

    /**
     * Either source can switch this on. The "live" gray key is read first, and only if it is
     * closed does the method fall back to WebNavigator.getBoolean under
     * "im"/"support_live_artp_url" with false passed in.
     */
    public static boolean isSupportLiveArtpUrl() {
        boolean enabled;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1361673701")) {
            return ((Boolean) ipChange.ipc$dispatch("1361673701", new Object[0])).booleanValue();
        } else if (isLiveGrayOpen("support_live_artp_url_android")) {
            return true;
        } else {
            if (!WebNavigator.getBoolean("im", "support_live_artp_url", false)) {
                enabled = false;
            } else {
                enabled = true;
            }
            return enabled;
        }
    }

    /**
     * The first call reads the gray key and stores it in smallViewOptEnabled; every later call
     * returns that stored value without asking GaeaConfig.
     */
    public static boolean isSmallViewOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1472851776")) {
            return ((Boolean) ipChange.ipc$dispatch("1472851776", new Object[0])).booleanValue();
        }
        if (smallViewOptEnabled == null) {
            smallViewOptEnabled = Boolean.valueOf(isLiveGrayOpen("enable_live_small_view_opt_0817_android"));
        }
        return smallViewOptEnabled.booleanValue();
    }

    /**
     * The main lookup behind most getters here: isGrayFeatureOpen in the "live" group with false
     * as the third argument. A null or empty key throws a RuntimeException in debug mode, and in
     * other modes returns false, which matches the false passed to the lookup.
     */
    public static boolean isLiveGrayOpen(@Nullable String key) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-839334396")) {
            return ((Boolean) ipChange.ipc$dispatch("-839334396", new Object[]{key})).booleanValue();
        } else if (TextUtils.isEmpty(key)) {
            if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG) {
                throw new RuntimeException("isGaeGrayFeatureOpen null key");
            }
            return false;
        } else {
            return GaeaConfigInterface.getInstance().isGrayFeatureOpen("live", key, false);
        }
    }

    /**
     * Uses isGrayFeatureOpenConstant in the "live" group, passing the caller's def and then true.
     * Unlike the other two base lookups, a null or empty key outside debug mode returns false
     * whatever def is. For example, isLiveGrayConstant(null, true) gives false in release mode and
     * throws in debug mode.
     */
    public static boolean isLiveGrayConstant(@Nullable String key, boolean def) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "456817308")) {
            return ((Boolean) ipChange.ipc$dispatch("456817308", new Object[]{key, Boolean.valueOf(def)})).booleanValue();
        } else if (TextUtils.isEmpty(key)) {
            if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG) {
                throw new RuntimeException("isGaeGrayFeatureOpenConstant null key");
            }
            return false;
        } else {
            return GaeaConfigInterface.getInstance().isGrayFeatureOpenConstant("live", key, def, true);
        }
    }

    /**
     * Walks an ordered list in which the first rule that matches wins. With the anchor key closed
     * the answer is false at once. A gray anchor is then true even when the live entry is
     * disabled, because isGrayAnchor is checked before isLiveEntryDisabled. Example: a non-oversea
     * user who is not a gray anchor and whose entry is not disabled passes every earlier rule and
     * ends at the entry-full setting, which defaults to true.
     */
    public static boolean isOverseaLiveEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1261193765")) {
            return ((Boolean) ipChange.ipc$dispatch("1261193765", new Object[0])).booleanValue();
        } else if (!isLiveAnchorEnabled()) {
            return false;
        } else {
            if (isGrayAnchor()) {
                return true;
            }
            if (isLiveEntryDisabled()) {
                return false;
            }
            // The default-on v2 key is read before the is_live_check_visible_in_oversea resource,
            // so this lookup happens on every build that reaches this step.
            if (isLiveGrayOpenDefaultOn("oversea_open_live_android_v2_enabled") && ConfigSwitch.getBoolean(R.bool.is_live_check_visible_in_oversea, false)) {
                return true;
            }
            if (isLiveGrayOpenDefaultOn("enable_live_oversea_android")) {
                // Only for an oversea user does this branch return. The answer then comes from
                // isForeignLiveEnabled alone, and the entry-full and live_enabled checks below are
                // skipped even when it is false.
                if (ContactInterface.getInstance().isOverseaUser(AppContextHolder.getInstance().getApplication(), false, true)) {
                    return isForeignLiveEnabled();
                }
            }
            // A true entry-full setting ends the walk with true, so live_enabled is consulted only
            // when this setting reads false.
            if (isLiveEntryFullEnabled()) {
                return true;
            }
            return isLiveEnabled();
        }
    }

    /**
     * Debug mode short-circuits to true. Otherwise either ContactInterface setting turns it on:
     * im_link_mic_enable_new is read first, and im_link_mic_anchor_enable_v2 is read only when the
     * first is false. Example: new=false and anchor v2=true gives true.
     */
    public static boolean isLinkMicEnabled() {
        boolean enabled;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-797673704")) {
            return ((Boolean) ipChange.ipc$dispatch("-797673704", new Object[0])).booleanValue();
        } else if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG) {
            return true;
        } else {
            if (!ContactInterface.getInstance().getBooleanSetting("im_link_mic_enable_new", false, true)) {
                enabled = false;
            } else {
                enabled = true;
            }
            if (enabled || ContactInterface.getInstance().getBooleanSetting("im_link_mic_anchor_enable_v2", false, true)) {
                return true;
            }
            return false;
        }
    }

    /**
     * Debug mode forces false here, the opposite of the debug overrides elsewhere in this class.
     * Software push encoding can therefore be reported on through this method only outside debug
     * mode, when its gray key is open.
     */
    public static boolean isPushSoftwareEncodeEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1184344068")) {
            return ((Boolean) ipChange.ipc$dispatch("-1184344068", new Object[0])).booleanValue();
        } else if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG) {
            return false;
        } else {
            return isLiveGrayOpen("enable_push_stream_software_encode_android");
        }
    }

    /**
     * Debug mode returns true before isLinkMicEnabled is even called. Otherwise both
     * isLinkMicEnabled and the FeatureSwitch LINKMIC_SWITCH_ANDROID key (true passed in) must be
     * on, and the FeatureSwitch is read only when link mic is enabled.
     */
    public static boolean isLinkMicSwitchOn() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2060994196")) {
            return ((Boolean) ipChange.ipc$dispatch("-2060994196", new Object[0])).booleanValue();
        } else if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG || (isLinkMicEnabled() && FeatureSwitch.isEnabled(ConfigKey.LINKMIC_SWITCH_ANDROID, true))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Can be true only in MODE_RELEASE. In any other running mode the lv_entry_disabled setting is
     * not read at all and the answer is false.
     */
    public static boolean isLiveEntryDisabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1827270107")) {
            return ((Boolean) ipChange.ipc$dispatch("1827270107", new Object[0])).booleanValue();
        } else if (Doraemon.getRunningMode() == Doraemon.MODE_RELEASE && ContactInterface.getInstance().getBooleanSetting("lv_entry_disabled", false, true)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same setting call shape as isLiveEnabled, but passes true where that passes false. Within
     * isOverseaLiveEnabled, a true here ends the walk before live_enabled is read.
     */
    public static boolean isLiveEntryFullEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "442779569")) {
            return ((Boolean) ipChange.ipc$dispatch("442779569", new Object[0])).booleanValue();
        }
        return ContactInterface.getInstance().getBooleanSetting("lv_entry_full_enable", true, true);
    }

    /**
     * Either source turns it on: the gray key is checked first, then the im_foreign_live_enable
     * ContactInterface setting, which is read only if the key is closed.
     */
    public static boolean isForeignLiveEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "572781107")) {
            return ((Boolean) ipChange.ipc$dispatch("572781107", new Object[0])).booleanValue();
        } else if (isLiveGrayOpen("enable_foreign_live_android")) {
            return true;
        } else {
            if (!ContactInterface.getInstance().getBooleanSetting("im_foreign_live_enable", false, true)) {
                return false;
            }
            return true;
        }
    }

    /**
     * True only when the CloudSettingMemCache value under "dt_live"/"gray_anchor" is exactly "1";
     * any other value, including null, gives false.
     */
    public static boolean isGrayAnchor() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-596036952")) {
            return ((Boolean) ipChange.ipc$dispatch("-596036952", new Object[0])).booleanValue();
        }
        return TextUtils.equals(CloudSettingMemCache.getInstance().getValue("dt_live", "gray_anchor"), "1");
    }

    /**
     * Reads the ContactInterface setting live_enabled with false and true as its last two
     * arguments. It is the final fallback of isOverseaLiveEnabled.
     */
    public static boolean isLiveEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-633053551")) {
            return ((Boolean) ipChange.ipc$dispatch("-633053551", new Object[0])).booleanValue();
        }
        return ContactInterface.getInstance().getBooleanSetting("live_enabled", false, true);
    }

    /**
     * Cached in commerceGuideEnabled after the first read of enable_commerce_guide.
     */
    public static boolean isCommerceGuideEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1805725374")) {
            return ((Boolean) ipChange.ipc$dispatch("1805725374", new Object[0])).booleanValue();
        }
        if (commerceGuideEnabled == null) {
            commerceGuideEnabled = Boolean.valueOf(isLiveGrayOpen("enable_commerce_guide"));
        }
        return commerceGuideEnabled.booleanValue();
    }

    /**
     * The first answer for report_biztype_live_stream_0525_android stays in
     * reportLiveStreamBizType for the rest of the process.
     */
    public static boolean isReportLiveStreamBizType() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1731943621")) {
            return ((Boolean) ipChange.ipc$dispatch("-1731943621", new Object[0])).booleanValue();
        }
        if (reportLiveStreamBizType == null) {
            reportLiveStreamBizType = Boolean.valueOf(isLiveGrayOpen("report_biztype_live_stream_0525_android"));
        }
        return reportLiveStreamBizType.booleanValue();
    }

    /**
     * True when the user is a gray anchor or is not an oversea user. isGrayAnchor short-circuits,
     * so isOverseaUser is called only for non-gray anchors. Example: a domestic user who is not a
     * gray anchor gives true, and an oversea user who is not a gray anchor gives false.
     */
    public static boolean isOverseaLiveHidden() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "861211357")) {
            return ((Boolean) ipChange.ipc$dispatch("861211357", new Object[0])).booleanValue();
        } else if (isGrayAnchor() || !ContactInterface.getInstance().isOverseaUser(AppContextHolder.getInstance().getApplication(), false, true)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only conversations whose type() is 2 can qualify. A null conversation or any other type
     * gives false without reading config, and a type-2 conversation gets the user-wide
     * isOverseaLiveEnabled answer.
     */
    public static boolean isOverseaLiveConversation(Conversation conversation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-717705388")) {
            return ((Boolean) ipChange.ipc$dispatch("-717705388", new Object[]{conversation})).booleanValue();
        } else if (conversation == null || conversation.type() != 2) {
            return false;
        } else {
            return isOverseaLiveEnabled();
        }
    }

    /**
     * Compares the running SDK with a minimum taken from CloudSettingMemCache
     * ("dt_live"/"hd_beauty_min_sdk"), using 24 when that value is null or empty. Example: cloud
     * "26" on SDK 25 gives true. With no cloud value, SDK 24 gives false and SDK 23 gives true.
     */
    public static boolean isHdBeautyUnsupported() {
        int minSdkVersion;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1028163048")) {
            return ((Boolean) ipChange.ipc$dispatch("-1028163048", new Object[0])).booleanValue();
        }
        String fromCloud = CloudSettingMemCache.getInstance().getValue("dt_live", "hd_beauty_min_sdk");
        try {
            if (TextUtils.isEmpty(fromCloud)) {
                minSdkVersion = 24;
            } else {
                minSdkVersion = Integer.parseInt(fromCloud);
            }
            if (Build.VERSION.SDK_INT < minSdkVersion) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Counterpart of isReportLiveStreamBizType for the report_biztype_live_play key, cached in
     * reportLivePlayBizType.
     */
    public static boolean isReportLivePlayBizType() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1283069827")) {
            return ((Boolean) ipChange.ipc$dispatch("1283069827", new Object[0])).booleanValue();
        }
        if (reportLivePlayBizType == null) {
            reportLivePlayBizType = Boolean.valueOf(isLiveGrayOpen("report_biztype_live_play_0525_android"));
        }
        return reportLivePlayBizType.booleanValue();
    }

    /**
     * Asks LiveInterface.isLiveSupported first, and reads the gray key only if live is supported.
     * The combined result is cached, so a false at first call sticks.
     */
    public static boolean isDistinctLiveAvbarEnabled() {
        boolean enabled;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "428194313")) {
            return ((Boolean) ipChange.ipc$dispatch("428194313", new Object[0])).booleanValue();
        }
        if (distinctLiveAvbarEnabled == null) {
            if (LiveInterface.getInstance().isLiveSupported() && isLiveGrayOpen("enable_distinct_live_avbar")) {
                enabled = true;
            } else {
                enabled = false;
            }
            distinctLiveAvbarEnabled = Boolean.valueOf(enabled);
        }
        return distinctLiveAvbarEnabled.booleanValue();
    }

    /**
     * Reads enable_unified_rtmp_0504_android once and caches it in unifiedRtmpEnabled.
     */
    public static boolean isUnifiedRtmpEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-710486712")) {
            return ((Boolean) ipChange.ipc$dispatch("-710486712", new Object[0])).booleanValue();
        }
        if (unifiedRtmpEnabled == null) {
            unifiedRtmpEnabled = Boolean.valueOf(isLiveGrayOpen("enable_unified_rtmp_0504_android"));
        }
        return unifiedRtmpEnabled.booleanValue();
    }

    /**
     * Reads GaeaConfigKey.ENABLE_VIDEO_PLAYER_CACHE_KEY through GaeaConfigInterface.getBoolean
     * with true passed in, rather than a "live" gray key, and caches the answer.
     */
    public static boolean isVideoPlayerCacheEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-613270452")) {
            return ((Boolean) ipChange.ipc$dispatch("-613270452", new Object[0])).booleanValue();
        }
        if (videoPlayerCacheEnabled == null) {
            videoPlayerCacheEnabled = Boolean.valueOf(GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.ENABLE_VIDEO_PLAYER_CACHE_KEY, true));
        }
        return videoPlayerCacheEnabled.booleanValue();
    }

    /**
     * All three conditions must hold: isRoomMoreLiveEnabled, then
     * AppStates.isLiveRoomUpgradeSupported, then the default-on
     * enable_group_live_room_upgrade_0717 key. Evaluation stops at the first false. The combined
     * answer is cached, so a false from AppStates at the first call stays for the process.
     */
    public static boolean isGroupLiveRoomUpgradeEnabled() {
        boolean enabled;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1604910461")) {
            return ((Boolean) ipChange.ipc$dispatch("1604910461", new Object[0])).booleanValue();
        }
        if (groupLiveRoomUpgradeEnabled == null) {
            if (isRoomMoreLiveEnabled() && AppStates.isLiveRoomUpgradeSupported() && isLiveGrayOpenDefaultOn("enable_group_live_room_upgrade_0717")) {
                enabled = true;
            } else {
                enabled = false;
            }
            groupLiveRoomUpgradeEnabled = Boolean.valueOf(enabled);
        }
        return groupLiveRoomUpgradeEnabled.booleanValue();
    }

    public static boolean isVideoEffectEnabled() {
        boolean enabled;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1549698899")) {
            return ((Boolean) ipChange.ipc$dispatch("1549698899", new Object[0])).booleanValue();
        }
        if (videoEffectEnabled == null) {
            // The constant lookup (def true) runs before the SDK check, so its key is read even
            // below Android O (API 26), where the answer is false whatever the key says. Example:
            // key open on SDK 28 gives true, and key open on SDK 24 gives false.
            if (!isLiveGrayConstant("enable_video_effect_0223_android", true) || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                enabled = false;
            } else {
                enabled = true;
            }
            videoEffectEnabled = Boolean.valueOf(enabled);
        }
        return videoEffectEnabled.booleanValue();
    }

    /**
     * True if any of three conditions holds: the is_msg_split_channel resource together with the
     * oversea v5 key, the v5 key alone, or pm_msg_use_gae_android. The condition is written as an
     * AND of negations that leads to false. Example: resource false, v5 closed, pm key open
     * evaluates to !true, which fails the false branch, so the method returns true.
     */
    public static boolean isMsgSplitChannelEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1617840038")) {
            return ((Boolean) ipChange.ipc$dispatch("-1617840038", new Object[0])).booleanValue();
        } else if ((!ConfigSwitch.getBoolean(R.bool.is_msg_split_channel, false) || !isOverseaSendMsgFromCommentServiceV5()) && !isSendMsgFromCommentServiceV5() && !isLiveGrayOpen("pm_msg_use_gae_android")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The gray value is cached first, even in debug mode. Debug mode then returns true, but the
     * field keeps the real flag, so code reading holmesEventEnabled directly sees the flag and not
     * the debug answer.
     */
    public static boolean isHolmesEventEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-454806802")) {
            return ((Boolean) ipChange.ipc$dispatch("-454806802", new Object[0])).booleanValue();
        }
        if (holmesEventEnabled == null) {
            holmesEventEnabled = Boolean.valueOf(isLiveGrayOpen("enable_holmes_event_0717"));
        }
        if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG || holmesEventEnabled.booleanValue()) {
            return true;
        }
        return false;
    }

    /**
     * Debug mode turns this on without reading the key; in other modes the
     * enable_inverse_select_group gray key decides.
     */
    public static boolean isInverseSelectGroupEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1518403328")) {
            return ((Boolean) ipChange.ipc$dispatch("-1518403328", new Object[0])).booleanValue();
        } else if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG || isLiveGrayOpen("enable_inverse_select_group")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isFixAnchorPoorNetworkClick() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2133680362")) {
            return ((Boolean) ipChange.ipc$dispatch("-2133680362", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("fix_anchor_poor_network_click_0706_android");
    }

    public static boolean isTabletUiAdapt() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-911251776")) {
            return ((Boolean) ipChange.ipc$dispatch("-911251776", new Object[0])).booleanValue();
        }
        // Default-on variant, so the lookup gets true as its third argument.
        return isLiveGrayOpenDefaultOn("tablet_ui_adapt");
    }

    public static boolean isAutoPlayOnResume() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1590562936")) {
            return ((Boolean) ipChange.ipc$dispatch("1590562936", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_auto_play_live_on_resume");
    }

    public static boolean isFixH5HomeStartLive() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1335280812")) {
            return ((Boolean) ipChange.ipc$dispatch("1335280812", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("fix_h5_home_start_live_failed");
    }

    public static boolean isProcessorNameEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1420024106")) {
            return ((Boolean) ipChange.ipc$dispatch("-1420024106", new Object[0])).booleanValue();
        }
        // Delegates entirely to ProcessorNameUtils.isEnabled; no key is read here.
        return ProcessorNameUtils.isEnabled();
    }

    public static boolean isUseSelectedOrgEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-89237983")) {
            return ((Boolean) ipChange.ipc$dispatch("-89237983", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_live_check_use_selected_org");
    }

    public static boolean isFixHardwareDecode() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1238387845")) {
            return ((Boolean) ipChange.ipc$dispatch("1238387845", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("fix_live_hardware_decode_0615_android");
    }

    public static boolean isLiveClipV2Enabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-436097925")) {
            return ((Boolean) ipChange.ipc$dispatch("-436097925", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_live_clip_v2_0817_android");
    }

    public static boolean isFixPmSubscribeDualChannel() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-776898131")) {
            return ((Boolean) ipChange.ipc$dispatch("-776898131", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("fix_pm_subscribe_dual_channel_0615_android");
    }

    public static boolean isVideoPlayPageSlide() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "361033831")) {
            return ((Boolean) ipChange.ipc$dispatch("361033831", new Object[0])).booleanValue();
        }
        // Not a gray key: this is FeatureSwitch.isEnabled for ConfigKey.VIDEO_PLAY_PAGE_SLIDE with
        // true passed in.
        return FeatureSwitch.isEnabled(ConfigKey.VIDEO_PLAY_PAGE_SLIDE, true);
    }

    public static boolean isCommerceAnchorRightsEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "863425696")) {
            return ((Boolean) ipChange.ipc$dispatch("863425696", new Object[0])).booleanValue();
        }
        return isLiveGrayOpenDefaultOn("enable_live_commerce_anchor_rights_android");
    }

    public static boolean isLiveViewerEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "362564035")) {
            return ((Boolean) ipChange.ipc$dispatch("362564035", new Object[0])).booleanValue();
        }
        return isLiveGrayOpenDefaultOn("enable_live_viewer_android");
    }

    public static boolean isCommerceStopLiveEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-710304887")) {
            return ((Boolean) ipChange.ipc$dispatch("-710304887", new Object[0])).booleanValue();
        }
        return isLiveGrayOpenDefaultOn("enable_live_commerce_anchor_stop_live_android");
    }

    public static boolean isClipPlayerCoverHidden() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1904961575")) {
            return ((Boolean) ipChange.ipc$dispatch("-1904961575", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("opt_clip_player_cover_hidden");
    }

    public static boolean isDefaultSharePrivate() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1286265894")) {
            return ((Boolean) ipChange.ipc$dispatch("1286265894", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_live_default_share_private");
    }

    public static boolean isIgnoreSingleChatConv() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1625242629")) {
            return ((Boolean) ipChange.ipc$dispatch("1625242629", new Object[0])).booleanValue();
        }
        return isLiveGrayOpenDefaultOn("ignore_single_chat_conv_exp_android");
    }

    /**
     * Debug-forced like isInverseSelectGroupEnabled; in other modes opt_play_clip_rotation
     * decides.
     */
    public static boolean isPlayClipRotationEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-106390937")) {
            return ((Boolean) ipChange.ipc$dispatch("-106390937", new Object[0])).booleanValue();
        } else if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG || isLiveGrayOpen("opt_play_clip_rotation")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isAbandonAudioFocusEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "798417052")) {
            return ((Boolean) ipChange.ipc$dispatch("798417052", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_live_abandon_audio_focus");
    }

    /**
     * Does nothing for a null conversation. Otherwise it sends the conversation id to
     * LiveApi.setGroupLiveSwitch with null as the last argument. The method returns nothing, so
     * the caller learns nothing of the outcome from it.
     */
    public static void setGroupLiveSwitch2(Conversation conversation, boolean enableGroupLive) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1099469887")) {
            ipChange.ipc$dispatch("-1099469887", new Object[]{conversation, Boolean.valueOf(enableGroupLive)});
        } else if (conversation != null) {
            // The mapping is inverted: enableGroupLive true sends "0" and false sends "1".
            String newliveSwitch = enableGroupLive ? "0" : "1";
            LiveApi.getInstance().setGroupLiveSwitch(conversation.conversationId(), newliveSwitch, null);
        }
    }

    public static boolean isLivePageAbortStatistic() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1251723800")) {
            return ((Boolean) ipChange.ipc$dispatch("1251723800", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_live_page_abort_statistic_android");
    }

    public static boolean isPlayerBufferEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1028667233")) {
            return ((Boolean) ipChange.ipc$dispatch("1028667233", new Object[0])).booleanValue();
        }
        return isLiveGrayOpenDefaultOn("lv_player_buffer_android");
    }

    public static boolean isLinkMicCloseCameraEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1808442947")) {
            return ((Boolean) ipChange.ipc$dispatch("-1808442947", new Object[0])).booleanValue();
        }
        return isLiveGrayOpenDefaultOn("link_mic_close_camera_v2_android");
    }

    public static boolean isLiveRtsEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1059275706")) {
            return ((Boolean) ipChange.ipc$dispatch("1059275706", new Object[0])).booleanValue();
        }
        return isLiveGrayOpenDefaultOn("enable_live_rts_android");
    }

    public static boolean isRefreshIpTimeEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2001018283")) {
            return ((Boolean) ipChange.ipc$dispatch("2001018283", new Object[0])).booleanValue();
        }
        return isLiveGrayOpenDefaultOn("refresh_ip_time2");
    }

    public static boolean isPlayerStartBufferEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "334354847")) {
            return ((Boolean) ipChange.ipc$dispatch("334354847", new Object[0])).booleanValue();
        }
        return isLiveGrayOpenDefaultOn("lv_player_start_buffer_android");
    }

    public static boolean isUsingSpecificUrl() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2123159054")) {
            return ((Boolean) ipChange.ipc$dispatch("2123159054", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_live_using_specific_url_0615_android");
    }

    public static boolean isLiveAnchorEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1505459930")) {
            return ((Boolean) ipChange.ipc$dispatch("-1505459930", new Object[0])).booleanValue();
        }
        return isLiveGrayOpenDefaultOn("enable_live_anchor_android");
    }

    public static boolean isMcsReplaceRtmpEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1428905111")) {
            return ((Boolean) ipChange.ipc$dispatch("1428905111", new Object[0])).booleanValue();
        }
        return isLiveGrayOpenDefaultOn("enable_mcs_replace_rtmp_v3_android");
    }

    public static boolean isAnchorPunchDisabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-793583601")) {
            return ((Boolean) ipChange.ipc$dispatch("-793583601", new Object[0])).booleanValue();
        }
        // Negates a default-on lookup, so an open anchor_punch_enable_v3_android key gives false
        // and a closed one gives true.
        return !isLiveGrayOpenDefaultOn("anchor_punch_enable_v3_android");
    }

    public static boolean isMotuDpAvBarEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1063660934")) {
            return ((Boolean) ipChange.ipc$dispatch("1063660934", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_motu_dp_av_bar_data_android");
    }

    public static boolean isAudioDeviceSwitchEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "769774539")) {
            return ((Boolean) ipChange.ipc$dispatch("769774539", new Object[0])).booleanValue();
        }
        return isLiveGrayOpenDefaultOn("enable_audio_device_switch_v2_android");
    }

    public static boolean isMultiLinkMicAudienceEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-368734373")) {
            return ((Boolean) ipChange.ipc$dispatch("-368734373", new Object[0])).booleanValue();
        }
        return isLiveGrayOpenDefaultOn("enable_multi_link_mic_audience_v2_android");
    }

    public static boolean isClassroomNotDetachFromParent() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1097142686")) {
            return ((Boolean) ipChange.ipc$dispatch("1097142686", new Object[0])).booleanValue();
        }
        return isLiveGrayOpenDefaultOn("classroom_not_detach_from_video_parent_android");
    }

    public static boolean isNewAnchorSubscribeEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1033937154")) {
            return ((Boolean) ipChange.ipc$dispatch("-1033937154", new Object[0])).booleanValue();
        }
        return isLiveGrayOpenDefaultOn("enable_new_anchor_subscribe_android");
    }

    public static boolean isCheckLiveConflictEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1276483664")) {
            return ((Boolean) ipChange.ipc$dispatch("-1276483664", new Object[0])).booleanValue();
        }
        return isLiveGrayOpenDefaultOn("enable_check_live_conflict_before_play_android");
    }

    public static boolean isNewerGuiderClipEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-406277812")) {
            return ((Boolean) ipChange.ipc$dispatch("-406277812", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_newer_guider_clip");
    }

    public static boolean isLiveClassroomEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1727704342")) {
            return ((Boolean) ipChange.ipc$dispatch("1727704342", new Object[0])).booleanValue();
        }
        return isLiveGrayOpenDefaultOn("enable_live_classroom_android");
    }

    public static boolean isOptReplayBarrageRemindEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "694748704")) {
            return ((Boolean) ipChange.ipc$dispatch("694748704", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_opt_replay_barrage_remind_new_msg_0807");
    }

    public static boolean isHevcEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-177900545")) {
            return ((Boolean) ipChange.ipc$dispatch("-177900545", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_hevc_android");
    }

    public static boolean isClipEditTextFocusEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1767697579")) {
            return ((Boolean) ipChange.ipc$dispatch("-1767697579", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_opt_clip_edit_text_focus");
    }

    public static boolean isLivePlayingStateOpt() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1507407529")) {
            return ((Boolean) ipChange.ipc$dispatch("1507407529", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("opt_live_playing_state_android");
    }

    public static boolean isLiveGrayDefaultOff(@Nullable String key) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1370738752")) {
            return ((Boolean) ipChange.ipc$dispatch("-1370738752", new Object[]{key})).booleanValue();
        }
        return isLiveGrayConstant(key, false);
    }

    public static boolean isOverseaUserJudgeOpt() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-225048024")) {
            return ((Boolean) ipChange.ipc$dispatch("-225048024", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_oversea_user_judge_opt_0615_android");
    }

    public static boolean isPlayClipTerm2Enabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "129640701")) {
            return ((Boolean) ipChange.ipc$dispatch("129640701", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_play_clip_term2");
    }

    public static boolean isPlayHolmesHeartBeatEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1982153997")) {
            return ((Boolean) ipChange.ipc$dispatch("1982153997", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_play_holmes_heart_beat_android");
    }

    public static boolean isIgnorePowerMsgForPlayer() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-197679298")) {
            return ((Boolean) ipChange.ipc$dispatch("-197679298", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("ignore_power_msg_for_player_v2");
    }

    public static boolean isPlayback180Enabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1394470127")) {
            return ((Boolean) ipChange.ipc$dispatch("-1394470127", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_playback_180");
    }

    /**
     * Both default-on keys must be open. The layout_show_adapte_landscape key is read only when
     * isLinkMicManageListUpgrade is true.
     */
    public static boolean isLayoutAdaptLandscape() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "605980325")) {
            return ((Boolean) ipChange.ipc$dispatch("605980325", new Object[0])).booleanValue();
        } else if (isLinkMicManageListUpgrade() && isLiveGrayOpenDefaultOn("layout_show_adapte_landscape")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * AppStates.isLiveRoomUpgradeSupported is checked before the gray key is read. Unlike
     * isGroupLiveRoomUpgradeEnabled, this answer is not cached.
     */
    public static boolean isPlayerEnterAnimEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "893847959")) {
            return ((Boolean) ipChange.ipc$dispatch("893847959", new Object[0])).booleanValue();
        } else if (AppStates.isLiveRoomUpgradeSupported() && isLiveGrayOpen("enable_player_enter_anim_0807")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isLinkMicAutoAgree() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1900830667")) {
            return ((Boolean) ipChange.ipc$dispatch("-1900830667", new Object[0])).booleanValue();
        }
        // FeatureSwitch key with false passed in, where isVideoPlayPageSlide passes true.
        return FeatureSwitch.isEnabled(ConfigKey.LINK_MIC_AUTO_AGREE, false);
    }

    public static boolean isPraiseDisabledToastEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1915360400")) {
            return ((Boolean) ipChange.ipc$dispatch("-1915360400", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_praise_disabled_toast_0807");
    }

    public static boolean isFullscreenAdDisabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-158247542")) {
            return ((Boolean) ipChange.ipc$dispatch("-158247542", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("disable_display_live_fullscreen_ad_android");
    }

    public static boolean isPushInstanceInitOnce() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-133681581")) {
            return ((Boolean) ipChange.ipc$dispatch("-133681581", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_push_instance_init_once_android");
    }

    public static boolean isLinkMicManageListUpgrade() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1703708065")) {
            return ((Boolean) ipChange.ipc$dispatch("-1703708065", new Object[0])).booleanValue();
        }
        return isLiveGrayOpenDefaultOn("linkmic_manage_list_upgrade_enable_android");
    }

    public static boolean isAvBarOnLiveCreate() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-841070822")) {
            return ((Boolean) ipChange.ipc$dispatch("-841070822", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_av_bar_on_live_create_android");
    }

    public static boolean isBeautySwitchCameraSupported() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1228391820")) {
            return ((Boolean) ipChange.ipc$dispatch("1228391820", new Object[0])).booleanValue();
        }
        return isLiveGrayOpenDefaultOn("open_beauty_and_switch_camera_support_v2_android");
    }

    public static boolean isBugfix0828Enabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1524067396")) {
            return ((Boolean) ipChange.ipc$dispatch("1524067396", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_bugfix_0828");
    }

    public static boolean isQuickNoteV3Enabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-594216352")) {
            return ((Boolean) ipChange.ipc$dispatch("-594216352", new Object[0])).booleanValue();
        }
        return isLiveGrayOpenDefaultOn("enable_quick_note_v3_android");
    }

    public static boolean isChoppyTipsOnlyLiving() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1440811721")) {
            return ((Boolean) ipChange.ipc$dispatch("-1440811721", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_choppy_tips_only_living");
    }

    public static boolean isRemoveLoadGroupMsg() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1182551495")) {
            return ((Boolean) ipChange.ipc$dispatch("1182551495", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_remove_load_group_msg_0615_android");
    }

    public static boolean isClarity1080pEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "608535316")) {
            return ((Boolean) ipChange.ipc$dispatch("608535316", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_clarity_1080P_opt_0817_android");
    }

    public static boolean isRemoveTimingParamLiveType() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-400309894")) {
            return ((Boolean) ipChange.ipc$dispatch("-400309894", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_remove_timing_param_live_type");
    }

    public static boolean isLiveCommentDegraded() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-149052119")) {
            return ((Boolean) ipChange.ipc$dispatch("-149052119", new Object[0])).booleanValue();
        }
        // Read through MainModuleInterface.checkFlag under "im" with false passed in; the "live"
        // gray group is not involved.
        return MainModuleInterface.getInstance().checkFlag("im", "live_comment_degrade", false);
    }

    public static boolean isClipLiveEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-446312937")) {
            return ((Boolean) ipChange.ipc$dispatch("-446312937", new Object[0])).booleanValue();
        }
        return isLiveGrayOpenDefaultOn("enable_clip_live_0727_android");
    }

    public static boolean isReplayChangeCoverEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "282721471")) {
            return ((Boolean) ipChange.ipc$dispatch("282721471", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_replay_change_cover_0817_android");
    }

    public static boolean isConversationMiniAppEntranceEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-771614783")) {
            return ((Boolean) ipChange.ipc$dispatch("-771614783", new Object[0])).booleanValue();
        }
        return isLiveGrayOpenDefaultOn("conversation_entrance_miniapp_enabled_android");
    }

    public static boolean isClipReplayV3Enabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-820775236")) {
            return ((Boolean) ipChange.ipc$dispatch("-820775236", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_clip_replay_v3");
    }

    public static boolean isReplayDefaultPortrait() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "900535050")) {
            return ((Boolean) ipChange.ipc$dispatch("900535050", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_replay_default_portrait");
    }

    public static boolean isClipReplayPreventDup() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2040296565")) {
            return ((Boolean) ipChange.ipc$dispatch("2040296565", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_clip_replay_prevent_dup");
    }

    public static boolean isRestartLiveEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1383367492")) {
            return ((Boolean) ipChange.ipc$dispatch("1383367492", new Object[0])).booleanValue();
        }
        return isLiveGrayOpenDefaultOn("enable_restart_live_0504_android");
    }

    public static boolean isCloudConfigEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1345447032")) {
            return ((Boolean) ipChange.ipc$dispatch("-1345447032", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_cloud_config_android");
    }

    public static boolean isRoomMoreLiveEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1231022487")) {
            return ((Boolean) ipChange.ipc$dispatch("1231022487", new Object[0])).booleanValue();
        }
        return isLiveGrayOpenDefaultOn("enable_room_more_live");
    }

    public static boolean isColorPickerEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "495789390")) {
            return ((Boolean) ipChange.ipc$dispatch("495789390", new Object[0])).booleanValue();
        }
        return isLiveGrayOpenDefaultOn("enable_color_picker_android");
    }

    public static boolean isWatchRotationGestureEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "729142772")) {
            return ((Boolean) ipChange.ipc$dispatch("729142772", new Object[0])).booleanValue();
        }
        return isLiveGrayOpenDefaultOn("enable_watch_rotation_gesture_android");
    }

    public static boolean isRtmpBitrateConfigEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "526302805")) {
            return ((Boolean) ipChange.ipc$dispatch("526302805", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_rtmp_bitrate_config_0615_android");
    }

    public static boolean isCommerceLimitFreeTimeTip() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1808776764")) {
            return ((Boolean) ipChange.ipc$dispatch("-1808776764", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_commerce_limit_free_time_tip");
    }

    public static boolean isRtmpCheckSoEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "186407424")) {
            return ((Boolean) ipChange.ipc$dispatch("186407424", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_rtmp_check_so_0615_android");
    }

    /**
     * True if either test passes. The oversea test runs first, and the record switch is read only
     * if it fails. A null conversation makes both tests return false.
     */
    public static boolean isLiveConversationEnabled(Conversation conversation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1670976325")) {
            return ((Boolean) ipChange.ipc$dispatch("1670976325", new Object[]{conversation})).booleanValue();
        }
        return isOverseaLiveConversation(conversation) || isLiveRecordSwitchOn(conversation);
    }

    /**
     * AppStates.isCommerceSupported is checked first, and the gray key is read only when it
     * returns true.
     */
    public static boolean isCommerceLivingCountLimit() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1160921725")) {
            return ((Boolean) ipChange.ipc$dispatch("-1160921725", new Object[0])).booleanValue();
        } else if (AppStates.isCommerceSupported() && isLiveGrayOpen("enable_commerce_living_count_limit")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isRtmpHolmesUploadEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "289057623")) {
            return ((Boolean) ipChange.ipc$dispatch("289057623", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_rtmp_holmes_upload_0706_android");
    }

    /**
     * Debug mode returns true without reading the key; in other modes enable_commerce_select_conv
     * decides.
     */
    public static boolean isCommerceSelectConvEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "301101064")) {
            return ((Boolean) ipChange.ipc$dispatch("301101064", new Object[0])).booleanValue();
        } else if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG || isLiveGrayOpen("enable_commerce_select_conv")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isWatchScaleGestureEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1124258292")) {
            return ((Boolean) ipChange.ipc$dispatch("1124258292", new Object[0])).booleanValue();
        }
        return isLiveGrayOpenDefaultOn("enable_watch_scale_gesture_android");
    }

    public static boolean isShareLiveUpgradeEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1862993328")) {
            return ((Boolean) ipChange.ipc$dispatch("1862993328", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("share_live_upgrade_enabled_and_v2_android");
    }

    public static boolean isCommerceViewerLimit() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-176176879")) {
            return ((Boolean) ipChange.ipc$dispatch("-176176879", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_commerce_viewer_limit");
    }

    public static boolean isSendLiveStateEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1130495426")) {
            return ((Boolean) ipChange.ipc$dispatch("1130495426", new Object[0])).booleanValue();
        }
        return isLiveGrayOpenDefaultOn("enable_send_live_state_android");
    }

    public static boolean isCreateLiveLandscapeEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1535828009")) {
            return ((Boolean) ipChange.ipc$dispatch("1535828009", new Object[0])).booleanValue();
        }
        return isLiveGrayOpenDefaultOn("enable_create_live_landscape_mode_android");
    }

    public static boolean isSensitiveActivityLifecycle() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-197485010")) {
            return ((Boolean) ipChange.ipc$dispatch("-197485010", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_sensitive_activity_lifecycle_android");
    }

    /**
     * Same negation pattern as isAnchorPunchDisabled, here applied to
     * enable_live_face_beauty_android.
     */
    public static boolean isFaceBeautyDisabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1953712468")) {
            return ((Boolean) ipChange.ipc$dispatch("1953712468", new Object[0])).booleanValue();
        }
        return !isLiveGrayOpenDefaultOn("enable_live_face_beauty_android");
    }

    public static boolean isDefaultNotAllowAudienceLinkMic() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2061881215")) {
            return ((Boolean) ipChange.ipc$dispatch("-2061881215", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_default_not_allow_audience_link_mic_android");
    }

    public static boolean isShareWidgetClipEntry() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1057615532")) {
            return ((Boolean) ipChange.ipc$dispatch("-1057615532", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_share_widget_clip_entry");
    }

    public static boolean isDelayCheckLiveEndEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-654442768")) {
            return ((Boolean) ipChange.ipc$dispatch("-654442768", new Object[0])).booleanValue();
        }
        return isLiveGrayOpenDefaultOn("enable_delay_check_live_end_task_android");
    }

    public static boolean isStartLiveFromEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-905666809")) {
            return ((Boolean) ipChange.ipc$dispatch("-905666809", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_start_live_from");
    }

    public static boolean isDelayHidePlayCover() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-476104267")) {
            return ((Boolean) ipChange.ipc$dispatch("-476104267", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_delay_hide_play_cover");
    }

    public static boolean isTeleInAnchorLivingEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1859147398")) {
            return ((Boolean) ipChange.ipc$dispatch("1859147398", new Object[0])).booleanValue();
        }
        return isLiveGrayOpenDefaultOn("tele_in_anchor_living_v2_android");
    }

    public static boolean isProjectionV4Enabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1318772602")) {
            return ((Boolean) ipChange.ipc$dispatch("1318772602", new Object[0])).booleanValue();
        }
        return isLiveGrayOpenDefaultOn("projection_and_enable_v4_android");
    }

    public static boolean isUnifiedHelpUrlEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1885127049")) {
            return ((Boolean) ipChange.ipc$dispatch("-1885127049", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_unified_help_url");
    }

    public static boolean isProjectionSmallEndEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1425834874")) {
            return ((Boolean) ipChange.ipc$dispatch("-1425834874", new Object[0])).booleanValue();
        }
        return isLiveGrayOpenDefaultOn("projection_show_small_end_android");
    }

    /**
     * Needs both the default-on enable_feedback_v2_android key and FeedbackInterface reporting the
     * module enabled. The key is read first, so the module is asked only when the key is open.
     */
    public static boolean isFeedbackV2Enabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1133200974")) {
            return ((Boolean) ipChange.ipc$dispatch("1133200974", new Object[0])).booleanValue();
        } else if (isLiveGrayOpenDefaultOn("enable_feedback_v2_android") && FeedbackInterface.getInstance().isModuleEnabled()) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isRecallMsgReplyOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2027329984")) {
            return ((Boolean) ipChange.ipc$dispatch("-2027329984", new Object[0])).booleanValue();
        }
        // Read from GaeaConfigInterface.getBoolean with GaeaConfigKey.IS_RECALL_MSG_REPLY_MSG_OPT
        // and false, and not cached.
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.IS_RECALL_MSG_REPLY_MSG_OPT, false);
    }

    public static boolean isForecastWarmUpEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-49928008")) {
            return ((Boolean) ipChange.ipc$dispatch("-49928008", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_forecast_warm_up");
    }

    public static boolean isSendMsgFromCommentServiceV5() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-777543699")) {
            return ((Boolean) ipChange.ipc$dispatch("-777543699", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("send_msg_from_comment_service_v5_android");
    }

    public static boolean isGroupAbortStatisticEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-130083328")) {
            return ((Boolean) ipChange.ipc$dispatch("-130083328", new Object[0])).booleanValue();
        }
        return isLiveGrayOpenDefaultOn("enable_group_abort_statistic_android");
    }

    public static boolean isVideoCompatFloatPlayEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1697488960")) {
            return ((Boolean) ipChange.ipc$dispatch("-1697488960", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_video_compat_float_play_android");
    }

    public static boolean isOverseaSendMsgFromCommentServiceV5() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "563121051")) {
            return ((Boolean) ipChange.ipc$dispatch("563121051", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("oversea_send_msg_from_comment_service_v5_android");
    }

    public static boolean isVideoEffectOptEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1659356652")) {
            return ((Boolean) ipChange.ipc$dispatch("1659356652", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("video_effect_opt_0615_android");
    }

    public static boolean isShareFloatWindowEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-74875949")) {
            return ((Boolean) ipChange.ipc$dispatch("-74875949", new Object[0])).booleanValue();
        }
        return isLiveGrayOpenDefaultOn("share_float_window_among_other_app_v3_android");
    }

    public static boolean isHolmesEventUseFlowName() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-225696553")) {
            return ((Boolean) ipChange.ipc$dispatch("-225696553", new Object[0])).booleanValue();
        }
        return isLiveGrayOpen("enable_holmes_event_use_flow_name");
    }

    public static boolean isLiveVideoKitWidgetEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-11746401")) {
            return ((Boolean) ipChange.ipc$dispatch("-11746401", new Object[0])).booleanValue();
        }
        // FeatureSwitch lookup of LIVE_ENABLE_USE_VIDEO_KIT_WIDGET with false passed in, not
        // cached.
        return FeatureSwitch.isEnabled(ConfigKey.LIVE_ENABLE_USE_VIDEO_KIT_WIDGET, false);
    }

    /**
     * True when PlayerHolder.current() returns a non-null player; no config is read.
     */
    public static boolean isLiveServiceAvailable() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "494799763")) {
            return ((Boolean) ipChange.ipc$dispatch("494799763", new Object[0])).booleanValue();
        } else if (PlayerHolder.current() != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * From here to the end of the class there is no $ipChange check. Each method is a direct
     * isLiveGrayOpen call on its fixed key, run on every call with no caching.
     */
    public static boolean isOe4Enabled() {
        return isLiveGrayOpen("enable_oe4_android");
    }

    public static boolean abandonAudioFocusInSmall() {
        return isLiveGrayOpen("abandon_audio_focus_in_small_android");
    }

    public static boolean enableBackgroundPlayInSmall() {
        return isLiveGrayOpen("enable_background_play_in_small_android");
    }

    public static boolean enableBufferAdjust() {
        return isLiveGrayOpen("enable_buffer_adjust_android");
    }

    public static boolean enableClip() {
        return isLiveGrayOpen("enable_clip_android");
    }

    public static boolean enableHardwareDecodeConfig() {
        return isLiveGrayOpen("enable_hardware_decode_config_android");
    }

    /**
     * Separate from isLinkMicEnabled and isLinkMicSwitchOn: only the enable_link_mic_android gray
     * key is read here.
     */
    public static boolean enableLinkMic() {
        return isLiveGrayOpen("enable_link_mic_android");
    }

    public static boolean enableLiveHolmes() {
        return isLiveGrayOpen("enable_live_holmes_android");
    }

    public static boolean enableMultiLinkMicLocal() {
        return isLiveGrayOpen("enable_multi_link_mic_local_android");
    }

    public static boolean enablePlayHolmes() {
        return isLiveGrayOpen("enable_play_holmes_android");
    }

    public static boolean enableProjectionCheck() {
        return isLiveGrayOpen("enable_projection_check_android");
    }

    public static boolean enableProjectionFloatInfo() {
        return isLiveGrayOpen("enable_projection_float_info_android");
    }

    /**
     * Reads enable_small_view_opt_android on every call. isSmallViewOptEnabled reads a different
     * key and caches it, so the two answers are independent.
     */
    public static boolean enableSmallViewOpt() {
        return isLiveGrayOpen("enable_small_view_opt_android");
    }

    public static boolean isAnchorHolmesEnabled() {
        return isLiveGrayOpen("is_anchor_holmes_enabled_android");
    }

    public static boolean isAnchorLeaveIgnoreEnabled() {
        return isLiveGrayOpen("is_anchor_leave_ignore_enabled_android");
    }

    public static boolean isAudienceChoppyEnabled() {
        return isLiveGrayOpen("is_audience_choppy_enabled_android");
    }

    public static boolean isBackgroundColorEnabled() {
        return isLiveGrayOpen("is_background_color_enabled_android");
    }

    public static boolean isBackgroundSmallViewEnabled() {
        return isLiveGrayOpen("is_background_small_view_enabled_android");
    }

    public static boolean isBigPreviewEnabled() {
        return isLiveGrayOpen("is_big_preview_enabled_android");
    }

    public static boolean isGroupPageStatisticEnabled() {
        return isLiveGrayOpen("is_group_page_statistic_enabled_android");
    }

    public static boolean isLegacyMode() {
        return isLiveGrayOpen("is_legacy_mode_android");
    }

    public static boolean isNetworkRetryEnabled() {
        return isLiveGrayOpen("is_network_retry_enabled_android");
    }

    public static boolean isNewLinkMicSettingEnabled() {
        return isLiveGrayOpen("is_new_link_mic_setting_enabled_android");
    }

    public static boolean isOverseaCheckEnabled() {
        return isLiveGrayOpen("is_oversea_check_enabled_android");
    }

    public static boolean isPlayCheckEnabled() {
        return isLiveGrayOpen("is_play_check_enabled_android");
    }

    public static boolean isProjectionEnabled() {
        return isLiveGrayOpen("is_projection_enabled_android");
    }

    public static boolean isResetMuteOnEndLinkMicEnabled() {
        return isLiveGrayOpen("is_reset_mute_on_end_link_mic_enabled_android");
    }

    /**
     * Reads is_rts_enabled_android through isLiveGrayOpen, separately from the default-on
     * enable_live_rts_android behind isLiveRtsEnabled.
     */
    public static boolean isRtsEnabled() {
        return isLiveGrayOpen("is_rts_enabled_android");
    }

    public static boolean isUrlInfoUpdateEnabled() {
        return isLiveGrayOpen("is_url_info_update_enabled_android");
    }

    public static boolean isWatchInEventEnabled() {
        return isLiveGrayOpen("is_watch_in_event_enabled_android");
    }

    public static boolean subscribeOnlyForNotice() {
        return isLiveGrayOpen("subscribe_only_for_notice_android");
    }

    public static boolean useAnchorPlayingCheck() {
        return isLiveGrayOpen("use_anchor_playing_check_android");
    }

    public static boolean useOverseaCheck() {
        return isLiveGrayOpen("use_oversea_check_android");
    }

    /**
     * Lets callers test any key in the "live" group under isLiveGrayOpen rules: a null or empty
     * key throws in debug mode and returns false otherwise.
     */
    public static boolean isConfigOpen(String key) {
        return isLiveGrayOpen(key);
    }

    /**
     * Same lookup as isConfigOpen under another name.
     */
    public static boolean isFeatureEnabled(String key) {
        return isLiveGrayOpen(key);
    }

    /**
     * Same lookup as isConfigOpen under another name.
     */
    public static boolean isSwitchOn(String key) {
        return isLiveGrayOpen(key);
    }

    public static boolean isBackgroundPlaying() {
        return isLiveGrayOpen("enable_background_playing_android");
    }

    public static boolean isCameraOn() {
        return isLiveGrayOpen("enable_camera_on_android");
    }

    public static boolean isLiveOneH5Enabled() {
        return isLiveGrayOpen("enable_live_one_h5_android");
    }

    public static boolean isMicOpen() {
        return isLiveGrayOpen("enable_mic_open_android");
    }

    public static boolean isMuted() {
        return isLiveGrayOpen("enable_muted_android");
    }

    public static boolean isNewSlideNavEnabled() {
        return isLiveGrayOpen("enable_new_slide_nav_android");
    }

    public static boolean isSessionActive() {
        return isLiveGrayOpen("enable_session_active_android");
    }

    public static boolean isTokenValid() {
        return isLiveGrayOpen("enable_token_valid_android");
    }

    public static boolean isTrialEnabled() {
        return isLiveGrayOpen("enable_trial_android");
    }

    /** The anchor's check-in (punch) is switched off. */
    public static boolean disablePunch() {
        // Reads disable_live_punch, a different key from the anchor_punch_enable_v3_android one
        // behind isAnchorPunchDisabled; the two are evaluated independently.
        return isLiveGrayOpen("disable_live_punch");
    }

    public static boolean enableActionTip() {
        return isLiveGrayOpen("enable_live_action_tip");
    }

    public static boolean enableCustomBitrate() {
        return isLiveGrayOpen("enable_live_custom_bitrate");
    }

    public static boolean enableDynamicSoLoad() {
        return isLiveGrayOpen("enable_live_dynamic_so_load");
    }

    public static boolean enableLinkMicHelperCheck() {
        return isLiveGrayOpen("enable_link_mic_helper_check");
    }

    public static boolean enableLiveEventUpload() {
        return isLiveGrayOpen("enable_live_event_upload");
    }

    /** Whether a new live comment scrolls the list only when it was at the bottom, else shows the "new comments" mark. */
    public static boolean isPlaceholderEnabled() {
        return isLiveGrayOpen("enable_barrage_placeholder_android");
    }

    // the replay page's remote switches: a portrait page whatever the video, the page kept (and
    // reset) on a new intent, the new replay flow (the cid of the intent), the root laid out around
    // the system bars
    public static boolean isPortraitFixedEnabled() {
        return isLiveGrayOpen("enable_replay_portrait_fixed_android");
    }

    public static boolean isKeepResourcesEnabled() {
        return isLiveGrayOpen("enable_replay_keep_resources_android");
    }

    public static boolean isNewReplayFlowEnabled() {
        return isLiveGrayOpen("enable_new_replay_flow_android");
    }

    public static boolean isRootLayoutSetupEnabled() {
        return isLiveGrayOpen("enable_replay_root_layout_android");
    }

    static {
        deleteGroupAbortSample = isLiveGrayDefaultOff("delete_group_abort_sample_android");
    }

    /** A live that asks for landscape only is locked to it. */
    public static boolean isLandscapeLockEnabled() {
        return isLiveGrayOpen("live_landscape_lock_android");
    }

    /**
     * Separate from isFeedbackV2Enabled: this reads live_feedback_android alone and makes no
     * FeedbackInterface check.
     */
    public static boolean isFeedbackEnabled() {
        return isLiveGrayOpen("live_feedback_android");
    }

    /**
     * Separate from the default-on enable_quick_note_v3_android key behind isQuickNoteV3Enabled;
     * this one goes through isLiveGrayOpen.
     */
    public static boolean isQuickNoteEnabled() {
        return isLiveGrayOpen("live_quick_note_android");
    }

    /** A live's share offers its replay. */
    public static boolean isReplayShareEnabled() {
        return isLiveGrayOpen("live_replay_share_android");
    }
}
