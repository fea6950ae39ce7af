package com.alibaba.android.dingtalkim.base.model;

import java.io.Serializable;

/** A link in a system message: where it stands (loc, len), what a tap does (action, url) and its colour. */
public class SystemLinkElementDo implements Serializable {
    private static final long serialVersionUID = 1L;

    public int action;
    public String url;
    public int loc;
    public int len;
    public String color;
}
