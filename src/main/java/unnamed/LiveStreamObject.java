/*
 * Turns the server's live-info responses into LiveStreamObject values; a null response or a null
 * list gives null.
 */
package unnamed;

/** A live object as the live module keeps it. */
public class LiveStreamObject {

    public static LiveStreamObject fromRsp(com.alibaba.android.dingtalk.live.idl.models.GetLiveInfoRspModel model) {
        if (model == null) {
            return null;
        }
        // The object is created empty; nothing from the response is copied into it.
        LiveStreamObject result = new LiveStreamObject();
        return result;
    }

    public static java.util.List<LiveStreamObject> fromRspList(java.util.List<com.alibaba.android.dingtalk.live.idl.models.GetLiveInfoRspModel> models) {
        if (models == null) {
            return null;
        }
        java.util.List<LiveStreamObject> result = new java.util.ArrayList<>();
        // Each element is converted in order, so a null element becomes a null entry and the list
        // keeps the input's size.
        for (com.alibaba.android.dingtalk.live.idl.models.GetLiveInfoRspModel model : models) {
            result.add(fromRsp(model));
        }
        return result;
    }
}
