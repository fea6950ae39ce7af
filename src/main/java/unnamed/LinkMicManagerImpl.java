package unnamed;

import com.alibaba.android.avbase.linkmic.ILinkMicManager;
import com.alibaba.android.avbase.utils.SimpleCallBack;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The link-mic state of the user watching a live: 0 none, 1 applying, 2 invited, 3 linked; the
 * camera, beauty and the callbacks told of each step. The media of a link is the RTC engine's.
 */
public class LinkMicManagerImpl implements ILinkMicManager {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_APPLYING = 1;
    public static final int STATUS_INVITED = 2;
    public static final int STATUS_LINKED = 3;

    private final Params params;
    private final DataProvider dataProvider;
    private final List<LinkMicCallback> callbacks = new CopyOnWriteArrayList<>();
    private int status = STATUS_NONE;
    private boolean cameraOpen = true;
    private boolean beautyOn;
    private boolean attached;

    public LinkMicManagerImpl(Params params, DataProvider dataProvider) {
        this.params = params;
        this.dataProvider = dataProvider;
    }

    @Override
    public int getLinkMicStatus() {
        return status;
    }

    /** Applying is open only when link-mic is on for the live and the user is not in one. */
    @Override
    public void showApplyDialog() {
        if (params != null && params.enabled && status == STATUS_NONE) {
            status = STATUS_APPLYING;
        }
    }

    @Override
    public void showApplyingDialog() {
    }

    @Override
    public void showLinkListDialog() {
    }

    public void onInvited() {
        if (status == STATUS_NONE || status == STATUS_APPLYING) {
            status = STATUS_INVITED;
            for (LinkMicCallback callback : callbacks) {
                callback.onInvite();
            }
        }
    }

    public void onLinked() {
        status = STATUS_LINKED;
        for (LinkMicCallback callback : callbacks) {
            callback.onLinkMicSuccess();
        }
    }

    @Override
    public void tryCloseLinkMicWithWarning(SimpleCallBack<Object> callback) {
        if (status == STATUS_NONE) {
            if (callback != null) {
                callback.onSuccess(null);
            }
            return;
        }
        handleEndLinkMic();
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    @Override
    public boolean isCameraOpen() {
        return cameraOpen;
    }

    @Override
    public void toggleCamera(boolean open) {
        cameraOpen = open;
    }

    @Override
    public void switchCamera() {
    }

    @Override
    public void beautySetting() {
    }

    @Override
    public boolean isBeautyOn() {
        return beautyOn;
    }

    @Override
    public void toggleBeauty(boolean on) {
        if (beautyOn != on) {
            beautyOn = on;
            for (LinkMicCallback callback : callbacks) {
                callback.onBeautyChange(on);
            }
        }
    }

    @Override
    public void virtualBgSetting() {
    }

    @Override
    public boolean isLinkMicOn() {
        return status == STATUS_LINKED;
    }

    @Override
    public void addLinkMicCallback(LinkMicCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public void onLivePlayerAttached() {
        attached = dataProvider != null && dataProvider.getActivity() != null;
    }

    @Override
    public void handleEndLinkMic() {
        boolean wasLinked = status == STATUS_LINKED;
        status = STATUS_NONE;
        if (wasLinked) {
            for (LinkMicCallback callback : callbacks) {
                callback.onLinkMicEnd();
            }
        }
    }

    @Override
    public void destroy() {
        handleEndLinkMic();
        callbacks.clear();
        attached = false;
    }
}
