/*
 * Drives the live settings strategy against a hand-built page: page() makes a LinearLayout whose
 * children carry the row ids the strategy uses, and initView hands that page to the strategy.
 * bindData then feeds it a fresh SettingObject, the LiveInfoObject and an optional
 * CommerceAbilityObject. The tests click the rows' switches and check two things: the flags
 * written back into live.liveInteractionSetting, and the activity the strategy starts. Each test
 * builds its own activity, page and strategy, so nothing is shared between tests. Both tests call
 * initView before bindData.
 */
package com.alibaba.android.dingtalk.live.ui.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.alibaba.android.dingtalk.live.rpc.model.CommerceAbilityObject;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalkui.grouplist.DtCommonListItemView;
import com.alibaba.android.dingtalkui.widget.segment.DtSegmentView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import unnamed.LiveResIds;

/** The live settings' rules: what the plan allows, and the comment switches that go together. */
@RunWith(RobolectricTestRunner.class)
public class LiveSettingStrategyTest {

    /** The settings page's rows, as its layout would give them. */
    private static LinearLayout page(Activity activity) {
        LinearLayout content = new LinearLayout(activity);
        // Six switch rows, one per setting. Lookups go through the views' ids, so the order of
        // this array only fixes the order of the children.
        int[] rows = {LiveResIds.view_save_replay, LiveResIds.view_disable_praise, LiveResIds.view_comment_setting,
                LiveResIds.view_comment_sync_setting, LiveResIds.view_allow_link_mic, LiveResIds.view_water_mask_setting};
        for (int id : rows) {
            SettingSwitchItemView row = new SettingSwitchItemView(activity, null);
            row.setId(id);
            content.addView(row);
        }
        // Empty containers carrying the group, uniform and clarity layout ids, so that a lookup of
        // any of these ids finds a view.
        for (int id : new int[] {LiveResIds.layout_group_live_setting, LiveResIds.layout_uniform_live_setting, LiveResIds.layout_clarity}) {
            FrameLayout layout = new FrameLayout(activity);
            layout.setId(id);
            content.addView(layout);
        }
        DtSegmentView clarity = new DtSegmentView(activity, null);
        clarity.setId(LiveResIds.view_segment_clarity);
        content.addView(clarity);
        DtCommonListItemView rights = new DtCommonListItemView(activity, null);
        rights.setId(LiveResIds.view_live_rights);
        content.addView(rights);
        // The share row must implement IShareSettingView, because the strategy works with that row
        // through the interface rather than as a plain view.
        ShareRow share = new ShareRow(activity);
        share.setId(LiveResIds.view_share_setting);
        content.addView(share);
        return content;
    }

    /** The who-may-watch row of the page. */
    static class ShareRow extends View implements IShareSettingView {
        ShareRow(Activity activity) {
            super(activity);
        }

        /**
         * Every override is empty: the share row only has to exist with the right type, and
         * nothing it is told is checked.
         */
        @Override public void setShareSettingViewListener(IShareSettingViewListener listener) { }
        @Override public void setShareInfo(String liveScene, LiveInfoObject liveInfo, com.alibaba.android.dingtalk.live.rpc.model.OwnerOrgInfoObject ownerOrgInfo, CommerceAbilityObject commerceAbility) { }
        @Override public void destroy() { }
    }

    private static Switch switchOf(View content, int row) {
        // Takes child index 2 of a row as its Switch. This relies on SettingSwitchItemView being a
        // LinearLayout with the switch third; any other layout fails here with a
        // ClassCastException.
        return (Switch) ((LinearLayout) content.findViewById(row)).getChildAt(2);
    }

    @Test
    public void aPlanWithoutLinkMicKeepsTheSwitchOffAndOffersTheUpgrade() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout content = page(activity);
        LiveSettingStrategy strategy = new LiveSettingStrategy("living", false);
        strategy.initView(content);
        LiveInfoObject live = new LiveInfoObject();
        live.liveUuid = "settings-live";
        // enableLinkMic is true on purpose, so the false result after bindData shows that the
        // plan, not this flag, decides allowAudienceLinkMic.
        live.enableLinkMic = true;
        // the server said nothing of the plan: link mic is not allowed
        strategy.bindData(new SettingObject(), live, null, null);
        assertFalse(live.liveInteractionSetting.allowAudienceLinkMic);
        // With no plan, the click leaves the setting off and starts the upgrade page instead. If
        // nothing was started, getNextStartedActivity gives null and the next line throws.
        switchOf(content, LiveResIds.view_allow_link_mic).performClick();
        assertFalse(live.liveInteractionSetting.allowAudienceLinkMic);
        Intent upgrade = Shadows.shadowOf(activity).getNextStartedActivity();
        assertTrue(upgrade.getDataString().startsWith("dingtalk://dingtalkclient/page/live_upgrade"));

        CommerceAbilityObject plan = new CommerceAbilityObject();
        plan.allowLinkMic = true;
        // Rebinding the same strategy with a plan that allows link mic makes the same click turn
        // the setting on.
        strategy.bindData(new SettingObject(), live, plan, null);
        switchOf(content, LiveResIds.view_allow_link_mic).performClick();
        assertTrue(live.liveInteractionSetting.allowAudienceLinkMic);
    }

    @Test
    public void turningCommentsOffTurnsTheirGroupSyncOffAndKeepsItOff() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout content = page(activity);
        LiveSettingStrategy strategy = new LiveSettingStrategy("living", false);
        strategy.initView(content);
        LiveInfoObject live = new LiveInfoObject();
        live.liveUuid = "settings-live";
        strategy.bindData(new SettingObject(), live, null, null);
        // With a fresh SettingObject and no interaction settings, the group-sync switch starts
        // checked.
        assertTrue(switchOf(content, LiveResIds.view_comment_sync_setting).isChecked());

        // Turning comments off sets disableComment and unchecks sync. A later click on sync leaves
        // it unchecked, with disableSyncGroupMsg still false.
        switchOf(content, LiveResIds.view_comment_setting).performClick();
        assertTrue(live.liveInteractionSetting.disableComment);
        assertFalse(switchOf(content, LiveResIds.view_comment_sync_setting).isChecked());
        switchOf(content, LiveResIds.view_comment_sync_setting).performClick();
        assertFalse(switchOf(content, LiveResIds.view_comment_sync_setting).isChecked());
        assertFalse(live.liveInteractionSetting.disableSyncGroupMsg);
    }
}
