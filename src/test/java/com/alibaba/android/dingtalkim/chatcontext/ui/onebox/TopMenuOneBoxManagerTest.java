/*
 * Tests the strip of pinned boxes at the top of the chat screen. The chat's "chatContext"
 * extension lists boxes, and each box names a card instance that the local server's
 * interactive_cards table holds. When the screen opens, OneBoxView keeps one OneBoxCardHolder per
 * box. Its card widget loads the card on the card store's own threads, so tests wait through
 * BackgroundWork before reading it. Tests cover folding, removal by local broadcast, a holder on a
 * plain activity and a box whose message id is cleared. tearDown waits for card store work before
 * clearing the profile, the cards and the fold flag.
 */
package com.alibaba.android.dingtalkim.chatcontext.ui.onebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.interactivecard.CardController;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardModel;
import com.alibaba.android.dingtalkim.activities.ChatMsgActivity;
import com.alibaba.android.dingtalkim.chatcontext.ui.onebox.holder.OneBoxCardHolder;
import com.alibaba.android.rimet.BackgroundWork;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.rimet.R;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.message.MessageImpl;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;

import unnamed.CardViewIds;
import unnamed.ConversationFoldUtils;

/** The pinned cards at the top of the chat screen: the boxes that the chat's context pins show their server cards. */
@RunWith(RobolectricTestRunner.class)
public class TopMenuOneBoxManagerTest {
    /**
     * Made by the shared signed-in helper before each test, and unfolded again in tearDown.
     */
    private Conversation chat;

    @Before
    public void setUp() throws Exception {
        chat = com.alibaba.android.dingtalkim.adapters.InteractiveCardViewHolderTest.signedInChatWithLee();
    }

    @After
    public void tearDown() {
        // the card store's work ends with its test, while the test's database is there
        BackgroundWork.join(BackgroundWork.CARD_STORE);
        com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(null);
        // Drops cached cards so the next test loads them from the server again, and undoes the
        // fold flag that the toggle sets.
        CardController.clearAllCards();
        ConversationFoldUtils.setFolded(chat, false);
    }

    private static void serverHas(long id, String data) {
        InteractiveCardModel card = new InteractiveCardModel();
        card.cardInstanceId = id;
        card.version = 1L;
        card.miniAppId = "todo";
        card.cardData = data;
        LocalServer.getInstance().table("interactive_cards").put(id, card);
    }

    /**
     * The i-th box gets card instance 8001 + i, so pins("box-1", "box-2") points box-1 at 8001 and
     * box-2 at 8002, matching the serverHas calls. A comma goes only before the second and later
     * entries.
     */
    private void pins(String... boxIds) {
        StringBuilder boxes = new StringBuilder();
        for (int i = 0; i < boxIds.length; i++) {
            boxes.append(i == 0 ? "" : ",").append("{\"boxId\":\"").append(boxIds[i]).append("\",\"cid\":\"").append(chat.conversationId())
                    .append("\",\"boxData\":{\"cardInstanceId\":").append(8001 + i).append(",\"miniAppId\":\"todo\",\"widgetName\":\"list\"}}");
        }
        ((ConversationImpl) chat).updateExtensionByKeys(Collections.singletonMap("chatContext",
                "{\"topInteractionObject\":{\"type\":\"oneBox\",\"boxes\":[" + boxes + "]}}"));
    }

    /**
     * Reads the mini widget's view as a TextView once the holder's widget exists and is ready.
     */
    private static String shown(OneBoxCardHolder holder) {
        // the card store answers from its own threads
        BackgroundWork.until(() -> holder.cardWidget != null && holder.cardWidget.isReady(), BackgroundWork.CARD_STORE);
        return ((TextView) holder.cardWidget.getMiniWidget().getView()).getText().toString();
    }

    @Test
    public void thePinnedBoxesShowTheirCardsFoldedToTheFirstAndUnfoldOnTheToggle() {
        serverHas(8001L, "{\"title\":\"Release checklist\"}");
        serverHas(8002L, "{\"title\":\"Team lunch\"}");
        // The pins are written before the screen opens, so the screen reads them when it starts.
        pins("box-1", "box-2");
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();

        OneBoxView view = page.findViewById(CardViewIds.new_top_menu);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(Arrays.asList("box-1", "box-2"), view.getBoxIds());
        assertTrue(shown(view.getHolder("box-1")).contains("Release checklist"));
        assertTrue(shown(view.getHolder("box-2")).contains("Team lunch"));
        // The strip starts folded: only the first box is shown.
        assertEquals(View.GONE, view.getHolder("box-2").itemView.getVisibility());

        // The toggle unfolds fully, showing the second box, and the chat's fold flag then reads
        // true.
        view.foldToggle.performClick();
        assertEquals(OneBoxStatus.FULLY_UNFOLD, view.getOneBoxStatus());
        assertEquals(View.VISIBLE, view.getHolder("box-2").itemView.getVisibility());
        assertTrue(ConversationFoldUtils.isFolded(chat));
    }

    @Test
    public void aRemovedBoxLeavesTheStripWhichHidesWhenNoneIsLeft() {
        serverHas(8001L, "{\"title\":\"Release checklist\"}");
        pins("box-1");
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        OneBoxView view = page.findViewById(CardViewIds.new_top_menu);
        assertEquals(View.VISIBLE, view.getVisibility());

        // sendBroadcastSync delivers on this thread before returning, so the strip is checked
        // without idling.
        LocalBroadcastManager.getInstance(page).sendBroadcastSync(new Intent("intent_action_one_box_removed").putExtra("boxId", "box-1"));
        assertTrue(view.isEmpty());
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void aCardOnAScreenOfAnotherKindIsStillMadeByTheCardController() {
        // A plain Activity rather than the chat screen, to check that the holder still gets a card
        // controller.
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        OneBoxCardHolder holder = new OneBoxCardHolder(LayoutInflater.from(plain).inflate(R.layout.im_one_box_card_item, null));
        assertNotNull(holder.cardController);
    }

    @Test
    public void aBoxThatNoLongerNamesAMessageNoLongerOpensTheOldOne() {
        serverHas(8001L, "{\"title\":\"Release checklist\"}");
        pins("box-1");
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        OneBoxView view = page.findViewById(CardViewIds.new_top_menu);
        OneBoxCardHolder holder = view.getHolder("box-1");
        // Points the box at a real card message and refreshes. The box's msgId is then cleared and
        // the strip refreshed again, so a tap on it must start no page.
        MessageImpl card = new MessageImpl(new MessageContent.InteractiveCardContent(2950, 8001L, "todo", "list"));
        card.sendTo(chat, null);
        holder.boxObject.boxData.msgId = card.messageId();
        view.refresh();
        ShadowLooper.idleMainLooper();
        holder.boxObject.boxData.msgId = 0;
        view.refresh();
        holder.container.performClick();
        assertNull(Shadows.shadowOf(page).getNextStartedActivity());
    }
}
