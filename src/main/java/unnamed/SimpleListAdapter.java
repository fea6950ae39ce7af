package unnamed;

import android.app.Activity;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** A list adapter over items that subclasses key and draw. */
public abstract class SimpleListAdapter<T> extends BaseAdapter {
    public final Activity context;
    public final List<T> items = new ArrayList<>();

    public SimpleListAdapter(Activity context) {
        this.context = context;
    }

    /** What tells one item from another. */
    public abstract String getItemKey(T item);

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
}
