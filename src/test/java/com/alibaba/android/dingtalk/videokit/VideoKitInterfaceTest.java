/*
 * Under Robolectric, gets the module interface and asks it for players by business name, then
 * drives them without real media. One test checks that starting playback keeps the screen on and
 * that pausing clears it. The other checks that turning the watermark on twice adds a single
 * overlay child, and that turning it off removes it. The casts to MediaPlayCenterKit assume the
 * module returns that class for these names.
 */
package com.alibaba.android.dingtalk.videokit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.alibaba.android.dingtalk.videokit.base.IVideoKit;
import com.alibaba.android.dingtalk.videokit.base.VideoKitInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The "module_videokit" plugin as the app's start registers it: the live players it hands out. */
@RunWith(RobolectricTestRunner.class)
public class VideoKitInterfaceTest {

    @Test
    public void livePlayerFromTheModulePlaysAndKeepsTheScreenOn() {
        VideoKitInterface module = VideoKitInterface.getInterface();
        assertNotNull(module);
        IVideoKit kit = module.createVideoKitByName(RuntimeEnvironment.getApplication(), "dingtalk_live");
        // The name passed to the factory comes back as the kit's biz type.
        assertEquals("dingtalk_live", ((MediaPlayCenterKit) kit).getBizType());
        kit.setVideoPath("artc://live.example/stream");
        kit.start();
        assertTrue(kit.isPlaying());
        assertTrue(kit.getView().getKeepScreenOn());
        kit.pause();
        assertFalse(kit.getView().getKeepScreenOn());
    }

    @Test
    public void watermarkIsOneOverlayThatCanBeRemoved() {
        IVideoKit kit = VideoKitInterface.getInterface().createVideoKitByName(RuntimeEnvironment.getApplication(), "dingtalk_liveReplay");
        ViewGroup view = kit.getView();
        // The child count before the overlay is the baseline for both checks that follow.
        int children = view.getChildCount();
        kit.enableWaterMask(true);
        // Enabling a second time must not add a second overlay: the count rises by one, not two.
        kit.enableWaterMask(true);
        assertEquals(children + 1, view.getChildCount());
        assertTrue(((MediaPlayCenterKit) kit).isWaterMaskEnabled());
        kit.enableWaterMask(false);
        assertEquals(children, view.getChildCount());
        assertFalse(((MediaPlayCenterKit) kit).isWaterMaskEnabled());
    }
}
