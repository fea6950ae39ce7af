/*
 * Sends the mail carried inside an IM message as an Uploader step and reports the outcome to the
 * message's upload listener. upload stores the message and listener in fields and reads a MailDo
 * from the JSON extension of the message's first sub-content. If the mail already has a server
 * message ID, upload reports success at once; otherwise it starts sending through MailInterface.
 * While a send runs, this object is registered with CMailSendChangeManager under the mail's local
 * UUID. Its onProgressUpdate, onSuccess and onFailure methods read the stored fields, write the
 * server message ID or local ID back into the extension JSON, and deliver results on a thread from
 * getCallbackThread.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.android.dingtalkbase.models.dos.mail.MailDo;
import com.alibaba.android.dingtalkim.impls.CMailSendChangeManager;
import com.alibaba.dingtalk.cmailbase.mail.MailInterface;
import com.alibaba.dingtalk.cmailbase.mail.MailSendListener;
import com.alibaba.dingtalk.cmailbase.mail.model.CMailExtData;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.Uploader;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

/**
 * CMail消息发送器
 */
@Deprecated
public class CMailMsgUploader implements Uploader, CMailSendChangeManager.OnChangeListener {
    /**
     * Shared by all instances; whenever AndroidInstantRuntime.support accepts it for a method's
     * key string, that method hands its arguments to ipc$dispatch and skips the body below.
     */
    private static transient IpChange $ipChange;

    /**
     * Set by upload and read by the change callbacks; a later upload on the same instance replaces
     * it, so callbacks then act on the newer message.
     */
    public Message message;

    /**
     * Listener from the latest upload call; each callback checks it for null before use, and a
     * null listener makes onSuccess skip all work.
     */
    public Uploader.UploadListener<MessageContent> uploadListener;

    @Override
    public void upload(UploadParams uploadParams, UploadListener<MessageContent> uploadListener) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "424376839")) {
            change.ipc$dispatch("424376839", new Object[]{this, uploadParams, uploadListener});
            return;
        }
        // With no params there is no message to read, so the failure goes straight to the given
        // listener on the caller's thread.
        if (uploadParams == null) {
            if (uploadListener != null) {
                uploadListener.onException("uploadParams empty", "uploadParams empty");
            }
            return;
        }

        message = uploadParams.getMessage();
        this.uploadListener = uploadListener;

        final MailDo mailDo = extractMailDo(message);
        ImLogger2.log("CMail", "CMailMsgUploader",
                StringUtils4.join("message start handle content upload UUID=", mailDo.mailLocalUUID));
        // An empty server message ID means the mail has not been sent yet; onSuccess later stores
        // that ID in the extension, so uploading the same message again takes the else branch
        // below.
        if (TextUtils.isEmpty(mailDo.mailMessageID)) {
            ImLogger2.log("CMail", "CMailMsgUploader", "im control mail send");
            // Registering before sending lets progress and results for this UUID reach the
            // OnChangeListener methods of this object.
            CMailSendChangeManager.getInstance().addListener(mailDo.mailLocalUUID, this);
            // onFailure writes the reported local ID into the extension, so a retried upload of a
            // failed mail can send by that ID here instead of by UUID.
            if (mailDo.mailLocalId > 0) {
                MailInterface.getInstance().sendMailByLocalId(mailDo.mailAddress, mailDo.mailLocalId);
            } else {
                CMailExtData cMailExtData = new CMailExtData();
                // A message without a conversation gets an empty conversation ID in the extra
                // data.
                cMailExtData.conversationId = message.conversation() != null ? message.conversation().conversationId() : "";
                cMailExtData.imMessageId = message.messageId();
                // Of this inline listener only onFailure acts; start, success and progress are
                // left to the OnChangeListener methods.
                MailInterface.getInstance().sendMailByLocalUuid(mailDo.mailAddress, mailDo.mailLocalUUID, cMailExtData, new MailSendListener() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onStart(long mailLocalID, String mailLocalUUID) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-770100240")) {
                            ipChange.ipc$dispatch("-770100240", new Object[]{this, mailLocalID, mailLocalUUID});
                        }
                    }

                    @Override
                    public void onSuccess(long mailLocalID, String mailLocalUUID, CMailExtData cMailExtData, String mailMessageID) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-1268216733")) {
                            ipChange.ipc$dispatch("-1268216733", new Object[]{this, mailLocalID, mailLocalUUID, cMailExtData, mailMessageID});
                        }
                    }

                    @Override
                    public void onFailure(long mailLocalID, String mailLocalUUID, CMailExtData extraObj, final String errorCode, final String errorMessage) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-835048140")) {
                            ipChange.ipc$dispatch("-835048140", new Object[]{this, mailLocalID, mailLocalUUID, extraObj, errorCode, errorMessage});
                            return;
                        }
                        // The failure is delivered on the callback thread and reads the outer
                        // uploadListener field at run time, not the method argument.
                        getCallbackThread().start(new Runnable() {
                            private static transient IpChange $ipChange;

                            @Override
                            public void run() {
                                IpChange ipChange = $ipChange;
                                if (AndroidInstantRuntime.support(ipChange, "1776904163")) {
                                    ipChange.ipc$dispatch("1776904163", new Object[]{this});
                                    return;
                                }
                                if (CMailMsgUploader.this.uploadListener != null) {
                                    CMailMsgUploader.this.uploadListener.onException(errorCode, errorMessage);
                                }
                            }
                        });
                    }

                    @Override
                    public void onProgressUpdate(long mailLocalID, String mailLocalUUID, CMailExtData cMailExtData, long totalSize, long loadedSize) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "1081609122")) {
                            ipChange.ipc$dispatch("1081609122", new Object[]{this, mailLocalID, mailLocalUUID, cMailExtData, totalSize, loadedSize});
                        }
                    }
                });
            }
        } else {
            ImLogger2.log("CMail", "CMailMsgUploader", "mail has already send, send message directly");

            // The already-sent case reports success synchronously, on the caller's thread, with
            // the message content unchanged.
            if (uploadListener != null) {
                uploadListener.onSuccess(message.messageContent());
            }
        }
    }

    /**
     * Returns null unless the content is a MultiMessageContent whose first sub-content is a
     * CustomMessageContent; then that extension string is parsed as MailDo JSON. Only index 0 is
     * read, so later sub-contents never supply the mail data.
     */
    public final MailDo extractMailDo(final Message message) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1276026043")) {
            return (MailDo) change.ipc$dispatch("-1276026043", new Object[]{this, message});
        }

        MessageContent content = message.messageContent();
        if (content instanceof MessageContent.MultiMessageContent) {
            MessageContent.MultiMessageContent multiMessageContent = (MessageContent.MultiMessageContent) content;
            if (multiMessageContent.contents() != null && multiMessageContent.contents().size() > 0) {
                MessageContent subMessageContent = multiMessageContent.contents().get(0);
                if (subMessageContent instanceof MessageContent.CustomMessageContent) {
                    return JsonUtils.fromJson(((MessageContent.CustomMessageContent) subMessageContent).extension(), MailDo.class);
                }
            }
        }
        return null;
    }

    @Override
    public void onProgressUpdate(long mailLocalID, long num, long totalSize) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1817819133")) {
            change.ipc$dispatch("-1817819133", new Object[]{this, mailLocalID, num, totalSize});
            return;
        }
        if (uploadListener != null) {
            // Sizes are cast to int and the percentage is num*100/totalSize in long arithmetic,
            // e.g. num 512 of totalSize 2048 gives 25; a zero total yields 0 instead of dividing
            // by zero.
            uploadListener.onProgress((int)totalSize, (int)num, (int)(totalSize != 0 ? num*100/totalSize : 0));
        }
    }

    @Override
    public void onSuccess(long mailLocalID, String messageId) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-155991298")) {
            change.ipc$dispatch("-155991298", new Object[]{this, mailLocalID, messageId});
            return;
        }
        // Nothing is done, not even updating the extension, when no listener is stored.
        if (uploadListener != null) {
            ImLogger2.log("CMail", "CMailMsgUploader",
                    StringUtils4.join("mail content upload success id=", String.valueOf(mailLocalID),
                            " messageId = ", messageId));

            // The extension is parsed, given the server message ID and serialized back, so the
            // content handed to the listener carries a non-empty mailMessageID.
            MessageContent content = message.messageContent();
            if (content instanceof MessageContent.MultiMessageContent) {
                MessageContent.MultiMessageContent multiMessageContent = (MessageContent.MultiMessageContent) content;
                if (multiMessageContent.contents() != null && multiMessageContent.contents().size() > 0) {
                    MessageContent subMessageContent = multiMessageContent.contents().get(0);
                    if (subMessageContent instanceof MessageContent.CustomMessageContent) {
                        MessageContent.CustomMessageContent customMessageContent = (MessageContent.CustomMessageContent)subMessageContent;
                        MailDo mailDo = JsonUtils.fromJson(customMessageContent.extension(), MailDo.class);
                        mailDo.mailMessageID = messageId;
                        customMessageContent.setExtension(JsonUtils.toJson(mailDo));
                    }
                }
            }

            // Success is posted to the callback thread; the runnable re-reads the uploadListener
            // field when it runs.
            getCallbackThread().start(new Runnable() {
                private static transient IpChange $ipChange;

                @Override
                public void run() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1418693143")) {
                        ipChange.ipc$dispatch("1418693143", new Object[]{this});
                        return;
                    }
                    if (uploadListener != null) {
                        uploadListener.onSuccess(content);
                    }
                }
            });

        }
    }

    @Override
    public void onFailure(long mailLocalID, final String errorCode, final String errorMessage) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "559024079")) {
            change.ipc$dispatch("559024079", new Object[]{this, mailLocalID, errorCode, errorMessage});
            return;
        }
        // Without a stored message there is nothing to update or report, so the failure is
        // dropped.
        if (message == null) {
            return;
        }
        MessageContent content = message.messageContent();
        if (content instanceof MessageContent.MultiMessageContent) {
            MessageContent.MultiMessageContent multiMessageContent = (MessageContent.MultiMessageContent) content;
            if (multiMessageContent.contents() != null && multiMessageContent.contents().size() > 0) {
                MessageContent subMessageContent = multiMessageContent.contents().get(0);
                if (subMessageContent instanceof MessageContent.CustomMessageContent) {
                    MessageContent.CustomMessageContent customMessageContent = (MessageContent.CustomMessageContent) subMessageContent;
                    MailDo mailDo = JsonUtils.fromJson(customMessageContent.extension(), MailDo.class);
                    // Saving the local ID lets a retried upload send by that ID instead of the
                    // UUID.
                    mailDo.mailLocalId = mailLocalID;
                    customMessageContent.setExtension(JsonUtils.toJson(mailDo));
                }
            }
        }
        // Unlike onSuccess, the failure is posted even when no listener is stored; the null check
        // happens inside the runnable.
        getCallbackThread().start(new Runnable() {
            private static transient IpChange $ipChange;

            @Override
            public void run() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-388761320")) {
                    ipChange.ipc$dispatch("-388761320", new Object[]{this});
                    return;
                }
                if (uploadListener != null) {
                    uploadListener.onException(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * Each call asks ActivityUtils for a thread named after this class; every callback calls it
     * anew when it needs to deliver a result.
     */
    public final com.alibaba.doraemon.threadpool.Thread getCallbackThread() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-825978929")) {
            return (com.alibaba.doraemon.threadpool.Thread) change.ipc$dispatch("-825978929", new Object[]{this});
        }
        return ActivityUtils.obtainThread("CMailMsgUploader", 3);
    }
}
