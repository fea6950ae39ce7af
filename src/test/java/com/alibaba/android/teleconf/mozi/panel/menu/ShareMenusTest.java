/*
 * Tests the share button on the video call's bottom bar and the WeixinShareOption. shareButton
 * walks the bar's view tree by child position. find searches fragments recursively by tag, because
 * the share sheet can sit inside a child fragment manager. The remote config flag
 * "share_menu_state" changes how the button title reacts to a screen share. tearDown clears that
 * flag and ends the session so neither leaks into other tests. The activity from setUp is used
 * only for the Weixin option; the other tests open their own call screen through the launcher.
 */
package com.alibaba.android.teleconf.mozi.panel.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.teleconf.mozi.dialog.ShareConfSelectDialog;
import com.alibaba.android.teleconf.mozi.panel.control.MoziVideoConfShareTabContainerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ShareLauncher;
import unnamed.WeixinShareOption;

/** The video call bar's share button (its title by who shares, the share sheet it opens) and the WeChat invitation share. */
@RunWith(RobolectricTestRunner.class)
public class ShareMenusTest {
    private AppCompatActivity screen;

    @Before
    public void setUp() {
        // A plain resumed activity, with no meeting attached, used only as a host for starting
        // share intents.
        screen = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().get();
    }

    @After
    public void tearDown() {
        GaeaConfigInterface.getInstance().update("tele_conf", "share_menu_state", null);
        ConfEngine.getInstance().endSession();
    }

    /** The share button of the running video meeting's bottom bar, from the launcher. */
    private static android.widget.TextView shareButton(androidx.fragment.app.FragmentActivity call) {
        // Idling first lets the call screen finish attaching its control fragment before the view
        // tree is walked.
        ShadowLooper.idleMainLooper();
        android.view.ViewGroup panel = call.findViewById(unnamed.R_id.conf_control_fragment_host);
        android.view.ViewGroup root = (android.view.ViewGroup) panel.getChildAt(0);
        // The bar is taken as the last child of the panel's root, and the share button as its
        // fourth child (index 3). A change to that layout order breaks this lookup.
        android.view.ViewGroup bar = (android.view.ViewGroup) root.getChildAt(root.getChildCount() - 1);
        return (android.widget.TextView) bar.getChildAt(3);
    }

    @Test
    public void shareTitleFollowsWhoSharesAndTheShareLock() {
        androidx.fragment.app.FragmentActivity call = (androidx.fragment.app.FragmentActivity)
                com.alibaba.android.rimet.LauncherTest.open("Teleconf: video call");
        android.widget.TextView share = shareButton(call);
        ConfSession running = (ConfSession) ConfEngine.getInstance().getCurrentSession();
        ConfMember self = running.getSelf();
        self.setPublishState(ConfMember.PublishState.ScreenPublished);
        // With the flag unset, the user's own published screen still leaves the title at "Share".
        assertEquals("Share", share.getText().toString());

        GaeaConfigInterface.getInstance().update("tele_conf", "share_menu_state", "true");
        // The publish state is set again after the flag changes so the title is worked out anew
        // with the flag on. It now reads "Stop sharing".
        self.setPublishState(ConfMember.PublishState.ScreenPublished);
        assertEquals("Stop sharing", share.getText().toString());
        // The stop-state colour is kept so the test can show below that the locked state uses a
        // different colour.
        int red = share.getCurrentTextColor();

        running.getConfInfo().shareLocked = true;
        // With sharing locked and nothing published, the title goes back to "Share" in another
        // colour. Publishing again under the lock gives "Share again".
        self.setPublishState(null);
        assertEquals("Share", share.getText().toString());
        assertTrue(share.getCurrentTextColor() != red);
        self.setPublishState(ConfMember.PublishState.ScreenPublished);
        assertEquals("Share again", share.getText().toString());
    }

    private static Fragment find(androidx.fragment.app.FragmentManager fragments, String tag) {
        for (Fragment fragment : fragments.getFragments()) {
            // Depth-first search: a fragment matches on its own tag, otherwise its child manager
            // is searched. The first non-null hit is returned, and null if the whole tree has no
            // match.
            Fragment found = tag.equals(fragment.getTag()) ? fragment : find(fragment.getChildFragmentManager(), tag);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void tappingShareOnTheMeetingsBarOpensTheShareSheetWithTheMeetingContext() {
        androidx.fragment.app.FragmentActivity call = (androidx.fragment.app.FragmentActivity)
                com.alibaba.android.rimet.LauncherTest.open("Teleconf: video call");
        shareButton(call).performClick();
        ShadowLooper.idleMainLooper();
        MoziVideoConfShareTabContainerFragment sheet = (MoziVideoConfShareTabContainerFragment)
                find(call.getSupportFragmentManager(), ShareLauncher.SHARE_SHEET_TAG);
        assertNotNull(sheet);
        // Compared by identity: the sheet must carry the running call's own session, not a copy.
        assertSame(ConfEngine.getInstance().getCurrentSession(), sheet.getInitContext().getSession());

        // sharing the screen: the meeting's page asks for the capture, and the grant shares the screen
        sheet.getChildFragmentManager().getFragments().get(0).getView().performClick();
        ShadowLooper.idleMainLooper();
        assertNull(find(call.getSupportFragmentManager(), ShareLauncher.SHARE_SHEET_TAG));
        org.robolectric.shadows.ShadowActivity.IntentForResult capture = Shadows.shadowOf(call).getNextStartedActivityForResult();
        ConfMember self = ConfEngine.getInstance().getCurrentSession().getSelf();
        // Nothing is published while the capture request is still pending.
        assertNull(self.getPublishState());
        // Sending RESULT_OK back to the call activity grants the capture. After the idle, the
        // user's publish state becomes ScreenPublished.
        Shadows.shadowOf(call).receiveResult(capture.intent, android.app.Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper();
        assertEquals(ConfMember.PublishState.ScreenPublished, self.getPublishState());
    }

    @Test
    public void weixinSharesOnlyAMessage() {
        WeixinShareOption option = new WeixinShareOption(screen);
        assertEquals("WeChat", option.getName());
        option.share(screen, new ShareConfSelectDialog.ShareContent(""));
        // Empty share content starts no activity at all.
        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());

        option.share(screen, new ShareConfSelectDialog.ShareContent("Join my meeting: 123 456"));
        Intent chooser = Shadows.shadowOf(screen).getNextStartedActivity();
        // Non-empty text goes out inside a chooser. The send intent wrapped in EXTRA_INTENT
        // carries the text unchanged as EXTRA_TEXT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Join my meeting: 123 456", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
