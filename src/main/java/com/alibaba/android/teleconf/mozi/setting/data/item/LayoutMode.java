package com.alibaba.android.teleconf.mozi.setting.data.item;

/** How the meeting screen lays out the members' videos. */
public enum LayoutMode {
    Speaker,
    FourGrid,
    NineGrid,
    Pip
}
