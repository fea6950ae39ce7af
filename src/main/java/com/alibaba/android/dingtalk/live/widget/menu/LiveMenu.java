/*
 * Shows the items of the Menu enum in declaration order as an AlertDialog list. Each item is
 * filtered and marked through a MenuConfig, and the tapped item is mapped back to its enum value
 * for the listener.
 */
package com.alibaba.android.dingtalk.live.widget.menu;

import android.app.Activity;
import android.app.AlertDialog;

import com.alibaba.android.dingtalk.live.widget.menu.item.IMenu;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringResIds;

/** The anchor's "More" menu: its items, each with its status, and who hears the tap. */
public final class LiveMenu {
    private LiveMenu() {
    }

    /** The items, in the order shown. */
    public enum Menu {
        SETTINGS(StringResIds.dt_live_menu_settings),
        PUNCH(StringResIds.dt_live_menu_punch),
        MIRROR(StringResIds.dt_live_menu_mirror),
        BEAUTY(StringResIds.dt_live_menu_beauty),
        VIRTUAL_BACKGROUND(StringResIds.dt_live_menu_virtual_background),
        SHARE(StringResIds.dt_live_menu_share),
        FEEDBACK(StringResIds.dt_live_menu_feedback),
        QUESTION(StringResIds.dt_live_menu_question);

        public final int titleRes;

        Menu(int titleRes) {
            this.titleRes = titleRes;
        }
    }

    /** Hears an item tapped. */
    public interface OnItemClickListener {
        void onItemClick(Menu item);
    }

    /** Shows the menu's enabled items; an item that is on is marked. */
    public static AlertDialog show(Activity activity, final OnItemClickListener listener, IMenu.MenuConfig config) {
        final List<Menu> shown = new ArrayList<>();
        List<CharSequence> titles = new ArrayList<>();
        for (Menu item : Menu.values()) {
            // MIRROR is always listed. Every other item is listed only when the config enables it.
            if (!config.isEnabled(item) && item != Menu.MIRROR) {
                continue;
            }
            // shown and titles grow together, so a dialog index picks the same item from shown.
            // For example, with SETTINGS and PUNCH disabled, index 0 is MIRROR.
            shown.add(item);
            String title = activity.getString(item.titleRes);
            // A status of 0 adds a check mark after the title. Any other status shows the plain
            // title.
            titles.add(config.getStatus(item) == 0 ? title + " \u2713" : title);
        }
        return new AlertDialog.Builder(activity)
                .setItems(titles.toArray(new CharSequence[0]), (dialog, which) -> {
                    if (listener != null) {
                        // The item is looked up by its position in the filtered list, not by its
                        // ordinal in Menu.
                        listener.onItemClick(shown.get(which));
                    }
                })
                .show();
    }
}
