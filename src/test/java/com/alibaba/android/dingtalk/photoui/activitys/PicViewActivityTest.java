/*
 * Exercises the picture viewer, mostly as opened from the launcher entry. Before each test,
 * writePictures writes red IMG_0001 and blue IMG_0002 into DCIM/Camera. open() launches the viewer
 * and idles the main looper so its pages are bound. The tests move the current
 * BaseBrowserFragment's pager, read its index text, toggle burnChat and mark pages expired. They
 * also long-press a page's image and pick items from the resulting menu dialog by
 * PicMenuItem.menuId. Saving to the album goes through AlbumProvider and a registered output
 * stream, and signOut clears the profile extension after every test.
 */
package com.alibaba.android.dingtalk.photoui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import unnamed.CommonResIds;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.alimei.cspace.model.DentryModel;
import com.alibaba.android.dingtalkim.activities.ChatMsgActivity;
import com.alibaba.android.dingtalkim.adapters.UserSpaceViewHolderV2;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.message.MessageImpl;
import com.selrovel.idl.server.LocalServer;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.dingtalk.photoui.moban.PicViewMenuPlugin;
import com.alibaba.laiwang.photokit.browser.BaseBrowserFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import unnamed.PicMenuContext;
import unnamed.PicMenuItem;
import unnamed.PrimaryMenuPluginRegistry;

/** The picture viewer from the launcher: its pages, the page number, and the rules of its page. */
@RunWith(RobolectricTestRunner.class)
public class PicViewActivityTest {

    @org.junit.After
    public void signOut() {
        // Runs after each test, so a profile extension set during one test does not reach the
        // next.
        com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(null);
    }

    @Before
    public void writePictures() throws IOException {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // The result of mkdirs is not checked; if the folder already exists, the files below are
        // simply rewritten.
        dir.mkdirs();
        int[] colors = {Color.RED, Color.BLUE};
        for (int i = 0; i < colors.length; i++) {
            // Each picture is 40x30, one colour, JPEG quality 90. Index i gives the name IMG_000(i
            // + 1): red is IMG_0001, blue is IMG_0002.
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colors[i]);
            // try-with-resources closes the stream even when compress throws.
            try (OutputStream out = new FileOutputStream(new File(dir, "IMG_000" + (i + 1) + ".jpg"))) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
    }

    private static PicViewActivity open() {
        PicViewActivity activity = (PicViewActivity) LauncherTest.open("Office: picture viewer");
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void pagesToTheNextPicture() {
        PicViewActivity activity = open();
        BaseBrowserFragment fragment = activity.currentFragment;
        assertEquals(0, fragment.getCurrentIndex());
        // The index text is one-based page over page count: index 0 of 2 pages shows "1/2".
        assertEquals("1/2", fragment.indexView.getText().toString());
        assertNotNull(fragment.getPageItems().get(0).getHolder().getImageView().getDrawable());

        // smoothScroll false switches at once; idling the looper lets the page-change handling
        // update the index and its text.
        fragment.pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        assertEquals(1, fragment.getCurrentIndex());
        assertEquals("2/2", fragment.indexView.getText().toString());
        assertTrue(fragment.getCurrentPhotoObject().url.endsWith("IMG_0002.jpg"));
    }

    /** As the start command draws it: the platform's own decoder reads the first page's picture file, a red one. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void underNativeGraphicsThePagesShowTheDecodedPictureFiles() {
        BaseBrowserFragment fragment = open().currentFragment;
        // Under native graphics the page's drawable is expected to be a BitmapDrawable holding the
        // decoded file.
        Bitmap first = ((android.graphics.drawable.BitmapDrawable) fragment.getPageItems().get(0).getHolder().getImageView().getDrawable()).getBitmap();
        assertEquals(40, first.getWidth());
        // Samples the centre (20, 15) of the 40x30 picture. JPEG is lossy, so red is checked as
        // over 200 and blue as under 50 rather than exact 255 and 0.
        assertTrue(Color.red(first.getPixel(20, 15)) > 200 && Color.blue(first.getPixel(20, 15)) < 50);
    }

    @Test
    public void aBurnChatBlocksScreenshotsAndAWaterMarkCoversThePage() {
        PicViewActivity activity = open();
        // In an ordinary chat FLAG_SECURE is off, yet the watermark is already visible.
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        assertEquals(View.VISIBLE, activity.waterMarkView.getVisibility());

        // The field is set directly, then updateWindowFlags reapplies the window flags from it.
        activity.burnChat = true;
        activity.updateWindowFlags();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void pagingToAnExpiredPictureSaysSoAndHidesItsMenu() {
        PicViewActivity activity = open();
        BaseBrowserFragment fragment = activity.currentFragment;
        // Page 1 is marked expired with the string "true" before paging to it, so the check runs
        // on the page change.
        fragment.getPageItems().get(1).photo.extension.put("is_expired", "true");
        fragment.pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        assertEquals("The picture has expired", ShadowToast.getTextOfLatestToast());

        final int[] asked = {0};
        // The plugin only counts how often the viewer asks it for menu items.
        PrimaryMenuPluginRegistry.getInstance().register(new PicViewMenuPlugin() {
            @Override
            public List<PicMenuItem> createMenuObject(PicMenuContext context) {
                asked[0]++;
                return null;
            }

            @Override
            public void onClick(PicMenuItem item, PicMenuContext context) {
            }
        });
        // A long-press on the expired page never asks for menu items. After is_expired becomes
        // "false", the same long-press asks once.
        fragment.getPageItems().get(1).getHolder().getImageView().performLongClick();
        assertEquals(0, asked[0]);
        fragment.getPageItems().get(1).photo.extension.put("is_expired", "false");
        fragment.getPageItems().get(1).getHolder().getImageView().performLongClick();
        assertEquals(1, asked[0]);
    }

    /** The media store's pictures: the names inserted; the bytes go to the streams the test registers. */
    public static class AlbumProvider extends ContentProvider {
        /**
         * Static, so the test can read what the provider received; the test that uses it clears
         * the list first.
         */
        static final List<String> SAVED = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            SAVED.add(values.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
            // The id returned is the count so far, so the first insert gets id 1, the uri the test
            // registered its output stream for.
            return ContentUris.withAppendedId(uri, SAVED.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void saveToPhoneFromASpaceFilesMenuPutsThePictureInTheAlbum() {
        AlbumProvider.SAVED.clear();
        // The provider is registered under the "media" authority, the one MediaStore uris use, so
        // the viewer's insert reaches it.
        Robolectric.buildContentProvider(AlbumProvider.class).create("media");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Bytes written to the images uri with id 1 land in this buffer.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), written);
        // The write permission is granted before the viewer opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PicViewActivity activity = (PicViewActivity) LauncherTest.open("Office: picture viewer, space files");
        ShadowLooper.idleMainLooper();
        BaseBrowserFragment fragment = activity.currentFragment;
        // The save is made from page 1, so the file saved is IMG_0002.jpg.
        fragment.pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();

        fragment.getPageItems().get(1).getHolder().getImageView().performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter items = menu.getListView().getAdapter();
        int save = -1;
        // The whole list is scanned; if two items had the save id, the later one would be used.
        for (int i = 0; i < items.getCount(); i++) {
            if (((PicMenuItem) items.getItem(i)).menuId == CommonResIds.save_to_phone) {
                save = i;
            }
        }
        assertTrue(save >= 0);
        menu.getListView().performItemClick(null, save, save);
        ShadowLooper.idleMainLooper();

        // Exactly one insert, named after the file, with some bytes written and the success toast
        // shown.
        assertEquals(1, AlbumProvider.SAVED.size());
        assertEquals("IMG_0002.jpg", AlbumProvider.SAVED.get(0));
        assertTrue(written.size() > 0);
        assertEquals("Picture saved to the album", ShadowToast.getTextOfLatestToast());
    }

    /** A space picture sent in a chat ("IM: chat screen", the chat "1:2"): its card opens the viewer, whose menu has its comments. */
    @Test
    public void theCommentsPluginOpensTheCommentsOfASpacePictureOpenedFromAChat() throws Exception {
        // A signed-in chat from InteractiveCardViewHolderTest's helper, used as the conversation
        // the card is sent to.
        Conversation[] chat = {com.alibaba.android.dingtalkim.adapters.InteractiveCardViewHolderTest.signedInChatWithLee()};
        DentryModel file = new DentryModel("space-1", "/", "/p.png");
        file.setServerId("p.png");
        file.name = "p.png";
        file.extension = "png";
        // The space file is stored under "space-1/p.png", the spaceId and file id the card's
        // content names.
        LocalServer.getInstance().table("cspace_dentries").put("space-1/p.png", file);
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        // The card is sent with open id 2 and then viewed with open id 1, so it arrives from the
        // other member of chat "1:2".
        AuthService.getInstance().setOpenId(2L);
        new MessageImpl(new MessageContent.CustomMessageContent(500,
                "{\"spaceId\":\"space-1\",\"fileId\":\"p.png\",\"fileName\":\"p.png\",\"fileType\":\"png\"}")).sendTo(chat[0], null);
        AuthService.getInstance().setOpenId(1L);
        ShadowLooper.idleMainLooper();
        RecyclerView messages = page.getMsgListView();
        // The list gets no layout pass on its own here. Measuring and laying it out at 1080x1920
        // creates the view holders; otherwise findViewHolderForAdapterPosition returns null.
        messages.measure(0, 0);
        messages.layout(0, 0, 1080, 1920);
        ((UserSpaceViewHolderV2) messages.findViewHolderForAdapterPosition(0).itemView.getTag()).containerView.performClick();
        ShadowLooper.idleMainLooper();

        // The intent the chat page started is turned into a PicViewActivity by hand.
        PicViewActivity activity = Robolectric.buildActivity(PicViewActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        activity.currentFragment.getPageItems().get(0).getHolder().getImageView().performLongClick();
        // The menu's items are found by searching the dialog's view tree for its ListView.
        ListView items = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        int comments = -1;
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((PicMenuItem) items.getAdapter().getItem(i)).menuId == CommonResIds.dt_common_comments) {
                comments = i;
            }
        }
        items.performItemClick(null, comments, comments);

        // The comments item opens the space comments page for the file id "p.png".
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("dingtalk://dingtalkclient/page/space/comments", opened.getDataString());
        assertEquals("p.png", opened.getStringExtra("file_id"));
    }

    @Test
    public void theSaveToDrivePluginSavesAPlainPictureToThePersonalSpace() {
        PicViewActivity activity = open();
        activity.currentFragment.getPageItems().get(0).getHolder().getImageView().performLongClick();
        ListView items = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // For a plain picture, the space save item is first in the menu.
        assertEquals(CommonResIds.space_save, ((PicMenuItem) items.getAdapter().getItem(0)).menuId);
        items.performItemClick(null, 0, 0);

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("dingtalk://dingtalkclient/page/space/save", opened.getDataString());
        // Page 0 is IMG_0001, so the local path passed on ends with DCIM/Camera/IMG_0001.jpg.
        assertTrue(opened.getStringExtra("local_path").endsWith("DCIM/Camera/IMG_0001.jpg"));
    }

    /**
     * Depth-first search in child order that returns the first ListView under view, or null if
     * there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}
