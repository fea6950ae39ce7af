/*
 * Tests the chat rows for cloud-space messages. These are custom messages whose JSON names a
 * space, a file and its type. setUp signs in user 1, resets the broadcast manager and the local
 * server, creates the chat with user 2 and opens the chat screen. Each test stores file entries
 * with store, sends messages with send and reads the bound holders with row. The assertions cover
 * received and sent file cards, their expired and virus states, space pictures loaded from a local
 * file, and link cards behind a config switch, including which page a tap starts.
 */
package com.alibaba.android.dingtalkim.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.alimei.cspace.model.DentryModel;
import com.alibaba.android.dingtalk.photoui.activitys.PicViewActivity;
import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.android.dingtalkim.activities.ChatMsgActivity;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.message.MessageImpl;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import unnamed.ActivityUtils;

/** Cloud-space file, picture and link messages on the chat screen ("IM: chat screen", the chat "1:2"). */
@RunWith(RobolectricTestRunner.class)
public class UserSpaceViewHolderTest {
    /**
     * Filled by the creation callback in setUp; it stays null if creation reports an exception.
     */
    private Conversation chat;
    /**
     * Opened in setUp after the chat exists, so each test sends into an already open screen.
     */
    private ChatMsgActivity page;

    @Before
    public void setUp() throws Exception {
        // signed in: the app's login check closes a page resumed without a user (an earlier test's sign-in was leaned on)
        com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject me = new com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject();
        me.uid = 1L;
        com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(me);
        // Setting LocalBroadcastManager's static instance to null makes the next getInstance build
        // a new manager. Receivers registered on the old one by an earlier test's screen then no
        // longer hear this test's broadcasts.
        java.lang.reflect.Field manager = LocalBroadcastManager.class.getDeclaredField("mInstance");
        manager.setAccessible(true);
        manager.set(null, null);
        // Empties the local server's tables so that entries stored by an earlier test are gone.
        LocalServer.getInstance().reset();
        AuthService.getInstance().setOpenId(1L);
        IMEngine.getIMService(ConversationService.class).createConversation(new Callback<Conversation>() {
            @Override
            public void onSuccess(Conversation result) {
                chat = result;
            }

            @Override
            public void onException(String code, String reason) {
            }

            @Override
            public void onProgress(Conversation data, int progress) {
            }
        }, "Lee", null, null, Conversation.TYPE_SINGLE, 2L);
        ShadowLooper.idleMainLooper();
        page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
    }

    @After
    public void signOut() {
        com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(null);
    }

    /** Sends a message of the type with the JSON, from the user. */
    private void send(long from, int type, String json) {
        // Sending as 2 gives a received row and sending as 1 a sent row. The identity returns to 1
        // before the looper runs, so the screen keeps acting as the user.
        AuthService.getInstance().setOpenId(from);
        new MessageImpl(new MessageContent.CustomMessageContent(type, json)).sendTo(chat, null);
        AuthService.getInstance().setOpenId(1L);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Lays out the list so that the holder at the adapter position exists, then returns the chat
     * holder kept in its item view's tag. Rows follow send order, so position 0 is the first
     * message sent in a test.
     */
    private AbsChatViewHolder row(int position) {
        RecyclerView list = page.getMsgListView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return (AbsChatViewHolder) list.findViewHolderForAdapterPosition(position).itemView.getTag();
    }

    /**
     * Stores a file entry in "space-1" under the key "space-1/" plus the id. The id also serves as
     * its path, server id and name, so a message naming that fileId finds it.
     */
    private static void store(String id, String extension) {
        DentryModel file = new DentryModel("space-1", "/", "/" + id);
        file.setServerId(id);
        file.name = id;
        file.extension = extension;
        LocalServer.getInstance().table("cspace_dentries").put("space-1/" + id, file);
    }

    /**
     * Idles first so the tap's posted work runs, then returns the next started page, or null if
     * none started.
     */
    private Intent nextPage() {
        ShadowLooper.idleMainLooper();
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void aReceivedFileShowsAsACardWhoseTapOpensItsPreview() {
        // The entry is stored before the message arrives, so the card binds with the file known.
        store("plan.docx", "docx");
        send(2L, 500, "{\"spaceId\":\"space-1\",\"fileId\":\"plan.docx\",\"fileName\":\"plan.docx\",\"fileType\":\"docx\",\"fileSize\":2048}");

        UserSpaceViewHolderV2 card = (UserSpaceViewHolderV2) row(0);
        // User 2 sent it, so the row is the "From" link card.
        assertTrue(card instanceof UserSpaceLinkFromViewHolderV2);
        assertEquals("plan.docx", card.fileNameView.getText().toString());
        // Expected text uses the same size formatter, so the test does not depend on its output
        // format.
        assertEquals(ActivityUtils.formatFileSize(2048), card.fileDescView.getText().toString());
        // a document can be previewed and edited online
        assertEquals(View.VISIBLE, card.operationsView.getVisibility());
        assertEquals("Preview", card.operationsView.leftText.getText().toString());
        assertEquals("Edit", card.operationsView.rightText.getText().toString());

        // A tap opens the picture viewer with the tapped file first in its list and marks the
        // message as clicked.
        card.containerView.performClick();
        Intent preview = nextPage();
        assertEquals(PicViewActivity.class.getName(), preview.getComponent().getClassName());
        ArrayList<SpaceDo> files = preview.getParcelableArrayListExtra("dentry_list");
        assertEquals("plan.docx", files.get(0).fileId);
        assertTrue(chat.latestMessage().isClicked());
    }

    @Test
    public void anExpiredFileSaysSoAndAVirusFileWarnsInsteadOfOpening() {
        store("old.txt", "txt");
        send(2L, 500, "{\"spaceId\":\"space-1\",\"fileId\":\"old.txt\",\"fileName\":\"old.txt\",\"fileType\":\"txt\",\"picStatus\":7}");
        send(2L, 500, "{\"spaceId\":\"space-1\",\"fileId\":\"bad.exe\",\"fileName\":\"bad.exe\",\"fileType\":\"exe\",\"securityStatus\":1}");
        store("bad.exe", "exe");

        // The first message's card shows a status line instead of the operations bar.
        UserSpaceViewHolderV2 expired = (UserSpaceViewHolderV2) row(0);
        assertEquals(View.VISIBLE, expired.statusLayout.getVisibility());
        assertEquals("The file has expired", expired.statusView.getText().toString());
        assertEquals(View.GONE, expired.operationsView.getVisibility());

        UserSpaceViewHolderV2 virus = (UserSpaceViewHolderV2) row(1);
        assertEquals("Virus found, the file cannot be used", virus.fileDescView.getText().toString());
        assertEquals(View.GONE, virus.operationsView.getVisibility());
        // A tap on the virus card starts no page and shows a dialog instead.
        virus.containerView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(null, shadowOf(page).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aSentFileShowsItsKindAndSizeAndASpacePictureShowsThePicture() throws Exception {
        send(1L, 500, "{\"spaceId\":\"space-1\",\"fileId\":\"sheet.xlsx\",\"fileName\":\"sheet.xlsx\",\"fileType\":\"xlsx\",\"fileSize\":10}");
        // Writes a 6 by 4 PNG into the cache dir. Its path goes in picAuthUrl, and the asserted
        // intrinsic width of 6 shows this bitmap was the one loaded.
        java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(6, 4, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        store("p.png", "png");
        send(2L, 500, "{\"spaceId\":\"space-1\",\"fileId\":\"p.png\",\"fileName\":\"p.png\",\"fileType\":\"image\",\"picAuthUrl\":\""
                + picture.getPath() + "\"}");

        // Sent by user 1, so row 0 is the "To" card, whose texts sit in its card binder.
        UserSpaceToViewHolderV2 sent = (UserSpaceToViewHolderV2) row(0);
        assertEquals("sheet.xlsx", sent.cardBinder.primaryView.getText().toString());
        // The secondary line is the file type, a middle dot and the formatted size: "xlsx · " plus
        // the formatted 10 bytes.
        assertEquals("xlsx \u00b7 " + ActivityUtils.formatFileSize(10), sent.cardBinder.secondaryView.getText().toString());

        // The message with fileType "image" from user 2 binds as a received space picture.
        UserSpacePictureViewHolder shown = (UserSpacePictureViewHolder) row(1);
        assertTrue(shown instanceof UserSpacePictureFromViewHolder);
        assertEquals(6, shown.pictureView.getDrawable().getIntrinsicWidth());
        shown.pictureView.performClick();
        ArrayList<SpaceDo> files = nextPage().getParcelableArrayListExtra("dentry_list");
        assertEquals("p.png", files.get(0).fileId);
    }

    @Test
    public void theOldLinkCardsShowBehindTheirSwitchAndOpenTheLinkedFile() {
        // The link cards show only while this switch is on. The finally block turns it off even
        // when an assertion fails.
        com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance().update("im", "space_link_card_v2_android", "true");
        try {
            store("doc.pdf", "pdf");
            // Custom type 501 from user 1 gives a sent link card for the stored doc.pdf.
            send(1L, 501, "{\"fileName\":\"doc.pdf\",\"fileType\":\"file\",\"fileExtension\":\"pdf\",\"spaceId\":\"space-1\",\"fileId\":\"doc.pdf\"}");
            UserSpaceViewHolderV2 link = (UserSpaceViewHolderV2) row(0);
            assertTrue(link instanceof UserSpaceLinkToViewHolderV2);
            assertEquals("doc.pdf", link.fileNameView.getText().toString());
            assertEquals(View.VISIBLE, link.fileLinkFlagView.getVisibility());
            assertEquals("Open folder", link.operationsView.rightText.getText().toString());
            // The right button, labelled "Open folder", opens the viewer with the linked file.
            link.operationsView.rightLayout.performClick();
            ArrayList<SpaceDo> files = nextPage().getParcelableArrayListExtra("dentry_list");
            assertEquals("doc.pdf", files.get(0).fileId);

            // a received link's card bound again to a file (as a recycled row is) names the file, with no link mark
            send(2L, 501, "{\"fileName\":\"doc.pdf\",\"fileType\":\"file\",\"fileExtension\":\"pdf\",\"spaceId\":\"space-1\",\"fileId\":\"doc.pdf\"}");
            UserSpaceViewHolderV2 received = (UserSpaceViewHolderV2) row(1);
            assertEquals(View.VISIBLE, received.fileLinkFlagView.getVisibility());
            // (a file that no row has shown yet)
            received.bindMessage(page, new MessageImpl(new MessageContent.CustomMessageContent(500,
                    "{\"spaceId\":\"space-1\",\"fileId\":\"notes.txt\",\"fileName\":\"notes.txt\",\"fileType\":\"txt\"}")), 1);
            assertEquals("notes.txt", received.fileNameView.getText().toString());
            assertEquals(View.GONE, received.fileLinkFlagView.getVisibility());
        } finally {
            com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance().update("im", "space_link_card_v2_android", "false");
        }
    }
}
