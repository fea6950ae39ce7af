package unnamed;

import com.alibaba.android.dingtalk.live.idl.models.CreateLiveReqModel;
import com.alibaba.android.dingtalk.live.idl.models.CreateLiveRspModel;
import com.alibaba.wukong.Callback;

/**
 * The live module's state as other modules see it: the session state they set, whether a session
 * is prepared, and the live sessions of the conversations (held by LiveSessionManager).
 */
public final class LiveStatusManager {
    private static final LiveStatusManager INSTANCE = new LiveStatusManager();
    private int sessionState;
    private boolean prepared;

    private LiveStatusManager() {
    }

    public static LiveStatusManager getInstance() {
        return INSTANCE;
    }

    public void initialize() {
        sessionState = 0;
        prepared = false;
    }

    public void prepareSession() {
        prepared = true;
    }

    public void setSessionState(int state) {
        sessionState = state;
    }

    public void resetSession() {
        sessionState = 0;
    }

    public void release() {
        sessionState = 0;
        prepared = false;
    }

    /** Asks the server again for the conversations that hold a live. */
    public void refreshSessions() {
        ConversationBinder.refresh();
    }

    public void clearSessions() {
        LiveSessionManager.getInstance().getSessions().clear();
        LiveSessionManager.getInstance().notifySessionChanged();
    }

    /** The viewers of the live being played; 0 while none plays. */
    public int getViewerCount() {
        com.alibaba.android.avbase.data.PlayerData data = LivePlayerManager.getInstance().getData();
        return data == null ? 0 : data.getWatchCount();
    }

    /** Creates a live room on the server; the callback hears the outcome. */
    public void createLiveRoom(String title, int access, int type, int refer, int sn, int scope, int layout,
                               String conversationId, int source, final Callback<Void> callback) {
        LiveRpcCalls.createLive3(new CreateLiveReqModel(), new Callback<CreateLiveRspModel>() {
            @Override
            public void onSuccess(CreateLiveRspModel result) {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onProgress(CreateLiveRspModel data, int progress) {
            }

            @Override
            public void onException(String code, String reason) {
                if (callback != null) {
                    callback.onException(code, reason);
                }
            }
        });
    }
}
