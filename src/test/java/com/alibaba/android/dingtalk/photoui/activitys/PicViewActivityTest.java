package com.alibaba.android.dingtalk.photoui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.dingtalk.photoui.moban.PicViewMenuPlugin;
import com.alibaba.laiwang.photokit.browser.BaseBrowserFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import unnamed.PicMenuContext;
import unnamed.PicMenuItem;
import unnamed.PrimaryMenuPluginRegistry;

/** The picture viewer from the launcher: its pages, the page number, and the rules of its page. */
@RunWith(RobolectricTestRunner.class)
public class PicViewActivityTest {

    @Before
    public void writePictures() throws IOException {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        int[] colors = {Color.RED, Color.BLUE};
        for (int i = 0; i < colors.length; i++) {
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colors[i]);
            try (OutputStream out = new FileOutputStream(new File(dir, "IMG_000" + (i + 1) + ".jpg"))) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
    }

    private static PicViewActivity open() {
        PicViewActivity activity = (PicViewActivity) LauncherTest.open("Office: picture viewer");
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void pagesToTheNextPicture() {
        PicViewActivity activity = open();
        BaseBrowserFragment fragment = activity.currentFragment;
        assertEquals(0, fragment.getCurrentIndex());
        assertEquals("1/2", fragment.indexView.getText().toString());
        assertNotNull(fragment.getPageItems().get(0).getHolder().getImageView().getDrawable());

        fragment.pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        assertEquals(1, fragment.getCurrentIndex());
        assertEquals("2/2", fragment.indexView.getText().toString());
        assertTrue(fragment.getCurrentPhotoObject().url.endsWith("IMG_0002.jpg"));
    }

    @Test
    public void aBurnChatBlocksScreenshotsAndAWaterMarkCoversThePage() {
        PicViewActivity activity = open();
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        assertEquals(View.VISIBLE, activity.waterMarkView.getVisibility());

        activity.burnChat = true;
        activity.updateWindowFlags();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void pagingToAnExpiredPictureSaysSoAndHidesItsMenu() {
        PicViewActivity activity = open();
        BaseBrowserFragment fragment = activity.currentFragment;
        fragment.getPageItems().get(1).photo.extension.put("is_expired", "true");
        fragment.pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        assertEquals("The picture has expired", ShadowToast.getTextOfLatestToast());

        final int[] asked = {0};
        PrimaryMenuPluginRegistry.getInstance().register(new PicViewMenuPlugin() {
            @Override
            public List<PicMenuItem> createMenuObject(PicMenuContext context) {
                asked[0]++;
                return null;
            }

            @Override
            public void onClick(PicMenuItem item, PicMenuContext context) {
            }
        });
        fragment.getPageItems().get(1).getHolder().getImageView().performLongClick();
        assertEquals(0, asked[0]);
        fragment.getPageItems().get(1).photo.extension.put("is_expired", "false");
        fragment.getPageItems().get(1).getHolder().getImageView().performLongClick();
        assertEquals(1, asked[0]);
    }
}
