/*
 * Sends each page selection to two receivers. The adapter hears it when the adapter itself
 * implements PageStateListener, and then the listener given by the caller hears it.
 */
package com.alibaba.selrovel.photokit.picker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The preview's pager; it tells one listener which page was selected. */
public class AlbumPhotoViewPager extends ViewPager {
    /** Hears the page selected. */
    public interface PageStateListener {
        void onPageSelected(int position);
    }

    public AlbumPhotoViewPager(Context context) {
        super(context);
    }

    public AlbumPhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call adds another page change listener, and earlier ones stay attached. A null listener
     * still lets the adapter hear selections.
     */
    public void setOnPageSelectedListener(final PageStateListener listener) {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The adapter is checked at every selection, so an adapter set after this call is
                // still reached.
                if (getAdapter() instanceof PageStateListener) {
                    ((PageStateListener) getAdapter()).onPageSelected(position);
                }
                if (listener != null) {
                    listener.onPageSelected(position);
                }
            }
        });
    }
}
