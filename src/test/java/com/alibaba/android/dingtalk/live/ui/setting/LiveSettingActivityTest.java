/*
 * Opens LiveSettingActivity from the launcher's "Live: settings" row or with an explicit live, and
 * checks which rows it shows, how turning comments off also turns off group sync, and the result
 * intent it sets when it finishes. A settings row is a LinearLayout whose first child is its title
 * and whose third child is its Switch. The share choice is saved to LocalServer's live_details
 * table, and tearDown removes the one key the share test writes.
 */
package com.alibaba.android.dingtalk.live.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalk.livebase.model.ResolutionUrlObject;
import com.alibaba.android.dingtalk.live.idl.models.OpenLiveDetailModel;
import com.alibaba.android.rimet.LauncherTest;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.LiveResIds;

/** The live's settings page from the launcher: its rows follow the live, and leaving hands the changed live back. */
@RunWith(RobolectricTestRunner.class)
public class LiveSettingActivityTest {

    /**
     * Assumes the Switch is the row's third child; a change to the row layout makes this cast
     * throw.
     */
    private static Switch switchOf(Activity page, int row) {
        return (Switch) ((LinearLayout) page.findViewById(row)).getChildAt(2);
    }

    @Test
    public void commentsTurnedOffTakeTheirGroupSyncAlongAndGoBackWithTheLive() {
        Activity page = LauncherTest.open("Live: settings");
        // during the live the clarity is not offered
        assertEquals(View.GONE, page.findViewById(LiveResIds.layout_clarity).getVisibility());
        // a row is titled with the string that its layout names
        assertEquals(page.getString(unnamed.R.string.dt_live_setting_comment),
                ((TextView) ((LinearLayout) page.findViewById(LiveResIds.view_comment_setting)).getChildAt(0)).getText().toString());
        assertTrue(switchOf(page, LiveResIds.view_comment_setting).isChecked());
        assertTrue(switchOf(page, LiveResIds.view_comment_sync_setting).isChecked());

        // Turning comments off also turns off the group sync switch.
        switchOf(page, LiveResIds.view_comment_setting).performClick();
        assertFalse(switchOf(page, LiveResIds.view_comment_sync_setting).isChecked());

        // Finishing sets the result: the changed live with disableComment true and RESULT_OK.
        page.finish();
        Intent result = shadowOf(page).getResultIntent();
        LiveInfoObject live = (LiveInfoObject) result.getSerializableExtra("intent_extra_live_info");
        assertTrue(live.liveInteractionSetting.disableComment);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void aLiveWithItsClarityUrlsGoesBackToItsOpenerWhole() {
        // A live opened from "living" that carries a 720 URL, to check that the nested URL object
        // survives the trip back.
        LiveInfoObject live = new LiveInfoObject();
        live.cid = "live-group-1";
        live.liveUuid = "anchor-live-1";
        live.resolutionUrlObject = new ResolutionUrlObject();
        live.resolutionUrlObject.liveUrl720 = "rtmp://live/720";
        Activity page = Robolectric.buildActivity(LiveSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveSettingActivity.class)
                        .putExtra("from", "living").putExtra("intent_extra_live_info", live)).setup().get();
        page.finish();

        // the result reaches the page's opener as a parcel
        Parcel parcel = Parcel.obtain();
        // Writing the result intent into a Parcel and reading it back checks that the serialized
        // live, with its nested ResolutionUrlObject, survives the trip to the opener.
        shadowOf(page).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        // The parcel is recycled only after createFromParcel has finished reading from it.
        parcel.recycle();
        LiveInfoObject back = (LiveInfoObject) delivered.getSerializableExtra("intent_extra_live_info");
        assertEquals("rtmp://live/720", back.resolutionUrlObject.liveUrl720);
    }

    @After
    public void tearDown() {
        // Removes only the entry saved for anchor-live-1, the uuid this class's share test writes.
        LocalServer.getInstance().table("live_details").remove("anchor-live-1");
    }

    @Test
    public void theOrgOnlyShareIsSavedOnTheServerAndShown() {
        Activity page = LauncherTest.open("Live: settings");
        TextView share = page.findViewById(LiveResIds.view_share_setting);
        // At open, the share row shows the public setting.
        assertEquals(page.getString(unnamed.R.string.dt_live_share_setting_public), share.getText().toString());
        share.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the share dialog picks org-only. The saved detail then has publicType 2 and
        // the row shows the org-only text.
        shadowOf(dialog).clickOnItem(1);
        ShadowLooper.idleMainLooper();

        OpenLiveDetailModel saved = (OpenLiveDetailModel) LocalServer.getInstance().table("live_details").get("anchor-live-1");
        assertEquals(Integer.valueOf(2), saved.publicType);
        assertEquals(page.getString(unnamed.R.string.dt_live_share_setting_org), share.getText().toString());
    }
}
