/*
 * Checks the live module's facade taken from LiveInterface.getInstance without any setup, so the
 * tests rely on the app's start having registered the implementation. Navigation tests start
 * activities from a bare Robolectric activity and read the next started intent. Query tests pass
 * callbacks that store what they receive. State tests fill the player, session and record
 * singletons directly, and the session and record tests empty them again in finally blocks.
 */
package com.alibaba.android.dingtalk.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.avbase.scene.LiveType;
import com.alibaba.android.dingtalk.livebase.LiveInterface;
import com.alibaba.android.dingtalk.livebase.model.ListLiveRecordsRspObject;
import com.alibaba.android.dingtalk.livebase.model.LiveConversationObject;
import com.alibaba.android.dingtalk.livebase.model.LiveFuncMsgObject;
import com.alibaba.android.dingtalk.livebase.model.LivePlayObject;
import com.alibaba.android.dingtalk.livebase.model.LiveSession;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.Callback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import unnamed.LiveEnterParams;
import unnamed.LivePlayerManager;
import unnamed.LiveRecordCache;
import unnamed.LiveSessionManager;

/** The live module's facade, as the app's start registers it: its navigation, its queries and its logout. */
@RunWith(RobolectricTestRunner.class)
public class LiveInterfaceImplTest {

    @Test
    public void theStartRegistersTheFacadeAndALiveOpensByItsUuid() {
        assertTrue(LiveInterface.getInstance() instanceof LiveInterfaceImpl);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // With null as the third argument the live opens by its uuid alone, in the sliding live
        // page.
        LiveInterface.getInstance().openLive(activity, "live-1", null);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.alibaba.android.dingtalk.live.ui.slide.SlideLiveActivity", intent.getComponent().getClassName());
        assertEquals("live-1", intent.getStringExtra("liveUuid"));
    }

    @Test
    public void navigationPrefersTheRoomCodeToTheUuidAndIgnoresEmptyParams() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // An empty uuid and room with only a cid start no activity at all.
        LiveInterface.getInstance().openLiveWithInfo(activity, "", "", "cid-1", null);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With a room code the intent carries a "url" extra instead, whose query holds the room,
        // the uuid and the cid together.
        LiveInterface.getInstance().openLiveWithInfo(activity, "live-1", "room-7", "cid-1", null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Uri roomUrl = Uri.parse(intent.getStringExtra("url"));
        assertEquals("room-7", roomUrl.getQueryParameter("roomId"));
        assertEquals("live-1", roomUrl.getQueryParameter("liveUuid"));
        assertEquals("cid-1", roomUrl.getQueryParameter("cid"));
    }

    @Test
    public void aFunctionMessagePageBelowOneIsRefused() {
        final String[] code = new String[1];
        // The page argument 0 is below one; the code is read right after the call, without idling
        // the looper, so the refusal arrives before queryFuncMessages returns.
        LiveInterface.getInstance().queryFuncMessages(1000L, 0, true, new Callback<List<LiveFuncMsgObject>>() {
            @Override
            public void onSuccess(List<LiveFuncMsgObject> result) {
            }

            @Override
            public void onException(String errorCode, String reason) {
                code[0] = errorCode;
            }

            @Override
            public void onProgress(List<LiveFuncMsgObject> data, int progress) {
            }
        });
        assertEquals("400", code[0]);
    }

    @Test
    public void logoutTearsThePlayingLiveDown() {
        LiveEnterParams params = new LiveEnterParams();
        params.livePlayObject = new LivePlayObject();
        params.livePlayObject.uuid = "live-1";
        params.liveType = LiveType.GROUP_LIVE.value();
        // Creating a session for a group live of live-1 leaves the player manager holding a
        // session.
        LivePlayerManager.getInstance().createSession(params);
        assertFalse(LivePlayerManager.getInstance().hasNoSession());

        LiveInterface.getInstance().onLogout();
        // The main looper is idled before the check, so teardown posted there by onLogout counts
        // too.
        ShadowLooper.idleMainLooper();

        assertTrue(LivePlayerManager.getInstance().hasNoSession());
    }

    @Test
    public void theStatusQueriesAnswerFromTheLivesOfTheConversations() {
        LiveSession session = new LiveSession();
        session.cid = "group-1";
        session.title = "Weekly review";
        session.livePlayObject = new LivePlayObject();
        session.livePlayObject.uuid = "live-1";
        // The session goes straight into the manager's list, which findSessions,
        // isLiveConversation and getSessions read; finally empties it again.
        LiveSessionManager.getInstance().getSessions().add(session);
        try {
            LiveInterface live = LiveInterface.getInstance();
            assertEquals(1, live.findSessions("group-1").size());
            assertTrue(live.findSessions("group-2").isEmpty());
            // A conversation counts as live when a session has its id; the second constructor
            // argument is the same in both checks.
            assertTrue(live.isLiveConversation(new ConversationImpl("group-1", 2)));
            assertFalse(live.isLiveConversation(new ConversationImpl("group-2", 2)));

            // Each session maps to one conversation object carrying its cid and its play object's
            // uuid.
            List<LiveConversationObject> conversations = live.toLiveConversations(live.getSessions());
            assertEquals(1, conversations.size());
            assertEquals("group-1", conversations.get(0).cid);
            assertEquals("live-1", conversations.get(0).liveUuid);
        } finally {
            LiveSessionManager.getInstance().getSessions().clear();
        }
    }

    @Test
    public void aCachedRecordPageAnswersAtOnceAndAFailedPageIsNotKept() {
        ListLiveRecordsRspObject cached = new ListLiveRecordsRspObject();
        // The cache's put and get take the query's last argument first and its offset second:
        // put(1, 0) answers queryLiveRecords(0, 20, 1), and get(1, 1) matches queryLiveRecords(1,
        // 20, 1).
        LiveRecordCache.getInstance().put(1, 0, cached);
        final Object[] answers = new Object[2];
        try {
            LiveInterface.getInstance().queryLiveRecords(0, 20, 1, recordsCallback(answers, 0));
            ShadowLooper.idleMainLooper();
            // Identity, not equality: the cached object itself comes back.
            assertTrue(answers[0] == cached);

            LiveInterface.getInstance().queryLiveRecords(1, 20, 1, recordsCallback(answers, 1));
            ShadowLooper.idleMainLooper();
            // The second page fails with "404", and the cache holds nothing for it afterwards.
            assertEquals("404", answers[1]);
            assertNull(LiveRecordCache.getInstance().get(1, 1));
        } finally {
            LiveRecordCache.getInstance().clear();
        }
    }

    /**
     * Stores the result on success or the error code on failure in answers[index], so one array
     * records both queries.
     */
    private static Callback<ListLiveRecordsRspObject> recordsCallback(final Object[] answers, final int index) {
        return new Callback<ListLiveRecordsRspObject>() {
            @Override
            public void onSuccess(ListLiveRecordsRspObject result) {
                answers[index] = result;
            }

            @Override
            public void onException(String code, String reason) {
                answers[index] = code;
            }

            @Override
            public void onProgress(ListLiveRecordsRspObject data, int progress) {
            }
        };
    }
}
