/*
 * Opens the launcher's group chat live, switches it to full screen and counts the rows of the
 * comment list. A text message is then sent into a group conversation registered in the
 * conversation table under the id "$group-live-1". The test checks that the message appears as
 * exactly one new row. Teardown destroys the player session, unregisters the conversation and
 * resets the open id set as the sender.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.conversation.ConversationServiceImpl;
import com.alibaba.wukong.im.message.MessageImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The launcher's live in a group chat: what the chat's members write scrolls in the room as comments. */
@RunWith(RobolectricTestRunner.class)
public class GroupMessageListenerTest {
    private ConversationImpl group;

    @Before
    public void setUp() {
        com.alibaba.android.rimet.LauncherRows.groupChatLive();
        // The message below is sent to this same object, which is stored in the conversation table
        // under its own id.
        group = new ConversationImpl("$group-live-1", Conversation.TYPE_GROUP);
        ConversationServiceImpl.table().put(group.conversationId(), group);
    }

    @After
    public void tearDown() {
        // The session can be null if the test stopped before the player opened.
        if (LivePlayerManager.getInstance().currentSession != null) {
            LivePlayerManager.getInstance().currentSession.doDestroy(false);
        }
        LivePlayerManager.getInstance().currentSession = null;
        ConversationServiceImpl.table().remove(group.conversationId());
        // Setting the open id back to 0 undoes the sender set in the test.
        AuthService.getInstance().setOpenId(0L);
    }

    @Test
    public void aMessageOfTheGroupShowsInTheRoom() {
        Activity room = com.alibaba.android.rimet.LauncherTest.open("IM: group chat live");
        ShadowLooper.idleMainLooper();
        // Full screen is entered before the comment list plugin is looked up.
        room.findViewById(LiveResIds.tv_to_full).performClick();
        ShadowLooper.idleMainLooper();
        BarrageListPlugin list = LivePlayerManager.getInstance().getScene().getPlugin(BarrageListPlugin.class);
        // The count is taken after the room has loaded, so any comments already there are left out
        // of the check.
        int before = list.adapter.getItemCount();

        // The message is sent with open id 2 as its sender.
        AuthService.getInstance().setOpenId(2L);
        new MessageImpl(new MessageContent.TextContent("Hello from the chat")).sendTo(group, null);
        ShadowLooper.idleMainLooper();

        // Exactly one row is added, and it sits at the old end of the list.
        assertEquals(before + 1, list.adapter.getItemCount());
        assertEquals("Hello from the chat", list.adapter.getItem(before).getContent());
    }
}
