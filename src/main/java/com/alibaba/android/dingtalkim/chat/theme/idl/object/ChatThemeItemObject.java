package com.alibaba.android.dingtalkim.chat.theme.idl.object;

/** A chat background theme: its id, version and background colour. */
public class ChatThemeItemObject {
    public long themeId;
    public int version;
    public String bgColor;
}
