package com.alibaba.dingtalk.oabase.models;

/** The user's personal space on the workbench. */
public class UserSpaceObject {
    /** The personal space's page; a deleted space is not reopened. */
    public String userSpaceUrl;
    public boolean isDeleted;
}
