package com.alibaba.dingtalk.cspace.menus;

import com.alibaba.alimei.cspace.model.DentryModel;

import unnamed.ResourceDrawables;
import unnamed.ResourceKeys;
import unnamed.ResourceUtils;
import unnamed.SpaceMenuItem;

/**
 * Makes the bottom-menu items of a space file by id: download (10), save to phone (50), forward
 * (200, 210). Forward is made new for every file, as its title names the file's space; the others
 * may be reused.
 */
public final class SpaceMenuObjectFactory {
    private SpaceMenuObjectFactory() {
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
                return null;
        }
    }
}
