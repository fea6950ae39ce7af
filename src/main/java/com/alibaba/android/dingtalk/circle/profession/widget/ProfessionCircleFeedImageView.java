/*
 * Loads the picture of a media id into this view through the Doraemon image artifact. It keeps
 * both the resolved full url and the url actually loaded. Once setItemSize has stored a positive
 * size, the loaded url is built by TFSImageStrategy with that size as width and height.
 * setItemSize must come before setMediaId, since the size is read only at load time.
 */
package com.alibaba.android.dingtalk.circle.profession.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.alibaba.android.dingtalkbase.widgets.MakeupImageView;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;
import com.alibaba.laiwang.photokit.rules.TFSImageStrategy;

import unnamed.MediaUrlResolver;

/** A picture of a feed card: the picture of a media id (null clears it), in a square of the item size. */
public class ProfessionCircleFeedImageView extends MakeupImageView {
    private String currentUrl;
    private String thumbnailUrl;
    private long bizId;
    private int itemSize;

    public ProfessionCircleFeedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaId(String mediaId) {
        // A null id clears both urls and the drawable, so a reused view shows no stale picture.
        if (mediaId == null) {
            currentUrl = null;
            thumbnailUrl = null;
            setImageDrawable(null);
            return;
        }
        currentUrl = MediaUrlResolver.resolveResourceId(mediaId);
        // With itemSize 0, the default, the full url is loaded unchanged. With itemSize 200,
        // buildUrl gets 200 as both width and height.
        thumbnailUrl = itemSize > 0 ? TFSImageStrategy.getInstance().buildUrl(currentUrl, itemSize, itemSize) : currentUrl;
        ((ImageMagician) Doraemon.getArtifact("IMAGE")).setImageDrawable(this, thumbnailUrl, null);
    }

    public void setBizId(long bizId) {
        this.bizId = bizId;
    }

    public long getBizId() {
        return bizId;
    }

    public void setItemSize(int size) {
        itemSize = size;
        // Layout params are null until the view has a parent; then only itemSize is stored and the
        // square is not applied.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = size;
            params.height = size;
            setLayoutParams(params);
        }
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
