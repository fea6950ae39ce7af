/*
 * Screen that shows live content in a sliding container and implements the contract's View.
 * onCreate picks the display mode and creates a SlideLivePresenter. It may close at once on a
 * conflict or on bad intent parameters; otherwise it sets up the container manager and asks the
 * presenter for live data. Results come back through the View methods: onGetDataList fills the
 * slide list, nav2H5Page stacks a web container over it, and nav2LiveReplay hands off to a replay
 * screen and closes this one. Page name, tracking id and page args come from the presenter's
 * single-live data when it is present.
 */
package com.alibaba.android.dingtalk.live.ui.slide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.avbase.data.LiveDetailObject;
import com.alibaba.android.avbase.scene.LiveType;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.slide.view.SlideContainerView;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityStack;
import unnamed.ActivityUtils;
import unnamed.AppStates;
import unnamed.CollectionUtils4;
import unnamed.LiveColorRes;
import unnamed.IntentExtras;
import unnamed.LayoutResIds;
import unnamed.LiveContainer;
import unnamed.LiveFeatures;
import unnamed.LiveNavigator;
import unnamed.LivePlayerManager;
import unnamed.LiveResIds;
import unnamed.OneLiveLogger;
import unnamed.MainHandler2;
import unnamed.SlideContainerManager;
import unnamed.SlideItemData;
import unnamed.StringResIds;
import unnamed.ToastUtils2;

public class SlideLiveActivity extends DingtalkBaseActivity implements SlideLiveContract.View, ILiveContainerCallback {
    private static transient IpChange $ipChange;

    /**
     * Built during construction, before onCreate, with this activity captured; it receives its
     * view only later, through init in onCreate.
     */
    public final SlideContainerManager<SlideItemData> containerManager = SlideLiveContract.createContainerHolder(this);
    /**
     * Assigned in onCreate or setPresenter; most methods dereference it without a check.
     */
    public SlideLiveContract.Presenter presenter;

    /**
     * Read once from AppStates in onCreate; in this mode the conflict checks are skipped and
     * handlePreviousLive runs.
     */
    public boolean singleLiveMode;
    public SlideContainerView containerView;
    /**
     * Copy of the group-room upgrade flag; together with single-live data it switches the page
     * name and tracking id.
     */
    public boolean roomMode;

    /**
     * True only when the presenter has single-live data with a non-empty cid; for example, data
     * whose cid is empty yields false.
     */
    public final boolean hasSingleLiveData() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1889221998")) {
            return ((Boolean) ipChange.ipc$dispatch("-1889221998", new Object[]{this})).booleanValue();
        }
        SlideLivePresenter.SlideLiveData singleLiveData = this.presenter.getSingleLiveData();
        if (singleLiveData == null || TextUtils.isEmpty(singleLiveData.cid)) {
            return false;
        }
        return true;
    }

    @Override
    @Nullable
    public Map<String, String> getPageArgs() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1420801482")) {
            return (Map) ipChange.ipc$dispatch("1420801482", new Object[]{this});
        } else if (this.presenter.getSingleLiveData() == null) {
            return super.getPageArgs();
        } else {
            SlideLivePresenter.SlideLiveData singleLiveData = this.presenter.getSingleLiveData();
            Map<String, String> pageArgs = super.getPageArgs();
            // The base may return null, so a fresh map is created to hold the added keys.
            if (pageArgs == null) {
                pageArgs = new HashMap<>();
            }
            // bizType and liveUuid are always put, even when their values are null, while lvFrom
            // is added only when it is non-empty.
            pageArgs.put("bizType", singleLiveData.bizType);
            pageArgs.put("liveUuid", singleLiveData.liveUuid);
            if (!TextUtils.isEmpty(singleLiveData.lvFrom)) {
                pageArgs.put("lvFrom", singleLiveData.lvFrom);
            }
            return pageArgs;
        }
    }

    @Override
    public void nav2H5Page(String url, LiveInfoObject liveInfoObject) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "493662580")) {
            ipChange.ipc$dispatch("493662580", new Object[]{this, url, liveInfoObject});
            return;
        }
        // Type 1 makes the contract's factory return a LiveH5Container, which is why the container
        // is typed for H5PageData.
        LiveContainer<LiveH5Container.H5PageData> createContainer = this.containerManager.createContainer(1);
        View view = createContainer.onCreateView(this, this.containerView);
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-1, -1);
        // A top margin of one status bar height keeps the web page below the status bar while it
        // fills the rest of the container.
        marginLayoutParams.topMargin = ActivityStack.getStatusBarHeight(this);
        this.containerView.addView(view, marginLayoutParams);
        // Binding comes after onCreateView and addView, because the container's bind uses the
        // runtime entry and the views created there.
        createContainer.onBindData(new LiveH5Container.H5PageData(url, liveInfoObject));
    }

    @Override
    public void nav2LiveReplay(LiveDetailObject liveDetailObject, SlideLivePresenter.SlideLiveData slideLiveData) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2087544487")) {
            ipChange.ipc$dispatch("-2087544487", new Object[]{this, liveDetailObject, slideLiveData});
            return;
        }
        // Captured by the rewriter below, which copies the live info, room id and cid into the
        // replay intent.
        LiveInfoObject liveInfoObject = liveDetailObject.liveInfo;
        LiveNavigator.navToLiveReplay(this, liveInfoObject, new IntentRewriter() {
            private static transient IpChange $ipChange;

            @Override
            public Intent onIntentRewrite(Intent intent) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1445854781")) {
                    return (Intent) ipChange.ipc$dispatch("-1445854781", new Object[]{this, intent});
                }
                intent.putExtra("intent_extra_live_info", liveInfoObject);
                // Room info is passed only while the room-more-live feature is off.
                if (!LiveFeatures.isRoomMoreLiveEnabled()) {
                    intent.putExtra("intent_extra_live_room_info", liveDetailObject.liveRoomInfo);
                }
                intent.putExtra("type", slideLiveData.liveType.value());
                // Room id choice: with the feature on, CLASS_ROOM gives conferenceId and any other
                // type gives fromRoomId; with the feature off it is always conferenceId.
                if (LiveFeatures.isGroupLiveRoomUpgradeEnabled()) {
                    if (slideLiveData.liveType == LiveType.CLASS_ROOM) {
                        intent.putExtra("roomId", liveInfoObject.conferenceId);
                    } else {
                        intent.putExtra("roomId", liveInfoObject.fromRoomId);
                    }
                } else {
                    intent.putExtra("roomId", liveInfoObject.conferenceId);
                }
                intent.putExtra("cid", liveInfoObject.cid);
                // onCreate reads this same key, together with the room-more-live flag, to paint
                // the background black and skip the entry animation.
                intent.putExtra("intent_extra_replay_disable_anim", true);
                intent.putExtra("from", slideLiveData.from);
                intent.putExtra("bizType", slideLiveData.bizType);
                intent.addFlags(67108864);
                return intent;
            }
        });
        // This activity finishes 500 ms after the navigation call, with both transition animations
        // set to none.
        MainHandler2.getHandler().postDelayed(new Runnable() {
            private static transient IpChange $ipChange;

            @Override
            public void run() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "2009272058")) {
                    ipChange.ipc$dispatch("2009272058", new Object[]{this});
                    return;
                }
                SlideLiveActivity.this.finish();
                SlideLiveActivity.this.overridePendingTransition(0, 0);
            }
        }, 500);
    }

    @Override
    public void onCreate(Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-243575204")) {
            ipChange.ipc$dispatch("-243575204", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        int handlePrevious = 0;
        // Animation is disabled only when the room-more-live feature is on and the intent asks for
        // it; dark style likewise needs both the clip-replay-v3 feature and its own extra.
        boolean disableAnim = LiveFeatures.isRoomMoreLiveEnabled() && IntentExtras.getBoolean(getIntent(), "intent_extra_replay_disable_anim", false);
        boolean darkStyle = LiveFeatures.isClipReplayV3Enabled() && IntentExtras.getBoolean(getIntent(), "intent_extra_live_bg_dark_style", false);
        // Either case gives a black background, but only the disable-anim case also zeroes the
        // transition.
        if (disableAnim || darkStyle) {
            setBackgroundColor(getResources().getColor(LiveColorRes.ui_common_black1_color));
        }
        if (disableAnim) {
            overridePendingTransition(0, 0);
        }
        this.singleLiveMode = AppStates.isSingleLiveMode();
        this.roomMode = LiveFeatures.isGroupLiveRoomUpgradeEnabled();
        // Both branches build the same presenter; only outside single-live mode do the full-play
        // and existing-player checks run, and each finishes the activity before any layout is set.
        if (this.singleLiveMode) {
            this.presenter = new SlideLivePresenter(this);
        } else {
            this.presenter = new SlideLivePresenter(this);
            if (this.presenter.sameGroupLiveToFullPlay(getIntent())) {
                finish();
                return;
            } else if (LivePlayerManager.getInstance().hasLivePlayer2() || LivePlayerManager.getInstance().isInSmall2()) {
                OneLiveLogger.log("has live player");
                if (!IntentExtras.getBoolean(getIntent(), "from_float_window", false)) {
                    ToastUtils2.show(StringResIds.dt_live_player_conflict_tips);
                }
                finish();
                return;
            }
        }
        // Intent validation runs after the mode checks and before setContentView, so a rejected
        // launch never creates the container.
        if (!this.presenter.intentParamsValid(getIntent())) {
            OneLiveLogger.log("SlideLiveActivity invalid params");
            ToastUtils2.show(StringResIds.and_wukong_error_param_error);
            finish();
            return;
        }
        setContentView(LayoutResIds.activity_slide_live);
        this.containerView = (SlideContainerView) findViewById(LiveResIds.slide_root);
        // onGetDataList hands lists to this manager, so init with the container view has to come
        // before data is requested.
        this.containerManager.init(this.containerView);
        // handlePrevious becomes 1 only in single-live mode, so handlePreviousLive runs only there
        // and always before getLiveData.
        if (this.singleLiveMode) {
            handlePrevious = 1;
        }
        if (handlePrevious != 0) {
            this.presenter.handlePreviousLive();
        }
        this.presenter.getLiveData();
    }

    @Override
    public void onDestroy() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-950178148")) {
            ipChange.ipc$dispatch("-950178148", new Object[]{this});
            return;
        }
        super.onDestroy();
        // The presenter is destroyed in every mode.
        if (this.presenter != null) {
            this.presenter.destroy();
        }
    }

    @Override
    public void onGetDataList(List<? extends SlideItemData> list) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1147253847")) {
            ipChange.ipc$dispatch("-1147253847", new Object[]{this, list});
        } else if (!CollectionUtils4.isEmpty(list)) {
            // Sliding is turned on only for two or more items; a list of size 1 disables it.
            this.containerManager.setSlideEnabled(list.size() > 1);
            this.containerManager.setVideoDataList(list);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-851366228")) {
            ipChange.ipc$dispatch("-851366228", new Object[]{this, Boolean.valueOf(hasFocus)});
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        // The window style is reapplied each time focus is regained, not when it is lost.
        if (hasFocus) {
            ActivityStack.applyWindowStyle(this);
        }
    }

    @Override
    public void dismissLoading() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1029079553")) {
            ipChange.ipc$dispatch("1029079553", new Object[]{this});
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public void setPresenter(SlideLiveContract.Presenter presenter) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1206225411")) {
            ipChange.ipc$dispatch("1206225411", new Object[]{this, presenter});
            return;
        }
        this.presenter = presenter;
    }

    @Override
    public Activity getActivity() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1344403594")) {
            return (Activity) ipChange.ipc$dispatch("-1344403594", new Object[]{this});
        }
        return this;
    }

    @Override
    public String getPageName() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1292317593")) {
            return (String) ipChange.ipc$dispatch("1292317593", new Object[]{this});
        } else if (this.roomMode && hasSingleLiveData()) {
            return "Page_live_viewer";
        } else {
            return "OneLive_AudienceLiveRoom";
        }
    }

    @Override
    public String getPageSpmCnt() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1338519271")) {
            return (String) ipChange.ipc$dispatch("1338519271", new Object[]{this});
        } else if (this.roomMode && hasSingleLiveData()) {
            return "a21hs.b11301850";
        } else {
            return "a213l2.b1460543";
        }
    }

    @Override
    public boolean isActive() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "227515975")) {
            return ((Boolean) ipChange.ipc$dispatch("227515975", new Object[]{this})).booleanValue();
        }
        // Liveness comes from ActivityUtils, not from a local flag.
        return ActivityUtils.isActivityAlive(this);
    }

    @Override
    public void showError(String errorCode, String errorMsg) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2118597568")) {
            ipChange.ipc$dispatch("2118597568", new Object[]{this, errorCode, errorMsg});
            return;
        }
        ActivityUtils.showError(errorCode, errorMsg);
    }

    @Override
    public void showLoading() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1185542856")) {
            ipChange.ipc$dispatch("-1185542856", new Object[]{this});
        } else {
            showLoadingDialog();
        }
    }

    @Override
    public boolean toFullDirectly() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-86256233")) {
            return ((Boolean) ipChange.ipc$dispatch("-86256233", new Object[]{this})).booleanValue();
        }
        // Delegates entirely to the presenter's isSingleClassRoom.
        return this.presenter.isSingleClassRoom();
    }
}
