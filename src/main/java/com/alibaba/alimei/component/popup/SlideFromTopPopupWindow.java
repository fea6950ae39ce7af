/*
 * Fills a vertical list with one text row per menu item and rebuilds every row whenever the items
 * or the selected title change. The selected row is found by exact title match. A row's click
 * tells the listener, then closes the menu. The private constructor creates the list so that the
 * same view is both the popup's content and the field it draws into.
 */
package com.alibaba.alimei.component.popup;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.alimei.component.popup.base.basepopup.BasePopupWindow;
import com.alibaba.alimei.menu.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.MenuItemModel;

/** A menu that drops from the top of the screen: a row per item, the selected one in bold; a tap picks it and closes the menu. */
public class SlideFromTopPopupWindow extends BasePopupWindow {
    private final LinearLayout list;
    private final List<MenuItemModel> items = new ArrayList<>();
    private String selectedTitle;
    private OnMenuItemClickListener<SlideFromTopPopupWindow> listener;

    public SlideFromTopPopupWindow(Activity activity) {
        this(activity, new LinearLayout(activity));
    }

    /**
     * Lets the LinearLayout given to super as the content also be stored in list, which a
     * constructor cannot do with a local made before super.
     */
    private SlideFromTopPopupWindow(Activity activity, LinearLayout list) {
        super(activity, list);
        this.list = list;
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFFFFFFF);
    }

    public void setMenuItems(List<MenuItemModel> menuItems) {
        items.clear();
        // Copied in, so later changes to the caller's list show only after another setMenuItems.
        items.addAll(menuItems);
        render();
    }

    public List<MenuItemModel> getMenuItems() {
        // The held list itself; changes made through it appear only at the next render.
        return items;
    }

    public void setSelectedTitle(String title) {
        selectedTitle = title;
        render();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener<SlideFromTopPopupWindow> listener) {
        this.listener = listener;
    }

    private void render() {
        // Removing and recreating every row lets the setters be called in any order, even while
        // shown.
        list.removeAllViews();
        for (final MenuItemModel item : items) {
            TextView row = new TextView(activity);
            row.setText(item.title);
            row.setPadding(40, 30, 40, 30);
            row.setTextColor(0xFF191F25);
            // Case-sensitive: with selectedTitle "Inbox" only a row titled exactly "Inbox" is
            // bold; a null title is never bold.
            row.setTypeface(null, item.title != null && item.title.equals(selectedTitle) ? Typeface.BOLD : Typeface.NORMAL);
            row.setEnabled(item.enabled);
            row.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onMenuItemClick(item, SlideFromTopPopupWindow.this);
                }
                // Closes the menu after the listener, even when none is set.
                dismiss();
            });
            list.addView(row);
        }
    }
}
