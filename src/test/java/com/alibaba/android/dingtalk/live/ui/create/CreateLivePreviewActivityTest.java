/*
 * Opens the launcher's pre-live preview with camera and audio already granted and checks that the
 * preview parent holds one view. It then taps the beauty button twice, checking the client's
 * beauty state and the button's activated state after each tap.
 */
package com.alibaba.android.dingtalk.live.ui.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.ViewGroup;

import com.alibaba.android.rimet.LauncherTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The window before a live starts, from the launcher: the camera's preview, and the beauty switch. */
@RunWith(RobolectricTestRunner.class)
public class CreateLivePreviewActivityTest {
    private CreateLivePreviewActivity page;

    @Before
    public void grantCamera() {
        // Granted before any test opens the page, so the preview can start its camera.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void endPreview() {
        // Beauty is turned off before the preview is destroyed; the null check covers a test that
        // failed before opening the page.
        if (page != null) {
            page.previewStrategy.updateBeauty(false);
            page.previewStrategy.destroy();
        }
    }

    @Test
    public void thePreviewShowsTheCameraAndTheBeautySwitchTurnsItsFilterOnAndOff() {
        page = (CreateLivePreviewActivity) LauncherTest.open("Live: preview before the live");
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ViewGroup) page.previewStrategy.previewParent).getChildCount());

        // Each tap flips both values: first on, then off again.
        page.beautyButton.performClick();
        assertTrue(page.previewStrategy.getLinkMicClient().isBeautyEnable());
        assertTrue(page.beautyButton.isActivated());
        page.beautyButton.performClick();
        assertFalse(page.previewStrategy.getLinkMicClient().isBeautyEnable());
        assertFalse(page.beautyButton.isActivated());
    }
}
