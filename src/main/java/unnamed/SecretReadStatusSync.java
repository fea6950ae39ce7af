/*
 * Synchronises read receipts for burn-after-reading messages in secret chats. markReadMessages
 * filters a conversation's messages down to the current user's sent, server-assigned,
 * not-yet-all-read ones and passes them to syncSecretReadStatus, which asks MessageService for
 * their read status asynchronously. In the success callback, messages the server reports as read
 * are mapped back through their ids and marked all-read in one updateMsgAllRead call.
 * markReadMessages runs only when a per-organisation feature switch is on, and every stage logs
 * its message ids.
 */
package unnamed;

import android.text.TextUtils;

import androidx.collection.LongSparseArray;

import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.UserEngineInterface;
import com.alibaba.android.dingtalkim.imtools.ConversationUtils;
import com.alibaba.doraemon.performance.DDStringBuilder;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageService;
import com.alibaba.wukong.im.QuerySecretMsgReadStatusObject;
import com.alibaba.wukong.im.SecretMsgReadStatusObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SecretReadStatusSync {

    /**
     * 标记消息已读
     */
    public static void markReadMessages(Conversation conversation, List<Message> messageList) {
        // Returns early unless the conversation exists, the list has entries, the feature switch
        // is on and the conversation is a secret chat.
        if (conversation == null || CollectionUtils4.isEmpty(messageList) || !isSecretSyncEnabled(conversation) || !ConversationHelper.isSecretChat(conversation)) {
            return;
        }
        String cid = conversation.conversationId();
        // Filtering works on a copy, so removing entries never alters the caller's list.
        List<Message> msgList = new ArrayList<>(messageList);
        Iterator<Message> iterator = msgList.iterator();
        while (iterator.hasNext()) {
            Message msg = iterator.next();
            // Drops nulls, messages sent by others, messages without a positive server id and
            // messages already read by all receivers; if none remain, syncSecretReadStatus returns
            // at its empty check.
            if (msg == null || msg.senderId() != UserEngineInterface.getInstance().getCurrentUid() || msg.messageId() <= 0 || msg.allReceiversRead()) {
                iterator.remove();
            }
        }
        syncSecretReadStatus(cid, msgList);
    }

    /**
     * 去服务端查询阅后即焚消息阅读状态
     */
    public static void syncSecretReadStatus(String cid, List<Message> msgList) {
        if (TextUtils.isEmpty(cid) || msgList == null || msgList.isEmpty()) {
            return;
        }
        List<QuerySecretMsgReadStatusObject> queryMsgList = new ArrayList<>();
        // Maps each queried message id back to its Message so results can be matched; with
        // duplicate ids the later message wins while both queries are still sent.
        final LongSparseArray<Message> idMsgMap = new LongSparseArray<Message>();
        for (Message msg : msgList) {
            if (msg != null) {
                QuerySecretMsgReadStatusObject queryMsg = new QuerySecretMsgReadStatusObject();
                queryMsg.msgId = msg.messageId();
                // Every query in the batch carries the same open id derived from the conversation
                // id.
                queryMsg.openId = ConversationUtils.getOpenId(cid);
                queryMsgList.add(queryMsg);
                idMsgMap.put(queryMsg.msgId, msg);
            }
        }
        // Reached only when every entry was null, leaving nothing to query.
        if (queryMsgList.isEmpty()) {
            return;
        }
        {
            DDStringBuilder sb = DDStringBuilderProxy.getDDStringBuilder();
            sb.append("BurnChatPatchUtils query status, cid:" + cid + ",msgList:");
            for (QuerySecretMsgReadStatusObject msg : queryMsgList) {
                if (msg != null) {
                    sb.append(String.valueOf(msg.msgId) + ",");
                }
            }
            ImLogger2.info("im", null, sb.toString());
        }
        MessageService messageService = IMEngine.getIMService(MessageService.class);
        // The query is asynchronous; this method returns before any result arrives, and the
        // callback closes over cid, idMsgMap and messageService.
        messageService.querySecretMsgReadStatus(queryMsgList, new Callback<List<SecretMsgReadStatusObject>>() {
            @Override
            public void onSuccess(List<SecretMsgReadStatusObject> msgList) {
                // An empty result is logged and ends the sync without marking anything.
                if (msgList == null || msgList.isEmpty()) {
                    ImLogger2.info("im", null, "BurnChatPatchUtils query status, cid:" + cid + ",query result list empty");
                    return;
                }
                {
                    DDStringBuilder sb = DDStringBuilderProxy.getDDStringBuilder();
                    sb.append("BurnChatPatchUtils query status, cid:" + cid + ",query result list:");
                    for (SecretMsgReadStatusObject msg : msgList) {
                        if (msg != null) {
                            sb.append("id:" + String.valueOf(msg.msgId) + ",hasRead:" + String.valueOf(msg.hasRead()) + ",");
                        }
                    }
                    ImLogger2.info("im", null, sb.toString());
                }
                List<Message> readMessageList = new ArrayList<>();
                for (SecretMsgReadStatusObject readMsg : msgList) {
                    if (readMsg != null && readMsg.hasRead()) {
                        // Only results with hasRead true whose id was in this batch are kept;
                        // unknown ids are ignored.
                        Message message = idMsgMap.get(readMsg.msgId);
                        if (message != null) {
                            readMessageList.add(message);
                        }
                    }
                }
                if (readMessageList.isEmpty()) {
                    return;
                }
                {
                    DDStringBuilder sb = DDStringBuilderProxy.getDDStringBuilder();
                    sb.append("BurnChatPatchUtils updateMsgAllRead status, cid:" + cid + ",msgIdList:");
                    for (Message msg : readMessageList) {
                        if (msg != null) {
                            sb.append(String.valueOf(msg.messageId()) + ",");
                        }
                    }
                    ImLogger2.info("im", null, sb.toString());
                }
                // Marks all read messages in one call with no callback, so its outcome is not
                // observed here.
                messageService.updateMsgAllRead(cid, readMessageList, null);
            }

            @Override
            public void onProgress(List<SecretMsgReadStatusObject> msgList, int size) {
            }

            @Override
            public void onException(String errCode, String errMsg) {
                // Failures are only logged; nothing is retried and no message state changes.
                ImLogger2.info("im", null, "BurnChatPatchUtils query status, cid:" + cid + ",query result exception, errCode" + errCode + ",errMsg:" + errMsg);
            }
        });
    }

    /**
     * 是否同步阅后即焚消息阅读状态数据开关是否打开
     */
    public static boolean isSecretSyncEnabled(Conversation conversation) {
        // Looks up the switch for the conversation's organisation, so it can differ between
        // organisations.
        return ContactInterface.getInstance().isFeatureEnabled("secret_sync_read_status", ConversationUtils.getOrgId(conversation));
    }
}
