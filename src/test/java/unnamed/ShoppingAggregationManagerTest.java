/*
 * Checks that ShoppingAggregationManager, keyed "shopping", keeps one entry conversation and
 * gathers under it the chats whose "aggregation" extension is "shopping". The entry's id starts
 * with the signed-in open id, and its extension scheme is kept at ENTRY_SCHEME. Results arrive
 * through callbacks once the main looper is idled. The conversations home then lists the entry
 * where the shopping chats would otherwise appear. Conversations put into the shared
 * ConversationServiceImpl table are removed after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.conversation.ConversationServiceImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The shopping entry conversation is made once and its members are folded under it. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingAggregationManagerTest {

    @After
    public void tearDown() {
        // The conversation table is static, so the entry and the test chats are removed to keep
        // later tests from finding them.
        for (String id : new String[]{"100:411801009", "100:555", "100:556"}) {
            ConversationServiceImpl.table().remove(id);
        }
    }

    /**
     * Collects each successful result into the list. An error callback throws AssertionError, so a
     * failing request fails the test. Progress is ignored.
     */
    private static <T> Callback<T> into(final List<T> out) {
        return new Callback<T>() {
            @Override
            public void onSuccess(T result) {
                out.add(result);
            }

            @Override
            public void onException(String code, String reason) {
                throw new AssertionError(code + " " + reason);
            }

            @Override
            public void onProgress(T data, int progress) {
            }
        };
    }

    @Test
    public void entryIsCreatedOnceAndMembersAreFolded() {
        // Open id 100 becomes the prefix of the entry's id, "100:411801009".
        AuthService.getInstance().setOpenId(100L);
        ShoppingAggregationManager manager = new ShoppingAggregationManager();
        assertEquals("shopping", manager.getKey());

        List<Conversation> entries = new ArrayList<>();
        manager.getOrCreateEntryConversation(into(entries));
        // The callback only runs once queued main-looper work has been drained.
        ShadowLooper.idleMainLooper();
        Conversation entry = entries.get(0);
        assertEquals("100:411801009", entry.conversationId());
        assertEquals(6L, entry.tag());

        ((ConversationImpl) entry).extension.put("scheme", "old");
        manager.ensureExtension(entry, false);
        assertEquals(ShoppingConversationUtils.ENTRY_SCHEME, entry.extension("scheme"));
        // A second request returns the same instance rather than creating another entry.
        manager.getOrCreateEntryConversation(into(entries));
        ShadowLooper.idleMainLooper();
        assertSame(entry, entries.get(1));

        // A single chat between 100 and 555, marked for shopping aggregation, is stored straight
        // into the table.
        ConversationImpl shop = new ConversationImpl("100:555", Conversation.TYPE_SINGLE);
        shop.members.add(100L);
        shop.members.add(555L);
        shop.extension.put("aggregation", "shopping");
        ConversationServiceImpl.table().put(shop.conversationId, shop);
        List<List<Conversation>> members = new ArrayList<>();
        manager.listMemberConversations(into(members));
        ShadowLooper.idleMainLooper();
        // Only the marked chat is listed as a member; the entry conversation itself is not among
        // them.
        assertEquals(1, members.get(0).size());
        assertSame(shop, members.get(0).get(0));
    }

    @Test
    public void theConversationsHomeShowsTheEntryInPlaceOfTheShoppingConversations() {
        AuthService.getInstance().setOpenId(100L);
        ConversationImpl shop = new ConversationImpl("100:556", Conversation.TYPE_SINGLE);
        shop.members.add(100L);
        shop.members.add(556L);
        shop.extension.put("aggregation", "shopping");
        ConversationServiceImpl.table().put(shop.conversationId, shop);
        com.alibaba.android.dingtalkim.session.v7.SessionHomeActivity home = (com.alibaba.android.dingtalkim.session.v7.SessionHomeActivity)
                com.alibaba.android.rimet.LauncherTest.open("IM: conversations home");
        ShadowLooper.idleMainLooper();
        // The home shows a single row, the entry, instead of the marked chat with 556.
        assertEquals(1, home.conversations.size());
        assertEquals("100:411801009", home.conversations.get(0).conversationId());
        assertEquals(ShoppingConversationUtils.ENTRY_SCHEME, home.conversations.get(0).extension("scheme"));
    }
}
