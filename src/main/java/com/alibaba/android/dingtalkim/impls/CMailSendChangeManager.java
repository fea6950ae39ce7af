/*
 * Routes mail send progress and results to listeners registered under a local message UUID, which
 * the mail callbacks carry as extId. One shared instance is created lazily. addListener stores
 * listeners in a concurrent map of lists, and onProgressUpdate, onSuccess and onFailure notify the
 * list for the matching extId; the last two then remove that key. When onSuccess reaches no
 * listener, it fetches the IM message named in the extra data, writes the mail message id into its
 * content and resends it.
 */
package com.alibaba.android.dingtalkim.impls;

import android.text.TextUtils;

import com.alibaba.android.dingtalkbase.models.dos.mail.MailDo;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.dingtalk.cmailbase.mail.MailSendListener;
import com.alibaba.dingtalk.cmailbase.mail.model.CMailExtData;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ImLogger2;
import unnamed.JsonUtils;
import unnamed.StringUtils4;

@Deprecated
public class CMailSendChangeManager implements MailSendListener {
    private static transient IpChange $ipChange;

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile CMailSendChangeManager instance;
    /**
     * Keyed by local message UUID. The lists are plain ArrayLists, so adding to them and walking
     * them both happen while lock is held.
     */
    public final Map<String, List<OnChangeListener>> listenersByKey = new ConcurrentHashMap<>();
    public final Object lock = new Object();

    public static CMailSendChangeManager getInstance() {
        if (AndroidInstantRuntime.support($ipChange, "-1045242451")) {
            return (CMailSendChangeManager) $ipChange.ipc$dispatch("-1045242451", new Object[0]);
        }

        // The outer test avoids locking once the instance exists. The second test, under the class
        // lock, keeps two racing threads from each creating an instance.
        if (instance == null) {
            synchronized (CMailSendChangeManager.class) {
                if (instance == null) {
                    instance = new CMailSendChangeManager();
                }
            }
        }

        return instance;
    }

    /**
     * A null localMsgUUID throws NullPointerException, because ConcurrentHashMap does not accept
     * null keys. A null listener is stored but skipped when callbacks are delivered.
     */
    public void addListener(String localMsgUUID, OnChangeListener listener) {
        if (AndroidInstantRuntime.support($ipChange, "932042563")) {
            $ipChange.ipc$dispatch("932042563", new Object[]{this, localMsgUUID, listener});
            return;
        }

        List<OnChangeListener> listeners;
        // The list for a key is looked up or created, and added to, under lock. Duplicates are
        // kept, so a listener added twice is notified twice.
        synchronized (lock) {
            listeners = listenersByKey.get(localMsgUUID);
            if (listeners == null) {
                listeners = new ArrayList<OnChangeListener>();
                listenersByKey.put(localMsgUUID, listeners);
            }
            listeners.add(listener);
        }
    }

    /**
     * Changes only a multi-part message whose first part is custom content: its JSON extension is
     * parsed as MailDo, mailMessageID is set, and the JSON is written back. A null message, a
     * message with no parts or any other shape is left untouched.
     */
    public final void attachMailMessageId(Message message, String mailMessageId) {
        if (AndroidInstantRuntime.support($ipChange, "-1167836885")) {
            $ipChange.ipc$dispatch("-1167836885", new Object[]{this, message, mailMessageId});
            return;
        }

        if (message == null) {
            return;
        }

        MessageContent content = message.messageContent();
        if (content instanceof MessageContent.MultiMessageContent) {
            MessageContent.MultiMessageContent multiMessageContent = (MessageContent.MultiMessageContent) content;
            if (multiMessageContent.contents() == null || multiMessageContent.contents().size() <= 0)
                return;

            MessageContent subMessageContent = multiMessageContent.contents().get(0);
            if (subMessageContent instanceof MessageContent.CustomMessageContent) {
                MessageContent.CustomMessageContent customMessageContent = (MessageContent.CustomMessageContent) subMessageContent;

                MailDo mailDo = JsonUtils.fromJson(customMessageContent.extension(), MailDo.class);
                mailDo.mailMessageID = mailMessageId;

                customMessageContent.setExtension(JsonUtils.toJson(mailDo));
            }
        }
    }

    /**
     * Nothing happens at start beyond the forwarding check, and listeners are not told.
     */
    @Override
    public void onStart(long id, String extId) {
        if (AndroidInstantRuntime.support($ipChange, "78687379")) {
            $ipChange.ipc$dispatch("78687379", new Object[]{this, new Long(id), extId});
        }
    }

    @Override
    public void onProgressUpdate(long id, String extId, CMailExtData extInfo, long completeBytes, long totalBytes) {
        if (AndroidInstantRuntime.support($ipChange, "-757775329")) {
            $ipChange.ipc$dispatch("-757775329", new Object[]{this, new Long(id), extId, extInfo, new Long(completeBytes), new Long(totalBytes)});
            return;
        }

        // An empty extId is ignored, and so is an extId with no registered list. The map is read
        // outside lock, and the list is walked inside it.
        if (TextUtils.isEmpty(extId)) {
            return;
        }

        List<OnChangeListener> listeners = listenersByKey.get(extId);
        if (listeners != null) {
            synchronized (lock) {
                // Callbacks run while lock is held. A listener must not call addListener for the
                // same key from inside its callback, because adding to the list being walked makes
                // this loop throw ConcurrentModificationException.
                for (OnChangeListener listener : listeners) {
                    if (listener != null)
                        listener.onProgressUpdate(id, completeBytes, totalBytes);
                }
            }
        }
    }

    @Override
    public void onSuccess(long id, String extId, CMailExtData extInfo, String mailMessageId) {
        if (AndroidInstantRuntime.support($ipChange, "-750350202")) {
            $ipChange.ipc$dispatch("-750350202", new Object[]{this, new Long(id), extId, extInfo, mailMessageId});
            return;
        }

        ImLogger2.log("CMail", "CMailSendChangeManager", StringUtils4.concat("mail send complete localUUID=", extId, " id=", String.valueOf(id)));

        // sent becomes true only when at least one non-null listener received onSuccess. A key
        // whose list holds only nulls counts as not delivered and leads to the offline lookup.
        boolean sent = false;
        if (!TextUtils.isEmpty(extId)) {
            List<OnChangeListener> listeners = listenersByKey.get(extId);
            if (listeners != null) {
                synchronized (lock) {
                    for (OnChangeListener listener : listeners) {
                        if (listener != null) {
                            listener.onSuccess(id, mailMessageId);
                            sent = true;
                        }
                    }
                }
            }

            // The key is removed whether or not a listener was found, so any later progress or
            // result for the same extId reaches no listener.
            listenersByKey.remove(extId);
        }

        // Fallback when no live listener took the result. It fetches the IM message by
        // conversationId and imMessageId, attaches the mail id, and sends the message again
        // (resendMessage).
        if (!sent && extInfo != null) {
            ImLogger2.log("CMail", "CMailSendChangeManager", "not found sending message, try find offline message");

            // The offline lookup needs a non-empty conversationId and runs only when imMessageId
            // is negative. Otherwise nothing follows the log line above.
            if (!TextUtils.isEmpty(extInfo.conversationId) && extInfo.imMessageId < 0) {
                IMInterface n = IMInterface.getInstance();
                // fetchMessageById replies through this listener. n is captured so the same
                // interface object can resend the message it returns.
                n.fetchMessageById(extInfo.conversationId, extInfo.imMessageId, new ApiEventListener<Message>() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onDataReceived(Message message) {
                        if (AndroidInstantRuntime.support($ipChange, "1318229373")) {
                            $ipChange.ipc$dispatch("1318229373", new Object[]{this, message});
                            return;
                        }

                        ImLogger2.log("CMail", "CMailSendChangeManager", "find offline message, resend ...");

                        // The mail id is written into the content before resendMessage, so the
                        // resent message carries it.
                        attachMailMessageId(message, mailMessageId);

                        n.resendMessage(message);
                    }

                    @Override
                    public void onException(String code, String reason) {
                        if (AndroidInstantRuntime.support($ipChange, "-113415121")) {
                            $ipChange.ipc$dispatch("-113415121", new Object[]{this, code, reason});
                            return;
                        }

                        // A failed lookup is only logged, and the mail success is not delivered
                        // anywhere else.
                        ImLogger2.log("CMail", "CMailSendChangeManager", StringUtils4.concat("offline message not found, code=", code, reason));
                    }

                    @Override
                    public void onProgress(Object data, int progress) {
                        if (AndroidInstantRuntime.support($ipChange, "-1308149740")) {
                            $ipChange.ipc$dispatch("-1308149740", new Object[]{this, data, new Integer(progress)});
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onFailure(long id, String extId, CMailExtData extInfo, String errorCode, String errorInfo) {
        if (AndroidInstantRuntime.support($ipChange, "-110457193")) {
            $ipChange.ipc$dispatch("-110457193", new Object[]{this, new Long(id), extId, extInfo, errorCode, errorInfo});
            return;
        }

        ImLogger2.log("CMail", "CMailSendChangeManager", StringUtils4.concat("mail send failure localUUID=", extId, " id=", String.valueOf(id)));

        // As in onSuccess, an empty extId ends the call after the log line, with no listener
        // notified.
        if (TextUtils.isEmpty(extId)) {
            return;
        }

        List<OnChangeListener> listeners = listenersByKey.get(extId);
        if (listeners != null) {
            synchronized (lock) {
                for (OnChangeListener listener : listeners) {
                    if (listener != null) {
                        listener.onFailure(id, errorCode, errorInfo);
                    }
                }
            }
        }

        // Removes the key after the failure is delivered, which ends all delivery for that extId.
        listenersByKey.remove(extId);
    }

    /**
     * Callbacks for one mail send, keyed by its local UUID. onProgressUpdate may arrive many
     * times, and onSuccess or onFailure ends the registration.
     */
    public interface OnChangeListener {
        void onSuccess(long id, String mailMessageId);

        void onFailure(long id, String errorCode, String errorInfo);

        void onProgressUpdate(long id, long completeBytes, long totalBytes);
    }
}
