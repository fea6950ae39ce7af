package unnamed;

import com.alibaba.android.avbase.idl.model.EnterInteractionRoomRspModel;

/** Told how entering a live's interaction room went; keeps the room's answer. */
public abstract class EnterRoomCallback {
    private EnterInteractionRoomRspModel room;

    public void onEnterRoomSuccess(EnterInteractionRoomRspModel model) {
        this.room = model;
    }

    public void onEnterRoomFailed(String code, String reason) {
        this.room = null;
    }

    public EnterInteractionRoomRspModel getRoom() {
        return room;
    }
}
