/*
 * Base class for list adapters that hold an Activity and a List of items. getCount and getItem
 * read the list and treat a null list as empty, and getItemId uses each item's position as its id.
 * Every method first checks the static $ipChange hook, and when the runtime reports support for
 * that method's key it returns the dispatched call's result instead of running its own body.
 */
package unnamed;

import android.app.Activity;
import android.widget.BaseAdapter;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    /**
     * Static hook checked at the start of every method; a method's own body runs only when
     * AndroidInstantRuntime.support rejects that method's key.
     */
    private static transient IpChange $ipChange;
    public Activity activity;
    public List<T> items;

    public BaseListAdapter(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1021924474")) {
            return ((Integer) ipChange.ipc$dispatch("-1021924474", new Object[]{this})).intValue();
        }
        // A null list counts as zero rows, so the adapter reports no items until a list is
        // assigned.
        List<T> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1376866908")) {
            return ipChange.ipc$dispatch("-1376866908", new Object[]{this, Integer.valueOf(position)});
        } else if (this.items == null) {
            return null;
        } else {
            // Bounds are left to List.get, so an out-of-range position throws instead of returning
            // null.
            return this.items.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-31696131")) {
            return ((Long) ipChange.ipc$dispatch("-31696131", new Object[]{this, Integer.valueOf(position)})).longValue();
        }
        // Ids equal positions, so an item's id changes when rows are inserted or removed before
        // it.
        return position;
    }

    public Activity getActivity() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1804957935") ? (Activity) ipChange.ipc$dispatch("1804957935", new Object[]{this}) : this.activity;
    }
}
