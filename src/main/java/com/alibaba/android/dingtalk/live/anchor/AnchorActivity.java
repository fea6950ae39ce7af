/*
 * Hosts the anchor's live-streaming page. It builds the presenter, checks its data, locks the
 * screen orientation and fills the layout containers with anchor fragments in stages: header,
 * bottom and dynamic-message fragments in onCreate, content and link-mic fragments when
 * onClientInitialized is called, and barrage in processNormalLogic. Lifecycle events go to the
 * presenter, whose AnchorData (live status, orientation, small-view flag) drives most decisions
 * here. While live, an orientation listener warns once if the device is held against the chosen
 * orientation. On destroy the page either hands off to a small view or destroys the live session.
 */
package com.alibaba.android.dingtalk.live.anchor;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.avbase.widget.ConfirmDialog;
import com.alibaba.android.avbase.widget.MultiActionDialog;
import com.alibaba.android.avbase.widget.confirm.ListActionClickListener;
import com.alibaba.android.dingtalk.live.anchor.fragment.AnchorBarrageFragment;
import com.alibaba.android.dingtalk.live.anchor.fragment.AnchorBottomFragment;
import com.alibaba.android.dingtalk.live.anchor.fragment.AnchorContentFragment;
import com.alibaba.android.dingtalk.live.anchor.fragment.AnchorContentRtmpFragment;
import com.alibaba.android.dingtalk.live.anchor.fragment.AnchorDynamicMsgFragment;
import com.alibaba.android.dingtalk.live.anchor.fragment.AnchorHeaderFragment;
import com.alibaba.android.dingtalk.live.anchor.fragment.AnchorLinkMicFragment;
import com.alibaba.android.dingtalk.live.anchor.fragment.BaseAnchorFragment;
import com.alibaba.android.dingtalk.live.anchor.fragment.IAnchorActivityCallback;
import com.alibaba.android.dingtalk.live.business.holmes.IHolmesWorker;
import com.alibaba.android.dingtalk.live.idl.models.ActionButton;
import com.alibaba.android.dingtalk.live.idl.models.AlertModel;
import com.alibaba.android.dingtalk.live.interact.punch.anchor.IPunchAnchorPresenter;
import com.alibaba.android.dingtalk.live.player.statistics.LivePageAbortStatistic;
import com.alibaba.android.dingtalk.live.ui.IActivityOnResultListener;
import com.alibaba.android.dingtalk.live.ui.anchor2.AnchorTipController;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.lifecycle.LifecycleMonitor;

import java.util.ArrayList;
import java.util.List;

import unnamed.LiveResIds;
import unnamed.LinkMicHelper;
import unnamed.ResourceUtils;
import unnamed.ActivityUtils;
import unnamed.LiveFeatures;
import unnamed.LiveNavigator;
import unnamed.StringResIds;
import unnamed.OneLiveLogger;
import unnamed.PermissionUtils;
import unnamed.LiveColorRes;
import unnamed.LiveUtils;
import unnamed.ToastUtils2;
import unnamed.DimenConst;
import unnamed.AppStates;
import unnamed.ActivityStack;
import unnamed.PraiseTracker;
import unnamed.DeviceSupport;
import unnamed.CallbackWrapper;
import unnamed.LayoutResIds;
import unnamed.ActionItem;

/**
 * 直播主页面
 */
public class AnchorActivity extends DingtalkBaseActivity implements AnchorContract.View, IActivityOnResultListener, IAnchorActivityCallback {

    public TextView countdownView;
    public FrameLayout rootLayout;
    public OrientationEventListener orientationListener;
    /**
     * Single dialog slot shared by the orientation warning, retry and commerce-guide dialogs; each
     * of them calls dismissDialog first, so only one is held at a time.
     */
    public ConfirmDialog confirmDialog;
    /**
     * Set to true only when an orientation warning is shown and never reset here, so the warning
     * appears at most once per activity instance.
     */
    public boolean warningShown;
    /**
     * Number currently drawn by the countdown; starts at 3 and is decremented on each animator
     * repeat.
     */
    public int countdown;
    /**
     * Kept so cancelAnimator can stop the countdown; null when none has started or after a cancel.
     */
    public ObjectAnimator countdownAnimator;
    /**
     * Assigned from the presenter's constructor through setPresenter; almost every callback below
     * dereferences it.
     */
    public AnchorContract.Presenter presenter;

    @Override
    public String getPageSpmCnt() {
        return "a213l2.b69207341";
    }

    @Override
    public String getPageName() {
        return "OneLive_AnchorLiveRoom";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is checked for null before the fullscreen flag is added.
        if (getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(LayoutResIds.activity_anchor);
        // the presenter registers itself through setPresenter
        new AnchorPresenter(this);
        // On invalid data the page shows a toast and finishes, and the early return skips view
        // setup, orientation and fragments.
        if (!presenter.isDataValid()) {
            ToastUtils2.show(StringResIds.and_wukong_error_param_error);
            finish();
            return;
        }
        IHolmesWorker.Provider.get().reportPerformanceEvent(0);
        if (LiveFeatures.isLivePageAbortStatistic()) {
            getLifecycle().addObserver(new LivePageAbortStatistic("anchor"));
        }
        // View references are looked up before presenter.init(), so they are set by the time the
        // presenter starts.
        initView();
        presenter.init();

        // Orientation is read from presenter data after init: landscape data gives
        // SCREEN_ORIENTATION_LANDSCAPE, anything else portrait.
        boolean isLandscape = presenter.getData().screenOrientation.isLandscape();
        setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Only header and bottom fragments are added here; content and link-mic wait for
        // onClientInitialized, and barrage waits for processNormalLogic.
        replaceFragment(LiveResIds.fl_header_container, BaseAnchorFragment.newInstance(AnchorHeaderFragment.class));
        replaceFragment(LiveResIds.fl_bottom_container, BaseAnchorFragment.newInstance(AnchorBottomFragment.class));

        if (AppStates.isDynamicMessageEnabled()) {
            replaceFragment(LiveResIds.fl_dynamic_message, BaseAnchorFragment.newInstance(AnchorDynamicMsgFragment.class));
        }

    }

    public final void initView() {
        rootLayout = (FrameLayout) findViewById(LiveResIds.root);
        countdownView = (TextView) findViewById(LiveResIds.tv_anim_start);
    }

    @Override
    public void onClientInitialized() {
        //主播端，根据是否有连麦权限来决定使用哪一个容器
        if (LiveFeatures.isUnifiedRtmpEnabled() && !presenter.enableLinkMic()) {
            replaceFragment(LiveResIds.fl_content_container, BaseAnchorFragment.newInstance(AnchorContentRtmpFragment.class));
        } else {
            replaceFragment(LiveResIds.fl_content_container, BaseAnchorFragment.newInstance(AnchorContentFragment.class));
        }
        // The link-mic fragment is added in both branches.
        replaceFragment(LiveResIds.fl_linkmic_container, BaseAnchorFragment.newInstance(AnchorLinkMicFragment.class));
    }

    @Override
    public void processNormalLogic() {
        // No barrage fragment is added when barrageDisabled is set.
        if (!presenter.getData().barrageDisabled) {
            replaceFragment(LiveResIds.fl_barrage_container, BaseAnchorFragment.newInstance(AnchorBarrageFragment.class));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LiveUtils.removeFragmentState(outState);
    }

    @Override
    public void setPresenter(AnchorContract.Presenter p) {
        this.presenter = p;
    }

    public final void replaceFragment(@IdRes int containerId, @NonNull Fragment fragment) {
        // commitAllowingStateLoss lets the replace run even after state has been saved, for
        // callbacks that arrive late; such a change may be lost if the activity is recreated.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    @Nullable
    @Override
    public LinkMicHelper getLinkMicHelper() {
        // May return null, as the annotation allows.
        return presenter.getLinkMicHelper();
    }

    @Override
    public IPunchAnchorPresenter getPuncherAnchorPresenter() {
        return presenter.getPuncherAnchorPresenter();
    }

    @Override
    public ViewGroup getRootView() {
        return rootLayout;
    }

    @Override
    public void initTipControllerContainer(AnchorTipController tipController) {
        // Tips are placed in rootLayout; getLayoutParams builds a new object on each call: full
        // width, bottom gravity, side margins from DimenConst and a bottom margin of 90 dp
        // converted to pixels.
        tipController.setContainerProvider(new AnchorTipController.ContainerProvider() {
            @Override
            public Activity getActivity() {
                return AnchorActivity.this;
            }

            @Override
            public ViewGroup getContainer() {
                return rootLayout;
            }

            @Override
            public ViewGroup.LayoutParams getLayoutParams() {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.rightMargin = layoutParams.leftMargin = DimenConst.horizontalMargin;
                layoutParams.bottomMargin = ActivityUtils.dp2px(AnchorActivity.this, 90.0f);
                return layoutParams;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from the background, before the countdown check.
        presenter.destroySmallView(true);
        // The countdown starts only in Init status; thanks to short-circuiting, recoverLive is
        // called only in Init, and the countdown runs when it returns false.
        if (presenter.getData().liveStatus == AnchorData.LiveStatus.Init
                && !presenter.recoverLive()) {
            startAnimator(0);
        }
        // The listener is created once and reused; it is enabled on every start and disabled in
        // onStop.
        enableOrientationListener();
    }

    public final void enableOrientationListener() {
        if (orientationListener == null) {
            orientationListener = new OrientationEventListener(this) {
                @Override
                public void onOrientationChanged(int orientation) {
                    // Outside Living status, events are ignored without disabling the listener, so
                    // warnings can still come once live.
                    if (AnchorActivity.this.presenter.getData().liveStatus != AnchorData.LiveStatus.Living) {
                        return;
                    }
                    // After a warning has been shown, the next event turns the listener off.
                    if (warningShown) {
                        disableOrientationListener();
                        return;
                    }
                    int resId = 0;
                    if (AnchorActivity.this.presenter.getData().screenOrientation.isLandscape()) {
                        // Landscape page: warn near 0 degrees (below 15 or above 345) or near 180
                        // (166 to 194), i.e. an upright device; for example 350 warns and 90 does
                        // not; ORIENTATION_UNKNOWN is excluded explicitly.
                        if (orientation != OrientationEventListener.ORIENTATION_UNKNOWN
                                && (orientation < 15 || orientation > 345 || (orientation > 165 && orientation < 195))) {
                            resId = StringResIds.dt_lv_live_landscape_warning_tips;
                        }
                    } else {
                        // Portrait page: warn near 90 (76 to 104) or 270 (256 to 284);
                        // ORIENTATION_UNKNOWN cannot fall in these ranges.
                        if ((orientation > 75 && orientation < 105) || (orientation > 255 && orientation < 285)) {
                            resId = StringResIds.dt_lv_live_portrait_warning_tips;
                        }
                    }
                    // resId stays 0 when no range matched, so no dialog is shown.
                    if (resId > 0) {
                        // The flag is set and the listener disabled before the dialog is shown, so
                        // later events cannot stack a second warning.
                        warningShown = true;
                        disableOrientationListener();
                        dismissDialog();
                        confirmDialog = new ConfirmDialog.Builder(AnchorActivity.this)
                                .applyDefaultStyle()
                                .setTitleRes(resId)
                                .setPositiveButton(StringResIds.dt_common_i_know, null)
                                .create();
                        confirmDialog.show();
                    }
                }
            };
        }
        // A failure to enable is only logged, so onStart still completes.
        try {
            orientationListener.enable();
        } catch (Throwable error) {
            OneLiveLogger.log("enableOrientationEventListener failed, error=" + error.getMessage());
        }
    }

    public final void disableOrientationListener() {
        try {
            if (orientationListener != null) {
                orientationListener.disable();
            }
        } catch (Throwable error) {
            OneLiveLogger.log("disableOrientationEventListener failed, error=" + error.getMessage());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping cancels the countdown and the listener; onStart restarts the countdown if the
        // status is still Init.
        cancelAnimator();
        disableOrientationListener();
    }

    public final void dismissDialog() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            // Cleared after dismiss so repeated calls do nothing.
            confirmDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        boolean shouldShowSmallView;
        // With the commerce-guide feature on, a small view needs a status other than Init and End;
        // otherwise any status but End qualifies, so Init with the feature on gives false.
        if (LiveFeatures.isCommerceGuideEnabled()) {
            shouldShowSmallView = presenter.getData().liveStatus != AnchorData.LiveStatus.Init && presenter.getData().liveStatus != AnchorData.LiveStatus.End;
        } else {
            shouldShowSmallView = presenter.getData().liveStatus != AnchorData.LiveStatus.End;
        }

        // It also requires that no small view was shown yet and, where the device needs it, the
        // overlay permission.
        if (!presenter.getData().smallViewShown && shouldShowSmallView && (!DeviceSupport.needsOverlayPermission() || PermissionUtils.hasPermission(this, Manifest.permission.SYSTEM_ALERT_WINDOW))) {
            LifecycleMonitor artifact = (LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE");
            // In the background the small view is skipped and only logged, so destroyLive below
            // still runs.
            if (!artifact.isBackground()) {
                OneLiveLogger.log("AnchorActivity-onDestroy: showSmallView");
                presenter.getSession().showSmallViewWithDelay();
                presenter.getData().smallViewShown = true;
            } else {
                OneLiveLogger.log("AnchorActivity-onDestroy: in background");
            }
        }
        // The live session is destroyed only when no small view took over; the flag is read here
        // before it is reset on the next line.
        if (!presenter.getData().smallViewShown) {
            presenter.destroyLive();
        }
        presenter.getData().smallViewShown = false;
        presenter.destroy();
        dismissDialog();
        OneLiveLogger.log("[AnchorActivity]: ", "onDestroy");
    }

    @Override
    public void startAnimator(int callbackCode) {
        // The countdown shows 3, 2, 1. With repeatCount 2 there are three 1000 ms shrink runs
        // after one 800 ms delay, about 3800 ms in all. Each repeat decrements before display, and
        // the end hides the view and passes callbackCode back.
        countdown = 3;
        countdownView.setVisibility(View.VISIBLE);
        countdownView.setText(String.valueOf(countdown));

        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f);
        countdownAnimator = ObjectAnimator.ofPropertyValuesHolder(countdownView, pvhX, pvhY);
        countdownAnimator.setRepeatCount(2);
        countdownAnimator.setStartDelay(800);
        countdownAnimator.setDuration(1000);
        countdownAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                countdownView.setVisibility(View.GONE);
                // callbackCode is 0 from onStart and the commerce-guide dialog, and the retry
                // dialog passes its own code back.
                presenter.onAnimEnd(callbackCode);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // Pre-decrement, so the first repeat shows 2 and the second shows 1.
                countdownView.setText(String.valueOf(--countdown));
            }
        });
        countdownAnimator.start();
    }

    public final void cancelAnimator() {
        if (countdownAnimator != null) {
            // Listeners are removed first because cancel() still fires onAnimationEnd, which would
            // otherwise report onAnimEnd to the presenter while the page stops.
            countdownAnimator.removeAllListeners();
            countdownAnimator.cancel();
            countdownAnimator = null;
        }
        // Hidden even when no animator exists.
        countdownView.setVisibility(View.GONE);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            ActivityStack.markFocused(this);
        }
        // Every BaseAnchorFragment is told of both focus gain and loss, while markFocused runs
        // only on gain.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseAnchorFragment) {
                ((BaseAnchorFragment) fragment).onHostWindowFocusChanged(hasFocus);
            }
        }
    }

    @Override
    public void showError(String title, String content) {
        ActivityUtils.showError(title, content);
    }

    @Override
    public void showLoading() {
        // Loading dialogs are shown or dismissed only while the activity is alive.
        if (ActivityUtils.isAlive(this)) {
            showLoadingDialog();
        }
    }

    @Override
    public void dismissLoading() {
        if (ActivityUtils.isAlive(this)) {
            dismissLoadingDialog();
        }
    }

    @Override
    public void showRetryDialog(String message, int callbackCode) {
        dismissDialog();
        // A null or empty message falls back to the default retry text; the dialog cannot be
        // cancelled, so the user must pick restart or close.
        confirmDialog = new ConfirmDialog.Builder(this)
                .applyDefaultStyle()
                .setTitle(TextUtils.isEmpty(message) ? getString(StringResIds.dt_lv_start_retry_message) : message)
                .setPositiveButton(StringResIds.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAnimator(callbackCode);
                        // Only the reference is cleared here; the dialog closes itself after the
                        // click.
                        confirmDialog = null;
                    }
                })
                .setNegativeButton(StringResIds.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setCancelable(false)
                .create();
        confirmDialog.show();
    }

    @Override
    public void showPublishCommerceGuideDialog(@NonNull AlertModel alertModel) {
        dismissDialog();
        // Each button maps to one ActionItem at the same index, so the clicked index selects from
        // actionButtons; styleType 1 gets the theme primary color, other values keep the default.
        final List<ActionButton> actionButtons = alertModel.actionButtons;
        final List<ActionItem> items = new ArrayList<>(actionButtons.size());
        for (ActionButton button : actionButtons) {
            ActionItem item = new ActionItem();
            item.text = button.text;
            if (button.styleType.intValue() == 1) {
                item.textColor = ResourceUtils.getColor(LiveColorRes.ui_theme_primary1_color);
            }
            items.add(item);
        }
        MultiActionDialog.Builder builder = new MultiActionDialog.Builder(this);
        builder.setCanceledOnTouchOutside(false);
        builder.setTitle(alertModel.title);
        builder.setMessage(alertModel.text);
        builder.setActions(items, new ListActionClickListener() {
            @Override
            public void onActionClick(int which) {
                final ActionButton clickedButton = actionButtons.get(which);
                // actionType 0 closes the page; 1 sets ignoreLiveCountLimit and restarts the
                // countdown with code 0; 2 opens the button's URL and then finishes; any other
                // value does nothing.
                if (clickedButton.actionType.intValue() == 0) {
                    finish();
                } else if (clickedButton.actionType.intValue() == 1) {
                    PraiseTracker.track("LivecountsLimit_Overuse");
                    presenter.getData().ignoreLiveCountLimit = true;
                    startAnimator(0);
                } else if (clickedButton.actionType.intValue() == 2) {
                    PraiseTracker.track("Livecounts_Limit_ToUpgrade");
                    LiveNavigator.open(AnchorActivity.this, clickedButton.url, "video_ding_live_livecounts_limit");
                    finish();
                }
            }
        });
        // Stored in the shared slot so dismissDialog and onDestroy can close it.
        confirmDialog = builder.create();
        confirmDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK results reach the presenter; others are just logged.
        if (resultCode != Activity.RESULT_OK) {
            OneLiveLogger.log("AnchorActivity-onActivityResult: requestCode = ", requestCode, "; resultCode = ", resultCode);
            return;
        }
        presenter.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored unless Living, and super is never called, so back never closes this page
        // directly.
        if (presenter.getData().liveStatus != AnchorData.LiveStatus.Living) {
            return;
        }
        CallbackWrapper.getInstance().uploadClickPropsWithSpmD("Back");
        presenter.showSmallViewWithCheck();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void finish() {
        super.finish();
        // If the small-view flag is set, the presenter is asked to show it after finishing; the
        // portrait reset after that ignores any error.
        if (presenter.getData().smallViewShown) {
            presenter.showSmallViewWithCheck();
        }
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Throwable e) {

        }
    }

    @Override
    public boolean isActive() {
        // Activity liveness comes from ActivityUtils.isAlive.
        return ActivityUtils.isAlive(this);
    }

    @Override
    public DingtalkBaseActivity getActivity() {
        return this;
    }
}
