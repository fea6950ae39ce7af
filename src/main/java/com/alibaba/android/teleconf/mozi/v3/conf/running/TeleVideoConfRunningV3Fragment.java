/*
 * Runs the screen of a video conference that is in progress, as a fragment inside the conference
 * activity. onActivityCreated takes the current session from ConfEngine and builds the title and
 * control presenters. It then registers this fragment with the session's share, display-mode,
 * member-node, live, ad, reminder and MCS view-state services. Display-mode events pick which
 * child fragment fills conf_content_fragment_host, and currentContentTag records it so the same
 * fragment is not added twice. Taps, the auto-hide task and annotation state show or hide the
 * decor fragments. The later lifecycle callbacks pause and resume the helpers, and onDestroyView
 * undoes most registrations through unregisterListeners.
 */
package com.alibaba.android.teleconf.mozi.v3.conf.running;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.mvp.core.BaseMvpFragment;
import com.alibaba.android.moziapp.extra.DisplayLayoutManager;
import com.alibaba.android.moziapp.extra.DisplayModeManager;
import com.alibaba.android.moziapp.extra.FocusManager;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.SessionConfig;
import com.alibaba.android.mozisdk.bean.BeanContext;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.MemberNode;
import com.alibaba.android.mozisdk.conf.MemberNodeManager;
import com.alibaba.android.mozisdk.conf.language.LanguageService;
import com.alibaba.android.mozisdk.conf.live.LiveStatusChangeObserver;
import com.alibaba.android.mozisdk.conf.subtitle.SubtitleService;
import com.alibaba.android.mozisdk.utils.DDLog;
import com.alibaba.android.teleconf.ad.AdListener;
import com.alibaba.android.teleconf.ad.AdService;
import com.alibaba.android.teleconf.ad.ui.AdFragment;
import com.alibaba.android.teleconf.chat.TeleChatFragment;
import com.alibaba.android.teleconf.mode.DisplayModeSelector;
import com.alibaba.android.teleconf.mode.DisplayModeSelectorV2;
import com.alibaba.android.teleconf.mozi.activity.TeleVideoConfActivity;
import com.alibaba.android.teleconf.mozi.biz.language.TeleVideoConfRunningLanguageFragment;
import com.alibaba.android.teleconf.mozi.biz.subtitle.content.TeleConfSubtitleContentFragment;
import com.alibaba.android.teleconf.mozi.fragment.speaker.gallery.IGalleryController;
import com.alibaba.android.teleconf.mozi.largescreen.ICollaborativeDocFragmentFactory;
import com.alibaba.android.teleconf.mozi.largescreen.LargeScreenController;
import com.alibaba.android.teleconf.mozi.largescreen.LargeScreenFragment;
import com.alibaba.android.teleconf.mozi.live.LiveManager;
import com.alibaba.android.teleconf.mozi.live.LiveStartListener;
import com.alibaba.android.teleconf.mozi.manager.ConfNetworkManager;
import com.alibaba.android.teleconf.mozi.manager.MCSViewState;
import com.alibaba.android.teleconf.mozi.node.LargeScreenNodeSelector;
import com.alibaba.android.teleconf.mozi.node.order.MemberNodeComparator;
import com.alibaba.android.teleconf.mozi.panel.control.ConfAnnotationControlFragment;
import com.alibaba.android.teleconf.mozi.setting.data.OnSettingChangedListener;
import com.alibaba.android.teleconf.mozi.setting.data.TeleSettingKey;
import com.alibaba.android.teleconf.mozi.setting.data.item.LayoutMode;
import com.alibaba.android.teleconf.mozi.setting.data.item.PageLayoutModeSetting;
import com.alibaba.android.teleconf.mozi.setting.data.item.SpeakerModeVadSetting;
import com.alibaba.android.teleconf.mozi.v3.conf.collaborative.ICollaborativeModeController;
import com.alibaba.android.teleconf.mozi.v3.conf.collaborative.TelCollaborativeFragment;
import com.alibaba.android.teleconf.mozi.v3.conf.collaborative.manager.ICollaborativeManager;
import com.alibaba.android.teleconf.mozi.v3.conf.running.floatfragment.MoziVideoConfRunningBottomFloatFragment;
import com.alibaba.android.teleconf.mozi.v3.conf.running.floatfragment.MoziVideoConfRunningTopFloatFragment;
import com.alibaba.android.teleconf.mozi.v3.conf.running.grid.LargeVideoConfDynamicGridModeFragment;
import com.alibaba.android.teleconf.widget.AbstractTeleConfView;
import com.alibaba.android.teleconf.widget.TeleReminderViewV2;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.ActivityUtils;
import unnamed.AdInfo;
import unnamed.Analytics;
import unnamed.AnimRes;
import unnamed.AutoHideControlsTask;
import unnamed.BackActionProvider;
import unnamed.CollaborativeDocFragmentFactory;
import unnamed.ConfBindingHelper;
import unnamed.ConfFeatureChecker;
import unnamed.ConfLifecycleHelper;
import unnamed.ConfLimitStringResources;
import unnamed.ConfLogger;
import unnamed.ConfMemberListener;
import unnamed.ConfMemberNode;
import unnamed.ConfNotifier;
import unnamed.ConfReconnectHelper;
import unnamed.ConfTitlePresenter;
import unnamed.ConfigUtils;
import unnamed.ConfirmDialogs;
import unnamed.ControlPresenter;
import unnamed.ConfFeatureFlags;
import unnamed.IDisplayModeSelector;
import unnamed.ImLogger2;
import unnamed.LargeScreenNodeKeys;
import unnamed.LayoutResources;
import unnamed.LiveStatusChangeEvent;
import unnamed.LiveStatusUtils;
import unnamed.MainHandler2;
import unnamed.MemberNodeRange;
import unnamed.ParticipantCounter;
import unnamed.PhoneLayoutChecker;
import unnamed.PrefSync;
import unnamed.R_id;
import unnamed.ReminderController;
import unnamed.ReminderManager;
import unnamed.RuntimeCheck2;
import unnamed.ScreencastHelper;
import unnamed.SettingsAccessor;
import unnamed.ShareController;
import unnamed.SpeakingTipsProvider;
import unnamed.Strings;
import unnamed.TeleRequestService;
import unnamed.TeleRequestServiceImpl;
import unnamed.WindowFlags;

/**
 * Implements the many listener interfaces so that one instance can register itself with each
 * session service; the additions in initShareController, initMemberNodes, initDisplayAndFocus and
 * getDefaultDisplayMode are mostly reversed in unregisterListeners.
 */
public class TeleVideoConfRunningV3Fragment extends BaseMvpFragment<TeleConfRunningPresenterV3> implements TeleConfRunningContractV3.View, ICollaborativeModeController, DisplayModeManager.DisplayModeListener, ICollaborativeManager.CollaborativeChangedListener, MemberNodeManager.MemberNodeRangeListener, IConfSession.ConfStateListener, AbstractTeleConfView.InitContextProvider, MCSViewState.ViewStateTypeListener, IBackPressConsumer, OnSettingChangedListener, AdListener, LiveStartListener, LiveStatusChangeObserver, ConfNetworkManager.ConfDisconnectedListener {
    /**
     * Child tag of the LargeScreenFragment that fills the content host; showLargeScreenFragment
     * and showFullScreenFragment compare currentContentTag with it so they skip a second replace,
     * and onBackPressed looks it up first.
     */
    private static final String FULL_SCREEN_FRAGMENT_TAG = "full_screen";
    private static final String TAG = "TeleVideoConfRunningV3Fragment";
    private static final String chatFragmentTag = "chat";
    private static final String controlFragmentTag = "control";
    private static final String mcsAnnotationFragmentTag = "annotation";
    private static final String runningAdFragmentTag = "running_ad";
    private static final String titleFragmentTag = "title";
    private static final String focusFragmentTag = "focus";
    /**
     * When AndroidInstantRuntime.support returns true for a method's key, that method forwards its
     * receiver and arguments to ipc$dispatch and skips its own body; every method and anonymous
     * class below starts with this check.
     */
    private static transient IpChange $ipChange;
    public ConfPageCallback pageCallback;
    public ViewGroup container;
    /**
     * Holds "full_screen", "pager" or null (onViewCreated resets it), telling which fragment is in
     * the content host; onDisplayModeChange makes no content change while it equals
     * "collaborative".
     */
    public String currentContentTag;
    public AbsDecorPresenter titlePresenter;
    public AbsDecorPresenter controlPresenter;
    /**
     * Set by reportInitialPtcp, so the participant-size bucket is tracked only on the first
     * onResume of this instance.
     */
    public boolean initialPtcpReported = false;
    public final SpeakingTipsProvider speakingTipsProvider = new SpeakingTipsProvider();
    @Deprecated
    public DisplayModeManager.DisplayMode lastDisplayMode;
    /**
     * Copied from TeleVideoConfActivity in onActivityCreated; when true, a missing session does
     * not finish the activity.
     */
    public boolean keepAliveOnFinish = false;
    /**
     * Set from isPhoneLayout in onActivityCreated; when true, onDisplayModeChange handles every
     * call, even a repeat of the same mode, and leaves lastDisplayMode as it was.
     */
    public boolean forceModeUpdate = false;
    /**
     * Evaluated once, on the first getValue, from ConfFeatureFlags.isGalleryEnabled;
     * toggleFullScreen reads it on each toggle.
     */
    public final Lazy<Boolean> galleryEnabled = kotlin.LazyKt.lazy(new Function0<Boolean>() {
        private static transient IpChange $ipChange;

        @Override
        public Boolean invoke() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "444948034")) {
                return (Boolean) ipChange.ipc$dispatch("444948034", new Object[]{this});
            }
            return ConfFeatureFlags.isGalleryEnabled();
        }
    });
    public FrameLayout floatActionContainer;
    public Fragment bottomFloatFragment;
    /**
     * Picks how live state reaches DisplayLayoutManager: true adds or removes the "LiveManager"
     * live source, false calls setLiving and also registers this as a live status observer.
     */
    public boolean liveManagerFlag;
    public boolean isPhoneLayout;
    public ConfMemberListener memberListener;
    public Fragment topFloatFragment;
    public DisplayModeManager displayModeManager;
    public IDisplayModeSelector displayModeSelector;
    public TeleVideoConfRunningLanguageFragment languageFragment;
    public TeleConfSubtitleContentFragment subtitleFragment;
    public ShareController displayHelper;
    public ReminderController reminderController;
    public TelCollaborativeFragment telCollaborativeFragment;
    public FrameLayout speakingTipsHost;
    public View speakingTipsView;
    public FocusManager focusManager;
    public MemberNodeManager memberNodeManager;
    /**
     * Read once at construction; gates whether confNetworkManager is fetched and whether
     * onDestroyView removes a pending reconnect runnable.
     */
    public final boolean useLargeScreenFeature = ConfFeatureFlags.isLargeScreenFeature();
    public ConfNetworkManager confNetworkManager;
    public ViewStub liveCountDownStub;
    @Nullable
    public ObjectAnimator liveCountDownAnimator;
    public TextView liveCountDownText;
    /**
     * Number shown by the live countdown; startLiveCountDown sets it to 3 and each animator repeat
     * lowers it by one.
     */
    public int liveCountDownSeconds;
    public ConfLifecycleHelper lifecycleHelper;
    /**
     * When this evaluates to false, showPagerGridFragment and onPause call setLandscape(false);
     * when true, orientation is left alone there and in onResume.
     */
    public final Lazy<Boolean> portraitLock = kotlin.LazyKt.lazy(new Function0<Boolean>() {
        private static transient IpChange $ipChange;

        @Override
        public Boolean invoke() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "456264161")) {
                return (Boolean) ipChange.ipc$dispatch("456264161", new Object[]{this});
            }
            return ConfFeatureFlags.isPortraitLockEnabled();
        }
    });
    public ViewGroup contentHost;
    public boolean mcsEnabled;
    /**
     * True between onResume and onPause; onDisplayModeChange checks phone volume only while it is
     * true.
     */
    public boolean resumed;
    public final boolean useCustomAnimations = ConfFeatureFlags.isCustomAnimationsEnabled();
    public final boolean hideSpeakingTips = ConfFeatureFlags.isHideSpeakingTipsEnabled();
    public final boolean autoHideControls = ConfFeatureFlags.isAutoHideControlsEnabled();
    public AutoHideControlsTask autoHideTask;
    public IConfSession confSession;
    /**
     * Delayed reconnect task; non-null from scheduleConfSync until the task clears it after
     * running, and removed from the main handler in onDestroyView when the large-screen feature is
     * on.
     */
    public Runnable pendingRunnable;

    /**
     * Static accessor used by the countdown animator listener to reach liveCountDownText.
     */
    public static TextView access$000(TeleVideoConfRunningV3Fragment teleVideoConfRunningV3Fragment) {
        return teleVideoConfRunningV3Fragment.liveCountDownText;
    }

    /**
     * Pre-decrements liveCountDownSeconds and returns the new value, so 3 becomes 2 and 2 is
     * shown.
     */
    public static int access$110(TeleVideoConfRunningV3Fragment teleVideoConfRunningV3Fragment) {
        return --teleVideoConfRunningV3Fragment.liveCountDownSeconds;
    }

    /**
     * Sets pendingRunnable and returns it; the reconnect runnable passes null here to mark itself
     * done.
     */
    public static Runnable access$2102(TeleVideoConfRunningV3Fragment teleVideoConfRunningV3Fragment, Runnable runnable) {
        teleVideoConfRunningV3Fragment.pendingRunnable = runnable;
        return runnable;
    }

    /**
     * Reverses the registrations made during setup and is called from onDestroyView after the
     * presenter is destroyed. Each removal is null-guarded, so it works when setup stopped early
     * because the session or a manager was missing.
     */
    private void unregisterListeners() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1076715399")) {
            ipChange.ipc$dispatch("-1076715399", new Object[]{this});
            return;
        }
        // The PageLayoutMode listener was added in getDefaultDisplayMode, so it is removed here.
        PageLayoutModeSetting pageLayoutModeSetting = (PageLayoutModeSetting) SettingsAccessor.get(this.confSession, TeleSettingKey.PageLayoutMode);
        if (pageLayoutModeSetting != null) {
            pageLayoutModeSetting.removeListener(this);
        }
        IConfSession iConfSession = this.confSession;
        if (iConfSession != null) {
            ConfMemberListener confMemberListener = this.memberListener;
            if (confMemberListener != null) {
                iConfSession.removeMemberListener(confMemberListener);
            }
            this.confSession.removeConfStateListener(this);
            AdService adService = this.confSession.getAPI(AdService.class);
            if (adService != null) {
                adService.removeAdListener(this);
            }
        }
        if (this.displayModeManager != null) {
            IConfSession session = this.confSession;
            // Under the REFACTOR_DISPLAY_MODE gray key the mode selector is detached from the
            // manager before this fragment stops listening.
            if (session != null && session.getSessionConfig().getProperty(SessionConfig.GrayKey.REFACTOR_DISPLAY_MODE)) {
                this.displayModeManager.setModeSelector(null);
            }
            this.displayModeManager.removeDisplayModeListener(this);
        }
        TelCollaborativeFragment telCollaborativeFragment = this.telCollaborativeFragment;
        if (telCollaborativeFragment != null) {
            telCollaborativeFragment.release();
        }
        ShareController shareController = this.displayHelper;
        if (shareController != null) {
            shareController.setDisplayCallback(null);
            IConfSession session = this.confSession;
            // Uses the same condition as initShareController, where the share listener is added
            // only when the session is null or the gray key is off.
            if (session == null || !session.getSessionConfig().getProperty(SessionConfig.GrayKey.REFACTOR_DISPLAY_MODE)) {
                this.displayHelper.removeListener(this);
            }
        }
        ReminderController reminderController = this.reminderController;
        if (reminderController != null) {
            reminderController.release();
        }
        ReminderManager reminderManager = ReminderManager.Companion.getInstance(this.confSession);
        if (reminderManager != null) {
            reminderManager.setReminderView(null);
        }
        MemberNodeManager nodeManager = MemberNodeManager.getInstance(this.confSession);
        if (nodeManager != null) {
            nodeManager.removeRangeListener(this);
        }
        Animator animator = this.liveCountDownAnimator;
        if (animator != null) {
            animator.cancel();
        }
        LiveManager liveManager = LiveManager.getInstance(this.confSession);
        if (liveManager != null) {
            liveManager.removeLiveStartListener(this);
            // The live status observer is only added when liveManagerFlag is false, so removal
            // follows the same flag.
            if (!this.liveManagerFlag) {
                liveManager.removeLiveStatusObserver(this);
            }
        }
        if (this.mcsEnabled) {
            MCSViewState viewState = MCSViewState.getInstance(this.confSession);
            if (viewState != null) {
                viewState.removeStateListener(this);
            }
        }
        // Dropping these references makes the null checks in onPause and onResume skip the
        // released controller and the cancelled animator.
        this.reminderController = null;
        this.liveCountDownAnimator = null;
    }

    public final void initShareController() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "990484322")) {
            ipChange.ipc$dispatch("990484322", new Object[]{this});
            return;
        }
        // Caches the session's ShareController; when there is none, displayHelper stays null and
        // the later share calls are skipped by their null checks.
        if ((this.displayHelper = ShareController.getInstance(this.confSession)) == null) {
            return;
        }
        IConfSession iConfSession = this.confSession;
        // The fragment listens to share changes only on the legacy display-mode path or without a
        // session.
        if (iConfSession == null || !iConfSession.getSessionConfig().getProperty(SessionConfig.GrayKey.REFACTOR_DISPLAY_MODE)) {
            this.displayHelper.addListener(this);
        }
    }

    /**
     * Called once from onActivityCreated after the presenters exist. Member nodes come first so
     * the range listener and member filter are in place; then the display-mode manager gets its
     * default mode and selector, the mode is recomputed, and the current mode is applied to the
     * content host. Reminder view, live status and MCS state are wired after that.
     */
    public final void initDisplayAndFocus() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "689283981")) {
            ipChange.ipc$dispatch("689283981", new Object[]{this});
            return;
        }
        IConfSession iConfSession = this.confSession;
        if (iConfSession == null) {
            return;
        }
        initMemberNodes();
        this.displayModeManager = DisplayModeManager.getInstance(iConfSession);
        this.focusManager = FocusManager.getInstance(iConfSession);
        if (this.useLargeScreenFeature) {
            this.confNetworkManager = ConfNetworkManager.getInstance(iConfSession);
        }
        DisplayModeManager displayModeManager = this.displayModeManager;
        if (displayModeManager != null) {
            displayModeManager.addDisplayModeListener(this);
            // Legacy path: the default mode comes from the PageLayoutMode setting (which also
            // registers this as a setting listener) and DisplayModeSelector is used; otherwise
            // DisplayModeSelectorV2 is used with no default set here.
            if (iConfSession == null || !iConfSession.getSessionConfig().getProperty(SessionConfig.GrayKey.REFACTOR_DISPLAY_MODE)) {
                this.displayModeManager.setDefaultMode(getDefaultDisplayMode(iConfSession));
                this.displayModeSelector = new DisplayModeSelector(this.confSession);
            } else {
                this.displayModeSelector = new DisplayModeSelectorV2(this.confSession);
            }
            this.displayModeSelector.start();
            this.displayModeManager.setModeSelector(this.displayModeSelector);
            refreshDisplayMode();
            // Gallery is forced only on the legacy path and only when
            // ConfirmDialogs.shouldShowGallery allows it.
            if ((iConfSession == null || !iConfSession.getSessionConfig().getProperty(SessionConfig.GrayKey.REFACTOR_DISPLAY_MODE)) && ConfirmDialogs.shouldShowGallery(iConfSession)) {
                this.displayModeManager.setDisplayMode(DisplayModeManager.DisplayMode.Gallery);
            }
            this.displayModeManager.addDisplayModeListener(this);
            // Calls the handler directly with the current mode so the content host is filled now
            // instead of waiting for a change event.
            onDisplayModeChange(this.displayModeManager.getDisplayMode());
        }
        ReminderManager reminderManager = ReminderManager.Companion.getInstance(this.confSession);
        if (reminderManager != null) {
            // Relies on container being set in onViewCreated, which runs before onActivityCreated.
            reminderManager.setReminderView((TeleReminderViewV2) this.container.findViewById(R_id.reminder_view));
        }
        DisplayLayoutManager layoutManager = DisplayLayoutManager.getInstance(this.confSession);
        LiveManager liveManager = LiveManager.getInstance(this.confSession);
        if (liveManager != null) {
            // If the conference is already live at setup, live state is recorded the same way
            // onLiveStatusChange records it, following liveManagerFlag.
            if (liveManager.isLiving()) {
                if (this.liveManagerFlag) {
                    layoutManager.addLiveSource("LiveManager");
                } else {
                    layoutManager.setLiving(true);
                }
            }
            liveManager.addLiveStartListener(this);
            if (!this.liveManagerFlag) {
                liveManager.addLiveStatusObserver(this);
            }
            // With the flag on, live status is read from the session's conf info; otherwise
            // LiveManager is asked to query it with a null argument.
            if (ConfFeatureFlags.isLiveStatusQueryEnabled()) {
                if (this.confSession.getConfInfo() != null) {
                    int liveStatus = this.confSession.getConfInfo().getLiveStatus();
                    DDLog.e(TAG, "initDisplayAndFocus liveStatus=" + liveStatus);
                    liveManager.updateLiveStatus(liveStatus);
                } else {
                    // A null conf info is reported as an unreachable case instead of throwing; the
                    // live manager is still bound below.
                    RuntimeCheck2.reportUnreachable("initDisplayAndFocus confInfo null");
                }
            } else {
                liveManager.queryLiveStatus(null);
            }
            layoutManager.bindLiveManager(liveManager);
        }
        if (this.mcsEnabled) {
            MCSViewState viewState = MCSViewState.getInstance(this.confSession);
            if (viewState != null) {
                viewState.addStateListener(this);
            }
        }
    }

    /**
     * Fetches the node manager before registerMemberListener, which returns without effect while
     * memberNodeManager is null, then installs the member ordering and this range listener.
     */
    public final void initMemberNodes() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1005775993")) {
            ipChange.ipc$dispatch("1005775993", new Object[]{this});
            return;
        }
        this.memberNodeManager = MemberNodeManager.getInstance(this.confSession);
        registerMemberListener();
        MemberNodeManager memberNodeManager = this.memberNodeManager;
        if (memberNodeManager != null) {
            memberNodeManager.setComparator(new MemberNodeComparator());
            memberNodeManager.addRangeListener(this);
        }
    }

    /**
     * True when either presenter reports it is showing; always false once the fragment is no
     * longer added. toggleFullScreen(null) inverts this value.
     */
    public final boolean isDecorShowing() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-198198233")) {
            return ((Boolean) ipChange.ipc$dispatch("-198198233", new Object[]{this})).booleanValue();
        } else if (!isAdded()) {
            return false;
        } else {
            AbsDecorPresenter titlePresenter = this.titlePresenter;
            if (titlePresenter != null && titlePresenter.isShowing()) {
                return true;
            }
            AbsDecorPresenter controlPresenter = this.controlPresenter;
            return controlPresenter != null && controlPresenter.isShowing();
        }
    }

    /**
     * Creates the ConfMemberListener once and reuses it; the same object is added to the session
     * and used as the node manager's member filter. Also called when HideNotJoinedMember turns
     * true.
     */
    public final void registerMemberListener() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1128243725")) {
            ipChange.ipc$dispatch("-1128243725", new Object[]{this});
            return;
        }
        if (!(this.memberNodeManager == null || this.confSession == null)) {
            if (this.memberListener == null) {
                this.memberListener = new ConfMemberListener(this.confSession);
            }
            this.confSession.addMemberListener(this.memberListener);
            this.memberNodeManager.setMemberFilter(this.memberListener);
        }
    }

    /**
     * Maps the participant count to a bucket: 1 gives 1, 2 to 5 give 2, 6 to 10 give 3, 11 to 15
     * give 4, and any other count, including 0 and 16 or more, gives 5. For example, 8
     * participants track "initial-ptcp-3" under this page's SPM key.
     */
    public final void reportInitialPtcp() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "709679471")) {
            ipChange.ipc$dispatch("709679471", new Object[]{this});
        } else if (!this.initialPtcpReported) {
            // The count comes from ParticipantCounter when the new member count flag is on,
            // otherwise from the size of ConfirmDialogs.getParticipants.
            int participantCount = ConfFeatureFlags.isNewMemberCountEnabled() ? ParticipantCounter.countParticipants(this.confSession) : ConfirmDialogs.getParticipants(this.confSession).size();
            int bucket = 5;
            if (participantCount == 1) {
                bucket = 1;
            } else if (participantCount >= 2 && participantCount <= 5) {
                bucket = 2;
            } else if (participantCount >= 6 && participantCount <= 10) {
                bucket = 3;
            } else if (participantCount < 11 || participantCount > 15) {
                bucket = 5;
            } else {
                bucket = 4;
            }
            Analytics.track(getPageSpmCnt(), "initial-ptcp-" + bucket);
            this.initialPtcpReported = true;
        }
    }

    /**
     * Enables the session's LargeScreenController; onDestroyView releases it.
     */
    public void activateLargeScreen() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "809346139")) {
            ipChange.ipc$dispatch("809346139", new Object[]{this});
            return;
        }
        LargeScreenController largeScreenController = LargeScreenController.getInstance(this.confSession);
        if (largeScreenController != null) {
            largeScreenController.setEnabled(true);
        }
    }

    /**
     * Uses replace with the "running_ad" tag so at most one ad fragment sits in the container, and
     * commitAllowingStateLoss so the commit goes through after state is saved.
     */
    public final void showAdFragment(@NonNull AdInfo adInfo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "479863856")) {
            ipChange.ipc$dispatch("479863856", new Object[]{this, adInfo});
            return;
        }
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        beginTransaction.replace(R_id.tele_ad_fragment_container, AdFragment.newInstance(this.confSession, adInfo), runningAdFragmentTag);
        beginTransaction.commitAllowingStateLoss();
    }

    public final void showChatFragment() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1309004261")) {
            ipChange.ipc$dispatch("1309004261", new Object[]{this});
            return;
        }
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        // The tag check keeps a second Running event from adding another chat fragment; the
        // transaction is committed even when empty.
        if (getChildFragmentManager().findFragmentByTag(chatFragmentTag) == null) {
            beginTransaction.replace(R_id.tele_chat_fragment_container, new TeleChatFragment(), chatFragmentTag);
        }
        beginTransaction.commitAllowingStateLoss();
    }

    /**
     * Does nothing without a view; otherwise it refreshes the control presenter and records a
     * failed runtime check with the given message. No fragment is added here.
     */
    public final void showCollaborativeFragment() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "433235608")) {
            ipChange.ipc$dispatch("433235608", new Object[]{this});
        } else if (getView() == null) {
        } else {
            if (this.controlPresenter != null) {
                this.controlPresenter.refresh();
            }
            RuntimeCheck2.checkCondition(false, "showCollaborativeFragment not available if large screen unified");
        }
    }

    /**
     * Builds one transaction that shows the presenters and adds the float action, float info,
     * language and subtitle fragments that are missing. It runs only with a session, while added
     * and with a child manager; the MCS decor flag is reset to not hidden in every case.
     */
    public final void showDecorFragments() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1827890769")) {
            ipChange.ipc$dispatch("-1827890769", new Object[]{this});
            return;
        }
        if (!(this.confSession == null || !isAdded() || getChildFragmentManager() == null)) {
            FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
            AbsDecorPresenter titlePresenter = this.titlePresenter;
            if (titlePresenter != null) {
                titlePresenter.show(beginTransaction);
            }
            AbsDecorPresenter controlPresenter = this.controlPresenter;
            if (controlPresenter != null) {
                controlPresenter.show(beginTransaction);
            }
            // The float fragments are added once by tag and then stay; hideDecorFragments does not
            // hide them.
            if (getChildFragmentManager().findFragmentByTag("action") == null) {
                beginTransaction.replace(R_id.layout_conf_float_action_fragment, getBottomFloatFragment(), "action");
            }
            if (getChildFragmentManager().findFragmentByTag("info") == null && getTopFloatFragment() != null) {
                beginTransaction.replace(R_id.layout_conf_float_info_fragment, getTopFloatFragment(), "info");
            }
            SubtitleService subtitleService = this.confSession.getAPI(SubtitleService.class);
            LanguageService languageService = this.confSession.getAPI(LanguageService.class);
            // When both multi-language and subtitles are active, the language panel is shown and
            // then hidden in the same transaction, so the subtitle panel wins.
            if (languageService != null && languageService.isSupportMultiLanguage()) {
                switchLanguageFragment(beginTransaction, true);
            }
            if (subtitleService != null && subtitleService.isSubtitleActive()) {
                switchLanguageFragment(beginTransaction, false);
                if (getChildFragmentManager().findFragmentByTag("subtitle") == null) {
                    beginTransaction.replace(R_id.conf_subtitle_fragment, getSubtitleFragment(), "subtitle");
                }
                // getSubtitleFragment returns the cached instance, so this reaches the same
                // fragment that was just added or added earlier.
                getSubtitleFragment().setVisible(true);
            }
            beginTransaction.commitAllowingStateLoss();
        }
        MCSViewState viewState = MCSViewState.getInstance(this.confSession);
        if (viewState != null) {
            viewState.setDecorHidden(false);
        }
    }

    /**
     * Puts a new LargeScreenFragment under "full_screen" without a back stack entry; commitNow,
     * when its flag is on, makes the fragment findable at once.
     */
    public final void showLargeScreenFragment() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-382276363")) {
            ipChange.ipc$dispatch("-382276363", new Object[]{this});
        } else if (getView() == null) {
        } else {
            if (!FULL_SCREEN_FRAGMENT_TAG.equals(this.currentContentTag)) {
                FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
                beginTransaction.replace(R_id.conf_content_fragment_host, new LargeScreenFragment(), FULL_SCREEN_FRAGMENT_TAG);
                if (ConfFeatureFlags.isCommitNowEnabled()) {
                    beginTransaction.commitNowAllowingStateLoss();
                } else {
                    beginTransaction.commitAllowingStateLoss();
                }
                this.currentContentTag = FULL_SCREEN_FRAGMENT_TAG;
            }
        }
    }

    public final void showPagerGridFragment() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1471689852")) {
            ipChange.ipc$dispatch("-1471689852", new Object[]{this});
        } else if (getView() == null) {
        } else {
            // A second pager request is only logged, so the grid fragment is not rebuilt.
            if (Strings.isEqual(this.currentContentTag, "pager")) {
                DDLog.e(TAG, "showPagerGridFragment duplicated");
                return;
            }
            this.currentContentTag = "pager";
            Fragment largeVideoConfDynamicGridModeFragment = new LargeVideoConfDynamicGridModeFragment();
            FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
            // Slide animations are applied only when useCustomAnimations is false.
            if (!this.useCustomAnimations) {
                beginTransaction.setCustomAnimations(AnimRes.left_in, AnimRes.right_out, AnimRes.right_in, AnimRes.left_out);
            }
            beginTransaction.replace(R_id.conf_content_fragment_host, largeVideoConfDynamicGridModeFragment, "pager").commitAllowingStateLoss();
            // Switching to the grid returns to portrait unless portrait lock is on.
            if (!this.portraitLock.getValue().booleanValue()) {
                setLandscape(false);
            }
        }
    }

    /**
     * Shows a 3, 2, 1 countdown when a live broadcast starts. The text scales from 1 to 0 over
     * 1000 ms, repeated twice, so it plays three times after an 800 ms delay, about 3800 ms in
     * all. Each repeat shows the next lower number, and the end hides the text and updates the
     * live mode.
     */
    public final void startLiveCountDown() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1823408511")) {
            ipChange.ipc$dispatch("1823408511", new Object[]{this});
            return;
        }
        DDLog.e(TAG, "startLiveCountDownAnimation");
        this.liveCountDownSeconds = 3;
        // Without the stub the countdown is skipped and a failed runtime check is recorded.
        if (this.liveCountDownStub == null) {
            RuntimeCheck2.checkCondition(false, "live count down viewstub is null");
            return;
        }
        // A ViewStub loses its parent once inflated, so only the first call inflates and later
        // calls reuse liveCountDownText.
        if (this.liveCountDownStub.getParent() != null) {
            this.liveCountDownText = (TextView) this.liveCountDownStub.inflate();
        }
        this.liveCountDownText.setVisibility(View.VISIBLE);
        this.liveCountDownText.setText(String.valueOf(this.liveCountDownSeconds));
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.0f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.0f);
        this.liveCountDownAnimator = ObjectAnimator.ofPropertyValuesHolder(this.liveCountDownText, scaleX, scaleY);
        this.liveCountDownAnimator.setRepeatCount(2);
        this.liveCountDownAnimator.setStartDelay(800);
        this.liveCountDownAnimator.setDuration(1000);
        this.liveCountDownAnimator.addListener(new AnimatorListenerAdapter() {
            private static transient IpChange $ipChange;

            // Android also calls onAnimationEnd after cancel, so cancelling in unregisterListeners
            // still hides the text and updates the live mode.
            @Override
            public void onAnimationEnd(Animator animator) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1006118752")) {
                    ipChange.ipc$dispatch("-1006118752", new Object[]{this, animator});
                    return;
                }
                TeleVideoConfRunningV3Fragment.access$000(TeleVideoConfRunningV3Fragment.this).setVisibility(View.GONE);
                LiveManager liveManager = LiveManager.getInstance(TeleVideoConfRunningV3Fragment.this.confSession);
                DisplayLayoutManager layoutManager = DisplayLayoutManager.getInstance(TeleVideoConfRunningV3Fragment.this.confSession);
                // The live mode is updated from the session only when both the live and layout
                // managers exist.
                if (liveManager != null && layoutManager != null) {
                    liveManager.updateLiveMode(LiveStatusUtils.fromSession(TeleVideoConfRunningV3Fragment.this.confSession));
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "380239278")) {
                    ipChange.ipc$dispatch("380239278", new Object[]{this, animator});
                    return;
                }
                // Runs after the first and second runs, showing 2 and then 1.
                TeleVideoConfRunningV3Fragment.access$000(TeleVideoConfRunningV3Fragment.this).setText(String.valueOf(TeleVideoConfRunningV3Fragment.access$110(TeleVideoConfRunningV3Fragment.this)));
            }
        });
        this.liveCountDownAnimator.start();
    }

    /**
     * true shows the decor fragments, false hides them.
     */
    public final void toggleDecor(boolean show) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1544972068")) {
            ipChange.ipc$dispatch("-1544972068", new Object[]{this, Boolean.valueOf(show)});
        } else if (show) {
            showDecorFragments();
        } else {
            hideDecorFragments();
        }
    }

    /**
     * Removes the listener from the session and clears the filter but keeps the memberListener
     * object, so registerMemberListener can reuse it.
     */
    public final void unregisterMemberListener() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "605523578")) {
            ipChange.ipc$dispatch("605523578", new Object[]{this});
        } else if (this.memberNodeManager != null && this.memberListener != null) {
            if (this.confSession != null) {
                this.confSession.removeMemberListener(this.memberListener);
            }
            this.memberNodeManager.setMemberFilter(null);
        }
    }

    /**
     * No-op when hideSpeakingTips is set, since speakingTipsHost is never looked up then. The view
     * is created once per attach cycle; a null view from the provider leaves the host empty.
     */
    public final void attachSpeakingTips() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2111930565")) {
            ipChange.ipc$dispatch("-2111930565", new Object[]{this});
        } else if (this.hideSpeakingTips) {
        } else {
            if (this.confSession == null) {
                ImLogger2.log("mozi_conf", TAG, "attachSpeakingTips failed: no conf");
            } else if (this.speakingTipsView == null) {
                this.speakingTipsView = this.speakingTipsProvider.createView(getContext(), this.confSession);
                if (this.speakingTipsView != null) {
                    this.speakingTipsHost.addView(this.speakingTipsView);
                }
            }
        }
    }

    /**
     * Showing decor is always allowed. With autoHideControls on, hiding is refused while the
     * large-screen self slot holds a ConfMemberNode; with no node selector, hiding is allowed.
     * With autoHideControls off every toggle is allowed.
     */
    public boolean canToggleFullScreen(boolean show) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1966865424")) {
            return ((Boolean) ipChange.ipc$dispatch("-1966865424", new Object[]{this, Boolean.valueOf(show)})).booleanValue();
        } else if (!this.autoHideControls) {
            return true;
        } else {
            if (show) {
                return true;
            }
            LargeScreenNodeSelector nodeSelector = LargeScreenNodeSelector.getInstance(this.confSession);
            return nodeSelector == null || !(nodeSelector.getNode(LargeScreenNodeKeys.SELF_KEY) instanceof ConfMemberNode);
        }
    }

    /**
     * Clears the host and the cached view, so the next attachSpeakingTips creates a fresh view.
     */
    public final void detachSpeakingTips() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2128436141")) {
            ipChange.ipc$dispatch("2128436141", new Object[]{this});
        } else if (this.hideSpeakingTips) {
        } else {
            ImLogger2.log("mozi_conf", TAG, "detachSpeakingTips");
            this.speakingTipsHost.removeAllViews();
            this.speakingTipsView = null;
        }
    }

    /**
     * Returns Pager unless the PageLayoutMode setting, read with FourGrid as its fallback, equals
     * Speaker, which gives Gallery. It also registers this as a setting listener, which
     * unregisterListeners removes.
     */
    public DisplayModeManager.DisplayMode getDefaultDisplayMode(IConfSession iConfSession) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2017136183")) {
            return (DisplayModeManager.DisplayMode) ipChange.ipc$dispatch("-2017136183", new Object[]{this, iConfSession});
        }
        DisplayModeManager.DisplayMode displayMode = DisplayModeManager.DisplayMode.Pager;
        PageLayoutModeSetting pageLayoutModeSetting = (PageLayoutModeSetting) SettingsAccessor.get(iConfSession, TeleSettingKey.PageLayoutMode);
        if (pageLayoutModeSetting != null) {
            pageLayoutModeSetting.addListener(this);
            if (pageLayoutModeSetting.get(LayoutMode.FourGrid) == LayoutMode.Speaker) {
                return DisplayModeManager.DisplayMode.Gallery;
            }
        }
        return displayMode;
    }

    @Override
    public View getFragmentView() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-315533193") ? (View) ipChange.ipc$dispatch("-315533193", new Object[]{this}) : this.mFragmentView;
    }

    /**
     * Returns null while the fragment has no context, that is before attach or after detach.
     */
    @Override
    public AbstractTeleConfView.InitContext getInitContext() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-572780279")) {
            return (AbstractTeleConfView.InitContext) ipChange.ipc$dispatch("-572780279", new Object[]{this});
        }
        Context context = getContext();
        if (context != null) {
            return new AbstractTeleConfView.InitContext(context, this, (ViewGroup) this.mFragmentView, getChildFragmentManager(), this.confSession, null);
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1274301208") ? ((Integer) ipChange.ipc$dispatch("1274301208", new Object[]{this})).intValue() : LayoutResources.fragment_tele_video_conf_running_mozi;
    }

    /**
     * Meetings-room is checked before video-call, so a session that is both reports
     * "Meetings_Room".
     */
    @Override
    public String getPageName() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1817179280")) {
            return (String) ipChange.ipc$dispatch("-1817179280", new Object[]{this});
        } else if (ConfirmDialogs.isMeetingsRoom(this.confSession)) {
            return "Meetings_Room";
        } else {
            if (ConfirmDialogs.isVideoCall(this.confSession)) {
                return "VideoCall_Conf";
            }
            return super.getPageName();
        }
    }

    /**
     * Same order as getPageName; reportInitialPtcp tracks under this value.
     */
    @Override
    public String getPageSpmCnt() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1885704962")) {
            return (String) ipChange.ipc$dispatch("-1885704962", new Object[]{this});
        } else if (ConfirmDialogs.isMeetingsRoom(this.confSession)) {
            return "a21hs.b61281006";
        } else {
            if (ConfirmDialogs.isVideoCall(this.confSession)) {
                return "a21hs.b71147656";
            }
            return super.getPageSpmCnt();
        }
    }

    /**
     * Hides the presenters and the language panel in one transaction, sets the MCS decor flag,
     * then hides the subtitle content through its own setVisible instead of the transaction.
     */
    public final void hideDecorFragments() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1200081418")) {
            ipChange.ipc$dispatch("1200081418", new Object[]{this});
        } else if (isAdded() && getChildFragmentManager() != null) {
            Fragment findFragmentByTag = getChildFragmentManager().findFragmentByTag("language");
            FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
            AbsDecorPresenter titlePresenter = this.titlePresenter;
            if (titlePresenter != null) {
                titlePresenter.hide(beginTransaction);
            }
            AbsDecorPresenter controlPresenter = this.controlPresenter;
            if (controlPresenter != null) {
                controlPresenter.hide(beginTransaction);
            }
            if (findFragmentByTag != null) {
                beginTransaction.hide(findFragmentByTag);
            }
            beginTransaction.commitAllowingStateLoss();
            MCSViewState viewState = MCSViewState.getInstance(this.confSession);
            if (viewState != null) {
                viewState.setDecorHidden(true);
            }
            // The cast holds because the "subtitle" tag is only ever given to the fragment from
            // getSubtitleFragment.
            TeleConfSubtitleContentFragment teleConfSubtitleContentFragment = (TeleConfSubtitleContentFragment) getChildFragmentManager().findFragmentByTag("subtitle");
            if (teleConfSubtitleContentFragment != null) {
                teleConfSubtitleContentFragment.setVisible(false);
            }
        }
    }

    /**
     * True only for a valid DingtalkBaseActivity, which lets setLandscape cast the activity
     * safely.
     */
    @Deprecated
    public boolean isPortraitActivity() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1814505090") ? ((Boolean) ipChange.ipc$dispatch("1814505090", new Object[]{this})).booleanValue() : (getActivity() instanceof DingtalkBaseActivity) && ActivityUtils.isValid(getActivity());
    }

    /**
     * Returns the mode unchanged; switchCollaborativeModeTo reads its result, and the method is
     * public and non-final, so a subclass can override it.
     */
    public int mapCollaborativeMode(int mode) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-225539240") ? ((Integer) ipChange.ipc$dispatch("-225539240", new Object[]{this, Integer.valueOf(mode)})).intValue() : mode;
    }

    /**
     * Main setup, run after onViewCreated. The session and the flags that depend on it are read
     * first and the shared beans are registered; then the large screen is enabled and speaker VAD
     * applied, both before the null-session check. Without a session the activity is finished
     * unless it is kept alive. Otherwise presenters, share, display, focus and reminders are set
     * up, and chat and ads are started now or once the conference is running.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "215399982")) {
            ipChange.ipc$dispatch("215399982", new Object[]{this, bundle});
            return;
        }
        super.onActivityCreated(bundle);
        FragmentActivity activity = getActivity();
        if (activity instanceof TeleVideoConfActivity) {
            this.keepAliveOnFinish = ((TeleVideoConfActivity) activity).isKeepAliveOnFinish();
        }
        this.confSession = ConfEngine.getInstance().getCurrentSession();
        this.mcsEnabled = ConfFeatureChecker.isMcsEnabled(this.confSession);
        this.liveManagerFlag = ConfFeatureChecker.isLiveHolderEnabled(this.confSession);
        this.isPhoneLayout = PhoneLayoutChecker.isPhoneLayout(this.confSession);
        BeanContext.getInstance().register(ICollaborativeDocFragmentFactory.class, new CollaborativeDocFragmentFactory());
        BeanContext.getInstance().register(TeleRequestService.class, new TeleRequestServiceImpl());
        BeanContext.getInstance().register(IBackAction.class, BackActionProvider.INSTANCE);
        activateLargeScreen();
        updateSpeakerVad();
        // Phone layouts force onDisplayModeChange to process every call, even repeats.
        this.forceModeUpdate = this.isPhoneLayout;
        if (getActivity() instanceof ConfPageCallback) {
            this.pageCallback = (ConfPageCallback) getActivity();
        }
        if (this.confSession == null && getActivity() != null) {
            if (!this.keepAliveOnFinish) {
                getActivity().finish();
            }
            return;
        }
        // The presenter host views come from mFragmentView, so the layout must already be
        // inflated.
        this.titlePresenter = new ConfTitlePresenter(this.confSession, (ViewGroup) this.mFragmentView.findViewById(R_id.conf_title_fragment_host), getChildFragmentManager(), titleFragmentTag);
        this.controlPresenter = new ControlPresenter(this.confSession, (ViewGroup) this.mFragmentView.findViewById(R_id.conf_control_fragment_host), getChildFragmentManager(), controlFragmentTag);
        this.mPresenter.init(this.confSession, this.keepAliveOnFinish);
        initShareController();
        initDisplayAndFocus();
        refreshScreenShareFocus();
        ReminderController reminderController = this.reminderController;
        if (reminderController != null) {
            reminderController.bind(this.confSession);
        }
        // A tap on the container passes null, which toggles decor relative to its current state.
        this.container.setOnClickListener(new View.OnClickListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onClick(View view) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-454756052")) {
                    ipChange.ipc$dispatch("-454756052", new Object[]{this, view});
                    return;
                }
                TeleVideoConfRunningV3Fragment.this.toggleFullScreen(null);
            }
        });
        // Chat and ads need a running conference; otherwise onStateChange starts them when the
        // state becomes Running.
        if (this.confSession.getState() == IConfSession.ConfState.Running) {
            showChatFragment();
            registerAdListener();
        } else {
            this.confSession.addConfStateListener(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "811142428")) {
            ipChange.ipc$dispatch("811142428", new Object[]{this, requestCode, resultCode, intent});
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Only results with request code 101 are handled, passed to ScreencastHelper with the
        // session.
        if (requestCode == 101) {
            ScreencastHelper.onActivityResult(resultCode, intent, getActivity(), this.confSession);
        }
    }

    /**
     * Offers the back press to the full-screen, collaborative and focus fragments in that order;
     * the first that consumes it stops the search, and false lets the activity handle it.
     */
    @Override
    public boolean onBackPressed() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "378796616")) {
            return ((Boolean) ipChange.ipc$dispatch("378796616", new Object[]{this})).booleanValue();
        } else if (!isAdded()) {
            return false;
        } else {
            Fragment fullScreenFragment = getChildFragmentManager().findFragmentByTag(FULL_SCREEN_FRAGMENT_TAG);
            if ((fullScreenFragment instanceof IBackPressConsumer) && ((IBackPressConsumer) fullScreenFragment).onBackPressed()) {
                return true;
            }
            Fragment collaborativeFragment = getChildFragmentManager().findFragmentByTag("collaborative");
            if ((collaborativeFragment instanceof IBackPressConsumer) && ((IBackPressConsumer) collaborativeFragment).onBackPressed()) {
                return true;
            }
            Fragment focusFragment = getChildFragmentManager().findFragmentByTag(focusFragmentTag);
            return (focusFragment instanceof IBackPressConsumer) && ((IBackPressConsumer) focusFragment).onBackPressed();
        }
    }

    /**
     * With 2 or fewer member nodes the mode becomes OneToOne, otherwise Gallery; for example 2
     * nodes give OneToOne and 3 give Gallery. It is ignored without a view, mode manager, node
     * manager or new node.
     */
    @Override
    public void onColChanged(ConfMemberNode before, ConfMemberNode after) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1148959593")) {
            ipChange.ipc$dispatch("-1148959593", new Object[]{this, before, after});
        } else if (getView() != null && this.displayModeManager != null && after != null && this.memberNodeManager != null) {
            if (this.memberNodeManager.getNodeCount() <= 2) {
                this.displayModeManager.setDisplayMode(DisplayModeManager.DisplayMode.OneToOne);
            } else {
                this.displayModeManager.setDisplayMode(DisplayModeManager.DisplayMode.Gallery);
            }
        }
    }

    /**
     * Disconnects are handled through the same delayed reconnect as a disconnect found in
     * onResume.
     */
    @Override
    public void onConfDisconnected() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "644027372")) {
            ipChange.ipc$dispatch("644027372", new Object[]{this});
        } else {
            scheduleConfSync();
        }
    }

    @Override
    public void onDestroy() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1407274971")) {
            ipChange.ipc$dispatch("-1407274971", new Object[]{this});
            return;
        }
        super.onDestroy();
    }

    /**
     * Destroys the presenter, removes listeners, cancels a pending reconnect, releases the
     * large-screen controller and stops the mode selector, in that order.
     */
    @Override
    public void onDestroyView() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "250541888")) {
            ipChange.ipc$dispatch("250541888", new Object[]{this});
            return;
        }
        super.onDestroyView();
        this.mPresenter.destroy();
        unregisterListeners();
        if (this.useLargeScreenFeature && this.pendingRunnable != null) {
            MainHandler2.getHandler().removeCallbacks(this.pendingRunnable);
        }
        LargeScreenController largeScreenController = LargeScreenController.getInstance(this.confSession);
        if (largeScreenController != null) {
            largeScreenController.release();
        }
        IDisplayModeSelector selector = this.displayModeSelector;
        if (selector != null) {
            selector.stop();
        }
    }

    /**
     * Unless forceModeUpdate is set, drops repeats of the last handled mode and calls made without
     * a session. The resolved mode picks the content: OneToOne gives the full-screen fragment with
     * speaking tips removed, Pager the grid and Gallery the large screen, both with tips. Decor is
     * shown in each case, and any other mode leaves content unchanged.
     */
    @Override
    public void onDisplayModeChange(DisplayModeManager.DisplayMode displayMode) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "73066929")) {
            ipChange.ipc$dispatch("73066929", new Object[]{this, displayMode});
            return;
        }
        if (!this.forceModeUpdate) {
            if (this.lastDisplayMode == displayMode || this.confSession == null) {
                return;
            }
            ImLogger2.log("mozi_conf", TAG, Strings.concat("onDisplayModeChange: ", displayMode != null ? displayMode.name() : "null"));
            this.lastDisplayMode = displayMode;
        } else {
            ImLogger2.log("mozi_conf", TAG, Strings.concat("onDisplayModeChange: ", displayMode != null ? displayMode.name() : "null"));
        }
        refreshScreenShareFocus();
        if (!TextUtils.equals(this.currentContentTag, "collaborative")) {
            DisplayModeManager.DisplayMode resolvedMode = resolveDisplayMode(displayMode);
            // The full-screen fragment gets a back stack entry only when there are more than 2
            // participants, so 3 participants add one and 2 do not.
            if (resolvedMode == DisplayModeManager.DisplayMode.OneToOne) {
                if (ConfFeatureFlags.isNewMemberCountEnabled()) {
                    showFullScreenFragment(ParticipantCounter.countParticipantsV2(this.confSession) > 2);
                } else {
                    showFullScreenFragment(this.confSession.getMemberList(null).size() > 2);
                }
                toggleDecor(true);
                detachSpeakingTips();
            } else if (resolvedMode == DisplayModeManager.DisplayMode.Pager) {
                showPagerGridFragment();
                toggleDecor(true);
                attachSpeakingTips();
            } else if (resolvedMode == DisplayModeManager.DisplayMode.Gallery) {
                showLargeScreenFragment();
                toggleDecor(true);
                attachSpeakingTips();
            }
        }
        // Phone volume is checked only while resumed; onResume performs the same check.
        if (this.resumed) {
            ImLogger2.log("mozi_conf", TAG, "onDisplayModeChange: checkPhoneVolume");
            this.mPresenter.checkPhoneVolume();
        }
    }

    /**
     * Returns the mode unchanged; onDisplayModeChange calls it before choosing the content
     * fragment.
     */
    public DisplayModeManager.DisplayMode resolveDisplayMode(DisplayModeManager.DisplayMode displayMode) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "717898117") ? (DisplayModeManager.DisplayMode) ipChange.ipc$dispatch("717898117", new Object[]{this, displayMode}) : displayMode;
    }

    @Override
    public void onHideAd(@NonNull AdInfo adInfo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-936020172")) {
            ipChange.ipc$dispatch("-936020172", new Object[]{this, adInfo});
            return;
        }
        // Removing by tag means a hide event with no ad fragment present does nothing.
        Fragment findFragmentByTag = getChildFragmentManager().findFragmentByTag(runningAdFragmentTag);
        if (findFragmentByTag != null) {
            FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
            beginTransaction.remove(findFragmentByTag);
            beginTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Records live state in DisplayLayoutManager the same way initDisplayAndFocus does, following
     * liveManagerFlag: add or remove the "LiveManager" source, or set living.
     */
    @Override
    public void onLiveStatusChange(LiveStatusChangeEvent liveStatusEvent) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-436706697")) {
            ipChange.ipc$dispatch("-436706697", new Object[]{this, liveStatusEvent});
            return;
        }
        DisplayLayoutManager layoutManager = DisplayLayoutManager.getInstance(this.confSession);
        if (layoutManager != null) {
            boolean isLive = LiveStatusUtils.isLive(liveStatusEvent.status);
            if (this.liveManagerFlag) {
                if (isLive) {
                    layoutManager.addLiveSource("LiveManager");
                } else {
                    layoutManager.removeLiveSource("LiveManager");
                }
            } else {
                layoutManager.setLiving(isLive);
            }
        }
    }

    /**
     * Range changes need no work here beyond the dispatch check.
     */
    @Override
    public void onMemberNodeListRangeChanged(@NonNull MemberNodeRange memberNodeRange) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1675434847")) {
            ipChange.ipc$dispatch("1675434847", new Object[]{this, memberNodeRange});
        }
    }

    @Override
    public void onMemberNodeListSizeChanged(@NonNull MemberNodeRange range, @NonNull List<MemberNode> added, @NonNull List<MemberNode> removed) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1540000117")) {
            ipChange.ipc$dispatch("1540000117", new Object[]{this, range, added, removed});
            return;
        }
        // A change in member count makes the manager recompute the mode from the session, which
        // can come back through onDisplayModeChange.
        this.displayModeManager.updateDisplayMode(this.confSession);
    }

    @Override
    public void onShowAd(@NonNull AdInfo adInfo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1508574545")) {
            ipChange.ipc$dispatch("-1508574545", new Object[]{this, adInfo});
            return;
        }
        showAdFragment(adInfo);
    }

    /**
     * A PageLayoutMode change to Speaker re-runs onDisplayModeChange with the manager's current
     * mode; other layout values are ignored. HideNotJoinedMember true installs the member filter
     * and false removes it.
     */
    @Override
    public void onSettingChanged(@NonNull TeleSettingKey key, @Nullable Object value) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-977616971")) {
            ipChange.ipc$dispatch("-977616971", new Object[]{this, key, value});
        } else if (key == TeleSettingKey.PageLayoutMode) {
            if (((LayoutMode) value) == LayoutMode.Speaker) {
                DisplayModeManager modeManager = DisplayModeManager.getInstance(this.confSession);
                if (modeManager != null) {
                    onDisplayModeChange(modeManager.getDisplayMode());
                }
            }
        } else if (key == TeleSettingKey.HideNotJoinedMember && (value instanceof Boolean)) {
            if (((Boolean) value).booleanValue()) {
                registerMemberListener();
            } else {
                unregisterMemberListener();
            }
        }
    }

    /**
     * A live start always triggers the countdown animation.
     */
    @Override
    public void onLiveStart() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "749185353")) {
            ipChange.ipc$dispatch("749185353", new Object[]{this});
            return;
        }
        startLiveCountDown();
    }

    /**
     * Clears resumed, pauses the countdown and auto-hide task, and stops listening for
     * disconnects, so a disconnect during the pause is picked up by isDisconnected in onResume.
     * Without portrait lock it returns to portrait.
     */
    @Override
    public void onPause() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "189090601")) {
            ipChange.ipc$dispatch("189090601", new Object[]{this});
            return;
        }
        super.onPause();
        this.resumed = false;
        if (this.displayHelper != null) {
            this.displayHelper.setPauseCallback(null);
        }
        if (this.liveCountDownAnimator != null) {
            this.liveCountDownAnimator.pause();
        }
        if (this.lifecycleHelper != null) {
            this.lifecycleHelper.onPause();
        }
        if (this.confNetworkManager != null) {
            this.confNetworkManager.removeDisconnectedListener(this);
        }
        if (!this.portraitLock.getValue().booleanValue()) {
            setLandscape(false);
        }
        if (this.autoHideTask != null) {
            this.autoHideTask.pause();
        }
    }

    /**
     * Sets resumed, checks volume and reports the first participant bucket, then resumes helpers.
     * It restarts reconnect handling if the network dropped while paused and refreshes annotation
     * state. The auto-hide task is created on the first resume that has a session and reused after
     * that.
     */
    @Override
    public void onResume() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1080339458")) {
            ipChange.ipc$dispatch("-1080339458", new Object[]{this});
            return;
        }
        super.onResume();
        this.resumed = true;
        if (this.mPresenter != null) {
            ImLogger2.log("mozi_conf", TAG, "onResume: checkPhoneVolume");
            this.mPresenter.checkPhoneVolume();
        }
        reportInitialPtcp();
        // Runs only when neither portrait lock nor phone layout applies and the activity is valid
        // with portrait forced by WindowFlags.
        if (!this.portraitLock.getValue().booleanValue() && !this.isPhoneLayout) {
            FragmentActivity activity = getActivity();
            if (ActivityUtils.isValid(activity) && WindowFlags.isPortraitForced(activity)) {
                WindowFlags.forcePortrait(activity, "force portrait");
                WindowFlags.restoreOrientation(activity, WindowFlags.isPortraitForced(activity));
            }
        }
        if (this.liveCountDownAnimator != null && this.liveCountDownAnimator.isPaused()) {
            this.liveCountDownAnimator.resume();
        }
        if (this.lifecycleHelper != null) {
            this.lifecycleHelper.onResume();
        }
        if (this.confNetworkManager != null) {
            // The disconnected listener was removed in onPause, so a drop during the pause is
            // caught here before listening again.
            if (this.confNetworkManager.isDisconnected()) {
                scheduleConfSync();
            }
            this.confNetworkManager.addDisconnectedListener(this);
        }
        PrefSync.syncPrefs(getContext(), "pref");
        if (this.mcsEnabled) {
            MCSViewState viewState = MCSViewState.getInstance(this.confSession);
            // Refreshing annotation state hides decor again if annotation is still active after
            // returning.
            if (viewState != null && viewState.isAnnotating()) {
                updateAnnotationFragment();
            }
        }
        if (this.autoHideControls && this.autoHideTask == null) {
            if (this.confSession == null) {
                ConfLogger.info(TAG, "No running confSession, won't init autoHideControlTask");
            } else {
                // The task reports the wanted full-screen state, which toggleFullScreen turns into
                // decor shown or hidden.
                this.autoHideTask = new AutoHideControlsTask(this.mFragmentView, this.confSession, new Function1<Boolean, Void>() {
                    private static transient IpChange $ipChange;

                    @Override
                    public Void invoke(Boolean bool) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-410146382")) {
                            return (Void) ipChange.ipc$dispatch("-410146382", new Object[]{this, bool});
                        }
                        TeleVideoConfRunningV3Fragment.this.toggleFullScreen(bool);
                        return null;
                    }
                });
            }
        }
        if (this.autoHideTask != null) {
            this.autoHideTask.resume();
        }
    }

    /**
     * Creates the lifecycle helper lazily once a session exists, then hands the container and
     * content host to the binding helper; onStop clears and releases them.
     */
    @Override
    public void onStart() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "232195389")) {
            ipChange.ipc$dispatch("232195389", new Object[]{this});
            return;
        }
        super.onStart();
        if (this.lifecycleHelper == null && this.confSession != null) {
            this.lifecycleHelper = new ConfLifecycleHelper(getContext(), getChildFragmentManager(), this.confSession);
        }
        if (this.lifecycleHelper != null) {
            this.lifecycleHelper.onStart();
        }
        ConfBindingHelper bindingHelper = ConfBindingHelper.getInstance(this.confSession);
        if (bindingHelper != null) {
            bindingHelper.setContainer(this.container);
            bindingHelper.setContentHost(this.contentHost);
        }
        if (this.titlePresenter != null) {
            this.titlePresenter.onStart();
        }
        if (this.controlPresenter != null) {
            this.controlPresenter.onStart();
        }
    }

    /**
     * When the conference reaches Running, chat and ads start as onActivityCreated would have
     * done.
     */
    @Override
    public void onStateChange(IConfSession.ConfState oldState, IConfSession.ConfState newState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "611570942")) {
            ipChange.ipc$dispatch("611570942", new Object[]{this, oldState, newState});
        } else if (newState == IConfSession.ConfState.Running) {
            showChatFragment();
            registerAdListener();
        }
    }

    /**
     * Stops the helpers and detaches both views from the binding helper before releasing it, the
     * reverse of onStart.
     */
    @Override
    public void onStop() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2098496905")) {
            ipChange.ipc$dispatch("2098496905", new Object[]{this});
            return;
        }
        super.onStop();
        if (this.lifecycleHelper != null) {
            this.lifecycleHelper.onStop();
        }
        ConfBindingHelper bindingHelper = ConfBindingHelper.getInstance(this.confSession);
        if (bindingHelper != null) {
            bindingHelper.setContentHost(null);
            bindingHelper.setContainer(null);
            bindingHelper.release();
        }
        if (this.titlePresenter != null) {
            this.titlePresenter.onStop();
        }
        if (this.controlPresenter != null) {
            this.controlPresenter.onStop();
        }
    }

    /**
     * Runs before onActivityCreated, so the views looked up here, such as container, the reminder
     * view and the countdown stub, are ready for setup. currentContentTag is reset so a recreated
     * view always gets new content.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-270158914")) {
            ipChange.ipc$dispatch("-270158914", new Object[]{this, view, bundle});
            return;
        }
        super.onViewCreated(view, bundle);
        this.container = (ViewGroup) view.findViewById(R_id.lyt_conf_container);
        this.contentHost = (ViewGroup) view.findViewById(R_id.conf_content_fragment_host);
        // The speaking-tips host is only looked up when tips are shown, so attach and detach
        // return first when hideSpeakingTips is set.
        if (!this.hideSpeakingTips) {
            this.speakingTipsHost = (FrameLayout) view.findViewById(R_id.tele_conf_header_tip_view_container);
        }
        this.floatActionContainer = (FrameLayout) view.findViewById(R_id.layout_conf_float_action_fragment);
        this.currentContentTag = null;
        this.reminderController = new ReminderController((TeleReminderViewV2) view.findViewById(R_id.reminder_view), getChildFragmentManager());
        this.liveCountDownStub = (ViewStub) view.findViewById(R_id.conf_live_count_down_stub);
    }

    /**
     * Recomputes the display mode from the session only while the activity's fragment back stack
     * is empty.
     */
    public void refreshDisplayMode() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1209335388")) {
            ipChange.ipc$dispatch("-1209335388", new Object[]{this});
        } else if (!hasBackStack()) {
            DisplayModeManager modeManager = DisplayModeManager.getInstance(this.confSession);
            if (modeManager != null) {
                modeManager.updateDisplayMode(this.confSession);
            }
        }
    }

    /**
     * Has no effect beyond the dispatch check; onActivityCreated and onDisplayModeChange call it.
     */
    @Override
    public void refreshScreenShareFocus() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1761344800")) {
            ipChange.ipc$dispatch("1761344800", new Object[]{this});
        }
    }

    /**
     * Joining shows the decor; leaving changes nothing here.
     */
    @Override
    public void refreshSelfJoinedState(boolean joined) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1903795563")) {
            ipChange.ipc$dispatch("1903795563", new Object[]{this, Boolean.valueOf(joined)});
            return;
        }
        if (joined) {
            showDecorFragments();
        }
    }

    /**
     * Needs a non-null session, which the Running checks before each call provide. An ad that is
     * already showing is displayed at once, not only on the next onShowAd.
     */
    public final void registerAdListener() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1067491920")) {
            ipChange.ipc$dispatch("1067491920", new Object[]{this});
            return;
        }
        AdService adService = this.confSession.getAPI(AdService.class);
        if (adService != null) {
            adService.addAdListener(this);
            AdInfo showingAd = adService.getShowingAd();
            if (showingAd != null) {
                showAdFragment(showingAd);
            }
        }
    }

    @Override
    public void requestScreencast() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1341744198")) {
            ipChange.ipc$dispatch("1341744198", new Object[]{this});
        } else {
            ScreencastHelper.request(this, this.confSession);
        }
    }

    /**
     * No-op unless isPortraitActivity; every call in this class passes false.
     */
    @Deprecated
    private void setLandscape(boolean landscape) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-858322909")) {
            ipChange.ipc$dispatch("-858322909", new Object[]{this, Boolean.valueOf(landscape)});
        } else if (isPortraitActivity()) {
            ConfLogger.info(TAG, "setLandscape: landscape = [" + landscape + "]");
            ConfigUtils.setOrientation((DingtalkBaseActivity) getActivity(), landscape, landscape, !landscape);
        }
    }

    /**
     * Records a failed runtime check, then maps the requested mode: 0 full screen without back
     * stack, 1 grid, 2 decor and collaborative refresh, 3 large screen. Speaking tips are removed
     * only for mode 2; any other value, even an unknown 5, attaches them.
     */
    @Override
    public void switchCollaborativeModeTo(int requestedMode) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1450663550")) {
            ipChange.ipc$dispatch("-1450663550", new Object[]{this, Integer.valueOf(requestedMode)});
            return;
        }
        RuntimeCheck2.checkCondition(false, "Should not go here when large screen unified");
        boolean collaborative = false;
        // 0: one-to-one, 1: pager, 2: collaborative, 3: gallery
        int mode = mapCollaborativeMode(requestedMode);
        if (mode == 0) {
            showFullScreenFragment(false);
        } else if (mode == 1) {
            showPagerGridFragment();
        } else if (mode == 2) {
            if (!isDecorShowing()) {
                showDecorFragments();
            }
            showCollaborativeFragment();
            collaborative = true;
        } else if (mode == 3) {
            showLargeScreenFragment();
        }
        if (collaborative) {
            detachSpeakingTips();
        } else {
            attachSpeakingTips();
        }
    }

    @Override
    public void toggleFullScreen(@Nullable Boolean fullScreen) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-375488846")) {
            ipChange.ipc$dispatch("-375488846", new Object[]{this, fullScreen});
            return;
        }
        // showDecor is the wanted decor state. null toggles the current state, TRUE hides the decor
        // (full screen) and FALSE shows it. For example, starting annotation calls toggleFullScreen(TRUE), which
        // gives showDecor = false.
        boolean showDecor = true;
        if (fullScreen == null) {
            showDecor = !isDecorShowing();
        } else if (fullScreen.booleanValue()) {
            showDecor = false;
        }
        // Hiding can be refused by canToggleFullScreen; showing always goes through.
        if (canToggleFullScreen(showDecor)) {
            toggleDecor(showDecor);
            // With gallery enabled, the top float fragment is cast to IGalleryController and
            // follows the decor state.
            if (this.galleryEnabled.getValue().booleanValue()) {
                ((IGalleryController) this.topFloatFragment).toggleGalleryContent(showDecor);
            }
            // When decor is hidden while another member's screen cast has focus, a tip about
            // scaling is shown.
            if (!showDecor && this.focusManager != null && this.focusManager.getFocus() != null && this.focusManager.getFocus().getMember() != null && !this.focusManager.getFocus().getMember().isSelf() && Strings.isEqual(this.focusManager.getFocus().getType(), "screen-cast")) {
                ConfNotifier.getInstance().commonNotify(ConfLimitStringResources.dt_conf_scale_tips);
            }
        }
    }

    /**
     * Showing subtitles hides the language panel and adds the subtitle fragment if it is missing;
     * hiding shows the language panel again and removes the subtitle fragment. It does nothing
     * once destroyed.
     */
    @Override
    public void toggleSubtitle(boolean show) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1596712202")) {
            ipChange.ipc$dispatch("-1596712202", new Object[]{this, Boolean.valueOf(show)});
        } else if (!isDestroyed()) {
            FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
            Fragment subtitlePanel = getChildFragmentManager().findFragmentByTag("subtitle");
            if (show) {
                switchLanguageFragment(beginTransaction, false);
                if (subtitlePanel == null) {
                    beginTransaction.replace(R_id.conf_subtitle_fragment, getSubtitleFragment(), "subtitle").commitAllowingStateLoss();
                }
            } else {
                switchLanguageFragment(beginTransaction, true);
                if (subtitlePanel != null) {
                    beginTransaction.remove(subtitlePanel).commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Has no effect beyond the dispatch check.
     */
    @Override
    public void updateConfExtension(IConfSession iConfSession) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-87464634")) {
            ipChange.ipc$dispatch("-87464634", new Object[]{this, iConfSession});
        }
    }

    /**
     * While annotating, adds the annotation control fragment once and hides the decor; otherwise
     * removes it and shows the decor. Triggered by MCS annotation state changes and by onResume.
     */
    public final void updateAnnotationFragment() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "148770310")) {
            ipChange.ipc$dispatch("148770310", new Object[]{this});
        } else if (isDestroyed()) {
        } else {
            MCSViewState viewState = MCSViewState.getInstance(this.confSession);
            if (viewState != null) {
                FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
                Fragment findFragmentByTag = getChildFragmentManager().findFragmentByTag(mcsAnnotationFragmentTag);
                if (viewState.isAnnotating()) {
                    if (findFragmentByTag == null) {
                        beginTransaction.replace(R_id.layout_conf_annotation_control_fragment, ConfAnnotationControlFragment.newInstance(), mcsAnnotationFragmentTag).commitAllowingStateLoss();
                    }
                    toggleFullScreen(Boolean.TRUE);
                    return;
                }
                if (findFragmentByTag != null) {
                    beginTransaction.remove(findFragmentByTag).commitAllowingStateLoss();
                }
                toggleFullScreen(Boolean.FALSE);
            }
        }
    }

    /**
     * VAD is off unless the SpeakerModeVad setting exists and is true; a missing controller leaves
     * the setting unapplied.
     */
    public final void updateSpeakerVad() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "141949163")) {
            ipChange.ipc$dispatch("141949163", new Object[]{this});
            return;
        }
        LargeScreenController largeScreenController = LargeScreenController.getInstance(this.confSession);
        if (largeScreenController != null) {
            boolean vadEnabled = false;
            SpeakerModeVadSetting speakerModeVadSetting = (SpeakerModeVadSetting) SettingsAccessor.get(this.confSession, TeleSettingKey.SpeakerModeVad);
            if (speakerModeVadSetting != null && speakerModeVadSetting.getValue(false).booleanValue()) {
                vadEnabled = true;
            }
            largeScreenController.setSpeakerVadEnabled(vadEnabled);
        }
    }

    /**
     * Prefers the activity's page callback; without one the activity is finished.
     */
    @Override
    public void showEndPage() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "941825267")) {
            ipChange.ipc$dispatch("941825267", new Object[]{this});
        } else if (this.pageCallback != null) {
            this.pageCallback.showEndPage(this.confSession);
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Reuses one runnable, posted to the main handler with a 200 ms delay, which calls
     * ConfReconnectHelper and then clears pendingRunnable.
     */
    public final void scheduleConfSync() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "577860227")) {
            ipChange.ipc$dispatch("577860227", new Object[]{this});
            return;
        }
        if (this.pendingRunnable == null) {
            this.pendingRunnable = new Runnable() {
                private static transient IpChange $ipChange;

                @Override
                public void run() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "461256967")) {
                        ipChange.ipc$dispatch("461256967", new Object[]{this});
                        return;
                    }
                    ConfReconnectHelper.handle(TeleVideoConfRunningV3Fragment.this.getContext(), TeleVideoConfRunningV3Fragment.this.confSession);
                    TeleVideoConfRunningV3Fragment.access$2102(TeleVideoConfRunningV3Fragment.this, null);
                }
            };
        }
        MainHandler2.getHandler().postDelayed(this.pendingRunnable, 200);
    }

    /**
     * Only the container is looked up here; the other views are found in onViewCreated.
     */
    @Override
    public void findViews() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "989169364")) {
            ipChange.ipc$dispatch("989169364", new Object[]{this});
            return;
        }
        this.container = (ViewGroup) this.mFragmentView.findViewById(R_id.lyt_conf_container);
    }

    /**
     * Created once and cached, so showDecorFragments always adds the same instance under "action".
     */
    @NonNull
    public final Fragment getBottomFloatFragment() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-386580208")) {
            return (Fragment) ipChange.ipc$dispatch("-386580208", new Object[]{this});
        }
        if (this.bottomFloatFragment == null) {
            this.bottomFloatFragment = new MoziVideoConfRunningBottomFloatFragment();
        }
        return this.bottomFloatFragment;
    }

    /**
     * Created once and cached; toggleFullScreen casts this same instance to IGalleryController.
     */
    @Nullable
    public final Fragment getTopFloatFragment() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1010686408")) {
            return (Fragment) ipChange.ipc$dispatch("1010686408", new Object[]{this});
        }
        if (this.topFloatFragment == null) {
            this.topFloatFragment = new MoziVideoConfRunningTopFloatFragment();
        }
        return this.topFloatFragment;
    }

    /**
     * Like showLargeScreenFragment, but it can add a "full_screen" back stack entry and always
     * commits asynchronously; it does nothing without a view or when the full-screen fragment is
     * already current.
     */
    public final void showFullScreenFragment(boolean addToBackStack) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2133870699")) {
            ipChange.ipc$dispatch("-2133870699", new Object[]{this, Boolean.valueOf(addToBackStack)});
        } else if (getView() == null) {
        } else {
            if (!FULL_SCREEN_FRAGMENT_TAG.equals(this.currentContentTag)) {
                FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
                beginTransaction.replace(R_id.conf_content_fragment_host, new LargeScreenFragment(), FULL_SCREEN_FRAGMENT_TAG);
                if (addToBackStack) {
                    beginTransaction.addToBackStack(FULL_SCREEN_FRAGMENT_TAG);
                }
                beginTransaction.commitAllowingStateLoss();
                this.currentContentTag = FULL_SCREEN_FRAGMENT_TAG;
            }
        }
    }

    /**
     * Skipped entirely once state is saved or the fragment is destroyed, so neither the MCS flag
     * nor the transaction changes then. A null transaction only updates the flag; otherwise an
     * existing panel is shown or hidden and a missing one is added only when it must be visible.
     */
    public final void switchLanguageFragment(FragmentTransaction fragmentTransaction, boolean visible) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1555640088")) {
            ipChange.ipc$dispatch("-1555640088", new Object[]{this, fragmentTransaction, Boolean.valueOf(visible)});
        } else if (!isStateSaved() && !isDestroyed()) {
            MCSViewState viewState = MCSViewState.getInstance(this.confSession);
            if (viewState != null) {
                viewState.setLanguageVisible(visible);
            }
            if (fragmentTransaction != null) {
                Fragment languagePanel = getChildFragmentManager().findFragmentByTag("language");
                if (visible) {
                    if (languagePanel != null) {
                        fragmentTransaction.show(languagePanel);
                    } else {
                        fragmentTransaction.replace(R_id.conf_language_fragment, getLanguageFragment(), "language");
                    }
                } else if (languagePanel != null) {
                    fragmentTransaction.hide(languagePanel);
                }
            }
        }
    }

    /**
     * Created once and cached, so the "subtitle" tag always maps to this instance.
     */
    public final TeleConfSubtitleContentFragment getSubtitleFragment() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1377035917")) {
            return (TeleConfSubtitleContentFragment) ipChange.ipc$dispatch("-1377035917", new Object[]{this});
        }
        if (this.subtitleFragment == null) {
            this.subtitleFragment = new TeleConfSubtitleContentFragment();
        }
        return this.subtitleFragment;
    }

    /**
     * Only annotation changes are handled; other MCS view types are ignored.
     */
    @Override
    public void onStateChange(MCSViewState.Type type, boolean oldShowing, boolean showing) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "956293044")) {
            ipChange.ipc$dispatch("956293044", new Object[]{this, type, Boolean.valueOf(oldShowing), Boolean.valueOf(showing)});
        } else if (type == MCSViewState.Type.Annotation) {
            updateAnnotationFragment();
        }
    }

    /**
     * Created once and cached under the "language" tag by switchLanguageFragment.
     */
    public final Fragment getLanguageFragment() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "297549420")) {
            return (Fragment) ipChange.ipc$dispatch("297549420", new Object[]{this});
        }
        if (this.languageFragment == null) {
            this.languageFragment = new TeleVideoConfRunningLanguageFragment();
        }
        return this.languageFragment;
    }

    /**
     * Checks the activity's support fragment manager, not this fragment's child manager, so the
     * full-screen back stack entries added here through the child manager do not count.
     */
    public final boolean hasBackStack() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-721469252") ? ((Boolean) ipChange.ipc$dispatch("-721469252", new Object[]{this})).booleanValue() : getActivity() != null && getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0;
    }
}
