package unnamed;

import android.content.Intent;

import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;

/** The replay played: its live, from the opening intent, the anchor's nick and whether its room is entered. */
public class ReplayData {
    public String uuid;
    public String cid;
    public LiveInfoObject liveInfo;
    public long userId;
    public String userNick;
    private boolean roomEntered;
    private Object playConfig;

    public void parseIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        uuid = intent.getStringExtra("liveUuid");
        cid = intent.getStringExtra("cid");
        Object info = intent.getSerializableExtra("intent_extra_live_info");
        if (info instanceof LiveInfoObject) {
            liveInfo = (LiveInfoObject) info;
            userId = liveInfo.anchorId;
        }
    }

    public boolean isRoomEntered() {
        return roomEntered;
    }

    public void setRoomEntered(boolean roomEntered) {
        this.roomEntered = roomEntered;
    }

    public Object getPlayConfig() {
        return playConfig;
    }

    public void setPlayConfig(Object playConfig) {
        this.playConfig = playConfig;
    }

    /** A replay takes the live's pushes only while its live is still on (status 1). */
    public boolean needSubscribePm() {
        return liveInfo != null && liveInfo.status == 1;
    }
}
