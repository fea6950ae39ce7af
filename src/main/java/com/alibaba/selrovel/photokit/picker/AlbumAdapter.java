package com.alibaba.selrovel.photokit.picker;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.rimet.R;
import com.alibaba.selrovel.photokit.picker.media.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The album picker's grid: a camera tile first (unless the function button is hidden), then the
 * folder's photos and videos. getItem takes the index among the photos, without the camera tile;
 * the other methods take grid positions. A picked item's box shows its number in the picking order.
 */
public class AlbumAdapter extends BaseAdapter {
    /** Hears the grid's picks. */
    public interface AlbumSelectListener {
        /** The item's pick box was tapped (or slid over); the box shows the outcome. */
        void onSelect(ImageItem item, ICheckedListener checkListener, boolean isMultiSelect);

        /** A pick box: checked with its number in the picking order, or unchecked. */
        interface ICheckedListener {
            void check(int number);

            void unCheck();

            boolean isChecked();
        }
    }

    private final Context context;
    private final boolean singleChoice;
    private final boolean videoCompress;
    private boolean hideFunctionButton;
    private List<ImageItem> images = new ArrayList<>();
    private int itemWidth;
    private int itemHeight;

    public AlbumAdapter(Context context, boolean singleChoice, boolean videoCompress) {
        this.context = context;
        this.singleChoice = singleChoice;
        this.videoCompress = videoCompress;
    }

    public void setHideFunctionButton(boolean hide) {
        this.hideFunctionButton = hide;
    }

    public void setItemSize(int width, int height) {
        this.itemWidth = width;
        this.itemHeight = height;
    }

    public void setImages(List<ImageItem> images) {
        this.images = images == null ? new ArrayList<ImageItem>() : images;
    }

    public int getHeaderCount() {
        return hideFunctionButton ? 0 : 1;
    }

    /** The grid position of the item, or -1 where the grid does not show it. */
    public int getPosition(ImageItem item) {
        int index = images.indexOf(item);
        return index < 0 ? -1 : index + getHeaderCount();
    }

    public void release() {
        images = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return getHeaderCount() + images.size();
    }

    @Override
    public Object getItem(int index) {
        return index >= 0 && index < images.size() ? images.get(index) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /** 0 for the camera tile, 1 for a photo or video. */
    @Override
    public int getItemViewType(int position) {
        return position < getHeaderCount() ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            TextView camera = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            camera.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemHeight));
            camera.setGravity(Gravity.CENTER);
            camera.setBackgroundColor(Color.parseColor("#3C4043"));
            camera.setTextColor(Color.WHITE);
            camera.setText(R.string.dt_picker_camera);
            return camera;
        }
        View view = convertView != null && convertView.findViewById(R.id.album_item_image) != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.album_grid_item, parent, false);
        view.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemHeight));
        final ImageItem item = images.get(position - getHeaderCount());
        ImageView imageView = (ImageView) view.findViewById(R.id.album_item_image);
        String thumbnail = item.getShowThumbnailUrl();
        if (!TextUtils.isEmpty(thumbnail) && new File(thumbnail).exists()) {
            imageView.setImageURI(Uri.fromFile(new File(thumbnail)));
        } else {
            imageView.setImageDrawable(null);
        }
        TextView duration = (TextView) view.findViewById(R.id.album_item_duration);
        if (item.getType() == ImageItem.TYPE_VIDEO) {
            long seconds = item.getDuration() / 1000;
            duration.setText(String.format("%d:%02d", seconds / 60, seconds % 60));
            duration.setVisibility(View.VISIBLE);
        } else {
            duration.setVisibility(View.GONE);
        }
        updateCheckBox(view, item);
        final IndexedCheckBox checkBox = (IndexedCheckBox) view.findViewById(R.id.album_item_media_cbx_icon);
        if (selectListener != null) {
            checkBox.setOnClickListener(v -> selectListener.onSelect(item, checkBox, true));
        }
        return view;
    }

    /** Redraws the tapped cell's box; an unpick renumbers the other picks. */
    public void updateCheckView(View view, ImageItem item) {
        if (item.isSelected()) {
            updateCheckBox(view, item);
        } else {
            notifyDataSetChanged();
        }
    }

    /** Single choice: the earlier pick was cleared, so every cell is redrawn. */
    public void updateSingleChoiceView(View view, ImageItem item) {
        notifyDataSetChanged();
    }

    private void updateCheckBox(View view, ImageItem item) {
        IndexedCheckBox checkBox = (IndexedCheckBox) view.findViewById(R.id.album_item_media_cbx_icon);
        // Single choice has no boxes; a compressed video goes to preview instead of being picked.
        boolean showBox = !singleChoice && !(videoCompress && item.getType() == ImageItem.TYPE_VIDEO);
        checkBox.setVisibility(showBox ? View.VISIBLE : View.GONE);
        if (item.isSelected()) {
            checkBox.check(pickNumber(item));
        } else {
            checkBox.unCheck();
        }
    }

    private int pickNumber(ImageItem item) {
        int number = 1;
        for (ImageItem other : images) {
            if (other != item && other.isSelected() && other.getSelectedTime() < item.getSelectedTime()) {
                number++;
            }
        }
        return number;
    }

    private AlbumSelectListener selectListener;
    private android.widget.GridView gridView;

    /** Hears taps on the pick boxes; without it a box only shows the pick. */
    public void setAlbumSelectListener(AlbumSelectListener listener) {
        this.selectListener = listener;
    }

    public AlbumSelectListener getAlbumSelectListener() {
        return selectListener;
    }

    /** The grid that shows the cells, for finding a cell's pick box. */
    public void setGridView(android.widget.GridView gridView) {
        this.gridView = gridView;
    }

    /** The pick box of the cell at the grid position, or null where the cell is off screen. */
    public IndexedCheckBox getCheckBoxAt(int position) {
        View cell = gridView == null ? null : gridView.getChildAt(position - gridView.getFirstVisiblePosition());
        return cell == null ? null : (IndexedCheckBox) cell.findViewById(R.id.album_item_media_cbx_icon);
    }
}
