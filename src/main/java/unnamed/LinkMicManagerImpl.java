/*
 * Adapts the player's ILinkMicManager calls to a LinkMicController built for one live. The
 * constructor copies the live's identifiers from Params into a LiveInfo, and every later call goes
 * to that controller. Only the apply dialog is gated, by params.enabled.
 */
package unnamed;

import com.alibaba.android.avbase.linkmic.ILinkMicManager;
import com.alibaba.android.avbase.utils.SimpleCallBack;
import com.alibaba.android.dingtalk.live.player.linkmic.LinkMicController;
import com.alibaba.android.teleconf.mozi.biz.videoeffect.VideoEffectType;

/**
 * The link mic of the user watching a live, as the player asks for it: each call is handed to the
 * live's LinkMicController (statuses 0 none, 1 applying, 2 agreed, 3 invited, 4 linked).
 */
public class LinkMicManagerImpl implements ILinkMicManager {
    /**
     * Kept for the enabled flag that showApplyDialog checks.
     */
    private final Params params;
    private final LinkMicController controller;

    public LinkMicManagerImpl(Params params, DataProvider dataProvider) {
        this.params = params;
        LiveInfo liveInfo = new LiveInfo();
        liveInfo.cid = params.cid;
        liveInfo.uuid = params.uuid;
        // Converted to a long by NumberParser before LiveInfo stores it.
        liveInfo.anchorId = NumberParser.toLong(params.anchorId);
        // Created once here. destroy() tears it down through destroyPresenter.
        this.controller = new LinkMicController(liveInfo, dataProvider);
    }

    @Override
    public int getLinkMicStatus() {
        return controller.getLinkMicStatus();
    }

    /** Applying is offered only when link mic is on for the live. */
    @Override
    public void showApplyDialog() {
        if (params.enabled) {
            controller.requestShowApplyDialog();
        }
    }

    @Override
    public void showApplyingDialog() {
        // Unlike showApplyDialog, this and showLinkListDialog ignore params.enabled.
        controller.requestShowApplyingDialog();
    }

    @Override
    public void showLinkListDialog() {
        controller.requestShowLinkListDialog();
    }

    @Override
    public void tryCloseLinkMicWithWarning(SimpleCallBack<Object> callback) {
        controller.tryCloseLinkMicWithWarning(callback);
    }

    @Override
    public boolean isCameraOpen() {
        return controller.isCameraOpen();
    }

    @Override
    public void toggleCamera(boolean open) {
        controller.toggleCamera(open);
    }

    @Override
    public void switchCamera() {
        controller.switchCamera();
    }

    @Override
    public void beautySetting() {
        // Beauty and virtual-background settings share videoEffectSetting and differ only in the
        // VideoEffectType passed.
        controller.videoEffectSetting(VideoEffectType.Beautify);
    }

    @Override
    public boolean isBeautyOn() {
        return controller.isBeautyOn();
    }

    @Override
    public void toggleBeauty(boolean on) {
        controller.toggleBeauty(on);
    }

    @Override
    public void virtualBgSetting() {
        controller.videoEffectSetting(VideoEffectType.VirtualBg);
    }

    @Override
    public boolean isLinkMicOn() {
        // True only for status 4 (linked). Applying, agreed and invited (1 to 3) all give false.
        return controller.getLinkMicStatus() == 4;
    }

    @Override
    public void addLinkMicCallback(LinkMicCallback callback) {
        controller.addCallback(callback);
    }

    @Override
    public void onLivePlayerAttached() {
        controller.onLivePlayerAttached();
    }

    /** The link ends as the user ends it (reason 0). */
    @Override
    public void handleEndLinkMic() {
        controller.endLinkMic(0);
    }

    @Override
    public void destroy() {
        controller.destroyPresenter();
    }

    @Override
    public void removeLinkMicCallback(LinkMicCallback callback) {
        // Removes a callback that was given earlier to addLinkMicCallback.
        controller.removeCallback(callback);
    }
}
