package com.alibaba.android.dingtalk.photoui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.dingtalk.photoui.activitys.PicViewActivity;
import com.alibaba.laiwang.photokit.browser.PhotoObject;

import java.util.Arrays;

/** The photo UI module: opens pictures in the app's picture viewer (PicViewActivity). */
public class PhotoUIInterface {
    private static final PhotoUIInterface INSTANCE = new PhotoUIInterface();

    public static PhotoUIInterface getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the pictures at the current one (the first when it is not among them), with the
     * viewer options of the extras.
     */
    public void openPhotos(Activity activity, PhotoObject[] photos, PhotoObject current, boolean showOriginButton, Bundle extras) {
        if (activity == null || photos == null || photos.length == 0) {
            return;
        }
        Intent intent = new Intent(activity, PicViewActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra("photoList", photos).putExtra("index", Math.max(0, Arrays.asList(photos).indexOf(current)));
        activity.startActivity(intent);
    }
}
