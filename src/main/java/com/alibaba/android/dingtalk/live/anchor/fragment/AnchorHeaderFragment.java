/*
 * Drives the top bar of the anchor's live screen: title, status tag, elapsed time, praise and
 * watch counters, and the minimize, camera, share, watch list and finish controls. onViewCreated
 * binds the views, then initData fills them from the shared anchorData and registers this fragment
 * as a data listener on the LiveComponentListener component; onDestroy stops the animator, removes
 * that registration and drops the confirm dialog. onDataChanged sends each change type to the
 * matching refresh method. Clicks are first gated on liveInfo and live status, then dispatched by
 * view id; ending a live goes through a confirm dialog, liveController.stopLive and, on success,
 * finishing the activity. Every method first asks its IpChange handler whether it takes the call
 * for a string key and returns early if so.
 */
package com.alibaba.android.dingtalk.live.anchor.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.avbase.widget.ConfirmDialog;
import com.alibaba.android.avbase.widget.LiveGoingAnimationView;
import com.alibaba.android.avbase.widget.intro.LiveIntroDialog;
import com.alibaba.android.dingtalk.live.anchor.AnchorData;
import com.alibaba.android.dingtalk.live.anchor.listener.IAnchorDataListener;
import com.alibaba.android.dingtalk.live.anchor.onlinelist.WatchListDialogFragment;
import com.alibaba.android.dingtalk.live.rpc.model.StopLiveRspObject;
import com.alibaba.android.dingtalk.live.ui.anchor2.TimeCountHelper;
import com.alibaba.android.dingtalk.live.ui.create.CreateLiveInfo;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView;
import com.alibaba.android.dingtalkbase.widgets.dialog.DDDialog;
import com.alibaba.wukong.Callback;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.LiveResIds;
import unnamed.LiveComponentListener;
import unnamed.NumberFormatter;
import unnamed.LiveGoingAnimator;
import unnamed.ResourceUtils;
import unnamed.ActivityUtils;
import unnamed.LiveFeatures;
import unnamed.LiveNavigator;
import unnamed.EventTracker;
import unnamed.AnimationResIds;
import unnamed.StringResIds;
import unnamed.ShareParam;
import unnamed.LiveModelConverter;
import unnamed.OneLiveLogger;
import unnamed.LiveIntroParams;
import unnamed.LiveColorRes;
import unnamed.LiveUtils;
import unnamed.ToastUtils2;
import unnamed.AppStates;
import unnamed.ActivityStack;
import unnamed.PraiseTracker;
import unnamed.CallbackWrapper;
import unnamed.LayoutResIds;
import unnamed.LiveDrawableRes;

/**
 * Header fragment that listens both to its own views' clicks and to anchor data changes; the views
 * it fills and the anchorData and liveController it reads come from the base fragment and
 * initView.
 */
public class AnchorHeaderFragment extends BaseAnchorFragment implements View.OnClickListener, IAnchorDataListener {
    /**
     * Static handler checked at the top of each method; when AndroidInstantRuntime.support accepts
     * a method's key, the call is passed to ipc$dispatch and the local body is skipped.
     */
    private static transient IpChange $ipChange;
    public TextView durationView;
    public ConfirmDialog confirmDialog;
    /**
     * Read once when the instance is constructed; it widens which live statuses onClick accepts,
     * letting Resuming and other non-Init states through in addition to Living.
     */
    public boolean featureEnabled = LiveFeatures.isFixAnchorPoorNetworkClick();
    public LiveIntroDialog introDialog;
    public LiveGoingAnimationView livingAnimView;
    public TextView liveStatusTextView;
    public LiveGoingAnimator liveGoingAnimator;
    public IconFontTextView minimizeView;
    public TextView praiseCountView;
    public IconFontTextView praiseView;
    public View shareArrowView;
    public IconFontTextView switchCameraView;
    public TextView titleView;
    /**
     * Set in onViewCreated before any dialog opens; it decides where the intro dialog takes its
     * orientation from and whether a configuration change dismisses it.
     */
    public boolean isTablet;
    public TextView watchCountView;
    /**
     * Kept so one dialog instance is reused across opens and receives count updates while shown; a
     * lifecycle observer resets it to null on ON_DESTROY.
     */
    public WatchListDialogFragment watchListDialog;

    /**
     * Static forwarder used by the stop confirm dialog's button listener to reach stopLive on the
     * outer instance.
     */
    public static void accessStopLive(AnchorHeaderFragment anchorHeaderFragment) {
        anchorHeaderFragment.stopLive();
    }

    /**
     * Assigns and returns the given dialog; the watch list lifecycle observer calls it with null
     * to drop the cached instance.
     */
    public static WatchListDialogFragment accessSetWatchListDialog(AnchorHeaderFragment anchorHeaderFragment, WatchListDialogFragment watchListDialogFragment) {
        anchorHeaderFragment.watchListDialog = watchListDialogFragment;
        return watchListDialogFragment;
    }

    public static TextView accessDurationView(AnchorHeaderFragment anchorHeaderFragment) {
        return anchorHeaderFragment.durationView;
    }

    public static void accessRotateShareArrow(AnchorHeaderFragment anchorHeaderFragment, boolean expanded) {
        anchorHeaderFragment.rotateShareArrow(expanded);
    }

    public static void accessShareLive(AnchorHeaderFragment anchorHeaderFragment) {
        anchorHeaderFragment.shareLive();
    }

    public final void updatePraiseCount() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1500242594")) {
            ipChange.ipc$dispatch("1500242594", new Object[]{this});
            return;
        }
        // The raw count is shown as plain digits, unlike the watch count, which goes through
        // NumberFormatter.
        this.praiseCountView.setText(String.valueOf(this.anchorData.praiseCount));
    }

    public final void updateWatchCount() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-551282202")) {
            ipChange.ipc$dispatch("-551282202", new Object[]{this});
            return;
        }
        // The watch count is formatted before being inserted into the dt_live_n_watching string;
        // an open watch list dialog is also given both watch and online counts so its header stays
        // in step with this bar.
        String watchCount = NumberFormatter.format(this.anchorData.watchCount);
        this.watchCountView.setText(getString(StringResIds.dt_live_n_watching, watchCount));
        WatchListDialogFragment watchListDialogFragment = this.watchListDialog;
        if (watchListDialogFragment != null) {
            AnchorData anchorData = this.anchorData;
            watchListDialogFragment.updateCount(anchorData.watchCount, anchorData.onlineCount);
        }
    }

    public final void refreshLiveStatus() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1171292952")) {
            ipChange.ipc$dispatch("1171292952", new Object[]{this});
        } else if (this.anchorData.liveStatus == AnchorData.LiveStatus.Living) {
            this.livingAnimView.setVisibility(View.VISIBLE);
            this.liveStatusTextView.setVisibility(View.GONE);
            this.livingAnimView.setColor(ResourceUtils.getColor(LiveColorRes.ui_theme_danger1_color));
            // The animator is created lazily once around livingAnimView and reused on later
            // switches back to Living.
            if (this.liveGoingAnimator == null) {
                this.liveGoingAnimator = new LiveGoingAnimator(this.livingAnimView);
            }
            this.liveGoingAnimator.start();
            // A new time callback is handed to liveController each time this method runs while
            // Living; it writes the ticking duration text into durationView.
            this.liveController.setTimeCountCallback(new TimeCountHelper.ITimeCallback() {
                private static transient IpChange $ipChange;

                @Override
                public void onTime(String time) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1160984002")) {
                        ipChange.ipc$dispatch("1160984002", new Object[]{this, time});
                    } else if (!TextUtils.isEmpty(time)) {
                        // Segment count picks the width: "05:12" gives 2 segments and 40 dp,
                        // "01:05:12" gives 3 segments and 60 dp.
                        int length = time.split(":").length;
                        // Resize the duration view only when the number of time segments changes
                        boolean segmentsChanged = true;
                        // An empty current text counts as a change, so the first non-empty tick
                        // always sets the width; with "00:00" already shown by initData, a first
                        // tick "00:01" has the same 2 segments and keeps the layout's own width.
                        if (!TextUtils.isEmpty(AnchorHeaderFragment.accessDurationView(AnchorHeaderFragment.this).getText().toString()) && AnchorHeaderFragment.accessDurationView(AnchorHeaderFragment.this).getText().toString().split(":").length == length) {
                            segmentsChanged = false;
                        }
                        if (segmentsChanged) {
                            ViewGroup.LayoutParams layoutParams = AnchorHeaderFragment.accessDurationView(AnchorHeaderFragment.this).getLayoutParams();
                            // Example: moving from "59:59" to "1:00:00" changes 2 segments to 3
                            // and widens the view once to 60 dp; later ticks with 3 segments skip
                            // the layout change.
                            layoutParams.width = ActivityUtils.dp2px(AnchorHeaderFragment.this.getContext(), length > 2 ? 60.0f : 40.0f);
                            AnchorHeaderFragment.accessDurationView(AnchorHeaderFragment.this).setLayoutParams(layoutParams);
                        }
                        AnchorHeaderFragment.accessDurationView(AnchorHeaderFragment.this).setText(time);
                    }
                }

                @Override
                public void onHalfTime() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1018800709")) {
                        ipChange.ipc$dispatch("1018800709", new Object[]{this});
                    }
                }
            });
        } else {
            // Leaving Living stops the pulsing indicator before the text tag is shown; a null
            // animator means Living was never reached.
            LiveGoingAnimator animator = this.liveGoingAnimator;
            if (animator != null) {
                animator.stop();
            }
            AnchorData.LiveStatus liveStatus = this.anchorData.liveStatus;
            if (liveStatus == AnchorData.LiveStatus.Init) {
                this.livingAnimView.setVisibility(View.GONE);
                this.liveStatusTextView.setVisibility(View.VISIBLE);
                this.liveStatusTextView.setText(StringResIds.dt_lv_live_unstart);
                this.liveStatusTextView.setTextColor(ResourceUtils.getColor(LiveColorRes.ui_common_orange1_color));
                this.liveStatusTextView.setBackgroundResource(LiveDrawableRes.live_bg_tag_notice);
            } else if (liveStatus == AnchorData.LiveStatus.Resuming) {
                this.livingAnimView.setVisibility(View.GONE);
                this.liveStatusTextView.setVisibility(View.VISIBLE);
                this.liveStatusTextView.setText(StringResIds.dt_live_status_recovering);
                this.liveStatusTextView.setTextColor(ResourceUtils.getColor(LiveColorRes.live_status_reconnecting_color));
                this.liveStatusTextView.setBackgroundResource(LiveDrawableRes.live_bg_anchor_live_status_reconnect);
            }
        }
    }

    public final void switchCamera() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1169834600")) {
            ipChange.ipc$dispatch("-1169834600", new Object[]{this});
            return;
        }
        // With no client the switch is only logged, with no toast to the user.
        if (liveController.getClient() == null) {
            OneLiveLogger.error("[AnchorHeaderFragment] ", "switchCamera, ILinkMicClient is null");
            return;
        }
        // Screen sharing is checked before the camera state, so while casting the user sees the
        // casting message even if the camera is also closed.
        if (liveController.getClient().isScreencasting()) {
            ToastUtils2.show(StringResIds.dt_live_switch_camera_disable);
        } else if (!liveController.getClient().isCameraOpen()) {
            ToastUtils2.show(StringResIds.dt_live_link_close_camera_switch_tips);
        } else {
            liveController.getClient().switchCamera();
            CreateLiveInfo createLiveInfo = anchorData.createLiveInfo;
            // The stored id toggles between 0 and 1: 0 becomes 1, 1 becomes 0, and any other value
            // also becomes 0; the new id is saved together with the current beauty flag.
            createLiveInfo.cameraId = createLiveInfo.cameraId == 0 ? 1 : 0;
            LiveUtils.saveCameraBeautyStatus(createLiveInfo.cameraId, createLiveInfo.isBeautyOn);
            // The tracking status is "1" only when the new camera id is 1, and "0" otherwise.
            PraiseTracker.trackClickWithParam("CameraFlip", "status", createLiveInfo.cameraId == 1 ? "1" : "0");
        }
    }

    public final void stopLive() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1164593891")) {
            ipChange.ipc$dispatch("1164593891", new Object[]{this});
            return;
        }
        // A loading indicator covers the request; success and exception both dismiss it, while
        // progress updates do nothing.
        showLoading();
        liveController.stopLive(CallbackWrapper.wrap(new Callback<StopLiveRspObject>() {
            private static transient IpChange $ipChange;

            @Override
            public void onSuccess(StopLiveRspObject stopLiveRspObject) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1783814923")) {
                    ipChange.ipc$dispatch("1783814923", new Object[]{this, stopLiveRspObject});
                    return;
                }
                AnchorHeaderFragment.this.dismissLoading();
                // The activity is finished only on success and only if the fragment is still
                // attached; on failure the anchor stays on the live screen.
                if (AnchorHeaderFragment.this.getActivity() != null) {
                    AnchorHeaderFragment.this.getActivity().finish();
                }
            }

            @Override
            public void onException(String code, String reason) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1466396909")) {
                    ipChange.ipc$dispatch("1466396909", new Object[]{this, code, reason});
                    return;
                }
                AnchorHeaderFragment.this.dismissLoading();
            }

            @Override
            public void onProgress(StopLiveRspObject stopLiveRspObject, int i) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "2063878312")) {
                    ipChange.ipc$dispatch("2063878312", new Object[]{this, stopLiveRspObject, Integer.valueOf(i)});
                }
            }
        }, Callback.class, this));
    }

    public final void shareLive() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-610266812")) {
            ipChange.ipc$dispatch("-610266812", new Object[]{this});
        } else if (getActivity() != null && ActivityUtils.isActivityValid(getActivity())) {
            LiveNavigator.openLiveShare(getActivity(), "living", this.anchorData.liveInfo, this.anchorData.createLiveInfo, 291);
        }
    }

    public final void showWatchListDialog() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1070795839")) {
            ipChange.ipc$dispatch("-1070795839", new Object[]{this});
        } else if (this.anchorData.liveInfo != null && anchorHost.getPuncherAnchorPresenter() != null && ActivityUtils.isActivityValid(getActivity())) {
            if (getActivity() instanceof DingtalkBaseActivity) {
                DingtalkBaseActivity dingtalkBaseActivity = (DingtalkBaseActivity) getActivity();
                LiveInfoObject liveInfoObject = this.anchorData.liveInfo;
                // The dialog is built once with the live's orientation; later opens reuse it but
                // refresh cid, uuid, counts and presenter before each show.
                if (this.watchListDialog == null) {
                    this.watchListDialog = WatchListDialogFragment.newInstance(liveInfoObject.isLandscape());
                }
                this.watchListDialog.setLiveInfo(liveInfoObject.cid, liveInfoObject.liveUuid, this.anchorData.watchCount, this.anchorData.onlineCount);
                this.watchListDialog.setPresenter(anchorHost.getPuncherAnchorPresenter());
                this.watchListDialog.show(dingtalkBaseActivity.getSupportFragmentManager(), "WatchListDialogFragment");
                this.watchListDialog.getLifecycle().addObserver(new LifecycleEventObserver() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "1363213993")) {
                            ipChange.ipc$dispatch("1363213993", new Object[]{this, lifecycleOwner, event});
                        } else if (event == Lifecycle.Event.ON_DESTROY) {
                            AnchorHeaderFragment.accessSetWatchListDialog(AnchorHeaderFragment.this, null);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1829949929")) {
            ipChange.ipc$dispatch("-1829949929", new Object[]{this, view, bundle});
            return;
        }
        super.onViewCreated(view, bundle);
        // isTablet is read before the views are bound, so dialogs opened later see the right
        // value.
        this.isTablet = AppStates.isTablet();
        // Views must be bound before initData writes text and counts into them.
        initView(view);
        initData();
    }

    public final void initView(View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1143788950")) {
            ipChange.ipc$dispatch("1143788950", new Object[]{this, view});
            return;
        }
        this.minimizeView = (IconFontTextView) view.findViewById(LiveResIds.tv_minimize);
        this.titleView = (TextView) view.findViewById(LiveResIds.tv_title);
        this.switchCameraView = (IconFontTextView) view.findViewById(LiveResIds.tv_switch_camera);
        this.liveStatusTextView = (TextView) view.findViewById(LiveResIds.tv_live_status_text);
        this.durationView = (TextView) view.findViewById(LiveResIds.tv_duration);
        this.praiseView = (IconFontTextView) view.findViewById(LiveResIds.tv_praise);
        this.praiseCountView = (TextView) view.findViewById(LiveResIds.tv_praise_count);
        this.watchCountView = (TextView) view.findViewById(LiveResIds.tv_watch);
        this.livingAnimView = (LiveGoingAnimationView) view.findViewById(LiveResIds.v_living_anim);
        this.shareArrowView = view.findViewById(LiveResIds.tv_share_arrow);
        this.titleView.setOnClickListener(this);
        this.switchCameraView.setOnClickListener(this);
        this.minimizeView.setOnClickListener(this);
        this.shareArrowView.setOnClickListener(this);
        // The finish button and the watch info layout are not kept as fields; only their clicks
        // are wired, routed by id in onClick.
        view.findViewById(LiveResIds.tv_finish).setOnClickListener(this);
        view.findViewById(LiveResIds.layout_watch_info).setOnClickListener(this);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.minimizeView.getLayoutParams();
        // Landscape lives get a fixed 12 dp top margin; portrait lives push the minimize button
        // down by the status bar height so it sits below the bar.
        marginLayoutParams.topMargin = this.anchorData.liveInfo.isLandscape() ? ActivityUtils.dp2px(getContext(), 12.0f) : ActivityUtils.getStatusBarHeight(getActivity());
        this.minimizeView.setLayoutParams(marginLayoutParams);
    }

    public final void initData() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "733356695")) {
            ipChange.ipc$dispatch("733356695", new Object[]{this});
            return;
        }
        LiveInfoObject liveInfoObject = this.anchorData.liveInfo;
        if (liveInfoObject != null) {
            this.titleView.setText(liveInfoObject.title);
        }
        // Duration starts at "00:00" until the first tick from the time callback replaces it.
        this.durationView.setText("00:00");
        updatePraiseCount();
        updateWatchCount();
        refreshLiveStatus();
        // This registration is the source of onDataChanged calls and is undone in onDestroy.
        this.liveController.getComponentManager().getComponent(LiveComponentListener.class).registerListener(this);
    }

    public final void playPraiseAnimation() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-337962993")) {
            ipChange.ipc$dispatch("-337962993", new Object[]{this});
            return;
        }
        // The count text is refreshed on every call; the bounce animation plays only when the
        // praise view is bound and the count is above zero, after a 300 ms start offset.
        updatePraiseCount();
        if (this.praiseView != null && this.anchorData.praiseCount > 0) {
            Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), AnimationResIds.live_anim_praise);
            loadAnimation.setStartOffset(300);
            this.praiseView.startAnimation(loadAnimation);
        }
    }

    @Override
    public void onDestroy() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2005285310")) {
            ipChange.ipc$dispatch("2005285310", new Object[]{this});
            return;
        }
        super.onDestroy();
        // Stopping the animator here keeps its loop from running on views that belong to a
        // destroyed fragment.
        LiveGoingAnimator animator = this.liveGoingAnimator;
        if (animator != null) {
            animator.stop();
        }
        this.liveController.getComponentManager().getComponent(LiveComponentListener.class).unregisterListener(this);
        // Any stop confirm dialog still open is dismissed along with the fragment.
        dismissConfirmDialog();
    }

    @Override
    public void onClick(View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1539597474")) {
            ipChange.ipc$dispatch("1539597474", new Object[]{this, view});
            return;
        }
        // Click tracking runs before the status gate, so clicks that are then refused with a toast
        // are still tracked.
        ActivityStack.trackViewClick(view);
        // Without the feature switch only a running live accepts clicks; with it, anything but Init does
        if (this.anchorData.liveInfo == null || (!this.featureEnabled && this.anchorData.liveStatus != AnchorData.LiveStatus.Living)) {
            ToastUtils2.show(StringResIds.dt_lv_live_unstart);
            return;
        }
        AnchorData.LiveStatus liveStatus = this.anchorData.liveStatus;
        // With the flag off, reaching this line already means Living, so the test passes; with the
        // flag on, only Init falls through to the toast below.
        if (!this.featureEnabled || liveStatus != AnchorData.LiveStatus.Init) {
            int id = view.getId();
            // Views are matched by id in an if chain; an id not listed here is ignored.
            if (id == LiveResIds.tv_minimize) {
                this.liveController.showSmallViewWithCheck();
            } else if (id == LiveResIds.tv_title || id == LiveResIds.tv_share_arrow) {
                showLiveIntroDialog();
                PraiseTracker.trackClick("TitleArea");
            } else if (id == LiveResIds.tv_switch_camera) {
                switchCamera();
            } else if (id == LiveResIds.layout_watch_info) {
                showWatchListDialog();
                PraiseTracker.trackClick("OnlineList");
            } else if (id == LiveResIds.tv_finish) {
                EventTracker.track("live_stream_stop_click");
                // Stopping is never done directly from the button; it goes through the confirm
                // dialog, which checks the network first.
                showStopLiveConfirm();
                CallbackWrapper.getClickTracker().uploadClickPropsWithSpmD("Stop");
            }
        } else {
            ToastUtils2.show(StringResIds.dt_lv_live_unstart);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration configuration) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-77105348")) {
            ipChange.ipc$dispatch("-77105348", new Object[]{this, configuration});
            return;
        }
        super.onConfigurationChanged(configuration);
        // Only tablets drop the intro dialog on a configuration change, because there its
        // orientation comes from the current activity; on phones it follows liveInfo, which a
        // rotation does not change.
        if (this.isTablet) {
            dismissIntroDialog();
        }
    }

    @Override
    public void onDataChanged(IAnchorDataListener.DataChangeType dataChangeType) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-428072031")) {
            ipChange.ipc$dispatch("-428072031", new Object[]{this, dataChangeType});
        } else if (dataChangeType == IAnchorDataListener.DataChangeType.LiveStatus) {
            refreshLiveStatus();
        } else if (dataChangeType == IAnchorDataListener.DataChangeType.PraiseCount) {
            playPraiseAnimation();
        } else if (dataChangeType == IAnchorDataListener.DataChangeType.OnlineCount || dataChangeType == IAnchorDataListener.DataChangeType.WatchCount) {
            updateWatchCount();
        } else if (dataChangeType == IAnchorDataListener.DataChangeType.LiveInfo) {
            playPraiseAnimation();
            updateWatchCount();
        }
    }

    public final void showStopLiveConfirm() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "284909182")) {
            ipChange.ipc$dispatch("284909182", new Object[]{this});
            return;
        }
        // With no network a toast is shown and any existing confirm dialog is left as it is.
        if (!ActivityUtils.isNetworkAvailable(getActivity())) {
            ToastUtils2.show(StringResIds.dt_live_network_unavailable_tips);
            return;
        }
        // An earlier confirm dialog is dismissed first so the field holds at most one open dialog.
        dismissConfirmDialog();
        this.confirmDialog = new ConfirmDialog.Builder(getContext()).setTitle(StringResIds.dt_lv_stop_live).setMessage(StringResIds.dt_lv_stop_live_confirm).setPositiveButton(StringResIds.dt_common_end, new DialogInterface.OnClickListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1999113500")) {
                    ipChange.ipc$dispatch("1999113500", new Object[]{this, dialogInterface, Integer.valueOf(i)});
                    return;
                }
                // Live info and status are read again when the end button is pressed, not when the
                // dialog was built; a null liveInfo or an End status skips stopLive, while the
                // confirm click is still tracked.
                if (!(AnchorHeaderFragment.this.anchorData.liveInfo == null || AnchorHeaderFragment.this.anchorData.liveStatus == AnchorData.LiveStatus.End)) {
                    AnchorHeaderFragment.accessStopLive(AnchorHeaderFragment.this);
                }
                CallbackWrapper.getClickTracker().uploadClickPropsWithSpmD("StopConfirm");
            }
        }).setPositiveButtonColor(getResources().getColor(LiveColorRes.ui_theme_danger1_color)).setNegativeButton(StringResIds.cancel, null).setCancelable(false).create();
        this.confirmDialog.show();
    }

    public final void showLiveIntroDialog() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1746181554")) {
            ipChange.ipc$dispatch("-1746181554", new Object[]{this});
            return;
        }
        FragmentActivity activity = getActivity();
        // An invalid activity or a null liveInfo is logged and the dialog is not shown.
        if (!ActivityUtils.isActivityValid(activity)) {
            OneLiveLogger.error("[AnchorHeaderFragment] ", "showLiveIntroDialog, activity is illegal");
            return;
        }
        LiveInfoObject liveInfoObject = this.anchorData.liveInfo;
        if (liveInfoObject == null) {
            OneLiveLogger.error("[AnchorHeaderFragment] ", "showLiveIntroDialog, liveInfo is null");
            return;
        }
        LiveIntroParams liveIntroParams = new LiveIntroParams();
        liveIntroParams.title = liveInfoObject.title;
        // The anchor name falls back to nick when anchorNickname is null or empty.
        liveIntroParams.anchorName = !TextUtils.isEmpty(liveInfoObject.anchorNickname) ? liveInfoObject.anchorNickname : liveInfoObject.nick;
        liveIntroParams.introduction = liveInfoObject.introduction;
        // isAudience is false because this dialog is opened from the anchor side.
        liveIntroParams.isAudience = false;
        // On tablets the orientation comes from the current activity and any earlier intro dialog
        // is dismissed first; on phones it comes from liveInfo and the earlier reference is simply
        // replaced.
        if (this.isTablet) {
            liveIntroParams.isLandscape = ActivityStack.isLandscape(activity);
            dismissIntroDialog();
        } else {
            liveIntroParams.isLandscape = liveInfoObject.isLandscape();
        }
        this.introDialog = new LiveIntroDialog(activity, liveIntroParams);
        // The listener links the dialog back to this fragment: the share entry goes to shareLive,
        // the widget entry builds a ShareParam from liveInfo, and expand changes rotate the header
        // arrow.
        this.introDialog.setOnActionListener(new LiveIntroDialog.IntroActionListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onShareLiveClick() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-185830868")) {
                    ipChange.ipc$dispatch("-185830868", new Object[]{this});
                    return;
                }
                AnchorHeaderFragment.accessShareLive(AnchorHeaderFragment.this);
            }

            @Override
            public void onShareWidgetClick() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "2131565691")) {
                    ipChange.ipc$dispatch("2131565691", new Object[]{this});
                } else if (ActivityUtils.isActivityValid(AnchorHeaderFragment.this.getActivity())) {
                    // liveInfo is read again when the widget is clicked, so a null value at that
                    // time skips the widget without a message.
                    LiveInfoObject liveInfoObject = AnchorHeaderFragment.this.anchorData.liveInfo;
                    if (liveInfoObject != null) {
                        ShareParam shareParam = LiveModelConverter.toShareParam(liveInfoObject, true, true, false);
                        LiveUtils.showShareWidget(AnchorHeaderFragment.this.getActivity(), shareParam);
                    }
                }
            }

            @Override
            public void onExpandChanged(boolean expanded) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1405672176")) {
                    ipChange.ipc$dispatch("-1405672176", new Object[]{this, Boolean.valueOf(expanded)});
                    return;
                }
                // Keeps the header arrow pointing in step with the dialog's expanded state.
                AnchorHeaderFragment.accessRotateShareArrow(AnchorHeaderFragment.this, expanded);
            }
        });
        this.introDialog.show();
    }

    public final void rotateShareArrow(boolean expanded) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1952727317")) {
            ipChange.ipc$dispatch("-1952727317", new Object[]{this, Boolean.valueOf(expanded)});
        } else if (expanded) {
            // Rotation targets are absolute, so repeating the same state leaves the arrow where it
            // is instead of turning it further; expanded points it to 180 degrees and collapsed
            // returns it to 0, each over 300 ms.
            this.shareArrowView.animate().rotation(180.0f).setDuration(300).start();
        } else {
            this.shareArrowView.animate().rotation(0.0f).setDuration(300).start();
        }
    }

    public final void dismissConfirmDialog() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "924606771")) {
            ipChange.ipc$dispatch("924606771", new Object[]{this});
            return;
        }
        ConfirmDialog dialog = this.confirmDialog;
        if (dialog != null) {
            dialog.dismiss();
            // Setting the field to null makes a second call a no-op and lets showStopLiveConfirm
            // test for an existing dialog.
            this.confirmDialog = null;
        }
    }

    public final void dismissIntroDialog() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-455536887")) {
            ipChange.ipc$dispatch("-455536887", new Object[]{this});
            return;
        }
        Dialog liveIntroDialog = this.introDialog;
        if (liveIntroDialog != null) {
            // dismiss is called only while the dialog is showing, but the reference is cleared in
            // either case.
            if (liveIntroDialog.isShowing()) {
                this.introDialog.dismiss();
            }
            this.introDialog = null;
        }
    }

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-610282895")) {
            return ((Integer) ipChange.ipc$dispatch("-610282895", new Object[]{this})).intValue();
        }
        // Header layout resource returned to the base fragment.
        return LayoutResIds.fragment_live_anchor_header;
    }
}
