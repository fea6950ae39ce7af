package com.alibaba.android.dingtalk.userbase;

import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import unnamed.ServiceManager;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;

/** The contact module's service to the rest of the app: users' profiles and the signed-in user. */
public abstract class ContactInterface {

    public static ContactInterface getInstance() {
        return ServiceManager.getInstance().getService(ContactInterface.class);
    }

    public static ContactInterface getInterfaceImpl() {
        return getInstance();
    }

    /** The profile that the app holds for a user, or null. */
    public abstract UserProfileObject getUserProfile(long uid);

    /** A user's profile: the one held, else the server's. */
    public abstract void getUserProfile(long uid, ApiEventListener<UserProfileObject> listener);

    /** A user's profile from the server. */
    public abstract void fetchUserProfile(long uid, ApiEventListener<UserProfileObject> listener);

    public abstract String getDisplayName(UserProfileObject profile);

    public abstract long getCurrentUid();

    /** Sets the signed-in user's avatar to an uploaded image; the listener gets the media id. */
    public abstract void setAvatar(String mediaId, String localPath, ApiEventListener<String> listener);

    /** The profiles of these users, in their order; the first error ends the call. */
    public void getUserProfiles(java.util.List<Long> uids, final ApiEventListener<java.util.List<UserProfileObject>> listener) {
        final UserProfileObject[] found = new UserProfileObject[uids.size()];
        final int[] left = {uids.size()};
        final boolean[] failed = {false};
        if (uids.isEmpty()) {
            listener.onDataReceived(new java.util.ArrayList<>());
            return;
        }
        for (int i = 0; i < uids.size(); i++) {
            final int index = i;
            getUserProfile(uids.get(i), new ApiEventListener<UserProfileObject>() {
                @Override
                public void onDataReceived(UserProfileObject profile) {
                    found[index] = profile;
                    if (--left[0] == 0 && !failed[0]) {
                        listener.onDataReceived(new java.util.ArrayList<>(java.util.Arrays.asList(found)));
                    }
                }

                @Override
                public void onException(String code, String reason) {
                    if (!failed[0]) {
                        failed[0] = true;
                        listener.onException(code, reason);
                    }
                }
            });
        }
    }

    /** A setting of the signed-in user (module "user_setting" of the remote configuration). */
    public boolean getBooleanSetting(String key, boolean defaultValue) {
        return com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance()
                .getBooleanValue("user_setting", key, defaultValue);
    }

    /** Whether the user's switch of a module's feature is on; off unless set. */
    public boolean isModuleSwitchOn(String module, String key) {
        return com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance()
                .getBooleanValue(module, key, false);
    }

    /**
     * Whether a feature is on for an org (module "feature" of the remote configuration: the orgs'
     * ids, or true or false for all); off unless set.
     */
    public boolean isFeatureEnabled(String feature, long orgId) {
        return com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance()
                .getBooleanById("feature", feature, orgId, false);
    }

    /** The medal that the profile shows, or null. */
    public abstract UserContext.MedalInfo getMedalInfo(UserProfileObject profile);

    /** A user's full profile from the server. */
    public abstract void fetchProfileExtension(long uid, int scene, ApiEventListener<UserProfileExtensionObject> listener);

    /** The org that the signed-in user works in now. */
    public long getCurrentOrgId() {
        return UserEngineInterface.getInstance().getCurrentOrgId();
    }

    /**
     * The corp id (the org's id towards the open platform) of an org of the signed-in user, as
     * sign-in keeps it in the profile, or null.
     */
    public String getCorpIdByOrgId(long orgId) {
        return unnamed.OrgCorpIdCache.getInstance().getCorpId(orgId);
    }

    /** Whether the signed-in user carries the user flag, as the sign-in session keeps it ("userFlag"). */
    public boolean checkUserFlag(boolean defaultValue) {
        return unnamed.AppContextHolder.getInstance().getContext()
                .getSharedPreferences("user_session", android.content.Context.MODE_PRIVATE)
                .getBoolean("userFlag", defaultValue);
    }

    /** Whether the signed-in user belongs to an organization. */
    public boolean isOrgUser(android.content.Context context) {
        UserProfileExtensionObject profile = UserContext.getInstance().getUserProfile();
        return profile != null && profile.orgEmployees != null && !profile.orgEmployees.isEmpty();
    }

    /**
     * Signs in with the code that the server sent to the number ("areaCode-number") by SMS; the
     * listener gets the signed-in user's uid.
     */
    public abstract void loginBySms(android.app.Activity activity, String phone, String smsCode, String scene,
            String tempCode, boolean verifyRequired, ApiEventListener<Long> listener);

    /** As getBooleanSetting(key, defaultValue); every setting here is read from the same cache. */
    public boolean getBooleanSetting(String key, boolean defaultValue, boolean cached) {
        return getBooleanSetting(key, defaultValue);
    }

    /** Whether the signed-in user is an overseas user (setting "is_oversea_user"); the default when unknown. */
    public boolean isOverseaUser(android.content.Context context, boolean defaultValue, boolean cached) {
        return getBooleanSetting("is_oversea_user", defaultValue);
    }

    /** The server environment that the app signs in to ("envType" of the sign-in session): 0 is the online one. */
    public int getEnvType() {
        return unnamed.AppContextHolder.getInstance().getContext()
                .getSharedPreferences("user_session", android.content.Context.MODE_PRIVATE)
                .getInt("envType", 0);
    }

    /** One of the signed-in user's orgs, or null when the user is not in it. */
    public com.alibaba.android.dingtalk.userbase.model.OrgInfoObject getOrgInfo(long orgId) {
        com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject me = UserContext.getInstance().getUserProfile();
        if (me == null || me.orgEmployees == null) {
            return null;
        }
        for (com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject employee : me.orgEmployees) {
            if (employee != null && employee.orgDetail != null && employee.orgDetail.orgId == orgId) {
                com.alibaba.android.dingtalk.userbase.model.OrgInfoObject org = new com.alibaba.android.dingtalk.userbase.model.OrgInfoObject();
                org.orgId = orgId;
                org.orgName = employee.orgDetail.orgName;
                return org;
            }
        }
        return null;
    }

    /** The user's orgs that can be made the main org. */
    public java.util.List<com.alibaba.android.dingtalk.userbase.model.OrgInfoObject> getSelectableMainOrgs() {
        java.util.List<com.alibaba.android.dingtalk.userbase.model.OrgInfoObject> orgs = new java.util.ArrayList<>();
        com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject me = UserContext.getInstance().getUserProfile();
        if (me != null && me.orgEmployees != null) {
            for (com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject employee : me.orgEmployees) {
                if (employee != null) {
                    com.alibaba.android.dingtalk.userbase.model.OrgInfoObject org = new com.alibaba.android.dingtalk.userbase.model.OrgInfoObject();
                    org.orgId = employee.orgId;
                    org.orgName = employee.orgName;
                    orgs.add(org);
                }
            }
        }
        return orgs;
    }

    /** Whether the mail subscription row is hidden for this user, by the "mail_subscribe_hidden" setting. */
    public boolean isSubscribeHidden() {
        return getBooleanSetting("mail_subscribe_hidden", false);
    }

    /** Whether the screen should hide the mail subscription row. */
    public boolean shouldHideSubscribe(android.content.Context context) {
        return isSubscribeHidden();
    }

    /** Whether the user is an employee of the maker's own organisation, by the "ali_user" setting. */
    public boolean isAliUser(boolean defaultValue) {
        return getBooleanSetting("ali_user", defaultValue);
    }

    private final java.util.Set<String> playingMedia = java.util.Collections.synchronizedSet(new java.util.HashSet<String>());

    /** Whether the user counts as local (not overseas) for playing region-limited media. */
    public boolean isLocalUser(android.app.Activity activity, boolean showDialog, boolean checkRegion) {
        return !checkRegion || unnamed.OverseasChecker.isLocal();
    }

    /** Records which media of the app plays now (by tag), so that other players can give way. */
    public void setMediaPlaying(String tag, boolean playing) {
        if (playing) {
            playingMedia.add(tag);
        } else {
            playingMedia.remove(tag);
        }
    }

    public boolean isMediaPlaying(String tag) {
        return playingMedia.contains(tag);
    }

    /** Opens the page that adds members to a group of the org, saying where it was opened from. */
    public void addGroupMember(android.app.Activity activity, long orgId, String from) {
        ((com.alibaba.doraemon.navigator.Navigator) com.alibaba.doraemon.Doraemon.getArtifact("NAVIGATOR")).from(activity)
                .to("dingtalk://dingtalkclient/page/add_group_member?orgId=" + orgId + "&from=" + from, null);
    }

    /** Opens the page that invites people of the org into a group. */
    public void inviteToGroup(android.app.Activity activity, long orgId) {
        ((com.alibaba.doraemon.navigator.Navigator) com.alibaba.doraemon.Doraemon.getArtifact("NAVIGATOR")).from(activity)
                .to("dingtalk://dingtalkclient/page/invite_to_group?orgId=" + orgId, null);
    }

    /** Whether the user lets new messages notify (setting "new_msg_notify", on by default). */
    public boolean isNewMessageNotifyEnabled() {
        return getBooleanSetting("new_msg_notify", true);
    }

    /** Opens the app's notification settings. */
    public void openNotifySettings(android.app.Activity activity, android.os.Bundle extras) {
        ((com.alibaba.doraemon.navigator.Navigator) com.alibaba.doraemon.Doraemon.getArtifact("NAVIGATOR")).from(activity)
                .to("dingtalk://dingtalkclient/page/notify_settings", intent -> extras == null ? intent : intent.putExtras(extras));
    }

    /** A module's setting of the user (module "user_setting_<module>"), off unless set. */
    public boolean getBooleanSetting(String module, String key) {
        return com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance()
                .getBooleanValue("user_setting_" + module, key, false);
    }

    /** The settings page configured under the key (module "user_setting"); null for none. */
    public String getSettingPageUrl(String key) {
        return com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance().getString("user_setting", key, null);
    }

    /** A switch of the contact module in the remote configuration. */
    public boolean getConfigBoolean(String key, boolean defaultValue) {
        return com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance().getBooleanValue("contact", key, defaultValue);
    }

    /** Records an alarm point of a module in the log. */
    public void commitAlarm(String module, String point, String message) {
        android.util.Log.w(module, point + ": " + message);
    }

    /** Records the result of a sign-in check in the log. */
    public void commitLoginState(String state, String message) {
        android.util.Log.i("login_state", state + ": " + message);
    }

    /** Opens the lock screen that the user's lock setting (nav, the page's address) names, over the activity. */
    public void navToLockScreen(android.app.Activity activity, String nav) {
        if (activity == null || android.text.TextUtils.isEmpty(nav)) {
            return;
        }
        try {
            activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(nav)));
        } catch (android.content.ActivityNotFoundException e) {
            android.util.Log.w("ContactInterface", "no lock screen opens " + nav);
        }
    }
    /** The signed-in user's profile, or null. */
    public UserProfileObject getCurrentUserProfile() {
        return getUserProfile(getCurrentUid());
    }

    /** The avatar's decoration ("avatarDecorationUrl" in the profile's extension map), or null. */
    public String getAvatarDecorationUrl(com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject profile) {
        return profile == null || profile.extensionMap == null ? null : profile.extensionMap.get("avatarDecorationUrl");
    }

    /** The role title icon ("roleTitleIcon" in the profile's extension map: JSON with iconMediaId and linkUrl), or null. */
    public UserContext.RoleTitleIcon getRoleTitleIcon(com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject profile) {
        String json = profile == null || profile.extensionMap == null ? null : profile.extensionMap.get("roleTitleIcon");
        if (json == null) {
            return null;
        }
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            UserContext.RoleTitleIcon icon = new UserContext.RoleTitleIcon();
            icon.iconMediaId = object.optString("iconMediaId", null);
            icon.linkUrl = object.optString("linkUrl", null);
            return icon;
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    /** Whether the signed-in user belongs to an organization (isOrgUser without a context). */
    public boolean isOrgUser() {
        return isOrgUser(null);
    }

    /** The corp id of an org of the signed-in user (getCorpIdByOrgId), or null. */
    public String getCorpId(long orgId) {
        return getCorpIdByOrgId(orgId);
    }

    /** Whether pages leave out the user's organization bar (setting "hide_org_info"). */
    public boolean shouldHideOrgInfo() {
        return getBooleanSetting("hide_org_info", false);
    }

    /** The signed-in user's full profile (its orgs), or null before sign-in. */
    public UserProfileExtensionObject getUserProfileExtension() {
        return UserContext.getInstance().getUserProfile();
    }

    /** The profile of the uid that the app has read already; null when it has not (no fetch). */
    public UserProfileObject getCachedUserProfile(long uid) {
        return UserContext.getInstance().getUserProfile(uid);
    }

    /** The profiles of the users (getUserProfiles); the flag asks for the server's copy, which getUserProfiles reads already. */
    public void getUserProfileList(java.util.List<Long> uids, ApiEventListener<java.util.List<UserProfileObject>> listener, boolean fromServer) {
        getUserProfiles(uids, listener);
    }

    /** The org id of a corp id of the signed-in user, as sign-in keeps it in the profile, or 0. */
    public long getOrgIdByCorpId(String corpId) {
        if (corpId == null || corpId.isEmpty()) {
            return 0L;
        }
        return unnamed.OrgCorpIdCache.getInstance().getOrgId(corpId);
    }

    /** The id of the signed-in user's single chat with the user. */
    public String getConversationIdByUid(long uid) {
        long me = getCurrentUid();
        return Math.min(me, uid) + ":" + Math.max(me, uid);
    }

    /**
     * The uid of a corp's staff member (the org server's "OrgEmployeeIService.getUidByStaffId",
     * table "contact.staffUids": "corpId:staffId" to uid); the listener hears it on the main looper.
     */
    public void getUidByCorpIdAndStaffId(String corpId, String staffId, final ApiEventListener<Long> listener) {
        unnamed.ServiceLocator.get(unnamed.OrgEmployeeIService.class).getUidByStaffId(corpId, staffId,
                new com.selrovel.idl.client.RequestHandler<Long>() {
                    @Override
                    public void onSuccess(Long uid) {
                        listener.onDataReceived(uid);
                    }

                    @Override
                    public void onException(String code, String reason) {
                        listener.onException(code, reason);
                    }
                });
    }
}
