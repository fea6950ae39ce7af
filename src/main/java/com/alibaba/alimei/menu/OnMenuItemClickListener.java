package com.alibaba.alimei.menu;

import unnamed.MenuItemModel;

/** Hears a tap on an item of a menu window. */
public interface OnMenuItemClickListener<T> {
    void onMenuItemClick(MenuItemModel item, T window);
}
