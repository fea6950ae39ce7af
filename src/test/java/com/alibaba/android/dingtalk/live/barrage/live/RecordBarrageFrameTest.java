/*
 * Drives a RecordBarrageFrame bound to a fresh RecyclerView against the local server's comment
 * table and the shared DataChangeNotifier, checking the adapter's rows after each step. Comments
 * are stored through CommentRequester first. The frame is then initialised for one room, and
 * pushes are fed to the notifier. The main looper is idled after every step so queued callbacks
 * have run before the asserts. Each test's frame is released and the comment table emptied
 * afterwards, so no listener or stored comment reaches the next test.
 */
package com.alibaba.android.dingtalk.live.barrage.live;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.avbase.idl.model.ListCommentRspModel;
import com.alibaba.android.avbase.powermsg.msg.PowerMessage;
import com.alibaba.android.dingtalk.livebase.model.LiveInteractionSettingObject;
import com.alibaba.wukong.Callback;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.Charset;

import unnamed.CommentRequester;
import unnamed.DataChangeNotifier;

/** A replay's comment list: the room's comments, oldest first, then the ones pushed on the room's topic. */
@RunWith(RobolectricTestRunner.class)
public class RecordBarrageFrameTest {
    /**
     * Set by each test so tearDown can release it; it stays null when a test fails before building
     * one.
     */
    private RecordBarrageFrame frame;

    @After
    public void tearDown() {
        if (frame != null) {
            frame.release();
        }
        // Comments stored by one test would otherwise be loaded as the room's history in the next.
        LocalServer.getInstance().table("live_comments").clear();
    }

    /**
     * Stores a comment for the room through the requester with a callback that ignores every
     * outcome, then idles the main looper so the comment is in place before a frame loads.
     */
    private static void comment(String room, String text) {
        CommentRequester.addComment(room, text, new Callback<ListCommentRspModel.CommentModel>() {
            @Override
            public void onSuccess(ListCommentRspModel.CommentModel result) {
            }

            @Override
            public void onException(String code, String reason) {
            }

            @Override
            public void onProgress(ListCommentRspModel.CommentModel result, int progress) {
            }
        });
        ShadowLooper.idleMainLooper();
    }

    /**
     * Builds a push as the notifier receives it: the room as its topic, the given type, and the
     * JSON as bytes in the default charset.
     */
    private static PowerMessage push(String room, int type, String json) {
        PowerMessage message = new PowerMessage();
        message.topic = room;
        message.type = type;
        message.data = json.getBytes(Charset.defaultCharset());
        return message;
    }

    private String row(int position) {
        return frame.adapter.getItem(position).getContent();
    }

    @Test
    public void showsTheRoomsCommentsThenThePushedOnesOfOthers() {
        comment("room1", "first");
        comment("room1", "second");
        comment("room2", "elsewhere");
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        frame = new RecordBarrageFrame(RuntimeEnvironment.getApplication(), new LiveInteractionSettingObject(), null);
        frame.bindView(list, new View(RuntimeEnvironment.getApplication()));
        // The frame is bound to its views before init; the last two arguments are passed the same
        // way in every test here.
        frame.init(null, "room1", 0L, 60_000L);
        ShadowLooper.idleMainLooper();

        assertEquals(2, frame.adapter.getItemCount());
        assertEquals("first", row(0));
        assertEquals("second", row(1));

        DataChangeNotifier.INSTANCE.notify(push("room1", 20022, "{\"nick\":\"Ann\",\"content\":\"hello\",\"commentTime\":5,\"fromUserId\":7}"));
        // Same type but topic room2, so only the room1 push adds a row: the count goes from 2 to
        // 3, not 4.
        DataChangeNotifier.INSTANCE.notify(push("room2", 20022, "{\"nick\":\"Bob\",\"content\":\"not here\",\"fromUserId\":8}"));
        ShadowLooper.idleMainLooper();
        assertEquals(3, frame.adapter.getItemCount());
        assertEquals("hello", row(2));

        // a page that holds only comments already shown ends the paging
        frame.loadCommentList();
        ShadowLooper.idleMainLooper();
        assertEquals(3, frame.adapter.getItemCount());
        // The reload shows nothing new, so the row count stays at 3 and the frame marks its paging
        // as ended.
        assertEquals(true, frame.commentsEnded);
    }

    @Test
    public void theServerTurningCommentsOffTellsTheDegradeListener() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        frame = new RecordBarrageFrame(RuntimeEnvironment.getApplication(), null, null);
        frame.bindView(list, new View(RuntimeEnvironment.getApplication()));
        boolean[] degraded = {false};
        // The lambda writes into a one-element array because it cannot assign a local variable of
        // the enclosing method.
        frame.setDegradeListener(degrade -> degraded[0] = degrade);
        frame.init(null, "room1", 0L, 60_000L);
        DataChangeNotifier.INSTANCE.notify(push("room1", 20050, "{\"enableBarrage\":false}"));
        ShadowLooper.idleMainLooper();
        assertEquals(true, degraded[0]);
    }

    @Test
    public void newSettingsReloadTheCommentsAlreadyShown() {
        comment("room1", "first");
        frame = new RecordBarrageFrame(RuntimeEnvironment.getApplication(), new LiveInteractionSettingObject(), null);
        frame.bindView(new RecyclerView(RuntimeEnvironment.getApplication()), new View(RuntimeEnvironment.getApplication()));
        frame.init(null, "room1", 0L, 60_000L);
        ShadowLooper.idleMainLooper();
        // comments stay on: the list is cleared and loaded again
        DataChangeNotifier.INSTANCE.notify(push("room1", 20021, "{}"));
        ShadowLooper.idleMainLooper();
        // Still one row, not two: the reload cleared the list before loading the stored comment
        // again.
        assertEquals(1, frame.adapter.getItemCount());
        assertEquals("first", row(0));
    }
}
