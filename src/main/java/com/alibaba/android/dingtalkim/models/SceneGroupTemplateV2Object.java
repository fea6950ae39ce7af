package com.alibaba.android.dingtalkim.models;

/** A scene-group template: its code, and whether it is the default of its kind of group. */
public class SceneGroupTemplateV2Object {
    public String sceneGroupCode;
    public boolean isDefaultForGroupType;
}
