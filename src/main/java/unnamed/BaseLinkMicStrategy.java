/*
 * Base for link-mic strategies. The constructor checks the client config and copies its session
 * id, uuid, creation time and anchor id into final fields. Most interface methods are no-ops or
 * return false, for subclasses to override. The listener list and the mute view are the only
 * mutable state held here.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.avbase.linkmic.IClientLinkMicStrategy;
import com.alibaba.android.avbase.linkmic.IMuteView;
import com.alibaba.android.dingtalkbase.utils.IActionListener;
import com.alibaba.doraemon.utils.Preconditions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 描述：连麦策略基类
 */
public abstract class BaseLinkMicStrategy implements IClientLinkMicStrategy {

    public final String sessionId;
    public final String uuid;
    public final long createTime;
    /**
     * A copy-on-write list, so listeners can be iterated while others are added or removed without
     * a ConcurrentModificationException.
     */
    public final List<OnLinkMicCallback> linkMicCallbacks = new CopyOnWriteArrayList<>();
    public IMuteView muteView;

    public BaseLinkMicStrategy(@NonNull ClientConfig clientConfig) {
        Preconditions.checkNotNull(clientConfig);
        // The uuid must be non-empty, but sessionId is copied without any check.
        Preconditions.checkArgument(!TextUtils.isEmpty(clientConfig.uuid), "uuid is empty");
        this.sessionId = clientConfig.sessionId;
        this.uuid = clientConfig.uuid;
        this.createTime = clientConfig.createTime;
        // Only a Params config carries an anchor id; any other config gets 0.
        this.anchorUid = clientConfig instanceof Params ? NumberParser.parseLong(((Params) clientConfig).anchorId, 0L) : 0L;
    }

    @Override
    public void setLiveInfo(String corpId, String clt_id, String goodsId, boolean b) {

    }

    @Override
    public void addLinkMicCallback(OnLinkMicCallback linkMicCallback) {
        // Rejects null, and uses contains so a listener equal to one already registered is not
        // added again.
        if (linkMicCallback != null && !linkMicCallbacks.contains(linkMicCallback)) {
            linkMicCallbacks.add(linkMicCallback);
        }
    }

    @Override
    public void removeLinkMicCallback(OnLinkMicCallback linkMicCallback) {
        if (linkMicCallback != null) {
            linkMicCallbacks.remove(linkMicCallback);
        }
    }

    @Override
    public boolean isLinkingMic() {
        return false;
    }

    @Override
    public boolean isApplying() {
        return false;
    }

    @Override
    public void getLinkMicListData() {
    }

    @Override
    public void setMuteView(IMuteView muteView) {
        this.muteView = muteView;
    }

    @Override
    public void removeMuteView(IMuteView muteView) {
        // Compares by reference, so removing a stale view cannot clear a newer one set after it.
        if (this.muteView == muteView) {
            this.muteView = null;
        }
    }

    @Override
    public void stopPreview() {
    }

    @Override
    public long getAnchorId() {
        return anchorUid;
    }

    @Override
    public void initClient(IActionListener actionListener) {

    }

    /** The live's anchor, as the strategy was made for it. */
    public final long anchorUid;
}
