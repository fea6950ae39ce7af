/*
 * Static helpers that carry out delete, cancel, accept and reject actions on calendar entries, and
 * build the menus and dialogs that lead to them. Menu entry points such as showEventMenu,
 * showEventDeleteMenu, showCancelMenu, the repeat and mail menus and showRejectDialog look at the
 * event's runtime type and repeat state. They then call thin forwarding methods at the end of the
 * class, which reach worker methods that call CalendarController, CalendarSdkInterface,
 * DingInterface, MailCalendarInterface or SystemEventHelper. Most worker pairs choose between an
 * SDK path and a service or cloud path with CalendarGrayUtil.isOfflineV4Enabled(), so the same
 * user action can reach different back ends. Results come back through Callback or
 * ApiEventListener objects, and failed guards are reported as code "-1" with an empty reason. The
 * class keeps no state of its own apart from the patch hook field, and four date helpers turn a
 * day into range bounds in milliseconds.
 */
package com.alibaba.android.calendar.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.calendar.base.model.enumeration.EnumCalendarScope;
import com.alibaba.android.calendar.base.model.idl.CalendarUniqueKeyModel;
import com.alibaba.android.calendar.data.object.InstanceShowObject;
import com.alibaba.android.calendar.data.object.MailEvent;
import com.alibaba.android.calendar.list.data.object.IEvent;
import com.alibaba.android.calendar.system.event.SystemCalendarInstance;
import com.alibaba.android.ding.base.interfaces.DingInterface;
import com.alibaba.android.ding.base.objects.ObjectDing;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkbase.tools.DingtalkMenuAdapter;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.android.dingtalkui.dialog.DtDialogItemBuilder;
import com.alibaba.android.dingtalkui.dialog.DtListDialogFragment;
import com.alibaba.android.dingtalkui.dialog.interfaces.IDtDialogEditResult;
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool;
import com.alibaba.android.sdk.calendar.CalendarSdkInterface;
import com.alibaba.dingtalk.cmailbase.calendar.EventInstanceObject;
import com.alibaba.dingtalk.cmailbase.calendar.MailCalendarInterface;
import com.alibaba.wukong.Callback;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.List;

import unnamed.CalendarSettings;
import unnamed.AppLogger2;
import unnamed.CallbackNotifier;
import unnamed.DraggableCalendarEvent;
import unnamed.CalendarRepeatFeatureFlags;
import unnamed.PicMenuItem;
import unnamed.CalendarLayoutRes;
import unnamed.ResourceUtils;
import unnamed.CalendarController;
import unnamed.CallbackFactory;
import unnamed.ActivityUtils;
import unnamed.PermissionCallback;
import unnamed.EventTracker;
import unnamed.CalendarIdRes;
import unnamed.PlainItemStyle;
import unnamed.CalendarResponseParams;
import unnamed.CalendarStringRes;
import unnamed.CalendarDay2;
import unnamed.CalendarDeleteParams;
import unnamed.NotifyItemStyle;
import unnamed.CalendarGrayUtil;
import unnamed.ExcludedEventD;
import unnamed.ExcludedEventA;
import unnamed.CalendarPrefs;
import unnamed.MailNotificationHelper;
import unnamed.PermissionUtils;
import unnamed.ExcludedEventB;
import unnamed.SystemEvent;
import unnamed.MainThreadHandler;
import unnamed.FloatWindowDismisser;
import unnamed.SystemEventHelper;
import unnamed.CalendarUniqueKey;
import unnamed.CalendarCancelParams;
import unnamed.CalendarLogger;
import unnamed.CalendarTracker;
import unnamed.ExcludedEventC;
import unnamed.InstanceShowUtil;

public class CalendarEventUtil {
    /**
     * Hook checked at the start of most methods here. When AndroidInstantRuntime.support reports a
     * replacement for the given method key, the arguments are boxed into an Object array and
     * passed to ipc$dispatch, and the body below is skipped. Each anonymous callback class
     * declares its own field of the same name and uses it the same way. The thin forwarders at the
     * end of the class have no such check.
     */
    private static transient IpChange $ipChange;

    /**
     * Deletes the whole event identified by the instance's calendar id through
     * CalendarController.deleteCalendarEvent. The caller's callback is wrapped by CallbackFactory
     * together with the activity, and results reach it through CallbackNotifier. On failure the
     * error is shown and logged before the caller is told. Unlike deleteCloudSchedule and
     * deleteSdkSchedule, this method does not check whether the activity is alive before starting
     * the request.
     */
    public static void deleteSchedule(Activity activity, @NonNull InstanceShowObject eventInstance, Callback<Void> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1952273949")) {
            ipChange.ipc$dispatch("1952273949", new Object[]{activity, eventInstance, callback});
            return;
        }
        // The inner callback translates the controller's result for the caller. onSuccess reports
        // null, because a delete carries no payload. onException shows the error, logs code and
        // reason under the class tag, and then forwards both unchanged. onProgress does nothing
        // beyond the hook check.
        Callback wrappedCallback = CallbackFactory.createCallback(new Callback<Void>() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.wukong.Callback
            public void onProgress(Void data, int progress) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "607141594")) {
                    ipChange.ipc$dispatch("607141594", new Object[]{this, data, Integer.valueOf(progress)});
                }
            }

            @Override
            public void onSuccess(Void aLong) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "671652479")) {
                    ipChange.ipc$dispatch("671652479", new Object[]{this, aLong});
                    return;
                }
                CallbackNotifier.notifySuccess(callback, null);
            }

            @Override
            public void onException(String code, String reason) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1782753760")) {
                    ipChange.ipc$dispatch("-1782753760", new Object[]{this, code, reason});
                    return;
                }
                // The error is shown to the user first, then logged, and only then handed to the
                // caller, so a caller that closes its screen on failure still lets the message
                // appear.
                ActivityUtils.showError(code, reason);
                AppLogger2.logError("CalendarEventUtil", " deleteSchedule failed, code", code, ",reason:", reason);
                CallbackNotifier.notifyFailure(callback, code, reason);
            }
        }, Callback.class, activity);
        // Only the calendar id is sent and the instance's own start time is not used, so every
        // occurrence of the event goes. Use deleteCurrentDateSchedule to remove one occurrence.
        CalendarController.getInstance().deleteCalendarEvent(eventInstance.getCalendarId(), wrappedCallback);
    }

    /**
     * Chooses the delete back end by the gray flag. When isOfflineV4Enabled() is true the SDK path
     * runs, otherwise the cloud controller path runs. Both paths build the same
     * CalendarDeleteParams from folder id, unique id, getRecurrenceIdOrStartTime and the scope
     * string. A caller can pass EnumCalendarScope.ONE.getValue() or ALL.getValue() without knowing
     * which path will run. The two paths differ when the activity is dead: the SDK path reports
     * "-1" and the cloud path stays silent.
     */
    public static void deleteScheduleWithScope(Activity activity, @NonNull InstanceShowObject eventInstance, String scope, @Nullable Callback<Void> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1823034925")) {
            ipChange.ipc$dispatch("-1823034925", new Object[]{activity, eventInstance, scope, callback});
        } else if (CalendarGrayUtil.isOfflineV4Enabled()) {
            deleteSdkSchedule(activity, eventInstance, scope, callback);
        } else {
            deleteCloudSchedule(activity, eventInstance, scope, callback);
        }
    }

    /**
     * Deletes an instance or a span of a cloud event through
     * CalendarController.deleteCalendarInstance. If the activity is no longer alive the method
     * returns without calling the callback at all, so a caller waiting on it gets no answer. The
     * CalendarUniqueKey returned by the controller is dropped, and the caller only sees null on
     * success.
     */
    public static void deleteCloudSchedule(Activity activity, @NonNull InstanceShowObject eventInstance, String scope, @Nullable Callback<Void> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-426503533")) {
            ipChange.ipc$dispatch("-426503533", new Object[]{activity, eventInstance, scope, callback});
        } else if (ActivityUtils.isActivityAlive(activity)) {
            // The instance is addressed by its folder id, unique id and
            // getRecurrenceIdOrStartTime. The scope string sent with them selects how far the
            // delete reaches. The same four values are used in deleteSdkSchedule, so both back
            // ends target the same instance for a given scope.
            CalendarDeleteParams params = new CalendarDeleteParams(eventInstance.getFolderId(), eventInstance.getUniqueId(), eventInstance.getRecurrenceIdOrStartTime(), scope);
            CalendarController.getInstance().deleteCalendarInstance(params, CallbackFactory.createCallback(new Callback<CalendarUniqueKey>() {
                private static transient IpChange $ipChange;

                @Override // com.alibaba.wukong.Callback
                public void onProgress(CalendarUniqueKey calendarUniqueKey, int i) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1672783379")) {
                        ipChange.ipc$dispatch("-1672783379", new Object[]{this, calendarUniqueKey, Integer.valueOf(i)});
                    }
                }

                @Override
                public void onSuccess(CalendarUniqueKey calendarUniqueKey) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-561947704")) {
                        ipChange.ipc$dispatch("-561947704", new Object[]{this, calendarUniqueKey});
                    } else if (callback != null) {
                        callback.onSuccess(null);
                    }
                }

                @Override
                public void onException(String code, String reason) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "2068312862")) {
                        ipChange.ipc$dispatch("2068312862", new Object[]{this, code, reason});
                    } else if (callback != null) {
                        callback.onException(code, reason);
                    }
                }
            }, Callback.class, activity));
        }
    }

    /**
     * SDK counterpart of deleteCloudSchedule. It builds the same CalendarDeleteParams, converts
     * them with toModel() and sends them to CalendarSdkInterface.deleteCalendar with a
     * CallbackFactory-wrapped callback. A dead activity is reported to the callback as code "-1"
     * with an empty reason instead of being ignored. The returned CalendarUniqueKeyModel is
     * dropped, and success reaches the caller as null.
     */
    public static void deleteSdkSchedule(Activity activity, @NonNull InstanceShowObject eventInstance, String scope, @Nullable Callback<Void> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1360313247")) {
            ipChange.ipc$dispatch("1360313247", new Object[]{activity, eventInstance, scope, callback});
        } else if (!ActivityUtils.isActivityAlive(activity)) {
            if (callback != null) {
                callback.onException("-1", "");
            }
        } else {
            // Same parameter construction as the cloud path. Only the transport differs: the SDK
            // takes the model form produced by toModel().
            CalendarDeleteParams params = new CalendarDeleteParams(eventInstance.getFolderId(), eventInstance.getUniqueId(), eventInstance.getRecurrenceIdOrStartTime(), scope);
            CalendarSdkInterface.getInterfaceImpl().deleteCalendar(params.toModel(), CallbackFactory.createCallback(new Callback<CalendarUniqueKeyModel>() {
                private static transient IpChange $ipChange;

                @Override // com.alibaba.wukong.Callback
                public void onProgress(CalendarUniqueKeyModel calendarUniqueKeyModel, int i) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "984971627")) {
                        ipChange.ipc$dispatch("984971627", new Object[]{this, calendarUniqueKeyModel, Integer.valueOf(i)});
                    }
                }

                @Override
                public void onSuccess(CalendarUniqueKeyModel calendarUniqueKeyModel) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1024886762")) {
                        ipChange.ipc$dispatch("1024886762", new Object[]{this, calendarUniqueKeyModel});
                    } else if (callback != null) {
                        callback.onSuccess(null);
                    }
                }

                @Override
                public void onException(String code, String reason) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1875974130")) {
                        ipChange.ipc$dispatch("-1875974130", new Object[]{this, code, reason});
                    } else if (callback != null) {
                        callback.onException(code, reason);
                    }
                }
            }, Callback.class, activity));
        }
    }

    /**
     * Deletes a non-repeating mail calendar event through MailCalendarInterface.deleteEvent, using
     * the owner account and the event id. A null event object makes the whole call a no-op, and
     * the callback is never invoked in that case. On success the mail notification state is
     * refreshed before the caller is told. On failure the error is shown, logged and forwarded.
     */
    public static void deleteMailEvent(@Nullable Activity activity, @Nullable EventInstanceObject eventInstanceObject, Callback<Void> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1472867065")) {
            ipChange.ipc$dispatch("1472867065", new Object[]{activity, eventInstanceObject, callback});
        } else if (eventInstanceObject != null) {
            // The Integer response code passed to onSuccess is not read; any success is treated
            // the same.
            Callback<Integer> innerCallback = new Callback<Integer>() {
                private static transient IpChange $ipChange;

                @Override // com.alibaba.wukong.Callback
                public void onProgress(Integer rspCode, int index) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "895391403")) {
                        ipChange.ipc$dispatch("895391403", new Object[]{this, rspCode, Integer.valueOf(index)});
                    }
                }

                @Override
                public void onSuccess(Integer rspCode) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1989575548")) {
                        ipChange.ipc$dispatch("1989575548", new Object[]{this, rspCode});
                        return;
                    }
                    // The refresh runs only on success. A failed delete leaves the notification
                    // state as it was.
                    MailNotificationHelper.refresh();
                    CallbackNotifier.notifySuccess(callback, null);
                }

                @Override
                public void onException(String code, String message) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1030580899")) {
                        ipChange.ipc$dispatch("1030580899", new Object[]{this, code, message});
                        return;
                    }
                    ActivityUtils.showError(code, message);
                    AppLogger2.logError("CalendarEventUtil", " deleteNonRepeatMailEvent failed, code", code, ",reason:", message);
                    CallbackNotifier.notifyFailure(callback, code, message);
                }
            };
            // The CallbackFactory wrapper is built from the activity. When activity is null the
            // inner callback is passed unwrapped instead, so the delete still runs without a
            // screen to bind to.
            MailCalendarInterface.getInstance().deleteEvent(eventInstanceObject.getOwerAccount(), eventInstanceObject.getId(), activity != null ? CallbackFactory.createCallback(innerCallback, Callback.class, activity) : innerCallback);
        }
    }

    /**
     * Deletes only the occurrence that starts at getInstanceStartTimeMillis, through
     * CalendarController.deleteCalendarInstanceAt with the calendar id and event id. Failure
     * handling matches deleteSchedule, except that the caller is notified before the log line is
     * written. Like deleteSchedule, it does not check whether the activity is alive.
     */
    public static void deleteCurrentDateSchedule(Activity activity, @NonNull InstanceShowObject eventInstance, Callback<Void> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1135139556")) {
            ipChange.ipc$dispatch("1135139556", new Object[]{activity, eventInstance, callback});
            return;
        }
        Callback wrappedCallback = CallbackFactory.createCallback(new Callback<Void>() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.wukong.Callback
            public void onProgress(Void data, int progress) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1576535333")) {
                    ipChange.ipc$dispatch("-1576535333", new Object[]{this, data, Integer.valueOf(progress)});
                }
            }

            @Override
            public void onSuccess(Void result) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1022452416")) {
                    ipChange.ipc$dispatch("1022452416", new Object[]{this, result});
                    return;
                }
                CallbackNotifier.notifySuccess(callback, null);
            }

            @Override
            public void onException(String code, String reason) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "586680225")) {
                    ipChange.ipc$dispatch("586680225", new Object[]{this, code, reason});
                    return;
                }
                ActivityUtils.showError(code, reason);
                CallbackNotifier.notifyFailure(callback, code, reason);
                AppLogger2.logError("CalendarEventUtil", " deleteCurrentDateSchedule failed, code", code, ",reason:", reason);
            }
        }, Callback.class, activity);
        // The calendar id, event id and instance start time together pick the single occurrence to
        // remove. Other occurrences of the same event are left in place.
        CalendarController.getInstance().deleteCalendarInstanceAt(eventInstance.getCalendarId(), eventInstance.getEventId(), eventInstance.getInstanceStartTimeMillis(), wrappedCallback);
    }

    /**
     * Deletes part or all of a repeating mail event through deleteRepeatEvent. deleteMode chooses
     * the extent; showMailDeleteMenu passes DELETE_SELECTED or DELETE_ALL. The instance's owner
     * account, id, start millis and end millis identify the occurrence the user acted on. A null
     * event object is a no-op, and the callback is not called. Success refreshes the mail
     * notification state. Failure shows the error, logs it and forwards it.
     */
    public static void deleteRepeatMailEvent(@Nullable Activity activity, @Nullable EventInstanceObject eventInstanceObject, MailCalendarInterface.DELETE_MODE deleteMode, Callback<Void> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1387098381")) {
            ipChange.ipc$dispatch("-1387098381", new Object[]{activity, eventInstanceObject, deleteMode, callback});
        } else if (eventInstanceObject != null) {
            Callback<Void> innerCallback = new Callback<Void>() {
                private static transient IpChange $ipChange;

                @Override // com.alibaba.wukong.Callback
                public void onSuccess(Void result) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1720080744")) {
                        ipChange.ipc$dispatch("1720080744", new Object[]{this, result});
                        return;
                    }
                    MailNotificationHelper.refresh();
                    CallbackNotifier.notifySuccess(callback, null);
                }

                @Override // com.alibaba.wukong.Callback
                public void onException(String code, String reason) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "2136805449")) {
                        ipChange.ipc$dispatch("2136805449", new Object[]{this, code, reason});
                        return;
                    }
                    ActivityUtils.showError(code, reason);
                    AppLogger2.logError("CalendarEventUtil", " deleteRepeatMailEvent failed, code", code, ",reason:", reason);
                    CallbackNotifier.notifyFailure(callback, code, reason);
                }

                @Override // com.alibaba.wukong.Callback
                public void onProgress(Void data, int progress) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1170610301")) {
                        ipChange.ipc$dispatch("-1170610301", new Object[]{this, data, Integer.valueOf(progress)});
                    }
                }
            };
            // Uses the same null-activity rule as deleteMailEvent: the callback is wrapped only
            // when an activity exists. The start and end millis let the mail layer find the
            // selected occurrence.
            MailCalendarInterface.getInstance().deleteRepeatEvent(eventInstanceObject.getOwerAccount(), eventInstanceObject.getId(), eventInstanceObject.getStartMillis(), eventInstanceObject.getEndMillis(), deleteMode, activity != null ? CallbackFactory.createCallback(innerCallback, Callback.class, activity) : innerCallback);
        }
    }

    /**
     * Returns the millis of the first day in the list that CalendarPrefs.getDaysInRange builds
     * from the day's year, month and day plus the first day of week from CalendarSettings. A null
     * or empty list, or a null first entry, falls back to ActivityUtils.getDefaultMillis().
     * Callers therefore get a number rather than an exception, and the number can be the default
     * rather than a real bound.
     */
    public static long getMonthStartMillis(@NonNull CalendarDay2 day) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1217055554")) {
            return ((Long) ipChange.ipc$dispatch("1217055554", new Object[]{day})).longValue();
        }
        // The first-day-of-week setting shapes the list, so changing that setting can move the
        // returned start.
        List<CalendarDay2> days = CalendarPrefs.getDaysInRange(day.getYear(), day.getMonth(), day.getDay(), CalendarSettings.getInstance().getFirstDayOfWeek());
        // All three failure cases are checked before get(0) is used. The order matters: isEmpty
        // must come before get(0), or an empty list would throw.
        if (days == null || days.isEmpty() || days.get(0) == null) {
            return ActivityUtils.getDefaultMillis();
        }
        return days.get(0).getMillis();
    }

    /**
     * Works like getMonthStartMillis, but the list comes from CalendarPrefs.getDaysInMonth(year,
     * month, firstDayOfWeek), so the day-of-month of the argument is not used. The first entry's
     * millis is returned, or the default when the list is null, empty or starts with null.
     */
    public static long getWeekStartMillis(@NonNull CalendarDay2 day) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2062460538")) {
            return ((Long) ipChange.ipc$dispatch("2062460538", new Object[]{day})).longValue();
        }
        List<CalendarDay2> days = CalendarPrefs.getDaysInMonth(day.getYear(), day.getMonth(), CalendarSettings.getInstance().getFirstDayOfWeek());
        if (days == null || days.isEmpty() || days.get(0) == null) {
            return ActivityUtils.getDefaultMillis();
        }
        return days.get(0).getMillis();
    }

    /**
     * Returns an exclusive end bound: the last listed day's millis plus 86,400,000, which is 24 ×
     * 60 × 60 × 1000, one full day in milliseconds. It uses the same getDaysInRange list as
     * getMonthStartMillis, so the two form a matching pair.
     */
    public static long getMonthEndMillis(@NonNull CalendarDay2 day) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-995722038")) {
            return ((Long) ipChange.ipc$dispatch("-995722038", new Object[]{day})).longValue();
        }
        List<CalendarDay2> days = CalendarPrefs.getDaysInRange(day.getYear(), day.getMonth(), day.getDay(), CalendarSettings.getInstance().getFirstDayOfWeek());
        // The last index is size() - 1. The emptiness check must come first, because an empty list
        // would make that index -1.
        if (days == null || days.isEmpty() || days.get(days.size() - 1) == null) {
            return ActivityUtils.getDefaultMillis();
        }
        // Worked example: if the last listed day starts at T, the result is T + 86400000. Every
        // moment of that last day then lies before the returned value.
        return days.get(days.size() - 1).getMillis() + 86400000;
    }

    /**
     * Exclusive end bound over the getDaysInMonth list, paired with getWeekStartMillis. The last
     * entry's millis plus one day (86,400,000 ms) is returned, or the default when the list is
     * unusable.
     */
    public static long getWeekEndMillis(@NonNull CalendarDay2 day) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2015815166")) {
            return ((Long) ipChange.ipc$dispatch("-2015815166", new Object[]{day})).longValue();
        }
        List<CalendarDay2> days = CalendarPrefs.getDaysInMonth(day.getYear(), day.getMonth(), CalendarSettings.getInstance().getFirstDayOfWeek());
        if (days == null || days.isEmpty() || days.get(days.size() - 1) == null) {
            return ActivityUtils.getDefaultMillis();
        }
        CalendarDay2 endDay = days.get(days.size() - 1);
        if (endDay == null) {
            return ActivityUtils.getDefaultMillis();
        }
        // Adding a whole day turns the start of the last listed day into the bound that follows
        // it. For example, a last day at T gives T + 86400000.
        return endDay.getMillis() + 86400000;
    }

    /**
     * Routes an accept response for a schedule or ding. The dead-activity guard and the null-key
     * guard both report "-1" to the listener. Non-ding items and repeating dings are answered at
     * once for a single occurrence: acceptSchedule with scope ONE when isNewSDK is true, otherwise
     * DingInterface.acceptDing with mode 0 for non-dings or deleteDingSchedule with mode 2 for
     * repeating dings. Only a non-repeating ding asks the user to choose between only-one and
     * follow-all.
     */
    public static void confirmDeleteRepeatEvent(@NonNull Activity activity, View anchorView, @Nullable CalendarUniqueKey key, long eventId, boolean isOrganizer, boolean isDing, boolean isNewSDK, boolean isRepeat, @Nullable ApiEventListener<Void> listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1013157377")) {
            ipChange.ipc$dispatch("-1013157377", new Object[]{activity, anchorView, key, Long.valueOf(eventId), Boolean.valueOf(isOrganizer), Boolean.valueOf(isDing), Boolean.valueOf(isNewSDK), Boolean.valueOf(isRepeat), listener});
        } else if (!ActivityUtils.isActivityAlive(activity)) {
            if (listener != null) {
                listener.onException("-1", "");
            }
        } else if (key == null) {
            if (listener != null) {
                listener.onException("-1", "");
            }
        } else if (!isDing) {
            if (isNewSDK) {
                acceptSchedule(activity, key, EnumCalendarScope.ONE.getValue(), listener);
            } else {
                // The non-SDK path sends eventId in string form as the ding id, with mode 0.
                DingInterface.getInterfaceImpl().acceptDing(activity, String.valueOf(eventId), 0, listener);
            }
        } else if (isRepeat) {
            if (isNewSDK) {
                acceptSchedule(activity, key, EnumCalendarScope.ONE.getValue(), listener);
            } else {
                // deleteDingSchedule first looks the ding up from the calendar key, then accepts
                // it with mode 2. That is the same value the only-one choices below pass.
                deleteDingSchedule(activity, key, eventId, 2, listener);
            }
        } else if (FloatWindowDismisser.isNewConfirmDialogEnabled()) {
            // The popup is anchored to anchorView and shown by showConfirmPopup itself. Only-one
            // maps to scope ONE on the SDK path or ding mode 2; follow-all maps to scope ALL or
            // ding mode 1. Cancel reports "-1", so the listener still hears back when the user
            // backs out.
            RepeatMeetingOperationConfirmDialogUtil.showConfirmPopup(anchorView, isOrganizer, new RepeatMeetingOperationConfirmDialogUtil.RepeatMeetingOperationConfirmCallback() {
                private static transient IpChange $ipChange;

                @Override // com.alibaba.android.calendar.util.RepeatMeetingOperationConfirmDialogUtil.RepeatMeetingOperationConfirmCallback
                public void onChooseOnlyOne() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-969296246")) {
                        ipChange.ipc$dispatch("-969296246", new Object[]{this});
                    } else if (isNewSDK) {
                        CalendarEventUtil.acceptSchedule(activity, key, EnumCalendarScope.ONE.getValue(), listener);
                    } else {
                        // deleteDingEvent forwards to deleteDingSchedule, which looks up the ding
                        // before accepting it with the given mode.
                        CalendarEventUtil.deleteDingEvent(activity, key, eventId, 2, listener);
                    }
                }

                @Override // com.alibaba.android.calendar.util.RepeatMeetingOperationConfirmDialogUtil.RepeatMeetingOperationConfirmCallback
                public void onChooseFollowAll() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-2055355916")) {
                        ipChange.ipc$dispatch("-2055355916", new Object[]{this});
                    } else if (isNewSDK) {
                        CalendarEventUtil.acceptSchedule(activity, key, EnumCalendarScope.ALL.getValue(), listener);
                    } else {
                        CalendarEventUtil.deleteDingEvent(activity, key, eventId, 1, listener);
                    }
                }

                @Override // com.alibaba.android.calendar.util.RepeatMeetingOperationConfirmDialogUtil.RepeatMeetingOperationConfirmCallback
                public void onCancel() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1972118845")) {
                        ipChange.ipc$dispatch("-1972118845", new Object[]{this});
                    } else if (listener != null) {
                        listener.onException("-1", "");
                    }
                }
            });
        } else {
            // Fallback when the new popup flag is off. The dialog is created with the same
            // callback mapping as the popup and shown immediately. The two callbacks mirror each
            // other, so a change to one choice must be made in both places.
            RepeatMeetingOperationConfirmDialogUtil.createConfirmDialog(activity, isOrganizer, new RepeatMeetingOperationConfirmDialogUtil.RepeatMeetingOperationConfirmCallback() {
                private static transient IpChange $ipChange;

                @Override // com.alibaba.android.calendar.util.RepeatMeetingOperationConfirmDialogUtil.RepeatMeetingOperationConfirmCallback
                public void onChooseOnlyOne() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-614543456")) {
                        ipChange.ipc$dispatch("-614543456", new Object[]{this});
                    } else if (isNewSDK) {
                        CalendarEventUtil.acceptSchedule(activity, key, EnumCalendarScope.ONE.getValue(), listener);
                    } else {
                        CalendarEventUtil.deleteDingEvent(activity, key, eventId, 2, listener);
                    }
                }

                @Override // com.alibaba.android.calendar.util.RepeatMeetingOperationConfirmDialogUtil.RepeatMeetingOperationConfirmCallback
                public void onChooseFollowAll() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-440341110")) {
                        ipChange.ipc$dispatch("-440341110", new Object[]{this});
                    } else if (isNewSDK) {
                        CalendarEventUtil.acceptSchedule(activity, key, EnumCalendarScope.ALL.getValue(), listener);
                    } else {
                        CalendarEventUtil.deleteDingEvent(activity, key, eventId, 1, listener);
                    }
                }

                @Override // com.alibaba.android.calendar.util.RepeatMeetingOperationConfirmDialogUtil.RepeatMeetingOperationConfirmCallback
                public void onCancel() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-209506707")) {
                        ipChange.ipc$dispatch("-209506707", new Object[]{this});
                    } else if (listener != null) {
                        listener.onException("-1", "");
                    }
                }
            }).show();
        }
    }

    /**
     * Reject counterpart of confirmDeleteRepeatEvent, with the same guards and the same branch
     * order. The direct paths use rejectScheduleOnce (scope ONE, empty reason) for SDK items.
     * Otherwise they use DingInterface.rejectDing with mode 0 for non-dings, or cancelDingSchedule
     * with mode 2 for repeating dings. In the confirmation, only-one maps to rejectScheduleSimple
     * or ding mode 2, follow-all to rejectScheduleWithScope(ALL) or ding mode 1, and cancel to
     * "-1".
     */
    public static void confirmDeleteRepeatDing(@NonNull Activity activity, View anchorView, @Nullable CalendarUniqueKey key, long eventId, boolean isOrganizer, boolean isDing, boolean isNewSDK, boolean isRepeat, @Nullable ApiEventListener<Void> listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1818111560")) {
            ipChange.ipc$dispatch("1818111560", new Object[]{activity, anchorView, key, Long.valueOf(eventId), Boolean.valueOf(isOrganizer), Boolean.valueOf(isDing), Boolean.valueOf(isNewSDK), Boolean.valueOf(isRepeat), listener});
        } else if (!ActivityUtils.isActivityAlive(activity)) {
            if (listener != null) {
                listener.onException("-1", "");
            }
        } else if (key == null) {
            if (listener != null) {
                listener.onException("-1", "");
            }
        } else if (!isDing) {
            if (isNewSDK) {
                // rejectScheduleOnce sends an empty reason, so no reason text reaches the back end
                // on this path. A reason can only be sent through showRejectDialog.
                rejectScheduleOnce(activity, key, isDing, listener);
            } else {
                DingInterface.getInterfaceImpl().rejectDing(activity, String.valueOf(eventId), 0, listener);
            }
        } else if (isRepeat) {
            if (isNewSDK) {
                rejectScheduleOnce(activity, key, isDing, listener);
            } else {
                // cancelDingSchedule looks the ding up from the key and eventId, then calls
                // rejectDing on the found id with mode 2.
                cancelDingSchedule(activity, key, eventId, 2, listener);
            }
        } else if (FloatWindowDismisser.isNewConfirmDialogEnabled()) {
            // The popup mapping matches the dialog below. Follow-all on the SDK path passes the
            // EnumCalendarScope itself, not its string; rejectScheduleWithScopeDirect converts it
            // with getValue().
            RepeatMeetingOperationConfirmDialogUtil.showConfirmPopup(anchorView, isOrganizer, new RepeatMeetingOperationConfirmDialogUtil.RepeatMeetingOperationConfirmCallback() {
                private static transient IpChange $ipChange;

                @Override // com.alibaba.android.calendar.util.RepeatMeetingOperationConfirmDialogUtil.RepeatMeetingOperationConfirmCallback
                public void onChooseOnlyOne() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "19509283")) {
                        ipChange.ipc$dispatch("19509283", new Object[]{this});
                    } else if (isNewSDK) {
                        CalendarEventUtil.rejectScheduleSimple(activity, key, isDing, listener);
                    } else {
                        CalendarEventUtil.cancelDingEvent(activity, key, eventId, 2, listener);
                    }
                }

                @Override // com.alibaba.android.calendar.util.RepeatMeetingOperationConfirmDialogUtil.RepeatMeetingOperationConfirmCallback
                public void onChooseFollowAll() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1001014963")) {
                        ipChange.ipc$dispatch("-1001014963", new Object[]{this});
                    } else if (isNewSDK) {
                        CalendarEventUtil.rejectScheduleWithScope(activity, key, EnumCalendarScope.ALL, listener);
                    } else {
                        CalendarEventUtil.cancelDingEvent(activity, key, eventId, 1, listener);
                    }
                }

                @Override // com.alibaba.android.calendar.util.RepeatMeetingOperationConfirmDialogUtil.RepeatMeetingOperationConfirmCallback
                public void onCancel() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1726182582")) {
                        ipChange.ipc$dispatch("-1726182582", new Object[]{this});
                    } else if (listener != null) {
                        listener.onException("-1", "");
                    }
                }
            });
        } else {
            // Dialog fallback with the same choices as the popup above. It is shown immediately
            // after creation.
            RepeatMeetingOperationConfirmDialogUtil.createConfirmDialog(activity, isOrganizer, new RepeatMeetingOperationConfirmDialogUtil.RepeatMeetingOperationConfirmCallback() {
                private static transient IpChange $ipChange;

                @Override // com.alibaba.android.calendar.util.RepeatMeetingOperationConfirmDialogUtil.RepeatMeetingOperationConfirmCallback
                public void onChooseOnlyOne() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "230860196")) {
                        ipChange.ipc$dispatch("230860196", new Object[]{this});
                    } else if (isNewSDK) {
                        CalendarEventUtil.rejectScheduleSimple(activity, key, isDing, listener);
                    } else {
                        CalendarEventUtil.cancelDingEvent(activity, key, eventId, 2, listener);
                    }
                }

                @Override // com.alibaba.android.calendar.util.RepeatMeetingOperationConfirmDialogUtil.RepeatMeetingOperationConfirmCallback
                public void onChooseFollowAll() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "243749518")) {
                        ipChange.ipc$dispatch("243749518", new Object[]{this});
                    } else if (isNewSDK) {
                        CalendarEventUtil.rejectScheduleWithScope(activity, key, EnumCalendarScope.ALL, listener);
                    } else {
                        CalendarEventUtil.cancelDingEvent(activity, key, eventId, 1, listener);
                    }
                }

                @Override // com.alibaba.android.calendar.util.RepeatMeetingOperationConfirmDialogUtil.RepeatMeetingOperationConfirmCallback
                public void onCancel() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "2063226089")) {
                        ipChange.ipc$dispatch("2063226089", new Object[]{this});
                    } else if (listener != null) {
                        listener.onException("-1", "");
                    }
                }
            }).show();
        }
    }

    /**
     * Accept variant that needs no ding modes or eventId. Every accept path here goes through
     * acceptScheduleByMode, whose request is built with CalendarResponseParams.forAcceptAll.
     * Guards and branch order match the two methods above: dead activity and null key report "-1",
     * non-dings and repeating items go straight through with scope ONE, and only a non-repeating
     * ding shows the only-one/follow-all choice. In that choice, follow-all sends scope ALL and
     * cancel reports "-1".
     */
    public static void confirmCancelRepeatSchedule(@NonNull Activity activity, View anchorView, @Nullable CalendarUniqueKey key, boolean isOrganizer, boolean isDing, boolean isRepeat, @Nullable ApiEventListener<Void> listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-458567133")) {
            ipChange.ipc$dispatch("-458567133", new Object[]{activity, anchorView, key, Boolean.valueOf(isOrganizer), Boolean.valueOf(isDing), Boolean.valueOf(isRepeat), listener});
        } else if (!ActivityUtils.isActivityAlive(activity)) {
            if (listener != null) {
                listener.onException("-1", "");
            }
        } else if (key == null) {
            if (listener != null) {
                listener.onException("-1", "");
            }
        } else if (!isDing) {
            acceptScheduleByMode(activity, key, EnumCalendarScope.ONE.getValue(), listener);
        } else if (isRepeat) {
            acceptScheduleByMode(activity, key, EnumCalendarScope.ONE.getValue(), listener);
        } else if (FloatWindowDismisser.isNewConfirmDialogEnabled()) {
            // Both popup and dialog callbacks call acceptScheduleByMode, with scope ONE or ALL. No
            // SDK branch is needed here because acceptScheduleByMode chooses the path itself.
            RepeatMeetingOperationConfirmDialogUtil.showConfirmPopup(anchorView, isOrganizer, new RepeatMeetingOperationConfirmDialogUtil.RepeatMeetingOperationConfirmCallback() {
                private static transient IpChange $ipChange;

                @Override // com.alibaba.android.calendar.util.RepeatMeetingOperationConfirmDialogUtil.RepeatMeetingOperationConfirmCallback
                public void onChooseOnlyOne() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1642367551")) {
                        ipChange.ipc$dispatch("1642367551", new Object[]{this});
                    } else {
                        CalendarEventUtil.acceptScheduleByMode(activity, key, EnumCalendarScope.ONE.getValue(), listener);
                    }
                }

                @Override // com.alibaba.android.calendar.util.RepeatMeetingOperationConfirmDialogUtil.RepeatMeetingOperationConfirmCallback
                public void onChooseFollowAll() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-507347863")) {
                        ipChange.ipc$dispatch("-507347863", new Object[]{this});
                    } else {
                        CalendarEventUtil.acceptScheduleByMode(activity, key, EnumCalendarScope.ALL.getValue(), listener);
                    }
                }

                @Override // com.alibaba.android.calendar.util.RepeatMeetingOperationConfirmDialogUtil.RepeatMeetingOperationConfirmCallback
                public void onCancel() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1298045102")) {
                        ipChange.ipc$dispatch("1298045102", new Object[]{this});
                    } else if (listener != null) {
                        listener.onException("-1", "");
                    }
                }
            });
        } else {
            RepeatMeetingOperationConfirmDialogUtil.createConfirmDialog(activity, isOrganizer, new RepeatMeetingOperationConfirmDialogUtil.RepeatMeetingOperationConfirmCallback() {
                private static transient IpChange $ipChange;

                @Override // com.alibaba.android.calendar.util.RepeatMeetingOperationConfirmDialogUtil.RepeatMeetingOperationConfirmCallback
                public void onChooseOnlyOne() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1853718464")) {
                        ipChange.ipc$dispatch("1853718464", new Object[]{this});
                    } else {
                        CalendarEventUtil.acceptScheduleByMode(activity, key, EnumCalendarScope.ONE.getValue(), listener);
                    }
                }

                @Override // com.alibaba.android.calendar.util.RepeatMeetingOperationConfirmDialogUtil.RepeatMeetingOperationConfirmCallback
                public void onChooseFollowAll() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "737416618")) {
                        ipChange.ipc$dispatch("737416618", new Object[]{this});
                    } else {
                        CalendarEventUtil.acceptScheduleByMode(activity, key, EnumCalendarScope.ALL.getValue(), listener);
                    }
                }

                @Override // com.alibaba.android.calendar.util.RepeatMeetingOperationConfirmDialogUtil.RepeatMeetingOperationConfirmCallback
                public void onCancel() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "792486477")) {
                        ipChange.ipc$dispatch("792486477", new Object[]{this});
                    } else if (listener != null) {
                        listener.onException("-1", "");
                    }
                }
            }).show();
        }
    }

    /**
     * Two-step ding accept. queryDingByCalendar looks up the ding for eventId, the key's unique id
     * and its recurrence id. Only when a ding comes back is acceptDing called with that ding's id
     * and the given mode. A null result and any lookup failure both reach the listener as "-1"
     * with an empty reason, so the lookup's own error code and message are not passed on.
     */
    public static void deleteDingSchedule(Activity activity, @NonNull CalendarUniqueKey key, long eventId, int scope, @Nullable ApiEventListener<Void> listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1998678776")) {
            ipChange.ipc$dispatch("1998678776", new Object[]{activity, key, Long.valueOf(eventId), Integer.valueOf(scope), listener});
            return;
        }
        DingInterface.getInterfaceImpl().queryDingByCalendar(2, eventId, key.getUniqueId(), key.getRecurrenceId(), new ApiEventListener<ObjectDing>() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.android.dingtalkbase.rpc.ApiEventListener
            public void onDataReceived(@Nullable ObjectDing objectDing) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1737418212")) {
                    ipChange.ipc$dispatch("1737418212", new Object[]{this, objectDing});
                } else if (objectDing == null) {
                    if (listener != null) {
                        listener.onException("-1", "");
                    }
                } else {
                    // The calendar-side eventId is not used for the accept; the ding id from the
                    // lookup is. The listener is handed to acceptDing, which reports the final
                    // result.
                    DingInterface.getInterfaceImpl().acceptDing(activity, objectDing.getDingId(), scope, listener);
                }
            }

            @Override // com.alibaba.android.dingtalkbase.rpc.ApiEventListener
            public void onProgress(Object o, int i) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1670805810")) {
                    ipChange.ipc$dispatch("-1670805810", new Object[]{this, o, Integer.valueOf(i)});
                }
            }

            @Override // com.alibaba.android.dingtalkbase.rpc.ApiEventListener
            public void onException(String code, String message) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "649281641")) {
                    ipChange.ipc$dispatch("649281641", new Object[]{this, code, message});
                } else if (listener != null) {
                    // The lookup's code and message are replaced by "-1" and an empty string
                    // before reaching the listener.
                    listener.onException("-1", "");
                }
            }
        });
    }

    /**
     * Two-step ding reject, built like deleteDingSchedule: look the ding up by calendar key and
     * eventId, then call rejectDing on its id with the given mode. A missing ding or a lookup
     * error reaches the listener as "-1" with an empty reason.
     */
    public static void cancelDingSchedule(Activity activity, @NonNull CalendarUniqueKey key, long eventId, int scope, @Nullable ApiEventListener<Void> listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-838987668")) {
            ipChange.ipc$dispatch("-838987668", new Object[]{activity, key, Long.valueOf(eventId), Integer.valueOf(scope), listener});
            return;
        }
        DingInterface.getInterfaceImpl().queryDingByCalendar(2, eventId, key.getUniqueId(), key.getRecurrenceId(), new ApiEventListener<ObjectDing>() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.android.dingtalkbase.rpc.ApiEventListener
            public void onDataReceived(@Nullable ObjectDing objectDing) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1259366496")) {
                    ipChange.ipc$dispatch("1259366496", new Object[]{this, objectDing});
                } else if (objectDing == null) {
                    if (listener != null) {
                        listener.onException("-1", "");
                    }
                } else {
                    // Only the ding id from the lookup identifies what is rejected. The mode value
                    // is passed through unchanged.
                    DingInterface.getInterfaceImpl().rejectDing(activity, objectDing.getDingId(), scope, listener);
                }
            }

            @Override // com.alibaba.android.dingtalkbase.rpc.ApiEventListener
            public void onProgress(Object o, int i) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "936150482")) {
                    ipChange.ipc$dispatch("936150482", new Object[]{this, o, Integer.valueOf(i)});
                }
            }

            @Override // com.alibaba.android.dingtalkbase.rpc.ApiEventListener
            public void onException(String code, String message) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1537082989")) {
                    ipChange.ipc$dispatch("1537082989", new Object[]{this, code, message});
                } else if (listener != null) {
                    listener.onException("-1", "");
                }
            }
        });
    }

    /**
     * SDK path of a reject. After the liveness and null-key guards, the reason is trimmed and sent
     * as CalendarResponseParams.forReject(...).toModel() to CalendarSdkInterface.responseCalendar.
     * The callback here is passed directly, not wrapped by CallbackFactory. On success it shows
     * the reject-success toast through DtToastTool before telling the listener; on failure it
     * shows the error and forwards code and reason.
     */
    public static void rejectCalendarSdk(Activity activity, @Nullable CalendarUniqueKey uniqueKey, @NonNull String reason, String scope, @Nullable ApiEventListener<Void> listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1559675927")) {
            ipChange.ipc$dispatch("-1559675927", new Object[]{activity, uniqueKey, reason, scope, listener});
        } else if (!ActivityUtils.isActivityAlive(activity)) {
            if (listener != null) {
                listener.onException("-1", "");
            }
        } else if (uniqueKey == null) {
            if (listener != null) {
                listener.onException("-1", "");
            }
        } else {
            // The reject reason is cut to at most 500 characters.
            String newReason = reason;
            // TextUtils.isEmpty covers both null and "", so an empty or null reason is passed on
            // unchanged. For example, a 620-character reason keeps characters 0 to 499.
            if (!TextUtils.isEmpty(reason) && reason.length() > 500) {
                newReason = reason.substring(0, 500);
            }
            // forReject combines the key, the scope string and the trimmed reason. The scope
            // decides whether one occurrence or a wider span is rejected.
            CalendarSdkInterface.getInterfaceImpl().responseCalendar(CalendarResponseParams.forReject(uniqueKey, scope, newReason).toModel(), new Callback<Void>() {
                private static transient IpChange $ipChange;

                @Override // com.alibaba.wukong.Callback
                public void onSuccess(Void aVoid) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-896927190")) {
                        ipChange.ipc$dispatch("-896927190", new Object[]{this, aVoid});
                        return;
                    }
                    DtToastTool.showToast(ResourceUtils.getString(CalendarStringRes.dt_ding_calendar_reject_success_hint), 0);
                    if (listener != null) {
                        listener.onDataReceived(null);
                    }
                }

                @Override // com.alibaba.wukong.Callback
                public void onProgress(Void aVoid, int i) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "735600581")) {
                        ipChange.ipc$dispatch("735600581", new Object[]{this, aVoid, Integer.valueOf(i)});
                    }
                }

                @Override // com.alibaba.wukong.Callback
                public void onException(String code, String reason) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-394341493")) {
                        ipChange.ipc$dispatch("-394341493", new Object[]{this, code, reason});
                        return;
                    }
                    ActivityUtils.showError(code, reason);
                    if (listener != null) {
                        listener.onException(code, reason);
                    }
                }
            });
        }
    }

    /**
     * Dispatcher for rejects, using the same gray flag as the other SDK and service pairs.
     * rejectScheduleOnce, rejectScheduleWithScopeDirect and rejectScheduleWithReason all end here,
     * so a change in routing affects every reject entry point.
     */
    public static void rejectSchedule(Activity activity, @Nullable CalendarUniqueKey uniqueKey, @NonNull String reason, String scope, @Nullable ApiEventListener<Void> listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1995283466")) {
            ipChange.ipc$dispatch("1995283466", new Object[]{activity, uniqueKey, reason, scope, listener});
        } else if (CalendarGrayUtil.isOfflineV4Enabled()) {
            rejectCalendarSdk(activity, uniqueKey, reason, scope, listener);
        } else {
            rejectScheduleService(activity, uniqueKey, reason, scope, listener);
        }
    }

    /**
     * Service path of a reject. It has the same guards and the same 500-character trim as
     * rejectCalendarSdk. The difference is that the plain CalendarResponseParams goes to
     * CalendarController.respondCalendar with a CallbackFactory-wrapped callback, and the success
     * toast uses ActivityUtils.showToastRes with the same string resource.
     */
    public static void rejectScheduleService(Activity activity, @Nullable CalendarUniqueKey uniqueKey, @NonNull String reason, String scope, @Nullable ApiEventListener<Void> listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1318181174")) {
            ipChange.ipc$dispatch("-1318181174", new Object[]{activity, uniqueKey, reason, scope, listener});
        } else if (!ActivityUtils.isActivityAlive(activity)) {
            if (listener != null) {
                listener.onException("-1", "");
            }
        } else if (uniqueKey == null) {
            if (listener != null) {
                listener.onException("-1", "");
            }
        } else {
            // The reject reason is cut to at most 500 characters.
            String newReason = reason;
            if (!TextUtils.isEmpty(reason) && reason.length() > 500) {
                newReason = reason.substring(0, 500);
            }
            // Unlike the SDK path, the params are sent without toModel(); the controller takes the
            // CalendarResponseParams object directly.
            CalendarController.getInstance().respondCalendar(CalendarResponseParams.forReject(uniqueKey, scope, newReason), CallbackFactory.createCallback(new Callback<Void>() {
                private static transient IpChange $ipChange;

                @Override // com.alibaba.wukong.Callback
                public void onProgress(Void aVoid, int i) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1676625835")) {
                        ipChange.ipc$dispatch("1676625835", new Object[]{this, aVoid, Integer.valueOf(i)});
                    }
                }

                @Override // com.alibaba.wukong.Callback
                public void onSuccess(Void aVoid) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1427790960")) {
                        ipChange.ipc$dispatch("-1427790960", new Object[]{this, aVoid});
                        return;
                    }
                    ActivityUtils.showToastRes(CalendarStringRes.dt_ding_calendar_reject_success_hint);
                    if (listener != null) {
                        listener.onDataReceived(null);
                    }
                }

                @Override // com.alibaba.wukong.Callback
                public void onException(String code, String reason) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1870082959")) {
                        ipChange.ipc$dispatch("-1870082959", new Object[]{this, code, reason});
                        return;
                    }
                    ActivityUtils.showError(code, reason);
                    if (listener != null) {
                        listener.onException(code, reason);
                    }
                }
            }, Callback.class, activity));
        }
    }

    /**
     * Rejects one occurrence with an empty reason and scope ONE. Here a null activity and a null
     * key are both reported as "-1". Whether the activity is still alive is checked later, inside
     * whichever rejectSchedule path runs.
     */
    public static void rejectScheduleOnce(@Nullable Activity activity, @Nullable CalendarUniqueKey uniqueKey, boolean isNewSDK, @Nullable ApiEventListener<Void> listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-230449019")) {
            ipChange.ipc$dispatch("-230449019", new Object[]{activity, uniqueKey, Boolean.valueOf(isNewSDK), listener});
        } else if (activity == null) {
            if (listener != null) {
                listener.onException("-1", "");
            }
        } else if (uniqueKey == null) {
            if (listener != null) {
                listener.onException("-1", "");
            }
        } else {
            rejectSchedule(activity, uniqueKey, "", EnumCalendarScope.ONE.getValue(), listener);
        }
    }

    /**
     * Shows a list dialog asking how to cancel an event. The three items are: cancel and notify
     * participants, cancel only, and keep the event. An edit field collects the cancel reason. The
     * choice comes back through the edit-result listener together with the typed reason and the
     * item index. When the activity is dead the method does nothing.
     */
    public static void showCancelScheduleList(Activity activity, @NonNull final InstanceShowObject eventInstance, final String scope, @Nullable Callback<Void> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2053238165")) {
            ipChange.ipc$dispatch("2053238165", new Object[]{activity, eventInstance, scope, callback});
        } else if (ActivityUtils.isActivityAlive(activity)) {
            // When no callback is given, a default one is used. It stays silent on success, and on
            // failure it logs under a "[cancelCalendar]" tag and shows the reason as a toast. It
            // is final so the result listener below can capture it.
            final Callback<Void> resultCallback = callback != null ? callback : new Callback<Void>() {
                private static transient IpChange $ipChange;

                @Override // com.alibaba.wukong.Callback
                public void onProgress(Void aVoid, int i) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "868293510")) {
                        ipChange.ipc$dispatch("868293510", new Object[]{this, aVoid, Integer.valueOf(i)});
                    }
                }

                @Override
                public void onSuccess(Void aVoid) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1522486741")) {
                        ipChange.ipc$dispatch("-1522486741", new Object[]{this, aVoid});
                    }
                }

                @Override
                public void onException(String code, String reason) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "655172812")) {
                        ipChange.ipc$dispatch("655172812", new Object[]{this, code, reason});
                        return;
                    }
                    AppLogger2.logError("[cancelCalendar] code: ", code, " reason: ", reason);
                    ActivityUtils.showToast(reason);
                }
            };
            // The order in which items are added fixes the indexes handled below: 0 cancels with
            // notice, 1 cancels without notice, 2 keeps the event. Reordering these lines changes
            // which action each item triggers.
            final List<DtDialogItemBuilder> items = new ArrayList<>();
            items.add(new DtDialogItemBuilder(activity).setStyle(new NotifyItemStyle()).setContentText(ResourceUtils.getString(CalendarStringRes.dt_calendar_cancel_schedule_notify)));
            items.add(new DtDialogItemBuilder(activity).setStyle(new PlainItemStyle()).setContentText(ResourceUtils.getString(CalendarStringRes.dt_calendar_only_cancel_schedule)));
            items.add(new DtDialogItemBuilder(activity).setStyle(new PlainItemStyle()).setContentText(ResourceUtils.getString(CalendarStringRes.dt_calendar_keep_event)));
            // The list dialog is a fragment and needs the support FragmentManager, which only an
            // AppCompatActivity has. With any other activity the method shows nothing and calls
            // nothing.
            if (activity instanceof AppCompatActivity) {
                DtListDialogFragment.Builder dialogBuilder = new DtListDialogFragment.Builder(activity, ((AppCompatActivity) activity).getSupportFragmentManager());
                ((DtListDialogFragment.Builder) dialogBuilder.setTitle(ResourceUtils.getString(CalendarStringRes.dt_ding_cancel_schedule)).setMessage(ResourceUtils.getString(CalendarStringRes.dt_calendar_send_notification_to_participants))).setItems(items, new DialogInterface.OnClickListener() {
                    private static transient IpChange $ipChange;

                    // Item taps do nothing here. The action is taken in the edit-result listener,
                    // which also receives the typed reason.
                    @Override // android.content.DialogInterface.OnClickListener
                    public void onClick(DialogInterface dialog, int which) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "1930184446")) {
                            ipChange.ipc$dispatch("1930184446", new Object[]{this, dialog, Integer.valueOf(which)});
                        }
                    }
                }).setEditHint(ResourceUtils.getString(CalendarStringRes.dt_calendar_notify_cancel_reason)).setEditResultListener(new IDtDialogEditResult<String>() {
                    private static transient IpChange $ipChange;

                    @Override // com.alibaba.android.dingtalkui.dialog.interfaces.IDtDialogEditResult
                    public void onDataResult(String reason, int index) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-756939906")) {
                            ipChange.ipc$dispatch("-756939906", new Object[]{this, reason, Integer.valueOf(index)});
                        } else if (index >= 0 && index < items.size()) {
                            switch (index) {
                                case 0:
                                    // true requests notification of participants, and the same
                                    // value is recorded by the tracker. The typed reason travels
                                    // with the cancel request, using the scope given by the
                                    // caller.
                                    CalendarEventUtil.cancelScheduleByMode(activity, eventInstance, scope, reason, true, resultCallback);
                                    CalendarTracker.trackCancelNotify(true);
                                    return;
                                case 1:
                                    CalendarEventUtil.cancelScheduleByMode(activity, eventInstance, scope, reason, false, resultCallback);
                                    CalendarTracker.trackCancelNotify(false);
                                    return;
                                default:
                                    return;
                            }
                        }
                    }
                }).setCancelable(true);
                dialogBuilder.show();
            }
        }
    }

    /**
     * Shows a one-item cancel menu (item id 3) for an event shown in a fragment. The tap handler
     * ignores which, since there is only one item. A non-repeating event, or one that
     * InstanceShowUtil.isRepeatable accepts, is cancelled as a single item. Cloud events open the
     * cancel list with scope ONE and no callback. Other events go to
     * DingInterface.cancelCalendarDing with mode 0 and an empty reason. Any other event opens the
     * repeat delete menu so the user can choose the span.
     */
    public static void showCancelMenu(@NonNull Fragment fragment, boolean isRepeat, @NonNull final InstanceShowObject eventInstance) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-939203662")) {
            ipChange.ipc$dispatch("-939203662", new Object[]{fragment, Boolean.valueOf(isRepeat), eventInstance});
            return;
        }
        DingtalkMenuAdapter menuAdapter = new DingtalkMenuAdapter(fragment.getContext());
        List<PicMenuItem> menuItems = new ArrayList<>(1);
        menuItems.add(new PicMenuItem(3, CalendarStringRes.dt_meeting_cancel));
        menuAdapter.setMenuItems(menuItems);
        DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(fragment.getContext());
        builder.setAdapter(menuAdapter, new DialogInterface.OnClickListener() {
            private static transient IpChange $ipChange;

            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1167459445")) {
                    ipChange.ipc$dispatch("-1167459445", new Object[]{this, dialog, Integer.valueOf(which)});
                } else if (!isRepeat || InstanceShowUtil.isRepeatable(eventInstance)) {
                    if (InstanceShowUtil.isCloudEvent(eventInstance)) {
                        CalendarEventUtil.openCancelDialog(fragment.getActivity(), eventInstance, EnumCalendarScope.ONE.getValue(), "", null);
                    } else {
                        // Ding cancels are addressed by biz id, unique id and
                        // getRecurrenceIdOrStartTime, with mode 0 and an empty reason. The
                        // fragment's context is used instead of its activity.
                        DingInterface.getInterfaceImpl().cancelCalendarDing(fragment.getContext(), 0, eventInstance.getBizId(), eventInstance.getUniqueId(), eventInstance.getRecurrenceIdOrStartTime(), "", null);
                    }
                } else {
                    CalendarEventUtil.openRepeatDeleteMenu(fragment.getActivity(), eventInstance, null);
                }
            }
        });
        builder.show();
    }

    /**
     * Menu for cancelling a repeating event. Item 4 is only this one, item 5 is follow-all and is
     * optional, and item 6 covers the whole series. Each choice is split by
     * InstanceShowUtil.isCloudEvent. Cloud events open the cancel list with a scope, while other
     * events call DingInterface.cancelCalendarDing with an empty reason and the caller's callback.
     * When the activity is dead, no menu is shown.
     */
    public static void showRepeatDeleteMenu(Activity activity, @NonNull final InstanceShowObject eventInstance, Callback<Void> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1652520578")) {
            ipChange.ipc$dispatch("-1652520578", new Object[]{activity, eventInstance, callback});
        } else if (ActivityUtils.isActivityAlive(activity)) {
            DingtalkMenuAdapter menuAdapter = new DingtalkMenuAdapter(activity);
            boolean followAllEnabled = CalendarRepeatFeatureFlags.isFollowAllEnabled();
            // The follow-all item (id 5) is present only when CalendarRepeatFeatureFlags allows it, so the
            // index of the last item changes with the flag. The click handler therefore switches
            // on menuId rather than on which.
            final List<PicMenuItem> menuItems = followAllEnabled ? new ArrayList<>(3) : new ArrayList<>(2);
            menuItems.add(new PicMenuItem(4, CalendarStringRes.dt_ding_repeat_schedule_dialog_only_one));
            if (followAllEnabled) {
                menuItems.add(new PicMenuItem(5, CalendarStringRes.dt_ding_repeat_schedule_dialog_follow_all));
            }
            menuItems.add(new PicMenuItem(6, CalendarStringRes.dt_meeting_repeat_confirm_dialog_follow_validate));
            menuAdapter.setMenuItems(menuItems);
            DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(activity);
            builder.setTitle(ResourceUtils.getString(CalendarStringRes.dt_schedule_repeat_confirm_dialog_title)).setAdapter(menuAdapter, new DialogInterface.OnClickListener() {
                private static transient IpChange $ipChange;

                @Override // android.content.DialogInterface.OnClickListener
                public void onClick(DialogInterface dialog, int which) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "312333371")) {
                        ipChange.ipc$dispatch("312333371", new Object[]{this, dialog, Integer.valueOf(which)});
                        return;
                    }
                    // which is checked against menuItems and the adapter item's type is checked
                    // before the cast, so a stray index or a non-PicMenuItem entry is ignored.
                    if (which >= 0 && which < menuItems.size()) {
                        Object item = menuAdapter.getItem(which);
                        if (item instanceof PicMenuItem) {
                            switch (((PicMenuItem) menuAdapter.getItem(which)).menuId) {
                                case 4:
                                    // Item 4 maps to scope ONE for cloud events and ding mode 2
                                    // otherwise, matching the only-one choices elsewhere in this
                                    // class.
                                    if (InstanceShowUtil.isCloudEvent(eventInstance)) {
                                        CalendarEventUtil.openCancelDialog(activity, eventInstance, EnumCalendarScope.ONE.getValue(), "", callback);
                                        return;
                                    } else {
                                        DingInterface.getInterfaceImpl().cancelCalendarDing(activity, 2, eventInstance.getBizId(), eventInstance.getUniqueId(), eventInstance.getRecurrenceIdOrStartTime(), "", callback);
                                        return;
                                    }
                                case 5:
                                    if (InstanceShowUtil.isCloudEvent(eventInstance)) {
                                        // Item 5 sends scope TAIL for cloud events and ding mode 1
                                        // otherwise.
                                        CalendarEventUtil.openCancelDialog(activity, eventInstance, EnumCalendarScope.TAIL.getValue(), "", callback);
                                        return;
                                    } else {
                                        DingInterface.getInterfaceImpl().cancelCalendarDing(activity, 1, eventInstance.getBizId(), eventInstance.getUniqueId(), eventInstance.getRecurrenceIdOrStartTime(), "", callback);
                                        return;
                                    }
                                // Cloud events take the cloud cancel dialog with scope ALL here.
                                // Ding events map "all" to 1, as in showRepeatOptionsMenu.
                                case 6:
                                    if (InstanceShowUtil.isCloudEvent(eventInstance)) {
                                        CalendarEventUtil.openCancelDialog(activity, eventInstance, EnumCalendarScope.ALL.getValue(), "", callback);
                                    } else {
                                        DingInterface.getInterfaceImpl().cancelCalendarDing(activity, 1, eventInstance.getBizId(), eventInstance.getUniqueId(), eventInstance.getRecurrenceIdOrStartTime(), "", callback);
                                    }
                                    return;
                                default:
                                    return;
                            }
                        }
                    }
                }
            });
            builder.show();
        }
    }

    /**
     * Shows a one-item delete menu (id 0) and acts on the event's runtime type when tapped.
     * System, mail and draggable calendar events each have their own delete path. Any other IEvent
     * gets the menu, but the tap does nothing.
     */
    public static void showEventDeleteMenu(@NonNull final Fragment fragment, final boolean isRepeat, final IEvent event) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1696119356")) {
            ipChange.ipc$dispatch("-1696119356", new Object[]{fragment, Boolean.valueOf(isRepeat), event});
            return;
        }
        DingtalkMenuAdapter menuAdapter = new DingtalkMenuAdapter(fragment.getContext());
        List<PicMenuItem> menuItems = new ArrayList<>(1);
        menuItems.add(new PicMenuItem(0, CalendarStringRes.ding_menu_delete));
        menuAdapter.setMenuItems(menuItems);
        DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(fragment.getContext());
        builder.setAdapter(menuAdapter, new DialogInterface.OnClickListener() {
            private static transient IpChange $ipChange;

            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "803480012")) {
                    ipChange.ipc$dispatch("803480012", new Object[]{this, dialog, Integer.valueOf(which)});
                    return;
                }
                IEvent iEvent = event;
                if (iEvent instanceof SystemEvent) {
                    // Deleting a device calendar entry needs WRITE_CALENDAR. The delete runs only
                    // in grant(), with request code 1, so a denied request deletes nothing.
                    PermissionUtils.requestPermissions(fragment, 1, new String[]{"android.permission.WRITE_CALENDAR"}, new PermissionCallback() {
                        private static transient IpChange $ipChange;

                        @Override // unnamed.PermissionCallback
                        public void grant() {
                            IpChange ipChange = $ipChange;
                            if (AndroidInstantRuntime.support(ipChange, "-488395351")) {
                                ipChange.ipc$dispatch("-488395351", new Object[]{this});
                                return;
                            }
                            SystemCalendarInstance systemInstance = ((SystemEvent) event).getCalendarInstance();
                            // The system instance can be missing. In that case neither the delete
                            // nor the two tracking calls run.
                            if (systemInstance != null) {
                                CalendarEventUtil.deleteSystemCalendarEvent(fragment.getActivity(), systemInstance.getEventId());
                                CalendarTracker.trackDeleteSystem();
                                CalendarTracker.trackDeleteDone();
                            }
                        }
                    });
                } else if (iEvent instanceof MailEvent) {
                    MailEvent mailEvent = (MailEvent) iEvent;
                    EventInstanceObject eventInstance = mailEvent.getMailEventInstance();
                    if (eventInstance != null) {
                        // Repeating mail events open the mail menu so the user can choose this
                        // occurrence or all; that menu tracks completion itself. Single mail
                        // events are deleted at once and tracked as done here.
                        if (mailEvent.isRepeatEvent()) {
                            CalendarEventUtil.openMailDeleteMenu(fragment.getActivity(), eventInstance, null);
                        } else {
                            CalendarEventUtil.deleteMailEventDirect(fragment.getActivity(), eventInstance, null);
                            CalendarTracker.trackDeleteDone();
                        }
                    }
                } else if (iEvent instanceof DraggableCalendarEvent) {
                    InstanceShowObject instance = ((DraggableCalendarEvent) iEvent).getInstanceShowObject();
                    if (instance != null) {
                        // Non-repeating events are deleted at once: cloud events through the
                        // scoped delete with scope ONE, others through the whole-event
                        // deleteSchedule. Repeating events defer to the repeat options menu, which
                        // tracks completion after the user picks.
                        if (!isRepeat) {
                            if (InstanceShowUtil.isCloudEvent(instance)) {
                                CalendarEventUtil.deleteEventWithScope(fragment.getActivity(), instance, EnumCalendarScope.ONE.getValue(), null);
                            } else {
                                CalendarEventUtil.deleteScheduleDirect(fragment.getActivity(), instance, null);
                            }
                            CalendarTracker.trackDeleteDone();
                        } else {
                            CalendarEventUtil.openRepeatOptionsMenu(fragment.getActivity(), instance, null);
                        }
                        if (InstanceShowUtil.isSharedEvent(instance)) {
                            if (InstanceShowUtil.isOrganizerEvent(instance)) {
                                CalendarTracker.trackDeleteOrganizer();
                            } else if (InstanceShowUtil.isInvitedEvent(instance)) {
                                CalendarTracker.trackDeleteParticipant();
                            } else if (InstanceShowUtil.isRecurringShared(instance)) {
                                CalendarTracker.trackDeleteRepeat(event.isRepeatEvent());
                            }
                        } else if (InstanceShowUtil.isMeetingEvent(instance)) {
                            CalendarTracker.trackDeleteMeeting();
                        } else if (InstanceShowUtil.isTaskEvent(instance)) {
                            CalendarTracker.trackDeleteTask();
                        } else if (InstanceShowUtil.isNoteEvent(instance)) {
                            CalendarTracker.trackDeleteNote();
                        } else if (InstanceShowUtil.isCloudEvent(instance)) {
                            CalendarTracker.trackDeleteRepeat(event.isRepeatEvent());
                        } else if (InstanceShowUtil.isTodoEvent(instance)) {
                            CalendarTracker.trackDeleteParticipant();
                        }
                    }
                }
            }
        });
        builder.show();
    }

    /**
     * Delete menu for a repeating event with two items: only this one (id 1) and the series (id
     * 2). Cloud events use the scoped delete with ONE or ALL. Forwarded events use
     * DingInterface.deleteCalendarDing with mode 2 or 1. All other events remove just the tapped
     * occurrence through deleteCurrentDateSchedule, or the whole event through deleteSchedule.
     */
    public static void showRepeatOptionsMenu(Activity activity, @NonNull final InstanceShowObject eventInstance, Callback<Void> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-294939701")) {
            ipChange.ipc$dispatch("-294939701", new Object[]{activity, eventInstance, callback});
            return;
        }
        DingtalkMenuAdapter menuAdapter = new DingtalkMenuAdapter(activity);
        final List<PicMenuItem> menuItems = new ArrayList<>(2);
        menuItems.add(new PicMenuItem(1, CalendarStringRes.dt_ding_repeat_schedule_dialog_only_one));
        menuItems.add(new PicMenuItem(2, CalendarStringRes.dt_meeting_repeat_confirm_dialog_follow_validate));
        menuAdapter.setMenuItems(menuItems);
        DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(activity);
        builder.setTitle(ResourceUtils.getString(CalendarStringRes.dt_schedule_repeat_confirm_dialog_title)).setAdapter(menuAdapter, new DialogInterface.OnClickListener() {
            private static transient IpChange $ipChange;

            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1520547827")) {
                    ipChange.ipc$dispatch("-1520547827", new Object[]{this, dialog, Integer.valueOf(which)});
                } else if (which >= 0 && which < menuItems.size()) {
                    if (!(menuAdapter.getItem(which) instanceof PicMenuItem)) {
                        return;
                    }
                    PicMenuItem menuItem = (PicMenuItem) menuAdapter.getItem(which);
                    // The cloud check comes before the forwarded check, so an instance that passes
                    // both is handled as a cloud event.
                    if (InstanceShowUtil.isCloudEvent(eventInstance)) {
                        switch (menuItem.menuId) {
                            case 1:
                                CalendarEventUtil.deleteEventWithScope(activity, eventInstance, EnumCalendarScope.ONE.getValue(), callback);
                                break;
                            case 2:
                                CalendarEventUtil.deleteEventWithScope(activity, eventInstance, EnumCalendarScope.ALL.getValue(), callback);
                                break;
                            default:
                                break;
                        }
                    } else if (InstanceShowUtil.isForwardedEvent(eventInstance)) {
                        int menuId = menuItem.menuId;
                        if (menuId == 1) {
                            // Mode 2 goes with the only-one item and mode 1 with the series item,
                            // the same pairing as the ding paths above.
                            DingInterface.getInterfaceImpl().deleteCalendarDing(activity, 2, eventInstance.getBizId(), eventInstance.getUniqueId(), eventInstance.getRecurrenceIdOrStartTime(), callback);
                        } else if (menuId == 2) {
                            DingInterface.getInterfaceImpl().deleteCalendarDing(activity, 1, eventInstance.getBizId(), eventInstance.getUniqueId(), eventInstance.getRecurrenceIdOrStartTime(), callback);
                        }
                    } else {
                        switch (menuItem.menuId) {
                            case 1:
                                CalendarEventUtil.deleteCurrentDateDirect(activity, eventInstance, callback);
                                break;
                            case 2:
                                CalendarEventUtil.deleteScheduleDirect(activity, eventInstance, callback);
                                break;
                        }
                    }
                    // Completion is tracked for every valid PicMenuItem tap, once the delete has
                    // started, not when it finishes. An unmatched menu id is tracked too.
                    CalendarTracker.trackDeleteDone();
                }
            }
        });
        builder.show();
    }

    /**
     * Accept dispatcher built on CalendarResponseParams.forAccept. The gray flag chooses
     * acceptScheduleSdk, which guards the activity and key, or acceptScheduleService, which does
     * not.
     */
    public static void acceptSchedule(Activity activity, CalendarUniqueKey uniqueKey, String scope, @Nullable ApiEventListener<Void> listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "71411688")) {
            ipChange.ipc$dispatch("71411688", new Object[]{activity, uniqueKey, scope, listener});
        } else if (CalendarGrayUtil.isOfflineV4Enabled()) {
            acceptScheduleSdk(activity, uniqueKey, scope, listener);
        } else {
            acceptScheduleService(activity, uniqueKey, scope, listener);
        }
    }

    /**
     * Two-item menu for repeating mail events. Item 1 deletes the selected occurrence with
     * DELETE_SELECTED, and item 2 deletes the whole series with DELETE_ALL. Completion is tracked
     * after either choice starts. The method does not check whether the activity is alive before
     * building the menu.
     */
    public static void showMailDeleteMenu(Activity activity, final EventInstanceObject eventInstance, Callback<Void> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1474490967")) {
            ipChange.ipc$dispatch("1474490967", new Object[]{activity, eventInstance, callback});
            return;
        }
        DingtalkMenuAdapter menuAdapter = new DingtalkMenuAdapter(activity);
        final List<PicMenuItem> menuItems = new ArrayList<>(2);
        menuItems.add(new PicMenuItem(1, CalendarStringRes.dt_delete_this_time_schedule));
        menuItems.add(new PicMenuItem(2, CalendarStringRes.dt_delete_all_relative_schedule));
        menuAdapter.setMenuItems(menuItems);
        DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(activity);
        builder.setTitle(ResourceUtils.getString(CalendarStringRes.dt_repeat_schedule_desc)).setAdapter(menuAdapter, new DialogInterface.OnClickListener() {
            private static transient IpChange $ipChange;

            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-255785134")) {
                    ipChange.ipc$dispatch("-255785134", new Object[]{this, dialog, Integer.valueOf(which)});
                    return;
                }
                // The bounds and type checks guard the cast. An index outside the two items, or an
                // adapter entry that is not a PicMenuItem, is ignored without tracking.
                if (which >= 0 && which < menuItems.size()) {
                    Object item = menuAdapter.getItem(which);
                    if (item instanceof PicMenuItem) {
                        switch (((PicMenuItem) menuAdapter.getItem(which)).menuId) {
                            case 1:
                                CalendarEventUtil.deleteRepeatMailEventDirect(activity, eventInstance, MailCalendarInterface.DELETE_MODE.DELETE_SELECTED, callback);
                                break;
                            case 2:
                                CalendarEventUtil.deleteRepeatMailEventDirect(activity, eventInstance, MailCalendarInterface.DELETE_MODE.DELETE_ALL, callback);
                                break;
                        }
                        CalendarTracker.trackDeleteDone();
                    }
                }
            }
        });
        builder.show();
    }

    /**
     * Service accept for one response, sent through CalendarController.respondCalendar with a
     * CallbackFactory-wrapped callback. It has no liveness or null-key guard, unlike
     * acceptScheduleSdk. Results pass straight to the listener with no toast.
     */
    public static void acceptScheduleService(Activity activity, CalendarUniqueKey uniqueKey, String scope, @Nullable ApiEventListener<Void> listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1405855576")) {
            ipChange.ipc$dispatch("-1405855576", new Object[]{activity, uniqueKey, scope, listener});
            return;
        }
        CalendarController.getInstance().respondCalendar(CalendarResponseParams.forAccept(uniqueKey, scope), CallbackFactory.createCallback(new Callback<Void>() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.wukong.Callback
            public void onProgress(Void aVoid, int i) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-217504860")) {
                    ipChange.ipc$dispatch("-217504860", new Object[]{this, aVoid, Integer.valueOf(i)});
                }
            }

            @Override // com.alibaba.wukong.Callback
            public void onSuccess(Void aVoid) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "411576777")) {
                    ipChange.ipc$dispatch("411576777", new Object[]{this, aVoid});
                } else if (listener != null) {
                    listener.onDataReceived(null);
                }
            }

            @Override // com.alibaba.wukong.Callback
            public void onException(String code, String reason) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1276251670")) {
                    ipChange.ipc$dispatch("-1276251670", new Object[]{this, code, reason});
                } else if (listener != null) {
                    listener.onException(code, reason);
                }
            }
        }, Callback.class, activity));
    }

    /**
     * Dispatcher for the accept-all form built with forAcceptAll, used by
     * confirmCancelRepeatSchedule. It uses the same gray-flag split as acceptSchedule.
     */
    public static void acceptScheduleByMode(Activity activity, CalendarUniqueKey uniqueKey, String scope, @Nullable ApiEventListener<Void> listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-4507004")) {
            ipChange.ipc$dispatch("-4507004", new Object[]{activity, uniqueKey, scope, listener});
        } else if (CalendarGrayUtil.isOfflineV4Enabled()) {
            acceptScheduleSdkAll(activity, uniqueKey, scope, listener);
        } else {
            acceptScheduleServiceAll(activity, uniqueKey, scope, listener);
        }
    }

    /**
     * SDK accept. Dead activity and null key report "-1". Otherwise forAccept(...).toModel() goes
     * to CalendarSdkInterface.responseCalendar with a CallbackFactory-wrapped callback that
     * forwards success as null and failures unchanged.
     */
    public static void acceptScheduleSdk(Activity activity, CalendarUniqueKey uniqueKey, String scope, @Nullable ApiEventListener<Void> listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1161067044")) {
            ipChange.ipc$dispatch("-1161067044", new Object[]{activity, uniqueKey, scope, listener});
        } else if (!ActivityUtils.isActivityAlive(activity)) {
            if (listener != null) {
                listener.onException("-1", "");
            }
        } else if (uniqueKey == null) {
            if (listener != null) {
                listener.onException("-1", "");
            }
        } else {
            CalendarSdkInterface.getInterfaceImpl().responseCalendar(CalendarResponseParams.forAccept(uniqueKey, scope).toModel(), CallbackFactory.createCallback(new Callback<Void>() {
                private static transient IpChange $ipChange;

                @Override // com.alibaba.wukong.Callback
                public void onProgress(Void aVoid, int i) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1448076346")) {
                        ipChange.ipc$dispatch("-1448076346", new Object[]{this, aVoid, Integer.valueOf(i)});
                    }
                }

                @Override // com.alibaba.wukong.Callback
                public void onSuccess(Void aVoid) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-546127253")) {
                        ipChange.ipc$dispatch("-546127253", new Object[]{this, aVoid});
                    } else if (listener != null) {
                        listener.onDataReceived(null);
                    }
                }

                @Override // com.alibaba.wukong.Callback
                public void onException(String code, String reason) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1975092492")) {
                        ipChange.ipc$dispatch("1975092492", new Object[]{this, code, reason});
                    } else if (listener != null) {
                        listener.onException(code, reason);
                    }
                }
            }, Callback.class, activity));
        }
    }

    /**
     * Service accept-all. It mirrors acceptScheduleService but builds the request with
     * forAcceptAll, and it also has no guards.
     */
    public static void acceptScheduleServiceAll(Activity activity, CalendarUniqueKey uniqueKey, String scope, @Nullable ApiEventListener<Void> listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1428897092")) {
            ipChange.ipc$dispatch("1428897092", new Object[]{activity, uniqueKey, scope, listener});
            return;
        }
        CalendarController.getInstance().respondCalendar(CalendarResponseParams.forAcceptAll(uniqueKey, scope), CallbackFactory.createCallback(new Callback<Void>() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.wukong.Callback
            public void onProgress(Void aVoid, int i) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "807987139")) {
                    ipChange.ipc$dispatch("807987139", new Object[]{this, aVoid, Integer.valueOf(i)});
                }
            }

            @Override // com.alibaba.wukong.Callback
            public void onSuccess(Void aVoid) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1598527064")) {
                    ipChange.ipc$dispatch("-1598527064", new Object[]{this, aVoid});
                } else if (listener != null) {
                    listener.onDataReceived(null);
                }
            }

            @Override // com.alibaba.wukong.Callback
            public void onException(String code, String reason) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-838242167")) {
                    ipChange.ipc$dispatch("-838242167", new Object[]{this, code, reason});
                } else if (listener != null) {
                    listener.onException(code, reason);
                }
            }
        }, Callback.class, activity));
    }

    /**
     * SDK accept-all. It has the same guards as acceptScheduleSdk and sends
     * forAcceptAll(...).toModel() to responseCalendar.
     */
    public static void acceptScheduleSdkAll(Activity activity, CalendarUniqueKey uniqueKey, String scope, @Nullable ApiEventListener<Void> listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1831708808")) {
            ipChange.ipc$dispatch("-1831708808", new Object[]{activity, uniqueKey, scope, listener});
        } else if (!ActivityUtils.isActivityAlive(activity)) {
            if (listener != null) {
                listener.onException("-1", "");
            }
        } else if (uniqueKey == null) {
            if (listener != null) {
                listener.onException("-1", "");
            }
        } else {
            CalendarSdkInterface.getInterfaceImpl().responseCalendar(CalendarResponseParams.forAcceptAll(uniqueKey, scope).toModel(), CallbackFactory.createCallback(new Callback<Void>() {
                private static transient IpChange $ipChange;

                @Override // com.alibaba.wukong.Callback
                public void onProgress(Void aVoid, int i) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1375689788")) {
                        ipChange.ipc$dispatch("-1375689788", new Object[]{this, aVoid, Integer.valueOf(i)});
                    }
                }

                @Override // com.alibaba.wukong.Callback
                public void onSuccess(Void aVoid) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1247727127")) {
                        ipChange.ipc$dispatch("-1247727127", new Object[]{this, aVoid});
                    } else if (listener != null) {
                        listener.onDataReceived(null);
                    }
                }

                @Override // com.alibaba.wukong.Callback
                public void onException(String code, String reason) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1531191818")) {
                        ipChange.ipc$dispatch("1531191818", new Object[]{this, code, reason});
                    } else if (listener != null) {
                        listener.onException(code, reason);
                    }
                }
            }, Callback.class, activity));
        }
    }

    /**
     * Cancel dispatcher. The same fields reach either cancelScheduleSdk or cancelScheduleService;
     * the service path takes the notify flag boxed as a Boolean.
     */
    public static void cancelSchedule(Activity activity, @NonNull InstanceShowObject eventInstance, String scope, String reason, boolean notifyParticipants, @Nullable Callback<Void> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-545347580")) {
            ipChange.ipc$dispatch("-545347580", new Object[]{activity, eventInstance, scope, reason, Boolean.valueOf(notifyParticipants), callback});
        } else if (CalendarGrayUtil.isOfflineV4Enabled()) {
            cancelScheduleSdk(activity, eventInstance, scope, reason, notifyParticipants, callback);
        } else {
            cancelScheduleService(activity, eventInstance, scope, reason, Boolean.valueOf(notifyParticipants), callback);
        }
    }

    /**
     * Cancels through CalendarController.cancelCalendarEvent. A dead activity ends the call
     * silently, while cancelScheduleSdk reports "-1" in that case. The returned key is dropped,
     * and the callback sees null on success.
     */
    public static void cancelScheduleService(Activity activity, @NonNull InstanceShowObject eventInstance, String scope, String reason, Boolean notifyParticipants, @Nullable Callback<Void> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "765152299")) {
            ipChange.ipc$dispatch("765152299", new Object[]{activity, eventInstance, scope, reason, notifyParticipants, callback});
        } else if (ActivityUtils.isActivityAlive(activity)) {
            // Reason and the notify flag travel in the params together with folder id, unique id,
            // getRecurrenceIdOrStartTime and scope. The last argument is null here and in
            // cancelScheduleSdk.
            CalendarCancelParams params = new CalendarCancelParams(eventInstance.getFolderId(), eventInstance.getUniqueId(), eventInstance.getRecurrenceIdOrStartTime(), scope, reason, notifyParticipants, null);
            CalendarController.getInstance().cancelCalendarEvent(params, CallbackFactory.createCallback(new Callback<CalendarUniqueKey>() {
                private static transient IpChange $ipChange;

                @Override // com.alibaba.wukong.Callback
                public void onProgress(CalendarUniqueKey calendarUniqueKey, int i) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1263264224")) {
                        ipChange.ipc$dispatch("1263264224", new Object[]{this, calendarUniqueKey, Integer.valueOf(i)});
                    }
                }

                @Override
                public void onSuccess(CalendarUniqueKey calendarUniqueKey) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-2082913157")) {
                        ipChange.ipc$dispatch("-2082913157", new Object[]{this, calendarUniqueKey});
                    } else if (callback != null) {
                        callback.onSuccess(null);
                    }
                }

                @Override
                public void onException(String code, String reason) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-382559151")) {
                        ipChange.ipc$dispatch("-382559151", new Object[]{this, code, reason});
                    } else if (callback != null) {
                        callback.onException(code, reason);
                    }
                }
            }, Callback.class, activity));
        }
    }

    /**
     * SDK cancel. A dead activity is reported as "-1" with an empty reason. Otherwise the same
     * CalendarCancelParams, converted with toModel(), go to CalendarSdkInterface.cancelCalendar,
     * and the result is forwarded as null on success or unchanged on failure.
     */
    public static void cancelScheduleSdk(Activity activity, @NonNull InstanceShowObject eventInstance, String scope, String reason, boolean notifyParticipants, @Nullable Callback<Void> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "808504440")) {
            ipChange.ipc$dispatch("808504440", new Object[]{activity, eventInstance, scope, reason, Boolean.valueOf(notifyParticipants), callback});
        } else if (!ActivityUtils.isActivityAlive(activity)) {
            if (callback != null) {
                callback.onException("-1", "");
            }
        } else {
            CalendarCancelParams params = new CalendarCancelParams(eventInstance.getFolderId(), eventInstance.getUniqueId(), eventInstance.getRecurrenceIdOrStartTime(), scope, reason, notifyParticipants, null);
            CalendarSdkInterface.getInterfaceImpl().cancelCalendar(params.toModel(), CallbackFactory.createCallback(new Callback<CalendarUniqueKeyModel>() {
                private static transient IpChange $ipChange;

                @Override // com.alibaba.wukong.Callback
                public void onProgress(CalendarUniqueKeyModel calendarUniqueKeyModel, int i) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-2100753430")) {
                        ipChange.ipc$dispatch("-2100753430", new Object[]{this, calendarUniqueKeyModel, Integer.valueOf(i)});
                    }
                }

                @Override
                public void onSuccess(CalendarUniqueKeyModel calendarUniqueKeyModel) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1785024983")) {
                        ipChange.ipc$dispatch("-1785024983", new Object[]{this, calendarUniqueKeyModel});
                    } else if (callback != null) {
                        callback.onSuccess(null);
                    }
                }

                @Override
                public void onException(String code, String reason) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "49559181")) {
                        ipChange.ipc$dispatch("49559181", new Object[]{this, code, reason});
                    } else if (callback != null) {
                        callback.onException(code, reason);
                    }
                }
            }, Callback.class, activity));
        }
    }

    /**
     * Asks for an optional reject reason in a dialog that cannot be dismissed by tapping outside,
     * so the user must pick confirm or cancel. Confirm hides the keyboard, rejects one occurrence
     * with the typed text through rejectScheduleWithReason, dismisses the dialog and records a
     * click event. Cancel hides the keyboard and dismisses without calling the listener.
     */
    public static void showRejectDialog(Activity activity, CalendarUniqueKey uniqueKey, ApiEventListener<Void> listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1926856082")) {
            ipChange.ipc$dispatch("1926856082", new Object[]{activity, uniqueKey, listener});
            return;
        }
        View view = LayoutInflater.from(activity).inflate(CalendarLayoutRes.calendar_dialog_calendar_cancel_tips, null);
        // input is final so both buttons and the delayed focus task can reach it. An empty field
        // sends an empty reason.
        final EditText input = (EditText) view.findViewById(CalendarIdRes.et_input);
        input.setHint(CalendarStringRes.dt_ding_cancel_conference_edit_tips);
        final DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(activity);
        builder.setMessage(CalendarStringRes.dt_ding_schedule_reject_prompt).setView(view).setCancelable(false).setPositiveButton(CalendarStringRes.sure, new DialogInterface.OnClickListener() {
            private static transient IpChange $ipChange;

            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1748290209")) {
                    ipChange.ipc$dispatch("-1748290209", new Object[]{this, dialog, Integer.valueOf(which)});
                    return;
                }
                ActivityUtils.hideSoftInput(activity, input);
                // The typed text is trimmed to 500 characters further down, inside
                // rejectSchedule's paths.
                CalendarEventUtil.rejectScheduleWithReason(activity, uniqueKey, input.getText().toString(), EnumCalendarScope.ONE.getValue(), listener);
                builder.dismiss();
                EventTracker.trackEvent("ding_detail_refuse_confirm_click");
            }
        }).setNegativeButton(CalendarStringRes.cancel, new DialogInterface.OnClickListener() {
            private static transient IpChange $ipChange;

            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "575737630")) {
                    ipChange.ipc$dispatch("575737630", new Object[]{this, dialog, Integer.valueOf(which)});
                    return;
                }
                ActivityUtils.hideSoftInput(activity, input);
                builder.dismiss();
            }
        });
        builder.show();
        // Focus and keyboard are requested 1000 ms after show(), and only if the activity is still
        // alive by then. A screen closed within that second is left alone.
        MainThreadHandler.getInstance().postDelayed(new Runnable() {
            private static transient IpChange $ipChange;

            @Override // java.lang.Runnable
            public void run() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1659257951")) {
                    ipChange.ipc$dispatch("-1659257951", new Object[]{this});
                } else if (ActivityUtils.isActivityAlive(activity)) {
                    input.requestFocus();
                    ActivityUtils.showSoftInput(activity, input);
                }
            }
        }, 1000);
    }

    /**
     * Picks which menu an event gets, if any. Null fragment or event, the four excluded types, a
     * draggable event with no instance, and instances that InstanceShowUtil.isSkipMenu marks all
     * get no menu. Draggable instances that isCancelMenuTarget accepts get the cancel menu. Other
     * draggable events and other non-mail events get the delete menu. Mail events get the delete
     * menu only when they are not from a shared calendar.
     */
    public static void showEventMenu(@Nullable Fragment fragment, @Nullable IEvent iEvent) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1325041452")) {
            ipChange.ipc$dispatch("1325041452", new Object[]{fragment, iEvent});
        } else if (fragment != null && iEvent != null) {
            // These event types get no menu.
            if (!(iEvent instanceof ExcludedEventA) && !(iEvent instanceof ExcludedEventB) && !(iEvent instanceof ExcludedEventC) && !(iEvent instanceof ExcludedEventD)) {
                if (iEvent instanceof DraggableCalendarEvent) {
                    DraggableCalendarEvent draggableEvent = (DraggableCalendarEvent) iEvent;
                    if (draggableEvent.getInstanceShowObject() == null) {
                        return;
                    }
                    // getInstanceShowObject is read twice; the first read only checks it for null.
                    InstanceShowObject eventInstance = draggableEvent.getInstanceShowObject();
                    if (InstanceShowUtil.isSkipMenu(eventInstance)) {
                        return;
                    }
                    if (InstanceShowUtil.isCancelMenuTarget(eventInstance)) {
                        showCancelMenu(fragment, iEvent.isRepeatEvent(), eventInstance);
                    } else {
                        showEventDeleteMenu(fragment, iEvent.isRepeatEvent(), iEvent);
                    }
                } else if (!(iEvent instanceof MailEvent)) {
                    showEventDeleteMenu(fragment, iEvent.isRepeatEvent(), iEvent);
                } else if (!((MailEvent) iEvent).isShareCalendar()) {
                    showEventDeleteMenu(fragment, iEvent.isRepeatEvent(), iEvent);
                }
            }
        }
    }

    /**
     * Deletes a device calendar entry by id through SystemEventHelper.deleteEvent. A negative id
     * is logged and dropped before any call is made. Success is silent. Failure shows the error
     * and logs it under the class tag.
     */
    public static void deleteSystemEvent(Activity activity, long eventId) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-389207440")) {
            ipChange.ipc$dispatch("-389207440", new Object[]{activity, Long.valueOf(eventId)});
        } else if (eventId < 0) {
            CalendarLogger.logError("[CalendarEvent]deleteSystemEvent failed", "-1", "eventId < 0");
        } else {
            SystemEventHelper.deleteEvent(eventId, CallbackFactory.createCallback(new Callback<Void>() {
                private static transient IpChange $ipChange;

                @Override // com.alibaba.wukong.Callback
                public void onProgress(Void aVoid, int i) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1504148775")) {
                        ipChange.ipc$dispatch("-1504148775", new Object[]{this, aVoid, Integer.valueOf(i)});
                    }
                }

                @Override // com.alibaba.wukong.Callback
                public void onSuccess(Void aVoid) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "320852542")) {
                        ipChange.ipc$dispatch("320852542", new Object[]{this, aVoid});
                    }
                }

                @Override // com.alibaba.wukong.Callback
                public void onException(String errorCode, String reason) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "142779551")) {
                        ipChange.ipc$dispatch("142779551", new Object[]{this, errorCode, reason});
                        return;
                    }
                    ActivityUtils.showError(errorCode, reason);
                    AppLogger2.logError("CalendarEventUtil", " deleteRepeatMailEvent failed, code", errorCode, ",reason:", reason);
                }
            }, Callback.class, activity));
        }
    }

    /**
     * Rejects with an empty reason, using the enum's string value as the scope.
     * rejectScheduleWithScope uses it for the follow-all choice with EnumCalendarScope.ALL.
     */
    public static void rejectScheduleWithScopeDirect(Activity activity, CalendarUniqueKey key, @NonNull EnumCalendarScope scope, ApiEventListener<Void> listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1523237351")) {
            ipChange.ipc$dispatch("1523237351", new Object[]{activity, key, scope, listener});
            return;
        }
        rejectSchedule(activity, key, "", scope.getValue(), listener);
    }

    /**
     * Forwards unchanged to showRepeatDeleteMenu. showCancelMenu calls it when a repeating event
     * needs a span choice.
     */
    public static void openRepeatDeleteMenu(Activity activity, InstanceShowObject eventInstance, Callback callback) {
        showRepeatDeleteMenu(activity, eventInstance, callback);
    }

    /**
     * Forwards to showCancelDialog, which opens the cancel list. It is called from showCancelMenu
     * and showRepeatDeleteMenu with a scope and an empty reason.
     */
    public static void openCancelDialog(Activity activity, InstanceShowObject eventInstance, String scope, String reason, Callback callback) {
        showCancelDialog(activity, eventInstance, scope, reason, callback);
    }

    /**
     * Forwards to cancelSchedule. The cancel list calls it after the user picks an option and
     * types a reason.
     */
    public static void cancelScheduleByMode(Activity activity, InstanceShowObject eventInstance, String scope, String reason, boolean notifyParticipants, Callback callback) {
        cancelSchedule(activity, eventInstance, scope, reason, notifyParticipants, callback);
    }

    /**
     * Forwards to deleteDingSchedule, which looks up the ding and then accepts it with the given
     * mode.
     */
    public static void deleteDingEvent(Activity activity, CalendarUniqueKey key, long eventId, int scope, ApiEventListener listener) {
        deleteDingSchedule(activity, key, eventId, scope, listener);
    }

    /**
     * Forwards to rejectScheduleOnce, giving a single-occurrence reject with an empty reason.
     */
    public static void rejectScheduleSimple(Activity activity, CalendarUniqueKey key, boolean isNewSDK, ApiEventListener listener) {
        rejectScheduleOnce(activity, key, isNewSDK, listener);
    }

    /**
     * Forwards to cancelDingSchedule, which looks up the ding and then rejects it with the given
     * mode.
     */
    public static void cancelDingEvent(Activity activity, CalendarUniqueKey key, long eventId, int scope, ApiEventListener listener) {
        cancelDingSchedule(activity, key, eventId, scope, listener);
    }

    /**
     * Forwards to rejectScheduleWithScopeDirect, which converts the enum to its string value.
     */
    public static void rejectScheduleWithScope(Activity activity, CalendarUniqueKey key, EnumCalendarScope scope, ApiEventListener listener) {
        rejectScheduleWithScopeDirect(activity, key, scope, listener);
    }

    /**
     * Forwards to rejectSchedule with the typed reason. It is called from showRejectDialog's
     * confirm button.
     */
    public static void rejectScheduleWithReason(Activity activity, CalendarUniqueKey key, String reason, String scope, ApiEventListener listener) {
        rejectSchedule(activity, key, reason, scope, listener);
    }

    /**
     * Forwards to deleteSystemEvent. It is reached from showEventDeleteMenu once WRITE_CALENDAR is
     * granted.
     */
    public static void deleteSystemCalendarEvent(Activity activity, long eventId) {
        deleteSystemEvent(activity, eventId);
    }

    /**
     * Forwards to showMailDeleteMenu for repeating mail events.
     */
    public static void openMailDeleteMenu(Activity activity, EventInstanceObject eventInstance, Callback callback) {
        showMailDeleteMenu(activity, eventInstance, callback);
    }

    /**
     * Forwards to deleteMailEvent for non-repeating mail events.
     */
    public static void deleteMailEventDirect(Activity activity, EventInstanceObject eventInstance, Callback callback) {
        deleteMailEvent(activity, eventInstance, callback);
    }

    /**
     * Forwards to deleteScheduleWithScope, which picks the SDK or cloud delete path by the gray
     * flag.
     */
    public static void deleteEventWithScope(Activity activity, InstanceShowObject eventInstance, String value, Callback callback) {
        deleteScheduleWithScope(activity, eventInstance, value, callback);
    }

    /**
     * Forwards to deleteSchedule, which removes every occurrence by calendar id.
     */
    public static void deleteScheduleDirect(Activity activity, InstanceShowObject eventInstance, Callback callback) {
        deleteSchedule(activity, eventInstance, callback);
    }

    /**
     * Forwards to showRepeatOptionsMenu. It is called from showEventDeleteMenu for repeating
     * draggable events.
     */
    public static void openRepeatOptionsMenu(Activity activity, InstanceShowObject eventInstance, Callback callback) {
        showRepeatOptionsMenu(activity, eventInstance, callback);
    }

    /**
     * Forwards to deleteCurrentDateSchedule, which removes only the tapped occurrence.
     */
    public static void deleteCurrentDateDirect(Activity activity, InstanceShowObject eventInstance, Callback callback) {
        deleteCurrentDateSchedule(activity, eventInstance, callback);
    }

    /**
     * Forwards to deleteRepeatMailEvent with the delete mode chosen in the mail menu.
     */
    public static void deleteRepeatMailEventDirect(Activity activity, EventInstanceObject eventInstance, MailCalendarInterface.DELETE_MODE mode, Callback callback) {
        deleteRepeatMailEvent(activity, eventInstance, mode, callback);
    }

    /**
     * Opens the cancel list for the instance with the given scope and callback. The cancel reason
     * comes from the list dialog's edit field.
     */
    public static void showCancelDialog(Activity activity, @NonNull InstanceShowObject eventInstance, String scope, String reason, @Nullable Callback<Void> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-589341478")) {
            ipChange.ipc$dispatch("-589341478", new Object[]{activity, eventInstance, scope, reason, callback});
        } else {
            showCancelScheduleList(activity, eventInstance, scope, callback);
        }
    }
}
