/*
 * Binds album folders to reusable text rows that show each folder's name and count, and colors the
 * row at the selected position differently. A null folder list shows no rows.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/** The rows of the album folder list: name and count, the selected one highlighted. */
public class FolderAdapter extends BaseAdapter {
    private final Context context;
    private final List<AlbumFolder> folders;
    /**
     * -1 matches no position, so no row is highlighted until setSelected is called.
     */
    private int selected = -1;

    public FolderAdapter(Context context, List<AlbumFolder> folders) {
        this.context = context;
        this.folders = folders;
    }

    public void setSelected(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return folders == null ? 0 : folders.size();
    }

    @Override
    public AlbumFolder getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = ToastUtils.dipToPx(context, 16f);
        row.setPadding(pad, pad, pad, pad);
        AlbumFolder folder = getItem(position);
        // A folder named Camera with count 12 reads "Camera (12)".
        row.setText(folder.getName() + " (" + folder.count + ")");
        // Both colors are set on every bind, so a recycled row that was once selected loses its
        // highlight.
        row.setTextColor(position == selected ? Color.parseColor("#1F6FEB") : Color.parseColor("#1F2329"));
        return row;
    }
}
