package unnamed;

import com.alibaba.android.dingtalk.dlna.ProjectionManager;
import com.youku.multiscreen.Client;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Projection of a live to a TV over DLNA. The renderers on the network are a device: this machine
 * has none, so a scan finds no TV; what a projection starts and stops is kept and told to the
 * registered callbacks (true when projecting).
 */
public class LiveProjectionManager {
    private static final LiveProjectionManager INSTANCE = new LiveProjectionManager();

    private final List<ProjectionManager.Callback<Boolean>> callbacks = new CopyOnWriteArrayList<>();
    private final List<Client> devices = new ArrayList<>();
    private ProjectionInfo current;
    private boolean initialized;
    private boolean muted;

    public static LiveProjectionManager getInstance() {
        return INSTANCE;
    }

    public boolean hasInit() {
        return initialized;
    }

    public void startScan(ProjectionManager.Callback<List<Client>> callback) {
        initialized = true;
        if (callback != null) {
            callback.callback(new ArrayList<>(devices));
        }
    }

    public void stopScan() {
    }

    public List<Client> getDevices() {
        return new ArrayList<>(devices);
    }

    public void startProjection(ProjectionManager.PlayRequest request, Client client, ProjectionManager.Callback<Boolean> callback) {
        boolean started = request != null && client != null && request.url != null;
        if (started) {
            current = new ProjectionInfo(client, request.uuid);
            notifyState(true);
        }
        if (callback != null) {
            callback.callback(started);
        }
    }

    public void stopProjection() {
        if (current != null) {
            current = null;
            notifyState(false);
        }
    }

    public boolean isProjection() {
        return current != null;
    }

    public ProjectionInfo getCurrentProjectionInfo() {
        return current;
    }

    /** Mutes or unmutes the TV; false when nothing is projected. */
    public boolean setMute(boolean mute) {
        if (current == null) {
            return false;
        }
        muted = mute;
        return true;
    }

    public void registerCallback(ProjectionManager.Callback<Boolean> callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterCallback(ProjectionManager.Callback<Boolean> callback) {
        callbacks.remove(callback);
    }

    public void destroy() {
        stopProjection();
        callbacks.clear();
        initialized = false;
    }

    private void notifyState(boolean projecting) {
        for (ProjectionManager.Callback<Boolean> callback : callbacks) {
            callback.callback(projecting);
        }
    }
}
