package com.alibaba.android.dingtalk.livebase.model.open;

public class LiveRoomCustomExtensionObject {
    public Object cardExtension;
    public LiveRoomBottomToolsExtensionObject bottomToolsExtension;
}
