package com.alibaba.alimei.idl.service;

import com.alibaba.alimei.sdk.model.MailDetailModel;
import com.alibaba.alimei.sdk.model.MailSnippetModel;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

import java.util.List;

/** The mail servers a mailbox signs in to (Ali mail, or a third party's IMAP/SMTP servers). */
public interface MailServerIService extends SRemote {
    void login(String email, String password, RequestHandler<Boolean> handler);

    /** Signs in again with the token of a mailbox bound to the user. */
    void autoLogin(String email, RequestHandler<Boolean> handler);

    /** A mail of the mailbox by its server id, or null. */
    void queryMailDetail(String email, String serverId, RequestHandler<MailDetailModel> handler);

    /** The mails of the mailbox's inbox. */
    void listMails(String email, RequestHandler<List<MailSnippetModel>> handler);

    void markRead(String email, String serverId, Boolean read, RequestHandler<Boolean> handler);

    /** Marks the mail read or unread at once; true where the server kept it, null where it refused. */
    Boolean markRead(String email, String serverId, Boolean read);

    /** Forwards the mail to the address, with its attachments or without them. */
    void forwardMail(String email, String serverId, String toEmail, Boolean keepAttachments, RequestHandler<Boolean> handler);

    /** Sends the mailbox's mail that has the local UUID; answers the mail's id on the server. */
    void sendLocalMail(String email, String localUuid, RequestHandler<String> handler);

    /** The addresses the mailbox may send as: itself and its aliases. */
    void queryAliases(String email, RequestHandler<List<String>> handler);

    /** Sends the mail from the mailbox; answers its server id. */
    void sendComposedMail(String email, MailDetailModel mail, RequestHandler<String> handler);

    /** Keeps the mail as a draft of the mailbox under its message id. */
    void saveDraft(String email, MailDetailModel mail, RequestHandler<String> handler);
}
