package com.alibaba.dingtalk.interactiveroom.biz.bean;

/**
 * Why the user leaves an interactive room, by the type code the server takes.
 */
public enum QuitRoomTypeEnum {
    USER_LEAVE(1), KICKED_OUT(2), ROOM_CLOSED(3);

    private final int type;

    QuitRoomTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
