package com.alibaba.alimei.mail.widget;

/** The editor of a mail's body, as the compose page reads and fills it. */
public interface MailBodyEditor {
    String getBodyText();

    void setBodyText(String text);
}
