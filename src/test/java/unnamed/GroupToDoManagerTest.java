package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.alibaba.android.dingtalkim.grouptodo.GroupToDoManager;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.selrovel.idl.server.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.Map;

/** A conversation's to-do tag is checked with the server a second after the chat asks. */
@RunWith(RobolectricTestRunner.class)
public class GroupToDoManagerTest {

    @Test
    public void todoTagIsCheckedOneSecondLaterUnlessPendingOrSecret() {
        Map<Object, Object> checks = LocalServer.getInstance().table("im.todo.checks");
        LocalServer.getInstance().table("im.todo.tags").put("tag-1", Boolean.TRUE);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ConversationImpl conversation = new ConversationImpl("group-todo-1", Conversation.TYPE_GROUP);
        conversation.privateExtension.put("todoTag", "tag-1");
        GroupToDoManager.getInstance().scheduleTodoCheck(activity, conversation, 1);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertNull(checks.get("tag-1"));
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(Boolean.TRUE, checks.get("tag-1"));

        ConversationImpl secret = new ConversationImpl("group-todo-2", Conversation.TYPE_GROUP);
        secret.privateExtension.put("todoTag", "tag-2");
        secret.extension.put("secret", "1");
        GroupToDoManager.getInstance().scheduleTodoCheck(activity, secret, 1);
        ConversationImpl pending = new ConversationImpl("group-todo-3", Conversation.TYPE_GROUP);
        pending.privateExtension.put("todoTag", "tag-3");
        TodoConversationManager.getInstance().markPending("group-todo-3", true);
        GroupToDoManager.getInstance().scheduleTodoCheck(activity, pending, 1);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(checks.get("tag-2"));
        assertNull(checks.get("tag-3"));
    }
}
