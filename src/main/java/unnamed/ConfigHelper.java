package unnamed;

import android.content.Context;

/** The switches of the app's remote configuration, as last received (all off until then). */
public final class ConfigHelper {
    static final String PREFS = "remote_config";

    private ConfigHelper() {
    }

    static boolean isOn(String key) {
        Context context = AppContextHolder.getInstance().getContext();
        return context != null && context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    /** Whether the fingerprint dialog stays quiet on a failed read that has no message. */
    public static boolean shouldIgnoreSilentAuthErrors() {
        return isOn("login_ignore_silent_auth_errors");
    }

    /** Whether the SIM sign-in module's service reads the number instead of the carrier SDK. */
    public static boolean usePhoneAuthInterface() {
        return isOn("phone_auth_use_interface");
    }

    /** Whether the SIM sign-in module gets the carrier token. */
    public static boolean isSimAuthEnabled() {
        return isOn("phone_auth_sim_auth");
    }

    /** Whether signing in with Alipay also needs the terms box ticked. */
    public static boolean isAlipayPrivacyCheckEnabled() {
        return isOn("login_alipay_privacy_check");
    }

    /** Whether the org scores come from the group-score service (v4). */
    public static boolean isDingIndexV4Enabled() {
        return isOn("ding_index_v4");
    }

    /** Whether org ids and corp ids are mapped through the sign-in session's cache. */
    public static boolean isCorpIdMappingEnabled() {
        return isOn("corp_id_mapping");
    }

    /** Whether the add-to-org page names the org from the user's own orgs rather than the OA module. */
    public static boolean useContactOrgInfo() {
        return isOn("use_contact_org_info");
    }

    /** Whether users can find each other to become friends. */
    public static boolean isFriendSearchEnabled() {
        return isOn("friend_search");
    }

    /** Whether users can send each other friend requests. */
    public static boolean isFriendRequestEnabled() {
        return isOn("friend_request");
    }

    /** Whether the user's org list takes its second layout. */
    public static boolean isMyOrgV2Enabled() {
        return isOn("my_org_v2");
    }

    /** Whether an org's quit-disabled tip blocks leaving it. */
    public static boolean isQuitOrgTipsEnabled() {
        return isOn("quit_org_tips");
    }

    /** Whether orgs marked invisible leave the user's org list. */
    public static boolean isHideInvisibleOrgEnabled() {
        return isOn("hide_invisible_org");
    }

    /** Whether the account-safety page builds its rows from the account_safe_* plugins. */
    public static boolean isAccountSafePluginEnabled() {
        return isOn("account_safe_plugin");
    }

    /** Whether the account-safety page shows the display form of the mobile number. */
    public static boolean isDisplayMobileEnabled() {
        return isOn("account_safe_display_mobile");
    }

    /** Whether the password row opens the password-binding sheet instead of re-verifying. */
    public static boolean isPwdBindHelperEnabled() {
        return isOn("account_safe_pwd_bind_helper");
    }

    /** Whether the account-safety page offers deleting the account. */
    public static boolean isUnregisterEnabled() {
        return isOn("account_safe_unregister");
    }

    /** Whether the account-safety page offers face login. */
    public static boolean isFaceLoginEnabled() {
        return isOn("face_login");
    }

    /** Whether the account-safety page offers binding an Alipay account. */
    public static boolean isAlipayEntryEnabled() {
        return isOn("account_safe_alipay_entry");
    }

    /** Whether the privacy page offers the ways others may add the user, and friend-request verification. */
    public static boolean isAddMeSettingEnabled() {
        return isOn("add_me_setting");
    }

    /** Whether the notification page leaves out its red dots. */
    public static boolean isNoticeRedHidden() {
        return isOn("notice_red_hidden");
    }

    /** Whether the notification page offers the circle notices. */
    public static boolean isCircleNotifySettingEnabled() {
        return isOn("circle_notify_setting");
    }

    /** Whether the notification page offers the do-not-disturb mode. */
    public static boolean isSilenceModeEnabled() {
        return isOn("silence_mode");
    }

    /** Whether the official-accounts notice page also lists the accounts' sub-statuses. */
    public static boolean isSubStatusesEnabled() {
        return isOn("sub_statuses");
    }

    /** Whether the long (repeating) Ding reminder is offered. */
    public static boolean isLongDingEnabled() {
        return isOn("long_ding");
    }

    /** Whether red packets are on. */
    public static boolean isRedPacketEnabled() {
        return isOn("red_packet");
    }

    /** Whether the work circle is its second version. */
    public static boolean isCircleV2Enabled() {
        return isOn("circle_v2");
    }

    /** Whether the contacts tab shows the new home. */
    public static boolean isEnabled() {
        return isOn("contact_new_home");
    }

    /** Whether a profile shows the service follow-up column. */
    public static boolean isServiceFollowUpEnabled() {
        return isOn("profile_service_follow_up");
    }

    /** Whether a profile with an app id explains it in a tip. */
    public static boolean isDingNumberTipsEnabled() {
        return isOn("profile_ding_number_tips");
    }

    /** Whether the name card shows the user's own nick rather than the second nick. */
    public static boolean useOriginalNick() {
        return isOn("profile_use_original_nick");
    }

    /** Whether a status is shown in full (no line limit). */
    public static boolean isStatusFullTextEnabled() {
        return isOn("profile_status_full_text");
    }

    /** Whether AI workers carry their tag after the name. */
    public static boolean isAiWorkerTagEnabled() {
        return isOn("profile_ai_worker_tag");
    }
}
