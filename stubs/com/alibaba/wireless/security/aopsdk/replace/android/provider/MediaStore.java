// Stand-in for the privacy-guard SDK's MediaStore wrapper (the maker's outside code): each call
// hands on to Android's MediaStore as it is.
package com.alibaba.wireless.security.aopsdk.replace.android.provider;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class MediaStore {
    private MediaStore() {
    }

    public static final class Video {
        public static final class Thumbnails {
            @SuppressWarnings("deprecation")
            public static Bitmap getThumbnail(android.content.ContentResolver resolver, long id, int kind, BitmapFactory.Options options) {
                return android.provider.MediaStore.Video.Thumbnails.getThumbnail(resolver, id, kind, options);
            }
        }
    }
}
