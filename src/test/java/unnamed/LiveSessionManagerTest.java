/*
 * Turns a conversation's followFloatingWindow extension into live sessions, both for a single chat
 * and, through the IM conversation service, for the time chat keyed by buildTimeKey. The cid of
 * each session comes from displayAccountCid inside a nested JSON string. The later tests push
 * extension changes through the service and idle the main looper. They then read either the live
 * module's cached sessions or the conversation ids sent in a local redraw broadcast. tearDown
 * clears the singleton manager's sessions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.android.dingtalk.livebase.model.LiveSession;
import com.alibaba.wukong.im.conversation.ConversationImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** A single chat's float windows give its live sessions: only the live ones, shown in the chat they name. */
@RunWith(RobolectricTestRunner.class)
public class LiveSessionManagerTest {

    @Test
    public void theLiveWindowsOfAChatBecomeSessionsOfTheChatTheyName() {
        ConversationImpl chat = new ConversationImpl("100:200", 1);
        // The inner extension is itself a JSON string, hence the escaped quotes; of the two
        // windows, the type 1 one is expected to become a session and the type 2 one is dropped.
        chat.extension.put("followFloatingWindow", "{\"windows\":["
                + "{\"type\":1,\"extension\":{\"uuid\":\"live-1\",\"title\":\"Weekly\","
                + "\"extension\":\"{\\\"displayAccountCid\\\":\\\"300:400\\\"}\"}},"
                + "{\"type\":2,\"extension\":{\"uuid\":\"doc-1\"}}]}");
        LiveSessionManager manager = LiveSessionManager.getInstance();

        List<LiveSession> sessions = manager.getSessionsFromSingleChat(chat);

        assertEquals(1, sessions.size());
        assertEquals("live-1", sessions.get(0).uuid);
        assertEquals("300:400", sessions.get(0).cid);
        LiveSession same = new LiveSession();
        same.cid = "300:400";
        LiveSession noCid = new LiveSession();
        noCid.cid = "";
        // extractCids is expected to drop the duplicate cid and the empty one.
        assertEquals(Arrays.asList("300:400"), manager.extractCids(Arrays.asList(sessions.get(0), same, noCid)));
        // A chat with no extension gives null rather than an empty list.
        assertNull(manager.getSessionsFromSingleChat(new ConversationImpl("100:201", 1)));
    }

    @org.junit.After
    public void tearDown() {
        // Clears the singleton's list so that sessions from one test do not carry into the next.
        LiveSessionManager.getInstance().getSessions().clear();
    }

    @Test
    public void aLiveWindowThatTheServerAddsToTheTimeChatBecomesASessionOfTheLiveModule() {
        // the start set the live module up, and its session manager listens to the IM conversations
        ConversationImpl chat = new ConversationImpl(LiveSessionManager.getInstance().buildTimeKey(), 1);
        chat.extension.put("followFloatingWindow", "{\"windows\":[{\"type\":1,\"extension\":{\"uuid\":\"live-9\","
                + "\"title\":\"Weekly\",\"extension\":\"{\\\"displayAccountCid\\\":\\\"300:400\\\"}\"}}]}");
        ((com.alibaba.wukong.im.conversation.ConversationServiceImpl) com.alibaba.wukong.im.IMEngine.getIMService(
                com.alibaba.wukong.im.ConversationService.class)).notifyExtensionChanged(Arrays.asList(chat));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        // Read from the live module's cache rather than from the manager, so the session must have
        // travelled there through the conversation listener.
        List<LiveSession> sessions = com.alibaba.android.dingtalk.livebase.LiveInterface.getInstance().getCachedSessions();
        assertEquals(1, sessions.size());
        assertEquals("live-9", sessions.get(0).uuid);
        assertEquals("300:400", sessions.get(0).cid);
    }

    @Test
    public void aLiveThatTheServerTakesFromTheTimeChatRedrawsTheChatItWasShownIn() {
        ConversationImpl shown = new ConversationImpl("300:400", 1);
        // The chat the live was shown in is put in the service's table so it can be redrawn, and
        // it is removed at the end.
        com.alibaba.wukong.im.conversation.ConversationServiceImpl.table().put(shown.conversationId(), shown);
        ConversationImpl chat = new ConversationImpl(LiveSessionManager.getInstance().buildTimeKey(), 1);
        chat.extension.put("followFloatingWindow", "{\"windows\":[{\"type\":1,\"extension\":{\"uuid\":\"live-9\","
                + "\"title\":\"Weekly\",\"extension\":\"{\\\"displayAccountCid\\\":\\\"300:400\\\"}\"}}]}");
        com.alibaba.wukong.im.conversation.ConversationServiceImpl conversations = (com.alibaba.wukong.im.conversation.ConversationServiceImpl)
                com.alibaba.wukong.im.IMEngine.getIMService(com.alibaba.wukong.im.ConversationService.class);
        // This first change adds the live, so that the later empty list is a removal.
        conversations.notifyExtensionChanged(Arrays.asList(chat));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        List<String> redrawn = new java.util.ArrayList<>();
        android.content.BroadcastReceiver receiver = new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, android.content.Intent intent) {
                redrawn.addAll(intent.getStringArrayListExtra(TypingNotifier.EXTRA_CONVERSATION_IDS));
            }
        };
        androidx.localbroadcastmanager.content.LocalBroadcastManager broadcasts = androidx.localbroadcastmanager.content.LocalBroadcastManager
                .getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        // Registered only after the live was added, so only the removal's broadcast is captured.
        broadcasts.registerReceiver(receiver, new android.content.IntentFilter(TypingNotifier.ACTION_CONVERSATIONS_CHANGED));

        // the live is over: the server takes its window from the time chat
        chat.extension.put("followFloatingWindow", "{\"windows\":[]}");
        // An empty window list is expected to drop the cached session and broadcast the cid it had
        // named.
        conversations.notifyExtensionChanged(Arrays.asList(chat));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        broadcasts.unregisterReceiver(receiver);
        com.alibaba.wukong.im.conversation.ConversationServiceImpl.table().remove(shown.conversationId());

        assertEquals(0, com.alibaba.android.dingtalk.livebase.LiveInterface.getInstance().getCachedSessions().size());
        // Only the cid of the chat the live was shown in is expected, not the time chat's own id.
        assertEquals(Arrays.asList("300:400"), redrawn);
    }
}
