/*
 * Told with the room's response model once a room is entered.
 */
package com.alibaba.android.avbase.plugin.interaction;

public interface IInteractionRoomCallback {
    void onEnterRoomSuccess(com.alibaba.android.avbase.idl.model.EnterInteractionRoomRspModel a0);
}
