/*
 * Routes app-wide broadcasts to the open chat screen, applying each action to the owning
 * ChatMsgActivity. onReceive first offers the call to an installed IpChange patch, then drops
 * every broadcast once the activity is destroyed. Otherwise it walks an ordered chain of action
 * checks in which the first match wins. Most branches read intent extras and compare them with the
 * open conversation's id, the corp id, the at seed or the menu seed, so results meant for another
 * chat or an earlier picker request are ignored. Work that needs a later frame or a background
 * thread is handed to small task objects, which are posted to the main handler, a view, or the
 * "third_msg" thread.
 */
package com.alibaba.android.dingtalkim.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.models.dos.namecard.NamecardDo;
import com.alibaba.android.dingtalkbase.utils.DingtalkBaseConsts;
import com.alibaba.android.dingtalkbase.widgets.views.emoji.EmojiconEditText;
import com.alibaba.android.dingtalkim.chat.member.model.CustomGroupRole;
import com.alibaba.android.dingtalkim.imtools.ConversationUtils;
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.eventbus.EventButler;
import com.alibaba.doraemon.statistics.Statistics;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;
import com.amap.api.services.core.PoiItem;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityIdentifyUtils;
import unnamed.ActivityUtils;
import unnamed.AppContextHolder;
import unnamed.AtSpanUtils;
import unnamed.CallbackWrapper;
import unnamed.CardHeightStats;
import unnamed.ImConfigManager;
import unnamed.CustomRoleParser;
import unnamed.DrawableUtils;
import unnamed.EmotionReplyManager;
import unnamed.FileSendHelper;
import unnamed.FpConfig;
import unnamed.ImGrayUtil;
import unnamed.ImLogger;
import unnamed.IntentExtras;
import unnamed.MainThreadHandler;
import unnamed.ResourceUtils;
import unnamed.ScreenshotConfig;
import unnamed.SpaceUtils;
import unnamed.StringRes4;
import unnamed.StringUtils4;
import unnamed.UserNameProvider;

public class ChatMsgActivity$15 extends BroadcastReceiver {
    /**
     * Static hook checked on every call; when AndroidInstantRuntime reports support for a method's
     * key, the whole call is forwarded through ipc$dispatch instead of running the body below.
     */
    private static transient IpChange $ipChange;
    /**
     * Activity whose fields and static accessors every branch reads and writes; the receiver keeps
     * no state of its own.
     */
    public final ChatMsgActivity chatActivity;

    public ChatMsgActivity$15(ChatMsgActivity chatMsgActivity) {
        this.chatActivity = chatMsgActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        IpChange ipChange = $ipChange;
        // The same key is used for the support check and for the dispatch, so the two must stay
        // equal.
        String str = "1913837012";

        // Hot-patch hook: a patched implementation takes over when present
        if (!AndroidInstantRuntime.support(ipChange, str)) {
            String action = intent.getAction();
            // A broadcast delivered after the activity is destroyed is dropped before any extra is
            // read or any view is touched.
            if (!this.chatActivity.isDestroyed()) {
                if ("intent_action_send_message".equals(action)) {
                    // The message arrives as a Serializable extra; a missing extra is null and
                    // fails instanceof, so it is logged and dropped just like a value of the wrong
                    // type.
                    Serializable serializableExtra = intent.getSerializableExtra("message");
                    if (!(serializableExtra instanceof Message)) {
                        ImLogger.log(ChatMsgActivity.getTag(), "send message failed, message invalid");
                        return;
                    }
                    Message message = (Message) serializableExtra;
                    Conversation conversation = message.conversation();
                    if (conversation == null) {
                        ImLogger.log(ChatMsgActivity.getTag(), "send message failed, conversation is null");
                        return;
                    }
                    String conversationId = conversation.conversationId();
                    // Sending needs both canSendMessage and a match between the message's
                    // conversation id and the open conversation's; a message for another chat is
                    // not sent, yet the count event below is still committed for it.
                    if (ChatMsgActivity.canSendMessage(this.chatActivity)) {
                        Conversation openConversation = this.chatActivity.conversation;
                        if (openConversation != null && TextUtils.equals(conversationId, openConversation.conversationId())) {
                            this.chatActivity.messageSender.sendMessage(message, false, false);
                        }
                    }
                    ((Statistics) Doraemon.getArtifact("STATISTICS")).commitCountEvent("im", "send_message_by_broadcast", "ChatMsgActivity", 1.0d);
                } else if ("finish_chat".equals(action)) {
                    Conversation conversation = this.chatActivity.conversation;
                    // Only a conversation whose type() is 1 is finished here; for any other type,
                    // or with no conversation loaded, the screen stays open.
                    if (conversation != null && 1 == conversation.type()) {
                        this.chatActivity.finish();
                    }
                } else if ("com.workapp.choose.people.from.group.member".equals(action)) {
                    String identify = intent.getStringExtra("activity_identify");
                    // For any of the five conference identifiers, only the conversation id from
                    // the result is stored on the activity; no members are inserted.
                    if ("ACTIVITY_IDENTIFY_CONFERENCE".equals(identify) || "ACTIVITY_IDENTIFY_TELE_CONFERENCE".equals(identify) || "ACTIVITY_IDENTIFY_VIDEO_CONFERENCE".equals(identify) || "ACTIVITY_IDENTIFY_VOIP_CONFERENCE".equals(identify) || "ACTIVITY_IDENTIFY_VIDEO_CONFERENCE_OLD".equals(identify)) {
                        ChatMsgActivity.setChooseConversationId(this.chatActivity, intent.getStringExtra("conversation_id"));
                    } else if ("ACTIVITY_IDENTIFY_AT".equals(identify)) {
                        // The at seed ties a picker result to the request that opened it: the
                        // intent's seed (0 when absent) must equal the activity's current seed.
                        // For example, an activity seed of 42 and an intent seed of 41 return
                        // without inserting anything.
                        if (ChatMsgActivity.getAtSeed(this.chatActivity) != intent.getLongExtra("intent_key_at_seed", 0L)) {
                            return;
                        }
                        // Both the chosen users and the chosen roles are stored before
                        // insertAtMembers runs, so it runs with this result's lists in place.
                        ChatMsgActivity.setChosenUsers(this.chatActivity, intent.getParcelableArrayListExtra("choose_user_identities"));
                        ChatMsgActivity.setChosenRoles(this.chatActivity, intent.getParcelableArrayListExtra("choose_role_list"));
                        ChatMsgActivity.insertAtMembers(this.chatActivity);
                    }
                } else if ("com.workapp.ding.settings".equals(action)) {
                    ChatMsgActivity.setChosenUsers(this.chatActivity, intent.getParcelableArrayListExtra("choose_user_identities"));
                    ChatMsgActivity.setChooseConversationId(this.chatActivity, intent.getStringExtra("conversation_id"));
                    intent.getIntExtra("ding_delay_time", 200);
                    intent.getBooleanExtra("is_ding_need_remind", true);
                    List otherUids = new ArrayList<>();
                    // Counts the chosen users other than the signed-in user by comparing uids as
                    // primitive longs. For example, choosing only yourself leaves otherUids empty
                    // and shows the empty-member toast.
                    for (int i = 0; i < ChatMsgActivity.getChosenUsers(this.chatActivity).size(); i++) {
                        if (((UserIdentityObject) ChatMsgActivity.getChosenUsers(this.chatActivity).get(i)).uid != AppContextHolder.getInstance().getUserContext().getCurrentUid()) {
                            otherUids.add(Long.valueOf(((UserIdentityObject) ChatMsgActivity.getChosenUsers(this.chatActivity).get(i)).uid));
                        }
                    }
                    if (otherUids.size() == 0) {
                        ActivityUtils.showToast(StringRes4.ding_member_empty);
                    }
                } else if ("com.workapp.conversation.title.CHANGED".equals(action)) {
                    String cid = intent.getStringExtra("cid");
                    // A missing cid or one for another conversation is ignored; only a title for
                    // the open chat is applied.
                    if (cid != null) {
                        Conversation conversation = this.chatActivity.conversation;
                        if (conversation != null && cid.equals(conversation.conversationId())) {
                            String title = intent.getStringExtra("conversation_title");
                            this.chatActivity.conversationCid = title;
                            this.chatActivity.updateTitle(title);
                        }
                    }
                } else if ("com.workapp.CONVERSATION_ENTERPRISE_CHANGED".equals(intent.getAction())) {
                    String changedCid = intent.getStringExtra("cid");
                    boolean isEnterpriseGroup = intent.getBooleanExtra("is_enterprise_group", false);
                    // An empty cid never matches. On a match, the enterprise flag is posted to the
                    // main handler through BooleanUpdateTask, so it is applied after this
                    // onReceive call returns rather than inline.
                    if (!TextUtils.isEmpty(changedCid) && changedCid.equals(ChatMsgActivity.getCid(this.chatActivity))) {
                        ChatMsgActivity.getMainHandler(this.chatActivity).post(new BooleanUpdateTask(this, isEnterpriseGroup));
                    }
                } else if ("com.workapp.msg.at".equals(action)) {
                    Conversation conversation = this.chatActivity.conversation;
                    // An @ is accepted when the chat's type is not 1, or is 1 but
                    // ConversationUtils allows @ for that single chat, and the conversation tag is
                    // neither 7 nor 10; anything else ignores the broadcast.
                    if (conversation != null && ((conversation.type() != 1 || ConversationUtils.isAtEnabledSingleChat(this.chatActivity.conversation)) && this.chatActivity.conversation.tag() != 7L && this.chatActivity.conversation.tag() != 10L)) {
                        EmojiconEditText sendMessageEditText = this.chatActivity.inputPanelView.getSendMessageEditText();
                        CustomGroupRole customGroupRole = (CustomGroupRole) intent.getParcelableExtra("group_role");
                        // A role is inserted only with a positive id and a non-empty name.
                        // atCustomRoles keeps the first name recorded for an id, so a later
                        // broadcast with the same id and a new name does not replace it.
                        if (!(customGroupRole == null || customGroupRole.id <= 0 || TextUtils.isEmpty(customGroupRole.name))) {
                            if (!this.chatActivity.atCustomRoles.containsKey(customGroupRole.id)) {
                                this.chatActivity.atCustomRoles.put(customGroupRole.id, customGroupRole.name);
                            }
                            // useRoleSpan chooses between a span that carries the role id and
                            // plain text of the same @ label.
                            SpannableString roleSpan = ChatMsgActivity.useRoleSpan(this.chatActivity) ? AtSpanUtils.buildRoleSpan(customGroupRole.id, CustomRoleParser.toAtText(customGroupRole.name)) : new SpannableString(CustomRoleParser.toAtText(customGroupRole.name));
                            // The placeholder covers only the last character of the mention text.
                            roleSpan.setSpan(this.chatActivity.getPlaceholderObject(), roleSpan.length() - 1, roleSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            // With no cursor (a selection start below 0), the mention is appended
                            // at the end; otherwise it is inserted at the cursor position.
                            int selectionStart = sendMessageEditText.getSelectionStart();
                            if (selectionStart < 0) {
                                sendMessageEditText.append(roleSpan);
                            } else {
                                sendMessageEditText.getText().insert(selectionStart, roleSpan);
                            }
                            ChatMsgActivity.onAtInserted(this.chatActivity);
                        }
                        // A user mention is checked independently of the role above, so one intent
                        // can insert both. The name is resolved asynchronously under the
                        // conversation's @-content name scheme. MentionCallback receives the
                        // result together with the edit text, and the EventButler wrapper binds
                        // that callback to the activity.
                        UserProfileObject userProfileObject = (UserProfileObject) intent.getParcelableExtra("user");
                        if (userProfileObject != null) {
                            UserIdentityObject userIdentityObject = UserIdentityObject.getUserIdentityObject(userProfileObject);
                            if (userIdentityObject != null) {
                                DingtalkBaseConsts.NAME_SCHEME scheme = ConversationUtils.getNameScheme(this.chatActivity.conversation, DingtalkBaseConsts.NAME_SCHEME_CATEGORY.AT_CONTENT);
                                UserNameProvider.fetchDisplayName(ChatMsgActivity.getCid(this.chatActivity), ConversationUtils.getNameContext(this.chatActivity.conversation), userIdentityObject.uid, scheme, ((EventButler) Doraemon.getArtifact("EVENTBUTLER")).newCallback(new MentionCallback(this, userIdentityObject, sendMessageEditText), Callback.class, this.chatActivity));
                            }
                        }
                    }
                } else if ("com.workapp.msg.update".equals(action) || "com.workapp.msg.sender.update".equals(action)) {
                    // Both message-update actions refresh the whole list, and the stats mark is
                    // recorded just before the refresh.
                    if (this.chatActivity.chatItemAdapter != null) {
                        CardHeightStats.getInstance().mark("ACTION_MSG_UPDATE");
                        this.chatActivity.chatItemAdapter.refresh();
                    }
                } else if ("action_emotion_reply_fail".equals(action)) {
                    // Only a failure for the open conversation is handled: the list is refreshed
                    // if the adapter exists, an error is shown, and the reply manager is reset for
                    // this cid.
                    if (TextUtils.equals(intent.getStringExtra("cid"), ChatMsgActivity.getCid(this.chatActivity))) {
                        if (this.chatActivity.chatItemAdapter != null) {
                            CardHeightStats.getInstance().mark("ACTION_EMOTION_REPLY_FAIL");
                            this.chatActivity.chatItemAdapter.refresh();
                        }
                        ActivityUtils.showError("", this.chatActivity.getString(StringRes4.dt_im_emotion_reply_fail));
                        EmotionReplyManager.getInstance().reset(ChatMsgActivity.getCid(this.chatActivity));
                    }
                } else if ("com.workapp.choose.people.from.contact".equals(action)) {
                    final List<UserIdentityObject> chosenUsers = intent.getParcelableArrayListExtra("choose_user_identities");
                    String identify = intent.getStringExtra("activity_identify");
                    // A result is used only if it has at least one user and its activity identify
                    // equals the one derived from the chat menu; a null list, an empty list, or
                    // another menu's result returns here.
                    if (chosenUsers == null || chosenUsers.size() <= 0 || !TextUtils.equals(ActivityIdentifyUtils.getIdentify(ChatMsgActivity.getChatMenu(this.chatActivity)), identify)) {
                        return;
                    }
                    // Only the first chosen user becomes a name card, and a null first entry sends
                    // nothing.
                    if (chosenUsers.get(0) != null) {
                        final NamecardDo namecardDo = new NamecardDo();
                        namecardDo.uid = chosenUsers.get(0).uid;
                        namecardDo.name = chosenUsers.get(0).nick;
                        // The mobile number is copied only when the user's source is 1; for any
                        // other source, the card is sent without a phone.
                        if (chosenUsers.get(0).source == 1) {
                            namecardDo.phone = chosenUsers.get(0).mobile;
                        }
                        namecardDo.avatarMediaId = chosenUsers.get(0).mediaId;
                        // The card is built here on the receiving thread, and sending runs on the
                        // "third_msg" thread through SendNamecardTask.
                        ActivityUtils.getThread("third_msg").start(new SendNamecardTask(this, namecardDo));
                    }
                } else if ("com.workapp.msg.send".equals(action)) {
                    ArrayList msgEntities = intent.getParcelableArrayListExtra("msg_entity_list");
                    String statisticKey = intent.getStringExtra("space_statistic_key");
                    String transferSrc = intent.getStringExtra("space_transfer_src");
                    // The space id is taken from the conversation now, before the background task
                    // starts; a null entity list sends nothing.
                    String spaceId = SpaceUtils.getConversationSpaceId(this.chatActivity.conversation);
                    if (msgEntities != null) {
                        ActivityUtils.getThread("third_msg").start(new SendSpacesTask(this, msgEntities, statisticKey, transferSrc, spaceId));
                    }
                } else if ("com.workapp.action.poi_info".equals(action)) {
                    // A seed of 0 or less, including an absent one, is accepted from any request;
                    // a positive seed must equal menuSeed. For example, seed 5 with menuSeed 5
                    // passes, while seed 5 with menuSeed 6 is dropped.
                    long seed = IntentExtras.getLong(intent, "intent_key_seed", 0L);
                    if (seed <= 0 || this.chatActivity.menuSeed == seed) {
                        PoiItem poiItem = (PoiItem) intent.getParcelableExtra("poi_info_key");
                        if (poiItem != null && ChatMsgActivity.canSendMessage(this.chatActivity)) {
                            // Coordinates from the extras take precedence, and 0.0 counts as
                            // missing and falls back to the POI's point when it has one. For
                            // example, an absent map_longitude with a point longitude of 120.1
                            // sends 120.1; with no point, 0.0 is sent.
                            double longitude = intent.getDoubleExtra("map_longitude", 0.0d);
                            if (longitude == 0.0d && poiItem.getLatLonPoint() != null) {
                                longitude = poiItem.getLatLonPoint().getLongitude();
                            }
                            double latitude = intent.getDoubleExtra("map_latitude", 0.0d);
                            if (latitude == 0.0d && poiItem.getLatLonPoint() != null) {
                                latitude = poiItem.getLatLonPoint().getLatitude();
                            }
                            this.chatActivity.messageSender.sendLocation(intent.getStringExtra("location_image"), latitude, longitude, poiItem.getTitle());
                        }
                    }
                } else if ("com.workapp.org.sync".equals(action)) {
                    // Both org broadcasts lead to the same refreshOrgInfo call with false.
                    ChatMsgActivity.refreshOrgInfo(this.chatActivity, false);
                } else if ("com.workapp.org_employee_change".equals(action)) {
                    ChatMsgActivity.refreshOrgInfo(this.chatActivity, false);
                } else if ("action_decrypt_msg_in_conversation".equals(action)) {
                    String conversationId = intent.getStringExtra("conversation_id");
                    String changedCorpId = intent.getStringExtra("corp_id");
                    String corpId = ConversationUtils.getCorpId(this.chatActivity.conversation);
                    Conversation conversation;
                    // Matches either by conversation id or by the open conversation's corp id.
                    // Messages are reloaded only when the member count is positive, so a count of
                    // 0 skips the refresh even on a match.
                    if ((conversationId != null && (conversation = this.chatActivity.conversation) != null && conversationId.equals(conversation.conversationId())) || (changedCorpId != null && changedCorpId.equals(corpId))) {
                        if (ChatMsgActivity.getMemberCount(this.chatActivity) > 0) {
                            ChatMsgActivity.refreshMessages(this.chatActivity, "ACTION_DECRYPT_MSG_IN_CONVERSATION");
                        }
                    }
                } else if (this.chatActivity.getFilePickerPath().equals(action)) {
                    FileSendHelper.sendFiles(this.chatActivity, this.chatActivity.conversation, this.chatActivity.messageSender, intent.getExtras().getParcelableArrayList("choose_files_uris"));
                } else if (this.chatActivity.getQuickSendPicKey().equals(action)) {
                    ChatMsgActivity.triggerHandleIntent(this.chatActivity, intent);
                } else if ("intent_key_back_to_chat_msg_activity_show_keyboard".equals(action)) {
                    ChatMsgActivity.showKeyboard(this.chatActivity);
                } else if (ChatMsgActivity.getCustomAction(this.chatActivity) != null && ChatMsgActivity.getCustomAction(this.chatActivity).equals(action)) {
                    ChatMsgActivity.triggerHandleIntent(this.chatActivity, intent);
                } else if ("broad_cast_action_clear_manual".equals(action)) {
                    // The manual panel is cleared only when both the markdown renderer and its
                    // panel exist.
                    if (!(this.chatActivity.getMarkdownRenderer() == null || this.chatActivity.getMarkdownRenderer().getManualPanel() == null)) {
                        this.chatActivity.getMarkdownRenderer().getManualPanel().clear();
                    }
                } else if (TextUtils.equals("action_msg_list_scroll_to", action)) {
                    String cid = intent.getStringExtra("cid");
                    Conversation conversation = this.chatActivity.conversation;
                    // Scrolls only when the cid matches the open conversation and key_is_to_bottom
                    // is true; the scroll runs 50 ms later on the main thread.
                    if (conversation != null && TextUtils.equals(cid, conversation.conversationId()) && intent.getBooleanExtra("key_is_to_bottom", false)) {
                        MainThreadHandler.get().postDelayed(new ScrollToBottomTask(this), 50L);
                    }
                } else if (TextUtils.equals("intent_action_multiselect_screenshot", action)) {
                    // The click is logged before the switch is read, so attempts made while the
                    // feature is switched off are counted too.
                    CallbackWrapper.getInstance().uploadClickPropsWithSpmD("chat_trans_screenshot_trans_click");
                    FpConfig switchConfig = ImConfigManager.instance.getSwitch("im_is_multi_select_screenshot_enable", true);
                    if (!switchConfig.enabled) {
                        ActivityUtils.showToastText(switchConfig.disabledTip);
                    } else if (ChatMsgActivity.getHeaderView(this.chatActivity) != null) {
                        // The image height is the selected content's height plus the header's
                        // measured height. A total of 0 does nothing, and a total at or above the
                        // maximum shows the oversize toast. For example, content of 3000 plus a
                        // header of 200 gives 3200, which proceeds if the maximum is 4000.
                        int totalHeight = this.chatActivity.messagesSelectManager.getContentHeight() + ChatMsgActivity.getHeaderView(this.chatActivity).getMeasuredHeight();
                        if (totalHeight != 0) {
                            if (totalHeight >= this.chatActivity.messagesSelectManager.getMaxScreenshotHeight()) {
                                DtToastTool.show(ResourceUtils.getString(StringRes4.dt_im_screenshot_height_oversize_tips), 0);
                            } else if (this.chatActivity.messagesSelectManager.getSelectedMessages() != null) {
                                // The window width, the total height and both background drawables
                                // are fixed here, before the loading dialog and the title bar
                                // change the screen.
                                ScreenshotConfig screenshotConfig = new ScreenshotConfig(ActivityUtils.getWindowWidth(this.chatActivity), totalHeight, ChatMsgActivity.getImageView(this.chatActivity).getBackground(), DrawableUtils.getBackground(this.chatActivity));
                                this.chatActivity.showLoadingDialogDelay(StringRes4.dt_im_screenshot_forward_generating_tips, 500L);
                                this.chatActivity.showTitleBarMenu(true);
                                // The header is invalidated first, and ScreenshotTask is queued on
                                // the header's own message queue, so it runs after the invalidate
                                // request.
                                ChatMsgActivity.getHeaderView(this.chatActivity).invalidate();
                                ChatMsgActivity.getHeaderView(this.chatActivity).post(new ScreenshotTask(this, screenshotConfig));
                            }
                        }
                    }
                } else if (!intent.getAction().equals("intent_action_refresh_setting_red_dot") && !intent.getAction().equals("action.robotSupportCallChanged")) {
                    if ("com.workapp.action.darkthemechange.notify.recreate".equals(intent.getAction())) {
                        // Any exception thrown by recreate is logged and swallowed, so the screen
                        // stays as it was.
                        try {
                            ImLogger.log(ChatMsgActivity.getTag(), StringUtils4.concat("[onReceive]", "com.workapp.action.darkthemechange.notify.recreate", ":", "recreate"));
                            this.chatActivity.recreate();
                        } catch (Exception e) {
                            ImLogger.log(ChatMsgActivity.getTag(), StringUtils4.concat("com.workapp.action.darkthemechange.notify.recreate", ":", e.toString()));
                        }
                    } else if ("action_group_nick_updated".equals(intent.getAction())) {
                        ChatMsgActivity.onGroupNickUpdated(this.chatActivity);
                    } else if ("exit_chat_activity".equals(intent.getAction())) {
                        // Exiting is gated on the enterprise feature check and on a non-empty
                        // conversation id that equals the open one; the tips text is passed on as
                        // received, even if null.
                        if (!ImGrayUtil.isEnterpriseFeatureEnabled()) {
                            return;
                        }
                        if (!TextUtils.isEmpty(intent.getStringExtra("conversation_id")) && intent.getStringExtra("conversation_id").equals(this.chatActivity.getConversationID())) {
                            String exitTips = intent.getStringExtra("exit_activity_tips");
                            ChatMsgActivity.exitWithTips(this.chatActivity, exitTips);
                        }
                    } else if ("dynamic_emotion_multi_skin_update".equals(intent.getAction()) && TextUtils.equals(intent.getStringExtra("update_emotion_name"), "[OK]")) {
                        // Messages are reloaded only when the adapter exists.
                        if (this.chatActivity.chatItemAdapter != null) {
                            ChatMsgActivity.refreshMessages(this.chatActivity, "EMOTION_MULTI_SKIN_UPDATE");
                        }
                    }
                } else {
                    // Reached only for the red-dot and robot-support-call actions.
                    this.chatActivity.resetInputPanel();
                }
            }
        } else {
            // The patch receives the receiver, the context and the intent, in the same order as
            // the parameters.
            ipChange.ipc$dispatch(str, new Object[]{this, context, intent});
        }
    }
}
