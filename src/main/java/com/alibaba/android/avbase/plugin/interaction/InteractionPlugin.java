package com.alibaba.android.avbase.plugin.interaction;

import com.alibaba.android.avbase.idl.model.EnterInteractionRoomRspModel;
import com.alibaba.wukong.Callback;

import unnamed.EnterRoomCallback;

/**
 * The live's interaction room (comments, likes and pushes run through it): entered with the
 * live's uuid, left, and told when the user goes to the background.
 */
public class InteractionPlugin {
    private String liveUuid;
    private String roomId;
    private EnterRoomCallback roomCallback;

    public void init(String liveUuid) {
        this.liveUuid = liveUuid;
    }

    public void setRoomCallback(EnterRoomCallback callback) {
        this.roomCallback = callback;
    }

    /** Enters the room; subscribe 1 also takes the room's pushes. */
    public void enterRoom(String uuid, String cid, int subscribe) {
        this.liveUuid = uuid;
        this.roomId = uuid;
        EnterInteractionRoomRspModel room = new EnterInteractionRoomRspModel();
        room.roomId = uuid;
        room.cid = cid;
        room.subscribed = subscribe == 1;
        if (roomCallback != null) {
            if (uuid == null) {
                roomCallback.onEnterRoomFailed("400", "no live uuid");
            } else {
                roomCallback.onEnterRoomSuccess(room);
            }
        }
    }

    public boolean isInRoom() {
        return roomId != null;
    }

    /** The room keeps the user while in the background only once entered. */
    public void cutBackground(String uuid, Callback<Boolean> callback) {
        if (callback != null) {
            callback.onSuccess(roomId != null && roomId.equals(uuid));
        }
    }

    public void leaveRoom(String uuid) {
        if (roomId != null && roomId.equals(uuid)) {
            roomId = null;
        }
    }

    public void destroy() {
        roomId = null;
        roomCallback = null;
        liveUuid = null;
    }

    /** Whether the room entered has its comments switched off. */
    public static boolean isBarrageDegraded(EnterInteractionRoomRspModel model) {
        return model != null && model.configModel != null && Boolean.FALSE.equals(model.configModel.enableBarrage);
    }
}
