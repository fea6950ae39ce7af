/*
 * Coordinates the main schedule screen between a view contract and an ICalendarEventManager. It
 * keeps the selected day in curCalendar, builds the adapters the current display mode needs, loads
 * events, holidays, weather and folders, and redraws the view when data changes. The constructor
 * binds an event manager and its change listeners; init then sets the day, creates adapters,
 * starts the first loads and registers the broadcast, cloud setting and mail listeners. Most loads
 * go through the main handler as remove-then-post calls, so a burst of requests collapses into one
 * run after the last request. Data changes from the manager, weather, holidays and cloud settings
 * all end in requestRefresh, whose refreshRunnable redraws only the parts of the active mode, and
 * destroy undoes the registrations and nulls refreshRunnable so later refresh requests do nothing.
 */
package com.alibaba.android.calendar.fragment.v2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.calendar.adapter.BaseCalendarDayViewAdapter;
import com.alibaba.android.calendar.adapter.BaseCalendarDayViewHolder;
import com.alibaba.android.calendar.adapter.HeaderMonthViewAdapter;
import com.alibaba.android.calendar.adapter.HeaderWeekViewAdapter;
import com.alibaba.android.calendar.data.callback.SingleCallback;
import com.alibaba.android.calendar.data.listener.OnCalendarDataChangedListener;
import com.alibaba.android.calendar.data.listener.OnHolidayArrangementChangedListener;
import com.alibaba.android.calendar.data.manager.ForecastWeatherManager;
import com.alibaba.android.calendar.data.manager.ICalendarEventManager;
import com.alibaba.android.calendar.enumeration.EnumCalendarMode;
import com.alibaba.android.calendar.enumeration.EnumCalendarOneWeekStartDay;
import com.alibaba.android.calendar.list.adapter.CalendarEventAdapter;
import com.alibaba.android.calendar.list.data.object.IEvent;
import com.alibaba.android.calendar.util.CalendarEventEditConfirmUtil;
import com.alibaba.android.calendar.util.CalendarEventUtil;
import com.alibaba.android.calendar.widget.ICalendarViewEvent;
import com.alibaba.android.calendar.widget.monthview.MonthViewAdapter;
import com.alibaba.android.calendar.widget.weekview.WeekViewAdapter;
import com.alibaba.android.calendarui.widget.base.CalendarUICallback;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkbase.tools.CloudSettingMemCache;
import com.alibaba.android.sdk.calendar.CalendarSdkInterface;
import com.alibaba.dingtalk.cmailbase.calendar.MailCalendarInterface;
import com.alibaba.wukong.Callback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import unnamed.AccountChangeListener;
import unnamed.AppLogger2;
import unnamed.ActivityUtils;
import unnamed.CalendarController;
import unnamed.CalendarDay2;
import unnamed.CalendarEventNavigator;
import unnamed.CalendarGrayUtil;
import unnamed.CalendarPrefs;
import unnamed.CalendarSettings;
import unnamed.CalendarStringRes;
import unnamed.CalendarTextFormatter;
import unnamed.CalendarTracker;
import unnamed.CallbackFactory;
import unnamed.DateComparator;
import unnamed.DateUtils2;
import unnamed.DraggableCalendarEvent;
import unnamed.EventDragHelper;
import unnamed.EventManagerFactory;
import unnamed.FilteringGuideHelper;
import unnamed.HolidayArrangement;
import unnamed.HolidayStore;
import unnamed.MailFolder;
import unnamed.MailFolderManager;
import unnamed.MailNotificationHelper;
import unnamed.MainHandler;
import unnamed.MergedCalendarEvent;
import unnamed.MergedEventHandler;
import unnamed.PreferenceStore;
import unnamed.SystemEventLoader;
import unnamed.TouchLock;
import unnamed.UserEventManager;

/**
 * 主日历页 Presenter
 */
public class ScheduleFragmentPresenterV2 implements ScheduleFragmentContractV2.Presenter {

    /**
     * Selected day. genCurCalendar and setCurCalendarFromDay keep it at local midnight, which
     * findListPositionForDate relies on when it compares millis exactly, while setCurCalendar
     * stores whatever Calendar it is given. It stays null until initData or another setter runs.
     */
    public Calendar curCalendar;
    /**
     * Cached first day of week; the cloud setting listener compares it with CalendarSettings so an
     * unchanged value does not trigger an adapter reset.
     */
    public EnumCalendarOneWeekStartDay weekStartDay;
    public CalendarEventAdapter listEventAdapter;
    public HeaderMonthViewAdapter headerMonthViewAdapter;
    public HeaderMonthViewAdapter headerWeekViewAdapter;
    public MonthViewAdapter fullMonthViewAdapter;
    public WeekViewAdapter customWeekViewAdapter;
    /**
     * Slot for a pending week view load task; in this class it is read and written only through
     * accessPendingLoadTask and accessSetPendingLoadTask.
     */
    public Runnable weekViewLoadMoreRunnable;

    /**
     * Set by registerCalendarReceiver and cleared in destroy after unregistering, so a second
     * destroy skips the unregister call.
     */
    public BroadcastReceiver calendarReceiver;

    public @Nullable String selectedEventUniqueId; // 保存选中的 event 的 uniqueId
    public int listViewScrollPosition; //记录 listView 上一次滚动到的 item 位置
    public int listViewScrollOffset; //记录 listView 上一次滚动到的 item 位置的偏移量

    /**
     * Set at the end of initData; until then refreshListViewIfActive returns without building the
     * list.
     */
    public boolean initialized;
    /**
     * Taken from the user_id intent extra; a positive value selects a UserEventManager for that
     * user and makes isInShareSchedulePage true, while zero keeps the default manager.
     */
    public long userId;
    public @Nullable Bundle intentExtras;

    /**
     * Created lazily on the first drag edit and reused afterwards, with setEvent switching its
     * target each time.
     */
    public CalendarEventEditConfirmUtil dragEditUtil;

    @NonNull
    public final ScheduleFragmentContractV2.View view;

    /**
     * The same list instance for the presenter's whole life; buildListViewData clears and refills
     * it, and the position lookups scan a copy of it.
     */
    @NonNull
    public final List<IEvent> listEvents = new ArrayList<>();
    /**
     * Assigned by initEventManager on construction and on each new intent; the delegates and load
     * runnables read this field when they run, so they use whichever manager is current at that
     * moment.
     */
    public ICalendarEventManager eventManager;

    // 触发页面重绘
    public @Nullable Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (view == null) {
                return;
            }
            AppLogger2.info("request refresh");
            // Redraws by mode: diurnal and list modes refresh the header month and week strips
            // plus their own body, while week, three diurnal and full month modes first push fresh
            // events into their adapter and then redraw. A mode matching none of these checks
            // draws nothing.
            if (view.isDiurnalMode()) {
                view.refreshMonthAndWeekView();
                view.refreshDiurnalView();
            } else if (view.isListMode()) {
                view.refreshMonthAndWeekView();
                refreshListViewIfActive();
            } else if (view.isThreeDiurnalMode() || view.isWeekMode()) {
                updateWeekViewAdapter();
                view.refreshCustomWeekView();
            } else if (view.isFullMonthMode()) {
                updateMonthViewAdapter();
                view.refreshFullMonthView();
            }
        }
    };

    /**
     * Feeds header day cells from the event manager; the diurnal call asks for both all-day and
     * timed events of the day starting at dayStartMillis.
     */
    @NonNull
    public final BaseCalendarDayViewHolder.OnDayEvenDelegate dayEventDelegate = new BaseCalendarDayViewHolder.OnDayEvenDelegate() {
        @Override
        @NonNull
        public List<ICalendarViewEvent> getDayEventsForDiurnalView(long dayStartMillis) {
            return eventManager.listDayEvents(
                    true, true, dayStartMillis);
        }

        @Override
        public boolean hasEvents(long dayStartMillis) {
            return eventManager.hasEvents(dayStartMillis);
        }
    };

    /**
     * Only list and diurnal modes show a date driven by the header strips, so other modes ignore
     * the selection change.
     */
    @NonNull
    public final BaseCalendarDayViewAdapter.OnSelectedDayChangeListener selectedDayListener = new BaseCalendarDayViewAdapter.OnSelectedDayChangeListener() {
        @Override
        public void onChanged(long startTime) {
            if (view.isListMode() || view.isDiurnalMode()) {
                view.refreshDate(startTime);
            }
        }
    };

    /**
     * Posted with a one minute delay by tryUploadReportData; if the view is no longer active when
     * it fires, nothing is uploaded.
     */
    @NonNull
    public final Runnable reportUploadRunnable = new Runnable() {
        @Override
        public void run() {
            if (!view.isActive()) {
                return;
            }
            CalendarController.getInstance().uploadReportData();
        }
    };

    /**
     * Mail account events. Login waits two seconds and refreshes the drawer folders only if the
     * activity is still alive, then clears the not-logged-in red dot flag; logout resets
     * CalendarController before the drawer is refreshed.
     */
    @NonNull
    public final AccountChangeListener accountListener = new AccountChangeListener() {
        @Override
        public void onAccountLogin(String accountName) {
            AppLogger2.info("[ScheduleFragmentPresenter]onAccountLogin accountName=", accountName);
            MainHandler.get().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ActivityUtils.isActivityAlive(view.getActivity())) {
                        view.refreshCalendarDrawerAliMailFolders();
                    }
                }
            }, 2000);
            // 阿里邮箱账号登录之后，清空红点标志
            PreferenceStore.putBoolean("pref_key_calendar_ali_mail_not_login_red_dot", false);
            MailNotificationHelper.onLogin();
        }

        @Override
        public void onAccountLogout(String accountName) {
            AppLogger2.info("[ScheduleFragmentPresenter]onAccountLogout accountName=", accountName);
            CalendarController.getInstance().reset();
            //账号登出后，刷新邮箱菜单
            view.refreshCalendarDrawerAliMailFolders();
        }
    };

    /**
     * Any folder change reloads the drawer's mail folder list.
     */
    @NonNull
    public final MailCalendarInterface.FolderListener folderListener = new MailCalendarInterface.FolderListener() {
        @Override
        public void onFolderChanged(String folderName) {
            AppLogger2.info("[ScheduleFragmentPresenter]onFolderChanged folderName=", folderName);
            view.refreshCalendarDrawerAliMailFolders();
        }
    };

    /**
     * The load runnables below read curCalendar when they run, not when posted, so the day loaded
     * is the one selected at that moment; toCalendarDay falls back to today if curCalendar is
     * still null.
     */
    @NonNull
    public final Runnable loadAllEventsRunnable = new Runnable() {

        @Override
        public void run() {
            eventManager.loadAllEvent(toCalendarDay(curCalendar));
        }
    };

    @NonNull
    public final Runnable loadMailEventsRunnable = new Runnable() {

        @Override
        public void run() {
            eventManager.loadMailEvent(toCalendarDay(curCalendar));
        }
    };

    @NonNull
    public final Runnable loadSystemEventsRunnable = new Runnable() {

        @Override
        public void run() {
            eventManager.loadSystemEvent(toCalendarDay(curCalendar));
        }
    };

    @NonNull
    public final Runnable loadLocalEventsRunnable = new Runnable() {

        @Override
        public void run() {
            eventManager.loadLocalEvent(toCalendarDay(curCalendar), true);
        }
    };

    @NonNull
    public final Runnable loadHolidayRunnable = new Runnable() {
        @Override
        public void run() {
            eventManager.loadHolidayArrangements();
        }
    };

    /**
     * Kept as fields so the schedule methods can cancel an earlier post of the same instance
     * before posting again, which is what makes the debounce work.
     */
    @NonNull
    public final Runnable loadWeatherRunnable = new Runnable() {
        @Override
        public void run() {
            loadWeather();
        }
    };

    @NonNull
    public final Runnable refreshAdaptersRunnable = new Runnable() {
        @Override
        public void run() {
            resetAdapters();
        }
    };

    @Override
    public EnumCalendarOneWeekStartDay getCalendarOneWeekStartDay() {
        return weekStartDay;
    }

    /**
     * Every data change from the event manager asks for a delayed refresh, so several changes
     * within 500 ms lead to a single redraw.
     */
    public final OnCalendarDataChangedListener dataChangedListener = new OnCalendarDataChangedListener() {
        @Override
        public void onDataChanged() {
            AppLogger2.info("[requestRefresh]: OnCalendarDataChangedListener");
            requestRefresh(true);
        }
    };

    /**
     * Copies the manager's holiday map into HolidayStore, even when it is null, before the delayed
     * refresh redraws the views with it.
     */
    public final OnHolidayArrangementChangedListener holidayChangedListener = new OnHolidayArrangementChangedListener() {
        @Override
        public void onDataChanged() {
            Map<String, HolidayArrangement> arrangementMap = eventManager.getHolidayArrangementMap();
            AppLogger2.info("[ScheduleFragmentPresenter] OnCalendarHolidayArrangementListener onDataChanged size=", arrangementMap == null ? "0" : String.valueOf(arrangementMap.size()));
            HolidayStore.getInstance().setArrangements(arrangementMap);
            AppLogger2.info("[requestRefresh]: OnHolidayArrangementChangedListener");
            requestRefresh(true);
        }
    };

    /**
     * Held so unregisterCloudSettingListener can remove this exact instance; null means no
     * listener is registered.
     */
    public CloudSettingMemCache.CacheChangedListener cacheChangedListener;

    /**
     * The event manager is bound here, before init, so the delegates and listeners have a manager
     * to call from the start.
     */
    public ScheduleFragmentPresenterV2(@NonNull ScheduleFragmentContractV2.View view, @Nullable Bundle intentExtras) {
        this.view = view;
        this.intentExtras = intentExtras;
        initEventManager();
    }

    /**
     * Sets curCalendar to today's midnight first, since every adapter and load that follows reads
     * it, then creates only the adapters the current mode shows: the custom week adapter for week
     * and three diurnal modes, the full month adapter for full month mode, and otherwise the
     * header strips plus either the list adapter or the diurnal pager.
     */
    public final void initData() {
        //初始化时，生成当前日期的csCalendar
        genCurCalendar(ActivityUtils.getCurrentTimeMillis());

        //设置当前时间在页面滚动显示
        view.refreshDate(curCalendar.getTimeInMillis());

        if (view.isThreeDiurnalMode()) {
            initCustomWeekViewAdapter();
            AppLogger2.log(true, "[initData] isThreeDiurnalMode");
        } else if (view.isWeekMode()) {
            initCustomWeekViewAdapter();
            AppLogger2.log(true, "[initData] isWeekMode");
        } else if (view.isFullMonthMode()) {
            initFullMonthCalendarDayViewAdapter();
            AppLogger2.log(true, "[initData] isFullMonthMode");
        } else {
            initHeaderWeekAndMonthViewAdapter();
            if (view.isListMode()) {
                initListCalendarEventAdapter();
                AppLogger2.log(true, "[initData] isListMode");
            } else {
                view.initCalendarDiurnalViewPager(curCalendar);
                AppLogger2.log(true, "[initData] initCalendarDiurnal");
            }
        }
        // Loads start only after the adapters exist, because their results end in refreshes that
        // push data into those adapters; initialized is set after that.
        loadInitialData();
        initialized = true;
    }

    /**
     * Listens on the local broadcast bus for reload and navigation actions sent by other screens;
     * each action maps to one debounced load or one view change.
     */
    public final void registerCalendarReceiver() {
        calendarReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, @Nullable Intent intent) {
                if (intent == null) {
                    return;
                }
                AppLogger2.info("[ScheduleFragmentPresenter]onReceiver ding create event: receiver_action:", String.valueOf(intent.getAction()));
                if ("com.workapp.calendar.reload.instances".equals(intent.getAction())) {
                    // A forced local reload runs on the next loop turn; otherwise it waits 200 ms
                    // behind any newer request.
                    loadLocalEvent(intent.getBooleanExtra("is_force_refresh", false));
                } else if ("action_reload_mail_event".equals(intent.getAction()) && CalendarGrayUtil.isServerMergedMail()) {
                    loadMailEvent();
                } else if ("com.workapp.ding.reload.system.events".equals(intent.getAction())) {
                    loadSystemEvent();
                } else if ("action_calendar_change_day".equals(intent.getAction())) {
                    // A missing extra yields -1, and any value not above zero is ignored so the
                    // selected day stays as it is.
                    long dayTimeMillis = intent.getLongExtra("key_alendar_change_day_millis", -1);
                    if (dayTimeMillis > 0) {
                        changeToSelectedDay(dayTimeMillis);
                    }
                } else if ("action_show_guide_of_filtering_reject_and_cancel".equals(intent.getAction())) {
                    // The guide needs a live activity and a visible page; otherwise the broadcast
                    // is dropped.
                    if (ActivityUtils.isActivityAlive(view.getActivity()) && view.isVisible()) {
                        FilteringGuideHelper.showGuide(view.getActivity());
                    }
                } else if ("com.workapp.calendar.show_weather_action".equals(intent.getAction())) {
                    scheduleWeatherLoad();
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.workapp.calendar.reload.instances");
        intentFilter.addAction("action_reload_mail_event");
        intentFilter.addAction("com.workapp.ding.reload.system.events");
        intentFilter.addAction("action_calendar_change_day");
        intentFilter.addAction("com.workapp.calendar.show_weather_action");
        intentFilter.addAction("action_show_guide_of_filtering_reject_and_cancel");

        // Registered against the activity's LocalBroadcastManager; destroy unregisters it through
        // the same activity.
        LocalBroadcastManager.getInstance(view.getActivity()).registerReceiver(calendarReceiver, intentFilter);
    }

    /**
     * The mail account and folder listeners are attached only when mail is not merged on the
     * server, while destroy removes them in either case.
     */
    public final void registerListeners() {
        registerCalendarReceiver();
        registerCloudSettingListener();
        // 非服务器聚合邮件才注册这两个listener
        if (!CalendarGrayUtil.isServerMergedMail()) {
            MailCalendarInterface.getInstance().addAccountListener(accountListener);
            MailCalendarInterface.getInstance().addFolderListener(folderListener);
        }
    }

    /**
     * Chooses where the list scrolls. A recorded position above zero wins; otherwise the
     * remembered event uniqueId is searched, or, with no uniqueId, the first entry of the selected
     * day. The uniqueId is cleared after one use, so the next restore goes by date. Example:
     * nothing recorded, no uniqueId, and the day's first event at index 7 gives a scroll to 7 with
     * the recorded offset. A result of 0 or -1 leaves the list where it is.
     */
    public final void restoreListViewScroll() {
        if (curCalendar == null) {
            return;
        }

        int position = listViewScrollPosition;
        if (position <= 0) {
            if (TextUtils.isEmpty(selectedEventUniqueId)) {
                position = findListPositionForDate(curCalendar);
            } else {
                position = findSelectedEventPosition();
                //滑动过一次之后，清除记录的event
                selectedEventUniqueId = "";
            }
        }

        AppLogger2.info("[ScheduleFragmentPresenter] listViewScrollPosition position="
                , String.valueOf(position), ", mListViewScrollPosition="
                , String.valueOf(listViewScrollPosition), ", offset=", String.valueOf(listViewScrollOffset)
                , ", currentDate=", DateUtils2.formatDate(curCalendar.getTimeInMillis()));
        if (position > 0) {
            view.scrollListViewToPosition(position, listViewScrollOffset);
        }
    }

    /**
     * Server merged mail skips folder loading entirely. Otherwise it asks whether all mail
     * accounts are logged in: if so, the drawer folders are refreshed at once; if not, or on
     * error, refreshes are retried at 1, 2 and 5 seconds.
     */
    public final void loadAliMailFolders() {
        if (CalendarGrayUtil.isServerMergedMail()) {
            AppLogger2.info("[ScheduleFragmentPresenter] loadAliMailFolders server merged mail");
            return;
        }

        AppLogger2.info("[ScheduleFragmentPresenter] loadAliMailFolders ");
        MailCalendarInterface.getInstance().checkAllAccountLogin(new ApiEventListener<Boolean>() {
            @Override
            public void onDataReceived(Boolean isLogin) {
                if (isLogin) {
                    refreshAliMailFolders();
                } else {
                    // 未登录时，尝试多次获取
                    loadAliMailFoldersDelayed();
                }
            }

            @Override
            public void onException(String code, String reason) {
                loadAliMailFoldersDelayed();
            }

            @Override
            public void onProgress(Object o, int i) {
            }

            private void loadAliMailFoldersDelayed() {
                if (CalendarGrayUtil.isServerMergedMail()) {
                    AppLogger2.info("[ScheduleFragmentPresenter] loadAliMailFoldersDelayed server merged mail");
                    return;
                }

                // The three retries are independent posts, so all of them fire even when an
                // earlier one already found the folders.
                MainHandler.get().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshAliMailFolders();
                    }
                }, 1000);
                MainHandler.get().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshAliMailFolders();
                    }
                }, 2000);
                MainHandler.get().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshAliMailFolders();
                    }
                }, 5000);
            }
        });
    }

    /**
     * Folder loading is left to CalendarController; this presenter passes null and handles no
     * result itself.
     */
    public final void loadAllFolders() {
        AppLogger2.info("[ScheduleFragmentPresenter] loadAllFolders ");
        CalendarController.getInstance().loadAllFolders(null);
    }

    /**
     * First load after initData: system events go through SystemEventLoader straight away,
     * holidays and weather are debounced by 200 and 300 ms, and folders load at once.
     */
    public final void loadInitialData() {
        loadSystemEvent();
        scheduleHolidayLoad();
        scheduleWeatherLoad();
        loadAllFolders();
    }

    /**
     * Remove-then-post debounce: calls at 0 ms and 150 ms leave a single holiday load at 350 ms.
     */
    public final void scheduleHolidayLoad() {
        MainHandler.get().removeCallbacks(loadHolidayRunnable);
        MainHandler.get().postDelayed(loadHolidayRunnable, 200);
    }

    /**
     * Same 200 ms debounce for the manager's system event load, triggered after SystemEventLoader
     * finishes.
     */
    public final void scheduleSystemEventLoad() {
        MainHandler.get().removeCallbacks(loadSystemEventsRunnable);
        MainHandler.get().postDelayed(loadSystemEventsRunnable, 200);
    }

    /**
     * Weather uses a 300 ms debounce, so repeated show-weather broadcasts cause one fetch.
     */
    public final void scheduleWeatherLoad() {
        MainHandler.get().removeCallbacks(loadWeatherRunnable);
        MainHandler.get().postDelayed(loadWeatherRunnable, 300);
    }

    /**
     * Skips when the activity is gone or the forecast feature is off; when weather data changes, a
     * delayed refresh redraws the views.
     */
    public final void loadWeather() {
        if (!ActivityUtils.isActivityAlive(view.getActivity())) {
            return;
        }
        if (!ForecastWeatherManager.isEnabled()) {
            return;
        }
        ForecastWeatherManager.getInstance().obtainWeather(view.getActivity(), new ForecastWeatherManager.OnWeatherCallback() {
            @Override
            public void onChanged() {
                AppLogger2.info("[ScheduleFragmentPresenter] obtainWeather refresh weatherInfo");
                requestRefresh(true);
            }
        });
    }

    /**
     * The merged mail check is repeated at run time because this method is also reached from
     * retries posted up to five seconds earlier.
     */
    public final void refreshAliMailFolders() {
        if (CalendarGrayUtil.isServerMergedMail()) {
            AppLogger2.info("[ScheduleFragmentPresenter] realLoadAliMailFolders server merged mail");
            return;
        }

        view.refreshCalendarDrawerAliMailFolders();
    }

    /**
     * Rebuilds and shows the list only after initData, while the view is active and a day is set.
     * The scroll is restored after the adapter has the new data, because the position lookups
     * search listEvents.
     */
    public final void refreshListViewIfActive() {
        if (!initialized) {
            return;
        }
        if (!view.isActive()) {
            return;
        }
        if (curCalendar == null) {
            return;
        }
        buildListViewData();
        if (listEventAdapter != null) {
            listEventAdapter.setEvents(listEvents);
        }
        view.refreshListFooter();
        restoreListViewScroll();
    }

    /**
     * Registers at most once. The listener reacts only to the calendar_function namespace and to
     * non-empty keys: a changed first day of week schedules an adapter reset, while a lunar
     * display change only redraws.
     */
    public final void registerCloudSettingListener() {
        if (cacheChangedListener == null) {
            cacheChangedListener = new CloudSettingMemCache.CacheChangedListener() {
                @Override
                public void onValueChange(String namespace, String key, String oldValue, String newValue, int source) {
                    if (!TextUtils.equals(namespace, "calendar_function")) {
                        return;
                    }
                    if (TextUtils.isEmpty(key)) {
                        return;
                    }
                    AppLogger2.info("[ScheduleFragmentPresenter] key=", key, ", oldValue=", oldValue, ", newValue=", newValue, ", reason=", String.valueOf(source));
                    switch (key) {
                        case "c_setting_startday":
                            // Comparing with the cached value avoids rebuilding adapters when the
                            // same setting arrives again unchanged.
                            if (weekStartDay == CalendarSettings.getOneWeekStartDay()) {
                                AppLogger2.info("[ScheduleFragmentPresenter] key=", key, " not change.");
                                return;
                            }
                            scheduleAdapterReset();
                            break;
                        case "c_setting_show_lunar_calendar":
                            requestRefresh(true);
                            break;
                        default:
                            break;
                    }
                }

                /**
                 * 已废弃
                 */
                @Deprecated
                @Override
                public void onStatusChange(String namespace, String key, int newStatus, int oldStatus) {

                }
            };
            CloudSettingMemCache.getInstance().addCacheChangedListener(cacheChangedListener);
        }
    }

    /**
     * Resumes the SDK offline task queue through CalendarController.execute, and only when the
     * gray flag enables it.
     */
    public final void resumeOfflineTaskQueue2() {
        if (!CalendarGrayUtil.isOfflineTaskQueueEnabled()) {
            return;
        }
        CalendarController.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                CalendarSdkInterface.getInterfaceImpl().resumeOfflineTaskQueue();
            }
        });
    }

    /**
     * Logs the folder and calendar ids of each submitted week event while the log flag is on; null
     * lists and null entries are skipped.
     */
    public final void logWeekViewSubmit(List<ICalendarViewEvent> list) {
        if (!CalendarGrayUtil.isWeekViewLogEnabled()) {
            return;
        }
        if (list == null) {
            return;
        }
        for (ICalendarViewEvent iCalendarViewEvent : list) {
            if (iCalendarViewEvent == null) {
                continue;
            }
            AppLogger2.log(true, "[WeekView] submit:", iCalendarViewEvent.getFolderId(), "-", iCalendarViewEvent.getCalendarId());
        }
    }

    /**
     * Nulls the field after removal so registerCloudSettingListener can add a fresh listener
     * later.
     */
    public final void unregisterCloudSettingListener() {
        if (cacheChangedListener != null) {
            CloudSettingMemCache.getInstance().removeCacheChangedListener(cacheChangedListener);
            cacheChangedListener = null;
        }
    }

    /**
     * 重新构建ListView数据
     */
    public final void buildListViewData() {
        // The list is cleared even when the manager returns null, so a null result shows an empty
        // list rather than stale events.
        List<IEvent> temp = eventManager.listEventsForListView();
        listEvents.clear();
        if (temp != null) {
            listEvents.addAll(temp);
        }
        AppLogger2.info("[ScheduleFragmentPresenter] refreshListView  buildListViewData size=", temp == null ? "0" : String.valueOf(temp.size()));
    }

    /**
     * Acts only in full month mode. It asks the manager for events between the week start and week
     * end that CalendarEventUtil computes for curCalendar, then hands them to the month adapter. A
     * null result leaves the adapter's current events, and any exception from the adapter is
     * logged instead of thrown.
     */
    public final void updateMonthViewAdapter() {
        if (!view.isFullMonthMode()) {
            AppLogger2.info("[ScheduleFragmentPresenter] updateMonthViewAdapter not month mode, no bind data");
            return;
        }

        CalendarDay2 day = toCalendarDay(curCalendar);
        long startMillis = CalendarEventUtil.getWeekStartMillis(day);
        long endMillis = CalendarEventUtil.getWeekEndMillis(day);
        List<ICalendarViewEvent> events = eventManager.listEventsForWeekView(startMillis, endMillis);
        if (events == null) {
            return;
        }
        try {
            if (fullMonthViewAdapter != null) {
                fullMonthViewAdapter.submitMonthEvents(events);
            }
        } catch (Throwable t) {
            AppLogger2.info("updateWeekViewAdapter e=", Log.getStackTraceString(t));
        }
    }

    /**
     * Debounced by 300 ms so a burst of first-day-of-week changes rebuilds the adapters once.
     */
    public final void scheduleAdapterReset() {
        MainHandler.get().removeCallbacks(refreshAdaptersRunnable);
        MainHandler.get().postDelayed(refreshAdaptersRunnable, 300);
    }

    /**
     * Clears CalendarPrefs and reloads the first day of week before rebuilding. The header
     * adapters are only created if missing, but fullMonthViewAdapter is nulled first so a new
     * month adapter is built and set on the view; the view then receives the new week start.
     */
    public final void resetAdapters() {
        CalendarPrefs.clear();
        weekStartDay = CalendarSettings.getOneWeekStartDay();

        initHeaderWeekAndMonthViewAdapter();
        fullMonthViewAdapter = null;
        initFullMonthCalendarDayViewAdapter();

        view.refreshOneWeekStartDay(weekStartDay);
    }

    /**
     * Acts in week and three diurnal modes only; without arguments the manager picks the event
     * range. A null list keeps the adapter's events, and adapter exceptions are logged.
     */
    public final void updateWeekViewAdapter() {
        if (!view.isThreeDiurnalMode() && !view.isWeekMode()) {
            AppLogger2.info("[ScheduleFragmentPresenter] updateWeekViewAdapter not three diurnal mode, no bind data");
            return;
        }

        List<ICalendarViewEvent> events = eventManager.listEventsForWeekView();
        if (events == null) {
            return;
        }
        try {
            if (customWeekViewAdapter != null) {
                customWeekViewAdapter.submitEvents(events);
                logWeekViewSubmit(events);
            }
        } catch (Throwable t) {
            AppLogger2.info("updateWeekViewAdapter e=", Log.getStackTraceString(t));
        }
    }

    /**
     * Diurnal mode lets the view switch its pager; every other mode restores the list scroll for
     * the new day.
     */
    @Override
    public void changeDiurnalOrListView() {
        if (view.isDiurnalMode()) {
            view.changeDiurnalViewPager();
        } else {
            restoreListViewScroll();
        }
    }

    /**
     * Zero or negative millis mean today. Outside three diurnal mode the remembered event and
     * scroll position are cleared first, so restoreListViewScroll falls back to the first entry of
     * the new day. Example: 14:30 on some day becomes that day's midnight, and the list scrolls to
     * that day's first event if one is found at an index above zero.
     */
    @Override
    public void changeToSelectedDay(long timeMillis) {
        genCurCalendar(timeMillis <= 0 ? ActivityUtils.getCurrentTimeMillis() : timeMillis);
        if (view.isThreeDiurnalMode()) {
            view.changeToSelectedDayForCustomWeekView(getCurCalendar());
        } else {
            selectedEventUniqueId = "";
            recordListViewScrollPosition(0, 0);
            view.changeToSelectedDay();
            changeDiurnalOrListView();
        }
    }

    /**
     * Nulling refreshRunnable after removing its posts makes later requestRefresh calls return
     * early, so callbacks arriving after destroy do not redraw. The broadcast receiver is only
     * unregistered while the activity is still reachable.
     */
    @Override
    public void destroy() {
        if (calendarReceiver != null && view.getActivity() != null) {
            LocalBroadcastManager.getInstance(view.getActivity()).unregisterReceiver(calendarReceiver);
            calendarReceiver = null;
        }
        if (refreshRunnable != null) {
            MainHandler.get().removeCallbacks(refreshRunnable);
        }
        refreshRunnable = null;

        // Removes exactly the two listeners initEventManager added to the current manager.
        eventManager.removeOnCalendarDataChangedListener(dataChangedListener);
        eventManager.removeOnHolidayArrangementChangedListener(holidayChangedListener);

        if (listEventAdapter != null) {
            listEventAdapter.release();
            listEventAdapter = null;
        }

        unregisterCloudSettingListener();

        // 取消注册阿里邮箱账户监听
        MailCalendarInterface.getInstance().removeAccountListener(accountListener);
        MailCalendarInterface.getInstance().removeFolderListener(folderListener);

        MainHandler.get().removeCallbacks(reportUploadRunnable);
    }

    /**
     * 校正入参年月日
     */
    @Override
    public void genCurCalendar(long millis) {
        // Truncates to local midnight: 14:35:20.500 becomes 00:00:00.000 of the same day, so exact
        // comparisons against event day start times in findListPositionForDate can match.
        curCalendar = Calendar.getInstance();
        curCalendar.setTimeInMillis(millis);
        curCalendar.set(Calendar.HOUR_OF_DAY, 0);
        curCalendar.set(Calendar.MINUTE, 0);
        curCalendar.set(Calendar.SECOND, 0);
        curCalendar.set(Calendar.MILLISECOND, 0);
    }

    @Override
    public void handleIntent() {
        // isToday, or a missing or non-positive targetDateTime, jumps to now. A folder id in the
        // extras is checked if it is not already, and a non-empty from value only decides whether
        // the open-from event is tracked.
        if (intentExtras == null) {
            return;
        }
        boolean isToday = intentExtras.getBoolean("isToday", false);//是否跳转到当前日期
        long targetTimeMillis = intentExtras.getLong("targetDateTime", 0L);
        if (isToday || targetTimeMillis <= 0L) {
            targetTimeMillis = ActivityUtils.getCurrentTimeMillis();
        }
        AppLogger2.info("[ScheduleFragmentPresenter]  handleIntent isToday=", String.valueOf(isToday), ", targetDateTime=", String.valueOf(targetTimeMillis));
        changeToSelectedDay(targetTimeMillis);

        String folderId = intentExtras.getString("check_folder_id");
        if (!TextUtils.isEmpty(folderId)) {
            tryCheckFolder(folderId);
        }

        String from = intentExtras.getString("from");
        if (!TextUtils.isEmpty(from)) {
            CalendarTracker.trackOpenFrom();
        }
        CalendarTracker.trackOpen();
    }

    /**
     * initData sets curCalendar and the adapters before listeners register, so broadcasts and
     * setting changes, which only arrive after registration, find them set.
     */
    @Override
    public void init() {
        initData();
        registerListeners();
        loadAliMailFolders();
        resumeOfflineTaskQueue2();
    }

    /**
     * Builds the week adapter once. Data comes from a delegate holding this presenter, taps on
     * empty cells create a placeholder block of type new_event or long_click_new_event, and
     * released blocks are turned into create or edit actions.
     */
    @Override
    public void initCustomWeekViewAdapter() {
        if (customWeekViewAdapter == null) {
            customWeekViewAdapter = new WeekViewAdapter();
            customWeekViewAdapter.setDataDelegate(new ScheduleFragmentPresenterV2$WeekViewDataDelegate(this));
            customWeekViewAdapter.setTouchDelegate(new WeekViewAdapter.OnWeekViewTouchEventDelegate() {
                @Override
                public void onEmptyViewClick(@NotNull Calendar calendar) {
                    TouchLock.onTouchStart();
                    customWeekViewAdapter.createNewEventBlock(calendar, "new_event");
                }

                @Override
                public void onEmptyViewLongClick(@NotNull Calendar calendar) {
                    TouchLock.onTouchStart();
                    customWeekViewAdapter.createNewEventBlock(calendar, "long_click_new_event");
                }

                @Override
                public void onEventClick(@NotNull ICalendarViewEvent event) {
                    customWeekViewAdapter.onEventClick(event);
                }

                @Override
                public void onEventLongClick(@NotNull ICalendarViewEvent event) {
                    // Events that are all-day, cross-day or cannot change start and end together
                    // still take the touch lock but get no drag copy.
                    if (!event.canModifyStartAndEndTimeConcurrently() || event.isAllDay() || event.isCrossDay()) {
                        // 不能同时修改起止时间、全天或跨天的事件不允许拖动
                        TouchLock.onTouchStart();
                        return;
                    }
                    if (event instanceof DraggableCalendarEvent) {
                        TouchLock.onTouchStart();
                        // Only a DraggableCalendarEvent reaches submitEventCopy, which casts to
                        // that type.
                        submitEventCopy(event);
                    }
                }

                @Override
                public void onBlockDragging() {
                    // Dragging and hot-zone time updates both count as touch movement for
                    // TouchLock.
                    TouchLock.onTouchMove();
                }

                @Override
                public void onBlockTimeClick(@Nullable ICalendarViewEvent event, @NotNull Calendar startTime, @NotNull Calendar endTime) {
                    if (event instanceof DraggableCalendarEvent) {
                        if (startTime != null && endTime != null) {

                            DraggableCalendarEvent newEvent = ((DraggableCalendarEvent) event);
                            // Placeholder blocks open the create screen with the block's times; a
                            // real event is edited only when its times differ from the block's, so
                            // a click without moving changes nothing.
                            if (TextUtils.equals("new_event", newEvent.getType())) {
                                CalendarEventNavigator.createEvent(view.getActivity(), startTime.getTimeInMillis(), endTime.getTimeInMillis());
                            } else if (TextUtils.equals("long_click_new_event", newEvent.getType())) {
                                CalendarEventNavigator.createEvent(view.getActivity(), startTime.getTimeInMillis(), endTime.getTimeInMillis());
                            } else if (newEvent.getStartTime() != startTime.getTimeInMillis() || newEvent.getEndTime() != endTime.getTimeInMillis()) {
                                editEventByDrag(newEvent, startTime, endTime);
                            }
                        } else {
                            AppLogger2.info("startDate,or endDate is null");
                        }
                    }
                }

                @Override
                public void onBlockTimeRemoved(
                        @Nullable ICalendarViewEvent event,
                        @NotNull Calendar startTime,
                        @NotNull Calendar endTime) {
                    if (event instanceof DraggableCalendarEvent) {
                        if (startTime == null || endTime == null) {
                            AppLogger2.info("startDate,or endDate is null");
                            return;
                        }
                        DraggableCalendarEvent newEvent = ((DraggableCalendarEvent) event);
                        // Times equal to the event's own mean no move happened, so no edit is
                        // sent.
                        if (newEvent.getStartTime() == startTime.getTimeInMillis() && newEvent.getEndTime() == endTime.getTimeInMillis()) {
                            return;
                        }
                        editEventByDrag(newEvent, startTime, endTime);
                    }
                    resetDragState();
                }

                @Override
                public void onUpdateEventTimeWithHotZone() {
                    TouchLock.onTouchMove();
                }
            });

            view.setCustomWeekViewAdapter(customWeekViewAdapter);
        }
    }

    /**
     * The month adapter is built once but set on the view on every call, including after
     * resetAdapters has replaced it. Date changes update the shown date only in full month mode,
     * and curCalendar follows them only when month date sync is enabled.
     */
    @Override
    public void initFullMonthCalendarDayViewAdapter() {
        if (fullMonthViewAdapter == null) {
            fullMonthViewAdapter = new MonthViewAdapter();
            fullMonthViewAdapter.setDataDelegate(new MonthViewAdapter.OnMonthViewDataDelegate() {
                @Override
                public void onDateChanged(long startTime) {
                    //月日历的时候才进行相关的刷新
                    if (view.isFullMonthMode()) {
                        if (CalendarGrayUtil.isSyncMonthDateEnabled()) {
                            genCurCalendar(startTime);
                        }
                        view.refreshDate(startTime);
                    }
                    CalendarTracker.trackMonthDateChanged();
                }

                @Override
                public void loadMore(long startMillis, long endMillis) {
                }
            });
            fullMonthViewAdapter.setTouchEventDelegate(new MonthViewAdapter.OnMonthViewTouchEventDelegate() {
                @Override
                public void onCreateEventClick(@NotNull Calendar date) {
                    CalendarEventNavigator.createEventOnDay(view.getActivity(), CalendarDay2.from(date));
                    CalendarTracker.trackMonthCreateEventClick();
                }

                @Override
                public void onEventClick(@NotNull ICalendarViewEvent event) {
                    CalendarTracker.trackMonthEventClick();
                    // Events without a day delegate cannot open a detail page, so the click is
                    // only tracked.
                    if (event != null && event.getDayEventDelegate() != null) {
                        event.getDayEventDelegate().navToDetail(view.getActivity());
                    }
                }

                @Override
                public void onMergeEventViewClick(@NotNull ICalendarViewEvent newEvent, @NotNull final CalendarUICallback<Void> callback) {
                    // Only merged events show a list; the UI callback completes when that list
                    // reports its result, and other event types leave it uncalled.
                    if (newEvent instanceof MergedCalendarEvent) {
                        MergedEventHandler.showMergedEvents(view.getActivity(), (MergedCalendarEvent) newEvent, new SingleCallback<Void>() {
                            @Override
                            public void onResult(Void result) {
                                callback.onSuccess(result);
                            }
                        });
                    }
                }
            });
        }
        view.setMonthViewAdapter(fullMonthViewAdapter);
    }

    /**
     * Each header adapter is created once and shares the same day delegate and selection listener,
     * so both strips read events and report day changes the same way.
     */
    @Override
    public void initHeaderWeekAndMonthViewAdapter() {
        if (headerMonthViewAdapter == null) {
            headerMonthViewAdapter = new HeaderMonthViewAdapter(view.getActivity(), false, dayEventDelegate, selectedDayListener);
            view.setMonthViewAdapter(headerMonthViewAdapter);
        }

        if (headerWeekViewAdapter == null) {
            HeaderWeekViewAdapter weekViewAdapter = new HeaderWeekViewAdapter(view.getActivity(), true, dayEventDelegate, selectedDayListener);
            headerWeekViewAdapter = weekViewAdapter;
            view.setWeekViewAdapter(weekViewAdapter);
        }
    }

    /**
     * Created once per presenter; destroy releases and nulls it, so a later init would build a new
     * one.
     */
    @Override
    public void initListCalendarEventAdapter() {
        if (listEventAdapter == null) {
            listEventAdapter = new CalendarEventAdapter(view.getActivity());
            view.setCalendarEventListAdapter(listEventAdapter);
        }
    }

    /**
     * The day argument only gates the call; the posted runnable loads for curCalendar as it is 200
     * ms later.
     */
    @Override
    public void loadAllEvent(@Nullable CalendarDay2 day) {
        if (day == null) {
            return;
        }
        MainHandler.get().removeCallbacks(loadAllEventsRunnable);
        MainHandler.get().postDelayed(loadAllEventsRunnable, 200);
    }

    /**
     * Cancels any pending local load first, so a forced request replaces a delayed one instead of
     * running twice.
     */
    @Override
    public void loadLocalEvent(boolean isForceRefresh) {
        MainHandler.get().removeCallbacks(loadLocalEventsRunnable);

        if (isForceRefresh) {
            MainHandler.get().post(loadLocalEventsRunnable);
        } else {
            MainHandler.get().postDelayed(loadLocalEventsRunnable, 200);
        }
    }

    /**
     * Skipped for server merged mail; otherwise debounced by 200 ms like the other loads.
     */
    @Override
    public void loadMailEvent() {
        if (CalendarGrayUtil.isServerMergedMail()) {
            AppLogger2.info("[ScheduleFragmentPresenter] loadMailEvent server merged mail");
            return;
        }

        MainHandler.get().removeCallbacks(loadMailEventsRunnable);
        MainHandler.get().postDelayed(loadMailEventsRunnable, 200);
    }

    /**
     * Updates only curCalendar; unlike the header selections it keeps the list scroll record and
     * asks the view for nothing.
     */
    @Override
    public void onFullMonthViewItemSelected(@Nullable CalendarDay2 day) {
        if (day == null) {
            return;
        }

        if (!DateComparator.isSameDay(curCalendar, day)) {
            setCurCalendarFromDay(day);
        }
    }

    /**
     * Clears the remembered event and scroll position on every selection, but updates curCalendar
     * and the view only when the tapped day differs from it.
     */
    @Override
    public void onMonthViewItemSelected(@Nullable CalendarDay2 day) {
        if (day == null) {
            return;
        }

        selectedEventUniqueId = ""; //切换日历的时候，将该字段清空
        recordListViewScrollPosition(0, 0);

        if (!DateComparator.isSameDay(curCalendar, day)) {
            setCurCalendarFromDay(day);
            changeDiurnalOrListView();
        }
    }

    /**
     * A new intent swaps in its extras, rebinds the event manager, which may change with user_id,
     * and then navigates as handleIntent decides; a null bundle is ignored.
     */
    @Override
    public void onNewIntent(Bundle intent) {
        if (intent != null) {
            this.intentExtras = intent;
            initEventManager();
            handleIntent();
        }
    }

    /**
     * Keeps the header in step with list scrolling. The first visible event sets the week title
     * and is remembered by uniqueId, and curCalendar moves only when that event's day differs, so
     * scrolling within one day does no extra view work.
     */
    @Override
    public void onTouchScrolled(int firstVisibleItemPosition) {
        if (listEventAdapter == null) {
            return;
        }

        IEvent event = (IEvent) listEventAdapter.getItem(firstVisibleItemPosition);
        if (event == null) {
            return;
        }

        long startTimeMillis = event.getEventDayStartTime();
        view.refreshWeekTitleIndex(startTimeMillis);

        //记录下用户滑动到的event的uniqueId
        selectedEventUniqueId = event.getUniqueId();

        if (curCalendar != null && DateUtils2.isSameDay(curCalendar.getTimeInMillis(), startTimeMillis)) {
            return;
        }

        genCurCalendar(startTimeMillis);
        view.refreshDate(startTimeMillis);
        view.changeToSelectedDay();
    }

    @Override
    public void onWeekViewItemSelected(@Nullable CalendarDay2 day) {
        if (day == null) {
            return;
        }

        selectedEventUniqueId = ""; // 切换日历时清空
        recordListViewScrollPosition(0, 0);

        if (!DateComparator.isSameDay(curCalendar, day)) {
            setCurCalendarFromDay(day);
            changeDiurnalOrListView();
        }
    }

    /**
     * Loads straight through the manager, without debounce, for a range CalendarEventUtil derives
     * from the day, picked by mode; null input does nothing.
     */
    @Override
    public void preloadMinimumScreenNeedEvent(EnumCalendarMode calendarMode, CalendarDay2 day) {
        if (day == null || calendarMode == null) {
            return;
        }
        long startTime, endTime;
        if (calendarMode == EnumCalendarMode.FULL_MONTH) {
            startTime = CalendarEventUtil.getWeekStartMillis(day);
            endTime = CalendarEventUtil.getWeekEndMillis(day);
        } else {
            startTime = CalendarEventUtil.getMonthStartMillis(day);
            endTime = CalendarEventUtil.getMonthEndMillis(day);
        }
        AppLogger2.info("[ScheduleFragmentPresenter] preloadMinimumScreenNeedEvent calendarMode=", calendarMode.toString(), ", startTime=", CalendarTextFormatter.format(startTime), ",endTime=", CalendarTextFormatter.format(endTime));
        eventManager.loadAllEvent(startTime, endTime);
    }

    /**
     * Passing 0, 0 clears the record, so the next restore searches by event or by date.
     */
    @Override
    public void recordListViewScrollPosition(int position, int offset) {
        listViewScrollPosition = position;
        listViewScrollOffset = offset;
    }

    @Override
    public void refreshDayAndWeekday(int position, boolean forceUpdate) {
        if (listEventAdapter == null) {
            return;
        }

        // Positions without an event are ignored rather than passed to the view.
        IEvent event = (IEvent) listEventAdapter.getItem(position);
        if (event == null) {
            return;
        }
        view.refreshDayAndWeekday(event, forceUpdate);
    }

    @Override
    public void renderSkinView(boolean isDark) {
        // Only the header month adapter receives the skin here.
        if (headerMonthViewAdapter != null) {
            headerMonthViewAdapter.renderSkin(isDark);
        }
    }

    @Override
    public void requestCreateCalendar(long startTimeMillis, long endTimeMillis) {
        // Opens the create screen for the given range only while the activity is alive.
        if (!ActivityUtils.isActivityAlive(view.getActivity())) {
            return;
        }
        AppLogger2.info("[ScheduleFragmentPresenter]requestCreateCalendar startTimeMillis=", DateUtils2.formatDateTime(startTimeMillis), ", endTimeMillis=", DateUtils2.formatDateTime(endTimeMillis));
        CalendarEventNavigator.createEvent(view.getActivity(), startTimeMillis, endTimeMillis);
    }

    /**
     * refreshRunnable is null after destroy, which turns this into a no-op. Pending posts are
     * dropped first, so delayed requests at 0 ms and at 300 ms give one redraw at 800 ms, and an
     * immediate request replaces a pending delayed one.
     */
    @Override
    public void requestRefresh(boolean isDelay) {
        if (refreshRunnable == null) {
            return;
        }
        MainHandler.get().removeCallbacks(refreshRunnable);
        if (isDelay) {
            MainHandler.get().postDelayed(refreshRunnable, 500);
        } else {
            MainHandler.get().post(refreshRunnable);
        }
    }

    @Override
    public void stopCalendarShareToUsers(@NonNull List<Long> selectedPersonItemList) {
        // The callback is wrapped by CallbackFactory together with the activity; success shows the
        // lifted-reminder toast and failure shows the error.
        Callback<Void> callback = CallbackFactory.wrap(new Callback<Void>() {
            @Override
            public void onSuccess(Void result) {
                ActivityUtils.showToast(CalendarStringRes.dt_calendar_security_remind_lifted);
                AppLogger2.info("[ScheduleFragmentPresenter]stopCalendarShareToUsers onSuccess");
            }

            @Override
            public void onException(String reason, String message) {
                ActivityUtils.showError(reason, message);
                AppLogger2.info("[ScheduleFragmentPresenter]stopCalendarShareToUsers onException reason:", reason, ", reason=", message);
            }

            @Override
            public void onProgress(Void data, int progress) {

            }
        }, Callback.class, view.getActivity());
        CalendarController.getInstance().stopCalendarShareToUsers(selectedPersonItemList, callback);
    }

    /**
     * Both sync calls only log and delegate to CalendarController.
     */
    @Override
    public void syncMailEvents() {
        AppLogger2.info("[ScheduleFragmentPresenter]syncMailEvents start");
        CalendarController.getInstance().syncMailEvents();
    }

    @Override
    public void syncMailFolders() {
        AppLogger2.info("[ScheduleFragmentPresenter]syncMailFolders start");
        CalendarController.getInstance().syncMailFolders();
    }

    @NonNull
    public final CalendarDay2 toCalendarDay(@Nullable Calendar calendar) {
        // If no day can be built from the given Calendar, for example before initData has set
        // curCalendar, today's date is used instead.
        CalendarDay2 res = CalendarDay2.from(calendar);
        if (res == null) {
            Calendar tempCalendar = Calendar.getInstance();
            tempCalendar.setTimeInMillis(ActivityUtils.getCurrentTimeMillis());
            // CalendarDay2 takes a one-based month while Calendar.MONTH is zero-based: March gives
            // 2, stored as 3.
            res = new CalendarDay2(tempCalendar.get(Calendar.YEAR), tempCalendar.get(Calendar.MONTH) + 1, tempCalendar.get(Calendar.DATE));
        }
        return res;
    }

    /**
     * 若指定的文件夹未被勾选，则勾选它
     */
    @Override
    public void tryCheckFolder(final String folderId) {
        // Checking is one-way: a missing folder or one already checked is left alone, so calling
        // this twice never unchecks it.
        MailFolderManager.getInstance().getFolder(folderId, CallbackFactory.wrap(new SingleCallback<MailFolder>() {
            @Override
            public void onResult(@Nullable MailFolder folder) {
                if (folder == null) {
                    return;
                }
                if (folder.isChecked()) {
                    return;
                }
                CalendarController.getInstance().checkFolder(folderId, true);
            }
        }, SingleCallback.class, view.getActivity()));
    }

    /**
     * 尝试上传统计数据
     */
    @Override
    public void tryUploadReportData() {
        // Each call restarts the one minute wait, so frequent calls postpone the upload.
        MainHandler.get().removeCallbacks(reportUploadRunnable);
        MainHandler.get().postDelayed(reportUploadRunnable, 60 * 1000);
    }

    /**
     * Picks how a dragged time change is applied: events with a meeting room go to room handling,
     * calendar or meeting events that are not self-to-self go through a confirmation with the new
     * times, and the rest are modified directly. The result listener only logs.
     */
    public final void editEventByDrag(ICalendarViewEvent event, Calendar startTime, Calendar endTime) {
        if (dragEditUtil == null) {
            dragEditUtil = new CalendarEventEditConfirmUtil(view.getActivity(), new CalendarEventEditConfirmUtil.DragEventEditListener() {
                @Override
                public void onModifySuccess() {
                    AppLogger2.info("onEditEventByDrag: modifySuccess");
                }

                @Override
                public void onModifyFail() {
                    AppLogger2.info("onEditEventByDrag: modifyFail");
                }

                @Override
                public void onNoModify() {
                    AppLogger2.info("onEditEventByDrag: noModify");
                }
            });
        }
        dragEditUtil.setEvent(event);
        if (!TextUtils.isEmpty(event.getMeetingRoom())) {
            dragEditUtil.handleMeetingRoomEvent();
        } else if ((event.isCalendar() || event.isMeeting()) && !event.isSelfToSelf()) {
            dragEditUtil.confirmModifyEventTime(view.getActivity(), startTime.getTimeInMillis(), endTime.getTimeInMillis());
        } else {
            dragEditUtil.modifyEventTime(startTime.getTimeInMillis(), endTime.getTimeInMillis(), false);
        }
    }

    /**
     * Precondition: event is a DraggableCalendarEvent. A copy built from its day start and source
     * gets a drag id from the adapter and is added as a drag event; the adapter's loaded range is
     * then resubmitted so the copy shows, and the copy is published to EventDragHelper.
     */
    public void submitEventCopy(ICalendarViewEvent event) {
        DraggableCalendarEvent copyEvent = new DraggableCalendarEvent(((DraggableCalendarEvent) event).getEventDayStartTime(), ((DraggableCalendarEvent) event).getSource());
        copyEvent.setDragEventId(customWeekViewAdapter.getDragEventId(((DraggableCalendarEvent) event).getEventId()));
        customWeekViewAdapter.addDragEvent(copyEvent);
        List<ICalendarViewEvent> events = eventManager.listEventsForWeekView(customWeekViewAdapter.getLoadStartMillis(), customWeekViewAdapter.getLoadEndMillis());
        customWeekViewAdapter.submitEvents(events);
        EventDragHelper.INSTANCE.setDragEvent(copyEvent);
    }

    /**
     * A missing user_id reads as 0 and selects the default manager; the data and holiday listeners
     * are then added to whichever manager was chosen.
     */
    public final void initEventManager() {
        if (intentExtras != null) {
            userId = intentExtras.getLong("user_id");
        }
        weekStartDay = CalendarSettings.getOneWeekStartDay();

        eventManager = userId > 0 ? new UserEventManager(userId) :
                EventManagerFactory.getDefault();
        eventManager.addOnCalendarDataChangedListener(dataChangedListener);
        eventManager.addOnHolidayArrangementChangedListener(holidayChangedListener);
    }

    /**
     * Returns the index of the first event whose day start equals the calendar's millis exactly,
     * or -1, scanning a copy of listEvents.
     */
    public final int findListPositionForDate(@Nullable Calendar calendar) {
        if (calendar == null) {
            return -1;
        }
        int position = -1;
        List<IEvent> list = new ArrayList<>(listEvents);
        int size = list.size();
        for (int index = 0; index < size; index++) {
            IEvent event = list.get(index);
            if (event.getEventDayStartTime() == calendar.getTimeInMillis()) {
                position = index;
                break;
            }
        }
        return position;
    }

    /**
     * Same first-match scan by uniqueId over a copy of listEvents; -1 when nothing matches.
     */
    public final int findSelectedEventPosition() {
        int position = -1;
        List<IEvent> list = new ArrayList<>(listEvents);
        int size = list.size();
        for (int index = 0; index < size; index++) {
            IEvent event = list.get(index);
            if (TextUtils.equals(selectedEventUniqueId, event.getUniqueId())) {
                position = index;
                break;
            }
        }
        return position;
    }

    /**
     * Normalizes to midnight like genCurCalendar so later exact day comparisons hold.
     */
    public final void setCurCalendarFromDay(@NonNull CalendarDay2 day) {
        curCalendar = day.toCalendar();
        curCalendar.set(Calendar.HOUR_OF_DAY, 0);
        curCalendar.set(Calendar.MINUTE, 0);
        curCalendar.set(Calendar.SECOND, 0);
        curCalendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * 清除正在拖动的事件
     */
    public final void resetDragState() {
        EventDragHelper.INSTANCE.setDragEvent(null);
    }

    @Override
    @NonNull
    public List<ICalendarViewEvent> listDayEvents(boolean isAllDay, boolean isTimed, long dayStartTime) {
        return eventManager.listDayEvents(isAllDay, isTimed, dayStartTime);
    }

    /**
     * 加载系统事件
     */
    @Override
    public void loadSystemEvent() {
        // SystemEventLoader runs first; its callback schedules the debounced manager load of
        // system events for curCalendar.
        SystemEventLoader.load(view.getActivity(), new SingleCallback<Void>() {
            @Override
            public void onResult(Void result) {
                scheduleSystemEventLoad();
            }
        });
    }

    /**
     * 是否在查看其他用户共享的日程
     */
    @Override
    public boolean isInShareSchedulePage() {
        // userId is only set from the user_id extra in initEventManager.
        return userId > 0;
    }

    /**
     * 日历的时间指针
     */
    @Override
    public Calendar getCurCalendar() {
        return curCalendar;
    }

    /**
     * 日历的时间指针
     */
    @Override
    public void setCurCalendar(Calendar calendar) {
        // Stores the calendar as given, without midnight normalization.
        this.curCalendar = calendar;
    }

    /**
     * Static accessors give code holding a presenter reference its view, event manager, week
     * adapter, selected day and pending load slot.
     */
    public static ScheduleFragmentContractV2.View accessView(ScheduleFragmentPresenterV2 presenter) {
        return presenter.view;
    }

    public static Runnable accessPendingLoadTask(ScheduleFragmentPresenterV2 presenter) {
        return presenter.weekViewLoadMoreRunnable;
    }

    public static void accessSetPendingLoadTask(ScheduleFragmentPresenterV2 presenter, Runnable task) {
        presenter.weekViewLoadMoreRunnable = task;
    }

    public static ICalendarEventManager accessEventManager(ScheduleFragmentPresenterV2 presenter) {
        return presenter.eventManager;
    }

    public static WeekViewAdapter accessWeekViewAdapter(ScheduleFragmentPresenterV2 presenter) {
        return presenter.customWeekViewAdapter;
    }

    public static Calendar accessSelectedCalendar(ScheduleFragmentPresenterV2 presenter) {
        return presenter.curCalendar;
    }
}
