/*
 * Static helpers lay out a rich text image. measureWidth and measureHeight size the image to the
 * container, and addImageView adds a placeholder view of that size, with a click handler when a
 * callback is given.
 */
package com.alibaba.android.dingtalkbase.widgets.richtext.image;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.dingtalkbase.widgets.richtext.IImageCallback;
import com.alibaba.android.dingtalkbase.widgets.richtext.ILayoutCallback;

import unnamed.ImageItem;
import unnamed.RichTextEnvironment;

/**
 * Sizes and adds a rich text image: its own size, scaled down to fit the container's width. The
 * image view shows a plain placeholder; a tap goes to the image callback with the media id.
 */
public final class RichTextImageRenderer {
    private static final int PLACEHOLDER_COLOR = 0xFFD8DADD;

    private RichTextImageRenderer() {
    }

    /**
     * The item's width, held between 0 and containerMaxSize; for example, a width of 1200 in a 600
     * container gives 600.
     */
    public static int measureWidth(int containerMaxSize, ImageItem item) {
        return Math.min(Math.max(item.width, 0), containerMaxSize);
    }

    public static int measureHeight(int containerMaxSize, ImageItem item) {
        // A missing or zero size gives a height of 0, so the view takes no height.
        if (item.width <= 0 || item.height <= 0) {
            return 0;
        }
        if (item.width <= containerMaxSize) {
            return item.height;
        }
        // Scales the height by the same ratio as the width, and the long cast keeps height × max
        // from overflowing int. For example, 1200×800 in a 600 container gives 800×600/1200 = 400.
        return (int) ((long) item.height * containerMaxSize / item.width);
    }

    public static void addImageView(LinearLayout container, int containerWidth, final ImageItem item,
            ILayoutCallback cb, final RichTextEnvironment environment, final IImageCallback imageCallback) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setBackgroundColor(PLACEHOLDER_COLOR);
        if (imageCallback != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageCallback.onClickRichTextImage(v.getContext(), environment, null, item.mediaId);
                }
            });
        }
        container.addView(imageView, measureWidth(containerWidth, item), measureHeight(containerWidth, item));
    }
}
