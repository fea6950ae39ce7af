/*
 * Opens the signed-in chat "1:2" twice, each time with a to-do tag in its private extension. It
 * then checks that the local server's to-do check table has no entry for that tag. In the first
 * case the chat's extension is marked secret, and in the second the to-do manager marks the chat
 * pending. Each open gets two seconds of main-looper time before the table is read. Teardown
 * clears the pending mark and the profile, then resets the server.
 */
package unnamed;

import static org.junit.Assert.assertNull;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalkim.adapters.InteractiveCardViewHolderTest;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The chat screen checks its to-do tag (ChatMsgActivityTest), but not for a secret chat or one with a pending to-do. */
@RunWith(RobolectricTestRunner.class)
public class GroupToDoManagerTest {

    @After
    public void tearDown() {
        TodoConversationManager.getInstance().markPending("1:2", false);
        UserContext.getInstance().saveProfileExtension(null);
        LocalServer.getInstance().reset();
    }

    @Test
    public void aSecretOrPendingChatsTagIsNotChecked() throws Exception {
        ConversationImpl chat = (ConversationImpl) InteractiveCardViewHolderTest.signedInChatWithLee();
        // Checks are keyed by tag, so each case uses its own tag and cannot be confused with the
        // other.
        Map<Object, Object> checks = LocalServer.getInstance().table("im.todo.checks");

        chat.privateExtension.put("todoTag", "tag-2");
        // The secret mark goes in the public extension, while the tag stays in the private one.
        chat.extension.put("secret", "1");
        LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(checks.get("tag-2"));

        // The secret mark is removed, so only the pending mark applies to the second open.
        chat.extension.remove("secret");
        chat.privateExtension.put("todoTag", "tag-3");
        // "1:2" is the id of the signed-in chat, and teardown clears this mark again.
        TodoConversationManager.getInstance().markPending("1:2", true);
        LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(checks.get("tag-3"));
    }
}
