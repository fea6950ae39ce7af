package com.alibaba.dingtalk.oabase.models;

/** A workbench shortcut: a page of an org opened as the whole work tab. */
public class ShortcutObject {
    public long orgId;
    public String name;
    public String url;

    @Override
    public String toString() {
        return "ShortcutObject{orgId=" + orgId + ", name=" + name + ", url=" + url + "}";
    }
}
