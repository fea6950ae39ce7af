/*
 * Supplies the pages of a photo-preview pager, one PhotoItemView per ImageItem, and reuses page
 * views instead of building new ones. instantiateItem takes a view from the recycled pool or
 * creates one, fills it from the item at that position, tags it with the position and records it
 * in pageViews. destroyItem undoes each of those steps and returns the view to the pool. Items of
 * type 0 show their content path, while type 1 shows a thumbnail plus a play button that opens the
 * video in an external viewer. Page taps reach PageClickListener with the tagged position through
 * the shared itemClickListener, and onPageSelected stops playback on the page being left.
 */
package com.alibaba.selrovel.photokit.picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.doraemon.image.ImageMagician;
import com.alibaba.doraemon.image.utils.MediaStoreUtils;
import com.alibaba.selrovel.photokit.picker.media.ImageItem;

import java.util.LinkedList;
import java.util.List;

import unnamed.PhotoItemView;
import unnamed.ToastUtils;

public class AlbumViewPagerAdapter extends PagerAdapter implements AlbumPhotoViewPager.PageStateListener {

    public List<? extends ImageItem> items;
    public Activity activity;
    public ImageMagician imageMagician;

    /**
     * Live pages keyed by pager position; entries are added in instantiateItem and removed in
     * destroyItem, so a lookup returns null for any page the pager has not kept.
     */
    public SparseArray<PhotoItemView> pageViews;

    //避免频繁地创建PhotoItemView对象
    public List<PhotoItemView> recycledViews = new LinkedList<PhotoItemView>();

    public PageClickListener pageClickListener;

    /**
     * Position last passed to onPageSelected; it starts at -1 so that the first selection has no
     * previous video to stop.
     */
    public int currentPosition;

    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A click can come from a child of the page, so climb the parent chain until the
            // PhotoItemView itself is found; reaching the top without one leaves v null.
            while (v != null && !(v instanceof PhotoItemView)) {
                v = (View) v.getParent();
            }

            if (v == null) {
                return;
            }

            if (pageClickListener != null) {
                try {
                    // The tag is the Integer position set in instantiateItem; a missing or
                    // non-Integer tag makes the cast or unboxing throw, and the catch only logs
                    // it.
                    Integer data = (Integer) v.getTag();
                    pageClickListener.onPageClick(data);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    };

    public AlbumViewPagerAdapter(Activity activity, List<? extends ImageItem> items, ImageMagician imageMagician) {
        this.activity = activity;
        this.items = items;
        this.imageMagician = imageMagician;

        this.pageViews = new SparseArray<PhotoItemView>();

        currentPosition = -1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        PhotoItemView pageView = (PhotoItemView)object;
        container.removeView(pageView);

        // Detach the click listener before pooling so a reused view carries no old handler;
        // instantiateItem sets it again only when a page listener exists at that time.
        pageView.setOnClickListener(null);
        pageView.recycle();

        pageViews.remove(position);
        recycledViews.add(pageView);
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        PhotoItemView pageView;
        // Reuse the first pooled view; with an empty pool a new view is built.
        if (recycledViews.size() > 0) {
            pageView = recycledViews.remove(0);
        } else {
            pageView = new PhotoItemView(activity, imageMagician);
        }

        // With a null or empty list the view is still added and tagged, just without content.
        if (items != null && items.size() > 0) {
            final ImageItem imageItem = items.get(position);
            if (imageItem.getType() == 0) {
                pageView.setImagePath(imageItem.getContentPath());
                pageView.getVideoPlayButton().setVisibility(View.GONE);
            } else if (imageItem.getType() == 1) {
                pageView.setImagePath(imageItem.getShowThumbnailUrl());
                pageView.getVideoPlayButton().setVisibility(View.VISIBLE);
                pageView.getVideoPlayButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String filePath = imageItem.getContentPath();
                        if (!TextUtils.isEmpty(filePath)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);

                            // 需要兼容 target 30 且为 contentUri 时直接使用，否则按文件路径处理
                            if (MediaStoreUtils.isNeedCompatTarget30() && MediaStoreUtils.isContentUri(filePath)) {
                                intent.setDataAndType(Uri.parse(filePath), "video/*");
                            } else {
                                // Any path that is not a content URI under the target-30 check is
                                // turned into a file URI by prefixing the scheme.
                                intent.setDataAndType(Uri.parse("file://" + filePath), "video/*");
                            }

                            ToastUtils.startActivity(activity, intent, null);
                        }
                    }
                });
            }
        }

        // Index 0 puts the page before any views already in the container.
        container.addView(pageView, 0);

        pageView.setTag(Integer.valueOf(position));
        // Pages instantiated before setPageClickListener is called get no click handler until they
        // are created again.
        if (pageClickListener != null) {
            pageView.setOnClickListener(itemClickListener);
        }

        pageViews.put(position, pageView);

        return pageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void onPageSelected(int position) {
        // Stop video only on the page that was current before; if its view was already destroyed,
        // nothing is stopped.
        if (currentPosition >= 0) {
            PhotoItemView itemView = pageViews.get(currentPosition);
            if (itemView != null) {
                pageViews.get(currentPosition).stopVideo();
            }
        }
        currentPosition = position;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes every notifyDataSetChanged destroy and re-instantiate each
        // live page, so changed content such as an edited image is redrawn.
        return POSITION_NONE;
    }

    public void setPageClickListener(PageClickListener pageClickListener) {
        this.pageClickListener = pageClickListener;
    }

    public interface PageClickListener {
        void onPageClick(int position);
    }
}
