package com.alibaba.dingtalk.interactiveroom.biz.room.base;

import com.alibaba.dingtalk.interactiveroom.biz.bean.QuitRoomTypeEnum;

/**
 * The basic acts on the user's interactive room.
 */
public interface IRoomBase {
    void quitRoom(QuitRoomTypeEnum type);
}
