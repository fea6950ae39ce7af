/*
 * Builds and runs a drawer that slides in over a calendar screen. It has a header of view-mode
 * rows (day, three-day, week, month, list), search, public-calendar and more-settings entries,
 * above a list of calendar folders and settings fed by DrawerDataManager. The constructor inflates
 * the layout once and registers a local broadcast receiver and a data-change listener; release()
 * undoes both. show() attaches rootView to the container and slides receiversLayout in from
 * drawerOffset to 0; hide() slides it back and detaches rootView when that animation ends. Folder
 * visibility toggles take effect locally at once and are queued in pendingFolderSettings, which
 * saveFolderSettings sends as one batch on hide or on the folder-update broadcast.
 */
package com.alibaba.android.calendar.setting;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.calendar.enumeration.EnumCalendarMode;
import com.alibaba.android.calendar.manager.TipsManager;
import com.alibaba.android.calendar.setting.object.FolderType;
import com.alibaba.android.calendar.setting.object.ISetting;
import com.alibaba.android.dingtalkui.dark.ThemeHelper;
import com.alibaba.android.dingtalkui.icon.DtIconFontTextView;
import com.alibaba.dingtalk.cmailbase.mail.MailInterface;
import com.alibaba.dingtalk.feedback.FeedbackCallback;
import com.alibaba.dingtalk.feedback.FeedbackInterface;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.wukong.Callback;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CalendarEventNavigator;
import unnamed.AppLogger2;
import unnamed.ViewUtils;
import unnamed.CalendarLayoutRes;
import unnamed.ResourceUtils;
import unnamed.CalendarController;
import unnamed.ActivityUtils;
import unnamed.SystemCalendarManager;
import unnamed.CalendarFolder;
import unnamed.CalendarIdRes;
import unnamed.SettingViewHolder;
import unnamed.NavigableSetting;
import unnamed.HelpSetting;
import unnamed.DrawerDataManager;
import unnamed.FolderVisibility;
import unnamed.CalendarStringRes;
import unnamed.CalendarGrayUtil;
import unnamed.FolderSettingAdapter;
import unnamed.CalendarColorRes;
import unnamed.MailNotificationHelper;
import unnamed.CalendarPreferences;
import unnamed.MainHandler3;
import unnamed.FolderGroup;
import unnamed.CalendarTracker;
import unnamed.AppContextHolder;
import unnamed.ToastUtils;
import unnamed.DrawerWindowUtils;
import unnamed.ColorResourceUtils;
import unnamed.CalendarDimenRes;
import unnamed.CalendarDrawableRes;

/**
 * One instance owns one inflated rootView for its whole life, and every show/hide cycle reuses
 * that same view tree, adapter and pair of animators.
 */
public class ScheduleDrawerContainer {
    /**
     * Checked at the top of most methods here: when AndroidInstantRuntime.support returns true for
     * the method's key, the call and its arguments go to ipc$dispatch and the body below is
     * skipped; otherwise the body runs as written.
     */
    private static transient IpChange $ipChange;

    public final Activity activity;
    /**
     * Parent that rootView is added to on show and removed from after hide; show() and hide() both
     * return at once when it is null.
     */
    public final FrameLayout container;
    /**
     * Inflated with container as layout parent but not attached; whether it currently has a parent
     * is how show() and hide() tell whether the drawer is open.
     */
    public View rootView;
    /**
     * Stays null when CalendarGrayUtil.isWeekViewEnabled() was false during initHeaderView, which
     * is why the week row is null-checked in bindClickListeners and updateItemBackgrounds.
     */
    public View weekView;
    public View dayView;
    public View monthView;
    public View threeDayView;
    public View listView;
    /**
     * The panel that actually moves: both animators change its translationX between 0 (open) and
     * drawerOffset (closed).
     */
    public RelativeLayout receiversLayout;

    public View publicCalendarView;
    public View searchView;
    public View headerLineView;
    public View moreSettingView;
    /**
     * Made visible or gone by updateSettingTipsVisibility on every show, from TipsManager's answer
     * at that moment.
     */
    public View redDot;
    public ListView receiversList;

    public FolderSettingAdapter folderAdapter;
    /**
     * Both animators are created on first use and then reused, so the drawerOffset and the choice
     * of end listener in place at that first use hold for every later run.
     */
    public ObjectAnimator showAnimator;
    public ObjectAnimator hideAnimator;
    /**
     * Screen width minus the drawer's right-margin dimension, computed once in initRootView; for
     * example a 1080 px wide screen with a 120 px margin gives 960, so the panel animates between
     * translationX 960 and 0.
     */
    public int drawerOffset;
    /**
     * Receives the chosen mode after a mode row is tapped; while it is null, mode rows only close
     * the drawer and refreshMode is not run.
     */
    public OnCalendarModeSelectedListener modeSelectedListener;

    /**
     * Working copy that refreshFolders clears and refills from DrawerDataManager; the same list
     * instance is handed to the adapter on every refresh.
     */
    @NonNull
    public final List<ISetting> settingList = new ArrayList<>(3);
    /**
     * Folder id to the latest visibility picked since the last successful save; toggling a folder
     * again overwrites its entry, so toggling folder A on, off, then on leaves just A=true to be
     * sent.
     */
    @NonNull
    public final Map<String, Boolean> pendingFolderSettings = new HashMap<>();
    /**
     * Listens on the local broadcast manager for the folder-update action and flushes queued
     * folder visibility changes when it arrives.
     */
    public final BroadcastReceiver folderUpdateReceiver = new BroadcastReceiver() {
        private static transient IpChange $ipChange;

        @Override
        public void onReceive(Context context, Intent intent) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "742028877")) {
                ipChange.ipc$dispatch("742028877", new Object[]{this, context, intent});
                return;
            }
            if (intent == null) {
                return;
            }
            AppLogger2.log("[ScheduleDrawerContainer]onReceiver action=", String.valueOf(intent.getAction()));
            // The filter registered in registerFolderReceiver holds only this action, so this
            // check is also the only path that reaches saveFolderSettings from a broadcast.
            if ("com.workapp.calendar.update_calendar_folder_action".equals(intent.getAction())) {
                saveFolderSettings();
            }
        }
    };

    /**
     * Kept as one field so the more-settings row posts the same instance, 300 ms after starting
     * hide(), to open the more-settings page.
     */
    @NonNull
    public final Runnable navigateRunnable = new Runnable() {
        private static transient IpChange $ipChange;

        @Override
        public void run() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-448846702")) {
                ipChange.ipc$dispatch("-448846702", new Object[]{this});
                return;
            }
            CalendarEventNavigator.openMoreSetting(activity);
        }
    };

    /**
     * Installed on DrawerDataManager by registerFolderReceiver and removed in release(); it
     * rebuilds the folder list whenever the data manager reports a change.
     */
    @NonNull
    public final OnDrawerDataChangeListener dataChangeListener = new OnDrawerDataChangeListener() {
        private static transient IpChange $ipChange;

        @Override
        public void onDataChanged() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "359866003")) {
                ipChange.ipc$dispatch("359866003", new Object[]{this});
                return;
            }
            AppLogger2.log("[ScheduleDrawerContainer] OnDrawerDataChangeListener onDataChanged");
            // Changes that arrive while the drawer is hidden are not lost: show() calls
            // showSettingList, which rebuilds the list from DrawerDataManager before the drawer
            // appears.
            if (!isShowing()) {
                AppLogger2.log("[ScheduleDrawerContainer] not showing, no refresh adapter.");
                return;
            }
            refreshFolders();
        }
    };
    /**
     * Platform touch slop in pixels for this activity; the list's touch listener treats an up
     * event within this distance of the down point as a tap.
     */
    public final int touchSlop;

    /**
     * Filled by bindModeItem during initHeaderView and read by updateSelectedView,
     * updateTextColors and updateArrowVisibility; when week view is disabled there is no WEEK
     * entry in any of the three maps.
     */
    public final Map<EnumCalendarMode, View> modeViews = new HashMap<>();
    public final Map<EnumCalendarMode, DtIconFontTextView> modeTextViews = new HashMap<>();

    public final Map<EnumCalendarMode, View> modeArrows = new HashMap<>();

    public DtIconFontTextView dayText;
    public View dayArrow;
    public DtIconFontTextView threeDayText;
    public View threeDayArrow;
    public DtIconFontTextView weekText;
    public View weekArrow;
    public DtIconFontTextView monthText;
    public View monthArrow;
    public DtIconFontTextView listText;
    public View listArrow;

    /**
     * Inflates and wires the whole view tree, then hooks into DrawerDataManager and the local
     * broadcast; nothing is shown until show() is called.
     */
    public ScheduleDrawerContainer(Activity activity, FrameLayout frameLayout) {
        this.activity = activity;
        this.container = frameLayout;
        this.touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        initRootView();
        registerFolderReceiver();
    }

    /**
     * Shows the arrow of the selected mode and hides every other mapped arrow, skipping null ones;
     * a mode with no entry in modeArrows leaves all arrows hidden.
     */
    public final void updateArrowVisibility(EnumCalendarMode selectedMode) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-792360990")) {
            ipChange.ipc$dispatch("-792360990", new Object[]{this, selectedMode});
            return;
        }
        for (Map.Entry<EnumCalendarMode, View> entry : modeArrows.entrySet()) {
            View view = entry.getValue();
            if (view == null) {
                continue;
            }
            if (entry.getKey() == selectedMode) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Re-reads the current mode from CalendarPreferences and applies it to text color, arrow and
     * selected state of the mode rows, so all three always agree on one mode.
     */
    public final void refreshMode() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1109928517")) {
            ipChange.ipc$dispatch("1109928517", new Object[]{this});
            return;
        }
        EnumCalendarMode calendarMode = CalendarPreferences.getInstance().getCurrentMode();
        // Week mode falls back to the day view when the week view is disabled
        if (!CalendarGrayUtil.isWeekViewEnabled() && calendarMode == EnumCalendarMode.WEEK) {
            calendarMode = EnumCalendarMode.DIURNAL;
        }
        // The week fallback above runs before this check, but a null mode never equals WEEK, so
        // null still reaches here and leaves the rows untouched.
        if (calendarMode == null) {
            return;
        }
        updateTextColors(calendarMode);
        updateArrowVisibility(calendarMode);
        updateSelectedView(calendarMode);
    }

    /**
     * Opens the drawer: refreshes data and list, attaches rootView, plays the slide-in, applies
     * fullscreen if needed, syncs folders and updates the red dot.
     */
    public void show() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-97086102")) {
            ipChange.ipc$dispatch("-97086102", new Object[]{this});
            return;
        }
        if (container == null) {
            return;
        }
        // A second show() while one is sliding in is ignored, and a running hide is cancelled so
        // the two animators do not drive translationX at the same time.
        if (showAnimator != null && showAnimator.isRunning()) {
            return;
        }
        if (hideAnimator != null && hideAnimator.isRunning()) {
            hideAnimator.cancel();
        }
        // ViewGroup.addView throws IllegalStateException for a child that already has a parent, so
        // rootView is detached first; this also covers a show() while the drawer is already open.
        if (rootView.getParent() != null) {
            container.removeView(rootView);
        }
        // Data is prepared and the list rebuilt before rootView is attached, so the drawer appears
        // with current contents rather than last time's.
        DrawerDataManager.getInstance().prepareForShow();
        showSettingList();
        container.addView(rootView);

        if (showAnimator == null) {
            showAnimator = ObjectAnimator.ofFloat(receiversLayout, "translationX", drawerOffset, 0);
            showAnimator.setDuration(250);
            // The tips listener is attached only if tips were enabled when the animator was first
            // built; because the animator is reused, changing the flag later has no effect on it.
            if (!CalendarGrayUtil.isDrawerTipsDisabled()) {
                showAnimator.addListener(new AnimatorListenerAdapter() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-13203342")) {
                            ipChange.ipc$dispatch("-13203342", new Object[]{this, animation});
                            return;
                        }
                        showTipsAfterOpen();
                    }
                });
            }
        }
        showAnimator.start();
        // The fullscreen flag added here is cleared again in hide() under the same
        // DrawerWindowUtils check.
        if (DrawerWindowUtils.shouldHideStatusBar(activity)) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        AppLogger2.log("[ScheduleDrawerContainer] sync calendar folders.");
        CalendarController.getInstance().syncFolders();
        updateSettingTipsVisibility();
    }

    /**
     * Anchors a merge-mail tip on the list item one past the header rows, when that flag is on and
     * the item is laid out.
     */
    public final void showMailMergeTips() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-620435531")) {
            ipChange.ipc$dispatch("-620435531", new Object[]{this});
            return;
        }
        if (!CalendarGrayUtil.isMergeMailTipsEnabled()) {
            AppLogger2.log("[ScheduleDrawerContainer] showScenarioMergeMailTips close.");
            return;
        }
        int firstVisiblePosition = receiversList.getFirstVisiblePosition();
        int position = receiversList.getHeaderViewsCount() + 1;
        // Converts an adapter position into a visible-child index: with one header and nothing
        // scrolled, position 2 minus first visible 0 gives child 2; after scrolling so first
        // visible is 2, the index is 0 and no tip is shown.
        int targetIndex = position - firstVisiblePosition;
        if (targetIndex <= 0) {
            return;
        }
        // getChildAt returns null for an index beyond the visible children, which lands in the
        // log-and-return branch below.
        View rootView1 = receiversList.getChildAt(targetIndex);
        if (rootView1 == null) {
            AppLogger2.log("[ScheduleDrawerContainer] mail_logout  rootview is null");
            return;
        }
        View anchor = rootView1.findViewById(CalendarIdRes.item_root);
        TipsManager.getInstance().showScenarioMergeMailTips(activity, anchor);
    }

    /**
     * Opens the feedback module only when it reports itself enabled; the completion callback shows
     * a network-error toast for Code.NetworkError and otherwise only logs.
     */
    public final void showUserFeedback() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-536179890")) {
            ipChange.ipc$dispatch("-536179890", new Object[]{this});
            return;
        }
        if (!FeedbackInterface.getInstance().isModuleEnabled()) {
            AppLogger2.log("[ScheduleDrawerContainer] showUserFeedback isModuleEnabled=false");
            return;
        }
        CalendarTracker.trackFeedbackShow();
        FeedbackInterface.getInstance().showFeedback("19", null, null, new FeedbackCallback() {
            private static transient IpChange $ipChange;

            @Override
            public void onCompletion(FeedbackCallback.Code code, String reason) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "537475547")) {
                    ipChange.ipc$dispatch("537475547", new Object[]{this, code, reason});
                    return;
                }
                AppLogger2.log("[ScheduleDrawerContainer] showUserFeedback code=" + code, ", reason=", reason);
                if (code == Code.NetworkError) {
                    ToastUtils.show(activity, AppContextHolder.getInstance().getContext().getString(CalendarStringRes.dt_errmsg_network_abnormal));
                }
            }
        });
    }


    /**
     * Sends every queued folder visibility change in one asynchronous call; entries stay queued
     * until that call succeeds.
     */
    public final void saveFolderSettings() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1934187219")) {
            ipChange.ipc$dispatch("-1934187219", new Object[]{this});
            return;
        }
        List<FolderVisibility> settings = new ArrayList<>();
        // Snapshot of what this call sends; if folder A was sent as true and is toggled to false
        // before success, pendingFolderSettings holds A=false, which differs from the snapshot, so
        // A stays queued for the next save.
        final Map<String, Boolean> sent = new HashMap<>(pendingFolderSettings);
        for (Map.Entry<String, Boolean> entry : pendingFolderSettings.entrySet()) {
            settings.add(new FolderVisibility(entry.getKey(), entry.getValue()));
        }
        // Nothing queued means no request at all, so repeated hides with no toggles cost nothing.
        if (settings.isEmpty()) {
            return;
        }
        CalendarController.getInstance().updateFolderSettingsAsync(settings, new Callback<Void>() {
            private static transient IpChange $ipChange;

            @Override
            public void onSuccess(Void data) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-946202012")) {
                    ipChange.ipc$dispatch("-946202012", new Object[]{this, data});
                    return;
                }
                AppLogger2.log("[ScheduleDrawerContainer]updateFolderSettingsAsync success.");
                // Sent entries are cleared only on success, unless changed since. After onException
                // they stay in the map and are sent again on the next hide or folder-update broadcast.
                for (Map.Entry<String, Boolean> entry : sent.entrySet()) {
                    // Values are boxed from the boolean passed to onSelected, so entry.getValue()
                    // is never null here.
                    if (entry.getValue().equals(pendingFolderSettings.get(entry.getKey()))) {
                        pendingFolderSettings.remove(entry.getKey());
                    }
                }
            }

            @Override
            public void onProgress(Void data, int progress) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "627136895")) {
                    ipChange.ipc$dispatch("627136895", new Object[]{this, data, Integer.valueOf(progress)});
                }
            }

            @Override
            public void onException(String code, String reason) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1141658555")) {
                    ipChange.ipc$dispatch("-1141658555", new Object[]{this, code, reason});
                    return;
                }
                AppLogger2.log("[ScheduleDrawerContainer]updateFolderSettingsAsync onException code=", code, ", reason=", reason);
            }
        });
    }

    /**
     * Applies the dark-mode or light item background selector to each header row, choosing per
     * call from ThemeHelper.isDarkMode(); here it runs once, from initHeaderView.
     */
    public final void updateItemBackgrounds() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "492311269")) {
            ipChange.ipc$dispatch("492311269", new Object[]{this});
            return;
        }
        if (publicCalendarView != null) {
            publicCalendarView.setBackgroundResource(ThemeHelper.isDarkMode() ? CalendarDrawableRes.calendar_drawer_dark_mode_radius8_item_bg_selector : CalendarDrawableRes.calendar_drawer_radius8_item_bg_selector);
        }
        // The search row is styled only when search is enabled, matching initHeaderView, which
        // makes it visible under the same flag.
        if (CalendarGrayUtil.isSearchEnabled() && (searchView != null)) {
            searchView.setBackgroundResource(ThemeHelper.isDarkMode() ? CalendarDrawableRes.calendar_drawer_dark_mode_radius8_item_bg_selector : CalendarDrawableRes.calendar_drawer_radius8_item_bg_selector);
        }
        if (dayView != null) {
            dayView.setBackgroundResource(ThemeHelper.isDarkMode() ? CalendarDrawableRes.calendar_drawer_dark_mode_radius8_item_bg_selector : CalendarDrawableRes.calendar_drawer_radius8_item_bg_selector);
        }
        if (threeDayView != null) {
            threeDayView.setBackgroundResource(ThemeHelper.isDarkMode() ? CalendarDrawableRes.calendar_drawer_dark_mode_radius8_item_bg_selector : CalendarDrawableRes.calendar_drawer_radius8_item_bg_selector);
        }
        if (weekView != null) {
            weekView.setBackgroundResource(ThemeHelper.isDarkMode() ? CalendarDrawableRes.calendar_drawer_dark_mode_radius8_item_bg_selector : CalendarDrawableRes.calendar_drawer_radius8_item_bg_selector);
        }
        if (monthView != null) {
            monthView.setBackgroundResource(ThemeHelper.isDarkMode() ? CalendarDrawableRes.calendar_drawer_dark_mode_radius8_item_bg_selector : CalendarDrawableRes.calendar_drawer_radius8_item_bg_selector);
        }
        if (listView != null) {
            listView.setBackgroundResource(ThemeHelper.isDarkMode() ? CalendarDrawableRes.calendar_drawer_dark_mode_radius8_item_bg_selector : CalendarDrawableRes.calendar_drawer_radius8_item_bg_selector);
        }
        if (moreSettingView != null) {
            moreSettingView.setBackgroundResource(ThemeHelper.isDarkMode() ? CalendarDrawableRes.calendar_drawer_dark_mode_radius8_item_bg_selector : CalendarDrawableRes.calendar_drawer_radius8_item_bg_selector);
        }
    }
    /**
     * Wires the header rows; apart from weekView the views are dereferenced without null checks,
     * so initHeaderView must have found them all first, and the closing refreshMode sets the
     * initial highlight.
     */
    public final void bindClickListeners() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1944736829")) {
            ipChange.ipc$dispatch("-1944736829", new Object[]{this});
            return;
        }
        publicCalendarView.setOnClickListener(new View.OnClickListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onClick(View v) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1160433785")) {
                    ipChange.ipc$dispatch("1160433785", new Object[]{this, v});
                    return;
                }
                hide();
                CalendarEventNavigator.openPublicCalendar(activity);
            }
        });
        searchView.setOnClickListener(new View.OnClickListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onClick(View v) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-849670056")) {
                    ipChange.ipc$dispatch("-849670056", new Object[]{this, v});
                    return;
                }
                // Unlike the other rows, the search page is opened before hide() starts the
                // slide-out.
                CalendarTracker.trackSearchClick();
                CalendarEventNavigator.openSearch(activity, true);
                hide();
            }
        });

        dayView.setOnClickListener(new View.OnClickListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onClick(View v) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1435193399")) {
                    ipChange.ipc$dispatch("1435193399", new Object[]{this, v});
                    return;
                }
                hide();
                // The 300 ms delay is longer than the 250 ms hide animation, so the mode change
                // runs after the drawer has finished sliding out.
                MainHandler3.getHandler().postDelayed(new Runnable() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void run() {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-1531204250")) {
                            ipChange.ipc$dispatch("-1531204250", new Object[]{this});
                            return;
                        }
                        if (modeSelectedListener != null) {
                            modeSelectedListener.onSelected(EnumCalendarMode.DIURNAL);
                            // Runs after the listener so the rows reflect whatever mode
                            // CalendarPreferences reports once the listener has handled the
                            // selection.
                            refreshMode();
                        }
                    }
                }, 300);
            }
        });

        threeDayView.setOnClickListener(new View.OnClickListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onClick(View v) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-574910442")) {
                    ipChange.ipc$dispatch("-574910442", new Object[]{this, v});
                    return;
                }
                hide();
                CalendarTracker.trackThreeDayClick();
                MainHandler3.getHandler().postDelayed(new Runnable() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void run() {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "966811687")) {
                            ipChange.ipc$dispatch("966811687", new Object[]{this});
                            return;
                        }
                        if (modeSelectedListener != null) {
                            modeSelectedListener.onSelected(EnumCalendarMode.THREE_DIURNAL);
                            refreshMode();
                        }
                    }
                }, 300);
            }
        });
        // weekView is null when week view was disabled during initHeaderView, so no click handler
        // is bound then.
        if (weekView != null) {
            weekView.setOnClickListener(new View.OnClickListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onClick(View v) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1709953013")) {
                        ipChange.ipc$dispatch("1709953013", new Object[]{this, v});
                        return;
                    }
                    hide();
                    CalendarTracker.trackWeekClick();
                    MainHandler3.getHandler().postDelayed(new Runnable() {
                        private static transient IpChange $ipChange;

                        @Override
                        public void run() {
                            IpChange ipChange = $ipChange;
                            if (AndroidInstantRuntime.support(ipChange, "-830139672")) {
                                ipChange.ipc$dispatch("-830139672", new Object[]{this});
                                return;
                            }
                            if (modeSelectedListener != null) {
                                modeSelectedListener.onSelected(EnumCalendarMode.WEEK);
                                refreshMode();
                            }
                        }
                    }, 300);
                }
            });
        }

        monthView.setOnClickListener(new View.OnClickListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onClick(View v) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-300150828")) {
                    ipChange.ipc$dispatch("-300150828", new Object[]{this, v});
                    return;
                }
                hide();
                MainHandler3.getHandler().postDelayed(new Runnable() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void run() {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "1667876265")) {
                            ipChange.ipc$dispatch("1667876265", new Object[]{this});
                            return;
                        }
                        if (modeSelectedListener != null) {
                            modeSelectedListener.onSelected(EnumCalendarMode.FULL_MONTH);
                            refreshMode();
                        }
                    }
                }, 300);
            }
        });
        listView.setOnClickListener(new View.OnClickListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onClick(View v) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1984712627")) {
                    ipChange.ipc$dispatch("1984712627", new Object[]{this, v});
                    return;
                }
                hide();
                MainHandler3.getHandler().postDelayed(new Runnable() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void run() {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-129075094")) {
                            ipChange.ipc$dispatch("-129075094", new Object[]{this});
                            return;
                        }
                        if (modeSelectedListener != null) {
                            modeSelectedListener.onSelected(EnumCalendarMode.LIST);
                            refreshMode();
                        }
                    }
                }, 300);
            }
        });
        moreSettingView.setOnClickListener(new View.OnClickListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onClick(View v) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-25391214")) {
                    ipChange.ipc$dispatch("-25391214", new Object[]{this, v});
                    return;
                }
                hide();
                // Same delay as the mode rows, so the more-settings page opens after the 250 ms
                // slide-out.
                MainHandler3.getHandler().postDelayed(navigateRunnable, 300);
            }
        });
        // Sets the selected mode's color, arrow and selected state once all rows are bound.
        refreshMode();
    }


    /**
     * Inflates the list header without a parent and adds it to receiversList, so the mode rows
     * scroll together with the folder list.
     */
    @SuppressLint("InflateParams")
    public final void initHeaderView() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-899041998")) {
            ipChange.ipc$dispatch("-899041998", new Object[]{this});
            return;
        }
        View header = LayoutInflater.from(activity).inflate(CalendarLayoutRes.calendar_layout_setting_header, null);
        receiversList.addHeaderView(header);

        View splitTop = header.findViewById(CalendarIdRes.v_header_split_top);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) splitTop.getLayoutParams();
        int statusBarHeight = ActivityUtils.getStatusBarHeight(activity);
        // The top spacer matches the status bar height, falling back to the dp15 dimension when
        // ActivityUtils reports 0.
        params.height = (statusBarHeight == 0) ? ResourceUtils.getDimensionPixelSize(CalendarDimenRes.dp15) : statusBarHeight;
        splitTop.setLayoutParams(params);

        publicCalendarView = header.findViewById(CalendarIdRes.ll_public_calendar);
        searchView = header.findViewById(CalendarIdRes.ll_search);
        if (CalendarGrayUtil.isSearchEnabled()) {
            // 0 is View.VISIBLE; the search row is only revealed when search is enabled.
            ViewUtils.setVisibility(searchView, 0);
        }
        dayView = header.findViewById(CalendarIdRes.ll_day_view);
        dayText = header.findViewById(CalendarIdRes.ift_day_view);
        dayArrow = header.findViewById(CalendarIdRes.ift_day_view_right_arrow);
        bindModeItem(EnumCalendarMode.DIURNAL, dayView, dayText, dayArrow);

        threeDayView = header.findViewById(CalendarIdRes.ll_3_day_view);
        threeDayText = header.findViewById(CalendarIdRes.ift_3_day_view);
        threeDayArrow = header.findViewById(CalendarIdRes.ift_3_day_view_right_arrow);
        bindModeItem(EnumCalendarMode.THREE_DIURNAL, threeDayView, threeDayText, threeDayArrow);
        // Week views are looked up and mapped only under this flag; otherwise weekView, weekText
        // and weekArrow stay null and WEEK never enters the mode maps.
        if (CalendarGrayUtil.isWeekViewEnabled()) {

            weekView = header.findViewById(CalendarIdRes.ll_week_day_view);
            weekText = header.findViewById(CalendarIdRes.ift_week_day_view);
            weekArrow = header.findViewById(CalendarIdRes.ift_week_day_view_right_arrow);
            bindModeItem(EnumCalendarMode.WEEK, weekView, weekText, weekArrow);
            ViewUtils.setVisibility(weekView, 0);
        }

        monthView = header.findViewById(CalendarIdRes.ll_month_view);
        monthText = header.findViewById(CalendarIdRes.ift_month_view);
        monthArrow = header.findViewById(CalendarIdRes.ift_month_view_right_arrow);
        bindModeItem(EnumCalendarMode.FULL_MONTH, monthView, monthText, monthArrow);

        listView = header.findViewById(CalendarIdRes.ll_list_view);
        listText = header.findViewById(CalendarIdRes.ift_list_view);
        listArrow = header.findViewById(CalendarIdRes.ift_list_view_right_arrow);
        bindModeItem(EnumCalendarMode.LIST, listView, listText, listArrow);
        headerLineView = header.findViewById(CalendarIdRes.header_line_view);
        headerLineView.setVisibility(View.GONE);
        // The more-settings row and red dot are looked up in rootView rather than in the header,
        // since they sit outside the list header.
        moreSettingView = rootView.findViewById(CalendarIdRes.ll_more_setting);

        redDot = rootView.findViewById(CalendarIdRes.v_red_dot);
        // Must follow every bindModeItem call above, because bindClickListeners ends with
        // refreshMode, which walks the mode maps.
        bindClickListeners();
        updateItemBackgrounds();
    }

    /**
     * Stops data callbacks and the folder broadcast registered by the constructor; the listener is
     * cleared right after DrawerDataManager.release().
     */
    public void release() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "571359093")) {
            ipChange.ipc$dispatch("571359093", new Object[]{this});
            return;
        }
        DrawerDataManager.getInstance().release();
        DrawerDataManager.getInstance().setDataChangeListener(null);
        LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getContext()).unregisterReceiver(folderUpdateReceiver);
    }

    /**
     * Records one mode's row, text and arrow in the three maps; binding the same mode again
     * replaces its earlier views.
     */
    public final void bindModeItem(EnumCalendarMode mode, View containerView, DtIconFontTextView textView, View arrowView) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1598374245")) {
            ipChange.ipc$dispatch("1598374245", new Object[]{this, mode, containerView, textView, arrowView});
            return;
        }
        modeViews.put(mode, containerView);
        modeTextViews.put(mode, textView);
        modeArrows.put(mode, arrowView);
    }

    /**
     * Closes the drawer: slides the panel out, detaches rootView when done, clears fullscreen,
     * dismisses feedback and flushes queued folder changes.
     */
    public void hide() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1566826427")) {
            ipChange.ipc$dispatch("-1566826427", new Object[]{this});
            return;
        }
        if (container == null) {
            return;
        }
        // No parent means the drawer is already closed, so hide() is a no-op and
        // saveFolderSettings is not called on this path.
        if (rootView.getParent() == null) {
            return;
        }
        if (hideAnimator != null && hideAnimator.isRunning()) {
            return;
        }
        if (hideAnimator == null) {
            hideAnimator = ObjectAnimator.ofFloat(receiversLayout, "translationX", 0, drawerOffset);
            hideAnimator.setDuration(250);
            hideAnimator.addListener(new AnimatorListenerAdapter() {
                private static transient IpChange $ipChange;

                @Override
                public void onAnimationEnd(Animator animation) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "956377681")) {
                        ipChange.ipc$dispatch("956377681", new Object[]{this, animation});
                        return;
                    }
                    super.onAnimationEnd(animation);
                    // ValueAnimator.cancel() also ends the animation, so this runs when show()
                    // cancels a running hide; show() cancels before its own parent check, so
                    // rootView is re-added right after.
                    container.removeView(rootView);
                }
            });
        }
        hideAnimator.start();
        if (DrawerWindowUtils.shouldHideStatusBar(activity)) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        FeedbackInterface.getInstance().dismiss();
        // Flushing at hide batches every toggle made while the drawer was open into one request.
        saveFolderSettings();
    }

    /**
     * Initializes DrawerDataManager before installing the data-change listener, then subscribes to
     * the folder-update action through the app-wide LocalBroadcastManager.
     */
    public final void registerFolderReceiver() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-644391975")) {
            ipChange.ipc$dispatch("-644391975", new Object[]{this});
            return;
        }
        DrawerDataManager.getInstance().init();
        DrawerDataManager.getInstance().setDataChangeListener(dataChangeListener);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.workapp.calendar.update_calendar_folder_action");
        LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getContext()).registerReceiver(folderUpdateReceiver, intentFilter);
    }

    /**
     * Inflates the drawer, finds the panel and list, computes drawerOffset, builds the header,
     * then sets up the folder adapter and list listeners; the header needs rootView and
     * receiversList already set.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initRootView() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-4699002")) {
            ipChange.ipc$dispatch("-4699002", new Object[]{this});
            return;
        }
        rootView = LayoutInflater.from(activity).inflate(CalendarLayoutRes.calendar_layout_setting, container, false);
        // A click that reaches the root view itself, not taken by a child, closes the drawer.
        rootView.setOnClickListener(new View.OnClickListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onClick(View v) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "253067420")) {
                    ipChange.ipc$dispatch("253067420", new Object[]{this, v});
                    return;
                }
                hide();
            }
        });
        receiversLayout = rootView.findViewById(CalendarIdRes.ll_receivers_with_shadow);
        receiversList = rootView.findViewById(CalendarIdRes.lv_receivers);
        drawerOffset = ActivityUtils.getScreenWidth(activity) - ResourceUtils.getDimensionPixelSize(CalendarDimenRes.calendar_drawer_right_margin);
        initHeaderView();

        // The adapter reports three kinds of events: folder visibility toggles, folder group
        // clicks and setting item clicks.
        folderAdapter = new FolderSettingAdapter(activity, new OnFolderSelectedListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onSelected(@Nullable CalendarFolder folder, boolean visible) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-940602913")) {
                    ipChange.ipc$dispatch("-940602913", new Object[]{this, folder, Boolean.valueOf(visible)});
                    return;
                }
                if (folder == null) {
                    return;
                }
                FolderType folderType = folder.getFolderType();
                switch (folderType) {
                    // For these two folder types the visibility is applied through
                    // CalendarController at once, queued in pendingFolderSettings for the batch
                    // save, and passed to DrawerDataManager to update the list.
                    case SHARE_FOLDER:
                    case DING_DING:
                        CalendarController.getInstance().setFolderVisible(folder.getFolderId(), visible);
                        pendingFolderSettings.put(folder.getFolderId(), visible);
                        DrawerDataManager.getInstance().onFolderSelected(folder, visible);
                        break;
                    // With mail folder sync enabled, visibility goes through CalendarController;
                    // otherwise it is stored as a preference, and turning it on with no mail
                    // account also opens the mail login.
                    case ALI_MAIL:
                        if (CalendarGrayUtil.isMailFolderSyncEnabled()) {
                            CalendarController.getInstance().setMailFolderVisible(folder.getFolderId(), visible);
                        } else {
                            if (!DrawerDataManager.getInstance().hasMailAccount() && visible) {
                                MailInterface.getInstance().navToMailLogin(activity);
                            }
                            CalendarPreferences.getInstance().setMailCalendarEnabled(visible);
                        }
                        MailNotificationHelper.onMailCalendarChanged();
                        DrawerDataManager.getInstance().onMailFolderSelected(folder, visible);
                        break;
                    // System calendar visibility is kept as a set of folder ids in
                    // CalendarPreferences, followed by a SystemCalendarManager refresh; none of it
                    // goes through pendingFolderSettings.
                    case SYSTEM_CALENDAR:
                        if (visible) {
                            CalendarPreferences.getInstance().addSystemCalendar(folder.getFolderId());
                        } else {
                            CalendarPreferences.getInstance().removeSystemCalendar(folder.getFolderId());
                        }
                        SystemCalendarManager.getInstance().refresh();
                        MailNotificationHelper.onSystemCalendarChanged();
                        DrawerDataManager.getInstance().onSystemFolderSelected(folder, visible);
                        break;
                    // Any other folder type is ignored, and nothing is queued or saved for it.
                    default:
                }
            }
        }, new OnFolderGroupClickListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onClick(@Nullable FolderGroup group) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1229282745")) {
                    ipChange.ipc$dispatch("-1229282745", new Object[]{this, group});
                    return;
                }
                if (group == null) {
                    return;
                }
                FolderType folderType = group.getFolderType();
                switch (folderType) {
                    case SHARE_FOLDER:
                        // The new state is the opposite of the group's current isExpanded, so each
                        // click flips it once.
                        CalendarController.getInstance().setGroupExpanded(group.getGroupId(), !group.isExpanded());
                        DrawerDataManager.getInstance().onGroupClick(group);
                        break;
                    case DING_DING:
                        // For this type, expansion is toggled only while
                        // CalendarGrayUtil.isDingGroupClickEnabled() is on; otherwise the click
                        // does nothing.
                        if (CalendarGrayUtil.isDingGroupClickEnabled()) {
                            CalendarController.getInstance().setGroupExpanded(group.getGroupId(), !group.isExpanded());
                            DrawerDataManager.getInstance().onGroupClick(group);
                        }
                        break;
                    case SYSTEM_CALENDAR:
                        DrawerDataManager.getInstance().onSystemGroupClick(group);
                        break;
                    default:
                }
            }
        }, new OnFolderClickListener() {
            private static transient IpChange $ipChange;

            @Override
            public boolean onClick(ISetting setting) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-237811484")) {
                    return (Boolean) ipChange.ipc$dispatch("-237811484", new Object[]{this, setting});
                }
                // Returns true when this listener handled the setting and false when it did not;
                // only NavigableSetting and HelpSetting are handled.
                if (setting instanceof NavigableSetting) {
                    hide();
                    MainHandler3.getHandler().postDelayed(new Runnable() {
                        private static transient IpChange $ipChange;

                        @Override
                        public void run() {
                            IpChange ipChange = $ipChange;
                            if (AndroidInstantRuntime.support(ipChange, "175669284")) {
                                ipChange.ipc$dispatch("175669284", new Object[]{this});
                                return;
                            }
                            CalendarEventNavigator.openSettingPage(activity);
                        }
                    }, 300);
                    return true;
                }
                if (setting instanceof HelpSetting) {
                    // A HelpSetting whose biz id is neither of the two checked values still
                    // returns true, with no action taken.
                    if (TextUtils.equals(setting.getBizId(), "user_question")) {
                        hide();
                        showUserFeedback();
                        CalendarTracker.trackUserQuestionClick();
                    } else if (TextUtils.equals(setting.getBizId(), "help_doc")) {
                        CalendarTracker.trackHelpDocClick();
                        hide();
                        MainModuleInterface.getInstance().openDeepLink(activity, Uri.parse(
                                "https://docs.example/calendar/help"), null);
                    }
                    return true;
                }
                return false;
            }
        });
        receiversList.setAdapter(folderAdapter);
        // A quick tap without movement on the list closes the drawer
        receiversList.setOnTouchListener(new View.OnTouchListener() {
            private static transient IpChange $ipChange;
            public float downX;
            public float downY;
            public long downTime;

            @Override
            public boolean onTouch(View v, @Nullable MotionEvent event) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "2071182312")) {
                    return (Boolean) ipChange.ipc$dispatch("2071182312", new Object[]{this, v, event});
                }
                if (event == null) {
                    return false;
                }
                // Keeps down position and time, then on up treats the gesture as a tap if it
                // lasted under 300 ms and moved less than touchSlop on both axes; down at
                // (100,200), up at (104,203) after 120 ms with a slop of 8 closes the drawer.
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        downTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        final long timeDelta = System.currentTimeMillis() - downTime;
                        final boolean isClick = timeDelta < 300;
                        final boolean isTouch = Math.abs(event.getX() - downX) < touchSlop
                                && Math.abs(event.getY() - downY) < touchSlop;
                        if (!(isClick && isTouch)) {
                            break;
                        }
                        hide();
                        break;
                }
                // Always false, so the list still scrolls and still delivers item clicks; a quick
                // tap on an item both closes the drawer and fires onItemClick.
                return false;
            }
        });
        receiversList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onItemClick(AdapterView<?> parent, @Nullable View view, int position, long id) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1021101825")) {
                    ipChange.ipc$dispatch("-1021101825", new Object[]{this, parent, view, Integer.valueOf(position), Long.valueOf(id)});
                    return;
                }
                if (view == null) {
                    return;
                }
                // Item clicks are delegated to the row's SettingViewHolder tag; rows without one,
                // such as the header, are ignored.
                Object tag = view.getTag();
                if (!(tag instanceof SettingViewHolder)) {
                    return;
                }
                ((SettingViewHolder) tag).onItemClick();
            }
        });
    }

    /**
     * Rebuilds settingList from DrawerDataManager and hands it to the adapter, then requests a
     * layout of the list when that flag is on.
     */
    public final void refreshFolders() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1139638659")) {
            ipChange.ipc$dispatch("-1139638659", new Object[]{this});
            return;
        }
        settingList.clear();
        settingList.addAll(DrawerDataManager.getInstance().getSettings());
        updateSettingList(settingList);
        if (CalendarGrayUtil.isRelayoutOnRefreshEnabled()) {
            receiversList.requestLayout();
        }
    }

    /**
     * Makes the more-settings row visible and rebuilds the folder list; called from show() before
     * rootView is attached.
     */
    public final void showSettingList() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1466196849")) {
            ipChange.ipc$dispatch("-1466196849", new Object[]{this});
            return;
        }
        moreSettingView.setVisibility(View.VISIBLE);
        refreshFolders();
    }

    /**
     * Marks only the selected mode's row as selected, driving its selector background; null rows
     * are skipped.
     */
    public final void updateSelectedView(EnumCalendarMode selectedMode) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1654138721")) {
            ipChange.ipc$dispatch("1654138721", new Object[]{this, selectedMode});
            return;
        }
        for (Map.Entry<EnumCalendarMode, View> entry : modeViews.entrySet()) {
            View view = entry.getValue();
            if (view == null) {
                continue;
            }
            view.setSelected(entry.getKey() == selectedMode);
        }
    }

    /**
     * Gives the selected mode's text the blue color and every other mapped mode text the level-2
     * base color.
     */
    public final void updateTextColors(EnumCalendarMode selectedMode) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-569240458")) {
            ipChange.ipc$dispatch("-569240458", new Object[]{this, selectedMode});
            return;
        }
        for (Map.Entry<EnumCalendarMode, DtIconFontTextView> entry : modeTextViews.entrySet()) {
            DtIconFontTextView textView = entry.getValue();
            if (textView == null) {
                continue;
            }
            if (entry.getKey() == selectedMode) {
                textView.setTextColor(ColorResourceUtils.getColor(CalendarColorRes.ui_common_blue1_color));
            } else {
                textView.setTextColor(ColorResourceUtils.getColor(CalendarColorRes.ui_common_level2_base_color));
            }
        }
    }

    public void setModeSelectedListener(OnCalendarModeSelectedListener listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-710342554")) {
            ipChange.ipc$dispatch("-710342554", new Object[]{this, listener});
            return;
        }
        modeSelectedListener = listener;
    }

    /**
     * Runs after the slide-in finishes: the three-day tip comes first, and its dismissal triggers
     * the merge-mail tip, so the two are shown one after the other.
     */
    public final void showTipsAfterOpen() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1837170581")) {
            ipChange.ipc$dispatch("1837170581", new Object[]{this});
            return;
        }
        showScenario3DayTips();
    }

    /**
     * Reads TipsManager on each call, so the red dot follows its current answer every time the
     * drawer opens.
     */
    public final void updateSettingTipsVisibility() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "644780829")) {
            ipChange.ipc$dispatch("644780829", new Object[]{this});
            return;
        }
        if (!TipsManager.getInstance().shouldShowSettingTips()) {
            redDot.setVisibility(View.GONE);
        } else {
            redDot.setVisibility(View.VISIBLE);
        }
    }

    public final void showScenario3DayTips() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "374869709")) {
            ipChange.ipc$dispatch("374869709", new Object[]{this});
            return;
        }
        // The tip is anchored on threeDayView, which initHeaderView always sets, unlike the week
        // row.
        TipsManager.getInstance().showScenarioThreeDayTips(activity, threeDayView,
                new TipsManager.ThreeDayPopDismissListener() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onDismiss() {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "559538742")) {
                            ipChange.ipc$dispatch("559538742", new Object[]{this});
                            return;
                        }

                        showMailMergeTips();
                    }
                });
    }

    /**
     * isShown is true only while rootView is attached and it and its ancestors are visible, so it
     * stays true during the slide-out until onAnimationEnd detaches the view.
     */
    public boolean isShowing() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-28729832")) {
            return (Boolean) ipChange.ipc$dispatch("-28729832", new Object[]{this});
        }
        return rootView != null && rootView.isShown();
    }

    /**
     * Passes the list straight to the adapter; refreshFolders always passes the settingList field
     * here.
     */
    public final void updateSettingList(List<ISetting> newList) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-357586073")) {
            ipChange.ipc$dispatch("-357586073", new Object[]{this, newList});
            return;
        }
        folderAdapter.setSettings(newList);
    }
}
