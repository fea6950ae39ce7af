package com.alibaba.android.dingtalk.live.anchor;

import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.taobao.anchor.PushInstance;

import unnamed.CurrentUserProvider;

/** The anchor side of the live this user broadcasts: the anchor is the signed-in user. */
public class AnchorManager {
    private static final AnchorManager INSTANCE = new AnchorManager();

    public static AnchorManager getInstance() {
        return INSTANCE;
    }

    public long getUserId() {
        return CurrentUserProvider.getCurrentUserId();
    }

    private String cid;
    private LiveInfoObject liveInfo;
    private PushInstance pushInstance;
    private boolean living;

    /** The live this user is about to push, in the chat cid ("" for none). */
    public void setLiveInfo(String cid, LiveInfoObject liveInfo) {
        this.cid = cid;
        this.liveInfo = liveInfo;
    }

    public LiveInfoObject getLiveInfo() {
        return liveInfo;
    }

    /** A pusher for the live set before, in its orientation; it takes the place of the one made before. */
    public PushInstance createPushInstance(boolean frontCamera, boolean audioOnly) {
        if (pushInstance != null) {
            pushInstance.J();
        }
        pushInstance = new PushInstance(liveInfo != null && liveInfo.isLandscape(), frontCamera, audioOnly);
        return pushInstance;
    }

    public void setLiving(boolean living) {
        this.living = living;
    }

    public boolean isLiving() {
        return living;
    }

    /** Ends the live on this side: the pusher is released and the live forgotten. */
    public void releaseLive() {
        if (pushInstance != null) {
            pushInstance.J();
            pushInstance = null;
        }
        cid = null;
        liveInfo = null;
        living = false;
    }
}
