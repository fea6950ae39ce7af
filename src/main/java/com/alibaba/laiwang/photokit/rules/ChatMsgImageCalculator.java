package com.alibaba.laiwang.photokit.rules;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.alibaba.doraemon.image.ImageMagician;

import java.util.Map;

import unnamed.FileUtils2;

/** Sizes and shows a chat picture: a local file is decoded to fit the row, a link goes to the image loader. */
public final class ChatMsgImageCalculator {
    private ChatMsgImageCalculator() {
    }

    /** How a picture is shown. */
    public static class Options {
        public int orientation = 1;
        public int width;
        public int height;
        public int fixedSize;
        public int loadMode;
        public int gifMaxWidth;
        public int gifMaxHeight;
        public boolean fitCenter;
        public boolean thumbnail;
        public boolean encrypted;
        public boolean playGif;
        public boolean scaleEnabled = true;
        public Object authInfo;
        public Map<String, String> requestHeaders;
        public Map<String, String> extraHeaders;

        public static Options create() {
            return new Options();
        }

        public void setOrientation(int orientation) {
            this.orientation = orientation;
        }

        public void setFitCenter(boolean fitCenter) {
            this.fitCenter = fitCenter;
        }

        public void setLoadMode(int loadMode) {
            this.loadMode = loadMode;
        }

        public void setThumbnail(boolean thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setEncrypted(boolean encrypted) {
            this.encrypted = encrypted;
        }

        public void setPlayGif(boolean playGif) {
            this.playGif = playGif;
        }

        public void setGifMaxWidth(int gifMaxWidth) {
            this.gifMaxWidth = gifMaxWidth;
        }

        public void setGifMaxHeight(int gifMaxHeight) {
            this.gifMaxHeight = gifMaxHeight;
        }

        public void setFixedSize(int fixedSize) {
            this.fixedSize = fixedSize;
        }

        public void setScaleEnabled(boolean scaleEnabled) {
            this.scaleEnabled = scaleEnabled;
        }
    }

    /** A picture's size in pixels. */
    public static class Size {
        private final int width;
        private final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /** Shows the picture in the view (a thumbnail fits the view's largest size); gives back the url shown. */
    public static String displayImage(Activity activity, ImageView view, String key, String url, ImageMagician magician,
                                      AbsListView list, Options options, boolean thumbnail) {
        String path = url != null && url.startsWith("file:") ? android.net.Uri.parse(url).getPath() : url;
        if (FileUtils2.isLocalFile(url)) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            int limit = Math.max(1, Math.max(view.getMaxWidth(), view.getMaxHeight()));
            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inSampleSize = 1;
            while (thumbnail && Math.max(bounds.outWidth, bounds.outHeight) / (decode.inSampleSize * 2) >= limit) {
                decode.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path, decode);
            view.setImageBitmap(bitmap);
        } else {
            magician.setImageDrawable(view, url, null);
        }
        return url;
    }

    /** As displayImage; emotions (notEmotion false) keep their own size. */
    public static String displayImageV2(Activity activity, ImageView view, String key, String url, ImageMagician magician,
                                        AbsListView list, Options options, boolean thumbnail, boolean notEmotion) {
        return displayImage(activity, view, key, url, magician, list, options, thumbnail && notEmotion);
    }

    /** How a picture is shown as its row's content: round or with rounded corners, keeping its ratio. */
    public static class ImageRule extends Options {
        public boolean circle;
        public int cornerRadius;
        public boolean keepRatio;

        public static ImageRule create() {
            return new ImageRule();
        }

        public void setCircle(boolean circle) {
            this.circle = circle;
        }

        public void setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
        }

        public void setKeepRatio(boolean keepRatio) {
            this.keepRatio = keepRatio;
        }
    }

    /** How a cloud-space picture loads: resized or not, with a placeholder, faded in, as background or image. */
    public static class ImageOptions extends Options {
        public boolean resizeView;
        public boolean resizeUrl;
        public boolean asBackground;
        public boolean fadeIn;
        public int placeholderRes;
        public int decodeWidth;
        public int radius;
        public Map<String, String> extras;
        public Object callback;

        public static ImageOptions create() {
            return new ImageOptions();
        }

        public void setResizeEnabled(boolean enabled) {
            resizeView = enabled;
            resizeUrl = enabled;
        }

        public void setPlaceholderRes(int placeholderRes) {
            this.placeholderRes = placeholderRes;
        }

        public void setFadeIn(boolean fadeIn) {
            this.fadeIn = fadeIn;
        }
    }

    /** The bounds a picture is fitted in: the largest and the smallest size. */
    public static class Param {
        private final Size boundSize;
        private final Size minSize;

        public Param(Size boundSize, Size minSize) {
            this.boundSize = boundSize;
            this.minSize = minSize;
        }

        public Size getBoundSize() {
            return boundSize;
        }

        public Size getMinSize() {
            return minSize;
        }
    }

    /** A chat picture's bounds: at most half the screen's width square, at least a tenth. */
    public static Param getParam(Activity activity) {
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        return new Param(new Size(width / 2, width / 2), new Size(width / 10, width / 10));
    }

    /** The picture's size scaled up to the smallest size, keeping its ratio; the smallest size for an unknown one. */
    public static Size calculateSize(Param param, Size size) {
        if (size.getWidth() <= 0 || size.getHeight() <= 0) {
            return param.getMinSize();
        }
        float scale = Math.max(1f, Math.max((float) param.getMinSize().getWidth() / size.getWidth(),
                (float) param.getMinSize().getHeight() / size.getHeight()));
        return new Size(Math.round(size.getWidth() * scale), Math.round(size.getHeight() * scale));
    }

    /** The size scaled down into the bounds, keeping its ratio. */
    public static Size fitSize(Size bound, Size size) {
        float scale = Math.min(1f, Math.min((float) bound.getWidth() / size.getWidth(), (float) bound.getHeight() / size.getHeight()));
        return new Size(Math.round(size.getWidth() * scale), Math.round(size.getHeight() * scale));
    }

    /** Shows the picture of the url (key: the message's id) fitted to the view. */
    public static String loadImage(Activity activity, ImageView view, String key, String url, ImageMagician magician,
                                   AbsListView list, Options options) {
        return displayImage(activity, view, key, url, magician, list, options, true);
    }
}
