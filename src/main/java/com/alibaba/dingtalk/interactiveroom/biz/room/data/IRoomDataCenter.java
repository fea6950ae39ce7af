package com.alibaba.dingtalk.interactiveroom.biz.room.data;

/**
 * Holds the state of the interactive rooms; getMyRoom is the user's room, or null.
 */
public interface IRoomDataCenter {
    RoomInfo getMyRoom();
}
