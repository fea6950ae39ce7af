package unnamed;

import com.alibaba.android.avbase.data.LiveDetailObject;
import com.alibaba.wukong.Callback;

/** The public live's scene, and the live server's detail calls that the slide feed makes. */
public class LiveApi2 extends LiveSceneImpl {
    public static void getLiveDetail(String liveUuid, Callback<LiveDetailObject> callback) {
        LiveRpcClient.getLiveDetail2(null, liveUuid, callback);
    }

    /** The detail of the live of a room, found by the live and its conversation. */
    public static void getLiveRoomInfo(String roomId, String cid, String liveUuid, Callback<LiveDetailObject> callback) {
        LiveRpcClient.getLiveDetail2(cid, liveUuid, callback);
    }
}
