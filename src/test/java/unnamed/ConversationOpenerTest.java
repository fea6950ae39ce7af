package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.conversation.ConversationServiceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Opening a conversation by id: only live conversations are opened. */
@RunWith(RobolectricTestRunner.class)
public class ConversationOpenerTest {

    @Test
    public void opensLiveConversationAndRefusesDisbandedOne() {
        ConversationImpl live = new ConversationImpl("100:200", 1);
        ConversationServiceImpl.table().put(live.conversationId, live);
        ConversationImpl gone = new ConversationImpl("100:300", 2);
        gone.status = Conversation.ConversationStatus.DISBAND;
        ConversationServiceImpl.table().put(gone.conversationId, gone);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConversationOpener.openConversation(activity, "100:200", 200L);
        ShadowLooper.idleMainLooper();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ConversationNavigator.ACTION_OPEN_CONVERSATION, opened.getAction());
        assertEquals("100:200", opened.getStringExtra(ConversationNavigator.EXTRA_CONVERSATION_ID));
        assertEquals(200L, opened.getLongExtra(ConversationNavigator.EXTRA_TARGET_UID, 0));

        ConversationOpener.openConversation(activity, "100:300", 0L);
        ConversationOpener.openConversation(activity, "missing:1", 0L);
        ShadowLooper.idleMainLooper();
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());

        assertTrue(ConversationOpener.isConversationId("a:b"));
        assertFalse(ConversationOpener.isConversationId("ab"));
    }
}
