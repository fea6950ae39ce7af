/*
 * Opens the launcher's anchor page with the video effect switch on, taps its Beauty menu item and
 * checks the dialog that comes up, found by its tag or by searching the fragment tree. Setup signs
 * in user 42 and turns the switch on. Teardown ends the anchor session, signs out, clears the
 * stored lives and turns the switch off. One test shows a dialog on a bare activity and checks
 * that it removes itself. The rest check the skin bar against the camera's beauty config, the
 * panels' rows against their items, and the tab strip against the pager's pages.
 */
package com.alibaba.android.dingtalk.live.ui.linkmic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.live.anchor.AnchorActivity;
import com.alibaba.android.dingtalk.live.anchor.fragment.AnchorBottomFragment;
import com.alibaba.android.dingtalk.live.widget.menu.LiveMenu;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.mozisdk.conf.beauty.BeautyFilterConfigService;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.teleconf.mozi.biz.beautify.fragment.TeleBeautifyPanelAbsFragment;
import com.alibaba.android.teleconf.mozi.biz.beautify.fragment.TeleBeautifyPanelFilterFragment;
import com.alibaba.android.teleconf.mozi.biz.beautify.fragment.TeleBeautifyPanelSkinFragment;
import com.alibaba.android.teleconf.mozi.view.TelePagerSlidingTabStrip;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import owt.conference.videoeffect.beautify.BeautyFilterFeature;

import unnamed.AnchorSessionHolder;
import unnamed.LiveResIds;
import unnamed.ViewIdResIds;

/** The anchor's "Beauty" menu item opens the video effect dialog, whose tab strip turns its pages, whose bar sets the camera's skin smoothing and whose reset restores it; its skin and filter panels list their entries (BeautyFilterItem) and a tap selects one. */
@RunWith(RobolectricTestRunner.class)
public class VideoEffectSettingDialogTest {

    @Before
    public void setUp() {
        UserProfileExtensionObject profile = new UserProfileExtensionObject();
        profile.uid = 42L;
        UserContext.getInstance().saveProfileExtension(profile);
        GaeaConfigInterface.getInstance().update("live", "video_effect_opt_0615_android", "true");
    }

    @After
    public void tearDown() {
        // The anchor session opened by openBeauty is ended here so the next test opens a new one.
        AnchorSessionHolder.getInstance().destroySession();
        UserContext.getInstance().saveProfileExtension(null);
        LocalServer.getInstance().table("anchor_lives").clear();
        LocalServer.getInstance().table("published_lives").clear();
        GaeaConfigInterface.getInstance().update("live", "video_effect_opt_0615_android", null);
        com.selrovel.idl.server.LocalServer.getInstance().table("anchor_lives").clear();
    }

    @Test
    public void theBeautyBarSetsTheSkinStrengthAndResetRestoresIt() {
        AnchorActivity page = openBeauty();
        // The bottom fragment in this container owns the link mic client whose beauty config the
        // bar changes.
        AnchorBottomFragment bottom = (AnchorBottomFragment) page.getSupportFragmentManager().findFragmentById(LiveResIds.fl_bottom_container);

        VideoEffectSettingDialog dialog = (VideoEffectSettingDialog) page.getSupportFragmentManager().findFragmentByTag("live_video_effect");
        assertNotNull(dialog);
        View content = dialog.getView();
        SeekBar bar = content.findViewById(LiveResIds.video_effect_seekBar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The bar starts at 50, the same value reset brings it back to.
        assertEquals(50, bar.getProgress());

        // Called directly with fromUser true, as a drag would call it. Progress 80 gives a skin
        // value of 0.8, and 50 gives 0.5 below, so progress is divided by 100 at the two points
        // checked.
        dialog.onProgressChanged(bar, 80, true);
        BeautyFilterConfigService beauty = bottom.linkMicClient.getSession().getAPI(BeautyFilterConfigService.class);
        assertEquals(0.8f, beauty.getBeautyFilterConfig(BeautyFilterFeature.Skin), 0.001f);
        // Moving the bar also turns the client's beauty on.
        assertTrue(bottom.linkMicClient.isBeautyEnable());

        // Reset puts both the skin value and the bar back at their starting 0.5 and 50.
        content.findViewById(LiveResIds.video_effect_reset).performClick();
        assertEquals(0.5f, beauty.getBeautyFilterConfig(BeautyFilterFeature.Skin), 0.001f);
        assertEquals(50, bar.getProgress());
    }

    @Test
    public void aDialogTheSystemRebuildsWithoutItsSessionClosesItself() {
        // A plain activity with no anchor session, so the dialog has no session to use.
        androidx.fragment.app.FragmentActivity activity = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // the system rebuilds a dialog through its empty constructor
        new VideoEffectSettingDialog().show(activity.getSupportFragmentManager(), "live_video_effect");
        ShadowLooper.idleMainLooper();
        // After one looper pass the tag finds nothing: the dialog has taken itself off the
        // manager.
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("live_video_effect"));
    }

    /** The launcher's "Live: anchor" with its "Beauty" menu item tapped. */
    private static AnchorActivity openBeauty() {
        // Opens the anchor page and idles the main looper over a second of clock time, so tasks
        // posted with up to that delay have run. It then taps the Beauty item on the bottom
        // fragment and idles again so the dialog is shown.
        AnchorActivity page = (AnchorActivity) LauncherTest.open("Live: anchor");
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        AnchorBottomFragment bottom = (AnchorBottomFragment) page.getSupportFragmentManager().findFragmentById(LiveResIds.fl_bottom_container);
        bottom.onItemClick(LiveMenu.Menu.BEAUTY);
        ShadowLooper.idleMainLooper();
        return page;
    }

    /**
     * Searches depth first, each fragment before its own children, and returns the first instance
     * of the type, or null when no fragment in the tree matches.
     */
    private static <T extends Fragment> T find(FragmentManager fragments, Class<T> type) {
        for (Fragment fragment : fragments.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T found = find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Reads the text of the index-th child of the panel root's first child, which the tests treat
     * as the row of entry views.
     */
    private static String title(TeleBeautifyPanelAbsFragment panel, int index) {
        ViewGroup row = (ViewGroup) ((ViewGroup) panel.getView()).getChildAt(0);
        return ((TextView) row.getChildAt(index)).getText().toString();
    }

    @Test
    public void theSkinAndFilterPanelsListTheirEntriesAndATapSelectsOne() {
        AnchorActivity page = openBeauty();

        TeleBeautifyPanelSkinFragment skin = find(page.getSupportFragmentManager(), TeleBeautifyPanelSkinFragment.class);
        // Nine skin entries and, below, twelve filter entries; the row's text at an index matches
        // that item's title.
        assertEquals(9, skin.items.size());
        assertEquals(skin.items.get(1).getTitle(), title(skin, 1));
        ViewGroup row = (ViewGroup) ((ViewGroup) skin.getView()).getChildAt(0);
        row.getChildAt(1).performClick();
        assertTrue(skin.items.get(1).getSelected());
        // Selection is single: tapping entry 2 clears entry 1.
        row.getChildAt(2).performClick();
        assertFalse(skin.items.get(1).getSelected());
        assertTrue(skin.items.get(2).getSelected());

        TeleBeautifyPanelFilterFragment filter = find(page.getSupportFragmentManager(), TeleBeautifyPanelFilterFragment.class);
        assertEquals(12, filter.items.size());
        assertEquals(filter.items.get(0).getTitle(), title(filter, 0));
    }

    /** The dialog's tab strip (TelePagerSlidingTabStrip): its indicators hug the titles, and a tap turns the page. */
    @Test
    public void tabsFollowThePagerWithIndicatorsAsWideAsTheirTitles() {
        // The dialog is found by type, not by tag, searching child fragment managers too.
        View dialog = find(openBeauty().getSupportFragmentManager(), VideoEffectSettingDialog.class).getView();
        TelePagerSlidingTabStrip strip = dialog.findViewById(LiveResIds.video_effect_list_tab);
        ViewPager pager = dialog.findViewById(LiveResIds.video_effect_list_pager);

        // The strip's first child holds one tab per pager page.
        ViewGroup tabs = (ViewGroup) strip.getChildAt(0);
        assertEquals(pager.getAdapter().getCount(), tabs.getChildCount());
        ViewGroup second = (ViewGroup) tabs.getChildAt(1).findViewById(ViewIdResIds.tab_indicator_container);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, second.getLayoutParams().width);
        assertEquals(pager.getAdapter().getPageTitle(1).toString(), ((TextView) second.getChildAt(0)).getText().toString());
        // The second tab's indicator is hidden while the first page is current and shown once a
        // tap turns the pager to it; the container's width stays WRAP_CONTENT either way.
        assertEquals(View.INVISIBLE, second.getChildAt(1).getVisibility());

        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        ViewGroup current = (ViewGroup) ((ViewGroup) strip.getChildAt(0)).getChildAt(1).findViewById(ViewIdResIds.tab_indicator_container);
        assertEquals(View.VISIBLE, current.getChildAt(1).getVisibility());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, current.getLayoutParams().width);
    }
}
