package com.alibaba.dingtalk.oabase.models;

/** What the work tab showed last: an org (1), a shortcut (2) or the personal space (3). */
public class OALoadModel {
    public int oaType;
    public long orgId;
    public ShortcutObject shortcutObject;

    @Override
    public String toString() {
        return "OALoadModel{oaType=" + oaType + ", orgId=" + orgId + "}";
    }
}
