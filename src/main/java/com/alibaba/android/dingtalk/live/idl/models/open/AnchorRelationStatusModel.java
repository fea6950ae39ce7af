package com.alibaba.android.dingtalk.live.idl.models.open;

/** A push of the relation of the viewer to the anchor (JSON): followed or not. */
public class AnchorRelationStatusModel {
    public long anchorId;
    public long uid;
    public int followStatus;
}
