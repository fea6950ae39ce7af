package com.alibaba.android.dingtalk.live.widget.menu.item;

import com.alibaba.android.dingtalk.live.widget.menu.LiveMenu;

/** A live menu's item. */
public interface IMenu {
    /** How each item of a shown menu looks: its status (0 on, 1 off) and whether it can be tapped. */
    class MenuConfig {
        public int getStatus(LiveMenu.Menu item) {
            return 1;
        }

        public boolean isEnabled(LiveMenu.Menu item) {
            return true;
        }
    }
}
