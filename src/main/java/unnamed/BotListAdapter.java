/*
 * Abstract list adapter holding bot entries in its own list, with add, remove, replace and
 * bulk-set operations matched by botUid. Each change calls notifyDataSetChanged, and setItems and
 * setFilter notify even when nothing differs. An optional ItemLimit caps how many rows getCount
 * reports, while getRawCount and getItem still work on the full list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.alibaba.android.dingtalkim.base.model.BotModelObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BotListAdapter extends BaseAdapter {

    public final LayoutInflater inflater;
    public final List<BotModelObject> items;
    /**
     * Null means no cap; set through setFilter so the list refreshes.
     */
    public ItemLimit filter;

    public BotListAdapter(Context context) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>();
    }

    public void addItem(BotModelObject item) {
        if (item != null) {
            items.add(item);
            notifyDataSetChanged();
        }
    }

    /**
     * Only the first entry with the same botUid is removed; an empty list or null item returns
     * false without notifying.
     */
    public boolean removeItem(BotModelObject item) {
        if (getRawCount() > 0 && item != null) {
            Iterator<BotModelObject> iterator = items.iterator();
            while (iterator.hasNext()) {
                BotModelObject find = iterator.next();
                if (find.botUid == item.botUid) {
                    iterator.remove();
                    notifyDataSetChanged();
                    return true;
                }
            }
        }
        return false;
    }

    public void setItems(List<BotModelObject> item) {
        items.clear();
        if (item != null && !item.isEmpty()) {
            items.addAll(item);
        }
        notifyDataSetChanged();
    }

    public void setFilter(ItemLimit filter) {
        this.filter = filter;
        notifyDataSetChanged();
    }


    /**
     * Keeps the position of the replaced entry; returns false when no entry has the same botUid.
     */
    public boolean replaceItem(BotModelObject item) {
        if (getRawCount() > 0 && item != null) {
            int index = -1;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).botUid == item.botUid) {
                    index = i;
                    break;
                }
            }

            // insert the new item before the old one, then drop the old one
            if (index >= 0 && index < items.size()) {
                // Inserting at index shifts the old entry to index + 1, which is removed next;
                // e.g. old entry at 2 becomes new at 2, old at 3, then 3 is dropped.
                items.add(index, item);
                items.remove(index + 1);
                notifyDataSetChanged();
                return true;
            }

        }
        return false;
    }

    @Override
    public int getCount() {
        // A negative limit means no cap; e.g. limit 3 with 5 items reports 3, limit 10 reports 5,
        // limit 0 reports none.
        if (filter != null && filter.limit >= 0) {
            return Math.min(items.size(), filter.limit);
        } else {
            return items.size();
        }
    }

    @Override
    public BotModelObject getItem(int position) {
        // Indexes the full list, so it does not check the filter limit.
        return items.get(position);
    }


    public int getRawCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ItemLimit {
        public final int limit;

        public ItemLimit(int limit) {
            this.limit = limit;
        }
    }
}
