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
}
