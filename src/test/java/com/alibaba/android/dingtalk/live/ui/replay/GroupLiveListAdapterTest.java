/*
 * Tests GroupLiveListAdapter directly against a bare Activity: how lives and replays are sorted
 * into sections, duplicates by uuid, removing the last live together with its title, inserting
 * lives above replays with or without a "more" row, and the click and count callbacks. Section
 * titles and the "more" row are themselves LiveInfoObject entries in getItems(), told apart by
 * viewType. Every position and count in the assertions includes those extra rows.
 */
package com.alibaba.android.dingtalk.live.ui.replay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.LiveResIds;

/** A group's lives and replays in one list: its sections, its "more" row and an item's actions. */
@RunWith(RobolectricTestRunner.class)
public class GroupLiveListAdapterTest {

    /**
     * Builds a minimal item for the adapter. In these tests status 1 lands under the "Lives" title
     * and status 3 under "Replays". The 65,000 ms duration is what makes a replay row show 01:05.
     */
    private static LiveInfoObject live(String uuid, int status, String title) {
        LiveInfoObject live = new LiveInfoObject();
        live.liveUuid = uuid;
        live.anchorId = 7L;
        live.status = status;
        live.title = title;
        live.duration = 65_000L;
        return live;
    }

    @Test
    public void livesAndReplaysStandInTheirSectionsAndADetailTapReachesThePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GroupLiveListAdapter adapter = new GroupLiveListAdapter(activity);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);

        // Three items plus two section titles gives the count of 5 asserted next.
        adapter.appendLives(Arrays.asList(live("on-air", 1, "Weekly review"), live("replay-1", 3, "Kick-off"),
                live("replay-2", 3, "Retro")));
        // a title before the live and another before the replays
        assertEquals(5, adapter.getItemCount());
        assertEquals("Lives", adapter.getItems().get(0).title);
        assertEquals("Replays", adapter.getItems().get(2).title);
        // a live already listed is not listed twice
        adapter.appendLives(Arrays.asList(live("replay-2", 3, "Retro")));
        assertEquals(5, adapter.getItemCount());

        // Laying out the list makes the RecyclerView create and bind row views, so position 3, the
        // first replay, has a view to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View replayRow = list.getLayoutManager().findViewByPosition(3);
        // 65,000 ms is 65 s, which is 1 min 5 s, and the row shows it as zero-padded minutes and
        // seconds.
        assertEquals("01:05", ((TextView) replayRow.findViewById(LiveResIds.tv_duration)).getText().toString());

        List<Object[]> clicks = new ArrayList<>();
        // Only onLiveClick records anything; the adapter-callback registration methods are left
        // empty because no test here drives them.
        adapter.setReplayListener(new LiveReplayListener() {
            @Override
            public void onLiveClick(int action, LiveInfoObject live) {
                clicks.add(new Object[]{action, live});
            }

            @Override
            public void addAdapterCallback(IAdapterCallback callback) {
            }

            @Override
            public void removeAdapterCallback(IAdapterCallback callback) {
            }
        });
        replayRow.findViewById(LiveResIds.tv_detail).performClick();
        assertEquals(1, clicks.size());
        // The detail tap reports action 1 together with the very item object at position 3;
        // assertSame checks identity, so a copy would fail.
        assertEquals(1, clicks.get(0)[0]);
        assertSame(adapter.getItems().get(3), clicks.get(0)[1]);
    }

    @Test
    public void removingTheOnlyLiveTakesItsTitleAlong() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GroupLiveListAdapter adapter = new GroupLiveListAdapter(activity);
        adapter.appendLives(Arrays.asList(live("on-air", 1, "Weekly review"), live("replay-1", 3, "Kick-off")));
        List<Integer> counts = new ArrayList<>();
        // counts records every value the listener is given, but only the last one is checked.
        adapter.setDataCountListener(counts::add);

        // The argument is a new object that shares only uuid and status with the listed live, so
        // the removal does not rely on object identity. Before removal there are 4 rows (Lives
        // title, live, Replays title, replay); the live and its now-empty title both go, leaving
        // 2.
        assertTrue(adapter.removeLive(live("on-air", 1, null)));
        assertEquals(2, adapter.getItemCount());
        assertEquals("Replays", adapter.getItems().get(0).title);
        // The listener's last reported value equals the new item count of 2.
        assertEquals(Integer.valueOf(2), counts.get(counts.size() - 1));
    }

    @Test
    public void newLivesGoAboveTheReplaysWithAMoreRowUnlessLimited() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GroupLiveListAdapter adapter = new GroupLiveListAdapter(activity);
        adapter.appendLives(Arrays.asList(live("replay-1", 3, "Kick-off")));

        adapter.insertReplays(Arrays.asList(live("on-air", 1, "Weekly review")), false);
        // a title for the lives, the new live, then a "more" row above the replays
        assertEquals("on-air", adapter.getItems().get(1).liveUuid);
        assertEquals(GroupLiveListAdapter.ViewType.MORE.value, adapter.getItems().get(2).viewType);

        // With the second argument true, no MORE row remains anywhere in the list, including the
        // one the first insert added; the loop checks every item.
        adapter.insertReplays(Arrays.asList(live("on-air-2", 1, "Town hall")), true);
        for (LiveInfoObject item : adapter.getItems()) {
            assertTrue(item.viewType != GroupLiveListAdapter.ViewType.MORE.value);
        }
    }

    @Test
    public void anInsertWithNoNewLiveAndNoLimitAddsNothing() {
        GroupLiveListAdapter adapter = new GroupLiveListAdapter(Robolectric.buildActivity(Activity.class).setup().get());
        adapter.appendLives(Arrays.asList(live("replay-1", 3, "Kick-off")));
        // An empty list with false adds neither a Lives title nor a "more" row, so only the
        // Replays title and its one replay remain.
        adapter.insertReplays(new ArrayList<>(), false);
        assertEquals(2, adapter.getItemCount());
    }
}
