/*
 * Checks the clip playback page opened from the launcher entry. The first child of the control bar
 * toggles play and pause through the page's play manager, and the back view finishes the page. The
 * second test clears the active network through Robolectric's ConnectivityManager shadow before
 * clicking, and playback then stays stopped.
 */
package com.alibaba.android.dingtalk.live.video;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.rimet.LauncherTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowConnectivityManager;

import android.content.Context;
import android.net.ConnectivityManager;

import unnamed.LiveResIds;

/** The clip page from the launcher: its control bar plays and pauses the clip, its title bar goes back. */
@RunWith(RobolectricTestRunner.class)
public class ClipVideoActivityTest {

    private static View playButton(ClipVideoActivity page) {
        // The play button is found by position, child 0 of player_ctrl_bar, not by its own id.
        return ((ViewGroup) page.findViewById(LiveResIds.player_ctrl_bar)).getChildAt(0);
    }

    @Test
    public void playButtonPlaysAndPausesTheClipAndBackCloses() {
        ClipVideoActivity page = (ClipVideoActivity) LauncherTest.open("Live: clip playback");
        assertTrue(page.getVideoInfo().getUrl().endsWith("clip-1.mp4"));
        playButton(page).performClick();
        assertTrue(page.getPlayManager().isPlaying());
        // While the clip plays, the first child of the video container keeps the screen on.
        assertTrue(((ViewGroup) page.findViewById(LiveResIds.clip_video_container)).getChildAt(0).getKeepScreenOn());
        playButton(page).performClick();
        assertFalse(page.getPlayManager().isPlaying());
        page.findViewById(LiveResIds.tv_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void withoutNetworkTheClipDoesNotStart() {
        ClipVideoActivity page = (ClipVideoActivity) LauncherTest.open("Live: clip playback");
        ConnectivityManager manager = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager shadow = Shadows.shadowOf(manager);
        // A null active network is set after the page opened, so only the click sees the missing
        // connection.
        shadow.setActiveNetworkInfo(null);
        playButton(page).performClick();
        assertFalse(page.getPlayManager().isPlaying());
    }
}
