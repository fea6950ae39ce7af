package com.alibaba.android.dingtalk.search.base.idl.object;

import java.io.Serializable;

/** A tip that the server's search hands back: its text, icon and link. */
public class SearchTipsObject implements Serializable {
    public String tipsText;
    public String icon;
    public String jumpUrl;
}
