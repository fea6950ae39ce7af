/*
 * Declares a teleconference plugin facade whose methods cover starting and joining conferences and
 * calls, opening pages, and answering state queries. Each method other than the constructors
 * copies the static $ipChange into a local and asks AndroidInstantRuntime.support whether a hook
 * exists for that method's own string key. If one does, the call is forwarded to ipc$dispatch with
 * the arguments packed in an Object[], and any result is cast back. If not, a fixed fallback runs:
 * nothing for actions, a default value for queries, and for several async methods an
 * onException("", "") on the callback. The class keeps no other state, so the shown code requires
 * no call order.
 */
package com.alibaba.dingtalk.telebase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;
import com.alibaba.dingtalk.telebase.api.ScreenShareObserver;
import com.alibaba.dingtalk.telebase.api.ScreenShareState;
import com.alibaba.dingtalk.telebase.models.BaseTeleEmbeddedFragment;
import com.alibaba.dingtalk.telebase.models.DingSimCardBaseSetting;
import com.alibaba.dingtalk.telebase.models.MoziConfInfoObject;
import com.alibaba.dingtalk.telebase.models.NavToJoinConfRoomCodeParams;
import com.alibaba.dingtalk.telebase.models.TelBizNumInfo;
import com.alibaba.dingtalk.telebase.models.TelQuickStartSource;
import com.alibaba.dingtalk.telebase.models.TeleConfHeaderObject;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.settings.CloudSetting;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.List;
import java.util.Map;

import unnamed.BasePlugin2;
import unnamed.CallRecordRequest;
import unnamed.CallerInfo;
import unnamed.ConfDialogParams;
import unnamed.ConfInfoParams;
import unnamed.ConfListener;
import unnamed.ConfPanelParams;
import unnamed.ConfSetting;
import unnamed.ConfStatusInfo;
import unnamed.ConfStatusQuery;
import unnamed.InviteDialogConfig;
import unnamed.JoinConfRequest;
import unnamed.JoinConfResult;
import unnamed.MoziConfRequest;
import unnamed.QuickStartParams;
import unnamed.QuickStartResult;
import unnamed.ServiceManager;

/**
 * Registers the class with the plugin framework under module_teleConf. getInstance, however, looks
 * the instance up by class through ServiceManager, not by this name.
 */
@RegisterPlugin(value = "module_teleConf")
public class TelConfInterface extends BasePlugin2 {

    /**
     * The only state in the class: one static hook shared by all instances and methods. Each
     * method reads it once into a local, so the support check and the dispatch use the same
     * reference even if the field is reassigned between them. Being transient, it is skipped by
     * Java serialization.
     */
    private  static transient /* synthetic */ IpChange $ipChange;

    /**
     * Hook-free path returns whatever ServiceManager's registry yields for TelConfInterface.class;
     * neither constructor is called here.
     */
    public static TelConfInterface getInstance() {
        IpChange ipChange = $ipChange;
        // The array is empty because the method is static; the instance methods below put this as
        // element 0, then their arguments in declaration order.
        return AndroidInstantRuntime.support(ipChange, "1296102658") ? (TelConfInterface) ipChange.ipc$dispatch("1296102658", new Object[0]) : ServiceManager.getInstance().getService(TelConfInterface.class);
    }

    /**
     * One of the callback-style fetches that fail fast: without a hook the callback gets an
     * exception at once instead of waiting for a result.
     */
    public void fetchConfInfo(Context context, ConfInfoParams confInfoParams, Callback<String> callback) {
        IpChange ipChange = $ipChange;
        // The same check opens each method below: support(ipChange, key) decides, per call,
        // whether the hook or the fallback branch runs.
        if (AndroidInstantRuntime.support(ipChange, "-1753828044")) {
            ipChange.ipc$dispatch("-1753828044", new Object[]{this, context, confInfoParams, callback});
        } else if (callback != null) {
            callback.onException("", "");
        }
    }

    /**
     * Void UI entry points such as this one have no fallback at all: with no hook they return at
     * once, and neither activity nor params is checked for null.
     */
    public void showConfPanel(Activity activity, ConfPanelParams confPanelParams) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1751555819")) {
            ipChange.ipc$dispatch("-1751555819", new Object[]{this, activity, confPanelParams});
        }
    }

    /**
     * The list and bundle go into the dispatch array as passed; nothing here rejects a null or
     * empty list or a null bundle.
     */
    public void startConfWithUsers(Context context, List<UserIdentityObject> list, Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1802417862")) {
            ipChange.ipc$dispatch("1802417862", new Object[]{this, context, list, bundle});
        }
    }

    /**
     * Activity-based page opener; like openCallPage below, it has no fallback branch.
     */
    public void openConfPage(Activity activity, Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1506300550")) {
            ipChange.ipc$dispatch("-1506300550", new Object[]{this, activity, bundle});
        }
    }

    /**
     * Call counterpart of startConfWithUsers, with the same Context, list and Bundle arguments and
     * the same no-op fallback.
     */
    public void startCallWithUsers(Context context, List<UserIdentityObject> list, Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-650771977")) {
            ipChange.ipc$dispatch("-650771977", new Object[]{this, context, list, bundle});
        }
    }

    /**
     * Pairs with openConfPage; both take an Activity plus a Bundle and do nothing without a hook.
     */
    public void openCallPage(Activity activity, Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1573714174")) {
            ipChange.ipc$dispatch("-1573714174", new Object[]{this, activity, bundle});
        }
    }

    /**
     * Deprecated, yet it has the same hook-or-nothing body as the other void methods, so without a
     * hook a call has no effect.
     */
    @Deprecated
    public void legacyInit() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1641975096")) {
            ipChange.ipc$dispatch("-1641975096", new Object[]{this});
        }
    }

    /**
     * The config object is forwarded untouched; without a hook no dialog is shown.
     */
    public void showInviteDialog(Context context, InviteDialogConfig inviteDialogConfig) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "958977048")) {
            ipChange.ipc$dispatch("958977048", new Object[]{this, context, inviteDialogConfig});
        }
    }

    /**
     * Uses ApiEventListener instead of Callback, but the fallback is the same: onException("", "")
     * if the listener is non-null.
     */
    public void getTelBizNumInfo(ApiEventListener<TelBizNumInfo> apiEventListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "580192136")) {
            ipChange.ipc$dispatch("580192136", new Object[]{this, apiEventListener});
        } else if (apiEventListener != null) {
            apiEventListener.onException("", "");
        }
    }

    /**
     * Forwards the context and a string argument; nothing here checks that the string is
     * non-empty.
     */
    public void openConfDetail(Context context, String str) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "583637712")) {
            ipChange.ipc$dispatch("583637712", new Object[]{this, context, str});
        }
    }

    /**
     * Number-specific variant of getTelBizNumInfo. Its TelBizNumInfo result is the type
     * callByBizNum and callNumberByBizNum accept.
     */
    public void queryTelBizNumInfo(String number, ApiEventListener<TelBizNumInfo> apiEventListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11160702")) {
            ipChange.ipc$dispatch("11160702", new Object[]{this, number, apiEventListener});
        } else if (apiEventListener != null) {
            // Same failure path as getTelBizNumInfo. The number string is not inspected here, so
            // an empty or null number gets the same result.
            apiEventListener.onException("", "");
        }
    }

    /**
     * All three parameters are marked Nullable, so callers may pass null for any of them; the hook
     * receives them in the same order.
     */
    public void navToJoinConfRoomCode(@Nullable Activity activity, @Nullable NavToJoinConfRoomCodeParams navToJoinConfRoomCodeParams, @Nullable Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "839693246")) {
            ipChange.ipc$dispatch("839693246", new Object[]{this, activity, navToJoinConfRoomCodeParams, bundle});
        }
    }

    /**
     * Takes an id string and a Callback<String>; like fetchConfUrl, its body is only the hook
     * check and dispatch.
     */
    public void fetchConfTitle(String str, Callback<String> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "942688718")) {
            ipChange.ipc$dispatch("942688718", new Object[]{this, str, callback});
        }
    }

    /**
     * The NonNull annotations are lint hints only. Nothing here checks them at runtime, so nulls
     * would reach the hook unchanged.
     */
    public void sendConfInvite(@NonNull Context context, @NonNull String str, @NonNull String str2, ApiEventListener<Void> apiEventListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1738418535")) {
            ipChange.ipc$dispatch("1738418535", new Object[]{this, context, str, str2, apiEventListener});
        }
    }

    /**
     * Compare queryConfUrl, which takes two strings and fails its callback when no hook exists.
     */
    public void fetchConfUrl(String str, Callback<String> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-334419217")) {
            ipChange.ipc$dispatch("-334419217", new Object[]{this, str, callback});
        }
    }

    /**
     * Forwards the CallerInfo as given; without a hook nothing is displayed.
     */
    public void showCallerInfo(Context context, CallerInfo callerInfo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2029143285")) {
            ipChange.ipc$dispatch("2029143285", new Object[]{this, context, callerInfo});
        }
    }

    /**
     * Returns null, not an empty string, without a hook. getConversationConfId instead returns "",
     * so code handling both must check for each.
     */
    public String getCurrentConfId() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "641396456") ? (String) ipChange.ipc$dispatch("641396456", new Object[]{this}) : null;
    }

    /**
     * Group-conversation start; the Conversation is passed as is.
     */
    public void startGroupConf(Activity activity, Conversation conversation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1288738009")) {
            ipChange.ipc$dispatch("-1288738009", new Object[]{this, activity, conversation});
        }
    }

    /**
     * Falls back to an empty string rather than null, so callers may call String methods on the
     * result without a null check.
     */
    public String getConversationConfId(Conversation conversation) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "619675917") ? (String) ipChange.ipc$dispatch("619675917", new Object[]{this, conversation}) : "";
    }

    /**
     * Joins by id with no validation of confId here.
     */
    public void joinConfById(Context context, String confId) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1699202377")) {
            ipChange.ipc$dispatch("-1699202377", new Object[]{this, context, confId});
        }
    }

    /**
     * Null fallback. Callers reading a phone number from a profile must handle null whenever no
     * hook is present.
     */
    public String getUserPhoneNumber(UserProfileObject userProfileObject) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "28645752") ? (String) ipChange.ipc$dispatch("28645752", new Object[]{this, userProfileObject}) : null;
    }

    /**
     * The boolean is boxed with Boolean.valueOf because ipc$dispatch takes only Object arguments;
     * the hook must unbox it in the same position.
     */
    public void joinConf(Context context, String str, boolean z) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1135620355")) {
            ipChange.ipc$dispatch("-1135620355", new Object[]{this, context, str, Boolean.valueOf(z)});
        }
    }

    /**
     * Null without a hook, so isDualSimSupported (false) and this method agree that no SIM data is
     * available.
     */
    public DingSimCardBaseSetting getSimCardSetting() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1089638327") ? (DingSimCardBaseSetting) ipChange.ipc$dispatch("1089638327", new Object[]{this}) : null;
    }

    /**
     * The dispatch result is cast to Boolean and unboxed. A hook returning null here would throw
     * NullPointerException, and the same holds for every boolean and int query in this class.
     */
    public boolean isConfOngoing(Conversation conversation) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "2016884582") ? ((Boolean) ipChange.ipc$dispatch("2016884582", new Object[]{this, conversation})).booleanValue() : false;
    }

    /**
     * Without a hook the runnable is neither run nor kept, so nothing queued here survives a later
     * hook installation.
     */
    public void runAfterConfEnded(Runnable runnable) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "721699436")) {
            ipChange.ipc$dispatch("721699436", new Object[]{this, runnable});
        }
    }

    /**
     * Both parameters are Nullable; only the callback is guarded, and a null request is forwarded
     * as is.
     */
    public void fetchMoziConfInfo(@Nullable MoziConfRequest moziConfRequest, @Nullable Callback<MoziConfInfoObject> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1608290877")) {
            ipChange.ipc$dispatch("1608290877", new Object[]{this, moziConfRequest, callback});
        } else if (callback != null) {
            callback.onException("", "");
        }
    }

    /**
     * Lifecycle-style call. This class keeps no resources of its own, so without a hook there is
     * nothing to release.
     */
    public void release() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1167623326")) {
            ipChange.ipc$dispatch("1167623326", new Object[]{this});
        }
    }

    /**
     * Returns null, not an empty list, without a hook; iterate only after a null check. The cast
     * to the raw List is unchecked.
     */
    public List<String> getConfIdList() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1218084668") ? (List) ipChange.ipc$dispatch("1218084668", new Object[]{this}) : null;
    }

    /**
     * Null fallback; a caller building a header view for a conversation must tolerate the absence
     * of a header.
     */
    public TeleConfHeaderObject getConfHeader(Conversation conversation) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1665347008") ? (TeleConfHeaderObject) ipChange.ipc$dispatch("-1665347008", new Object[]{this, conversation}) : null;
    }

    /**
     * Null fallback, so any container adding this fragment must check the result before a fragment
     * transaction.
     */
    public BaseTeleEmbeddedFragment createEmbeddedFragment() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "398947503") ? (BaseTeleEmbeddedFragment) ipChange.ipc$dispatch("398947503", new Object[]{this}) : null;
    }

    /**
     * Both primitives are boxed, with Long.valueOf and Boolean.valueOf, to fit the Object[];
     * isMuted is not affected by this call when there is no hook.
     */
    public void setConfMuted(long j, boolean z) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2058174513")) {
            ipChange.ipc$dispatch("2058174513", new Object[]{this, Long.valueOf(j), Boolean.valueOf(z)});
        }
    }

    /**
     * Status query that fails the callback with empty code and message when unhooked.
     */
    public void queryConfStatus(ConfStatusQuery confStatusQuery, Callback<ConfStatusInfo> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1837651861")) {
            ipChange.ipc$dispatch("-1837651861", new Object[]{this, confStatusQuery, callback});
        } else if (callback != null) {
            callback.onException("", "");
        }
    }

    /**
     * No fallback; without a hook nothing is hung up and isInConf still returns false.
     */
    public void hangUp() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1401513231")) {
            ipChange.ipc$dispatch("-1401513231", new Object[]{this});
        }
    }

    /**
     * Unlike the other fetches, the unhooked path reports success with a null list rather than an
     * exception, so success handlers must accept null.
     */
    public void fetchCallerInfoList(Callback<List<CallerInfo>> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1126658406")) {
            ipChange.ipc$dispatch("-1126658406", new Object[]{this, callback});
        } else {
            // There is no null check on callback here; how a null callback is treated is left to
            // CallbackUtils.onSuccess.
            CallbackUtils.onSuccess(callback, null);
        }
    }

    /**
     * Counterpart of pause; neither holds any flag in this class, so calling them in any order has
     * no visible effect without a hook.
     */
    public void resume() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "979762493")) {
            ipChange.ipc$dispatch("979762493", new Object[]{this});
        }
    }

    /**
     * Title of the active conference, or null without a hook.
     */
    public String getActiveConfTitle() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-612444669") ? (String) ipChange.ipc$dispatch("-612444669", new Object[]{this}) : null;
    }

    /**
     * The observer is handed to the hook only; nothing is stored here, so
     * removeScreenShareObserver has nothing to undo when unhooked.
     */
    public void addScreenShareObserver(ScreenShareObserver screenShareObserver) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "437900085")) {
            ipChange.ipc$dispatch("437900085", new Object[]{this, screenShareObserver});
        }
    }

    /**
     * Raw Map cast of the hook's result; null when unhooked, never an empty map from this code.
     */
    public Map<String, Object> getConfExtension() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "325529334") ? (Map) ipChange.ipc$dispatch("325529334", new Object[]{this}) : null;
    }

    /**
     * General intent entry; notification intents have their own method, handleNotificationIntent,
     * with the same pattern.
     */
    public void handleIntent(Intent intent) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1350785226")) {
            ipChange.ipc$dispatch("-1350785226", new Object[]{this, intent});
        }
    }

    /**
     * The only query that returns the dispatch result without a cast, typed as Object; callers
     * cast it themselves and must allow null.
     */
    public Object getConfEngine() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-898957573") ? ipChange.ipc$dispatch("-898957573", new Object[]{this}) : null;
    }

    public void pause() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "259548383")) {
            ipChange.ipc$dispatch("259548383", new Object[]{this});
        }
    }

    /**
     * Falls back to ScreenShareState.NotSharing instead of null, so callers can switch on the
     * result directly.
     */
    public ScreenShareState getScreenShareState() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1979137400") ? (ScreenShareState) ipChange.ipc$dispatch("-1979137400", new Object[]{this}) : ScreenShareState.NotSharing;
    }

    /**
     * The long duration is boxed with Long.valueOf; no range check, so zero or negative values
     * reach the hook unchanged.
     */
    public void updateConfDuration(long duration) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "84701257")) {
            ipChange.ipc$dispatch("84701257", new Object[]{this, Long.valueOf(duration)});
        }
    }

    /**
     * Null fallback, like getBizNumber.
     */
    public String getConfCode() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-425447353") ? (String) ipChange.ipc$dispatch("-425447353", new Object[]{this}) : null;
    }

    /**
     * The noticeEnabled flag is boxed, and without a hook the callback fails instead of receiving
     * a CloudSetting.
     */
    public void fetchCloudSetting(boolean noticeEnabled, Callback<CloudSetting> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "780580408")) {
            ipChange.ipc$dispatch("780580408", new Object[]{this, Boolean.valueOf(noticeEnabled), callback});
        } else if (callback != null) {
            callback.onException("", "");
        }
    }

    /**
     * Null without a hook; the unhooked path reads no stored value.
     */
    public String getBizNumber() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "400884277") ? (String) ipChange.ipc$dispatch("400884277", new Object[]{this}) : null;
    }

    /**
     * Setting visibility here does not change isFloatWindowShowing, which keeps returning false
     * while unhooked.
     */
    public void setFloatWindowVisible(boolean visible) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1708454281")) {
            ipChange.ipc$dispatch("-1708454281", new Object[]{this, Boolean.valueOf(visible)});
        }
    }

    /**
     * Written as an explicit if-return rather than a ternary. The fallback is 0, the same default
     * getVoipState uses.
     */
    public int getConfState() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "193649938")) {
            return ((Integer) ipChange.ipc$dispatch("193649938", new Object[]{this})).intValue();
        }
        return 0;
    }

    /**
     * Links a string id to a conversation through the hook only; getConversationConfId still
     * returns "" when unhooked.
     */
    public void bindConfToConversation(String str, Conversation conversation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1795095531")) {
            ipChange.ipc$dispatch("1795095531", new Object[]{this, str, conversation});
        }
    }

    /**
     * Defaults to true, unlike the other boolean queries here, so checks gated on this method pass
     * when no hook is present.
     */
    public boolean isEnabled() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1415996219") ? ((Boolean) ipChange.ipc$dispatch("1415996219", new Object[]{this})).booleanValue() : true;
    }

    /**
     * False when unhooked, matching isConfOngoing, isCalling and isVoipCalling.
     */
    public boolean isInConf() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1534565638") ? ((Boolean) ipChange.ipc$dispatch("1534565638", new Object[]{this})).booleanValue() : false;
    }

    /**
     * Fails the callback with empty code and message when no hook handles the key.
     */
    public void fetchCallRecord(CallRecordRequest callRecordRequest, Callback<String> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1497061472")) {
            ipChange.ipc$dispatch("-1497061472", new Object[]{this, callRecordRequest, callback});
        } else if (callback != null) {
            callback.onException("", "");
        }
    }

    /**
     * Two string inputs plus a callback; the unhooked path fails the callback instead of leaving
     * it pending.
     */
    public void queryConfUrl(String str, String str2, Callback<String> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "804233592")) {
            ipChange.ipc$dispatch("804233592", new Object[]{this, str, str2, callback});
        } else if (callback != null) {
            callback.onException("", "");
        }
    }

    /**
     * Like refreshConfig, clearCache and preload, this has no fallback body, so without a hook
     * these are no-ops in any order.
     */
    public void syncState() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1915743561")) {
            ipChange.ipc$dispatch("1915743561", new Object[]{this});
        }
    }

    /**
     * Paired in name with onStop; neither tracks a started flag here, so repeated or unmatched
     * calls are harmless without a hook.
     */
    public void onStart() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "540332812")) {
            ipChange.ipc$dispatch("540332812", new Object[]{this});
        }
    }

    /**
     * Fallback 0. Passing that to toVoipStateType without a hook yields null, as the comment there
     * notes.
     */
    public int getVoipState() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1947097934")) {
            return ((Integer) ipChange.ipc$dispatch("-1947097934", new Object[]{this})).intValue();
        }
        return 0;
    }

    /**
     * No fallback; configuration is not reloaded without a hook.
     */
    public void refreshConfig() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "172710434")) {
            ipChange.ipc$dispatch("172710434", new Object[]{this});
        }
    }

    /**
     * Takes an Activity, while startAudioConf takes a Context; both forward list and bundle
     * untouched.
     */
    public void startVideoConf(Activity activity, List<UserIdentityObject> list, Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-91749764")) {
            ipChange.ipc$dispatch("-91749764", new Object[]{this, activity, list, bundle});
        }
    }

    public TeleConfCommonConsts.VoipStateType toVoipStateType(int state) {
        IpChange ipChange = $ipChange;
        // Without a hook this returns null for every state, including 0, which is what getVoipState
        // returns by default. Callers chaining the two must null-check.
        return AndroidInstantRuntime.support(ipChange, "28493033") ? (TeleConfCommonConsts.VoipStateType) ipChange.ipc$dispatch("28493033", new Object[]{this, Integer.valueOf(state)}) : null;
    }

    /**
     * No fallback; no cache exists in this class to clear.
     */
    public void clearCache() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-418879005")) {
            ipChange.ipc$dispatch("-418879005", new Object[]{this});
        }
    }

    /**
     * Lifecycle counterpart of onStart, with the same no-op fallback.
     */
    public void onStop() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1889818365")) {
            ipChange.ipc$dispatch("1889818365", new Object[]{this});
        }
    }

    /**
     * Notification-specific intent handling; the Intent is forwarded without inspection.
     */
    public void handleNotificationIntent(Intent intent) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1211091538")) {
            ipChange.ipc$dispatch("-1211091538", new Object[]{this, intent});
        }
    }

    /**
     * The setting object is forwarded as is; nothing here applies it.
     */
    public void applyConfSetting(ConfSetting confSetting) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "744908706")) {
            ipChange.ipc$dispatch("744908706", new Object[]{this, confSetting});
        }
    }

    /**
     * Two strings plus a Map of extra values; the map is passed along with no null check, and
     * nothing is recorded without a hook.
     */
    public void trackEvent(String str, String str2, Map<String, Object> map) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2115954308")) {
            ipChange.ipc$dispatch("-2115954308", new Object[]{this, str, str2, map});
        }
    }

    /**
     * Forwards the extension object; no profile is updated when unhooked.
     */
    public void updateUserProfileExtension(UserProfileExtensionObject userProfileExtensionObject) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1705757581")) {
            ipChange.ipc$dispatch("-1705757581", new Object[]{this, userProfileExtensionObject});
        }
    }

    /**
     * The boolean is boxed. This call does not affect isEnabled, which returns true when unhooked
     * regardless.
     */
    public void setFeatureEnabled(String feature, boolean enabled) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1087185978")) {
            ipChange.ipc$dispatch("-1087185978", new Object[]{this, feature, Boolean.valueOf(enabled)});
        }
    }

    /**
     * No fallback: without a hook the listener is never called, unlike quickStartConf and
     * checkConfPermission.
     */
    public void joinConfByRequest(Activity activity, JoinConfRequest joinConfRequest, ApiEventListener<JoinConfResult> apiEventListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2097987512")) {
            ipChange.ipc$dispatch("2097987512", new Object[]{this, activity, joinConfRequest, apiEventListener});
        }
    }

    /**
     * False fallback for any confId, including null or empty.
     */
    public boolean isConfActive(String confId) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1082650457") ? ((Boolean) ipChange.ipc$dispatch("1082650457", new Object[]{this, confId})).booleanValue() : false;
    }

    /**
     * No fallback; nothing is loaded without a hook.
     */
    public void preload() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "943539606")) {
            ipChange.ipc$dispatch("943539606", new Object[]{this});
        }
    }

    /**
     * The long argument is boxed with Long.valueOf; compare callUserById, which takes an Activity
     * and a uid.
     */
    public void callUser(Context context, long j, String str) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1548768881")) {
            ipChange.ipc$dispatch("1548768881", new Object[]{this, context, Long.valueOf(j), str});
        }
    }

    /**
     * Separate from isVoipCalling; both return false when unhooked.
     */
    public boolean isCalling() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1897180261") ? ((Boolean) ipChange.ipc$dispatch("1897180261", new Object[]{this})).booleanValue() : false;
    }

    /**
     * Counterpart of addScreenShareObserver; with no hook both are no-ops, so unmatched calls do
     * nothing.
     */
    public void removeScreenShareObserver(ScreenShareObserver screenShareObserver) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1674481788")) {
            ipChange.ipc$dispatch("1674481788", new Object[]{this, screenShareObserver});
        }
    }

    /**
     * Single-user form of startCallWithUsers, without a Bundle.
     */
    public void startCallWithUser(Context context, UserIdentityObject userIdentityObject) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-861631857")) {
            ipChange.ipc$dispatch("-861631857", new Object[]{this, context, userIdentityObject});
        }
    }

    /**
     * When unhooked, the listener receives an exception rather than Boolean.FALSE, so "cannot
     * tell" and "does not exist" stay distinct to the caller.
     */
    public void checkConfExists(String str, ApiEventListener<Boolean> apiEventListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1608187893")) {
            ipChange.ipc$dispatch("1608187893", new Object[]{this, str, apiEventListener});
        } else if (apiEventListener != null) {
            apiEventListener.onException("", "");
        }
    }

    /**
     * Two-string event report; reportError has the same shape and the same no-op fallback.
     */
    public void reportEvent(String str, String str2) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1692111127")) {
            ipChange.ipc$dispatch("1692111127", new Object[]{this, str, str2});
        }
    }

    /**
     * Id-list variant of startConfWithUsers, with Long ids and no Bundle; an empty list is
     * forwarded like any other.
     */
    public void startConfWithUids(Context context, List<Long> list) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1560820303")) {
            ipChange.ipc$dispatch("-1560820303", new Object[]{this, context, list});
        }
    }

    /**
     * Unboxes the hook's Boolean, so a null result would throw NullPointerException.
     */
    public boolean isVoipCalling() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "753501956") ? ((Boolean) ipChange.ipc$dispatch("753501956", new Object[]{this})).booleanValue() : false;
    }

    /**
     * Same shape and fallback as reportEvent.
     */
    public void reportError(String str, String str2) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1328118847")) {
            ipChange.ipc$dispatch("-1328118847", new Object[]{this, str, str2});
        }
    }

    /**
     * Id-list form of startVideoConf; the context, list and bundle go to the hook in that order.
     */
    public void startVideoConfWithUids(Context context, List<Long> list, Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1151907715")) {
            ipChange.ipc$dispatch("1151907715", new Object[]{this, context, list, bundle});
        }
    }

    /**
     * False fallback, independent of any earlier setConfMuted call.
     */
    public boolean isMuted() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1027670618") ? ((Boolean) ipChange.ipc$dispatch("1027670618", new Object[]{this})).booleanValue() : false;
    }

    /**
     * Id-list form of startAudioConf with the same argument order.
     */
    public void startAudioConfWithUids(Context context, List<Long> list, Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2036060826")) {
            ipChange.ipc$dispatch("-2036060826", new Object[]{this, context, list, bundle});
        }
    }

    /**
     * False fallback for any conversation, like isConfOngoing.
     */
    public boolean hasConfInConversation(Conversation conversation) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1015143783") ? ((Boolean) ipChange.ipc$dispatch("-1015143783", new Object[]{this, conversation})).booleanValue() : false;
    }

    /**
     * The long is boxed; the Activity, string and number reach the hook in that order.
     */
    public void openConfInvitation(Activity activity, String str, long j) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1101485007")) {
            ipChange.ipc$dispatch("1101485007", new Object[]{this, activity, str, Long.valueOf(j)});
        }
    }

    /**
     * False fallback; see setFloatWindowVisible.
     */
    public boolean isFloatWindowShowing() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-2146704165") ? ((Boolean) ipChange.ipc$dispatch("-2146704165", new Object[]{this})).booleanValue() : false;
    }

    /**
     * The id is a Long object, not a primitive, so it is placed in the array without boxing and
     * may be null.
     */
    public void callByBizNum(Context context, Long l, TelBizNumInfo telBizNumInfo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1723561226")) {
            ipChange.ipc$dispatch("-1723561226", new Object[]{this, context, l, telBizNumInfo});
        }
    }

    /**
     * False fallback, consistent with getSimCardSetting returning null.
     */
    public boolean isDualSimSupported() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1453627354") ? ((Boolean) ipChange.ipc$dispatch("1453627354", new Object[]{this})).booleanValue() : false;
    }

    /**
     * String-number variant of callByBizNum, taking the same TelBizNumInfo.
     */
    public void callNumberByBizNum(Context context, String str, TelBizNumInfo telBizNumInfo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-282591935")) {
            ipChange.ipc$dispatch("-282591935", new Object[]{this, context, str, telBizNumInfo});
        }
    }

    /**
     * False when unhooked, so host-only actions gated on it stay off.
     */
    public boolean isHost() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1278631905") ? ((Boolean) ipChange.ipc$dispatch("1278631905", new Object[]{this})).booleanValue() : false;
    }

    /**
     * Conversation start with an extra string; startConvConfWithType adds an int.
     */
    public void startConvConf(Activity activity, Conversation conversation, String str) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1793133916")) {
            ipChange.ipc$dispatch("1793133916", new Object[]{this, activity, conversation, str});
        }
    }

    /**
     * The listener is only forwarded; with no hook it is not kept and never notified.
     */
    public void registerConfListener(ConfListener confListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "979812726")) {
            ipChange.ipc$dispatch("979812726", new Object[]{this, confListener});
        }
    }

    /**
     * The int type is boxed with Integer.valueOf and is not range-checked here.
     */
    public void startConvConfWithType(Activity activity, Conversation conversation, String str, int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-247394009")) {
            ipChange.ipc$dispatch("-247394009", new Object[]{this, activity, conversation, str, Integer.valueOf(i)});
        }
    }

    /**
     * The unhooked path fails the listener immediately; the params and source are not looked at.
     */
    public void quickStartConf(Activity activity, QuickStartParams quickStartParams, TelQuickStartSource telQuickStartSource, ApiEventListener<QuickStartResult> apiEventListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-797954682")) {
            ipChange.ipc$dispatch("-797954682", new Object[]{this, activity, quickStartParams, telQuickStartSource, apiEventListener});
        } else if (apiEventListener != null) {
            apiEventListener.onException("", "");
        }
    }

    /**
     * Id-list form of startCallWithUsers with the same argument order.
     */
    public void startCallWithUids(Context context, List<Long> list, Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-883373411")) {
            ipChange.ipc$dispatch("-883373411", new Object[]{this, context, list, bundle});
        }
    }

    /**
     * Single-user quick start with no listener, so callers receive no result either way.
     */
    public void quickStartCall(Activity activity, UserIdentityObject userIdentityObject, TelQuickStartSource telQuickStartSource) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-223625425")) {
            ipChange.ipc$dispatch("-223625425", new Object[]{this, activity, userIdentityObject, telQuickStartSource});
        }
    }

    /**
     * Same forwarding as startConfWithUsers, minus the Bundle.
     */
    public void startConfWithIdentities(Context context, List<UserIdentityObject> list) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "558993591")) {
            ipChange.ipc$dispatch("558993591", new Object[]{this, context, list});
        }
    }

    /**
     * The listener expects an Integer result; when unhooked it gets onException instead of any
     * numeric code.
     */
    public void checkConfPermission(Activity activity, String str, ApiEventListener<Integer> apiEventListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "473684078")) {
            ipChange.ipc$dispatch("473684078", new Object[]{this, activity, str, apiEventListener});
        } else if (apiEventListener != null) {
            apiEventListener.onException("", "");
        }
    }

    /**
     * Conversation-based call start; no fallback.
     */
    public void startConvCall(Activity activity, Conversation conversation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1337832165")) {
            ipChange.ipc$dispatch("-1337832165", new Object[]{this, activity, conversation});
        }
    }

    /**
     * Forwards the context and string only.
     */
    public void openConfRecord(Context context, String str) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-598471794")) {
            ipChange.ipc$dispatch("-598471794", new Object[]{this, context, str});
        }
    }

    /**
     * Opens by code string; the code is not validated here.
     */
    public void openConfByCode(Activity activity, String str) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "105666385")) {
            ipChange.ipc$dispatch("105666385", new Object[]{this, activity, str});
        }
    }

    /**
     * Same forwarding pattern as openConfRecord.
     */
    public void openConfSchedule(Context context, String str) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "811202167")) {
            ipChange.ipc$dispatch("811202167", new Object[]{this, context, str});
        }
    }

    /**
     * Two strings plus a callback; without a hook the callback is not called here.
     */
    public void shareConf(Activity activity, String str, String str2, Callback<String> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1230714284")) {
            ipChange.ipc$dispatch("1230714284", new Object[]{this, activity, str, str2, callback});
        }
    }

    /**
     * Context-based, unlike the Activity-based page openers.
     */
    public void openConfSettings(Context context, Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2004578986")) {
            ipChange.ipc$dispatch("2004578986", new Object[]{this, context, bundle});
        }
    }

    /**
     * The uid is boxed with Long.valueOf.
     */
    public void callUserById(Activity activity, long uid) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "573387525")) {
            ipChange.ipc$dispatch("573387525", new Object[]{this, activity, Long.valueOf(uid)});
        }
    }

    /**
     * Takes only a Context; no fallback.
     */
    public void openConfHistory(Context context) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1647780052")) {
            ipChange.ipc$dispatch("-1647780052", new Object[]{this, context});
        }
    }

    /**
     * Activity plus two strings, forwarded in order.
     */
    public void openConfDetailPage(Activity activity, String str, String str2) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1876276941")) {
            ipChange.ipc$dispatch("-1876276941", new Object[]{this, activity, str, str2});
        }
    }

    /**
     * The Activity is Nullable and is forwarded even when null.
     */
    public void openJoinConfPage(@Nullable Activity activity) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1560910331")) {
            ipChange.ipc$dispatch("1560910331", new Object[]{this, activity});
        }
    }

    /**
     * Returns true when unhooked, like isEnabled and tryCallNumber, so a caller treating true as
     * "handled" will assume the call went through.
     */
    public boolean tryCallUser(Activity activity, long j, String str, String str2) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1534647081") ? ((Boolean) ipChange.ipc$dispatch("1534647081", new Object[]{this, activity, Long.valueOf(j), str, str2})).booleanValue() : true;
    }

    /**
     * Forwards the dialog params; no dialog appears without a hook.
     */
    public void showConfDialog(Activity activity, ConfDialogParams confDialogParams) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1693708132")) {
            ipChange.ipc$dispatch("-1693708132", new Object[]{this, activity, confDialogParams});
        }
    }

    /**
     * Same default of true as tryCallUser.
     */
    public boolean tryCallNumber(Activity activity, String str, String str2) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-779807189") ? ((Boolean) ipChange.ipc$dispatch("-779807189", new Object[]{this, activity, str, str2})).booleanValue() : true;
    }

    /**
     * Activity plus Bundle; no fallback.
     */
    public void openScheduleConfPage(Activity activity, Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-46861611")) {
            ipChange.ipc$dispatch("-46861611", new Object[]{this, activity, bundle});
        }
    }

    /**
     * Context-based audio start; see startVideoConf for the Activity-based form.
     */
    public void startAudioConf(Context context, List<UserIdentityObject> list, Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-178934867")) {
            ipChange.ipc$dispatch("-178934867", new Object[]{this, context, list, bundle});
        }
    }

    /**
     * The Callback is a raw type, so no result type is enforced on whatever the hook passes to it.
     */
    public void openCreateConfPage(Activity activity, Bundle bundle, Callback callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2094125900")) {
            ipChange.ipc$dispatch("2094125900", new Object[]{this, activity, bundle, callback});
        }
    }

    /**
     * No-argument constructor; it does no work of its own.
     */
    public TelConfInterface() {
    }

    /**
     * Passes alone unchanged to BasePlugin2's constructor.
     */
    public TelConfInterface(boolean alone) {
        super(alone);
    }
}
