/*
 * Checks how a picture message from the other member of a one-to-one chat is bound and handled on
 * the chat screen. Each test builds an image message with an extension map, sends it as open id 2,
 * opens the chat screen as open id 1 and lays out the message list so that position 0 holds the
 * picture's view holder. The tests then tap, long-press or inspect that holder. tearDown clears
 * the signed-in profile and the marks config switch so that neither carries into a later test.
 */
package com.alibaba.android.dingtalkim.adapters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalkim.activities.ChatMsgActivity;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageBuilder;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

/** Stickers and marked pictures that the peer sends, as the chat screen ("IM: chat screen") shows them. */
@RunWith(RobolectricTestRunner.class)
public class UserPictureViewHolderTest {
    /**
     * The one-to-one chat set up before each test; the picture is sent into it.
     */
    private Conversation chat;
    /**
     * The chat screen that receivedPicture opens; tests read started activities and the selection
     * from it.
     */
    private ChatMsgActivity page;

    @Before
    public void setUp() throws Exception {
        // Reuses the shared helper that signs in and creates the chat with Lee, whose id the first
        // test asserts as "1:2".
        chat = InteractiveCardViewHolderTest.signedInChatWithLee();
    }

    @After
    public void tearDown() {
        com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(null);
        // One test turns the marks switch on, so it is set back to null here.
        GaeaConfigInterface.getInstance().update("im", "image_mark_android", null);
    }

    /** The peer's picture with the given extension, then the chat opened as the user. */
    private UserPictureViewHolder receivedPicture(Map<String, String> extension) {
        AuthService.getInstance().setOpenId(2L);
        Message picture = IMEngine.getIMService(MessageBuilder.class).buildImageMessage("https://img.example/p.png", null, null,
                100L, 1, 200, 120, extension, null, "p.png");
        picture.sendTo(chat, null);
        // Runs the send's posted main-looper work before the screen reads the chat.
        ShadowLooper.idleMainLooper();
        AuthService.getInstance().setOpenId(1L);
        page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        // the rows as they are bound last (a draw of the marks' canvas would show its own state)
        page.getChatItemAdapter().refresh();
        // Measuring and laying out at 1080 by 1920 makes the list bind its visible rows. Only one
        // message exists, so position 0 is the picture.
        page.getMsgListView().measure(0, 0);
        page.getMsgListView().layout(0, 0, 1080, 1920);
        return (UserPictureViewHolder) page.getMsgListView().getViewByPosition(0).getTag();
    }

    @Test
    public void aTappedStickerOpensTheEmotionPreviewWithItsPackageAndChat() {
        // The assertions below map each key: e_id "55" to emotion id 55L, p_id "9" to package id
        // "9", and p_t_id "3" to topic id 3L.
        Map<String, String> sticker = new HashMap<>();
        sticker.put("e_id", "55");
        sticker.put("p_id", "9");
        sticker.put("p_t_id", "3");
        UserPictureViewHolder row = receivedPicture(sticker);
        assertEquals(UserPictureFromViewHolder.class, row.getClass());

        row.contentImage.performClick();
        Intent preview = shadowOf(page).getNextStartedActivity();
        assertEquals("https://qr.app.example/im/emotion_preview", preview.getDataString());
        assertEquals(55L, preview.getLongExtra("intent_key_emotion_id", 0L));
        assertEquals("9", preview.getStringExtra("intent_key_emotion_package_id"));
        assertEquals(3L, preview.getLongExtra("intent_key_emotion_topic_id", 0L));
        // The preview also carries the chat the sticker was tapped in.
        assertEquals("1:2", preview.getStringExtra("conversation_id"));
    }

    @Test
    public void aMarkedPictureShowsHowManyMarkItWhileMarksAreOn() {
        // The switch is turned on before the chat opens, so the row binds with marks on.
        GaeaConfigInterface.getInstance().update("im", "image_mark_android", "true");
        Map<String, String> marked = new HashMap<>();
        marked.put("mark_container_id", "box-1");
        marked.put("mark_count", "3");
        UserPictureViewHolder row = receivedPicture(marked);

        assertEquals(View.VISIBLE, row.markerIcon.getVisibility());
        // mark_count "3" is shown as the text "3 marking now".
        assertEquals("3 marking now", row.markerText.getText().toString());
    }

    @Test
    public void aLongPressOnThePictureSelectsItsMessage() {
        // An empty extension gives a plain picture with neither sticker nor mark keys.
        UserPictureViewHolder row = receivedPicture(new HashMap<>());
        row.contentImage.performLongClick();
        assertEquals(1, page.getMessagesSelectManager().getSelectedMessages().size());
    }
}
