package com.alibaba.android.dingtalkim.models;

/** What a message that this version cannot show says instead (its extension): a title, a text and a link to update or open it. */
public class UnknownMsgV2Object {
    public String title;
    public String text;
    public String url;
}
