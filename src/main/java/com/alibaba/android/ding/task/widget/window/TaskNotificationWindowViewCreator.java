/*
 * Builds the content and view of a floating task-reminder window, choosing between an older and a
 * newer layout through useNewStyle, which the constructor reads from a feature switch. createView
 * calls createRenderInfo, which fills the shared renderInfo with a title, content rows and two
 * action buttons, then wraps it in a TaskNotificationWindowView or a TaskNotificationWindowViewV2.
 * Clicks on the content or the detail button open the task's link, close the window and report to
 * the task service that the task disappeared. The snooze button closes the window and opens a
 * delay menu on the foreground activity; the chosen delay goes to the task service, and the
 * disappear report is sent when the menu closes. All listeners read the same notification and
 * renderInfo fields set at construction.
 */
package com.alibaba.android.ding.task.widget.window;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alibaba.android.ding.task.idl.TaskNotificationCancelModel;
import com.alibaba.android.ding.task.idl.TaskNotificationSnoozeModel;
import com.alibaba.android.ding.task.service.IDLTaskService;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.lifecycle.LifecycleMonitor;
import com.alibaba.wukong.Callback;

import unnamed.ActivityUtils;
import unnamed.AppContextHolder;
import unnamed.AppResourceIds;
import unnamed.ColorRes;
import unnamed.DingFeatureSwitch;
import unnamed.DingLogger;
import unnamed.LoadCallback;
import unnamed.NotificationTracker;
import unnamed.NotificationWindowManager;
import unnamed.ResourceIds;
import unnamed.ResourceUtils;
import unnamed.ServiceLocator;
import unnamed.TaskNotificationData;

public class TaskNotificationWindowViewCreator {
    /**
     * Public and mutable; each builder method reads it when called, so changing it after
     * createRenderInfo leaves the listeners and texts already built unchanged.
     */
    public boolean useNewStyle;

    public final TaskNotificationData notification;
    public final TaskNotificationWindowRenderInfo renderInfo;

    public TaskNotificationWindowViewCreator(TaskNotificationData notification) {
        this.notification = notification;
        this.renderInfo = new TaskNotificationWindowRenderInfo();
        this.useNewStyle = DingFeatureSwitch.isNewStyle();
    }

    /**
     * Sends a snooze request and does not wait for it: a null notification returns without any
     * call, and success or failure is only logged. minutes is passed as is; showSnoozeDialog sends
     * 60, 120 or 180.
     */
    public static void snoozeNotification(final TaskNotificationData notificationData, int minutes) {
        if (notificationData == null) {
            return;
        }

        IDLTaskService taskService = ServiceLocator.get(IDLTaskService.class);
        TaskNotificationSnoozeModel snoozeModel = new TaskNotificationSnoozeModel();
        snoozeModel.bizId = notificationData.getBizId();
        snoozeModel.minutes = minutes;
        taskService.taskNotificationSnooze(snoozeModel, new LoadCallback<Void>() {
            @Override
            public void onException(String code, String reason, Throwable exception) {
                DingLogger.log("TaskNotificationWindowViewCreator#snooze() taskNotificationSnooze api error, ",
                        "code: ", code, ", reason: ", reason, ", throwable: ", exception != null ? exception.toString() : null);
            }

            @Override
            public void onLoadSuccess(Void unused) {
                DingLogger.log("TaskNotificationWindowViewCreator#snooze() taskNotificationSnooze api success");
            }
        });
    }

    /**
     * Fills the one renderInfo created in the constructor and returns that same object. The title,
     * content and actions are added in that order, and the click listeners are attached after
     * them.
     */
    public final TaskNotificationWindowRenderInfo createRenderInfo() {

        if (this.renderInfo == null) {
            return null;
        }

        bindTitle();
        fillContent();
        addActions();

        renderInfo.setContentClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 打开详情
                openDetail();
                // The detail is opened first, while the window is still showing. The window is
                // then closed and the server is told the task is gone.
                dismissByUser();
                notifyTaskDisappear();
            }
        });

        // Only the new style gets a close button. Its click closes the window but, unlike the
        // content and detail clicks, does not call notifyTaskDisappear.
        if (useNewStyle) {
            renderInfo.setCloseClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissByUser();
                }
            });
        }

        return renderInfo;
    }

    public final TaskNotificationWindowView createWindowView(Context context) {
        // A null context falls back to the application context, so the view is always built with
        // some context.
        if (context == null) {
            context = AppContextHolder.getInstance().getContext();
        }
        return new TaskNotificationWindowView(context);
    }

    public final TaskNotificationWindowViewV2 createWindowViewV2(Context context) {
        if (context == null) {
            context = AppContextHolder.getInstance().getContext();
        }
        return new TaskNotificationWindowViewV2(context);
    }

    /**
     * Each block is skipped when its field is null. The sender name and avatar are set only when
     * the group name is also present.
     */
    public final void fillContent() {
        // 标题
        if (notification.getTitle() != null) {
            renderInfo.setMainText(new SpannableString(notification.getTitle()));
        }

        // 群图标和分组名称
        if (notification.getGroupName() != null) {

            if (useNewStyle) {
                renderInfo.setSenderName(notification.getSenderName());
                renderInfo.setAvatarUrl(notification.getAvatarUrl());
                renderInfo.setDescription(notification.getGroupName());
            } else {
                renderInfo.addIconText(new TaskNotificationWindowRenderInfo.IconText(AppResourceIds.icon_grouptask, new SpannableString(notification.getGroupName())));
            }
        }

        // 时钟图标和时间文本
        if (notification.getTimeText() != null) {
            renderInfo.addIconText(new TaskNotificationWindowRenderInfo.IconText(AppResourceIds.icon_clock, new SpannableString(notification.getTimeText())));
        }
    }

    public final void addActions() {
        // Snooze Action
        TaskNotificationWindowRenderInfo.ActionButton2 snoozeAction = new TaskNotificationWindowRenderInfo.ActionButton2();
        // The snooze label depends on the style. The button is white and the detail button is
        // blue, and snooze is added first.
        if (useNewStyle) {
            snoozeAction.setText(new SpannableString(ResourceUtils.getString(AppResourceIds.dt_remind_later)));
        } else {
            snoozeAction.setText(new SpannableString(ResourceUtils.getString(AppResourceIds.dt_task_handle_later)));
        }
        snoozeAction.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                NotificationTracker.trackSnoozeClick(notification);

                // The window closes before the menu opens. notifyTaskDisappear runs only through
                // onSuccess, so if showSnoozeDialog rejects the context (onException does nothing
                // here), the server is not told.
                dismissByUser();

                showSnoozeDialog(getForegroundContext(), notification, new Callback<Void>() {
                    @Override
                    public void onProgress(Void unused, int progress) {
                    }

                    @Override
                    public void onSuccess(Void unused) {
                        notifyTaskDisappear();
                    }

                    @Override
                    public void onException(String code, String reason) {
                    }
                });
            }
        });
        snoozeAction.setStyle(TaskNotificationWindowRenderInfo.ActionStyle.WHITE_BUTTON);

        // 查看详情
        TaskNotificationWindowRenderInfo.ActionButton2 detailAction = new TaskNotificationWindowRenderInfo.ActionButton2();
        detailAction.setText(new SpannableString(ResourceUtils.getString(AppResourceIds.dt_view_detail)));
        detailAction.setStyle(TaskNotificationWindowRenderInfo.ActionStyle.BLUE_BUTTON);
        detailAction.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetail();
                dismissByUser();
                notifyTaskDisappear();
            }
        });

        renderInfo.addActionButton(snoozeAction);
        renderInfo.addActionButton(detailAction);
    }

    public final void bindTitle() {
        // Each call looks up the current foreground context again, for the strings and the colors.
        final Resources r = getForegroundContext().getResources();
        renderInfo.setTitle(r.getString(AppResourceIds.dt_task_notification_title));
        if (useNewStyle) {
            renderInfo.setTitleColor(ContextCompat.getColor(getForegroundContext(), ColorRes.ui_common_level1_base_color));
        } else {
            renderInfo.setTitleColor(ContextCompat.getColor(getForegroundContext(), ColorRes.ui_common_blue1_color));
        }
    }

    public final Context getForegroundContext() {
        // Uses the top foreground activity from the lifecycle monitor, or the application context
        // when there is none. Callers that need an Activity must therefore check the type, as
        // openDetail and showSnoozeDialog do.
        ContextWrapper topContext = ((LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE")).getForegroundTopActivity();
        return topContext == null ? AppContextHolder.getInstance().getContext() : topContext;
    }

    public View createView(Context context) {
        final TaskNotificationWindowRenderInfo localRenderInfo = createRenderInfo();
        // The same style flag picks the view class here that shaped the render info, so the
        // content matches its layout.
        if (useNewStyle) {
            TaskNotificationWindowViewV2 windowView = createWindowViewV2(context);
            windowView.setContent(localRenderInfo);
            return windowView;
        } else {
            TaskNotificationWindowView windowView = createWindowView(context);
            windowView.setContent(localRenderInfo);
            return windowView;
        }
    }

    public final void openDetail() {

        // The click is always tracked. The deep link opens only when the URL is non-empty and the
        // foreground context is an Activity; otherwise nothing opens.
        NotificationTracker.trackDetailClick(notification);

        final String openDetailUrl = notification.getUrl();
        final Context foregroundContext = getForegroundContext();
        if (!TextUtils.isEmpty(openDetailUrl) && foregroundContext instanceof Activity) {
            MainModuleInterface.getInstance().openDeepLink((Activity) foregroundContext , Uri.parse(openDetailUrl), null);
        }
    }

    public final void notifyTaskDisappear() {
        // The server matches the notification by its bizId alone. The result is only logged and
        // never changes the window.
        final TaskNotificationCancelModel cancelModel = new TaskNotificationCancelModel();
        cancelModel.bizId = notification.getBizId();

        final IDLTaskService taskService = ServiceLocator.get(IDLTaskService.class);
        taskService.taskNotificationDisappear(cancelModel, new LoadCallback<Void>() {
            @Override
            public void onException(String code, String reason, Throwable exception) {
                DingLogger.log("TaskNotificationWindowViewCreator#notifyCancelAllOnlineWindows() api taskNotificationDisappear error, ",
                        "code: ", code, ", reason: ", reason, ", throwable: ", exception != null ? exception.toString() : null);
            }

            @Override
            public void onLoadSuccess(Void unused) {
                DingLogger.log("TaskNotificationWindowViewCreator#notifyCancelAllOnlineWindows() api taskNotificationDisappear success");
            }
        });
    }

    /**
     * Each of the three guards reports code "-1" with a reason and shows no menu. Only an active
     * AppCompatActivity gets the menu.
     */
    public final void showSnoozeDialog(final Context context, final TaskNotificationData data, final Callback<Void> callback) {
        if (context == null) {
            if (callback != null) {
                callback.onException("-1", "context null");
            }
            return;
        }
        if (!ActivityUtils.isActive(context)) {
            if (callback != null) {
                callback.onException("-1", "context not active");
            }
            return;
        }
        if (!(context instanceof AppCompatActivity)) {
            if (callback != null) {
                callback.onException("-1", "context not activity");
            }
            return;
        }
        final DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(context);
        builder.setItems(useNewStyle ? ResourceIds.ding_menu_remind_later_v2 : ResourceIds.ding_menu_remind_later, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Menu rows 0, 1 and 2 map to 60, 120 and 180 minutes; for example, which = 1
                // snoozes for 120. Any other index only closes the menu.
                final int hour = 60;
                switch (which) {
                    case 0:
                        TaskNotificationWindowViewCreator.snoozeNotification(data, hour);
                        builder.dismiss();
                        break;
                    case 1:
                        TaskNotificationWindowViewCreator.snoozeNotification(data, hour * 2);
                        builder.dismiss();
                        break;
                    case 2:
                        TaskNotificationWindowViewCreator.snoozeNotification(data, hour * 3);
                        builder.dismiss();
                        break;
                    default:
                        builder.dismiss();
                        break;
                }
            }
        })
        .setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // This runs on every dismissal, whether or not a delay was picked, so the caller's
                // onSuccess means the menu closed, not that a snooze was sent.
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        })
        .show();
    }

    public final void dismissByUser() {
        // The window manager removes the window for this notification as a user action.
        NotificationWindowManager.getInstance().cancelNotificationWindowByUser(notification);
    }
}
