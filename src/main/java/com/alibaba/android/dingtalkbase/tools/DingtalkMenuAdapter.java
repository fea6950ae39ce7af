/*
 * Lists PicMenuItem entries, each drawn as a padded 16sp TextView that shows its title. addItem
 * appends and refreshes only when asked, setMenuItems replaces the whole list and always
 * refreshes, and item ids are simply positions.
 */
package com.alibaba.android.dingtalkbase.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.PicMenuItem;

/** The rows of an options dialog: one menu item's text a row. */
public class DingtalkMenuAdapter extends BaseAdapter {
    public final Context context;
    public final List<PicMenuItem> items = new ArrayList<>();

    public DingtalkMenuAdapter(Context context) {
        this.context = context;
    }

    /** Adds the item; with notify, the list shown is refreshed at once. */
    public void addItem(PicMenuItem item, boolean notify) {
        items.add(item);
        if (notify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a TextView; any other recycled view is ignored
        // and a new TextView is made.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        PicMenuItem item = items.get(position);
        // 16dp converted to pixels: at density 2.0 this is 32px on each side, and the cast drops
        // fractions, so a density of 1.33 gives 21.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setTextSize(16);
        // A nonzero titleId is a string resource and wins over the plain title; with 0, the raw
        // title is shown.
        view.setText(item.titleId != 0 ? context.getString(item.titleId) : item.title);
        view.setTextColor(0xFF111111);
        return view;
    }

    public void setMenuItems(java.util.List<PicMenuItem> menuItems) {
        items.clear();
        items.addAll(menuItems);
        notifyDataSetChanged();
    }
}
