/*
 * Adapts a list of MenuItem values to menu rows. Each row is built fresh in getView as a
 * horizontal layout holding an optional icon-font glyph and the title. Subclasses can turn icons
 * off through showsIcon.
 */
package com.alibaba.android.dingtalkui.popuplist;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView;

/** The rows of a drop-down menu: each an icon (an icon-font glyph) and its title. */
public class DtDropMenuAdapter extends BaseAdapter {
    /** One menu row: the title's string id (which tells the rows apart), its text and icon. */
    public static class MenuItem {
        /**
         * A string resource id. The row shows the title string, not this.
         */
        public final int titleRes;
        public final String title;
        public final int iconRes;
        /**
         * Text drawn by an IconFontTextView. If empty or null, the row has no icon.
         */
        public final String iconFont;

        public MenuItem(int titleRes, String title, int iconRes, String iconFont) {
            this.titleRes = titleRes;
            this.title = title;
            this.iconRes = iconRes;
            this.iconFont = iconFont;
        }
    }

    protected final Context context;
    protected final List<MenuItem> items;

    public DtDropMenuAdapter(Context context, List<MenuItem> items) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 and nothing throws.
        this.items = items != null ? items : new ArrayList<>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MenuItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids change whenever items move.
        return position;
    }

    /** Whether a row shows its icon. */
    protected boolean showsIcon() {
        // Subclasses override this to return false and hide every icon.
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuItem item = getItem(position);
        // convertView is not reused: every call builds a new row.
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        // 12dp converted to pixels. At a density of 3 this gives 36px on every side.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        if (showsIcon() && !TextUtils.isEmpty(item.iconFont)) {
            IconFontTextView icon = new IconFontTextView(parent.getContext());
            icon.setText(item.iconFont);
            icon.setTextColor(0xFF747677);
            // The right padding on the icon is the gap between glyph and title, the same 12dp.
            icon.setPadding(0, 0, padding, 0);
            row.addView(icon);
        }
        TextView title = new TextView(parent.getContext());
        title.setText(item.title);
        title.setTextColor(0xFF171A1D);
        title.setTextSize(16);
        row.addView(title);
        return row;
    }
}
