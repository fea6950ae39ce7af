/*
 * Gathers the named analytics events of the ding feature behind one static facade. Four
 * dispatchers at the top each drop a null or empty event name, initialize DingStatsEnv and then
 * hand the name to one of four EventTracker commit calls: plain, custom, plain with arguments, or
 * custom with arguments. The track methods below fix each event name and, where a payload is
 * needed, build a fresh HashMap of string values on each call, encoding booleans as "1" or "0".
 * Every event carrying an isFloat key goes through the custom-with-arguments path, while the
 * repeat, recipient and list-send events go through the plain-with-arguments path. Nothing is kept
 * between calls.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * All members are static and the class declares no fields, so callers use it without an instance
 * and calls never affect each other.
 */
public class DingTracker {
    /**
     * TextUtils.isEmpty is true for null as well as "", so a missing name sends nothing; otherwise
     * the stats environment is initialized before the plain commit, which takes no arguments.
     */
    public static void sendEvent(String eventName) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        DingStatsEnv.init();
        DingStatsEnv.init();
        EventTracker.commitEvent(eventName);
    }

    /**
     * Same guard and initialization as sendEvent, but commits through
     * EventTracker.commitCustomEvent; within this class only trackPopCloseClick and
     * trackPopupConfirmError take this path.
     */
    public static void sendEventOnly(String eventName) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        DingStatsEnv.init();
        DingStatsEnv.init();
        EventTracker.commitCustomEvent(eventName);
    }

    /**
     * Only the name is checked; the map is handed on as given, including the null that
     * trackListDingSend passes when it has no source. The repeat, recipient and list-send events
     * use this path.
     */
    public static void sendEventWithMap(String eventName, Map map) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        DingStatsEnv.init();
        DingStatsEnv.init();
        EventTracker.commitEventWithArgs(eventName, map);
    }

    /**
     * Custom-with-arguments path: every event carrying an isFloat flag comes through here, as do
     * the type-only popup notice, local push and event-detail events.
     */
    public static void sendEventWithParams(String eventName, Map map) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        DingStatsEnv.init();
        DingStatsEnv.init();
        EventTracker.commitCustomEventWithArgs(eventName, map);
    }

    /**
     * Argument-free click events like this one pass a fixed name to sendEvent and carry no payload
     * at all.
     */
    public static void trackAddFileClick() {
        sendEvent("ding_addfile_click");
    }

    public static void trackAddFilePicClick() {
        sendEvent("ding_addfile_pic_click");
    }

    public static void trackAddFileSpaceClick() {
        sendEvent("ding_addfile_space_click");
    }

    /**
     * Bluepop enter events encode three keys: type (meeting, task or unknown), ref (card or
     * detail) and isFloat as "1" or "0". They all share the event name ding_bluepop_enter_click,
     * so only these keys tell them apart; for example a floating task card gives {type=task,
     * ref=card, isFloat=1}.
     */
    public static void trackBluepopEnterMeetingCard(boolean isFloat) {
        // A new HashMap is built on every call, so no payload is ever shared between two events.
        HashMap hashMap = new HashMap();
        hashMap.put("type", "meeting");
        hashMap.put("ref", "card");
        hashMap.put("isFloat", isFloat ? "1" : "0");
        sendEventWithParams("ding_bluepop_enter_click", hashMap);
    }

    public static void trackBluepopEnterMeetingDetail(boolean isFloat) {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "meeting");
        hashMap.put("ref", "detail");
        hashMap.put("isFloat", isFloat ? "1" : "0");
        sendEventWithParams("ding_bluepop_enter_click", hashMap);
    }

    public static void trackBluepopEnterTaskCard(boolean isFloat) {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "task");
        hashMap.put("ref", "card");
        hashMap.put("isFloat", isFloat ? "1" : "0");
        sendEventWithParams("ding_bluepop_enter_click", hashMap);
    }

    public static void trackBluepopEnterTaskDetail(boolean isFloat) {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "task");
        hashMap.put("ref", "detail");
        hashMap.put("isFloat", isFloat ? "1" : "0");
        sendEventWithParams("ding_bluepop_enter_click", hashMap);
    }

    /**
     * Unlike the other enter events this one carries only the type key, with no ref and no
     * isFloat.
     */
    public static void trackBluepopEnterUnknown() {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "unknown");
        sendEventWithParams("ding_bluepop_enter_click", hashMap);
    }

    public static void trackBluepopEnterUnknownCard(boolean isFloat) {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "unknown");
        hashMap.put("ref", "card");
        hashMap.put("isFloat", isFloat ? "1" : "0");
        sendEventWithParams("ding_bluepop_enter_click", hashMap);
    }

    public static void trackBluepopEnterUnknownDetail(boolean isFloat) {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "unknown");
        hashMap.put("ref", "detail");
        hashMap.put("isFloat", isFloat ? "1" : "0");
        sendEventWithParams("ding_bluepop_enter_click", hashMap);
    }

    /**
     * minutes goes through String.valueOf without any range check, so 15 becomes "15" and -5 is
     * sent as "-5".
     */
    public static void trackBluepopLaterActionsheet(int minutes, boolean isFloat) {
        HashMap hashMap = new HashMap();
        hashMap.put("minutes", String.valueOf(minutes));
        hashMap.put("isFloat", isFloat ? "1" : "0");
        sendEventWithParams("ding_bluepop_later_actionsheet_click", hashMap);
    }

    public static void trackBluepopLaterConfirmDing(boolean isFloat) {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "ding");
        hashMap.put("isFloat", isFloat ? "1" : "0");
        sendEventWithParams("ding_bluepop_later_confirm_click", hashMap);
    }

    /**
     * Sends type "ding" under its own event name, so it is told apart from
     * trackBluepopLaterConfirmDing by the name alone, not by the payload.
     */
    public static void trackBluepopLaterConfirmIgnore(boolean isFloat) {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "ding");
        hashMap.put("isFloat", isFloat ? "1" : "0");
        sendEventWithParams("ding_bluepop_later_confirm_actionsheet_ignore_click", hashMap);
    }

    /**
     * The later-click events share ding_bluepop_later_click and differ only in type: ding,
     * meeting, task or unknown.
     */
    public static void trackBluepopLaterDing(boolean isFloat) {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "ding");
        hashMap.put("isFloat", isFloat ? "1" : "0");
        sendEventWithParams("ding_bluepop_later_click", hashMap);
    }

    public static void trackBluepopLaterMeeting(boolean isFloat) {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "meeting");
        hashMap.put("isFloat", isFloat ? "1" : "0");
        sendEventWithParams("ding_bluepop_later_click", hashMap);
    }

    public static void trackBluepopLaterTask(boolean isFloat) {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "task");
        hashMap.put("isFloat", isFloat ? "1" : "0");
        sendEventWithParams("ding_bluepop_later_click", hashMap);
    }

    public static void trackBluepopLaterUnknown(boolean isFloat) {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "unknown");
        hashMap.put("isFloat", isFloat ? "1" : "0");
        sendEventWithParams("ding_bluepop_later_click", hashMap);
    }

    /**
     * Show events share ding_bluepop_show with a type of "1" to "6" or "unknown"; each method
     * fixes its type string instead of computing it from a number.
     */
    public static void trackBluepopShowType1(boolean isFloat) {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "1");
        hashMap.put("isFloat", isFloat ? "1" : "0");
        sendEventWithParams("ding_bluepop_show", hashMap);
    }

    public static void trackBluepopShowType2(boolean isFloat) {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "2");
        hashMap.put("isFloat", isFloat ? "1" : "0");
        sendEventWithParams("ding_bluepop_show", hashMap);
    }

    public static void trackBluepopShowType3(boolean isFloat) {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "3");
        hashMap.put("isFloat", isFloat ? "1" : "0");
        sendEventWithParams("ding_bluepop_show", hashMap);
    }

    public static void trackBluepopShowType4(boolean isFloat) {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "4");
        hashMap.put("isFloat", isFloat ? "1" : "0");
        sendEventWithParams("ding_bluepop_show", hashMap);
    }

    public static void trackBluepopShowType5(boolean isFloat) {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "5");
        hashMap.put("isFloat", isFloat ? "1" : "0");
        sendEventWithParams("ding_bluepop_show", hashMap);
    }

    public static void trackBluepopShowType6(boolean isFloat) {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "6");
        hashMap.put("isFloat", isFloat ? "1" : "0");
        sendEventWithParams("ding_bluepop_show", hashMap);
    }

    public static void trackBluepopShowUnknown(boolean isFloat) {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "unknown");
        hashMap.put("isFloat", isFloat ? "1" : "0");
        sendEventWithParams("ding_bluepop_show", hashMap);
    }

    /**
     * Builds the same name and payload as trackBluepopShowUnknown, so the two calls can't be told
     * apart in the committed data.
     */
    public static void trackBluepopShowUnknownAlt(boolean isFloat) {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "unknown");
        hashMap.put("isFloat", isFloat ? "1" : "0");
        sendEventWithParams("ding_bluepop_show", hashMap);
    }

    /**
     * type is fixed to "ding" here; only isFloat changes between calls.
     */
    public static void trackCardClickCancel(boolean isFloat) {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "ding");
        hashMap.put("isFloat", isFloat ? "1" : "0");
        sendEventWithParams("ding_card_click_cancel", hashMap);
    }

    public static void trackCardFastConfirmClick() {
        sendEvent("ding_card_fast_confirm_click");
    }

    public static void trackChatDingSuccess() {
        sendEvent("chat_ding_success");
    }

    public static void trackChatImageViewBig() {
        sendEvent("chat_image_view_big");
    }

    public static void trackClickCancel() {
        sendEvent("ding_click_cancel");
    }

    public static void trackCommentCustomize() {
        sendEvent("ding_comment_customize");
    }

    public static void trackCommentDeleteClick() {
        sendEvent("ding_comment_delete_click");
    }

    public static void trackCommentSendClick() {
        sendEvent("ding_comment_send_click");
    }

    public static void trackCommentSendEmotion() {
        sendEvent("ding_comment_send_emotion_click");
    }

    public static void trackCommentSendPic() {
        sendEvent("ding_comment_send_pic_click");
    }

    public static void trackCommentSendSpaceFile() {
        sendEvent("ding_comment_send_spacefile_click");
    }

    public static void trackCommentSendText() {
        sendEvent("ding_comment_send_text_click");
    }

    public static void trackCreateDeadline() {
        sendEvent("ding_create_deadline");
    }

    public static void trackCreateDingAddCc() {
        sendEvent("ding_create_task_addcc");
    }

    public static void trackCreateDingAutoSaveSwitchBack() {
        sendEvent("ding_create_switchback_autosave");
    }

    public static void trackCreateDingCancelAutoSave() {
        sendEvent("ding_create_cancel_autosave");
    }

    /**
     * Each create-ding source has its own fixed event name, so the entry point is carried in the
     * name and not in a payload.
     */
    public static void trackCreateDingFromAddApp() {
        sendEvent("create_ding_from_conversation_add_app");
    }

    public static void trackCreateDingFromContactProfile() {
        sendEvent("create_ding_from_contact_user_profile");
    }

    public static void trackCreateDingFromExternalFile() {
        sendEvent("create_ding_from_external_file");
    }

    public static void trackCreateDingFromExternalFiles() {
        sendEvent("create_ding_from_external_files");
    }

    public static void trackCreateDingFromMessage() {
        sendEvent("create_ding_from_conversation_message");
    }

    public static void trackCreateDingFromOpenOa() {
        sendEvent("create_ding_from_open_oa");
    }

    public static void trackCreateDingFromSpaceFileUnread() {
        sendEvent("create_ding_from_space_file_unread");
    }

    public static void trackCreateDingFromUnreadList() {
        sendEvent("create_ding_from_unread_list");
    }

    public static void trackCreateDingFromUserProfile() {
        sendEvent("create_ding_from_user_profile");
    }

    public static void trackCreateDingOriginally() {
        sendEvent("create_ding_originally");
    }

    public static void trackDeletedDeleteAll() {
        sendEvent("ding_deleted_deleteall");
    }

    public static void trackDetailAcceptClick() {
        sendEvent("ding_detail_accept_click");
    }

    public static void trackDetailCollectionClick() {
        sendEvent("ding_detail_collection_click");
    }

    public static void trackDetailCommentClick() {
        sendEvent("ding_detail_comment_click");
    }

    public static void trackDetailEntryItemClick() {
        sendEvent("ding_detail_entry_item_click");
    }

    public static void trackDetailMeetingMoreCancel() {
        sendEvent("ding_detail_meeting_more_cancel");
    }

    public static void trackDetailMeetingMoreChangeAccept() {
        sendEvent("ding_detail_meeting_more_changeaccepten");
    }

    public static void trackDetailMeetingMoreChangeDecline() {
        sendEvent("ding_detail_meeting_more_changedecline");
    }

    /**
     * The repeat boolean is sent as "1" or "0" through the plain-with-arguments path, not the
     * custom path used by the isFloat events.
     */
    public static void trackDetailMoreDelete(boolean repeat) {
        HashMap hashMap = new HashMap();
        hashMap.put("repeat", repeat ? "1" : "0");
        sendEventWithMap("ding_detail_more_delete", hashMap);
    }

    public static void trackDetailMoreReport() {
        sendEvent("ding_detail_more_report");
    }

    public static void trackDetailRefuseClick() {
        sendEvent("ding_detail_refuse_click");
    }

    public static void trackDetailResume() {
        sendEvent("ding_detail_resume_click");
    }

    public static void trackDetailTaskMoreEdit() {
        sendEvent("ding_detail_task_more_edit");
    }

    public static void trackDetailTaskMoreEditConfirm() {
        sendEvent("ding_detail_task_more_edit_confirm");
    }

    public static void trackDingListDetailDingTa() {
        sendEvent("ding_dinglist_detail_dingta_click");
    }

    public static void trackDingSelfSend() {
        sendEvent("ding_sendding_dingself_click");
    }

    /**
     * Event-detail events send only a type key, "1", "2" or "3", under ding_event_detail.
     */
    public static void trackEventDetailType1() {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "1");
        sendEventWithParams("ding_event_detail", hashMap);
    }

    public static void trackEventDetailType2() {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "2");
        sendEventWithParams("ding_event_detail", hashMap);
    }

    public static void trackEventDetailType3() {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "3");
        sendEventWithParams("ding_event_detail", hashMap);
    }

    public static void trackGiveUpClick() {
        sendEvent("ding_giveup_click");
    }

    /**
     * IM card events are argument-free and go through the plain sendEvent path.
     */
    public static void trackImCardAcceptClick() {
        sendEvent("im_ding_card_accept_click");
    }

    public static void trackImCardDeclineClick() {
        sendEvent("im_ding_card_decline_click");
    }

    public static void trackImCardDingClick() {
        sendEvent("im_ding_card_ding_click");
    }

    public static void trackImCardMeetingClick() {
        sendEvent("im_ding_card_meeting_click");
    }

    public static void trackImCardQuickReply() {
        sendEvent("im_ding_card_quick_reply");
    }

    public static void trackImCardTaskClick() {
        sendEvent("im_ding_card_task_click");
    }

    /**
     * Same repeat encoding as trackDetailMoreDelete, under a list event name.
     */
    public static void trackListDelete(boolean repeat) {
        HashMap hashMap = new HashMap();
        hashMap.put("repeat", repeat ? "1" : "0");
        sendEventWithMap("ding_list_delete", hashMap);
    }

    /**
     * With a null or empty statisticSource no map is built and null is passed on; otherwise the
     * map holds only that entry, so "chat" gives {statisticSource=chat}.
     */
    public static void trackListDingSend(String statisticSource) {
        Map<String, String> map = null;
        if (!TextUtils.isEmpty(statisticSource)) {
            map = new HashMap<>();
            map.put("statisticSource", statisticSource);
        }
        sendEventWithMap("ding_list_ding_send_click", map);
    }

    public static void trackListDingSendSuccess() {
        sendEvent("ding_list_ding_send_succ_click");
    }

    public static void trackListRecover() {
        sendEvent("ding_list_recover");
    }

    public static void trackListVoicePlay() {
        sendEvent("ding_list_voice_play");
    }

    /**
     * The type is fixed to "ding" and no isFloat key is added.
     */
    public static void trackLocalPushClick() {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "ding");
        sendEventWithParams("localpush_notification_click", hashMap);
    }

    public static void trackMarkMsgRead(boolean isFloat) {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "ding");
        hashMap.put("isFloat", isFloat ? "1" : "0");
        sendEventWithParams("ding_mark_msg_read", hashMap);
    }

    /**
     * Editing a meeting uses the same repeat encoding as the delete events and the same
     * plain-with-arguments path.
     */
    public static void trackMeetingMoreEdit(boolean repeat) {
        HashMap hashMap = new HashMap();
        hashMap.put("repeat", repeat ? "1" : "0");
        sendEventWithMap("ding_detail_meeting_more_edit", hashMap);
    }

    /**
     * ref is fixed to "wzdl" and sent as is; no type key is added.
     */
    public static void trackNewDingAccept(boolean isFloat) {
        HashMap hashMap = new HashMap();
        hashMap.put("ref", "wzdl");
        hashMap.put("isFloat", isFloat ? "1" : "0");
        sendEventWithParams("ding_newding_accept_click", hashMap);
    }

    /**
     * The confirm events share ding_newding_comfirm_click and differ only in type: meeting, task
     * or unknown.
     */
    public static void trackNewDingConfirmMeeting(boolean isFloat) {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "meeting");
        hashMap.put("isFloat", isFloat ? "1" : "0");
        sendEventWithParams("ding_newding_comfirm_click", hashMap);
    }

    public static void trackNewDingConfirmTask(boolean isFloat) {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "task");
        hashMap.put("isFloat", isFloat ? "1" : "0");
        sendEventWithParams("ding_newding_comfirm_click", hashMap);
    }

    public static void trackNewDingConfirmUnknown(boolean isFloat) {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "unknown");
        hashMap.put("isFloat", isFloat ? "1" : "0");
        sendEventWithParams("ding_newding_comfirm_click", hashMap);
    }

    /**
     * Only isFloat is sent; unlike the other new-ding events there is no type or ref key.
     */
    public static void trackNewDingRefuse(boolean isFloat) {
        HashMap hashMap = new HashMap();
        hashMap.put("isFloat", isFloat ? "1" : "0");
        sendEventWithParams("ding_newding_refuse_click", hashMap);
    }

    public static void trackNewDingShowMsg(boolean isFloat) {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "ding");
        hashMap.put("isFloat", isFloat ? "1" : "0");
        sendEventWithParams("ding_newding_show_msg_click", hashMap);
    }

    /**
     * Goes through sendEventOnly, the custom commit without arguments, rather than the plain
     * sendEvent used by most argument-free events.
     */
    public static void trackPopCloseClick() {
        sendEventOnly("ding_pop_close_click");
    }

    public static void trackPopupConfirmError() {
        sendEventOnly("ding_popup_confirm_error");
    }

    /**
     * Content-click events carry only the type key; none of them add ref.
     */
    public static void trackPopupNoticeContentDing() {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "ding");
        sendEventWithParams("popwindow_ding_notice_content_click", hashMap);
    }

    public static void trackPopupNoticeContentMeeting() {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "meeting");
        sendEventWithParams("popwindow_ding_notice_content_click", hashMap);
    }

    public static void trackPopupNoticeContentTask() {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "task");
        sendEventWithParams("popwindow_ding_notice_content_click", hashMap);
    }

    /**
     * The ding variant sends only type, while the meeting, task and unknown variants below also
     * add ref "detail" under the same event name.
     */
    public static void trackPopupNoticeDetailDing() {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "ding");
        sendEventWithParams("popwindow_ding_notice_viewdetail_click", hashMap);
    }

    public static void trackPopupNoticeDetailMeeting() {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "meeting");
        hashMap.put("ref", "detail");
        sendEventWithParams("popwindow_ding_notice_viewdetail_click", hashMap);
    }

    public static void trackPopupNoticeDetailTask() {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "task");
        hashMap.put("ref", "detail");
        sendEventWithParams("popwindow_ding_notice_viewdetail_click", hashMap);
    }

    public static void trackPopupNoticeDetailUnknown() {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "unknown");
        hashMap.put("ref", "detail");
        sendEventWithParams("popwindow_ding_notice_viewdetail_click", hashMap);
    }

    /**
     * dingId goes in unchecked; a null id is still put into the HashMap, which accepts null
     * values, and the event is sent.
     */
    public static void trackRecipientClick(String dingId) {
        HashMap hashMap = new HashMap();
        hashMap.put("ding_id", dingId);
        sendEventWithMap("ding_detail_recipient_click", hashMap);
    }

    /**
     * Limit events like these are argument-free and take the plain sendEvent path.
     */
    public static void trackSendConcallLimit() {
        sendEvent("ding_send_concall_limit_upper");
    }

    public static void trackSendLimitDaily() {
        sendEvent("ding_send_limit_daily");
    }

    public static void trackSendLimitSingle() {
        sendEvent("ding_send_limit_single");
    }

    public static void trackSendLimitVideoCall() {
        sendEvent("ding_send_limit_videocall");
    }

    public static void trackVoicePlayAfterPause() {
        sendEvent("ding_voice_play_after_pause");
    }

    /**
     * Delegates to the no-argument overload and so sends the same argument-free
     * ding_detail_accept_click event.
     */
    public static void trackDetailAcceptClick(boolean fromFloat) {
        trackDetailAcceptClick();
    }
}
