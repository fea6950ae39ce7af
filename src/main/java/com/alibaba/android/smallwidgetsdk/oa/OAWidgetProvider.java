/*
 * Drives the OA to-do widget, which shows a count of pending items. onReceive first checks login,
 * then schedules updateView on the main handler after a delay that the base class's
 * getUpdateInterval picks for the action, dropping any redraw still pending. updateView maps the
 * current org to a corp id and asks RpcServiceController for the to-do count asynchronously. The
 * callback passes the count, or 0 on failure or bad data, to setTodoCount, which builds and pushes
 * the RemoteViews. There is no immediate redraw; the view changes only when the RPC callback
 * fires.
 */
package com.alibaba.android.smallwidgetsdk.oa;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.UserEngineInterface;
import com.alibaba.android.smallwidgetsdk.R;
import com.alibaba.android.smallwidgetsdk.base.AppWidgetType;
import com.alibaba.android.smallwidgetsdk.base.BaseAppWidgetProvider;
import com.alibaba.android.smallwidgetsdk.idl.OAWaitCountRequest;
import com.alibaba.android.smallwidgetsdk.idl.OAWaitCountResponse;
import com.alibaba.android.smallwidgetsdk.service.RpcServiceController;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;
import com.alibaba.doraemon.utils.CommonUtils;
import com.alibaba.doraemon.utils.StringUtils;
import com.alibaba.wukong.Callback;

import java.util.Arrays;

import unnamed.AppLogger;
import unnamed.ComponentChecker;
import unnamed.MainHandler;
import unnamed.PendingIntentFactory;
import unnamed.ResourceUtils;
import unnamed.SdkLogger;
import unnamed.Tracker;

/**
 * OA -> 单据小组件
 */
public class OAWidgetProvider extends BaseAppWidgetProvider {

    /**
     * Sets the inherited widgetType field to OA at construction.
     */
    public OAWidgetProvider() {
        widgetType = AppWidgetType.OA;
    }

    /**
     * Android calls this when the last OA widget instance is removed.
     */
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Tracker.track("oa_widget_remove");
    }

    /**
     * Android calls this when the first OA widget instance is placed.
     */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        Tracker.track("oa_widget_add");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (context == null) {
            return;
        }
        try {
            // Ends early, scheduling nothing, when ComponentChecker reports this provider class as
            // absent.
            if (!ComponentChecker.exists(OAWidgetProvider.class)) {
                AppLogger.info("[OAWidgetProvider]: not exist");
                return;
            }
            String action = intent.getAction();
            AppLogger.info("[OAWidgetProvider]: onReceive action=", action);
            long uid = UserEngineInterface.getInstance().getCurrentUid();
            // Login is checked here, before scheduling, not in updateView: a logged-out user gets
            // the login prompt and no RPC is scheduled.
            if (uid <= 0) {
                AppLogger.info("[OAWidgetProvider]: has login out");
                showNotLoginView();
                return;
            }
            // Created once per instance so that removeCallbacks below matches any earlier post.
            if (updateRunnable == null) {
                updateRunnable = new Runnable() {
                    @Override
                    public void run() {
                        updateView();
                    }
                };
            }
            
            // The delay depends on the action string through the base class and is logged so that
            // scheduling can be traced.
            long updateDelay = getUpdateInterval(action);
            AppLogger.info("[OAWidgetProvider]: update delay ", String.valueOf(updateDelay));
            // Clearing and then posting merges a burst of broadcasts into one redraw, due
            // updateDelay after the last one.
            MainHandler.getHandler().removeCallbacks(updateRunnable);
            MainHandler.getHandler().postDelayed(updateRunnable, updateDelay);
        } catch (Exception e) {
            AppLogger.error(true, "[OAWidgetProvider]: onReceive handle exception: ", CommonUtils.getStackMsg(e));
        }
    }

    @Override
    public void updateView() {
        try {
            AppLogger.info("[OAWidgetProvider]: updateView");
            // The org id is mapped to the corp id string that the request needs. A blank result
            // ends the update with no tracking, request or redraw, so the widget keeps its old
            // content.
            long corpId = ContactInterface.getInstance().getCurrentOrgId();
            String nativeCorpId = ContactInterface.getInstance().getCorpIdByOrgId(corpId);
            if (StringUtils.isBlank(nativeCorpId)) {
                AppLogger.info("[OAWidgetProvider]: corpId is empty");
                return;
            }
            Tracker.track("oa_widget_update");
            OAWaitCountRequest request = new OAWaitCountRequest();
            request.corpId = nativeCorpId;
            request.types = Arrays.asList(new String[] { "todo" });
            Callback<OAWaitCountResponse> oaListTotalCountCallback = new Callback<OAWaitCountResponse>() {

                @Override
                public void onSuccess(OAWaitCountResponse oaWaitCountResponse) {
                    // A null response returns without redrawing, whereas a failed call redraws
                    // with 0.
                    if (oaWaitCountResponse == null) {
                        SdkLogger.info("[OAWidgetProvider] getOAListTotalCount: oaWaitCountResponse is null");
                        return;
                    }
                    SdkLogger.info("[OAWidgetProvider] getOAListTotalCount: ",
                        String.valueOf(oaWaitCountResponse.todoCount));

                    if (oaWaitCountResponse.todoCount != null && oaWaitCountResponse.todoCount >= 0) {
                        setTodoCount(oaWaitCountResponse.todoCount);
                    } else {
                        // 获取不到数据显示为0
                        setTodoCount(0);
                    }
                }

                @Override
                public void onException(String code, String reason) {
                    SdkLogger.info("[OAWidgetProvider] getOAListTotalCount failed,code: ", code, " reason:", reason);
                    // 获取数据失败显示为0
                    setTodoCount(0);
                }

                @Override
                public void onProgress(OAWaitCountResponse oaWaitCountResponse, int i) {

                }
            };

            // Returns at once because the RPC runs on another thread, so updateView finishes
            // before the count arrives.
            RpcServiceController.getInstance().getListTotalCount(request, oaListTotalCountCallback);
        } catch (Exception e) {
            // Only exceptions thrown while preparing or dispatching the request reach here; RPC
            // failures arrive through onException instead.
            showExceptionView(PendingIntentFactory.createOAIntent());
        }
    }

    /**
     * Builds a new RemoteViews from the single OA layout. It sets the title, the to-do label plus
     * a space and the count (for 3, the label then " 3"), and the approval subtitle, then pushes
     * the views to all instances of this provider. It has no try/catch, so an exception propagates
     * to the thread that delivered the callback.
     */
    public final void setTodoCount(int todoCount) {
        RemoteViews views = new RemoteViews(ResourceUtils.getContext().getPackageName(), R.layout.oa_app_widget_layout);
        views.setTextViewText(R.id.tv_title, ResourceUtils.getString(R.string.dt_oa_title));
        views.setTextViewText(R.id.tv_approval_title, DDStringBuilderProxy.getDDStringBuilder()
            .append(ResourceUtils.getString(R.string.td_todo)).append(" ").append(todoCount).toString());
        views.setTextViewText(R.id.tv_oa_title, ResourceUtils.getString(R.string.dt_oa_to_approval_title));

        // 小组件的点击事件
        views.setOnClickPendingIntent(R.id.widget_container, PendingIntentFactory.createOAIntent());
        // 获取 AppWidgetManager 实例
        ComponentName thisWidget = new ComponentName(ResourceUtils.getContext(), OAWidgetProvider.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(ResourceUtils.getContext());
        // A null manager skips the push, leaving the previous content in place.
        if (manager == null) {
            return;
        }
        // 更新视图
        manager.updateAppWidget(thisWidget, views);

    }

    /**
     * Pending delayed updateView, reused across onReceive calls on this instance.
     */
    public Runnable updateRunnable;

}
