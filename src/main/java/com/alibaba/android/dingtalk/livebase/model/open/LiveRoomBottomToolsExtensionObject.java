package com.alibaba.android.dingtalk.livebase.model.open;

import java.io.Serializable;
import java.util.List;

/** The bottom tools that an open-platform app adds to a live room. */
public class LiveRoomBottomToolsExtensionObject implements Serializable {
    public List<LiveRoomCustomExtensionItemObject> extensions;
}
