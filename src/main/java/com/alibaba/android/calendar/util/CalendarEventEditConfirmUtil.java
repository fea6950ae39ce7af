/*
 * Ends a drag edit from the week view. The caller first sets the dragged event, then calls
 * handleMeetingRoomEvent, confirmModifyEventTime (which asks and then calls modifyEventTime), or
 * modifyEventTime directly. Each path ends by telling the listener there was no change, a success
 * or a failure. After a success, a forced reload broadcast asks the schedule to fetch its
 * instances again.
 */
package com.alibaba.android.calendar.util;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.calendar.data.idl.CalendarIService;
import com.alibaba.android.calendar.data.object.InstanceShowObject;
import com.alibaba.android.calendar.widget.ICalendarViewEvent;
import com.selrovel.idl.client.RequestHandler;

import unnamed.AppContextHolder;
import unnamed.AppLogger2;
import unnamed.CalendarEventNavigator;
import unnamed.CalendarStringRes;
import unnamed.DraggableCalendarEvent;
import unnamed.ServiceLocator;

/**
 * Moves an event that the user dragged in the week view to its new time on the server: at once,
 * or after asking whether to tell its participants; an event with a meeting room opens its page,
 * as the room must be booked again for the new time.
 */
public class CalendarEventEditConfirmUtil {
    private final Activity activity;
    private final DragEventEditListener listener;
    /**
     * Must be set before the other methods run; while it is null or not a DraggableCalendarEvent,
     * they only report no change.
     */
    private ICalendarViewEvent event;

    public CalendarEventEditConfirmUtil(Activity activity, DragEventEditListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setEvent(ICalendarViewEvent event) {
        this.event = event;
    }

    /**
     * Only a DraggableCalendarEvent opens its detail page; the listener hears of no change either
     * way, since no time is changed here.
     */
    public void handleMeetingRoomEvent() {
        if (event instanceof DraggableCalendarEvent) {
            CalendarEventNavigator.openEventDetail(activity, ((DraggableCalendarEvent) event).getInstanceShowObject());
        }
        listener.onNoModify();
    }

    /** Asks whether the participants hear of the change; cancelling leaves the event as it was. */
    public void confirmModifyEventTime(Activity context, final long startMillis, final long endMillis) {
        // Notify and don't-notify both go on to the request; back or a tap outside cancels the
        // dialog, and the listener is told of no change.
        new AlertDialog.Builder(context)
                .setMessage(CalendarStringRes.dt_calendar_drag_notify_participants)
                .setPositiveButton(CalendarStringRes.dt_calendar_drag_notify, (dialog, which) -> modifyEventTime(startMillis, endMillis, true))
                .setNegativeButton(CalendarStringRes.dt_calendar_drag_not_notify, (dialog, which) -> modifyEventTime(startMillis, endMillis, false))
                .setOnCancelListener(dialog -> listener.onNoModify())
                .show();
    }

    public void modifyEventTime(long startMillis, long endMillis, boolean notify) {
        if (!(event instanceof DraggableCalendarEvent)) {
            listener.onNoModify();
            return;
        }
        InstanceShowObject instance = ((DraggableCalendarEvent) event).getInstanceShowObject();
        // An event dropped back at its own start and end sends no request, e.g. a 9:00 to 10:00
        // event dragged away and returned to 9:00 to 10:00.
        if (instance.startTimeMillis == startMillis && instance.endTimeMillis == endMillis) {
            listener.onNoModify();
            return;
        }
        // The occurrence is named by folder, unique id and its old start time, followed by the new
        // start, end and notify flag. The local instance keeps its old times; the reload broadcast
        // on success refreshes them.
        ServiceLocator.get(CalendarIService.class).modifyInstanceTime(instance.folderId, instance.uniqueId, instance.startTimeMillis,
                startMillis, endMillis, notify, new RequestHandler<Integer>() {
                    @Override
                    public void onSuccess(Integer count) {
                        listener.onModifySuccess();
                        // Sent on the local broadcast manager with the force flag, so receivers of
                        // this action reload instances.
                        LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getContext()).sendBroadcast(
                                new Intent("com.workapp.calendar.reload.instances").putExtra("is_force_refresh", true));
                    }

                    @Override
                    public void onException(String code, String reason) {
                        // Logs the server's code and reason before reporting failure.
                        AppLogger2.info("[CalendarEventEditConfirmUtil] modify failed: ", code, " ", reason);
                        listener.onModifyFail();
                    }
                });
    }

    /** Hears how a drag edit ended. */
    public interface DragEventEditListener {
        void onModifySuccess();

        void onModifyFail();

        void onNoModify();
    }
}
