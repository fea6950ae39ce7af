package com.alibaba.android.teleconf.mozi.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.live.anchor.AnchorActivity;
import com.alibaba.android.dingtalk.live.anchor.fragment.AnchorBottomFragment;
import com.alibaba.android.dingtalk.live.ui.linkmic.VideoEffectSettingDialog;
import com.alibaba.android.dingtalk.live.widget.menu.LiveMenu;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.LauncherTest;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.AnchorManager2;
import unnamed.LiveResIds;
import unnamed.ViewIdResIds;

/** The tab strip of the video effect dialog (the launcher's "Live: anchor", "Beauty"): its indicators hug the titles, and a tap turns the page. */
@RunWith(RobolectricTestRunner.class)
public class TelePagerSlidingTabStripTest {

    @Before
    public void setUp() {
        UserProfileExtensionObject profile = new UserProfileExtensionObject();
        profile.uid = 42L;
        UserContext.getInstance().saveProfileExtension(profile);
        GaeaConfigInterface.getInstance().update("live", "video_effect_opt_0615_android", "true");
    }

    @After
    public void tearDown() {
        AnchorManager2.getInstance().destroySession();
        UserContext.getInstance().saveProfileExtension(null);
        LocalServer.getInstance().table("anchor_lives").clear();
        LocalServer.getInstance().table("published_lives").clear();
        GaeaConfigInterface.getInstance().update("live", "video_effect_opt_0615_android", null);
    }

    private static Fragment find(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            Fragment found = fragment instanceof VideoEffectSettingDialog ? fragment : find(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void tabsFollowThePagerWithIndicatorsAsWideAsTheirTitles() {
        AnchorActivity page = (AnchorActivity) LauncherTest.open("Live: anchor");
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        AnchorBottomFragment bottom = (AnchorBottomFragment) page.getSupportFragmentManager().findFragmentById(LiveResIds.fl_bottom_container);
        bottom.onItemClick(LiveMenu.Menu.BEAUTY);
        ShadowLooper.idleMainLooper();
        View dialog = find(page.getSupportFragmentManager()).getView();
        TelePagerSlidingTabStrip strip = dialog.findViewById(LiveResIds.video_effect_list_tab);
        ViewPager pager = dialog.findViewById(LiveResIds.video_effect_list_pager);

        ViewGroup tabs = (ViewGroup) strip.getChildAt(0);
        assertEquals(pager.getAdapter().getCount(), tabs.getChildCount());
        ViewGroup second = (ViewGroup) tabs.getChildAt(1).findViewById(ViewIdResIds.tab_indicator_container);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, second.getLayoutParams().width);
        assertEquals(pager.getAdapter().getPageTitle(1).toString(), ((TextView) second.getChildAt(0)).getText().toString());
        assertEquals(View.INVISIBLE, second.getChildAt(1).getVisibility());

        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        ViewGroup current = (ViewGroup) ((ViewGroup) strip.getChildAt(0)).getChildAt(1).findViewById(ViewIdResIds.tab_indicator_container);
        assertEquals(View.VISIBLE, current.getChildAt(1).getVisibility());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, current.getLayoutParams().width);
    }
}
