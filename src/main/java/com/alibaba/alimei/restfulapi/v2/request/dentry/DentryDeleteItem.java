package com.alibaba.alimei.restfulapi.v2.request.dentry;

/** One dentry of a batch request: the action, the server id or path, and whether to delete for good. */
public class DentryDeleteItem {
    private int action;
    private String path;
    private boolean physical;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isPhysical() {
        return physical;
    }

    public void setPhysical(boolean physical) {
        this.physical = physical;
    }
}
