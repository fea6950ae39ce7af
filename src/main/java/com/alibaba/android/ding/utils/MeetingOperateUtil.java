/*
 * Static helpers that accept, reject, cancel or remove the meeting tied to a ding, and add
 * attendees to it. When a meeting repeats and repeating is not disabled, accept, reject, cancel
 * and remove first ask through RepeatMeetingOperationConfirmDialogUtil whether to act on the whole
 * series (follow type 1) or on this occurrence only (2). Single meetings use 0, which leaves the
 * follow type, calendar id and event key off the request. Requests go through CalendarService.
 * Most listeners are wrapped by CallbackFactory with the activity, and results show as toasts and
 * reach optional callbacks; MeetingOperateCallback.onDone only signals that the flow has finished
 * with the user.
 */
package com.alibaba.android.ding.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.ding.base.objects.ObjectDing;
import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.wukong.Callback;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityUtils;
import unnamed.AppContextHolder;
import unnamed.AppResourceIds;
import unnamed.CallbackFactory;
import unnamed.CallbackNotifier;
import unnamed.CalendarService;
import unnamed.CancelEventRequest;
import unnamed.DingActionHelper2;
import unnamed.DingDeleteRequest;
import unnamed.DingUtils;
import unnamed.EventOperationRequest;
import unnamed.EventTracker;
import unnamed.DingLayoutRes;
import unnamed.MainThreadHandler;
import unnamed.NumberParser;
import unnamed.ViewIds;
import unnamed.ViewInflater;

public class MeetingOperateUtil {

    /**
     * 向对应ding发送接受请求并且依据结果提示toast
     */
    public static void sendDingResponse(final Activity activity, ObjectDing currentDing, int responseType, final ApiEventListener<Void> callback){
        // currentDing is dereferenced without a null check, and the id string is parsed without
        // the empty check used by rejectDing and cancelMeetingWithReason.
        final long eventId = NumberParser.parseLong(currentDing.getEventIdString());
        // The raw listener is wrapped by CallbackFactory together with the activity. On success it
        // shows the accept toast, on failure the error toast, and then passes the result to
        // callback if one is given.
        ApiEventListener listener = CallbackFactory.create(new ApiEventListener<Void>() {
            @Override
            public void onDataReceived(Void data) {
                ActivityUtils.showToast(AppResourceIds.dt_ding_calendar_receive_success_hint);

                if (callback != null) {
                    callback.onDataReceived(null);
                }
            }

            @Override
            public void onProgress(Object name, int progress) {
                // do nothing
            }

            @Override
            public void onException(String code, String message) {
                ActivityUtils.showErrorToast(code, message);

                if (callback != null) {
                    callback.onException(code, message);
                }
            }
        }, ApiEventListener.class, activity);
        // 1: 整个系列, 2: 仅此一次
        if (responseType == 1 || responseType == 2) {
            //响应整个系列或者重复实例, 操作类型 4 为接受
            EventOperationRequest request = new EventOperationRequest(eventId, 4,"");
            // Series and single-occurrence replies go through the event-operation API with
            // operation 4. The follow type, calendar id and event key are set only on this path.
            request.setFollowType(responseType);
            request.setCalendarId(DingUtils.getCalendarId(currentDing));
            request.setEventKey(DingUtils.getEventKey(currentDing));
            CalendarService.getService().sendEventOperation(request, listener);
        } else {
            // Any other responseType, such as 0 from respondToDing, uses the ding-request API with
            // the owner id and the same operation 4.
            CalendarService.getService().sendDingRequest(eventId, currentDing.getOwnerId(),4, listener);
        }
    }

    /**
     * 接受会议提醒
     */
    public static void respondToDing(final Activity activity, final ObjectDing ding, final MeetingOperateCallback callback) {
        // onDone is called when there is no activity, no ding, or the ding cannot be answered, and
        // also right after a request is sent, without waiting for its result. sendDingResponse
        // gets a null callback here, so only toasts report the outcome.
        if (activity == null) {
            if (callback != null) {
                callback.onDone();
            }
            return;
        }

        if (ding == null || !DingUtils.canRespond(ding)) {
            if (callback != null) {
                callback.onDone();
            }
        } else if (DingUtils.isRepeating(ding) && !DingUtils.isRepeatDisabled(ding)) {
            RepeatMeetingOperationConfirmDialogUtil.show(activity, DingUtils.getRepeatItems(ding), new RepeatMeetingOperationConfirmDialogUtil.RepeatMeetingOperationConfirmCallback() {
                @Override
                public void onChooseFollowAll() {
                    sendDingResponse(activity, ding, 1, null);
                    if (callback != null) {
                        callback.onDone();
                    }
                }

                @Override
                public void onChooseOnlyOne() {
                    sendDingResponse(activity, ding, 2, null);
                    if (callback != null) {
                        callback.onDone();
                    }
                }

                @Override
                public void onCancel() {
                    // callback.onDone() will not be called.
                }
            }).show();
        } else {
            sendDingResponse(activity, ding, 0, null);
            if (callback != null) {
                callback.onDone();
            }
        }
    }

    /**
     * 取消日程
     */
    public static void cancelCalendarEvent(final Activity activity, int operateType, long eventId, String calendarId, String eventKey, String cancelReason, final Callback<Void> callback) {
        String actualReason = cancelReason;
        // Reasons longer than 500 characters are cut to the first 500; for example, a
        // 620-character reason keeps characters 0 to 499. Null or empty reasons pass through
        // unchanged.
        if (!TextUtils.isEmpty(actualReason) && actualReason.length() > 500) {
            actualReason = actualReason.substring(0, 500);
        }
        ApiEventListener listener = CallbackFactory.create(new ApiEventListener<Void>() {
            @Override
            public void onDataReceived(Void data) {
                ActivityUtils.showToast(AppResourceIds.dt_cancel_event_success_toast);
                // The callback may be null, for example from cancelMeetingWithReason, so the
                // result is passed through CallbackNotifier.
                CallbackNotifier.notifySuccess(callback, null);
            }

            @Override
            public void onProgress(Object name, int progress) {
                // do nothing
            }

            @Override
            public void onException(String code, String message) {
                ActivityUtils.showErrorToast(code, message);
                CallbackNotifier.notifyFailure(callback, code, message);
            }
        }, ApiEventListener.class, activity);
        CancelEventRequest request = new CancelEventRequest(eventId, actualReason);
        // Follow type, calendar id and event key are sent only for 1 (series) or 2 (this
        // occurrence). Any other value cancels the single event.
        if (operateType == 1 || operateType == 2) {
            request.setFollowType(operateType);
            request.setCalendarId(calendarId);
            request.setEventKey(eventKey);
        }
        CalendarService.getService().cancelEvent(request, listener);
    }

    /**
     * 取消会议
     */
    public static void cancelMeeting(final Activity activity, final ObjectDing ding) {
        // Returns silently when there is no activity or the ding cannot be cancelled. A repeating
        // meeting is cancelled with an empty reason straight from the series or occurrence choice,
        // and a single meeting first asks for a reason.
        if (activity == null) {
            return;
        }

        if (ding == null || !DingUtils.canCancel(ding)) {
            return;
        }

        if (DingUtils.isRepeating(ding) && !DingUtils.isRepeatDisabled(ding)) {
            RepeatMeetingOperationConfirmDialogUtil.show(activity, DingUtils.getRepeatItems(ding), new RepeatMeetingOperationConfirmDialogUtil.RepeatMeetingOperationConfirmCallback() {
                @Override
                public void onChooseFollowAll() {
                    cancelMeetingWithReason(activity, ding, "", 1);
                }

                @Override
                public void onChooseOnlyOne() {
                    cancelMeetingWithReason(activity, ding, "", 2);
                }

                @Override
                public void onCancel() {

                }
            }).show();

        } else {
            showCancelDialog(activity, ding);
        }
    }

    public static void cancelMeetingWithReason(Activity context, ObjectDing ding, String reason, int followType) {
        // An empty id string becomes 0, and isValidEventId decides whether anything is sent. The
        // cancel request has no callback, so only its toasts report the result.
        long eventId = !TextUtils.isEmpty(ding.getEventIdString()) ? NumberParser.parseLong(ding.getEventIdString()) : 0;
        if (!DingUtils.isValidEventId(eventId)) {
            return;
        }
        cancelCalendarEvent(context, followType, eventId, DingUtils.getCalendarId(ding), DingUtils.getEventKey(ding), reason, null);
    }

    public static void showCancelDialog(final Activity activity, final ObjectDing ding) {
        // The dialog cannot be closed by back or by tapping outside, so only its two buttons close
        // it. Each button hides the keyboard first.
        View view = ViewInflater.inflate(activity, DingLayoutRes.ding_dialog_ding_cancel_tips, null);
        final EditText input = (EditText) view.findViewById(ViewIds.et_input);
        input.setHint(AppResourceIds.dt_ding_cancel_conference_edit_tips);
        DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(activity);
        builder.setMessage(AppResourceIds.dt_ding_cancel_conference_tips)
                .setView(view)
                .setCancelable(false)
                .setPositiveButton(AppResourceIds.dt_conference_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityUtils.hideKeyboard(activity, input);
                        // The typed reason is sent with follow type 0; cancelCalendarEvent cuts it
                        // to 500 characters.
                        cancelMeetingWithReason(activity, ding, input.getText().toString(), 0);
                    }
                })
                .setNegativeButton(AppResourceIds.dt_conference_not_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityUtils.hideKeyboard(activity, input);
                    }
                });
        builder.show();
        // Posting moves the focus request and the keyboard to a later main-thread message, after
        // show() has returned.
        MainThreadHandler.get().post(new Runnable() {
            @Override
            public void run() {
                input.requestFocus();
                ActivityUtils.showKeyboard(activity, input);
            }
        });
    }

    /**
     * 移除Ding列表中出现的会议
     */
    public static void removeMeeting(final Activity activity, final ObjectDing ding, final Callback<Void> callback) {
        // Returns silently when there is no activity or the ding cannot be removed. Cancelling the
        // series or occurrence choice never calls callback; a single meeting is left to
        // DingActionHelper2.deleteMeeting.
        if (activity == null) {
            return;
        }
        if (ding == null || !DingUtils.canRemove(ding)) {
            return;
        }

        if (DingUtils.isRepeating(ding) && !DingUtils.isRepeatDisabled(ding)) {
            RepeatMeetingOperationConfirmDialogUtil.show(activity, DingUtils.getRepeatItems(ding), new RepeatMeetingOperationConfirmDialogUtil.RepeatMeetingOperationConfirmCallback() {
                @Override
                public void onChooseFollowAll() {
                    deleteDing(activity, ding, 1, callback);
                }

                @Override
                public void onChooseOnlyOne() {
                    deleteDing(activity, ding, 2, callback);
                }

                @Override
                public void onCancel() {

                }
            }).show();
        } else {
            DingActionHelper2.deleteMeeting(activity, ding, callback);
        }
    }

    /**
     * confControl is passed on as the follow type: 1 is the whole series, 2 is this occurrence. A
     * null ding returns without calling callback.
     */
    public static void deleteDing(final Activity context, ObjectDing ding, int confControl, Callback<Void> callback) {
        if (ding == null) {
            return;
        }
        deleteDingRequest(context, NumberParser.parseLong(ding.getEventIdString()), DingUtils.getCalendarId(ding), DingUtils.getEventKey(ding), confControl, callback);
    }

    public static void deleteDingRequest(final Context context, long eventId, String calendarId, String eventKey, int confControl, final Callback<Void> callback) {

        // The loading dialog is shown only for a DingtalkBaseActivity. Both listener branches
        // close it before passing on the result.
        if(context instanceof DingtalkBaseActivity) {
            ((DingtalkBaseActivity) context).showLoadingDialog();
        }
        DingDeleteRequest deleteRequest = new DingDeleteRequest();
        deleteRequest.setEventId(eventId);
        if (confControl == 1 || confControl == 2) {
            deleteRequest.setFollowType(confControl);
            deleteRequest.setCalendarId(calendarId);
            deleteRequest.setEventKey(eventKey);
        }
        deleteRequest.setStatus(ObjectDing.DingOperationStatus.DELETED.getValue());
        ApiEventListener listener = new ApiEventListener<Void>() {
            @Override
            public void onDataReceived(Void aVoid) {
                if(context instanceof DingtalkBaseActivity) {
                    ((DingtalkBaseActivity) context).dismissLoadingDialog();
                }
                CallbackNotifier.notifySuccess(callback, null);
            }

            @Override
            public void onProgress(Object aVoid, int progress) {

            }

            @Override
            public void onException(String code, String reason) {
                if(context instanceof DingtalkBaseActivity) {
                    ((DingtalkBaseActivity) context).dismissLoadingDialog();
                }
                CallbackNotifier.notifyFailure(callback, code, reason);
                ActivityUtils.showErrorToast(code, reason);
            }
        };
        // Only an Activity context gets the CallbackFactory wrapper; other contexts use the raw
        // listener.
        if (context instanceof Activity) {
            listener = CallbackFactory.create(listener, ApiEventListener.class, (Activity) context);
        }
        CalendarService.getService().sendDeleteRequest(deleteRequest, listener);
    }

    /**
     * 拒绝Ding/会议
     */
    public static void rejectDing(final Activity activity, final ObjectDing ding, String content, int followType, final ApiEventListener<Void> callback){
        // An empty id string stays 0. An invalid id reports "-1" with the generic unknown-error
        // text and sends nothing. The content is cut to 500 characters like a cancel reason.
        long eventId = 0;
        if (!TextUtils.isEmpty(ding.getEventIdString())) {
            eventId = NumberParser.parseLong(ding.getEventIdString());
        }
        if (!DingUtils.isValidEventId(eventId)) {
            if (callback != null) {
                callback.onException("-1", AppContextHolder.getInstance().getContext().getString(AppResourceIds.unknown_error));
            }
            return;
        }
        String actualContent = content;
        if (!TextUtils.isEmpty(actualContent) && actualContent.length() > 500) {
            actualContent = actualContent.substring(0, 500);
        }
        // 操作类型 5 为拒绝
        EventOperationRequest request = new EventOperationRequest(eventId, 5,actualContent);
        // As with cancelling, only follow types 1 and 2 add the series fields to the reject
        // request.
        if (followType == 1 || followType == 2) {
            request.setFollowType(followType);
            request.setCalendarId(DingUtils.getCalendarId(ding));
            request.setEventKey(DingUtils.getEventKey(ding));
        }
        ApiEventListener listener = CallbackFactory.create(new ApiEventListener<Void>() {
            @Override
            public void onDataReceived(Void data) {
                ActivityUtils.showToast(AppResourceIds.dt_ding_calendar_reject_success_hint);

                if (callback != null) {
                    callback.onDataReceived(null);
                }
            }

            @Override
            public void onProgress(Object name, int progress) {
                // do nothing
            }

            @Override
            public void onException(String code, String message) {
                ActivityUtils.showErrorToast(code, message);

                if (callback != null) {
                    callback.onException(code, message);
                }
            }
        }, ApiEventListener.class, activity);
        CalendarService.getService().sendEventOperation(request, listener);
    }

    /**
     * messageId is the dialog's message resource; rejectMeeting passes its rejectType here.
     * requestCallback may be null, in which case rejectDing's toasts are the only feedback.
     */
    public static void showRejectDialog(final Activity activity, int messageId, final ObjectDing ding, final MeetingOperateCallback callback, final ApiEventListener<Void> requestCallback) {
        final View view = ViewInflater.inflate(activity, DingLayoutRes.ding_dialog_ding_cancel_tips, null);
        final EditText input = (EditText)view.findViewById(ViewIds.et_input);
        input.setHint(AppResourceIds.dt_ding_cancel_conference_edit_tips);
        final DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(activity);
        builder.setMessage(messageId)
                .setView(view)
                .setCancelable(false)
                .setPositiveButton(AppResourceIds.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityUtils.hideKeyboard(activity, input);
                        // requestCallback可能为null, 此时进行默认处理
                        rejectDing(activity, ding, input.getText().toString(), 0, requestCallback);
                        builder.dismiss();
                        EventTracker.track("ding_detail_refuse_confirm_click");
                        // onDone runs as soon as the reject request is sent, before the server
                        // answers.
                        if (callback != null) {
                            callback.onDone();
                        }
                    }
                })
                .setNegativeButton(AppResourceIds.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityUtils.hideKeyboard(activity, input);
                        builder.dismiss();
                    }
                });
        builder.show();
        // The keyboard opens 1000 ms after the dialog shows, and only if the activity is still
        // alive then.
        MainThreadHandler.get().postDelayed(new Runnable() {
            @Override
            public void run() {
                /* Dialog 弹出 1s 后检查，若 Activity 未存活则不做后续处理 */
                if (!ActivityUtils.isActivityAlive(activity)) {
                    return;
                }

                input.requestFocus();
                ActivityUtils.showKeyboard(activity, input);
            }
        }, 1000);
    }

    /**
     * 拒绝会议
     */
    public static void rejectMeeting(final Activity activity, final ObjectDing ding, final int rejectType, final MeetingOperateCallback callback) {
        // onDone runs when there is no activity, when the ding is null, or when it can't be rejected.
        // Repeating meetings reject at once with empty content. Others go through the reason
        // dialog.
        if (activity == null) {
            if (callback != null) {
                callback.onDone();
            }
            return;
        }

        if (ding == null || !DingUtils.canReject(ding)) {
            if (callback != null) {
                callback.onDone();
            }
            return;
        }

        if (DingUtils.isRepeating(ding) && !DingUtils.isRepeatDisabled(ding)) {

            RepeatMeetingOperationConfirmDialogUtil.show(activity, DingUtils.getRepeatItems(ding), new RepeatMeetingOperationConfirmDialogUtil.RepeatMeetingOperationConfirmCallback() {
                @Override
                public void onChooseFollowAll() {
                    rejectDing(activity, ding,"", 1, null);
                    if (callback != null) {
                        callback.onDone();
                    }
                }

                @Override
                public void onChooseOnlyOne() {
                    rejectDing(activity, ding,"", 2, null);
                    if (callback != null) {
                        callback.onDone();
                    }
                }

                @Override
                public void onCancel() {
                    // client onDone should not be called.
                }
            }).show();
            return;
        }

        // For non-repeating meetings the reason dialog takes over; onDone runs only when the user
        // confirms there, not on Cancel.
        showRejectDialog(activity, rejectType, ding, callback, null);

    }

    /**
     * 在指定的会议上添加与会人
     */
    public static void inviteUsers(Activity activity, String eventIdString, List<UserIdentityObject> invitees, ApiEventListener<Boolean> listener) {
        // A null or empty list returns without calling listener. Null entries are skipped, so a
        // list of only nulls still sends a request with no uids.
        if (invitees == null || invitees.isEmpty()) {
            return;
        }

        List<Long> uids = new ArrayList<>(invitees.size());
        for (UserIdentityObject identity : invitees) {
            if (identity == null) {
                continue;
            }

            uids.add(identity.uid);
        }

        // The listener is wrapped for the activity only when one is given; the event id string is
        // parsed without a check.
        if (activity != null) {
            listener = CallbackFactory.create(listener, ApiEventListener.class, activity);
        }

        CalendarService.getService().addMembers(NumberParser.parseLong(eventIdString), uids, listener);
    }

    /**
     * 通知接口
     */
    public interface MeetingOperateCallback {
        /**
         * Signals that the flow has finished with the user: either the request was sent or there
         * was nothing to do. Each operation above that takes this callback skips it when the user
         * cancels the series or occurrence choice.
         */
        void onDone();
    }
}
