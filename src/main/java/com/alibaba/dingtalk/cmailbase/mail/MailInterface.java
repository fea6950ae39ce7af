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
}
