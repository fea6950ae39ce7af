package com.alibaba.android.dingtalk.circle.profession.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/** The one picture of a feed card: across the card's width or in its own size, rounded; a long picture is marked. */
public class ProfessionCircleOnePicImageView extends ProfessionCircleFeedImageView {
    private boolean fillWidth;
    private int cornerRadius;

    public ProfessionCircleOnePicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsPictureFillWidth(boolean fillWidth) {
        this.fillWidth = fillWidth;
        setScaleType(fillWidth ? ScaleType.CENTER_CROP : ScaleType.FIT_START);
    }

    public void setRoundedCornerRadius(int radius) {
        cornerRadius = radius;
        setClipToOutline(radius > 0);
    }

    public int getRoundedCornerRadius() {
        return cornerRadius;
    }

    public boolean isPictureFillWidth() {
        return fillWidth;
    }

    /** A long picture: more than three times as high as wide. */
    public boolean isLongPicture() {
        Drawable drawable = getDrawable();
        return drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 3 * drawable.getIntrinsicWidth();
    }

    /** Lets go of the shown picture before it loads again. */
    public void clearPicture() {
        setImageDrawable(null);
    }
}
