/*
 * Seeds a three-photo group photo record for a new meeting into the local server's group_photos
 * table, opens the page through the launcher, and checks the grid, the share flow and the retake
 * flow. storePhotos is called only by the first test; it writes a PNG for each media ID and fills
 * the image cache with it. The second test skips it, so no image is cached when share is pressed.
 * tearDown ends the session and empties the file provider's root cache.
 */
package com.alibaba.android.teleconf.mozi.biz.groupphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.teleconf.sdk.idl.MoziGroupPhotoInfoModel;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;
import com.selrovel.idl.server.LocalServer;
import com.selrovel.protocol.media.MediaIdManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import unnamed.R_id;

/** The meeting's group photo page: the members' photos in a grid, merged and shared; a failed merge offers a retake. */
@RunWith(RobolectricTestRunner.class)
public class GroupPhotoDetailTest {
    private ConfSession session;
    /**
     * The share test reads mediaId back from this same object after the page has shared.
     */
    private MoziGroupPhotoInfoModel info;

    @Before
    public void setUp() {
        session = ConfEngine.getInstance().startSession(RuntimeEnvironment.getApplication());
        info = new MoziGroupPhotoInfoModel();
        info.groupPhotoId = "gp-" + session.getConfId();
        info.confId = session.getConfId();
        // For conference ID c1 this gives group photo ID gp-c1 and media IDs @photo_a_gp-c1,
        // @photo_b_gp-c1 and @photo_c_gp-c1, which makes three grid items.
        info.photoMediaIds.addAll(Arrays.asList("@photo_a_" + info.groupPhotoId, "@photo_b_" + info.groupPhotoId, "@photo_c_" + info.groupPhotoId));
        LocalServer.getInstance().table("group_photos").put(session.getConfId(), info);
    }

    @After
    public void tearDown() throws Exception {
        ConfEngine.getInstance().endSession();
        // the file provider keeps its roots (this test's data directory) for the JVM: forget them
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    private void storePhotos() throws Exception {
        ImageMagician images = (ImageMagician) Doraemon.getArtifact("IMAGE");
        for (String mediaId : info.photoMediaIds) {
            // substring(1) drops the leading @, so @photo_a_gp-c1 is written as photo_a_gp-c1.png
            // in the cache directory.
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), mediaId.substring(1) + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The cache entry is keyed by the HTTP URL that MediaIdManager derives from the media
            // ID.
            images.fillImage2Cache(MediaIdManager.transferToHttpUrl(mediaId), file.getPath());
        }
    }

    private Activity open() {
        Activity page = LauncherTest.open("Teleconf: group photo");
        ShadowLooper.idleMainLooper();
        return page;
    }

    @Test
    public void collectedPhotosShowAndShareMergesThemIntoOneImage() throws Exception {
        storePhotos();
        Activity page = open();
        RecyclerView grid = page.findViewById(R_id.recycler);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.findViewById(R_id.share).getVisibility());

        page.findViewById(R_id.share).performClick();
        Intent chooser = null;
        // Runs up to 100 rounds with a 50 ms sleep after each miss, about five seconds in all.
        // Each round idles the main looper and checks for a started activity, since the chooser
        // may not be there after the first idle.
        for (int i = 0; i < 100 && chooser == null; i++) {
            ShadowLooper.idleMainLooper();
            chooser = Shadows.shadowOf(page).getNextStartedActivity();
            if (chooser == null) {
                Thread.sleep(50);
            }
        }
        assertNotNull(chooser);
        // The chooser wraps the share intent in EXTRA_INTENT; that intent's EXTRA_STREAM is the
        // merged image.
        Uri image = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(image.getPath().endsWith("group_photo_" + info.groupPhotoId + ".png"));
        assertNotNull(info.mediaId);
    }

    @Test
    public void aFailedMergeOffersARetakeThatDropsTheGroupPhoto() {
        Activity page = open();
        page.findViewById(R_id.share).performClick();
        ShadowLooper.idleMainLooper();
        // With no image cached, share leaves the empty view showing and the grid gone.
        assertEquals(View.VISIBLE, page.findViewById(R_id.empty_view).getVisibility());
        assertEquals(View.GONE, page.findViewById(R_id.recycler).getVisibility());

        // The retake must drop the record from the table and return the meeting's
        // GroupPhotoManager to Idle.
        page.findViewById(R_id.invalid_action).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(LocalServer.getInstance().table("group_photos").containsKey(session.getConfId()));
        assertEquals(GroupPhotoManager.State.Idle, GroupPhotoManager.getInstance(session).getState());
    }
}
