package unnamed;

import com.alibaba.android.avbase.data.LiveDetailObject;
import com.alibaba.wukong.Callback;

/** The classroom's live detail, by the classroom's conference id. */
public final class ClassroomLiveApi {
    private ClassroomLiveApi() {
    }

    public static void getClassroomLiveDetail(String confId, Callback<LiveDetailObject> callback) {
        LiveRpcClient.getLiveDetail2(null, confId, callback);
    }
}
