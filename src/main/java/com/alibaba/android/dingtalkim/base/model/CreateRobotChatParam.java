package com.alibaba.android.dingtalkim.base.model;

public class CreateRobotChatParam {

    /** The robot to chat with. */
    public String robotCode;
    /** The corp that the robot belongs to. */
    public String corpId;
}
