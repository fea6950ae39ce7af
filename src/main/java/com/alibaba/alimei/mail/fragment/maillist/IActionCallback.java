package com.alibaba.alimei.mail.fragment.maillist;

import com.alibaba.alimei.sdk.model.MailSnippetModel;

/** Runs a mail list action on a mail: 17 marks it read, 18 unread. */
public interface IActionCallback {
    int ACTION_MARK_READ = 17;
    int ACTION_MARK_UNREAD = 18;

    void doAction(int action, MailSnippetModel model);
}
