/*
 * Maps each menu item to the handler that runs it; the map is filled once in the constructor and
 * is only read afterwards.
 */
package com.alibaba.android.dingtalkim.menu;

import android.app.Activity;

import com.alibaba.wukong.im.Conversation;

import java.util.EnumMap;
import java.util.Map;

import unnamed.ReplyMenuHandler;

/** The handlers of a message's menu items in one chat. */
public class MenuHandlerFactory {
    /**
     * Keyed by menu item in an EnumMap, so a menu item with no entry makes getHandler return null.
     */
    private final Map<ChatMenusGenerator.Menus, ChatMenuHandler> handlers = new EnumMap<>(ChatMenusGenerator.Menus.class);

    private MenuHandlerFactory() {
        handlers.put(ChatMenusGenerator.Menus.REPLY, new ReplyMenuHandler());
    }

    /**
     * The activity and conversation are not used; each call builds a new factory with its own
     * handler instances.
     */
    public static MenuHandlerFactory create(Activity activity, Conversation conversation) {
        return new MenuHandlerFactory();
    }

    public ChatMenuHandler getHandler(ChatMenusGenerator.Menus menu) {
        return handlers.get(menu);
    }
}
