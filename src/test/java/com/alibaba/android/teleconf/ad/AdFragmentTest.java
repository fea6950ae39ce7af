/*
 * Tests the in-call ad on a real video-call screen opened from the launcher, using the conference
 * session that screen leaves current in ConfEngine. Each test fills in an AdInfo, may seed the
 * image cache for its icon URL, hands the ad to the session's AdService and moves the session to
 * Running before it reads the ad's wrapper view. Changes to a member's publish state hide and show
 * the ad, the close button clears the showing ad, and recreating the activity checks that the ad
 * comes back. tearDown ends the session and clears the popup anchor, so no state carries into the
 * next test.
 */
package com.alibaba.android.teleconf.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.view.View;

import android.app.Activity;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.AdInfo;
import unnamed.ViewIdResIds;

/** The meeting's ad in the video call from the launcher: shown once its image loads, hidden while a member shares a screen, closed by its close button. */
@RunWith(RobolectricTestRunner.class)
public class AdFragmentTest {
    /**
     * Set fresh in setUp for each test: the current session, the launcher screen and the ad to
     * show.
     */
    private ConfSession session;
    private Activity screen;
    private AdInfo ad;

    @Before
    public void setUp() {
        // The video call from the launcher; its meeting runs once the callee answers.
        screen = LauncherTest.open("Teleconf: video call");
        ShadowLooper.idleMainLooper();
        // Cast to ConfSession so the test can set the state and add or change members directly.
        session = (ConfSession) ConfEngine.getInstance().getCurrentSession();
        ad = new AdInfo();
        ad.planKey = "plan-1";
        ad.alias = "spring";
        ad.position = "rightTop";
        ad.iconUrl = "https://ads.example/spring.png";
    }

    @After
    public void tearDown() {
        // Ending the session and clearing the anchor view keeps the current session and popup
        // state from carrying into the next test.
        ConfEngine.getInstance().endSession();
        unnamed.ConfPushNotificationPopup.setAnchorView(null);
    }

    /**
     * The ad is handed over before the session reaches Running, and the looper is drained so the
     * posted UI work builds the wrapper before it is looked up.
     */
    private View show() {
        AdServiceImpl service = (AdServiceImpl) session.getAPI(AdService.class);
        service.show(ad);
        session.setState(IConfSession.ConfState.Running);
        ShadowLooper.idleMainLooper();
        return screen.findViewById(ViewIdResIds.conf_ad_wrapper);
    }

    /**
     * Writes a 4 by 4 PNG to the cache directory and registers it under the ad's icon URL, so the
     * image loads from the cache.
     */
    private void cacheImage() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ad.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ((ImageMagician) Doraemon.getArtifact("IMAGE")).fillImage2Cache(ad.iconUrl, image.getPath());
    }

    @Test
    public void adShowsHidesWhileAScreenIsSharedAndCloses() throws Exception {
        cacheImage();
        View wrapper = show();
        assertEquals(View.VISIBLE, wrapper.getVisibility());

        ConfMember sharer = new ConfMember();
        session.addMember(sharer);
        sharer.setPublishState(ConfMember.PublishState.ScreenPublished);
        // changeMemberState reports the member's new publish state; while that state is
        // ScreenPublished the ad wrapper is GONE.
        session.changeMemberState(sharer, ConfMember.StateType.Publish);
        assertEquals(View.GONE, wrapper.getVisibility());
        // A null publish state means the member no longer shares, so the ad must show again after
        // the next report.
        sharer.setPublishState(null);
        session.changeMemberState(sharer, ConfMember.StateType.Publish);
        assertEquals(View.VISIBLE, wrapper.getVisibility());

        AdService service = session.getAPI(AdService.class);
        // assertSame checks that the service keeps the same AdInfo instance it was given.
        assertSame(ad, service.getShowingAd());
        screen.findViewById(ViewIdResIds.conf_ad_close).performClick();
        // Closing clears the service's showing ad, not just the view.
        assertNull(service.getShowingAd());
    }

    @Test
    public void adWhoseImageDoesNotLoadStaysHidden() {
        // Nothing is cached for this URL, so the image load fails and the wrapper must stay GONE.
        ad.iconUrl = "https://ads.example/missing.png";
        View wrapper = show();
        assertEquals(View.GONE, wrapper.getVisibility());
    }

    @Test
    public void adStillShowsAfterTheScreenIsMadeAgain() throws Exception {
        cacheImage();
        show();
        // a configuration change: the fragments come back through their default constructors
        screen.recreate();
        // Drains the main looper so the new activity is created and its fragments are restored.
        ShadowLooper.idleMainLooper();
        // screen still points at the old instance, so the new activity is read from the shadow's
        // private controller field by reflection.
        Activity again = ((org.robolectric.android.controller.ActivityController<?>) org.robolectric.util.ReflectionHelpers
                .getField(org.robolectric.Shadows.shadowOf(screen), "controller")).get();
        // The restored fragments must show the ad again without a new call to show.
        assertEquals(View.VISIBLE, again.findViewById(ViewIdResIds.conf_ad_wrapper).getVisibility());
    }
}
