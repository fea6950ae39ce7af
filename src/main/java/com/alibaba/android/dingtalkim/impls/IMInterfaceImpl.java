/*
 * Answers the IM plugin's calls by handing each one to the IM engine's services, to
 * service-locator services or to helpers, and passing their results on to the caller's listener or
 * Callback. Group tips are built from user profiles, with the names filtered by names. Scene
 * groups are created first and then given their open chat id. Open ids are read back into a
 * conversation, a message and a user. The remaining calls fetch messages, topic reactions and
 * media, read float windows from a conversation extension, and open chat or forward pages.
 */
package com.alibaba.android.dingtalkim.impls;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.userbase.UserEngineInterface;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.base.model.CreateConvParam;
import com.alibaba.android.rimet.R;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageBuilder;
import com.alibaba.wukong.im.MessageSendInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppContextHolder;
import unnamed.GroupConversationCreator;

/** The IM module's implementation of its plugin "module_im", registered by the app's start. */
public class IMInterfaceImpl extends IMInterface {
    /** The extension key that marks a tip (system) message with its type. */
    public static final String EXTENSION_SYSTEM_TYPE = "system_msg_type";

    @Override
    public void createConversation(Activity activity, CreateConvParam param, ApiEventListener<Conversation> listener) {
        // The activity is not passed on; the creator reports to the listener itself.
        new GroupConversationCreator().createConversation(param, listener);
    }

    @Override
    public Message createMessage(List<UserProfileObject> profiles, int type) {
        long me = UserEngineInterface.getInstance().getCurrentUid();
        String inviter = "";
        // The inviter is the nick of the profile whose uid is the current user's; if several
        // match, the last one wins, and with none it stays empty.
        for (UserProfileObject profile : profiles) {
            if (profile != null && profile.uid == me) {
                inviter = profile.nick;
            }
        }
        // Type 11 picks the org group tip and any other type the plain one; the invitees are
        // everyone but the current user, comma-joined.
        String text = AppContextHolder.getInstance().getContext().getString(
                type == 11 ? R.string.im_org_group_created_tip : R.string.im_group_created_tip,
                inviter, buildNameString(profiles, false));
        MessageBuilder builder = IMEngine.getIMService(MessageBuilder.class);
        Message message = builder.buildTextMessage(text);
        MessageSendInfo info = new MessageSendInfo();
        // Marks the text as a tip: for type 11 the extension holds "system_msg_type" = "11".
        info.extension = Collections.singletonMap(EXTENSION_SYSTEM_TYPE, String.valueOf(type));
        builder.appendAttributes(message, info);
        return message;
    }

    @Override
    public String buildNameString(List<UserProfileObject> profiles, boolean withMe) {
        // Nicks A and B give "A, B"; buildNameList gives them one per line instead.
        return TextUtils.join(", ", names(profiles, withMe));
    }

    @Override
    public String buildNameList(List<UserProfileObject> profiles, boolean withMe) {
        return TextUtils.join("\n", names(profiles, withMe));
    }

    private static List<String> names(List<UserProfileObject> profiles, boolean withMe) {
        long me = UserEngineInterface.getInstance().getCurrentUid();
        List<String> names = new ArrayList<>();
        if (profiles != null) {
            for (UserProfileObject profile : profiles) {
                // Skips null profiles, empty nicks and, unless withMe, the current user; the order
                // follows the input.
                if (profile != null && (withMe || profile.uid != me) && !TextUtils.isEmpty(profile.nick)) {
                    names.add(profile.nick);
                }
            }
        }
        return names;
    }

    /** Sends a message that was left unsent into its own conversation again. */
    @Override
    public void resendMessage(Message message) {
        // A message with no conversation is left as it is; sendTo gets no callback, so the caller
        // hears nothing of the result.
        if (message != null && message.conversation() != null) {
            message.sendTo(message.conversation(), null);
        }
    }

    /**
     * Creates a scene group of the org: its members are the user and the corp's staff that the
     * request names (the org server's uids), the group is made in the IM, and the server gives it
     * its open chat id ("ConversationIService.openChatId"), which the listener hears.
     */
    @Override
    public void createSceneGroup(final com.alibaba.android.dingtalkim.base.model.SceneGroupOpenCreateObject request,
            final ApiEventListener<String> listener) {
        // Failures found before the IM call are posted here, so the listener hears them on the
        // main thread.
        final android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        String corpId = com.alibaba.android.dingtalk.userbase.ContactInterface.getInstance().getCorpIdByOrgId(request.orgId);
        List<Long> members = new ArrayList<>();
        // The first member is the id AuthService reports for the current user.
        members.add(com.alibaba.wukong.auth.AuthService.getInstance().getOpenId());
        if (request.staffIds != null) {
            for (String staffId : request.staffIds) {
                // Each staff id is turned into a uid of the org's corp, in the request's order.
                Long uid = unnamed.ServiceLocator.get(unnamed.OrgEmployeeIService.class).getUidByStaffId(corpId, staffId);
                // One unknown staff id stops the whole request: the listener hears "404" and no
                // group is created.
                if (uid == null) {
                    main.post(() -> listener.onException("404", "no staff " + staffId + " in " + corpId));
                    return;
                }
                members.add(uid);
            }
        }
        // The group is created with the request's title and the collected members as a group
        // conversation.
        IMEngine.getIMService(com.alibaba.wukong.im.ConversationService.class).createConversation(new com.alibaba.wukong.Callback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                // The scene fields go into the extension map only when the conversation is a
                // ConversationImpl; the request's own extension entries are added last and can
                // replace orgId, sceneType or appId.
                if (conversation instanceof com.alibaba.wukong.im.conversation.ConversationImpl) {
                    java.util.Map<String, String> extension = ((com.alibaba.wukong.im.conversation.ConversationImpl) conversation).extension;
                    extension.put("orgId", String.valueOf(request.orgId));
                    extension.put("sceneType", String.valueOf(request.type));
                    if (request.appId != null) {
                        extension.put("appId", request.appId);
                    }
                    if (request.extension != null) {
                        extension.putAll(request.extension);
                    }
                }
                // The listener's result comes from this second call, made only once the group
                // exists.
                unnamed.ServiceLocator.get(unnamed.ConversationIService.class).openChatId(request.orgId, conversation.conversationId(),
                        answer(listener));
            }

            @Override
            public void onException(String code, String reason) {
                // A failed group creation reaches the listener with the engine's code and reason.
                listener.onException(code, reason);
            }

            @Override
            public void onProgress(Conversation data, int progress) {
            }
        }, request.title, null, null, Conversation.TYPE_GROUP, members.toArray(new Long[0]));
    }

    /**
     * Reads a page's open ids: the conversation ("ConversationIService.getCidByOpenCid"), the
     * message ("ConversationIService.getMsgIdByOpenMsgId", 0 where it names none) and the staff
     * member, a uid of the conversation's corp ("OrgEmployeeIService.getUidByStaffId", 0 where none
     * is named).
     */
    @Override
    public void decodeCidAndMsgId(String encodedCid, String encodedMsgId, String staffId,
            final com.alibaba.wukong.Callback<com.alibaba.android.dingtalkim.base.model.DecodeCidAndMsgIdObject> callback) {
        unnamed.ConversationIService conversations = unnamed.ServiceLocator.get(unnamed.ConversationIService.class);
        com.alibaba.android.dingtalkim.base.model.DecodeCidAndMsgIdObject decoded = new com.alibaba.android.dingtalkim.base.model.DecodeCidAndMsgIdObject();
        decoded.cid = conversations.getCidByOpenCid(encodedCid);
        // With no conversation for the open id, the callback hears "404" and nothing else is read.
        if (decoded.cid == null) {
            com.alibaba.wukong.CallbackUtils.onException(callback, "404", "no conversation of " + encodedCid);
            return;
        }
        // A null open message id, or one that maps to nothing, leaves msgId at 0.
        Long msgId = encodedMsgId == null ? null : conversations.getMsgIdByOpenMsgId(encodedMsgId);
        decoded.msgId = msgId == null ? 0L : msgId;
        if (!TextUtils.isEmpty(staffId)) {
            Conversation conversation = IMEngine.getIMService(com.alibaba.wukong.im.ConversationService.class)
                    .getConversationFromMemory(decoded.cid);
            // The corp comes from the conversation's "orgId" extension, so the conversation must
            // be in memory; otherwise corpId is null when the staff id is looked up.
            String orgId = conversation == null ? null : conversation.extension("orgId");
            String corpId = orgId == null ? null
                    : com.alibaba.android.dingtalk.userbase.ContactInterface.getInstance().getCorpIdByOrgId(Long.parseLong(orgId));
            Long uid = unnamed.ServiceLocator.get(unnamed.OrgEmployeeIService.class).getUidByStaffId(corpId, staffId);
            // An unknown staff member fails the whole call with "404", even though cid and msgId
            // were found.
            if (uid == null) {
                com.alibaba.wukong.CallbackUtils.onException(callback, "404", "no staff " + staffId + " in " + corpId);
                return;
            }
            decoded.uid = uid;
        }
        com.alibaba.wukong.CallbackUtils.onSuccess(callback, decoded);
    }

    /** The messages of the ids (those the device holds). */
    @Override
    public void fetchMessages(List<Long> messageIds, final ApiEventListener<List<Message>> listener) {
        // The engine's answer is handed to the listener as received; progress is ignored.
        com.alibaba.wukong.im.IMEngine.getIMService(com.alibaba.wukong.im.MessageService.class).getMessages(messageIds,
                new com.alibaba.wukong.Callback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        listener.onDataReceived(messages);
                    }

                    @Override
                    public void onException(String code, String reason) {
                        listener.onException(code, reason);
                    }

                    @Override
                    public void onProgress(List<Message> data, int progress) {
                    }
                });
    }

    /** The reactions of the messages, as the topic server holds them. */
    @Override
    public void queryTopicEmotions(com.alibaba.android.dingtalkim.topic.object.GroupTopicEmotionQueryObject query,
            ApiEventListener<com.alibaba.android.dingtalkim.topic.model.GroupConvTopicEmotionList> listener) {
        // Passes the query unchanged to the topic service.
        unnamed.ServiceLocator.get(unnamed.TopicIService.class).queryTopicEmotions(query, answer(listener));
    }

    /** Saves the media of the chat's messages that the params name (their pictures, cloud-space ones into Downloads). */
    @Override
    public void downloadMedia(android.content.Context context, String cid,
            List<com.alibaba.android.dingtalkim.base.model.MediaDownloadParam> params,
            final com.alibaba.wukong.Callback<List<com.alibaba.android.dingtalkim.base.model.MediaDownloadResult>> callback) {
        final java.util.Map<Long, com.alibaba.android.dingtalkim.base.model.MediaDownloadParam> byMessage = new java.util.HashMap<>();
        if (params != null) {
            for (com.alibaba.android.dingtalkim.base.model.MediaDownloadParam param : params) {
                // Keyed by message id: two params for the same message leave the last one, and
                // each message is asked for once.
                byMessage.put(param.mid, param);
            }
        }
        com.alibaba.wukong.im.IMEngine.getIMService(com.alibaba.wukong.im.MessageService.class).getMessages(new ArrayList<>(byMessage.keySet()),
                new com.alibaba.wukong.Callback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        // The downloader gets both the messages and the params by id, and it
                        // reports to the caller's callback itself.
                        new unnamed.MessageImageDownloader(messages, byMessage).execute(callback);
                    }

                    @Override
                    public void onException(String code, String reason) {
                        com.alibaba.wukong.CallbackUtils.onException(callback, code, reason);
                    }

                    @Override
                    public void onProgress(List<Message> data, int progress) {
                    }
                });
    }

    /** A conversation's float windows: those its "followFloatingWindow" extension holds (JSON), each shown in it. */
    @Override
    public List<com.alibaba.android.dingtalkim.base.model.FloatWindowObject> getFloatWindows(Conversation conversation) {
        String spec = conversation == null ? null : conversation.extension("followFloatingWindow");
        // No conversation, or an empty extension, gives null, not an empty list.
        if (TextUtils.isEmpty(spec)) {
            return null;
        }
        com.alibaba.android.dingtalk.live.im.model.FloatWindows floatWindows;
        try {
            // Gson parses the JSON into FloatWindows; malformed JSON is caught and gives null.
            floatWindows = new com.google.gson.Gson().fromJson(spec, com.alibaba.android.dingtalk.live.im.model.FloatWindows.class);
        } catch (com.google.gson.JsonParseException e) {
            return null;
        }
        if (floatWindows == null || floatWindows.windows == null) {
            return null;
        }
        for (com.alibaba.android.dingtalkim.base.model.FloatWindowObject window : floatWindows.windows) {
            if (window != null) {
                // Each window is stamped with this conversation's id; null entries stay in the
                // list.
                window.cid = conversation.conversationId();
            }
        }
        return floatWindows.windows;
    }

    /** Opens the chat screen of the single chat with the user (made if the two have none yet). */
    @Override
    public void openSingleChat(final Activity activity, long uid) {
        // On success the chat page opens with the returned conversation's id; on failure the
        // engine's reason is shown as a toast.
        IMEngine.getIMService(com.alibaba.wukong.im.ConversationService.class).createConversation(
                new com.alibaba.wukong.Callback<Conversation>() {
                    @Override
                    public void onSuccess(Conversation conversation) {
                        openChatPage(activity, conversation.conversationId(), null, false);
                    }

                    @Override
                    public void onException(String code, String reason) {
                        unnamed.ActivityUtils.showToast(reason);
                    }

                    @Override
                    public void onProgress(Conversation data, int progress) {
                    }
                }, null, null, null, Conversation.TYPE_SINGLE, uid);
    }

    /** The message's forward: the page that picks the chat it goes to (the caller's bundle: its chat and menu seed). */
    @Override
    public void openPageWithName(Activity activity, String messageId, android.os.Bundle bundle) {
        // Without an activity nothing opens.
        if (activity == null) {
            return;
        }
        android.content.Intent intent = new android.content.Intent(activity,
                com.alibaba.android.dingtalkim.forward.ForwardPickActivity.class).putExtra("message_id", messageId);
        if (bundle != null) {
            // The bundle is merged after message_id, so a "message_id" key in it replaces the
            // argument.
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }
}
