/*
 * Base home-screen widget provider whose behaviour depends on widgetType, which is never assigned
 * here. The lifecycle callbacks only delegate to the superclass and log when the type is non-null.
 * shouldLimitUpdate throttles the custom update action to once per fifteen minutes per widget type
 * using a stored timestamp. getUpdateInterval staggers system updates by the last digit of the
 * user id. The two show methods render exception or not-logged-in layouts and push them to every
 * instance of this provider's component.
 */
package com.alibaba.android.smallwidgetsdk.base;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.alibaba.android.dingtalk.userbase.UserEngineInterface;
import com.alibaba.android.smallwidgetsdk.view.ICalendarWidgetView;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;

import unnamed.AppLogger2;
import unnamed.ResourceUtils;
import unnamed.ActivityUtils;
import unnamed.WidgetIntents;
import unnamed.Strings;
import unnamed.Layouts;
import unnamed.KeyValueStore;
import unnamed.ViewIds;

public class BaseAppWidgetProvider extends AppWidgetProvider implements ICalendarWidgetView {
    /**
     * Must be non-null before shouldLimitUpdate, showExceptionView or showNotLoginView run, since
     * they call name() on it or switch on it.
     */
    public AppWidgetType widgetType;
    /**
     * Key suffix, so each widget type keeps its own timestamp. For example, CHECK_IN gives the key
     * "CHECK_IN_pref_key_app_widget_update_time".
     */
    public final String updateTimeKey = "pref_key_app_widget_update_time";

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }

    @Override
    public void updateView() {

    }

    @Override
    public void updateView(final boolean update) {

    }

    /**
     * Returns true only for the custom update action when the stored time is under 900000 ms old.
     * For example, a stored value of 1000000 and a current time of 1500000 give a gap of 500000,
     * so the update is limited. Other actions are never limited and store nothing.
     */
    public boolean shouldLimitUpdate(final String action) {
        if ("dingtalk.appwidget.action.DINGTALK_APPWIDGET_UPDATE".equals(action)) {//自定义的UPDATE
            String id = DDStringBuilderProxy.getDDStringBuilder().append(widgetType.name()).append("_")
                    .append(updateTimeKey).toString();
            // 距上次更新不足15分钟则限制更新
            if (ActivityUtils.currentTimeMillis() - KeyValueStore.getLong(id) < 15 * 60 * 1000) {
                AppLogger2.log("[BaseAppWidgetProvider]: limit update");
                return true;
            }
            // Written only after the check passes, so throttled calls do not push the window
            // forward.
            KeyValueStore.putLong(id, ActivityUtils.currentTimeMillis());
        }
        return false;
    }

    /**
     * The system update and package-replaced actions get the uid's last decimal digit times 1000.
     * For example, uid 12345 gives 5000, and the range is 0 to 9000. Every other action gets a
     * fixed 3000.
     */
    public long getUpdateInterval(String action) {
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action) ||
                Intent.ACTION_MY_PACKAGE_REPLACED.equals(action)) {
            // 按uid末位数字错开更新时间
            String uid = String.valueOf(UserEngineInterface.getInstance().getCurrentUid());
            return Long.valueOf(uid.substring(uid.length() - 1)) * 1000;
        } else {
            return 3000;
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        if (null != widgetType) {
            AppLogger2.log("update calendar widget:", widgetType.name());
        }
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        if (null != widgetType) {
            AppLogger2.log("delete calendar widget:", widgetType.name());
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        if (null != widgetType) {
            AppLogger2.log("first add calendar widget:", widgetType.name());
        }
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        if (null != widgetType) {
            AppLogger2.log("delete all calendar widget:", widgetType.name());
        }
    }

    /**
     * CHECK_IN and OA share the check-in exception layout, and every other type uses the
     * recent-events one. The ComponentName is built from getClass(), so each subclass updates only
     * its own widgets.
     */
    @Override
    public void showExceptionView(PendingIntent pendingIntent) {
        RemoteViews remoteViews;
        switch (widgetType) {
            case CHECK_IN:
            case OA:
                remoteViews = new RemoteViews(ResourceUtils.getContext().getPackageName(), Layouts.calendar_check_in_app_widget_exception_layout);
                break;
            case TODAY_EVENT_LIST:
            default:
                remoteViews = new RemoteViews(ResourceUtils.getContext().getPackageName(), Layouts.calendar_recent_app_widget_exception_layout);
        }
        ComponentName componentName = new ComponentName(ResourceUtils.getContext(), this.getClass());
        remoteViews.setOnClickPendingIntent(ViewIds.widget_container, pendingIntent);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(ResourceUtils.getContext());
        appWidgetManager.updateAppWidget(componentName, remoteViews);
    }

    /**
     * OA reuses CHECK_IN's not-logged-in layout with a different memo text. The login tap target
     * and login title are set after the switch, so every type gets them.
     */
    @Override
    public void showNotLoginView() {
        RemoteViews remoteViews;
        switch (widgetType) {
            case CHECK_IN:
                remoteViews = new RemoteViews(ResourceUtils.getContext().getPackageName(), Layouts.calendar_check_in_app_widget_not_login_layout);
                remoteViews.setTextViewText(ViewIds.tv_memo, ResourceUtils.getString(Strings.dt_check_in_widget_tip));
                break;
            case OA:
                remoteViews = new RemoteViews(ResourceUtils.getContext().getPackageName(), Layouts.calendar_check_in_app_widget_not_login_layout);
                remoteViews.setTextViewText(ViewIds.tv_memo, ResourceUtils.getString(Strings.dt_oa_widget_tip));
                break;
            case TODAY_EVENT_LIST:
            default:
                remoteViews = new RemoteViews(ResourceUtils.getContext().getPackageName(), Layouts.calendar_recent_app_widget_not_login_layout);
                remoteViews.setTextViewText(ViewIds.tv_memo, ResourceUtils.getString(Strings.dt_calendar_widget_tip));
        }
        remoteViews.setOnClickPendingIntent(ViewIds.widget_container, WidgetIntents.getLoginIntent());
        remoteViews.setTextViewText(ViewIds.tv_login_title, ResourceUtils.getString(Strings.dt_calendar_login_dingding));
        ComponentName componentName = new ComponentName(ResourceUtils.getContext(), this.getClass());
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(ResourceUtils.getContext());
        appWidgetManager.updateAppWidget(componentName, remoteViews);
    }
}
