/*
 * Opens the slide live page two ways. From the launcher entry, the server holds no detail for the
 * live, so the page loads the live's web page in a WebView while still showing the share view.
 * Directly with an intent whose url has no liveUuid, the activity finishes during setup.
 * findWebView walks the decor view depth-first and returns the first WebView it meets, or null.
 */
package com.alibaba.android.dingtalk.live.ui.slide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.rimet.LauncherTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.LiveResIds;

/** The slide live feed opened by a live's link: the server's detail decides the page, else its web page. */
@RunWith(RobolectricTestRunner.class)
public class SlideLiveActivityTest {

    @Test
    public void aLiveTheServerDoesNotHoldOpensAsItsWebPage() {
        Activity activity = LauncherTest.open("Live: slide live");
        ShadowLooper.idleMainLooper();

        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(LiveResIds.tv_share));
        WebView page = findWebView(activity.getWindow().getDecorView());
        // The loaded url keeps liveUuid slide-live-1 and bizType im. If no WebView were found,
        // shadowOf(null) would throw before the comparison.
        assertEquals("https://live.example/app/live/index.html?liveUuid=slide-live-1&bizType=im",
                shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aLinkWithoutALiveIsRefused() {
        Intent intent = new Intent()
                .putExtra("url", "https://live.example/app/live/index.html?bizType=im");
        // setup() runs create, start and resume, so the refusal must already have finished the
        // activity by the time it returns.
        Activity activity = Robolectric.buildActivity(SlideLiveActivity.class, intent).setup().get();

        assertTrue(activity.isFinishing());
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
