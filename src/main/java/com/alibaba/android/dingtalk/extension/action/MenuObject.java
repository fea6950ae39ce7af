package com.alibaba.android.dingtalk.extension.action;

/** What a component's menu acts on. */
public class MenuObject {
    /** The menu's title and its icon (an icon font glyph). */
    public String title;
    public IconFont iconfont;

    public static class IconFont {
        public int textResId;
    }
}
