package com.alibaba.dingtalk.oabase.models;

/** The user's personal space on the workbench. */
public class UserSpaceObject {
}
