package com.alibaba.dingtalk.cmailbase.mail;

import com.alibaba.dingtalk.cmailbase.mail.model.CMailExtData;

/**
 * The course of one mail's sending: the mail's local id, its local UUID (extId) and the data that
 * the sender attached to it.
 */
public interface MailSendListener {
    void onStart(long id, String extId);

    void onProgressUpdate(long id, String extId, CMailExtData extInfo, long completeBytes, long totalBytes);

    void onSuccess(long id, String extId, CMailExtData extInfo, String mailMessageId);

    void onFailure(long id, String extId, CMailExtData extInfo, String errorCode, String errorInfo);
}
