package com.alibaba.android.dingtalkim.menu;

/** The items of a message's menu. */
public class ChatMenusGenerator {
    public enum Menus {
        REPLY
    }
}
