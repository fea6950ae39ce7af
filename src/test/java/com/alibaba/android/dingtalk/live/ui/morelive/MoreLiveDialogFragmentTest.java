/*
 * Opens the replay page from the launcher's "Live: replay" row, taps its "more lives" widget and
 * checks the group live list in the dialog that appears. It then taps a replay's detail and checks
 * that another replay page is started for it. setUp seeds the replay room and turns a config
 * switch on. tearDown destroys the ReplayManager singleton, empties the live_records table and
 * clears the switch, so the next test starts from the same shared state.
 */
package com.alibaba.android.dingtalk.live.ui.morelive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.live.ui.replay.GroupLiveListAdapter;
import com.alibaba.android.dingtalk.live.ui.replay.ReplayActivity;
import com.alibaba.android.dingtalk.live.ui.replay.ReplayManager;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.rimet.LauncherTest;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.LiveResIds;

/** The launcher's replay ("Live: replay"): its "more lives": the other lives of its room in the group's live list, a replay opening its page. */
@RunWith(RobolectricTestRunner.class)
public class MoreLiveDialogFragmentTest {

    @Before
    public void setUp() {
        com.alibaba.android.rimet.LauncherRows.replayRoom();
        // the page's switch that builds its room widgets (the "more lives" entry among them)
        GaeaConfigInterface.getInstance().update("live", "enable_replay_keep_resources_android", "true");
    }

    @After
    public void tearDown() {
        // ReplayManager is a process-wide singleton, so destroying it keeps this page's playback
        // state out of later tests.
        ReplayManager.getInstance().destroy();
        LocalServer.getInstance().table("live_records").clear();
        // Writing null clears the switch, so tests that never set it are unaffected.
        GaeaConfigInterface.getInstance().update("live", "enable_replay_keep_resources_android", null);
    }

    @Test
    public void theRoomsOtherLivesListInSectionsAndAReplayOpensItsPage() {
        ReplayActivity page = (ReplayActivity) LauncherTest.open("Live: replay");
        // Runs the page's queued main-looper work so its room data is loaded before the widget is
        // tapped.
        ShadowLooper.idleMainLooper();

        page.moreLiveWidget.performClick();
        ShadowLooper.idleMainLooper();
        // The dialog is not held in any field here, so the most recently shown dialog is taken and
        // its view tree is searched for the list.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = find(dialog.getWindow().getDecorView());
        GroupLiveListAdapter lives = (GroupLiveListAdapter) list.getAdapter();
        // the live on air under its title, then the room's other replay under its own
        assertEquals(4, lives.getItemCount());
        // Positions count the section rows: 0 and 2 are titles, so 1 is the live on air and 3 is
        // the other replay.
        assertEquals("Town hall", lives.getItems().get(1).title);
        assertEquals("Kick-off", lives.getItems().get(3).title);

        // A RecyclerView only creates and binds row views when it is laid out, so without this
        // measure and layout at 1080x4000 findViewByPosition(3) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.getLayoutManager().findViewByPosition(3).findViewById(LiveResIds.tv_detail).performClick();
        ShadowLooper.idleMainLooper();

        // getNextStartedActivity returns the intent the page passed to startActivity, or null if
        // nothing was started.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ReplayActivity.class.getName(), next.getComponent().getClassName());
        // The new page receives the tapped item as a serialized LiveInfoObject, and its uuid is
        // the one shown at position 3.
        assertEquals("replay-room-live-0", ((LiveInfoObject) next.getSerializableExtra("intent_extra_live_info")).liveUuid);
    }

    /**
     * Depth-first, pre-order search that returns the first RecyclerView under view, or null if
     * there is none; the caller dereferences the result directly, so a dialog without a list fails
     * with a NullPointerException.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
