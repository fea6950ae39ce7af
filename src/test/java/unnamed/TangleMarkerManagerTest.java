/*
 * Drives the picture viewer from a chat screen and checks its save menu while the tangle mark
 * switch is on. A helper sends two PNG pictures into the chat as the peer. The chat screen is then
 * opened and laid out, and tapping the first row's picture starts the viewer with a message
 * fetcher. The viewer is built from that intent, and its save button opens a two-item menu. The
 * content resolver shadow records what each item writes to the album: nothing for the marked copy,
 * and a row with bytes for the original.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.photoui.activitys.PicViewActivity;
import com.alibaba.android.dingtalkim.activities.ChatMsgActivity;
import com.alibaba.android.dingtalkim.adapters.InteractiveCardViewHolderTest;
import com.alibaba.android.dingtalkim.adapters.UserPictureViewHolder;
import com.alibaba.android.dingtalkim.base.fetcher.IMessageFetcher;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.laiwang.photokit.browser.BaseBrowserFragment;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageBuilder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/** The picture viewer's mark menu, on a picture of the chat ("IM: chat screen", the chat "1:2"). */
@RunWith(RobolectricTestRunner.class)
public class TangleMarkerManagerTest {

    /**
     * Resets the profile extension and the mark switch, so the next test starts from their
     * defaults.
     */
    @After
    public void tearDown() {
        com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(null);
        GaeaConfigInterface.getInstance().update("im", "tangle_mark_enabled", null);
    }

    /**
     * Writes an 8x6 PNG to the cache directory and sends it as an image message while the open id
     * is 2, so it arrives as the peer's. Idling the main looper delivers it before the open id
     * goes back to 1.
     */
    private static Message peerSendsPicture(Conversation chat, String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AuthService.getInstance().setOpenId(2L);
        Message picture = IMEngine.getIMService(MessageBuilder.class).buildImageMessage(file.getPath(), null, null,
                file.length(), 1, 8, 6, null, null, name);
        picture.sendTo(chat, null);
        ShadowLooper.idleMainLooper();
        AuthService.getInstance().setOpenId(1L);
        return picture;
    }

    @Test
    public void theSaveButtonOfAChatPictureOffersTheMarkMenuWhoseOriginalGoesToTheAlbum() throws Exception {
        Conversation chat = InteractiveCardViewHolderTest.signedInChatWithLee();
        Message first = peerSendsPicture(chat, "first.png");
        peerSendsPicture(chat, "second.png");
        // The switch is turned on after both pictures are sent and before the chat screen opens;
        // the two-item menu checked below depends on it.
        GaeaConfigInterface.getInstance().update("im", "tangle_mark_enabled", "true");
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        // Measuring and laying out at 1080x1920 gives the list its row views, so getViewByPosition
        // has a row to return for position 0.
        page.getMsgListView().measure(0, 0);
        page.getMsgListView().layout(0, 0, 1080, 1920);
        ((UserPictureViewHolder) page.getMsgListView().getViewByPosition(0).getTag()).contentImage.performClick();

        // the viewer pages the chat's pictures as messages, from the tapped one
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertTrue(opened.getSerializableExtra("photoList_fetcher") instanceof IMessageFetcher);
        ShadowContentResolver album = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The same buffer is registered for content ids 0 and 1, so the bytes of an album insert
        // given either id end up in written.
        for (long id = 0; id < 2; id++) {
            album.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), written);
        }
        // The storage write permission is granted before the viewer is built, so saving runs with
        // the permission held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PicViewActivity viewer = Robolectric.buildActivity(PicViewActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper();
        BaseBrowserFragment pictures = viewer.currentFragment;
        // The index 1/2 and the first message's id show that the viewer opened on the first of the
        // two pictures.
        assertEquals("1/2", pictures.indexView.getText().toString());
        assertEquals(first.messageId(), pictures.getCurrentPhotoObject().id);

        pictures.getView().findViewById(PicViewViewIds.iv_pic_save).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = menu.getListView();
        // Item 0 is the marked copy and item 1 the original, as their resource ids show; the
        // clicks below pick them by these positions.
        assertEquals(2, items.getAdapter().getCount());
        assertEquals(CommonResIds.dt_collaborative_image_mark_save_marked_image, ((PicMenuItem) items.getAdapter().getItem(0)).resId);
        assertEquals(CommonResIds.dt_collaborative_image_mark_save_original_image, ((PicMenuItem) items.getAdapter().getItem(1)).resId);
        // without the marks' canvas (the mini-app runtime draws it) there is nothing marked to save
        items.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        // Saving the marked copy added no album row.
        assertTrue(album.getInsertStatements().isEmpty());

        pictures.getView().findViewById(PicViewViewIds.iv_pic_save).performClick();
        menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 picks the original, which inserts a row named after the first picture's file
        // and writes its bytes into the registered buffer.
        menu.getListView().performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals("first.png", album.getInsertStatements().get(0).getContentValues()
                .getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        assertTrue(written.size() > 0);
    }
}
