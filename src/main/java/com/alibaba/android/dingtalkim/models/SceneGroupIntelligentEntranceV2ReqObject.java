package com.alibaba.android.dingtalkim.models;

/** Asks for the scene-group templates of an org. */
public class SceneGroupIntelligentEntranceV2ReqObject {
    public long orgId;
}
