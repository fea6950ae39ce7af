/*
 * Runs the anchor (broadcaster) screen of a live session. It binds a view to an IAnchorSession
 * held by AnchorSessionHolder, fills the session's AnchorData from the launching intent, and
 * starts either a fresh live or the recovery of an unfinished one. The constructor reuses or
 * creates the session, loading intent data only for a new one. init() then starts the push client,
 * installs the session callback, and runs setupLive either directly or after a live-detail fetch.
 * Data-change notifications from the session's LiveComponentListener feed client readiness, tips
 * and live-info updates back here, and settings returned from the settings screen are copied onto
 * the session's live info and sent to the server through asynchronous calls that write their
 * results into that same object.
 */
package com.alibaba.android.dingtalk.live.anchor;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.avbase.data.LiveDetailObject;
import com.alibaba.android.avbase.idl.model.ListRoomActivePluginsRspModel;
import com.alibaba.android.avbase.idl.object.LivePunchVOObject;
import com.alibaba.android.dingtalk.live.anchor.listener.IAnchorCallback;
import com.alibaba.android.dingtalk.live.anchor.listener.IAnchorDataListener;
import com.alibaba.android.dingtalk.live.business.holmes.AnchorHolmesWorker;
import com.alibaba.android.dingtalk.live.business.holmes.IHolmesWorker;
import com.alibaba.android.dingtalk.live.idl.models.AlertModel;
import com.alibaba.android.dingtalk.live.idl.models.LiveInteractionSetting;
import com.alibaba.android.dingtalk.live.idl.models.SetLiveInteractionSettingReqModel;
import com.alibaba.android.dingtalk.live.idl.models.SetLiveInteractionSettingRspModel;
import com.alibaba.android.dingtalk.live.interact.punch.anchor.IPunchAnchorPresenter;
import com.alibaba.android.dingtalk.live.interact.punch.anchor.PunchAnchorPresenter;
import com.alibaba.android.dingtalk.live.interact.punch.anchor.PunchAnchorView;
import com.alibaba.android.dingtalk.live.rpc.model.CommerceAbilityObject;
import com.alibaba.android.dingtalk.live.rpc.model.OwnerOrgInfoObject;
import com.alibaba.android.dingtalk.live.rpc.model.StartLiveSettingObject;
import com.alibaba.android.dingtalk.live.ui.anchor2.AnchorTipController;
import com.alibaba.android.dingtalk.live.ui.create.CreateLiveInfo;
import com.alibaba.android.dingtalk.live.ui.create.LiveCloudEncodeConfig;
import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface;
import com.alibaba.android.dingtalk.live.ui.setting.LiveShareSettingHelper;
import com.alibaba.android.dingtalk.livebase.model.LiveEventUploadRspObject;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalk.livebase.model.LiveInteractionSettingObject;
import com.alibaba.wukong.Callback;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.Map;

import unnamed.CurrentUserProvider;
import unnamed.LiveComponentListener;
import unnamed.IntentExtras;
import unnamed.LinkMicHelper;
import unnamed.AnchorSessionHolder;
import unnamed.ActionTipData;
import unnamed.UnfinishedLiveInfo;
import unnamed.LiveFeatures;
import unnamed.JsonUtils;
import unnamed.CollectionUtils4;
import unnamed.LiveRpcClient;
import unnamed.LiveModelConverter;
import unnamed.HolmesArgsHelper;
import unnamed.OneLiveLogger;
import unnamed.LiveStopHintData;
import unnamed.WatchLimitHintData;
import unnamed.HolmesServerConfig;
import unnamed.KeyValueStore;
import unnamed.LivePlayerSoLoader;
import unnamed.StartLiveUtils;

/**
 * Registered as a data listener in the constructor and removed in destroy(). The two must stay
 * paired, or the listener list keeps a reference to this presenter after its screen is gone.
 */
public class AnchorPresenter implements AnchorContract.Presenter, IAnchorDataListener {
    /**
     * Checked at the top of each method of this class other than the constructor; anonymous
     * callbacks have their own copy. When AndroidInstantRuntime.support claims a method id, the
     * call goes through ipc$dispatch and the local body below it is skipped.
     */
    private static transient IpChange $ipChange;
    /**
     * Set only by initData from the intent flag. When the constructor reuses an existing session,
     * initData does not run, so this stays false and recoverLive() returns true.
     */
    public boolean fromCreateLive;
    /**
     * Filled either directly in initPushEngine when the session already has a client, or from
     * session.getClient() once the session reports ClientInited.
     */
    public ILinkMicClientInterface linkMicClient;
    /**
     * Null until initLinkMicHelper runs, and still null afterwards when the helper check feature
     * is on and link mic is off. Callers of getLinkMicHelper must handle null.
     */
    public LinkMicHelper linkMicHelper;
    /**
     * Created at most once by initPunchPresenter during setupLive. Session callbacks that arrive
     * before that find it null and skip the punch update.
     */
    public IPunchAnchorPresenter puncherAnchorPresenter;
    /**
     * True only when this presenter created the session and recoverLive() held. init() then
     * fetches the live detail and runs setupLive from its success callback instead of calling it
     * directly.
     */
    public boolean recovering;
    public IAnchorSession session;
    public final AnchorContract.View view;
    /**
     * Created in setupLive. Until then the tip cases of onDataChanged only log, and the pending
     * hint data left in AnchorData is shown when initTipController runs.
     */
    public AnchorTipController tipController;

    public AnchorPresenter(final AnchorContract.View view) {
        this.view = view;
        // The view gets this presenter before any session work; initData below reads the activity
        // intent through view.getActivity().
        view.setPresenter(this);
        // A session already held by AnchorSessionHolder is reused as is. initData and the recovery
        // check are skipped, so its AnchorData keeps whatever it held and recovering stays false.
        this.session = AnchorSessionHolder.getInstance().getSession();
        if (this.session == null) {
            this.session = AnchorSessionHolder.getInstance().createSession();
            // initData must come after createSession, because getData() reads AnchorData from
            // this.session.
            initData();
            // recoverLive() is !fromCreateLive, which initData has just set. For example, an
            // intent without intent_extra_from_create_live gives true: recovering is set, the
            // session is marked Resuming, and init() takes the fetchLiveDetail path.
            if (recoverLive()) {
                this.recovering = recoverLive();
                this.session.updateLiveStatus(AnchorData.LiveStatus.Resuming);
            }
        }
        // Registered on every construction, whether the session is new or reused.
        this.session.getComponentManager().getComponent(LiveComponentListener.class).addDataListener(this);
    }

    @Override // com.alibaba.android.dingtalk.live.anchor.AnchorContract.Presenter
    public void destroy() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1351227262")) {
            ipChange.ipc$dispatch("-1351227262", new Object[]{this});
            return;
        }
        OneLiveLogger.log("[AnchorPresenter]: ", "destroy ");
        LinkMicHelper helper = this.linkMicHelper;
        if (helper != null) {
            helper.release();
        }
        // Clearing the anchor callback stops the session from reaching this presenter's view
        // through the inner callback object, which holds a reference to this presenter.
        this.session.setAnchorCallback(null);
        this.session.getComponentManager().getComponent(LiveComponentListener.class).removeDataListener(this);
        IPunchAnchorPresenter punchPresenter = this.puncherAnchorPresenter;
        if (punchPresenter != null) {
            // The punch presenter is only torn down if setupLive created it; when punch is
            // disabled it was never built.
            punchPresenter.onDestroy();
        }
    }

    @Override // com.alibaba.android.dingtalk.live.anchor.AnchorContract.Presenter
    public void destroyLive() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1728984714")) {
            ipChange.ipc$dispatch("-1728984714", new Object[]{this});
            return;
        }
        OneLiveLogger.log("[AnchorPresenter]: ", "destroyLive ");
        // This ends the session held by AnchorSessionHolder, unlike destroy(), which only detaches this
        // presenter.
        AnchorSessionHolder.getInstance().destroySession();
    }

    @Override // com.alibaba.android.dingtalk.live.anchor.AnchorContract.Presenter
    public void destroySmallView(boolean restartAnchor) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-414959368")) {
            ipChange.ipc$dispatch("-414959368", new Object[]{this, Boolean.valueOf(restartAnchor)});
        } else {
            // The restartAnchor flag is passed through unchanged; the session decides what it
            // means.
            this.session.destroySmallView(restartAnchor);
        }
    }

    @Override // com.alibaba.android.dingtalk.live.anchor.AnchorContract.Presenter
    public boolean enableLinkMic() {
        IpChange ipChange = $ipChange;
        // Reads the flag straight from the session's live info, so liveInfo must be set. init,
        // initLinkMicHelper and reportHolmesInfo all branch on this value.
        return AndroidInstantRuntime.support(ipChange, "-15154090") ? ((Boolean) ipChange.ipc$dispatch("-15154090", new Object[]{this})).booleanValue() : getData().liveInfo.enableLinkMic;
    }

    /**
     * Used only on the recovery path from init(). setupLive runs only when the detail arrives;
     * onProgress and onException do nothing beyond the dispatch hook, so a failed fetch leaves the
     * screen without setupLive.
     */
    public final void fetchLiveDetail() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1852743753")) {
            ipChange.ipc$dispatch("1852743753", new Object[]{this});
            return;
        }
        this.session.getLiveDetail(new Callback<LiveDetailObject>() {
            private static transient IpChange $ipChange;

            public void onSuccess(LiveDetailObject liveDetailObject) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1070246239")) {
                    ipChange.ipc$dispatch("1070246239", new Object[]{this, liveDetailObject});
                    return;
                }
                // setupLive comes first because it creates puncherAnchorPresenter, which the next
                // line feeds with the punch data carried in the detail's extensions. The null
                // check covers the case where punch is disabled.
                AnchorPresenter.this.setupLive();
                if (AnchorPresenter.this.puncherAnchorPresenter != null) {
                    AnchorPresenter.this.puncherAnchorPresenter.setPunchSourceModel((LivePunchVOObject) liveDetailObject.getExt(LivePunchVOObject.class));
                }
            }

            public void onProgress(LiveDetailObject liveDetailObject, int i) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "2089473084")) {
                    ipChange.ipc$dispatch("2089473084", new Object[]{this, liveDetailObject, Integer.valueOf(i)});
                }
            }

            public void onException(String code, String reason) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1558856783")) {
                    ipChange.ipc$dispatch("-1558856783", new Object[]{this, code, reason});
                }
            }
        });
    }

    @Override // com.alibaba.android.dingtalk.live.anchor.AnchorContract.Presenter
    @NonNull
    public AnchorData getData() {
        IpChange ipChange = $ipChange;
        // AnchorData belongs to the session, not to the presenter, so a reused session brings its
        // earlier data with it.
        return AndroidInstantRuntime.support(ipChange, "-848253293") ? (AnchorData) ipChange.ipc$dispatch("-848253293", new Object[]{this}) : this.session.getData();
    }

    @Override // com.alibaba.android.dingtalk.live.anchor.AnchorContract.Presenter
    @Nullable
    public LinkMicHelper getLinkMicHelper() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "2061590531") ? (LinkMicHelper) ipChange.ipc$dispatch("2061590531", new Object[]{this}) : this.linkMicHelper;
    }

    @Override // com.alibaba.android.dingtalk.live.anchor.AnchorContract.Presenter
    public IPunchAnchorPresenter getPuncherAnchorPresenter() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1941284080") ? (IPunchAnchorPresenter) ipChange.ipc$dispatch("-1941284080", new Object[]{this}) : this.puncherAnchorPresenter;
    }

    @Override // com.alibaba.android.dingtalk.live.anchor.AnchorContract.Presenter
    public IAnchorSession getSession() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-831545908") ? (IAnchorSession) ipChange.ipc$dispatch("-831545908", new Object[]{this}) : this.session;
    }

    /**
     * Builds createLiveInfo from separate intent extras only when the intent did not already carry
     * a whole CreateLiveInfo. The saved camera and beauty state is applied afterwards in both
     * cases.
     */
    public final void initCreateLiveInfo(Intent intent) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "313936325")) {
            ipChange.ipc$dispatch("313936325", new Object[]{this, intent});
            return;
        }
        CreateLiveInfo createLiveInfo = getData().createLiveInfo;
        if (createLiveInfo == null) {
            createLiveInfo = new CreateLiveInfo();
            // Assigned to AnchorData before fillEncodeConfig runs, because that method writes
            // liveEncodeInfo through getData().createLiveInfo.
            getData().createLiveInfo = createLiveInfo;
            createLiveInfo.isBeautyOn = IntentExtras.getBooleanExtra(intent, "intent_extra_is_face_beauty_open", false);
            // Defaults apply when an extra is absent: beauty off and camera id 0.
            createLiveInfo.cameraId = IntentExtras.getIntExtra(intent, "intent_extra_camera_id", 0);
            StartLiveSettingObject startLiveSettingObject = (StartLiveSettingObject) IntentExtras.getSerializableExtra(intent, "intent_extra_start_live_setting");
            if (startLiveSettingObject != null) {
                createLiveInfo.startLiveSetting = startLiveSettingObject;
            }
            // Also needs getData().liveInfo to be set, since the encode entry is picked by
            // liveInfo.codeLevel.
            fillEncodeConfig(intent);
            CommerceAbilityObject commerceAbilityObject = (CommerceAbilityObject) IntentExtras.getSerializableExtra(intent, "intent_extra_commerce_ability");
            if (commerceAbilityObject != null) {
                createLiveInfo.commerceAbility = commerceAbilityObject;
            }
            OwnerOrgInfoObject ownerOrgInfoObject = (OwnerOrgInfoObject) IntentExtras.getSerializableExtra(intent, "intent_extra_live_owner_org_info");
            if (ownerOrgInfoObject != null) {
                createLiveInfo.ownerOrgInfo = ownerOrgInfoObject;
            }
            // The upload config is read only with the feature on. updateHolmesServerConfig checks
            // the same flag before using it.
            if (LiveFeatures.enableLiveEventUpload()) {
                LiveEventUploadRspObject liveEventUploadRspObject = (LiveEventUploadRspObject) IntentExtras.getSerializableExtra(intent, "intent_extra_live_event_upload_config");
                if (liveEventUploadRspObject != null) {
                    createLiveInfo.liveEventUploadConfig = liveEventUploadRspObject;
                }
            }
            if (LiveFeatures.enableCustomBitrate()) {
                // Without the custom bitrate feature, bitrate and bitrateHD keep what the
                // CreateLiveInfo constructor gives them. With the feature on, a missing extra
                // yields 0.
                createLiveInfo.bitrate = IntentExtras.getIntExtra(intent, "intent_extra_live_bitrate", 0);
                createLiveInfo.bitrateHD = IntentExtras.getIntExtra(intent, "intent_extra_live_bitrate_hd", 0);
            }
        }
        // Saved as "cameraId,beautyFlag"; overrides the values from the intent.
        String saved = KeyValueStore.getString("live_status_setting", "live_camera_and_beauty", "");
        if (!TextUtils.isEmpty(saved)) {
            OneLiveLogger.log("AnchorManager-readCameraAndBeautyStatusFromSp: result = ", saved);
            String[] split = saved.split(",");
            // Only exactly two fields are used. "1,1" sets cameraId 1 with beauty on, and "0,0"
            // sets camera 0 with beauty off, while "1" or "1,1,0" is ignored.
            if (split.length == 2) {
                // Fields are parsed in order, so "2,x" still sets cameraId to 2 before the
                // exception stops the beauty flag from changing.
                try {
                    createLiveInfo.cameraId = Integer.parseInt(split[0]);
                    createLiveInfo.isBeautyOn = Integer.parseInt(split[1]) == 1;
                } catch (NumberFormatException unused) {
                }
            }
        }
        OneLiveLogger.log("[AnchorPresenter]: ", "initCreateLiveInfo ", createLiveInfo);
    }

    /**
     * Runs only from initData. It pushes the upload config to the shared Holmes worker and then
     * reports the current live args through reportHolmesInfo.
     */
    public final void updateHolmesServerConfig() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2074037370")) {
            ipChange.ipc$dispatch("2074037370", new Object[]{this});
        } else if (LiveFeatures.enableLiveEventUpload() && getData().createLiveInfo != null && getData().createLiveInfo.liveEventUploadConfig != null) {
            IHolmesWorker.Holder.getInstance().updateServerConfig(HolmesServerConfig.from(getData().createLiveInfo.liveEventUploadConfig));
            reportHolmesInfo();
        }
    }

    @Override // com.alibaba.android.dingtalk.live.anchor.AnchorContract.Presenter
    public void init() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1120906626")) {
            ipChange.ipc$dispatch("-1120906626", new Object[]{this});
            return;
        }
        // With dynamic loading on and link mic off, LivePlayerSoLoader loads first and
        // initPushEngine runs from its success callback, so the engine may start after the rest of
        // init has finished. With link mic on, or loading off, the engine starts at once.
        if (LiveFeatures.enableDynamicSoLoad()) {
            if (enableLinkMic()) {
                initPushEngine();
            } else {
                LivePlayerSoLoader.load(this.view.getActivity(), new LivePlayerSoLoader.LoadCallback() {
                    private static transient IpChange $ipChange;

                    public void onSuccess(Void result) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "1613390284")) {
                            ipChange.ipc$dispatch("1613390284", new Object[]{this, result});
                        } else {
                            AnchorPresenter.this.initPushEngine();
                        }
                    }
                });
            }
        } else {
            initPushEngine();
        }
        // Installed before either setup path below, and cleared again in destroy().
        setupAnchorCallback();
        // recovering is set only by the constructor for a new session, so a reused session always
        // takes the setupLive branch.
        if (this.recovering) {
            fetchLiveDetail();
            OneLiveLogger.log("AnchorPresenter recover live");
        } else {
            setupLive();
            OneLiveLogger.log("AnchorPresenter start live");
        }
        // Requires liveInfo to be non-null, which isDataValid reports.
        LiveInfoObject liveInfoObject = getData().liveInfo;
        UnfinishedLiveInfo unfinishedLiveInfo = new UnfinishedLiveInfo(liveInfoObject.liveUuid, liveInfoObject.unifyLiveType);
        UnfinishedLiveInfo savedLiveInfo = StartLiveUtils.getLocalUnfinishedLive();
        // A saved record for the same live uuid that has a link-mic setting keeps that setting.
        // Otherwise, such as with no record or a different uuid, the setting is the text of
        // allowAudienceLinkMic from the live's interaction setting, and it stays unset when there
        // is none.
        if (savedLiveInfo == null || savedLiveInfo.linkMicSetting == null || !TextUtils.equals(savedLiveInfo.uuid, liveInfoObject.liveUuid)) {
            LiveInteractionSettingObject liveInteractionSettingObject = liveInfoObject.liveInteractionSetting;
            if (liveInteractionSettingObject != null) {
                unfinishedLiveInfo.linkMicSetting = String.valueOf(liveInteractionSettingObject.allowAudienceLinkMic);
            }
        } else {
            unfinishedLiveInfo.linkMicSetting = savedLiveInfo.linkMicSetting;
        }
        // Relies on createLiveInfo, which initCreateLiveInfo always fills for a new session.
        getData().createLiveInfo.isEnableLinkMicSubstitute = unfinishedLiveInfo.isEnableLinkMicSubstitute();
        // Stored as JSON through StartLiveUtils, from which getLocalUnfinishedLive read the
        // earlier record above.
        StartLiveUtils.saveUnfinishedLive(JsonUtils.toJson(unfinishedLiveInfo));
    }

    @Override // com.alibaba.android.dingtalk.live.anchor.AnchorContract.Presenter
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        LiveInfoObject liveInfoObject;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1229072704")) {
            ipChange.ipc$dispatch("-1229072704", new Object[]{this, Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent});
        } else if (requestCode == 291 && (liveInfoObject = (LiveInfoObject) IntentExtras.getSerializableExtra(intent, "intent_extra_live_info")) != null) {
            OneLiveLogger.log("AnchorPresenter-onActivityResult: setting");
            updateUniformSetting(liveInfoObject);
            // Listeners are told after the session's live info has been updated locally, while the
            // server calls started by updateUniformSetting may still be pending. This presenter's
            // own onDataChanged ignores this change type.
            this.session.getComponentManager().getComponent(LiveComponentListener.class).notifyDataChanged(IAnchorDataListener.DataChangeType.InteractionSettingChange);
        }
    }

    @Override // com.alibaba.android.dingtalk.live.anchor.listener.IAnchorDataListener
    public void onDataChanged(IAnchorDataListener.DataChangeType dataChangeType) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1415595556")) {
            ipChange.ipc$dispatch("1415595556", new Object[]{this, dataChangeType});
            return;
        }
        // Each case reads its payload from AnchorData, not from the notification. A hint set
        // before the tip controller exists is therefore still shown later by initTipController.
        switch (dataChangeType) {
            case ClientInited:
                // Completes the deferred path of initPushEngine: when no client existed there, the
                // client is taken and the helper built here once the session reports it.
                this.linkMicClient = this.session.getClient();
                initLinkMicHelper();
                return;
            case LiveStopHint:
                if (this.tipController == null) {
                    OneLiveLogger.log("[AnchorPresenter]: ", "LiveStopHint onLiveStopHintDataUpdate mAnchorTipController=null");
                    return;
                }
                // A null hint means it was never set or was cleared by the dismiss callback;
                // nothing is shown.
                LiveStopHintData liveStopHint = getData().liveStopHint;
                if (liveStopHint != null) {
                    this.tipController.showLiveTimeoutTip(liveStopHint.hintType, liveStopHint.hintTime, liveStopHint.hintText);
                    return;
                }
                return;
            case WatchLimitHint:
                if (this.tipController == null) {
                    OneLiveLogger.log("[AnchorPresenter]: ", "WatchLimitHint mAnchorTipController=null");
                    return;
                }
                WatchLimitHintData watchLimitHint = getData().watchLimitHint;
                if (watchLimitHint != null) {
                    this.tipController.showWatchLimitTip(watchLimitHint);
                    return;
                }
                return;
            case LiveInfo:
                // Live info changed, so the Holmes args are rebuilt from the current liveInfo.
                reportHolmesInfo();
                return;
            case ActionTip:
                // ActionTip is gated by its own feature flag, here and again in initTipController.
                if (!LiveFeatures.enableActionTip()) {
                    return;
                }
                if (this.tipController == null) {
                    OneLiveLogger.log("[AnchorPresenter]: ", "ActionTip mAnchorTipController=null");
                    return;
                }
                ActionTipData actionTip = getData().actionTip;
                if (actionTip != null) {
                    this.tipController.showSingleActionTip(actionTip);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public final void fillEncodeConfig(Intent intent) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1000232075")) {
            ipChange.ipc$dispatch("1000232075", new Object[]{this, intent});
            return;
        }
        // encodeConfig is overwritten even with null when the extra is missing; liveEncodeInfo is
        // then left as it was.
        getData().encodeConfig = (LiveCloudEncodeConfig) IntentExtras.getSerializableExtra(intent, "intent_extra_live_encode_config");
        LiveCloudEncodeConfig liveCloudEncodeConfig = getData().encodeConfig;
        if (liveCloudEncodeConfig != null) {
            // Picks the encode entry that matches the live's codeLevel.
            getData().createLiveInfo.liveEncodeInfo = liveCloudEncodeConfig.get(getData().liveInfo.codeLevel);
        }
    }

    public final void fillLiveInfoFromIntent(Intent intent) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1211889441")) {
            ipChange.ipc$dispatch("1211889441", new Object[]{this, intent});
            return;
        }
        // Does nothing when the intent carried no live info.
        LiveInfoObject liveInfoObject = getData().liveInfo;
        if (liveInfoObject != null) {
            String cid = IntentExtras.getStringExtra(intent, "cid");
            // An empty or missing cid keeps the one from the serialized live info.
            if (!TextUtils.isEmpty(cid)) {
                liveInfoObject.cid = cid;
            }
            ArrayList<String> arrayList = null;
            if (intent != null) {
                arrayList = intent.getStringArrayListExtra("intent_extra_start_live_cids_shared_to");
            }
            if (!CollectionUtils4.isEmpty(arrayList)) {
                // Shared-to ids are appended to the existing list rather than replacing it, so ids
                // already present are kept and can repeat.
                liveInfoObject.shareToCids.addAll(arrayList);
            }
            // The nick is looked up after the cid override, so it matches the final cid.
            liveInfoObject.nick = CurrentUserProvider.getNick(liveInfoObject.cid);
        }
    }

    /**
     * Fills a freshly created session from the activity intent, and the order matters. liveInfo
     * and createLiveInfo are read first, then fillLiveInfoFromIntent patches liveInfo, then
     * initCreateLiveInfo builds or completes createLiveInfo. Only after that can
     * updateHolmesServerConfig read its upload config.
     */
    public final void initData() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1513633268")) {
            ipChange.ipc$dispatch("1513633268", new Object[]{this});
            return;
        }
        Intent intent = this.view.getActivity().getIntent();
        // Kept both in the field, which recoverLive reads, and in AnchorData.
        this.fromCreateLive = IntentExtras.getBooleanExtra(intent, "intent_extra_from_create_live", false);
        AnchorData data = getData();
        data.fromCreateLive = this.fromCreateLive;
        data.liveInfo = (LiveInfoObject) IntentExtras.getSerializableExtra(intent, "intent_key_live_info_object");
        data.createLiveInfo = (CreateLiveInfo) IntentExtras.getSerializableExtra(intent, "intent_extra_create_live_info");
        fillLiveInfoFromIntent(intent);
        initCreateLiveInfo(intent);
        updateHolmesServerConfig();
    }

    @Override // com.alibaba.android.dingtalk.live.anchor.AnchorContract.Presenter
    public boolean isDataValid() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1959796264")) {
            return ((Boolean) ipChange.ipc$dispatch("-1959796264", new Object[]{this})).booleanValue();
        } else if (getData().liveInfo != null) {
            return true;
        } else {
            OneLiveLogger.log("createSession failed");
            return false;
        }
    }

    public final void initLinkMicHelper() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "96672784")) {
            ipChange.ipc$dispatch("96672784", new Object[]{this});
            return;
        }
        // The helper is skipped only when the check feature is on and the live has link mic
        // disabled. For example, check on with enableLinkMic false leaves linkMicHelper null. The
        // view is told the client is ready in every case.
        if (!LiveFeatures.enableLinkMicHelperCheck() || enableLinkMic()) {
            this.linkMicHelper = new LinkMicHelper(this.view.getActivity(), this.session);
        }
        this.view.onClientInitialized();
    }

    public final void initPunchPresenter() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-178780839")) {
            ipChange.ipc$dispatch("-178780839", new Object[]{this});
        } else if (!LiveFeatures.disablePunch() && this.puncherAnchorPresenter == null) {
            LiveInfoObject liveInfoObject = getData().liveInfo;
            PunchAnchorView punchView = new PunchAnchorView(this.view.getActivity(), this.view.getRootView());
            PunchAnchorPresenter punchPresenter = new PunchAnchorPresenter(punchView, liveInfoObject.liveUuid);
            this.puncherAnchorPresenter = punchPresenter;
            // View and presenter are linked both ways: the presenter is built with the view, then
            // the view is given the presenter.
            punchView.setPresenter(punchPresenter);
        }
    }

    public final void initPushEngine() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-818634846")) {
            ipChange.ipc$dispatch("-818634846", new Object[]{this});
            return;
        }
        OneLiveLogger.log("[AnchorPresenter]: ", "initPushEngine");
        // Looks for a client the session already has, such as one kept in a reused session. With
        // none, initClient starts one and the helper waits for the ClientInited change.
        this.linkMicClient = this.session.getClientIgnoreCheck();
        if (this.linkMicClient == null) {
            this.session.initClient();
        } else {
            initLinkMicHelper();
        }
    }

    public final void initTipController() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1672721089")) {
            ipChange.ipc$dispatch("1672721089", new Object[]{this});
            return;
        }
        // Creates a new controller, keyed by the live uuid, each time setupLive runs, replacing
        // any earlier one.
        this.tipController = new AnchorTipController(getData().liveInfo.liveUuid);
        this.view.initTipControllerContainer(this.tipController);
        // Dismissing a tip clears the matching AnchorData field, so a later initTipController or a
        // repeated notification does not show it again.
        this.tipController.setTipDismissCallback(new AnchorTipController.TipDismissCallback() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.android.dingtalk.live.ui.anchor2.AnchorTipController.TipDismissCallback
            public void onLiveTimeoutTipDismiss() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "304166314")) {
                    ipChange.ipc$dispatch("304166314", new Object[]{this});
                } else {
                    AnchorPresenter.this.getData().liveStopHint = null;
                }
            }

            @Override // com.alibaba.android.dingtalk.live.ui.anchor2.AnchorTipController.TipDismissCallback
            public void onSingleActionTipDismiss() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1364018159")) {
                    ipChange.ipc$dispatch("1364018159", new Object[]{this});
                } else {
                    AnchorPresenter.this.getData().actionTip = null;
                }
            }

            @Override // com.alibaba.android.dingtalk.live.ui.anchor2.AnchorTipController.TipDismissCallback
            public void onWatchLimitTipDismiss() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1509636321")) {
                    ipChange.ipc$dispatch("1509636321", new Object[]{this});
                } else {
                    AnchorPresenter.this.getData().watchLimitHint = null;
                }
            }
        });
        // Hints that arrived before the controller existed, when onDataChanged could only log
        // them, are shown now from AnchorData.
        AnchorData data = getData();
        WatchLimitHintData watchLimitHint = data.watchLimitHint;
        if (watchLimitHint != null) {
            this.tipController.showWatchLimitTip(watchLimitHint);
        }
        LiveStopHintData liveStopHint = data.liveStopHint;
        if (liveStopHint != null) {
            this.tipController.showLiveTimeoutTip(liveStopHint.hintType, liveStopHint.hintTime, liveStopHint.hintText);
        }
        if (LiveFeatures.enableActionTip() && getData().actionTip != null) {
            this.tipController.showSingleActionTip(getData().actionTip);
        }
    }

    @Override // com.alibaba.android.dingtalk.live.anchor.AnchorContract.Presenter
    public void onAnimEnd(int callbackCode) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-162971086")) {
            ipChange.ipc$dispatch("-162971086", new Object[]{this, Integer.valueOf(callbackCode)});
        } else {
            // The live starts only when the view reports its animation end; init itself never
            // calls startLive. The callback code is passed through unchanged.
            this.session.startLive(callbackCode);
        }
    }

    @Override // com.alibaba.android.dingtalk.live.anchor.AnchorContract.Presenter
    public void pause() {
        // Apart from the dispatch hook, pausing has no effect here, and resume() below is the
        // same.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "618198726")) {
            ipChange.ipc$dispatch("618198726", new Object[]{this});
        }
    }

    @Override // com.alibaba.android.dingtalk.live.anchor.AnchorContract.Presenter
    public boolean recoverLive() {
        IpChange ipChange = $ipChange;
        // The inverse of fromCreateLive. For example, a launch without the from-create-live intent
        // flag counts as a recovery.
        return AndroidInstantRuntime.support(ipChange, "-1093521200") ? ((Boolean) ipChange.ipc$dispatch("-1093521200", new Object[]{this})).booleanValue() : !this.fromCreateLive;
    }

    @Override // com.alibaba.android.dingtalk.live.anchor.AnchorContract.Presenter
    public void resume() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-662889471")) {
            ipChange.ipc$dispatch("-662889471", new Object[]{this});
        }
    }

    public final void setupAnchorCallback() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "354541124")) {
            ipChange.ipc$dispatch("354541124", new Object[]{this});
        } else {
            // The anonymous callback reaches the view and the punch presenter through this
            // presenter, and destroy() sets the session's callback back to null.
            this.session.setAnchorCallback(new IAnchorCallback() {
                private static transient IpChange $ipChange;

                @Override // com.alibaba.android.dingtalk.live.anchor.listener.IAnchorCallback
                public Activity getActivity() {
                    IpChange ipChange = $ipChange;
                    return AndroidInstantRuntime.support(ipChange, "1882578591") ? (Activity) ipChange.ipc$dispatch("1882578591", new Object[]{this}) : AnchorPresenter.this.view.getActivity();
                }

                @Override // com.alibaba.android.dingtalk.live.anchor.listener.IAnchorCallback
                public void onGetInteractionPluginInfo(ListRoomActivePluginsRspModel listRoomActivePluginsRspModel) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-477460512")) {
                        ipChange.ipc$dispatch("-477460512", new Object[]{this, listRoomActivePluginsRspModel});
                    } else if (listRoomActivePluginsRspModel != null && AnchorPresenter.this.puncherAnchorPresenter != null) {
                        AnchorPresenter.this.puncherAnchorPresenter.setPunchSourceModel(listRoomActivePluginsRspModel.punchModel);
                    }
                }

                @Override // com.alibaba.android.dingtalk.live.anchor.listener.IAnchorCallback
                public void checkLastPunch() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-942413844")) {
                        ipChange.ipc$dispatch("-942413844", new Object[]{this});
                    } else if (AnchorPresenter.this.puncherAnchorPresenter != null) {
                        AnchorPresenter.this.puncherAnchorPresenter.checkLastPunch();
                    }
                }

                @Override // com.alibaba.android.dingtalk.live.anchor.listener.IAnchorCallback
                public void showRetryDialog(String message, int callbackCode) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1228990590")) {
                        ipChange.ipc$dispatch("1228990590", new Object[]{this, message, Integer.valueOf(callbackCode)});
                    } else {
                        AnchorPresenter.this.view.showRetryDialog(message, callbackCode);
                    }
                }

                @Override // com.alibaba.android.dingtalk.live.anchor.listener.IAnchorCallback
                public void showPublishCommerceGuideDialog(@NonNull AlertModel alertModel) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1797672455")) {
                        ipChange.ipc$dispatch("1797672455", new Object[]{this, alertModel});
                    } else {
                        AnchorPresenter.this.view.showPublishCommerceGuideDialog(alertModel);
                    }
                }
            });
        }
    }

    public final void setupLive() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1756472326")) {
            ipChange.ipc$dispatch("1756472326", new Object[]{this});
            return;
        }
        // The order is the view's normal logic first, then the session's, then the punch presenter
        // and the tip controller. On recovery this runs inside the live-detail success callback.
        this.view.processNormalLogic();
        this.session.initNormalLogic();
        initPunchPresenter();
        initTipController();
    }

    @Override // com.alibaba.android.dingtalk.live.anchor.AnchorContract.Presenter
    public void showSmallViewWithCheck() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "977467803")) {
            ipChange.ipc$dispatch("977467803", new Object[]{this});
        } else {
            this.session.showSmallViewWithCheck();
        }
    }

    /**
     * Used when the live came from a room. It sends the room id and publicType, and on success
     * writes the server's publicType back into the same LiveInfoObject, which is the session's
     * live info when called from updateUniformSetting.
     */
    public final void updateRoomViewPermission(@NonNull final LiveInfoObject liveInfoObject) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-13132136")) {
            ipChange.ipc$dispatch("-13132136", new Object[]{this, liveInfoObject});
            return;
        }
        LiveShareSettingHelper.updateRoomViewPermission(liveInfoObject.fromRoomId, liveInfoObject.publicType, new Callback<Integer>() {
            private static transient IpChange $ipChange;

            public void onProgress(Integer num, int i) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1922621665")) {
                    ipChange.ipc$dispatch("-1922621665", new Object[]{this, num, Integer.valueOf(i)});
                }
            }

            public void onSuccess(Integer num) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1548654832")) {
                    ipChange.ipc$dispatch("1548654832", new Object[]{this, num});
                } else if (num != null) {
                    liveInfoObject.publicType = num;
                }
            }

            public void onException(String code, String reason) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-2002757457")) {
                    ipChange.ipc$dispatch("-2002757457", new Object[]{this, code, reason});
                    return;
                }
                OneLiveLogger.log("[AnchorPresenter]: ", "updateRoomViewPermission, onException, code: ", code, ",reason: ", reason);
            }
        });
    }

    public final void updateShareSetting(@NonNull final LiveInfoObject liveInfoObject) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-247436760")) {
            ipChange.ipc$dispatch("-247436760", new Object[]{this, liveInfoObject});
            return;
        }
        // Sends uuid, publicType and orgIdList. On success both fields are replaced by the
        // server's values, while a failure only logs and keeps the values copied from the settings
        // result.
        LiveShareSettingHelper.updateShare(liveInfoObject.liveUuid, liveInfoObject.publicType, liveInfoObject.orgIdList, new Callback<LiveShareSettingHelper.ShareSettingResult>() {
            private static transient IpChange $ipChange;

            public void onProgress(LiveShareSettingHelper.ShareSettingResult shareSettingResult, int i) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1818703101")) {
                    ipChange.ipc$dispatch("1818703101", new Object[]{this, shareSettingResult, Integer.valueOf(i)});
                }
            }

            public void onSuccess(LiveShareSettingHelper.ShareSettingResult shareSettingResult) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1075887064")) {
                    ipChange.ipc$dispatch("1075887064", new Object[]{this, shareSettingResult});
                } else if (shareSettingResult != null) {
                    liveInfoObject.publicType = shareSettingResult.publicType;
                    liveInfoObject.orgIdList = shareSettingResult.orgIdList;
                }
            }

            public void onException(String code, String reason) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-77224146")) {
                    ipChange.ipc$dispatch("-77224146", new Object[]{this, code, reason});
                    return;
                }
                OneLiveLogger.log("[AnchorPresenter]: ", "updateShare, onException, code: ", code, ",reason: ", reason);
            }
        });
    }

    public final void updateUniformState(String uuid, LiveInfoObject liveInfoObject) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "532023924")) {
            ipChange.ipc$dispatch("532023924", new Object[]{this, uuid, liveInfoObject});
        } else if (liveInfoObject != null) {
            SetLiveInteractionSettingReqModel setLiveInteractionSettingReqModel = new SetLiveInteractionSettingReqModel();
            setLiveInteractionSettingReqModel.uuid = uuid;
            // The live's interaction setting is converted to the request model and sent keyed by
            // uuid. Success does nothing and failure only logs, so local state is never rolled
            // back.
            LiveInteractionSetting setting = LiveModelConverter.toLiveInteractionSetting(liveInfoObject.liveInteractionSetting);
            setLiveInteractionSettingReqModel.liveInteractionSetting = setting;
            OneLiveLogger.log("AnchorPresenter-updateUniformState: uuid = ", uuid, "; ", setting != null ? setting.toString() : "setting null");
            LiveRpcClient.setLiveInteractionSetting2(setLiveInteractionSettingReqModel, new Callback<SetLiveInteractionSettingRspModel>() {
                private static transient IpChange $ipChange;

                public void onProgress(SetLiveInteractionSettingRspModel setLiveInteractionSettingRspModel, int i) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-4225728")) {
                        ipChange.ipc$dispatch("-4225728", new Object[]{this, setLiveInteractionSettingRspModel, Integer.valueOf(i)});
                    }
                }

                public void onSuccess(SetLiveInteractionSettingRspModel setLiveInteractionSettingRspModel) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1290633863")) {
                        ipChange.ipc$dispatch("-1290633863", new Object[]{this, setLiveInteractionSettingRspModel});
                    }
                }

                public void onException(String code, String reason) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "366676528")) {
                        ipChange.ipc$dispatch("366676528", new Object[]{this, code, reason});
                        return;
                    }
                    OneLiveLogger.log("AnchorPresenter setLiveInteractionSetting onException: code = ", code, "; reason = ", reason);
                }
            });
        }
    }

    public final void updateUniformSetting(LiveInfoObject liveInfoObject) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "882624267")) {
            ipChange.ipc$dispatch("882624267", new Object[]{this, liveInfoObject});
        } else if (liveInfoObject != null) {
            // The four settings fields are copied onto the session's own live info, not the passed
            // object, so later reads of getData().liveInfo see them at once.
            LiveInfoObject sessionLiveInfo = getData().liveInfo;
            sessionLiveInfo.publicType = liveInfoObject.publicType;
            sessionLiveInfo.orgIdList = liveInfoObject.orgIdList;
            sessionLiveInfo.codeLevel = liveInfoObject.codeLevel;
            sessionLiveInfo.liveInteractionSetting = liveInfoObject.liveInteractionSetting;
            // A non-empty fromRoomId selects the room permission call; a live with no room id goes
            // to updateShareSetting instead.
            if (!TextUtils.isEmpty(sessionLiveInfo.fromRoomId)) {
                updateRoomViewPermission(sessionLiveInfo);
            } else {
                updateShareSetting(sessionLiveInfo);
            }
            // The interaction setting is sent in both cases. Nothing here waits for the visibility
            // call to finish before starting this one.
            updateUniformState(sessionLiveInfo.liveUuid, sessionLiveInfo);
        } else {
            OneLiveLogger.log("LiveInfoObject = null");
        }
    }

    public final void reportHolmesInfo() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1678161565")) {
            ipChange.ipc$dispatch("-1678161565", new Object[]{this});
        } else if (LiveFeatures.enableLiveEventUpload() && getData().liveInfo != null) {
            Map<String, String> args = HolmesArgsHelper.buildArgs(getData().liveInfo);
            HolmesArgsHelper.putLinkMicEnabled(args, enableLinkMic());
            AnchorHolmesWorker.updateLiveArgs(IHolmesWorker.Holder.getInstance(), args);
        }
    }
}
