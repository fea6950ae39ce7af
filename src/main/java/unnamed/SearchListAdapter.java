/*
 * Adapts a list of SearchItem rows for a list view. setItems replaces the whole list and notifies
 * the view, and getView inflates a row or reuses one, then sets its title.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The rows of the older search list: one row an item, showing its title. */
public class SearchListAdapter extends BaseAdapter {
    private final Context context;
    private final List<SearchItem> items = new ArrayList<>();

    public SearchListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * show until setItems is called again. Null empties the list.
     */
    public void setItems(List<SearchItem> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SearchItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id is not stable across setItems calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Only its title is reset.
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(SearchLayouts.item_search_result, parent, false);
        ((TextView) row.findViewById(SearchIds.tv_search_result_title)).setText(getItem(position).title);
        return row;
    }

    private com.alibaba.android.dingtalkbase.DingtalkChooseBinder chooseBinder;

    public void setChooseBinder(com.alibaba.android.dingtalkbase.DingtalkChooseBinder chooseBinder) {
        this.chooseBinder = chooseBinder;
    }
}
