package com.alibaba.android.dingtalk.livebase.model.open;

public class LiveRoomCardExtensionObject {
}
