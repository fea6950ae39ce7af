package com.alibaba.dingtalk.cspace.menus;

import com.alibaba.alimei.cspace.model.DentryModel;

import unnamed.ResourceDrawables;
import unnamed.ResourceKeys;
import unnamed.ResourceUtils;
import unnamed.SpaceMenuItem;

/**
 * Makes the bottom-menu items of a space file by id: download (10), save to phone (50), forward
 * (200, 210), and the registered plugins' items (share link to an app, 1030). Forward is made new
 * for every file, as its title names the file's space; the others may be reused.
 */
public final class SpaceMenuObjectFactory {
    /** The menu plugins that the app's start registers: each is the item of the ids it is available for. */
    private static final java.util.List<SpaceMenuItem> PLUGINS = new java.util.concurrent.CopyOnWriteArrayList<>();

    private SpaceMenuObjectFactory() {
    }

    /** Registers the plugin in the place of one of its class registered before (a start of the app again). */
    public static void registerPlugin(SpaceMenuItem plugin) {
        PLUGINS.removeIf(registered -> registered.getClass() == plugin.getClass());
        PLUGINS.add(plugin);
    }

    /** Whether an item of this id is made anew each time rather than reused. */
    public static boolean isUncachedMenu(int menuId) {
        return menuId == 200 || menuId == 210;
    }

    /** The item of the id for the file, or null for an id with no item. */
    public static SpaceMenuItem createMenu(int menuId, int spaceType, DentryModel dentryModel) {
        switch (menuId) {
            case 10:
                return new SpaceMenuItem(menuId, ResourceDrawables.cspace_menu_download, ResourceUtils.getString(ResourceKeys.dt_space_download));
            case 50:
                return new SpaceMenuItem(menuId, ResourceDrawables.cspace_menu_download, ResourceUtils.getString(ResourceKeys.dt_space_save_to_phone));
            case 200:
            case 210:
                return new SpaceMenuItem(menuId, ResourceDrawables.cspace_menu_forward, ResourceUtils.getString(ResourceKeys.dt_space_forward));
            default:
                for (SpaceMenuItem plugin : PLUGINS) {
                    if (plugin.isAvailable(menuId, null)) {
                        plugin.id = menuId;
                        return plugin;
                    }
                }
                return null;
        }
    }
}
