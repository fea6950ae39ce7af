/*
 * Backs an action sheet's list with builder entries: getView reuses a recycled TextView when it
 * gets one, sets the entry's text, applies its style's colour only where a style is set, and pads
 * every row by 16dp on all sides.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.android.dingtalkui.actionsheet.DtActionSheetItemBuilder;

import java.util.List;

/** Lists the entries of an action sheet, each as its text in its colour. */
public class ActionSheetItemAdapter extends BaseAdapter {
    private final Context context;
    private final List<DtActionSheetItemBuilder> items;

    public ActionSheetItemAdapter(Context context, List<DtActionSheetItemBuilder> items) {
        this.context = context;
        this.items = items;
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
        // Row ids come from each builder's own id, not from its position in the list.
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        DtActionSheetItemBuilder item = items.get(position);
        view.setText(item.contentText);
        if (item.style != null) {
            view.setTextColor(item.style.getTextColor(context));
        }
        // The 16dp is converted at the context's screen density and rounded, so at density 3 each
        // side gets 48 pixels.
        int padding = ActivityUtils.dipToPx(context, 16);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }
}
