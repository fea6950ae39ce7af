/*
 * Fills a sectioned picture grid from the arguments. parseArguments copies the picture list and
 * start index, updateAdapter counts pictures per section title and hands the adapter a copy of the
 * list, and PictureAdapter draws each picture as a square thumbnail. createAdapter runs
 * updateAdapter once, so a new adapter starts with the pictures parsed by then.
 */
package com.alibaba.laiwang.photokit.browser;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.laiwang.photokit.swipe.SwipeObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A conversation's pictures ("photoList", newest first, each with its sent time), grouped under
 * "This week" or their month; "index" is the picture to scroll to.
 */
public class PictureGridFragment extends BaseGridFragment {
    public final List<PhotoObject> photos = new ArrayList<>();

    @Override
    public void parseArguments(Bundle arguments) {
        Serializable list = arguments.getSerializable("photoList");
        // Cleared on each parse, so a repeated call replaces the list; a missing or other-typed
        // "photoList" leaves it empty.
        photos.clear();
        if (list instanceof Object[]) {
            for (Object photo : (Object[]) list) {
                // Each element must be a PhotoObject, here and in the list branch; any other
                // element throws a ClassCastException.
                photos.add((PhotoObject) photo);
            }
        } else if (list instanceof List) {
            for (Object photo : (List<?>) list) {
                photos.add((PhotoObject) photo);
            }
        }
        // Defaults to the first picture when "index" is missing.
        mSelectedIndex = arguments.getInt("index", 0);
    }

    @Override
    public int getDataCount() {
        return photos.size();
    }

    @Override
    public ArrayList<SwipeObject> getSwipeObjects() {
        ArrayList<SwipeObject> objects = new ArrayList<>();
        for (PhotoObject photo : photos) {
            SwipeObject object = new SwipeObject();
            // Only the message id is carried into the swipe object.
            object.id = photo.id;
            objects.add(object);
        }
        return objects;
    }

    @Override
    public BasePictureListAdapter createAdapter() {
        PictureAdapter adapter = new PictureAdapter(getActivity());
        updateAdapter(adapter);
        return adapter;
    }

    @Override
    public void updateAdapter(@NonNull BasePictureListAdapter adapter) {
        // Counts are rebuilt from scratch on each update, so they always match the current photos.
        adapter.sectionCounts.clear();
        for (PhotoObject photo : photos) {
            // The section title is derived from the picture's sent time in data.
            String title = adapter.formatSectionTitle(photo.data);
            Integer count = adapter.sectionCounts.get(title);
            // Pictures whose titles come out as A, A, B leave A mapped to 2 and B to 1.
            adapter.sectionCounts.put(title, count == null ? 1 : count + 1);
        }
        ((PictureAdapter) adapter).items = new ArrayList<>(photos);
    }

    /** The pictures as thumbnails, in the order of their sections. */
    public static class PictureAdapter extends BasePictureListAdapter {
        /**
         * Empty until updateAdapter gives it a copy of the pictures.
         */
        List<PhotoObject> items = Arrays.asList();

        public PictureAdapter(Context context) {
            super(context);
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled view only when it is an ImageView.
            ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
            // Each cell is a square a quarter of the screen width, as 270 px on a 1080 px wide
            // screen.
            int size = parent.getResources().getDisplayMetrics().widthPixels / 4;
            view.setLayoutParams(new AbsListView.LayoutParams(size, size));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setBackgroundColor(0xFFDDDFE3);
            // The thumbnail link comes from buildThumbnailUrl for this picture.
            imageLoader.setImageDrawable(view, buildThumbnailUrl(items.get(position)), null);
            return view;
        }
    }
}
