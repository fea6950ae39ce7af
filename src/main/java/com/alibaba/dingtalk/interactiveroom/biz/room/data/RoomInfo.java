package com.alibaba.dingtalk.interactiveroom.biz.room.data;

/**
 * An interactive room: the entity it belongs to (a conference or a live) and its id.
 */
public class RoomInfo {
    public String entityId;
    public String roomId;
}
