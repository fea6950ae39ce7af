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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CommonStringResources;
import unnamed.ConfMenuData;
import unnamed.ShareLauncher;
import unnamed.ShareScreenMenu;
import unnamed.WeixinShareOption;

/** The meeting's share menu item (its title by who shares, the share sheet it opens) and the WeChat invitation share. */
@RunWith(RobolectricTestRunner.class)
public class ShareMenusTest {
    private ConfSession session;
    private AppCompatActivity screen;

    @Before
    public void setUp() {
        session = ConfEngine.getInstance().startSession(RuntimeEnvironment.getApplication());
        screen = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().get();
    }

    @After
    public void tearDown() {
        GaeaConfigInterface.getInstance().update("tele_conf", "share_menu_state", null);
        ConfEngine.getInstance().endSession();
    }

    @Test
    public void shareTitleFollowsWhoSharesAndTheShareLock() {
        ShareScreenMenu menu = new ShareScreenMenu();
        ConfMember self = session.getSelf();
        self.setPublishState(ConfMember.PublishState.ScreenPublished);
        assertEquals(CommonStringResources.dt_conf_device_share, menu.getData(session).title);

        GaeaConfigInterface.getInstance().update("tele_conf", "share_menu_state", "true");
        ConfMenuData stop = menu.getData(session);
        assertEquals(CommonStringResources.dt_conf_video_collaborative_stop_share, stop.title);
        assertTrue(stop.titleColor != 0);

        session.getConfInfo().shareLocked = true;
        assertEquals(CommonStringResources.dt_conf_restart_screencast, menu.getData(session).title);

        self.setPublishState(null);
        ConfMember other = new ConfMember();
        session.addMember(other);
        other.setPublishState(ConfMember.PublishState.ScreenPublished);
        ConfMenuData share = menu.getData(session);
        assertEquals(CommonStringResources.dt_conf_device_share, share.title);
        assertEquals(0, share.titleColor);
    }

    private static Fragment find(androidx.fragment.app.FragmentManager fragments, String tag) {
        for (Fragment fragment : fragments.getFragments()) {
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
        ShadowLooper.idleMainLooper();
        android.view.ViewGroup panel = call.findViewById(unnamed.R_id.conf_control_fragment_host);
        android.view.ViewGroup root = (android.view.ViewGroup) panel.getChildAt(0);
        android.view.ViewGroup bar = (android.view.ViewGroup) root.getChildAt(root.getChildCount() - 1);
        bar.getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        MoziVideoConfShareTabContainerFragment sheet = (MoziVideoConfShareTabContainerFragment)
                find(call.getSupportFragmentManager(), ShareLauncher.SHARE_SHEET_TAG);
        assertNotNull(sheet);
        assertSame(ConfEngine.getInstance().getCurrentSession(), sheet.getInitContext().getSession());
    }

    @Test
    public void weixinSharesOnlyAMessage() {
        WeixinShareOption option = new WeixinShareOption(screen);
        assertEquals("WeChat", option.getName());
        option.share(screen, new ShareConfSelectDialog.ShareContent(""));
        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());

        option.share(screen, new ShareConfSelectDialog.ShareContent("Join my meeting: 123 456"));
        Intent chooser = Shadows.shadowOf(screen).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Join my meeting: 123 456", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
