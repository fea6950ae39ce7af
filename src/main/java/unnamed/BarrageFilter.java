package unnamed;

import com.alibaba.android.avbase.barrage.IBarrageData;

/** Which comments of the live's channel to show: the user's own are already in the list when sent. */
public class BarrageFilter {
    private boolean released;

    public static IBarrageData createData(String type, String content, long timestamp, long uid) {
        LiveBarrageData data = new LiveBarrageData();
        data.type = type;
        data.content = content;
        data.timestamp = timestamp;
        data.uid = uid;
        data.id = uid + ":" + timestamp;
        return data;
    }

    public boolean matches(LiveBarrageData data, long selfUid) {
        return !released && data != null && data.uid != selfUid;
    }

    public void release() {
        released = true;
    }
}
