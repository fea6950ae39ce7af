/*
 * Signs in a user with uid 1001 and opens lives through LiveInterface as the live module does,
 * then reads the player back from LivePlayerManager. Whether the player counts as the anchor
 * follows from comparing the live's anchor uid with the signed-in uid. The test checks that only
 * the viewer's player gets a link mic view.
 */
package com.alibaba.android.dingtalk.live.player;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.avbase.scene.LiveType;
import com.alibaba.android.dingtalk.livebase.LiveInterface;
import com.alibaba.android.dingtalk.livebase.model.LivePlayObject;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.LiveEnterParams;
import unnamed.LivePlayerManager;

/** A live opened through the live module: the anchor watching their own live is told from a viewer. */
@RunWith(RobolectricTestRunner.class)
public class LivePlaySessionTest {

    @Before
    public void signIn() {
        UserProfileExtensionObject profile = new UserProfileExtensionObject();
        profile.uid = 1001L;
        // The uid here is what open's anchor argument is compared with.
        UserContext.getInstance().saveProfileExtension(profile);
    }

    @After
    public void tearDown() {
        // Dropping the session lets each test start without a player left over from the last.
        LivePlayerManager.getInstance().currentSession = null;
        UserContext.getInstance().saveProfileExtension(null);
    }

    private BaseLivePlayer open(String uuid, long anchor) {
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        LiveEnterParams params = new LiveEnterParams();
        params.livePlayObject = new LivePlayObject();
        params.livePlayObject.uuid = uuid;
        params.livePlayObject.anchor = anchor;
        params.liveType = LiveType.GROUP_LIVE.value();
        View player = LiveInterface.getInstance().createLiveViewWithParams(activity, parent, params);
        // The returned view is added to the parent only when creating it did not attach it
        // already.
        if (player.getParent() == null) {
            parent.addView(player);
        }
        ShadowLooper.idleMainLooper();
        // The player is read from the manager, not from the returned view.
        return (BaseLivePlayer) LivePlayerManager.getInstance().getLivePlayer(false);
    }

    @Test
    public void onlyAViewerGetsTheLinkMicView() {
        BaseLivePlayer own = open("own-live-1", 1001L);
        assertTrue(own.getPlayerData().isAnchor());
        assertNull(own.linkMicView);

        // Cleared between the two opens, as in tearDown, so the second live starts from no
        // session.
        LivePlayerManager.getInstance().currentSession = null;
        BaseLivePlayer other = open("other-live-1", 2002L);
        assertFalse(other.getPlayerData().isAnchor());
        assertNotNull(other.linkMicView);
    }
}
