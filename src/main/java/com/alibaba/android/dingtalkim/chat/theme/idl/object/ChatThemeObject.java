package com.alibaba.android.dingtalkim.chat.theme.idl.object;

/** The colours of a chat theme that its rows apply: system messages' text and background. */
public class ChatThemeObject {
    public int systemMsgColor;
    public int systemMsgBackgroundColor;

    /** The colour of read marks and quiet texts under a message. */
    public int atReadColor;
}
