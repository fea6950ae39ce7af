package com.alibaba.dingtalk.cmailbase.mail;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.alimei.sdk.model.MailSnippetModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import unnamed.ServiceManager;

/** The mail module's interface to the rest of the app; the app's start registers its implementation. */
public abstract class MailInterface {

    public static MailInterface getInstance() {
        return ServiceManager.getInstance().getService(MailInterface.class);
    }

    /** Whether the address has the form of a mail address. */
    public abstract boolean isValidMailAddress(String address);

    /** The org mail address of the user changed to this one. */
    public abstract void onOrgMailChanged(String orgMail);

    /** Opens the participant list of a mail group, after its mailbox is signed in. */
    public abstract void navToMailGroupParticipant(Context context, String accountName, String addressList, String mailName,
            boolean dingAvailable, MailSnippetModel snippetModel, boolean includeServerId, String serverId,
            ApiEventListener listener);

    /** Opens the page that picks participants of a mail, after its mailbox is signed in. */
    public abstract void nav2ChooseParticipant(Context context, String accountName, String serverId, Bundle params,
            ApiEventListener listener);

    /** Opens the mail sign-in, for the accounts that are not signed in. */
    public abstract void navToMailLogin(Context context);

    /**
     * Opens the mail's discussion in the conversation once the mailbox is signed in; when the
     * conversation's address is not on the mail, the mail is forwarded to it (asking first when
     * confirmForward).
     */
    public abstract void checkSendMailAndChat(String accountName, android.app.Activity activity,
            com.alibaba.wukong.im.Conversation conversation, String mailId, boolean confirmForward, ApiEventListener listener);

    /** Clears the mail module's cached files. */
    public abstract void startOneKeyTurbo();

    /** The address of the org mail admin page of the organisation. */
    public abstract void queryOrgMailAdminUrl(long orgId, ApiEventListener<String> listener);
    /** Opens a mail with the space files as attachments. */
    public abstract void forwardFilesByMail(android.app.Activity activity, long orgId, java.util.List<com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo> files, Bundle extras);

    private static final java.util.List<MailSendListener> mailSendListeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final java.util.Map<Long, String> mailLocalUuids = new java.util.concurrent.ConcurrentHashMap<>();
    private final java.util.concurrent.atomic.AtomicLong lastMailLocalId = new java.util.concurrent.atomic.AtomicLong();

    /** Hears how the sending of every mail goes. */
    public static void addMailSendListener(MailSendListener listener) {
        if (!mailSendListeners.contains(listener)) {
            mailSendListeners.add(listener);
        }
    }

    /** Sends the mail kept under its local UUID; it gets a local id, and listener and the send listeners hear how it goes. */
    public void sendMailByLocalUuid(String accountName, String localUuid,
            com.alibaba.dingtalk.cmailbase.mail.model.CMailExtData extData, MailSendListener listener) {
        long localId = lastMailLocalId.incrementAndGet();
        mailLocalUuids.put(localId, localUuid);
        sendMail(accountName, localId, localUuid, extData, listener);
    }

    /** Sends again the mail that has this local id; the send listeners hear how it goes. */
    public void sendMailByLocalId(String accountName, long localId) {
        sendMail(accountName, localId, mailLocalUuids.get(localId), null, null);
    }

    private void sendMail(String accountName, final long localId, final String localUuid,
            final com.alibaba.dingtalk.cmailbase.mail.model.CMailExtData extData, MailSendListener listener) {
        final java.util.List<MailSendListener> listeners = new java.util.ArrayList<>(mailSendListeners);
        if (listener != null) {
            listeners.add(listener);
        }
        for (MailSendListener each : listeners) {
            each.onStart(localId, localUuid);
        }
        if (localUuid == null) {
            for (MailSendListener each : listeners) {
                each.onFailure(localId, null, extData, "404", "no mail " + localId);
            }
            return;
        }
        unnamed.ServiceLocator.get(com.alibaba.alimei.idl.service.MailServerIService.class).sendMail(accountName, localUuid,
                new com.selrovel.idl.client.RequestHandler<String>() {
                    @Override
                    public void onSuccess(String mailMessageId) {
                        for (MailSendListener each : listeners) {
                            each.onSuccess(localId, localUuid, extData, mailMessageId);
                        }
                    }

                    @Override
                    public void onException(String code, String reason) {
                        for (MailSendListener each : listeners) {
                            each.onFailure(localId, localUuid, extData, code, reason);
                        }
                    }
                });
    }
}
