package com.alibaba.android.dingtalkim.models;

import java.util.List;

/** The templates recommended for one kind of group ("individuGroup", "externalGroup", ...). */
public class SceneGroupCategoryV2Object {
    public String type;
    public List<SceneGroupTemplateV2Object> recommendedTemplates;
}
