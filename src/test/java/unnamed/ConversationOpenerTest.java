/*
 * Checks that the second button of a DING-kind floating card opens the linked conversation only
 * when that conversation exists and is not disbanded. The card is built and clicked with
 * DingNewFloatCreatorTest's public helpers. Around each test the local server is reset and the
 * signed-in profile is swapped for uid 1, and the earlier profile is put back afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.conversation.ConversationServiceImpl;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** "Handle now" on a DING's floating card opens the DING's chat (ConversationOpener): only a live chat is opened. */
@RunWith(RobolectricTestRunner.class)
public class ConversationOpenerTest {
    /**
     * The profile that was signed in before the test, restored in tearDown.
     */
    private UserProfileExtensionObject signedIn;

    @Before
    public void setUp() {
        LocalServer.getInstance().reset();
        signedIn = UserContext.getInstance().getUserProfile();
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 1L;
        UserContext.getInstance().saveProfileExtension(me);
    }

    @After
    public void tearDown() {
        UserContext.getInstance().saveProfileExtension(signedIn);
    }

    /**
     * Builds a DING-kind item linked to the given conversation and opens its card. It then clicks
     * the button at index 1 (labelled "Handle now" in DingNewFloatCreatorTest) and drains the main
     * looper, so the click's work has run before the card activity is returned for inspection.
     */
    private static Activity handleNow(String dingId, String conversationId) {
        FloatItemModel item = new FloatItemModel();
        item.kind = FloatItemModel.KIND_DING;
        item.dingId = dingId;
        item.title = "Check the chat";
        item.conversationId = conversationId;
        Activity card = DingNewFloatCreatorTest.openCard(item);
        DingNewFloatCreatorTest.button(DingNewFloatCreatorTest.cardOf(card), 1).performClick();
        ShadowLooper.idleMainLooper();
        return card;
    }

    @Test
    public void handleNowOpensTheDingsLiveChatAndRefusesADisbandedOne() {
        // Puts two conversations into the shared table: a live one and one marked DISBAND.
        ConversationImpl live = new ConversationImpl("100:200", 1);
        ConversationServiceImpl.table().put(live.conversationId, live);
        ConversationImpl gone = new ConversationImpl("100:300", 2);
        gone.status = Conversation.ConversationStatus.DISBAND;
        ConversationServiceImpl.table().put(gone.conversationId, gone);

        // The live chat produces an intent with the open-conversation action and its id as an
        // extra. The disbanded chat starts nothing, so getNextStartedActivity returns null.
        Intent opened = Shadows.shadowOf(handleNow("d5", "100:200")).getNextStartedActivity();
        assertEquals(ConversationNavigator.ACTION_OPEN_CONVERSATION, opened.getAction());
        assertEquals("100:200", opened.getStringExtra(ConversationNavigator.EXTRA_CONVERSATION_ID));

        assertNull(Shadows.shadowOf(handleNow("d6", "100:300")).getNextStartedActivity());
    }
}
