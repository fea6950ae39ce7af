package com.alibaba.android.sdk.calendar;

import com.alibaba.android.calendar.base.model.idl.CalendarUniqueKeyModel;
import com.alibaba.android.calendar.data.idl.CalendarIService;
import com.alibaba.wukong.Callback;
import com.selrovel.idl.client.RequestHandler;

import unnamed.ServiceLocator;

/**
 * The calendar SDK of the offline calendar (its data kept by the SDK and synced with the server):
 * deleting, cancelling and answering occurrences. Here it hands each request to the server's
 * calendar at once.
 */
public class CalendarSdkInterface {
    private static final CalendarSdkInterface INSTANCE = new CalendarSdkInterface();

    public static CalendarSdkInterface getInterfaceImpl() {
        return INSTANCE;
    }

    public void deleteCalendar(CalendarRequestModel model, Callback<CalendarUniqueKeyModel> callback) {
        ServiceLocator.get(CalendarIService.class).deleteInstances(model, keyHandler(model, callback));
    }

    public void cancelCalendar(CalendarRequestModel model, Callback<CalendarUniqueKeyModel> callback) {
        ServiceLocator.get(CalendarIService.class).cancelInstances(model, keyHandler(model, callback));
    }

    public void responseCalendar(CalendarRequestModel model, final Callback<Void> callback) {
        ServiceLocator.get(CalendarIService.class).respondInstances(model, new RequestHandler<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                callback.onSuccess(null);
            }

            @Override
            public void onException(String code, String reason) {
                callback.onException(code, reason);
            }
        });
    }

    private static RequestHandler<Integer> keyHandler(final CalendarRequestModel model, final Callback<CalendarUniqueKeyModel> callback) {
        return new RequestHandler<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                CalendarUniqueKeyModel key = new CalendarUniqueKeyModel();
                key.folderId = model.folderId;
                key.uniqueId = model.uniqueId;
                key.recurrenceId = model.recurrenceId;
                callback.onSuccess(key);
            }

            @Override
            public void onException(String code, String reason) {
                callback.onException(code, reason);
            }
        };
    }

    /** The calendar SDK's offline task queue: the in-process server takes every request at once, so nothing waits in it. */
    public void resumeOfflineTaskQueue() {
        unnamed.AppLogger2.info("[CalendarSdkInterface] resumeOfflineTaskQueue: no queued task");
    }
}
