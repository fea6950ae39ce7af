package com.alibaba.android.dingtalkim.mdrender.layout;

/** Lays out parsed markdown into the text that a message row shows. */
public class LayoutRender {
}
