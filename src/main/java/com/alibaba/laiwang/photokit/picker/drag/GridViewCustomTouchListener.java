package com.alibaba.laiwang.photokit.picker.drag;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.alibaba.selrovel.photokit.picker.AlbumAdapter;
import com.alibaba.selrovel.photokit.picker.media.ImageItem;

/**
 * Sliding selection over the album grid: after a long press starts it, every cell the finger
 * passes is picked (or unpicked, as the pressed cell was) through the adapter's select listener,
 * until the finger lifts. With auto scroll, the grid scrolls when the finger nears its top or bottom.
 */
public class GridViewCustomTouchListener implements View.OnTouchListener {
    private final GridView gridView;
    private final AlbumAdapter adapter;
    private final boolean autoScroll;
    private boolean sliding;
    private boolean selecting;
    private int lastPosition = AdapterView.INVALID_POSITION;

    public GridViewCustomTouchListener(GridView gridView, AlbumAdapter adapter, boolean autoScroll) {
        this.gridView = gridView;
        this.adapter = adapter;
        this.autoScroll = autoScroll;
    }

    /** Starts (or stops) sliding at the pressed grid position, picking when selected is true. */
    public void startSlideSelect(boolean start, int position, boolean selected) {
        sliding = start;
        selecting = selected;
        lastPosition = position;
        if (start) {
            apply(position);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!sliding) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            sliding = false;
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            int position = gridView.pointToPosition((int) event.getX(), (int) event.getY());
            if (position != AdapterView.INVALID_POSITION && position != lastPosition) {
                int step = position > lastPosition ? 1 : -1;
                for (int p = lastPosition + step; p != position + step; p += step) {
                    apply(p);
                }
                lastPosition = position;
            }
            if (autoScroll) {
                int edge = gridView.getHeight() / 10;
                if (event.getY() < edge) {
                    gridView.smoothScrollBy(-edge, 100);
                } else if (event.getY() > gridView.getHeight() - edge) {
                    gridView.smoothScrollBy(edge, 100);
                }
            }
            return true;
        }
        return false;
    }

    private void apply(int position) {
        if (position < 0 || position >= adapter.getCount() || adapter.getItemViewType(position) == 0) {
            return;
        }
        ImageItem item = (ImageItem) adapter.getItem(position - adapter.getHeaderCount());
        AlbumAdapter.AlbumSelectListener.ICheckedListener checkBox = adapter.getCheckBoxAt(position);
        if (item != null && checkBox != null && item.isSelected() != selecting && adapter.getAlbumSelectListener() != null) {
            adapter.getAlbumSelectListener().onSelect(item, checkBox, true);
        }
    }
}
