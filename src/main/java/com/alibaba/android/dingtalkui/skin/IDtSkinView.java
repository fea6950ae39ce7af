package com.alibaba.android.dingtalkui.skin;

/** A view that draws itself in the app's skin. */
public interface IDtSkinView {
    void renderSkin();

    boolean isSupportSkin();
}
