/*
 * Gives other modules one shared instance, reachable through getInstance or getInterfaceImpl. Its
 * calendar DING methods each look up DingCalendarIService through ServiceLocator and forward their
 * arguments. The two answer overloads turn the service's RequestHandler<Boolean> into the caller's
 * listener or callback, so accept, reject, cancel and delete all report back the same way.
 * queryDingByCalendar wraps its own handler to pass the ObjectDing on.
 */
package com.alibaba.android.ding.base.interfaces;

import unnamed.ConfigHelper;

/** The Ding module's entry for other modules. */
public class DingInterface {
    /**
     * Created eagerly at class load; both accessors return it.
     */
    private static final DingInterface INSTANCE = new DingInterface();

    public static DingInterface getInstance() {
        return INSTANCE;
    }

    /** Whether the long (repeating) Ding reminder is offered. */
    public boolean isLongDingEnabled() {
        return ConfigHelper.isLongDingEnabled();
    }

    public static DingInterface getInterfaceImpl() {
        return INSTANCE;
    }

    /**
     * Success reaches the listener as onDataReceived(null) whatever the Boolean is, so a false
     * result is reported like a true one; with a null listener both callbacks do nothing.
     */
    private static com.selrovel.idl.client.RequestHandler<Boolean> answer(
            final com.alibaba.android.dingtalkbase.rpc.ApiEventListener<Void> listener) {
        return new com.selrovel.idl.client.RequestHandler<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (listener != null) {
                    listener.onDataReceived(null);
                }
            }

            @Override
            public void onException(String code, String reason) {
                if (listener != null) {
                    listener.onException(code, reason);
                }
            }
        };
    }

    /**
     * The same adaptation for a wukong Callback: onSuccess(null) on any result, errors passed on
     * with their code and reason, and a null callback ignored.
     */
    private static com.selrovel.idl.client.RequestHandler<Boolean> answer(final com.alibaba.wukong.Callback<Void> callback) {
        return new com.selrovel.idl.client.RequestHandler<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onException(String code, String reason) {
                if (callback != null) {
                    callback.onException(code, reason);
                }
            }
        };
    }

    /** The DING behind a calendar schedule's occurrence, or null. */
    public void queryDingByCalendar(int type, long eventId, String uniqueId, String recurrenceId,
            final com.alibaba.android.dingtalkbase.rpc.ApiEventListener<com.alibaba.android.ding.base.objects.ObjectDing> listener) {
        // The listener is required here: unlike in answer, both callbacks call it without a null
        // check. A null ding from the service is passed through as it is.
        unnamed.ServiceLocator.get(unnamed.DingCalendarIService.class).queryDingByCalendar(type, eventId, uniqueId, recurrenceId,
                new com.selrovel.idl.client.RequestHandler<com.alibaba.android.ding.base.objects.ObjectDing>() {
                    @Override
                    public void onSuccess(com.alibaba.android.ding.base.objects.ObjectDing ding) {
                        listener.onDataReceived(ding);
                    }

                    @Override
                    public void onException(String code, String reason) {
                        listener.onException(code, reason);
                    }
                });
    }

    public void acceptDing(android.app.Activity activity, String dingId, int scope,
            com.alibaba.android.dingtalkbase.rpc.ApiEventListener<Void> listener) {
        // acceptDing and rejectDing differ only in the action string they give respondDing.
        unnamed.ServiceLocator.get(unnamed.DingCalendarIService.class).respondDing(dingId, "accept", scope, answer(listener));
    }

    public void rejectDing(android.app.Activity activity, String dingId, int scope,
            com.alibaba.android.dingtalkbase.rpc.ApiEventListener<Void> listener) {
        unnamed.ServiceLocator.get(unnamed.DingCalendarIService.class).respondDing(dingId, "reject", scope, answer(listener));
    }

    public void cancelCalendarDing(android.content.Context context, int scope, String bizId, String uniqueId, long recurrence,
            String reason, com.alibaba.wukong.Callback<Void> callback) {
        // cancelCalendarDing and deleteCalendarDing share one service call: cancel passes the
        // caller's reason and false, delete passes a null reason and true.
        unnamed.ServiceLocator.get(unnamed.DingCalendarIService.class).cancelCalendarDing(bizId, uniqueId, recurrence, scope, reason,
                false, answer(callback));
    }

    public void deleteCalendarDing(android.app.Activity activity, int scope, String bizId, String uniqueId, long recurrence,
            com.alibaba.wukong.Callback<Void> callback) {
        unnamed.ServiceLocator.get(unnamed.DingCalendarIService.class).cancelCalendarDing(bizId, uniqueId, recurrence, scope, null,
                true, answer(callback));
    }
}
