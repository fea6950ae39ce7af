/*
 * Groups the extensions a live room can show: the floating card, the bottom tools and the anchor's
 * view; each is null until set.
 */
package com.alibaba.android.dingtalk.livebase.model.open;

public class LiveRoomCustomExtensionObject implements java.io.Serializable {
    public LiveRoomCardExtensionObject cardExtension;
    public LiveRoomBottomToolsExtensionObject bottomToolsExtension;
    public LiveRoomAnchorViewExtensionObject anchorViewExtension;
}
