/*
 * Checks how ConversationNotifyUtils picks the mark for a conversation row, and that the
 * conversations home screen draws those marks. The inputs are the unread messages, the
 * notification switch, the private-extension entries and two remote config switches. The tests
 * call getSessionNotifyType for the unread and mute cases, and getNotifyTypeWithExtras when the
 * remind info and chat guide should also count. The config switches live in the shared
 * GaeaConfigInterface singleton, so any switch a test sets is cleared after it. The home-screen
 * test puts its chats into the shared ConversationServiceImpl table and takes them out again in a
 * finally block.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalkim.chat.notify.util.SessionNotifyEnum;
import com.alibaba.android.dingtalkim.models.RemindIconModel;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.message.MessageImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What a conversation row shows: unread count, red dot, muted mark, birthday or chat guide. */
@RunWith(RobolectricTestRunner.class)
public class ConversationNotifyUtilsTest {

    /**
     * Resets both config switches to null after each test, because the singleton outlives the test
     * and a leftover "true" would change the next test's results.
     */
    @After
    public void clear() {
        GaeaConfigInterface.getInstance().update("im", "uuz_enable_android", null);
        GaeaConfigInterface.getInstance().update("im", "chat_guide_enable_android", null);
    }

    /**
     * Adds one text message from sender 200, who is not the signed-in user 100, so the
     * conversation gains an unread message.
     */
    private static void unread(ConversationImpl conversation) {
        MessageImpl message = new MessageImpl(new MessageContent.TextContent("hi"));
        message.senderId = 200L;
        conversation.addMessage(message);
    }

    @Test
    public void notifyTypeFollowsUnreadMuteBirthdayAndGuide() {
        // The signed-in id 100 is one side of the single chat id "100:200". A fresh conversation
        // with no messages and no extensions gets no mark.
        AuthService.getInstance().setOpenId(100L);
        ConversationImpl conversation = new ConversationImpl("100:200", Conversation.TYPE_SINGLE);
        assertEquals(SessionNotifyEnum.NONE, ConversationNotifyUtils.getSessionNotifyType(conversation));

        // The remind info holds two entries: type 2 runs from 0 to a minute ahead, and type 1 runs
        // from a minute ago to a minute ahead. The icon returned is type 1, and the same info
        // makes the extras-aware type BIRTH_DAY.
        long now = System.currentTimeMillis();
        conversation.privateExtension.put("remindInfo", "{\"infos\":[{\"type\":2,\"start\":0,\"end\":"
                + (now + 60000) + "},{\"type\":1,\"start\":" + (now - 60000) + ",\"end\":" + (now + 60000) + "}]}");
        RemindIconModel icon = ConversationNotifyUtils.getRemindIcon(conversation);
        assertNotNull(icon);
        assertEquals(1, icon.type);
        assertEquals(SessionNotifyEnum.BIRTH_DAY, ConversationNotifyUtils.getNotifyTypeWithExtras(conversation));

        // With the remind info removed no icon is returned. A chat-guide entry alone still gives
        // NONE until the chat_guide_enable_android switch is set to "true".
        conversation.privateExtension.remove("remindInfo");
        assertNull(ConversationNotifyUtils.getRemindIcon(conversation));
        conversation.privateExtension.put("chatGuide", "1");
        assertEquals(SessionNotifyEnum.NONE, ConversationNotifyUtils.getNotifyTypeWithExtras(conversation));
        GaeaConfigInterface.getInstance().update("im", "chat_guide_enable_android", "true");
        assertEquals(SessionNotifyEnum.CHAT_GUIDE, ConversationNotifyUtils.getNotifyTypeWithExtras(conversation));

        // One unread message gives UNREAD_COUNT, and turning notifications off turns the same
        // state into NOTICE_RED. After the unread count is reset, the muted chat reads SILENCE
        // even through the extras-aware call, although the chat-guide entry is still set.
        unread(conversation);
        assertEquals(SessionNotifyEnum.UNREAD_COUNT, ConversationNotifyUtils.getSessionNotifyType(conversation));
        conversation.notificationEnabled = false;
        assertEquals(SessionNotifyEnum.NOTICE_RED, ConversationNotifyUtils.getSessionNotifyType(conversation));
        conversation.resetUnreadCount();
        assertEquals(SessionNotifyEnum.SILENCE, ConversationNotifyUtils.getNotifyTypeWithExtras(conversation));

        // With the uuz switch on, a muted chat with no unread messages still reads SILENCE. After
        // notifications are re-enabled, a "uuz" entry plus a new unread message gives
        // UNREAD_COUNT. Removing only that entry then gives NOTICE_RED, even though notifications
        // are on.
        GaeaConfigInterface.getInstance().update("im", "uuz_enable_android", "true");
        assertEquals(SessionNotifyEnum.SILENCE, ConversationNotifyUtils.getSessionNotifyType(conversation));
        conversation.notificationEnabled = true;
        conversation.privateExtension.put("uuz", "1");
        unread(conversation);
        assertEquals(SessionNotifyEnum.UNREAD_COUNT, ConversationNotifyUtils.getSessionNotifyType(conversation));
        conversation.privateExtension.remove("uuz");
        assertEquals(SessionNotifyEnum.NOTICE_RED, ConversationNotifyUtils.getSessionNotifyType(conversation));
    }

    @Test
    public void theConversationsHomeListsEachChatWithItsMark() {
        AuthService.getInstance().setOpenId(100L);
        ConversationImpl lee = new ConversationImpl("100:200", Conversation.TYPE_SINGLE);
        lee.title = "Lee";
        ConversationImpl sales = new ConversationImpl("$group-sales", Conversation.TYPE_GROUP);
        sales.title = "Sales";
        sales.notificationEnabled = false;
        // Both chats get the signed-in user 100 and sender 200 as members and one unread message
        // each. They are then registered in the shared table under their ids, so the home screen
        // can list them.
        for (ConversationImpl conversation : new ConversationImpl[]{lee, sales}) {
            conversation.members.add(100L);
            conversation.members.add(200L);
            unread(conversation);
            com.alibaba.wukong.im.conversation.ConversationServiceImpl.table().put(conversation.conversationId(), conversation);
        }
        try {
            // Opens the home screen through the launcher entry with this label, then drains the
            // main looper so the list is filled before it is measured.
            com.alibaba.android.dingtalkim.session.v7.SessionHomeActivity home = (com.alibaba.android.dingtalkim.session.v7.SessionHomeActivity)
                    com.alibaba.android.rimet.LauncherTest.open("IM: conversations home");
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            // Measuring and laying out the list at 1080 by 1920 makes its rows exist as children.
            // In each row the first TextView is the title and the second is the mark, and the
            // marks are collected by title.
            home.list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
            home.list.layout(0, 0, 1080, 1920);
            java.util.Map<String, String> rows = new java.util.HashMap<>();
            for (int i = 0; i < home.list.getChildCount(); i++) {
                android.view.ViewGroup row = (android.view.ViewGroup) home.list.getChildAt(i);
                rows.put(((android.widget.TextView) row.getChildAt(0)).getText().toString(), ((android.widget.TextView) row.getChildAt(1)).getText().toString());
            }
            // The chat with notifications on shows its unread count "1". The muted group also has
            // one unread message, but it shows this single-character mark instead of a count.
            assertEquals("1", rows.get("Lee"));
            assertEquals("\u25cf", rows.get("Sales"));
        } finally {
            // Removing both ids inside finally keeps these chats out of the shared table for later
            // tests, even when an assertion fails.
            com.alibaba.wukong.im.conversation.ConversationServiceImpl.table().remove(lee.conversationId());
            com.alibaba.wukong.im.conversation.ConversationServiceImpl.table().remove(sales.conversationId());
        }
    }
}
