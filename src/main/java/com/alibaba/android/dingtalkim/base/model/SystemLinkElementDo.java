package com.alibaba.android.dingtalkim.base.model;

/** One link of a system message: where it stands in the text (loc, len), its action, address and colour. */
public class SystemLinkElementDo {
    public int action;
    public int loc;
    public int len;
    public String url;
    public String color;
}
