package com.alibaba.android.dingtalk.live.ui.morelive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.avbase.scene.LiveType;
import com.alibaba.android.dingtalk.live.idl.models.LiveInfoModel;
import com.alibaba.android.dingtalk.live.ui.replay.GroupLiveListAdapter;
import com.alibaba.android.dingtalk.live.ui.replay.ReplayActivity;
import com.alibaba.android.dingtalk.live.ui.replay.ReplayManager;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.LiveResIds;

/** A replay's "more lives": the other lives of its room in the group's live list, a replay opening its page. */
@RunWith(RobolectricTestRunner.class)
public class MoreLiveDialogFragmentTest {

    @After
    public void tearDown() {
        ReplayManager.getInstance().destroy();
        LocalServer.getInstance().table("live_records").clear();
    }

    private static void record(String uuid, int status, String title, long datetime) {
        LiveInfoModel record = new LiveInfoModel();
        record.liveUuid = uuid;
        record.fromRoomId = "room-7";
        record.status = status;
        record.title = title;
        record.datetime = datetime;
        LocalServer.getInstance().table("live_records").put(uuid, record);
    }

    @Test
    public void theRoomsOtherLivesListInSectionsAndAReplayOpensItsPage() {
        record("room-live-1", 3, "Kick-off", 1000L);
        record("room-live-2", 1, "On air now", 3000L);
        record("room-live-3", 3, "Retro", 2000L);
        LiveInfoObject current = new LiveInfoObject();
        current.liveUuid = "room-live-1";
        current.fromRoomId = "room-7";
        current.title = "Kick-off";
        current.playUrl = "https://live.example/record/room-live-1.m3u8";
        current.status = 3;
        Intent intent = new Intent().putExtra("liveUuid", current.liveUuid).putExtra("title", current.title)
                .putExtra("type", LiveType.GROUP_LIVE.value()).putExtra("intent_extra_play_url", current.playUrl)
                .putExtra("intent_extra_live_info", current);
        ReplayActivity page = Robolectric.buildActivity(ReplayActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        page.onClickMoreLive();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = find(dialog.getWindow().getDecorView());
        GroupLiveListAdapter lives = (GroupLiveListAdapter) list.getAdapter();
        // the live on air under its title, then the room's other replay under its own
        assertEquals(4, lives.getItemCount());
        assertEquals("On air now", lives.getItems().get(1).title);
        assertEquals("Retro", lives.getItems().get(3).title);

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.getLayoutManager().findViewByPosition(3).findViewById(LiveResIds.tv_detail).performClick();
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ReplayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("room-live-3", ((LiveInfoObject) next.getSerializableExtra("intent_extra_live_info")).liveUuid);
    }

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
