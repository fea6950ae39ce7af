/*
 * Drives the attendance check-in home-screen widget. Each broadcast the provider receives redraws
 * the widget at once, and again one second later, unless the base class's shouldLimitUpdate
 * rejects the action. Both redraws go through updateView. When no user is signed in it shows the
 * login prompt; otherwise it builds RemoteViews with a title, the server-time date and weekday,
 * and a tap action, and pushes them to all instances of this provider through AppWidgetManager.
 * The delayed redraw reuses one Runnable field, so repeated broadcasts replace the pending redraw
 * instead of queuing more.
 */
package com.alibaba.android.smallwidgetsdk.checkin;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.alibaba.android.dingtalk.userbase.UserEngineInterface;
import com.alibaba.android.smallwidgetsdk.R;
import com.alibaba.android.smallwidgetsdk.base.AppWidgetType;
import com.alibaba.android.smallwidgetsdk.base.BaseAppWidgetProvider;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;
import com.alibaba.doraemon.utils.CommonUtils;

import unnamed.AppLogger;
import unnamed.ActivityUtils;
import unnamed.ComponentChecker;
import unnamed.DateFormatHelper;
import unnamed.DateUtils2;
import unnamed.LayoutConfig;
import unnamed.MainHandler;
import unnamed.PendingIntentFactory;
import unnamed.ResourceUtils;
import unnamed.Tracker;

/**
 * 考勤-打卡小组件
 */
public class CheckInWidgetProvider extends BaseAppWidgetProvider {

    /**
     * Sets the inherited widgetType field to CHECK_IN at construction, before any callback runs.
     */
    public CheckInWidgetProvider() {
        widgetType = AppWidgetType.CHECK_IN;
    }

    /**
     * Android calls onDisabled when the last instance of this widget is removed; the removal is
     * tracked after the base handling.
     */
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Tracker.track("check_in_widget_remove");
    }

    /**
     * Android calls onEnabled when the first instance is placed; the addition is tracked after the
     * base handling.
     */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        Tracker.track("check_in_widget_add");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (context == null) {
            return;
        }
        try {
            // Stops before any redraw when ComponentChecker reports this provider class as absent.
            if (!ComponentChecker.exists(CheckInWidgetProvider.class)) {
                AppLogger.info("[CheckInWidgetProvider]: not exist");
                return;
            }
            String action = intent.getAction();
            AppLogger.info("[CheckInWidgetProvider]: onReceive action=", action);

            // Actions that the base class limits end here, with neither the immediate nor the
            // delayed redraw.
            boolean shouldLimitUpdate = shouldLimitUpdate(action);
            if (shouldLimitUpdate) {
                return;
            }
            
            // Created once per provider instance and then reused, so that removeCallbacks below
            // matches an earlier post of the same object.
            if (updateRunnable == null) {
                updateRunnable = new Runnable() {
                    @Override
                    public void run() {
                        updateView();
                    }
                };
            }
            // Clearing before posting keeps at most one delayed redraw pending: three broadcasts
            // within a second leave one redraw, due one second after the last.
            MainHandler.getHandler().removeCallbacks(updateRunnable);
            MainHandler.getHandler().postDelayed(updateRunnable, 1000);
            
            // 立即更新view
            updateView();
        } catch (Exception e) {
            AppLogger.error(true, "[CheckInWidgetProvider]: onReceive handle exception: ", CommonUtils.getStackMsg(e));
        }
    }

    @Override
    public void updateView() {
        // Called directly from onReceive and again later on the main handler. Any exception while
        // building or pushing the views shows the base exception view, whose tap opens check-in.
        try {
            Tracker.track("check_in_widget_update");
            long uid = UserEngineInterface.getInstance().getCurrentUid();
            // A uid of zero or below counts as logged out; the login prompt replaces the check-in
            // content and nothing else is drawn.
            if (uid <= 0) {
                AppLogger.info("[CheckInWidgetProvider]: has login out");
                showNotLoginView();
                return;
            }
            RemoteViews views;
            
            // Both layouts must define every view id set below, since the same calls follow either
            // choice.
            if (LayoutConfig.useV2Layout()) {
                views = new RemoteViews(ResourceUtils.getContext().getPackageName(), R.layout.check_in_app_widget_layout_v2);
            } else {
                views = new RemoteViews(ResourceUtils.getContext().getPackageName(), R.layout.check_in_app_widget_layout);
            }

            views.setTextViewText(R.id.tv_title, ResourceUtils.getString(R.string.oa_wel_attendance));
            // The date text is the formatted server time, a space, then its weekday, both taken
            // from ActivityUtils.getServerTime rather than the device clock.
            views.setTextViewText(R.id.tv_date, DDStringBuilderProxy.getDDStringBuilder()
                .append(DateFormatHelper.formatDateTime(ActivityUtils.getServerTime()))
                .append(" ")
                .append(DateUtils2.formatWeekday(ActivityUtils.getServerTime())).toString());
            views.setTextViewText(R.id.tv_attendance, ResourceUtils.getString(R.string.dt_go_to_attendance));

            // 小组件的点击事件
            views.setOnClickPendingIntent(R.id.widget_container, PendingIntentFactory.createCheckInIntent());
            // 获取 AppWidgetManager 实例
            ComponentName thisWidget = new ComponentName(ResourceUtils.getContext(), CheckInWidgetProvider.class);
            AppWidgetManager manager = AppWidgetManager.getInstance(ResourceUtils.getContext());
            // A null manager ends the update silently, leaving the widget's previous content.
            if (manager == null) {
                return;
            }
            // 更新视图
            manager.updateAppWidget(thisWidget, views);
        } catch (Exception e) {
            // 打开考勤页
            showExceptionView(PendingIntentFactory.createCheckInIntent());
        }
    }

    /**
     * Holds the delayed redraw so that later onReceive calls on this instance can cancel and
     * repost it.
     */
    public Runnable updateRunnable;
}
