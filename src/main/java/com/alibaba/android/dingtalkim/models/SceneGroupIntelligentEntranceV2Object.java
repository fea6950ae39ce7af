package com.alibaba.android.dingtalkim.models;

import java.util.List;

/** An org's scene-group templates, by category. */
public class SceneGroupIntelligentEntranceV2Object {
    public List<SceneGroupCategoryV2Object> categories;
}
