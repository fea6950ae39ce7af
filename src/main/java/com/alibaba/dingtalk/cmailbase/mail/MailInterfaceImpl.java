/*
 * Implements MailInterface: address checks through EmailValidator, remembering the org mail,
 * sign-in-gated navigation, opening the mail home, clearing the mail cache directory, querying the
 * admin URL and opening the compose page with space files attached. The three sign-in-gated calls
 * hand MailLoginUtils.checkLogin a listener that carries all their arguments, so what happens
 * after the check lies in that listener.
 */
package com.alibaba.dingtalk.cmailbase.mail;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.alimei.mail.utils.EmailValidator;
import com.alibaba.alimei.sdk.model.MailSnippetModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import unnamed.MailGroupLoginListener;
import unnamed.MailLoginUtils;
import unnamed.NavParticipantLoginListener;

/** The mail module's implementation of MailInterface. */
public class MailInterfaceImpl extends MailInterface {
    /**
     * Set only by onOrgMailChanged; null until it is first called.
     */
    private String orgMail;

    @Override
    public boolean isValidMailAddress(String address) {
        return EmailValidator.isValidEmail(address);
    }

    @Override
    public void onOrgMailChanged(String orgMail) {
        this.orgMail = orgMail;
    }

    @Override
    public void navToMailGroupParticipant(Context context, String accountName, String addressList, String mailName,
            boolean dingAvailable, MailSnippetModel snippetModel, boolean includeServerId, String serverId,
            ApiEventListener listener) {
        MailLoginUtils.checkLogin(context, accountName, true, false, false, new MailGroupLoginListener(listener, context,
                accountName, addressList, mailName, dingAvailable, snippetModel, includeServerId, serverId));
    }

    @Override
    public void nav2ChooseParticipant(Context context, String accountName, String serverId, Bundle params,
            ApiEventListener listener) {
        MailLoginUtils.checkLogin(context, accountName, true, false, false,
                new NavParticipantLoginListener(serverId, accountName, context, params, listener));
    }

    /** The mail home, which shows its sign-in form while no mailbox is signed in. */
    @Override
    public void navToMailLogin(Context context) {
        android.content.Intent home = new android.content.Intent(context, com.alibaba.alimei.mail.activity.MultiMailListActivity.class);
        // Starting an activity from a non-activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof android.app.Activity)) {
            home.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(home);
    }

    @Override
    public void checkSendMailAndChat(String accountName, android.app.Activity activity,
            com.alibaba.wukong.im.Conversation conversation, String mailId, boolean confirmForward, ApiEventListener listener) {
        MailLoginUtils.checkLogin(activity, accountName, true, false, false,
                new unnamed.SendMailAndChatLoginListener(accountName, activity, conversation, listener, mailId, confirmForward));
    }

    @Override
    public void startOneKeyTurbo() {
        java.io.File dir = new java.io.File(unnamed.AppContextHolder.getInstance().getContext().getCacheDir(), "mail");
        // listFiles returns null when the directory is missing or unreadable, which the check
        // covers; only direct entries are deleted, and File.delete returns false for a non-empty
        // subdirectory, leaving it in place.
        java.io.File[] files = dir.listFiles();
        if (files != null) {
            for (java.io.File file : files) {
                file.delete();
            }
        }
    }

    @Override
    public void queryOrgMailAdminUrl(long orgId, ApiEventListener<String> listener) {
        unnamed.ApiClient.getInstance().getOrgMailAdminUrl(orgId, listener);
    }
    /** Opens the mail compose page with the files' space and file ids as its attachments. */
    @Override
    public void forwardFilesByMail(android.app.Activity activity, long orgId, java.util.List<com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo> files, Bundle extras) {
        // Copies extras so the keys added below do not change the caller's bundle; a null extras
        // gives an empty bundle.
        Bundle args = extras == null ? new Bundle() : new Bundle(extras);
        java.util.ArrayList<String> ids = new java.util.ArrayList<>();
        for (com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo file : files) {
            // Each attachment is encoded as "spaceId/fileId", so space 12 and file 34 give
            // "12/34".
            ids.add(file.spaceId + "/" + file.fileId);
        }
        // These keys are set after the copy, so they override any same-named entries the caller
        // passed.
        args.putLong("org_id", orgId);
        args.putStringArrayList("space_attachments", ids);
        // The compose page is reached through a deep link, with args handed along as its extras.
        com.alibaba.dingtalk.launcherbase.MainModuleInterface.getInstance().openDeepLink(activity,
                android.net.Uri.parse("dingtalk://dingtalkclient/page/mail_compose"), args);
    }
}
