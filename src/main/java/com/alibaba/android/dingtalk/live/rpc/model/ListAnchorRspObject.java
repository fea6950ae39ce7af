package com.alibaba.android.dingtalk.live.rpc.model;

import java.util.List;

/** One page of a live's anchors, and whether it is the last. */
public class ListAnchorRspObject {
    public List<AnchorObject> anchors;
    public boolean isEnd;
}
