package com.alibaba.android.dingtalk.photoui.moban;

import java.util.List;

import unnamed.PicMenuContext;
import unnamed.PicMenuItem;

/** A plugin that adds items to the picture viewer's menu and acts on their clicks. */
public interface PicViewMenuPlugin {
    /** The items for this picture, or null when the plugin adds none. */
    List<PicMenuItem> createMenuObject(PicMenuContext context);

    /** Called with every clicked item of the menu. */
    void onClick(PicMenuItem item, PicMenuContext context);
}
