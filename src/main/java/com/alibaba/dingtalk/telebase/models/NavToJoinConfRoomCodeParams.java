package com.alibaba.dingtalk.telebase.models;

/** What the join-by-room-code page is opened with. */
public class NavToJoinConfRoomCodeParams {
}
