/*
 * List adapter that draws each item as a title plus a check image, and leaves the label text and
 * the selected test to subclasses. setItems replaces the whole list and tells the list view to
 * redraw; a null list counts as empty. Rows reuse their views through a holder kept in the view's
 * tag.
 */
package com.alibaba.android.dingtalkim.activities.aitranslate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import unnamed.CardViewIds;
import unnamed.ChatItemLayouts;
import unnamed.SelectableItem;

public abstract class BaseSelectListAdapter<Item extends SelectableItem> extends BaseAdapter {

    public final Context context;
    public List<Item> items;

    public BaseSelectListAdapter(Context context) {
        super();
        this.context = context;
    }

    public List<Item> getItems() {
        return this.items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public abstract String getItemLabel(Item item);

    @Override
    public int getCount() {
        if (items == null)
            return 0;
        return items.size();
    }

    @Override
    public Item getItem(int position) {
        // Out-of-range positions return null instead of throwing; getCount is 0 when items is
        // null, so every position is rejected here in that case.
        if (position < 0 || position >= getCount())
            return null;
        if (items == null)
            return null;
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public abstract boolean isItemSelected(Item item);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LocaleItemHolder holder;
        if (convertView == null) {
            // A null parent means the row layout's root layout params are not applied.
            convertView = LayoutInflater.from(context).inflate(ChatItemLayouts.ai_language_item_locale, null);
            holder = new LocaleItemHolder();
            holder.titleView = (TextView) convertView.findViewById(CardViewIds.locale_title);
            holder.selectedView = (ImageView) convertView.findViewById(CardViewIds.locale_selected);
            convertView.setTag(holder);
        } else {
            holder = (LocaleItemHolder) convertView.getTag();
        }


        // A null item leaves a recycled row showing whatever it displayed last.
        if (getItem(position) != null) {
            holder.titleView.setText(getItemLabel(getItem(position)));
            if (isItemSelected(getItem(position))) {
                holder.selectedView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the check's space reserved, so the titles stay
                // aligned.
                holder.selectedView.setVisibility(View.INVISIBLE);
            }
        }

        return convertView;
    }

    public class LocaleItemHolder {
        public TextView titleView;
        public ImageView selectedView;
    }

}
