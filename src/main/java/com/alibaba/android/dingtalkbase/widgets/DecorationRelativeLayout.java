/*
 * Loads a decoration image through the image service and sets it as this layout's background. The
 * last requested value is kept in decorationUrl, so a load that finishes after a newer request
 * does not overwrite the newer decoration.
 */
package com.alibaba.android.dingtalkbase.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;
import com.selrovel.protocol.media.MediaIdEncodingException;
import com.selrovel.protocol.media.MediaIdManager;

/** A frame around an avatar that draws a decoration image (by URL or media id) as its background. */
public class DecorationRelativeLayout extends RelativeLayout {
    public String decorationUrl;

    public DecorationRelativeLayout(Context context) {
        super(context);
    }

    public DecorationRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the decoration; the callback, when given, hears how the load ended. */
    public void setDecoration(String url, ImageMagician.DrawableLoadCallback callback) {
        decorationUrl = url;
        // A null or empty value clears the background at once; no load runs and the callback is
        // not called.
        if (url == null || url.isEmpty()) {
            setBackground(null);
            return;
        }
        String httpUrl = url;
        try {
            // Media ids are turned into HTTP URLs; if the conversion throws
            // MediaIdEncodingException, the value is used unchanged.
            httpUrl = MediaIdManager.transferToHttpUrl(url);
        } catch (MediaIdEncodingException ignored) {
            // already a URL
        }
        ImageMagician magician = (ImageMagician) Doraemon.getArtifact("IMAGE");
        magician.loadImageDrawable(httpUrl, 0, false, null, null, new ImageMagician.DrawableLoadCallback() {
            @Override
            public void onSuccess(Drawable drawable) {
                // Example: after setDecoration(a) and then setDecoration(b), a late success for a
                // is not shown, yet a's callback still hears it.
                if (url.equals(decorationUrl)) {
                    setBackground(drawable);
                }
                if (callback != null) {
                    callback.onSuccess(drawable);
                }
            }

            @Override
            public void onException(String code, String reason) {
                if (callback != null) {
                    callback.onException(code, reason);
                }
            }
        });
    }
}
