/*
 * Forwards one message, chosen by id, from a source chat to a target conversation when a local
 * forward broadcast arrives or when `handleForwardIntent` is called directly. The receiver passes
 * only broadcasts in forward mode 2 whose menu seed matches the activity's. `forwardMessageById`
 * then loads the target through `ForwardToConversationCallback`, which gets the source through
 * `fetchConversation` and `FromConversationCallback`. `forwardAfterCheck` hands a
 * `ForwardMessageTask` to `ForwardChecker`, and `ForwardMessageCallback` picks `forwardBatch`,
 * `forwardImage`, `sendMessageTo` or `forwardMessage` for the loaded message. All steps share the
 * `activity` field, so `register` must come before broadcasts arrive, and `release` leaves the
 * handler unusable.
 */
package com.alibaba.android.dingtalkim.forward;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.FeatureSwitchInterface;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.activities.ChatMsgActivity;
import com.alibaba.android.dingtalkim.forward.statistic.ForwardStatisticImpl;
import com.alibaba.android.dingtalkim.imtools.ChatMessageSender;
import com.alibaba.android.dingtalkim.imtools.ConversationUtils;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.eventbus.EventButler;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageBuilder;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.MessageSendInfo;
import com.alibaba.wukong.im.MessageService;
import com.selrovel.protocol.media.MediaIdManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.IntentExtras;
import unnamed.ForwardMessageConverter;
import unnamed.EncryptConversationManager;
import unnamed.IntentExtraUtils;
import unnamed.MediaUrlResolver;
import unnamed.ActivityUtils;
import unnamed.ConversationCallback;
import unnamed.ImLogger;
import unnamed.ImRpcManager;
import unnamed.NumberParser;
import unnamed.MessageTypes;
import unnamed.ForwardSendOption;
import unnamed.ForwardToastHelper;
import unnamed.StringRes4;
import unnamed.BaseServiceHub;
import unnamed.RecentForwardManager;
import unnamed.ForwardChecker;
import unnamed.ImGrayUtil;
import unnamed.CallbackWrapper;

/**
 * 消息Forward逻辑的处理
 */
public class ChatMsgForwardHandler {
    /**
     * 转发来源会话的id，当前页面不是聊天窗口时用它获取会话
     */
    public String conversationId;
    /**
     * Shared by every step of the chain: it supplies toasts and strings, binds the `EventButler`
     * callbacks to a lifecycle, and provides the menu seed. It is set to null by `release`, which
     * makes the receiver ignore later broadcasts.
     */
    public Activity activity;

    /**
     * Leaves `conversationId` null unless it is assigned later, so `fetchConversation` can only
     * find the source conversation when this activity is a `ChatMsgActivity`.
     */
    public ChatMsgForwardHandler(@NonNull Activity activity) {
        this.activity = activity;
    }

    public ChatMsgForwardHandler(@NonNull Activity activity, String conversationId) {
        this.activity = activity;
        this.conversationId = conversationId;
    }

    /**
     * 注册转发消息的广播
     */
    public void register() {
        // Only broadcasts sent through `LocalBroadcastManager` with this exact action reach the
        // receiver. Each call needs a matching `release`.
        LocalBroadcastManager.getInstance(activity).registerReceiver(forwardReceiver,
            new IntentFilter("com.workapp.conversation.FORWARD"));
    }

    /**
     * Unregisters first because `unregisterReceiver` needs the same receiver instance that is
     * nulled two lines later. After this call the handler cannot register again.
     */
    public void release() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(forwardReceiver);
        activity = null;
        forwardReceiver = null;
    }

    /**
     * 消息转发的广播事件
     */
    public BroadcastReceiver forwardReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Stops here once the activity is finishing or `release` has cleared it, so no
            // forwarding work starts without a host screen.
            if (!ActivityUtils.isActivityValid(activity)) {
                return;
            }
            // Read from the activity on every broadcast, so the value is current when matched
            // below. It is 0 when the host is not a `ChatMsgActivity`.
            long menuSeed = readMenuSeed();
            String action = intent.getAction();
            if (!"com.workapp.conversation.FORWARD".equals(action)) {
                return;
            }
            // 保证每个聊天窗口只收到自己发出的转发广播，不会收到其他聊天窗口发出的广播。
            long sfm = intent.getLongExtra("intent_key_menu_seed", 0);
            // 只处理批量转发模式的广播
            int forwardType = IntentExtras.getIntExtra(intent, "intent_key_im_forward_mode", 0);
            // Mode 2 is the only mode handled here; broadcasts in any other mode are logged and
            // dropped.
            if (forwardType != 2) {
                ImLogger.error(LOG_TAG, "forwardType is not ", 2);
                return;
            }
            // The intent's seed defaults to 0 when missing. For example, a non-chat host (seed 0)
            // accepts an intent without the extra, while a chat window with seed 5 rejects an
            // intent carrying seed 7.
            if (sfm != menuSeed) {
                ImLogger.error(LOG_TAG, "menuSeed not match, menuSeed:", sfm);
                return;
            }

            handleForwardIntent(intent);
        }
    };

    /**
     * Reads the forward parameters from the intent; the success toast is on unless the intent
     * turns it off. It can be called directly, which skips the mode and seed checks done by the
     * receiver.
     */
    public void handleForwardIntent(Intent intent) {
        String toConversationId = intent.getStringExtra("conversation_id");
        String messageId = intent.getStringExtra("message_id");
        boolean showToast = intent.getBooleanExtra("show_forward_success_toast", true);
        String mediaId = intent.getStringExtra("media_id");
        String bizType = intent.getStringExtra("forward_biz_type");
        ForwardAppendInfo forwardInfo = (ForwardAppendInfo) IntentExtraUtils.getSerializableExtra(intent, "forward_append_send_info");
        // A missing target conversation id or message id ends the forward silently, with no toast
        // and no statistics.
        if (TextUtils.isEmpty(toConversationId) || TextUtils.isEmpty(messageId)) {
            return;
        }
        // Whatever this parse yields, `forwardMessageById` rejects results of zero or below, so a
        // non-positive id goes no further.
        long mid = NumberParser.parseLong(messageId);
        forwardMessageById(mid, toConversationId, forwardInfo, showToast, mediaId, bizType);
    }

    // 根据消息id转发
    public final void forwardMessageById(final long mid, final String toConversationCid, ForwardAppendInfo info, final boolean showToast, final String mediaId, final String bizType) {
        // Non-positive ids stop before any service call. Otherwise the target conversation is
        // requested asynchronously, and its callback, bound to the activity, carries every
        // parameter on to the next step.
        if (mid <= 0) {
            ImLogger.info(LOG_TAG, "mid <= 0");
            return;
        }

        // 准备转发到的聊天对象的conversation
        IMEngine.getIMService(ConversationService.class).getConversation(((EventButler) Doraemon.getArtifact("EVENTBUTLER")).newCallback(new ForwardToConversationCallback(this, mid, showToast, info, bizType, mediaId), Callback.class, activity), toConversationCid);
    }

    /**
     * 转发前先做检查，检查通过后再从来源会话取出消息进行转发
     */
    public final void forwardAfterCheck(Conversation fromConversation, Conversation toConversation, long mid, boolean showToast,
        ForwardAppendInfo info, String bizType, String mediaId) {
        // `ForwardChecker` receives the task as a `Runnable`; the message is fetched only if that
        // check lets the task run. The target id is taken from the conversation object itself
        // rather than from the intent.
        String toConversationId = toConversation.conversationId();
        ForwardChecker.checkBeforeForward(activity, 1, fromConversation, toConversation,
            new ForwardMessageTask(this, fromConversation, mid, toConversation, toConversationId, showToast, info, bizType, mediaId));
    }

    /**
     * 转发的消息类型检查，有些类型不能转发，需要转换一下。
     */
    public final Message transformMessage(Message message) {
        // Rewrites message types that cannot be forwarded as they are. Types 201 and 101 are cut
        // down to their first link, and 300 and 301 are converted only while the OA forward
        // permission gray switch is off. Type 1201 goes through the rich-text picture transform,
        // and type 1200 markdown becomes plain text of its title. Any other type is returned
        // unchanged, and the caller aborts if the result is null.
        int messageType = message.messageContent().type();
        if (messageType == 201 || messageType == 101) {
            MessageContent.MultiMessageContent msgContent = (MessageContent.MultiMessageContent) message.messageContent();
            // An empty multi-content message is returned unchanged rather than turned into an
            // empty link.
            if (msgContent.size() > 0) {
                // 多条链接消息转发的时候，只转发第一条链接
                MessageContent.LinkedContent firstContent = (MessageContent.LinkedContent) msgContent.contents().get(0);
                message = IMEngine.getIMService(MessageBuilder.class).buildLinkedMessage(firstContent.url(),
                    firstContent.title(),
                    firstContent.text(),
                    firstContent.picUrl());
            }
        } else if ((messageType == 301 || messageType == 300) && !ImGrayUtil.isOaForwardPermissionEnabled()) {
            message = ForwardMessageConverter.convert(message);
        } else if (messageType == 1201) {
            message = MessageTypes.transformRichTextPic(message);
        } else if (messageType == 1200) {
            // markdown消息只取里面的title字段
            boolean markdownReplyFilterEnable = FeatureSwitchInterface.getInstance().isEnabled(
                "f_im_markdown_reply_filter_src", false);
            // The markdown rewrite needs the feature switch on, which defaults to off. The content
            // must be `RobotMarkdownContent`, and an empty title keeps the original message.
            if (markdownReplyFilterEnable && message.messageContent() instanceof MessageContent.RobotMarkdownContent) {
                MessageContent.RobotMarkdownContent mc = (MessageContent.RobotMarkdownContent) message.messageContent();
                String title = mc.title();
                if (!TextUtils.isEmpty(title)) {
                    message = IMEngine.getIMService(MessageBuilder.class).buildTextMessage(title);
                }
            }
        }
        return message;
    }

    /**
     * Marks the outgoing message as `ENCRYPT` and copies the original extension only when the
     * target is an encrypted conversation and the original is plain text of type 1. The original
     * message decides this, not the transformed one. A markdown message rewritten to text (type
     * 1200) therefore gets no encryption attributes.
     */
    public final void appendEncryptAttributes(@NonNull Message originMessage, @NonNull Message message, Conversation conversation) {

        boolean isSecretFeatureOpen = EncryptConversationManager.getInstance().isEncryptConversation(conversation, false);
        boolean isNeedSetEncryptAttributes = isSecretFeatureOpen && originMessage.messageContent() instanceof MessageContent.TextContent &&
            originMessage.messageContent().type() == 1;
        if (isNeedSetEncryptAttributes) {
            MessageSendInfo sendInfo = new MessageSendInfo();
            sendInfo.messageType = Message.MessageType.ENCRYPT;
            sendInfo.extension = originMessage.extension();
            IMEngine.getIMService(MessageBuilder.class).appendAttributes(message, sendInfo);
        }
    }

    /**
     * Forwards the original message through the service's transform forward instead of sending a
     * rebuilt copy. `ForwardMessageCallback` uses it only for fine-card messages when that gray
     * switch is on. The callback is bound to the activity through `EventButler`.
     */
    public final void forwardMessage(final Message message, final String toConversationId, final boolean showToast, final Conversation conversation
        , final long mid, final ForwardAppendInfo info) {

        IMEngine.getIMService(MessageService.class).forwardWithTransform(message, toConversationId,
            new ForwardSendOption(),
            ((EventButler) Doraemon.getArtifact("EVENTBUTLER")).newCallback(new Callback<Message>() {
                @Override
                public void onSuccess(Message forwardMessage) {
                    // On success, the target is recorded as a recent forward target, the toast is
                    // shown if requested, and the peer may get an SMS. Statistics are reported and
                    // the append info is sent last.
                    RecentForwardManager.getInstance().addRecentConversation(toConversationId);

                    if (showToast) {
                        ForwardToastHelper.showForwardSuccess(activity, false, conversation, 1);
                    }
                    sendSmsIfInactive(toConversationId, mid);
                    ForwardStatisticImpl.INSTANCE.onForwardFinish();
                    // Append info is sent after success and also after failure below, so a failed
                    // forward does not drop the extra text.
                    if (ForwardAppendInfo.shouldSend(info)) {
                        new ChatMessageSender(conversation).sendAppendInfo(info);
                    }
                }

                @Override
                public void onException(String code, String reason) {
                    // Code 101008 suppresses the failure toast, but the failure is still reported
                    // to statistics and the append info is still sent.
                    if (!"101008".equals(code)) {
                        ActivityUtils.showToast(activity.getString(StringRes4.msg_forward_failed, BaseServiceHub.getInstance().getErrorProcessor().processError(code, reason)));
                    }
                    ForwardStatisticImpl.INSTANCE.onFail(code, reason);
                    if (ForwardAppendInfo.shouldSend(info)) {
                        new ChatMessageSender(conversation).sendAppendInfo(info);
                    }
                }

                @Override
                public void onProgress(Message data, int progress) {

                }
            }, Callback.class, activity));

    }

    /**
     * Resolves the source conversation in three tiers. It first uses the chat activity's own
     * conversation synchronously, then the in-memory cache by `conversationId`, and finally an
     * asynchronous fetch.
     */
    public final void fetchConversation(@NonNull Callback<Conversation> callback) {
        if (activity instanceof ChatMsgActivity) {
            callback.onSuccess(((ChatMsgActivity) activity).getConversation());
            return;
        }

        Conversation c = IMEngine.getIMService(ConversationService.class).getConversationFromMemory(conversationId);
        if (c != null) {
            callback.onSuccess(c);
            return;
        }

        ImLogger.warn(LOG_TAG, "get conversation cid:", conversationId);
        IMEngine.getIMService(ConversationService.class).getConversation(new ConversationCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                callback.onSuccess(conversation);
            }

            @Override
            public void onException(String code, String reason) {
                // The supplied callback's `onException` is never called from here. A fetch failure
                // arrives as `onSuccess(null)`, which `FromConversationCallback` treats as the end
                // of the chain.
                ImLogger.warn(LOG_TAG, "get conversation exp, code:", code, ", reason:", reason);
                // 获取conversation异常时回调null
                callback.onSuccess(null);
            }
        }, conversationId);
    }

    /**
     * 转发后如果接收方不是激活用户，通过短信发送
     */
    public final void sendSmsIfInactive(String toConversationCid, final long mid) {
        // Takes the peer uid from the target conversation id and looks up its profile. A missing
        // profile counts as inactive, and the message id is then sent by SMS through RPC. Both the
        // lookup and the RPC results are only logged.
        long toCid = ConversationUtils.getOtherUid(toConversationCid);
        ContactInterface.getInstance().getUserProfile(toCid,
            new ApiEventListener<UserProfileObject>() {
                @Override
                public void onDataReceived(UserProfileObject profile) {
                    if (profile == null || !profile.isActive) {
                        ImLogger.info(LOG_TAG, "Should send sms when forward message");
                        ImRpcManager.getInstance().getMessageRpc().sendMessageBySms(toCid, mid, new ApiEventListener<Void>() {
                            @Override
                            public void onDataReceived(Void data) {
                                ImLogger.info(LOG_TAG, "sendMessageBySms success");
                            }

                            @Override
                            public void onException(String code, String reason) {
                                ImLogger.warn(LOG_TAG, "sendMessageBySms onException code=", code + ", reason=", reason);
                            }

                            @Override
                            public void onProgress(Object object, int progress) {

                            }
                        });
                    }
                }

                @Override
                public void onException(String code, String reason) {
                    ImLogger.warn(LOG_TAG, "checkIfShouldSendMessageBySMS onException code=", code, ", reason=" + reason);
                }

                @Override
                public void onProgress(Object object, int progress) {

                }
            });
    }

    // 批量转发
    public final void forwardBatch(final Message forwardMessage, final Conversation conversation,
                              final String toConversationId, final boolean showToast,
                              final long mid, final ForwardAppendInfo forwardInfo) {
        // Used for type 1500. It wraps the single message in a one-element list for the batch API
        // and sends it to `conversation.conversationId()`, which is the same target as
        // `toConversationId`. The callback is wrapped with `CallbackWrapper` rather than
        // `EventButler`.
        ArrayList<Message> messages = new ArrayList<>(1);
        messages.add(forwardMessage);
        IMEngine.getIMService(MessageService.class).forwardWithTransformBatch(messages, conversation.conversationId(), new ForwardSendOption(), CallbackWrapper.wrap(new Callback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> data) {
                RecentForwardManager.getInstance().addRecentConversation(toConversationId);

                if (showToast) {
                    ForwardToastHelper.showForwardSuccess(activity, false, conversation, 1);
                }

                sendSmsIfInactive(toConversationId, mid);
                ForwardStatisticImpl.INSTANCE.onForwardFinish();
                if (ForwardAppendInfo.shouldSend(forwardInfo)) {
                    new ChatMessageSender(conversation).sendAppendInfo(forwardInfo);
                }
            }

            @Override
            public void onException(String code, String reason) {
                if (!"101008".equals(code)) {
                    ActivityUtils.showToast(activity.getString(StringRes4.msg_forward_failed,
                            BaseServiceHub.getInstance().getErrorProcessor().processError(code, reason)));
                }
                ForwardStatisticImpl.INSTANCE.onFail(code, reason);
                if (ForwardAppendInfo.shouldSend(forwardInfo)) {
                    new ChatMessageSender(conversation).sendAppendInfo(forwardInfo);
                }
            }

            @Override
            public void onProgress(List<Message> data, int progress) {
            }

        }, Callback.class, activity));
    }

    /**
     * All three must hold: the gray switch is on, the message is a rich-text picture, and the
     * broadcast's biz type is exactly "rich_text_pic". Otherwise the message takes the transform
     * path.
     */
    public final boolean isRichTextPic(Message toForward, String bizType) {
        return ImGrayUtil.isRichTextPicForwardEnabled() && MessageTypes.isRichTextPicMessage(toForward) && TextUtils.equals("rich_text_pic", bizType);
    }

    /**
     * 发送消息到指定的聊天对象
     */
    public final void sendMessageTo(Message message, final Conversation conversation, final String toConversationId, final boolean showToast, final ForwardAppendInfo forwardInfo) {
        // Sends the already transformed and attribute-tagged message as a new message to the
        // target. Unlike the other three send paths, its success handler does not check for an
        // inactive peer or send an SMS.
        message.sendTo(conversation, new ForwardSendOption(), ((EventButler) Doraemon.getArtifact("EVENTBUTLER")).newCallback(new Callback<Message>() {
            @Override
            public void onSuccess(Message forwardMessage) {
                RecentForwardManager.getInstance().addRecentConversation(toConversationId);

                if (showToast) {
                    ForwardToastHelper.showForwardSuccess(activity, false, conversation, 1);
                }
                ForwardStatisticImpl.INSTANCE.onForwardFinish();
                if (ForwardAppendInfo.shouldSend(forwardInfo)) {
                    new ChatMessageSender(conversation).sendAppendInfo(forwardInfo);
                }
            }

            @Override
            public void onException(String code, String reason) {
                if (!"101008".equals(code)) {
                    ActivityUtils.showToast(activity.getString(StringRes4.msg_forward_failed, BaseServiceHub.getInstance().getErrorProcessor().processError(code, reason)));
                }
                ForwardStatisticImpl.INSTANCE.onFail(code, reason);
                if (ForwardAppendInfo.shouldSend(forwardInfo)) {
                    new ChatMessageSender(conversation).sendAppendInfo(forwardInfo);
                }
            }

            @Override
            public void onProgress(Message data, int progress) {

            }
        }, Callback.class, activity));
    }

    public final void forwardImage(final String mediaId, final String toConversationId, final boolean showToast, final Conversation conversation
        , final long mid, final ForwardAppendInfo info) {
        // Rebuilds an image message from the media id instead of forwarding the stored message.
        // Version 2 ids use the resolved resource id as the layered id too, and version 0 uses an
        // empty layered id. Any other version stops with only a log line: no toast, no statistics
        // and no append info.
        String resourceId = MediaUrlResolver.resolveResourceId(mediaId);
        String layeredResourceId = "";
        int mediaVersion = MediaIdManager.getMediaIdVersion(mediaId);
        if (mediaVersion == 2) {
            layeredResourceId = resourceId;
        } else if (mediaVersion == 0) {
            layeredResourceId = "";
        } else {
            ImLogger.info(LOG_TAG, "forwardMsg mediaId is not support");
            return;
        }
        Message message = IMEngine.getIMService(MessageBuilder.class).buildImageMessage(resourceId, layeredResourceId, null,
            0, 1, 0, 0, null, null, null);

        // Uses `forwardV2` on the newly built image message. Its success and failure handling
        // mirrors `forwardMessage`.
        IMEngine.getIMService(MessageService.class).forwardV2(message, toConversationId,
            new ForwardSendOption(),
            ((EventButler) Doraemon.getArtifact("EVENTBUTLER")).newCallback(new Callback<Message>() {
                @Override
                public void onSuccess(Message forwardMessage) {
                    RecentForwardManager.getInstance().addRecentConversation(toConversationId);

                    if (showToast) {
                        ForwardToastHelper.showForwardSuccess(activity, false, conversation, 1);
                    }

                    sendSmsIfInactive(toConversationId, mid);
                    ForwardStatisticImpl.INSTANCE.onForwardFinish();
                    if (ForwardAppendInfo.shouldSend(info)) {
                        new ChatMessageSender(conversation).sendAppendInfo(info);
                    }
                }

                @Override
                public void onException(String code, String reason) {
                    if (!"101008".equals(code)) {
                        ActivityUtils.showToast(activity.getString(StringRes4.msg_forward_failed, BaseServiceHub.getInstance().getErrorProcessor().processError(code, reason)));
                    }
                    ForwardStatisticImpl.INSTANCE.onFail(code, reason);
                    if (ForwardAppendInfo.shouldSend(info)) {
                        new ChatMessageSender(conversation).sendAppendInfo(info);
                    }
                }

                @Override
                public void onProgress(Message data, int progress) {

                }
            }, Callback.class, activity));
    }

    /**
     * Returns 0 for any host that is not a `ChatMsgActivity`, which the receiver then compares
     * with the intent's seed.
     */
    public final long readMenuSeed() {
        long menuSeed = 0;
        if (activity instanceof ChatMsgActivity) {
            menuSeed = ((ChatMsgActivity) activity).getMenuSeed();
        }
        return menuSeed;
    }

    /**
     * Shared as the log tag by the callback and task classes in this package.
     */
    final static String LOG_TAG = "ChatMsgForwardHandler";
}
