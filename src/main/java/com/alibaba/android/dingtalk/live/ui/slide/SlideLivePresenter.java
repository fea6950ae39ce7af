/*
 * Turns the Intent that opens a slide-style live screen into a SlideLiveData record, then loads
 * the live data the view needs to show it. intentParamsValid must run first, because it sets
 * slideLiveType and slideLiveData, which getLiveData, fetchLiveDetail and the error handlers read
 * later. For URL-style entries, fetchLiveDetail picks a detail API by live type, builds and fills
 * a player session from the reply, and hands the view a one-item list. On failure it shows a toast
 * and finishes the activity, or falls back to an H5 page. When scenes are enabled, the constructor
 * registers a PUBLIC_LIVE scene factory and destroy unregisters it.
 */
package com.alibaba.android.dingtalk.live.ui.slide;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.avbase.data.LiveDetailObject;
import com.alibaba.android.avbase.scene.ILiveScene;
import com.alibaba.android.avbase.scene.ILiveSceneFactory;
import com.alibaba.android.avbase.scene.ILiveSceneViewController;
import com.alibaba.android.avbase.scene.LiveSceneViewType;
import com.alibaba.android.avbase.scene.LiveType;
import com.alibaba.android.dingtalk.live.player.ILivePlayer;
import com.alibaba.android.dingtalk.live.player.ISession;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalk.livebase.model.LivePlayObject;
import com.alibaba.wukong.Callback;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppStates;
import unnamed.ClassroomLiveApi;
import unnamed.IntentExtras;
import unnamed.LiveApi2;
import unnamed.LiveDataItem;
import unnamed.LiveDataLoader;
import unnamed.LiveDetailConverter;
import unnamed.LiveEnterParams;
import unnamed.LiveFeatures;
import unnamed.LiveSceneImpl;
import unnamed.LiveSceneRegistry;
import unnamed.LiveSettingState;
import unnamed.LiveUtils;
import unnamed.OneLiveLogger;
import unnamed.LivePlayerManager;
import unnamed.ResourceUtils;
import unnamed.StringResIds;
import unnamed.ToastUtils2;

/**
 * The view is passed in and bound back to this presenter through setPresenter. Both sides hold
 * each other for the lifetime of the screen.
 */
public class SlideLivePresenter implements SlideLiveContract.Presenter {
    /**
     * Patch hook checked at the top of most methods. When AndroidInstantRuntime.support accepts it
     * for a method id, the call goes through ipc$dispatch and the body below is skipped.
     */
    private static transient IpChange $ipChange;
    /**
     * Stays null until intentParamsValid runs with a non-null intent. A missing extra becomes
     * "slide_live_type_url". getLiveData and handlePreviousLive branch on this value.
     */
    public String slideLiveType;
    public final SlideLiveContract.View view;
    /**
     * intentParamsValid replaces this with a new instance on every call, except for
     * "slide_live_type_normal", which returns first and leaves the old value (null on the first
     * call). The anonymous callbacks read and change it through access$getLiveParams.
     */
    public SlideLiveData slideLiveData;

    /**
     * Kept in a final field so that destroy passes the same instance to unregister that the
     * constructor passed to register.
     */
    public final ILiveSceneFactory sceneFactory = new ILiveSceneFactory() {
        private static transient IpChange $ipChange;

        @Override
        public ILiveScene createScene() {
            IpChange change = $ipChange;
            if (AndroidInstantRuntime.support(change, "753078808")) {
                return (ILiveScene) change.ipc$dispatch("753078808", new Object[]{this});
            }
            // Each call makes a new LiveApi2; no scene instance is cached or shared.
            return new LiveApi2();
        }
    };

    /**
     * Read once at construction, so later changes to the feature switch do not affect this
     * presenter. Decides whether a URL's cid marks a group live and which detail API
     * fetchLiveDetail uses.
     */
    public final boolean groupLiveEnabled;

    /**
     * Also fixed at construction. It gates factory registration, its removal in destroy, and the
     * resume branch of intentParamsValid.
     */
    public final boolean liveSceneEnabled;

    public SlideLivePresenter(SlideLiveContract.View view) {
        // Ends up equal to AppStates.isLiveSceneEnabled(): true unless that call reports scenes
        // disabled.
        boolean enabled = true;
        this.groupLiveEnabled = LiveFeatures.isGroupLiveRoomUpgradeEnabled();
        this.view = view;
        // The view is bound before liveSceneEnabled is assigned and before the scene factory is
        // registered.
        view.setPresenter(this);
        if (!AppStates.isLiveSceneEnabled()) {
            enabled = false;
        }
        this.liveSceneEnabled = enabled;
        if (this.liveSceneEnabled) {
            LiveSceneRegistry.register(LiveType.PUBLIC_LIVE, this.sceneFactory);
        }
    }

    @Override
    public boolean intentParamsValid(Intent intent) {
        String liveFromType;
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1541962221")) {
            return (Boolean) change.ipc$dispatch("-1541962221", new Object[]{this, intent});
        }
        boolean valid = false;
        if (intent == null) {
            return false;
        }
        // A missing or empty type defaults to the URL path. sameGroupLiveToFullPlay applies the
        // same default.
        this.slideLiveType = IntentExtras.getStringExtra(intent, "slide_live_type");
        if (TextUtils.isEmpty(this.slideLiveType)) {
            this.slideLiveType = "slide_live_type_url";
        }
        // The normal type needs no identifiers and returns before slideLiveData is reset.
        if (TextUtils.equals(this.slideLiveType, "slide_live_type_normal")) {
            return true;
        }
        this.slideLiveData = new SlideLiveData();
        // If liveSceneEnabled is false, a resume intent falls through to the other branches.
        // slideLiveType still stays "slide_live_type_resume_live", so getLiveData will take its
        // resume branch.
        if (this.liveSceneEnabled && TextUtils.equals(this.slideLiveType, "slide_live_type_resume_live")) {
            return this.parseResumeIntent(intent);
        }
        String sceneType = IntentExtras.getStringExtra(intent, "intent_key_live_scene_type");
        // Compares the extra with the enum's name. The URL "type" parameter further down is
        // instead compared with the string form of the enum's value().
        if (LiveType.CLASS_ROOM.name().equals(sceneType)) {
            OneLiveLogger.log("from classroom live");
            this.slideLiveData.liveType = LiveType.CLASS_ROOM;
            this.slideLiveData.livePlayObject = (LivePlayObject) IntentExtras.getSerializableExtra(intent, "intent_key_live_play_object");
            this.slideLiveData.liveUuid = this.slideLiveData.livePlayObject != null ? this.slideLiveData.livePlayObject.uuid : null;
            // Tears down any existing player before the classroom entry. The intent is valid only
            // if the passed play object carries a non-empty uuid.
            LivePlayerManager.getInstance().destroy(true);
            return !TextUtils.isEmpty(this.slideLiveData.liveUuid);
        }
        this.slideLiveData.url = IntentExtras.getStringExtra(intent, "url");
        if (!TextUtils.isEmpty(this.slideLiveData.url)) {
            // Any exception while reading the URL is printed and swallowed. Fields set before the
            // failure are kept, and the result then depends only on liveUuid.
            try {
                Uri uri = Uri.parse(this.slideLiveData.url);
                this.slideLiveData.bizType = uri.getQueryParameter("bizType");
                this.slideLiveData.lvFrom = uri.getQueryParameter("lvFrom");
                this.slideLiveData.from = uri.getQueryParameter("from");
                this.slideLiveData.liveUuid = uri.getQueryParameter("liveUuid");
                // Live room URLs return true without needing liveUuid, and roomId is stored but
                // not checked.
                if (LiveUtils.isLiveRoomUri(uri)) {
                    OneLiveLogger.log("from live room, url: ", this.slideLiveData.url);
                    // With group live enabled, a room URL with cid=abc becomes GROUP_LIVE and one
                    // without cid becomes PUBLIC_LIVE. With it disabled, cid is never read and
                    // stays null.
                    if (this.groupLiveEnabled) {
                        this.slideLiveData.cid = uri.getQueryParameter("cid");
                        if (!TextUtils.isEmpty(this.slideLiveData.cid)) {
                            this.slideLiveData.liveType = LiveType.GROUP_LIVE;
                        } else {
                            this.slideLiveData.liveType = LiveType.PUBLIC_LIVE;
                        }
                    } else {
                        this.slideLiveData.liveType = LiveType.PUBLIC_LIVE;
                    }
                    this.slideLiveData.roomId = uri.getQueryParameter("roomId");
                    return true;
                }
                // Outside live room URLs, the roomId parameter goes into confId, not roomId.
                // fetchLiveDetail's roomId test therefore never selects the room-info API for
                // these URLs.
                this.slideLiveData.confId = uri.getQueryParameter("roomId");
                String type = uri.getQueryParameter("type");
                if (TextUtils.equals(type, String.valueOf(LiveType.CLASS_ROOM.value()))) {
                    this.slideLiveData.liveType = LiveType.CLASS_ROOM;
                    OneLiveLogger.log("from classroom live");
                } else {
                    this.slideLiveData.liveType = LiveType.PUBLIC_LIVE;
                    OneLiveLogger.log("from public live");
                }
                liveFromType = uri.getQueryParameter("liveFromType");
                OneLiveLogger.log("SlideLivePresenter-intentParamsValid: url uuid = ", this.slideLiveData.liveUuid, "; confId = ", this.slideLiveData.confId, "; type = ", type, "; liveFromType = ", liveFromType, ", lvFrom = ", this.slideLiveData.lvFrom);
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
            // A non-room URL is valid only if it carried a liveUuid parameter.
            return !TextUtils.isEmpty(this.slideLiveData.liveUuid);
        }
        // Scheme-style launch: identifiers come straight from intent extras instead of a URL.
        String liveUuid = IntentExtras.getStringExtra(intent, "liveUuid");
        if (!TextUtils.isEmpty(liveUuid)) {
            this.slideLiveData.liveUuid = liveUuid;
            this.slideLiveData.confId = IntentExtras.getStringExtra(intent, "roomId");
            this.slideLiveData.cid = IntentExtras.getStringExtra(intent, "cid");
            this.slideLiveData.liveType = this.parseLiveType(intent);
            liveFromType = IntentExtras.getStringExtra(intent, "liveFromType");
            // Writes into the caller's intent, so the auto-play-in-wifi flag is visible to
            // whatever reads the same intent later.
            intent.putExtra("intent_key_live_auto_play_in_wifi", true);
            OneLiveLogger.log("SlideLivePresenter-intentParamsValid: scheme uuid = ", this.slideLiveData.liveUuid, "; confId = ", this.slideLiveData.confId, "; cid = ", this.slideLiveData.cid, "; type = ", this.slideLiveData.liveType.value(), "; liveFromType = ", liveFromType);
            // Only a group live needs a cid. For example, GROUP_LIVE with an empty cid returns
            // false, while PUBLIC_LIVE with no cid returns true.
            if (this.slideLiveData.liveType != LiveType.GROUP_LIVE || !TextUtils.isEmpty(this.slideLiveData.cid)) {
                valid = true;
            }
            return valid;
        }
        return false;
    }


    @Override
    public void getLiveData() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "754992640")) {
            change.ipc$dispatch("754992640", new Object[]{this});
            return;
        }
        // The null check covers the "slide_live_type_normal" case, where intentParamsValid never
        // creates slideLiveData.
        if (TextUtils.equals(this.slideLiveType, "slide_live_type_url") && this.slideLiveData != null) {
            this.fetchLiveDetail(this.slideLiveData);
            return;
        }
        if (TextUtils.equals(this.slideLiveType, "slide_live_type_resume_live") && this.slideLiveData != null) {
            ArrayList<LiveDataItem> dataItemList = new ArrayList<LiveDataItem>(1);
            LiveEnterParams liveEnterParams = new LiveEnterParams();
            liveEnterParams.livePlayObject = this.slideLiveData.livePlayObject;
            // The resume item is always entered as PUBLIC_LIVE, whatever type the resumed live
            // had.
            liveEnterParams.liveType = LiveType.PUBLIC_LIVE.value();
            dataItemList.add(new LiveDataItem(liveEnterParams, 0));
            this.view.onGetDataList(dataItemList);
            return;
        }
        // Only success is forwarded. Progress and exceptions do nothing beyond the patch hook, so
        // the view gets no call on failure.
        LiveDataLoader.loadLiveData(new Callback<List<LiveDataItem>>() {
            private static transient IpChange $ipChange;

            @Override
            public void onProgress(List<LiveDataItem> list, int progress) {
                IpChange change = $ipChange;
                if (AndroidInstantRuntime.support(change, "-662969394")) {
                    change.ipc$dispatch("-662969394", new Object[]{this, list, progress});
                }
            }

            @Override
            public void onException(String code, String reason) {
                IpChange change = $ipChange;
                if (AndroidInstantRuntime.support(change, "2099891614")) {
                    change.ipc$dispatch("2099891614", new Object[]{this, code, reason});
                }
            }

            @Override
            public void onSuccess(List<LiveDataItem> dataItemList) {
                IpChange change = $ipChange;
                if (AndroidInstantRuntime.support(change, "-1435788473")) {
                    change.ipc$dispatch("-1435788473", new Object[]{this, dataItemList});
                    return;
                }
                SlideLivePresenter.access$getView(SlideLivePresenter.this).onGetDataList(dataItemList);
            }
        });
    }

    @Override
    public boolean sameGroupLiveToFullPlay(Intent intent) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1963203862")) {
            return (Boolean) change.ipc$dispatch("-1963203862", new Object[]{this, intent});
        }
        // Goes on only when a player exists and is not in the small view. Otherwise the answer is
        // false.
        if (!(!LivePlayerManager.getInstance().hasLivePlayer2() || LivePlayerManager.getInstance().isInSmall2())) {
            String slideType = IntentExtras.getStringExtra(intent, "slide_live_type");
            // Only URL-type intents qualify, with a missing type defaulting to URL. Classroom
            // scene intents and intents without a URL are excluded next.
            if (!TextUtils.equals(TextUtils.isEmpty(slideType) ? "slide_live_type_url" : slideType, "slide_live_type_url")) {
                return false;
            }
            String sceneType = IntentExtras.getStringExtra(intent, "intent_key_live_scene_type");
            if (LiveType.CLASS_ROOM.name().equals(sceneType)) {
                return false;
            }
            String url = IntentExtras.getStringExtra(intent, "url");
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            Uri uri = Uri.parse(url);
            String newId;
            String currentId;
            // Room URLs are matched on roomId, and other URLs on liveUuid. For example, a current
            // roomId of "r1" with url roomId=r1 returns true.
            if (LiveUtils.isLiveRoomUri(uri)) {
                newId = uri.getQueryParameter("roomId");
                currentId = LivePlayerManager.getInstance().getData2().getRoomId();
            } else {
                newId = uri.getQueryParameter("liveUuid");
                currentId = LivePlayerManager.getInstance().getData2().getLiveUuid();
            }
            return isSameLiveRoom(newId, currentId);
        }
        return false;
    }

    @Override
    public void destroy() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1064835826")) {
            change.ipc$dispatch("1064835826", new Object[]{this});
            return;
        }
        if (this.liveSceneEnabled) {
            LiveSceneRegistry.unregister(LiveType.PUBLIC_LIVE, this.sceneFactory);
        }
    }

    /**
     * Besides comparing, this has side effects when the ids match: it restarts playback if stopped
     * and leaves half-screen view. TextUtils.equals treats two nulls as equal, so two missing ids
     * also count as the same room.
     */
    public static boolean isSameLiveRoom(String newId,
                                         String currentId) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-719018273")) {
            return (Boolean) change.ipc$dispatch("-719018273", new Object[]{newId, currentId});
        }
        if (TextUtils.equals(newId, currentId)) {
            if (!LivePlayerManager.getInstance().isPlaying()) {
                LivePlayerManager.getInstance().playLive();
            }
            ILivePlayer livePlayer = LivePlayerManager.getInstance().getLivePlayer(false);
            if (livePlayer instanceof ILiveSceneViewController) {
                ILiveSceneViewController sceneViewController = (ILiveSceneViewController) livePlayer;
                // Only the HALF view type is switched to portrait. Any other current view type is
                // left unchanged, and a player that is not a scene view controller is not touched.
                if (sceneViewController.getCurrentSceneViewType() == LiveSceneViewType.HALF) {
                    sceneViewController.trySwitchSceneViewType(LiveSceneViewType.TYPE_PORTRAIT);
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void resume() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "523426705")) {
            change.ipc$dispatch("523426705", new Object[]{this});
        }
    }

    @Override
    public void pause() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "933561654")) {
            change.ipc$dispatch("933561654", new Object[]{this});
        }
    }

    @Override
    public SlideLiveData getSingleLiveData() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "123275216")) {
            return (SlideLiveData) change.ipc$dispatch("123275216", new Object[]{this});
        }
        return this.slideLiveData;
    }

    @Override
    public boolean isSingleClassRoom() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "628564047")) {
            return (Boolean) change.ipc$dispatch("628564047", new Object[]{this});
        }
        return this.slideLiveData != null && this.slideLiveData.liveType == LiveType.CLASS_ROOM;
    }

    /**
     * Maps the int "type" extra to a LiveType. A missing extra defaults to the public value, and
     * any unmatched number also gives PUBLIC_LIVE.
     */
    public final LiveType parseLiveType(Intent intent) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1750656423")) {
            return (LiveType) change.ipc$dispatch("1750656423", new Object[]{this, intent});
        }
        LiveType liveType = LiveType.PUBLIC_LIVE;
        int typeValue = IntentExtras.getIntExtra(intent, "type", liveType.value());
        if (typeValue == LiveType.GROUP_LIVE.value()) {
            liveType = LiveType.GROUP_LIVE;
            OneLiveLogger.log("from group live");
        } else if (typeValue == LiveType.ORG_LIVE.value()) {
            liveType = LiveType.ORG_LIVE;
            OneLiveLogger.log("from org live");
        } else if (typeValue == LiveType.CLASS_ROOM.value()) {
            liveType = LiveType.CLASS_ROOM;
            OneLiveLogger.log("from class room live");
        } else {
            liveType = LiveType.PUBLIC_LIVE;
            OneLiveLogger.log("from public live");
        }
        return liveType;
    }

    /**
     * Builds one callback shared by all four detail APIs, then chooses the API from liveType, URL
     * form and groupLiveEnabled. The callback reads slideLiveData through the accessors rather
     * than the liveData argument, except for the replay cid fallback.
     */
    public final void fetchLiveDetail(final SlideLiveData liveData) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1691136563")) {
            change.ipc$dispatch("-1691136563", new Object[]{this, liveData});
            return;
        }
        final Callback<LiveDetailObject> callback = new Callback<LiveDetailObject>() {
            private static transient IpChange $ipChange;

            // A null detail or a null liveInfo is only logged, so the view receives nothing and
            // stays waiting.
            public final void handleLiveDetail(LiveDetailObject liveDetailObject) {
                IpChange change = $ipChange;
                if (AndroidInstantRuntime.support(change, "-1497278676")) {
                    change.ipc$dispatch("-1497278676", new Object[]{this, liveDetailObject});
                    return;
                }
                if (liveDetailObject == null) {
                    OneLiveLogger.log("getDetailData liveDetailObject is null");
                    return;
                }
                LiveInfoObject liveInfoObject = liveDetailObject.liveInfo;
                if (liveInfoObject == null) {
                    OneLiveLogger.log("getDetailData liveInfoObject = null");
                    return;
                }
                // For a replay, an unpublished playback opens the H5 page for the original URL.
                // Otherwise a missing cid is filled from the request before the replay screen
                // opens. Neither case creates a session.
                if (liveDetailObject.isReplayLive) {
                    OneLiveLogger.log("to replay back");
                    if (liveInfoObject.isPlaybackUnpublished()) {
                        SlideLivePresenter.access$getView(SlideLivePresenter.this).nav2H5Page(SlideLivePresenter.access$getLiveParams(SlideLivePresenter.this).url, liveInfoObject);
                    } else {
                        if (TextUtils.isEmpty(liveInfoObject.cid)) {
                            liveInfoObject.cid = liveData.cid;
                        }
                        SlideLivePresenter.access$getView(SlideLivePresenter.this).nav2LiveReplay(liveDetailObject, SlideLivePresenter.access$getLiveParams(SlideLivePresenter.this));
                    }
                    return;
                }
                // A notice with group live enabled is downgraded in the shared slideLiveData: the
                // type becomes PUBLIC_LIVE and cid is cleared. This holds for every later reader,
                // including isSingleClassRoom and onException.
                if (SlideLivePresenter.access$isGroupLiveEnabled(SlideLivePresenter.this) && liveDetailObject.isNotice) {
                    SlideLivePresenter.access$getLiveParams(SlideLivePresenter.this).liveType = LiveType.PUBLIC_LIVE;
                    SlideLivePresenter.access$getLiveParams(SlideLivePresenter.this).cid = null;
                }
                LivePlayObject livePlayObject = LiveDetailConverter.toPlayObject(liveDetailObject);
                livePlayObject.liveFromType = 6;
                LiveEnterParams liveEnterParams = new LiveEnterParams();
                liveEnterParams.livePlayObject = livePlayObject;
                // Read after the notice downgrade above, so a group notice is entered as a public
                // live.
                liveEnterParams.liveType = SlideLivePresenter.access$getLiveParams(SlideLivePresenter.this).liveType.value();
                if (SlideLivePresenter.access$isGroupLiveEnabled(SlideLivePresenter.this)) {
                    liveEnterParams.cid = SlideLivePresenter.access$getLiveParams(SlideLivePresenter.this).cid;
                }
                ArrayList<LiveDataItem> dataItemList = new ArrayList<LiveDataItem>(1);
                dataItemList.add(new LiveDataItem(liveEnterParams, 0));
                OneLiveLogger.log("SlideLivePresenter-handleDetail");
                // AppStates.isLiveSceneEnabled is checked again here rather than using the cached
                // liveSceneEnabled. This chooses between the staged scene initialisation and the
                // single init call.
                ISession session = LivePlayerManager.getInstance().createSession(liveEnterParams);
                boolean newLiveFlow = AppStates.isNewLiveFlow();
                if (AppStates.isLiveSceneEnabled()) {
                    session.initData(liveEnterParams.livePlayObject, liveEnterParams.cid);
                    // Here the detail is attached before initLiveType and initScene run. Without
                    // scenes, with newLiveFlow off, it is attached at the step further down
                    // instead. With scenes on, newLiveFlow off and the fix flag on, it is attached
                    // both here and there.
                    if (newLiveFlow || LiveFeatures.isFixPmSubscribeDualChannel()) {
                        session.getData().setLiveDetailObject(liveDetailObject);
                    }
                    session.initLiveType(liveEnterParams);
                    session.initScene(liveEnterParams);
                    if (newLiveFlow) {
                        session.onGetLiveDetail(liveDetailObject);
                    }
                } else {
                    session.init(liveEnterParams);
                }
                // Settings and source data are written after init, so they override whatever init
                // put into the session data.
                LiveSettingState liveSettingState = session.getData().getSettingState();
                liveSettingState.setPublicType(liveInfoObject.publicType);
                liveSettingState.setOrgIdList(liveInfoObject.orgIdList);
                session.getData().setUrl(SlideLivePresenter.access$getLiveParams(SlideLivePresenter.this).url);
                session.getData().setFromSource(SlideLivePresenter.access$getLiveParams(SlideLivePresenter.this).from);
                // Covers the remaining cases. The detail is attached on every path, and only
                // scenes-on with newLiveFlow skips this second assignment.
                if (!newLiveFlow || !AppStates.isLiveSceneEnabled()) {
                    session.getData().setLiveDetailObject(liveDetailObject);
                }
                session.getData().setBizType(SlideLivePresenter.access$getLiveParams(SlideLivePresenter.this).bizType);
                // The view is told last, after the session data is fully filled.
                SlideLivePresenter.access$getView(SlideLivePresenter.this).onGetDataList(dataItemList);
            }

            @Override
            public void onProgress(LiveDetailObject liveDetailObject, int progress) {
                IpChange change = $ipChange;
                if (AndroidInstantRuntime.support(change, "-1047527638")) {
                    change.ipc$dispatch("-1047527638", new Object[]{this, liveDetailObject, progress});
                }
            }

            @Override
            public void onSuccess(LiveDetailObject liveDetailObject) {
                IpChange change = $ipChange;
                if (AndroidInstantRuntime.support(change, "1817819085")) {
                    change.ipc$dispatch("1817819085", new Object[]{this, liveDetailObject});
                    return;
                }
                this.handleLiveDetail(liveDetailObject);
            }

            // A classroom live shows the error and finishes the activity. With the gray flag on, a
            // code equal to "408" does the same but shows the request-failed text. Any other error
            // opens the H5 page for the original URL with no live info.
            @Override
            public void onException(String code, String reason) {
                IpChange change = $ipChange;
                if (AndroidInstantRuntime.support(change, "174358303")) {
                    change.ipc$dispatch("174358303", new Object[]{this, code, reason});
                    return;
                }
                OneLiveLogger.log("SlideLivePresenter-onException: code = ", code, ", reason = ", reason);
                if (SlideLivePresenter.access$getLiveParams(SlideLivePresenter.this).liveType == LiveType.CLASS_ROOM) {
                    SlideLivePresenter.access$handleRpcError(SlideLivePresenter.this, code, reason);
                    return;
                }
                if (LiveFeatures.isLiveGrayOpen("enable_live_play_408_error_native_abort_0817_android") && TextUtils.equals(code, "408")) {
                    SlideLivePresenter.access$handleRpcError(SlideLivePresenter.this, code, ResourceUtils.getString(StringResIds.dt_flash_minutes_request_fail));
                    return;
                }
                SlideLivePresenter.access$getView(SlideLivePresenter.this).nav2H5Page(SlideLivePresenter.access$getLiveParams(SlideLivePresenter.this).url, null);
            }

        };
        // Branch order matters. For example, a scheme intent of GROUP_LIVE with group live enabled
        // has no url and no roomId, so it skips the first and third branches and uses
        // getLiveDetail by uuid.
        if (!this.groupLiveEnabled && liveData.liveType == LiveType.GROUP_LIVE) {
            OneLiveLogger.log("[SlideLivePresenter]: ", "[GET_LIVE_DETAIL] getLiveDetail, liveUuid=", liveData.liveUuid, ", roomId=null, cid=", liveData.cid);
            LiveSceneImpl.getGroupLiveDetail(liveData.cid, liveData.liveUuid, callback);
        } else if (liveData.liveType == LiveType.CLASS_ROOM) {
            // Classroom details are requested by confId, which URL and scheme entries fill from
            // their roomId value.
            ClassroomLiveApi.getClassroomLiveDetail(liveData.confId, callback);
            Activity activity = this.view.getActivity();
            if (activity != null && activity.getIntent() != null) {
                // Wifi autoplay is forced only when the "ClassroomLivePresenter" switch is off,
                // while auto full player is always set. Both flags go on the activity's own
                // intent.
                if (!LiveUtils.isEnabled("ClassroomLivePresenter")) {
                    activity.getIntent().putExtra("intent_key_live_auto_play_in_wifi", true);
                }
                activity.getIntent().putExtra("intent_key_live_auto_full_player", true);
            }
        } else if (liveData.url != null && LiveUtils.isLiveRoomUri(Uri.parse(liveData.url)) || this.groupLiveEnabled && !TextUtils.isEmpty(liveData.roomId)) {
            OneLiveLogger.log("[SlideLivePresenter]: ", "[GET_LIVE_DETAIL] getLiveRoomInfo, liveUuid=", liveData.liveUuid, ", roomId=", liveData.roomId, ", cid=", liveData.cid);
            LiveApi2.getLiveRoomInfo(liveData.roomId, liveData.cid, liveData.liveUuid, callback);
        } else {
            OneLiveLogger.log("[SlideLivePresenter]: ", "[GET_LIVE_DETAIL] getLiveDetail, liveUuid=", liveData.liveUuid, ", roomId=null, cid=null");
            LiveApi2.getLiveDetail(liveData.liveUuid, callback);
        }
    }

    /**
     * The resume intent carries the id under "uuid", not "liveUuid". A uuid is always required,
     * and cid is also required unless the small-view option is on. For example, uuid "u" with no
     * cid is valid only when that option is enabled.
     */
    public final boolean parseResumeIntent(Intent intent) {
        boolean valid;
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-81501387")) {
            return (Boolean) change.ipc$dispatch("-81501387", new Object[]{this, intent});
        }
        this.slideLiveData.liveUuid = IntentExtras.getStringExtra(intent, "uuid");
        this.slideLiveData.cid = IntentExtras.getStringExtra(intent, "cid");
        this.slideLiveData.livePlayObject = (LivePlayObject) IntentExtras.getSerializableExtra(intent, "intent_key_live_play_object");
        boolean smallViewOpt = LiveFeatures.isSmallViewOptEnabled();
        valid = !TextUtils.isEmpty(this.slideLiveData.liveUuid);
        if (smallViewOpt) {
            return valid;
        }
        valid = !TextUtils.isEmpty(this.slideLiveData.cid) && valid;
        return valid;
    }

    /**
     * Static accessors used by the anonymous callbacks to reach this presenter's fields and
     * methods.
     */
    public static SlideLiveContract.View access$getView(SlideLivePresenter presenter) {
        return presenter.view;
    }

    public static void access$handleRpcError(SlideLivePresenter presenter,
                                             String code,
                                             String errorMsg) {
        presenter.handleRpcErrorAndFinish(code, errorMsg);
    }

    public static boolean access$isGroupLiveEnabled(SlideLivePresenter presenter) {
        return presenter.groupLiveEnabled;
    }

    public static SlideLiveData access$getLiveParams(SlideLivePresenter presenter) {
        return presenter.slideLiveData;
    }

    /**
     * Shows errorMsg, or the unknown-error text when it is empty. It then finishes the view's
     * activity if one is still attached.
     */
    public final void handleRpcErrorAndFinish(String code,
                                              String errorMsg) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-942793407")) {
            change.ipc$dispatch("-942793407", new Object[]{this, code, errorMsg});
            return;
        }
        OneLiveLogger.log("[SlideLivePresenter]: ", "handleRpcErrorAndFinish code = ", code, ", errorMsg = ", errorMsg);
        ToastUtils2.show(TextUtils.isEmpty(errorMsg) ? ResourceUtils.getString(StringResIds.unknown_error) : errorMsg);
        Activity activity = this.view.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void handlePreviousLive() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1697124019")) {
            change.ipc$dispatch("1697124019", new Object[]{this});
            return;
        }
        OneLiveLogger.log("[SlideLivePresenter]: ", "handlePreviousLive, mSlideLiveType = ", this.slideLiveType);
        if (!TextUtils.equals(this.slideLiveType, "slide_live_type_resume_live")) {
            OneLiveLogger.log("[SlideLivePresenter]: ", "handlePreviousLive finish old session");
            LivePlayerManager.getInstance().destroy(false);
        }
    }

    /**
     * Mutable record filled by intentParamsValid, and partly rewritten in fetchLiveDetail for
     * notices. Which fields are set depends on the entry path: confId is set by non-room URL and
     * scheme entries, roomId only by room URLs, and livePlayObject only by classroom and resume
     * entries.
     */
    public static class SlideLiveData {
        public String url;
        public String liveUuid;
        public String confId;
        public String roomId;
        public String cid;
        public LiveType liveType;
        public LivePlayObject livePlayObject;
        public String from;
        public String lvFrom;
        public String bizType;
    }

}
