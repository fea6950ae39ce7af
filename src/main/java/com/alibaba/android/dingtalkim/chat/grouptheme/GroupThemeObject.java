package com.alibaba.android.dingtalkim.chat.grouptheme;

/** A group theme as the server gives it: its name, version and background colour. */
public class GroupThemeObject {
    public String name;
    public int version;
    public String bgColor;
}
