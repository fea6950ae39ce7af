/*
 * Carries a plugin's render input: the profile context and the container width in dp.
 */
package com.alibaba.android.user.profile.dynamic.render;

import java.io.Serializable;

import unnamed.UserProfileContext;

/**
 * 渲染组件参数 <br/>
 */
public class DynamicCmpEntryData implements Serializable {
    public UserProfileContext userProfileContext;
    // 容器宽度
    public float layoutWidth;
}
