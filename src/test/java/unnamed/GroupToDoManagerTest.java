package unnamed;

import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.alibaba.android.dingtalkim.grouptodo.GroupToDoManager;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.Map;

/** The chat screen checks its to-do tag (ChatMsgActivityTest), but not for a secret chat or one with a pending to-do. */
@RunWith(RobolectricTestRunner.class)
public class GroupToDoManagerTest {
    @After
    public void tearDown() {
        LocalServer.getInstance().reset();
        TodoConversationManager.getInstance().markPending("group-todo-3", false);
    }

    @Test
    public void aSecretOrPendingChatsTagIsNotChecked() {
        Map<Object, Object> checks = LocalServer.getInstance().table("im.todo.checks");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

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
