package com.alibaba.android.teleconf.mozi.panel.menu;

/** The menus of the running meeting. */
public final class ConfMenu {
    private ConfMenu() {
    }

    public enum Menu {
        Share
    }
}
