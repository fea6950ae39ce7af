/*
 * Builds the slide feed's items from the sessions the session manager holds, one player page per
 * session that has a play object. It answers synchronously on the caller's thread.
 */
package unnamed;

import com.alibaba.android.dingtalk.livebase.model.LiveSession;
import com.alibaba.wukong.Callback;

import java.util.ArrayList;
import java.util.List;

/** The lives of the slide feed: those running in the user's conversations. */
public final class LiveDataLoader {
    private LiveDataLoader() {
    }

    public static void loadLiveData(Callback<List<LiveDataItem>> callback) {
        List<LiveDataItem> items = new ArrayList<>();
        for (LiveSession session : LiveSessionManager.getInstance().getSessions()) {
            // Sessions without a play object are skipped. An empty manager gives an empty list,
            // not a failure.
            if (session.livePlayObject == null) {
                continue;
            }
            LiveEnterParams params = new LiveEnterParams();
            params.livePlayObject = session.livePlayObject;
            items.add(new LiveDataItem(params, 0));
        }
        callback.onSuccess(items);
    }
}
