/*
 * Robolectric tests for the screen that accepts a friend request, opened from the launcher with a
 * prepared request or built directly with a request extra. A note and labels sent by broadcast
 * before accepting, and the phone-visibility switch, are written to the server's friend tables
 * only when the accept button is pressed. After that the button reads Send message and opens the
 * chat with the new friend. Further checks: a switch the server refuses returns to its old state,
 * and a null request extra does not close the page.
 */
package com.alibaba.android.user.contact.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.userbase.model.FriendObject;
import com.alibaba.android.dingtalk.userbase.model.FriendRequestObject;
import com.alibaba.android.dingtalk.userbase.model.FriendSettingObject;
import com.alibaba.android.dingtalk.userbase.model.NewRequestObject;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.dingtalkim.activities.ChatMsgActivity;
import com.alibaba.android.dingtalkui.grouplist.DtCommonListItemView;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.wukong.auth.AuthService;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import unnamed.ContactIdRes;

@RunWith(RobolectricTestRunner.class)
public class AcceptFriendActivityTest {

    /**
     * Each test starts with empty server tables, which the first test relies on when it asserts
     * the friends table is empty before accepting.
     */
    @Before
    public void emptyServer() {
        LocalServer.getInstance().reset();
    }

    /**
     * Only one test saves a profile, but clearing it after each test keeps the signed-in user from
     * reaching others.
     */
    @After
    public void signOut() {
        UserContext.getInstance().saveProfileExtension(null);
    }

    @Test
    public void acceptingSendsTheNoteMadeBeforeAndTurnsTheButtonIntoSendMessage() {
        AcceptFriendActivity page = (AcceptFriendActivity) LauncherTest.open("User: friend request");
        assertTrue(((TextView) page.findViewById(ContactIdRes.accept_friend_name)).getText().toString().startsWith("Wang Fang\nDesigner"));
        assertEquals("Wang Fang: We met at the design review", ((TextView) page.findViewById(ContactIdRes.view_reply)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(ContactIdRes.view_report).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(ContactIdRes.item_request_source).getVisibility());

        // The tags array mixes a string and the number 1, and only the string survives on the
        // stored friend, so tags that are not strings are dropped. Nothing is written yet: the
        // note is held until accept.
        LocalBroadcastManager.getInstance(page).sendBroadcastSync(new Intent("SET_FRIEND_NOTE_AND_LABEL")
                .putExtra("data", "{\"alias\":\"Fang\",\"remark\":\"design lead\",\"tags\":[\"design\",1]}"));
        assertTrue(LocalServer.getInstance().table("friends").isEmpty());

        ((DtCommonListItemView) page.findViewById(ContactIdRes.item_can_see_phone)).getSwitch().performClick();
        TextView next = page.findViewById(ContactIdRes.view_next);
        // The accept press stores the friend under uid 20001 with the earlier note, and the phone
        // setting from the switch flipped before accepting.
        next.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Send message", next.getText().toString());
        FriendObject friend = (FriendObject) LocalServer.getInstance().table("friends").get(20001L);
        assertEquals("Fang", friend.alias);
        assertEquals("design lead", friend.remark);
        assertEquals(List.of("design"), friend.tags);
        assertTrue(((FriendSettingObject) LocalServer.getInstance().table("friend_settings").get(20001L)).isShowMobile);
    }

    /**
     * The signed-in uid 1 becomes the first part of the conversation id "1:20001". The first press
     * accepts, and the second press, on the same view now reading Send message, starts the chat.
     */
    @Test
    public void sendMessageAfterAcceptingOpensTheChatWithTheNewFriend() {
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 1L;
        UserContext.getInstance().saveProfileExtension(me);
        AuthService.getInstance().setOpenId(1L);
        AcceptFriendActivity page = (AcceptFriendActivity) LauncherTest.open("User: friend request");
        TextView next = page.findViewById(ContactIdRes.view_next);
        next.performClick();
        ShadowLooper.idleMainLooper();
        next.performClick();
        ShadowLooper.idleMainLooper();

        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(ChatMsgActivity.class.getName(), opened.getComponent().getClassName());
        ChatMsgActivity chat = Robolectric.buildActivity(ChatMsgActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper();
        View root = chat.getWindow().getDecorView();
        // Measures and lays out the chat window at a fixed 1080 by 1920 before checking that the
        // message input is shown and the activity has not finished.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertFalse(chat.isFinishing());
        assertEquals("1:20001", chat.getConversationID());
        assertEquals(20001L, chat.conversation.getPeerId());
        assertTrue(chat.inputPanelView.getSendMessageEditText().isShown());
    }

    /**
     * A request already in ACCEPTED status shows Send message at once. Flipping the phone switch
     * is refused by the server, so after the looper runs the switch is back to its earlier state
     * and the page stays open.
     */
    @Test
    public void aPhoneSwitchTheServerRefusesFlipsBack() {
        NewRequestObject request = new NewRequestObject();
        request.id = 30001L;
        request.userName = "Li Lei";
        request.status = FriendRequestObject.FriendRequestStatus.ACCEPTED.getValue();
        AcceptFriendActivity page = Robolectric.buildActivity(AcceptFriendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AcceptFriendActivity.class)
                        .putExtra("intent_key_new_request", request)).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Send message", ((TextView) page.findViewById(ContactIdRes.view_next)).getText().toString());

        DtCommonListItemView seePhone = page.findViewById(ContactIdRes.item_can_see_phone);
        boolean before = seePhone.getSwitch().isChecked();
        seePhone.getSwitch().performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(before, seePhone.getSwitch().isChecked());
        assertFalse(page.isFinishing());
    }

    @Test
    public void aRequestExtraHoldingNoRequestStillOpensThePage() {
        // Casting null to Serializable picks the Serializable putExtra overload, so the extra is
        // present but holds null.
        AcceptFriendActivity page = Robolectric.buildActivity(AcceptFriendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AcceptFriendActivity.class)
                        .putExtra("intent_key_new_request", (java.io.Serializable) null)).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(page.isFinishing());
    }
}
