/*
 * Robolectric tests of how a chat opens the video player and how the player's save-to-phone action
 * stores the file. tapTheVideoInTheChat builds a one-to-one chat on the LocalServer and sends the
 * shared video into it. It then opens the chat screen through the launcher, lays out the message
 * list, clicks the first row and returns the intent that the click started. It also sets the page
 * and sent fields, so tests read those only after calling it. The first test reads the play URL
 * and the extras from that intent, then calls openVideoPlayer directly for a burn-flagged
 * conversation. The save tests put three bytes on disk first and judge the result by the latest
 * toast and the saved file's length.
 */
package com.alibaba.android.dingtalkim.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.alibaba.android.dingtalk.livebase.VideoPlayerMenuListener;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.selrovel.idl.server.LocalServer;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.message.MessageImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.PathUtils;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerV3UtilsTest {

    /**
     * Shared by every test: "a1" is the value the first test expects as the authCode query
     * parameter, and "clip.mp4" is the file name the third test places in the Movies folder.
     */
    private final MessageContent.CommonVideoContent video = new MessageContent.CommonVideoContent(103,
            "https://media.example.org/v/clip.mp4", "https://media.example.org/v/clip.jpg", null, "clip.mp4", "mp4", "a1");

    /**
     * Builds an unsent message with the fixed id 7 in a group conversation; it is used just for
     * the burn case, which calls openVideoPlayer directly instead of tapping a row.
     */
    private MessageImpl message(String conversationId) {
        MessageImpl message = new MessageImpl(video);
        message.messageId = 7;
        message.conversation = new ConversationImpl(conversationId, Conversation.TYPE_GROUP);
        return message;
    }

    /**
     * The chat screen that tapTheVideoInTheChat opened; later intents are read from its shadow.
     */
    private Activity page;
    /**
     * The sent video message, whose id becomes the last part of auth_bizEntity.
     */
    private MessageImpl sent;

    /** Lee's chat, from the launcher, with the video sent in it; a tap on the video's row: the player's intent. */
    private Intent tapTheVideoInTheChat() {
        // Everything the tap relies on is made after this reset, so the row at adapter position 0
        // is expected to be the video sent below.
        LocalServer.getInstance().reset();
        // Open id 1 and the peer id 2L passed to createConversation are the first two parts of
        // auth_bizEntity, so a message with id 42 would give "1:2:42".
        AuthService.getInstance().setOpenId(1L);
        // A one-element array, because the anonymous callback can only write through a captured
        // reference that is effectively final.
        final Conversation[] chat = new Conversation[1];
        IMEngine.getIMService(ConversationService.class).createConversation(new Callback<Conversation>() {
            @Override
            public void onSuccess(Conversation result) {
                chat[0] = result;
            }

            @Override
            public void onException(String code, String reason) {
            }

            @Override
            public void onProgress(Conversation data, int progress) {
            }
        }, "Lee", null, null, Conversation.TYPE_SINGLE, 2L);
        // Runs the work queued on the main looper so that onSuccess has filled chat[0] before
        // sendTo reads it; onException does nothing, so a failure leaves it null.
        ShadowLooper.idleMainLooper();
        sent = new MessageImpl(video);
        sent.sendTo(chat[0], null);
        // Lets the send finish before the chat screen loads its messages.
        ShadowLooper.idleMainLooper();

        page = com.alibaba.android.rimet.LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        androidx.recyclerview.widget.RecyclerView list = ((com.alibaba.android.dingtalkim.activities.ChatMsgActivity) page).getMsgListView();
        // The list is measured and laid out by hand with a 1080x1920 frame so that it binds its
        // rows; findViewHolderForAdapterPosition returns null for a position with no bound holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity removes the intent it returns, so the later call at 107 sees only
        // the intent the burn case starts.
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void aTapOnAVideoInTheChatOpensThePlayerWithTheAuthorisedUrlAndTheMessageMenu() {
        Intent intent = tapTheVideoInTheChat();
        Activity activity = page;
        // The play URL keeps the video's path and carries the authorisation as query parameters,
        // each checked below.
        Uri url = Uri.parse(intent.getStringExtra("intent_key_play_url"));
        assertEquals("/v/clip.mp4", url.getPath());
        assertEquals("a1", url.getQueryParameter("authCode"));
        assertEquals("1:2:" + sent.messageId(), url.getQueryParameter("auth_bizEntity"));
        assertEquals("IM", url.getQueryParameter("auth_bizType"));
        // The default is true, so this passes only when the extra is present and set to false.
        assertFalse(intent.getBooleanExtra("intent_key_show_water_mark", true));
        VideoPlayerMenuListener menu = (VideoPlayerMenuListener) intent.getSerializableExtra("intent_key_play_menu_callback");
        // forward, send to myself, favourite, save to drive, save to phone
        assertEquals(Arrays.asList(1, 6, 2, 3, 4), new ArrayList<>(menu.menus.keySet()));

        // A burn-after-reading chat gets a water mark and no menu.
        MessageImpl burning = message("cid2");
        ((ConversationImpl) burning.conversation).extension.put("burn", "1");
        // The burn flag "1" sits in the conversation's extension map, and that flag is what this
        // call is expected to react to.
        VideoPlayerV3Utils.openVideoPlayer(activity, burning, video, VideoPlayerBizTypeEnum.CHAT, null);
        intent = shadowOf(activity).getNextStartedActivity();
        // The default is false here, so the extra must be present and true.
        assertTrue(intent.getBooleanExtra("intent_key_show_water_mark", false));
        assertNull(intent.getSerializableExtra("intent_key_play_menu_callback"));
    }

    @Test
    public void aVideoAlreadyOnDiskIsSavedFromThePlayersMenuWithoutADownload() throws Exception {
        // Writes three bytes at the local path derived from the video's file name and URL, so the
        // save finds the video already on disk.
        File cached = new File(PathUtils.resolveLocalPath(video.fileName(), video.url()));
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The tap comes after the file exists, so the menu is built while the cached copy is
        // present.
        VideoPlayerMenuListener menu = (VideoPlayerMenuListener) tapTheVideoInTheChat().getSerializableExtra("intent_key_play_menu_callback");
        // the player's "save to phone"
        menu.onItemClick(page, 4);
        // Runs the save's queued work so that its toast has been shown before it is read.
        ShadowLooper.idleMainLooper();
        String toast = ShadowToast.getTextOfLatestToast().toString();
        assertTrue(toast, toast.startsWith("Video saved to "));
        // The toast ends with the saved path, so the path is taken from there; a file other than
        // the cached one with the same three bytes means the cached copy was reused.
        File saved = new File(toast.substring("Video saved to ".length()));
        assertTrue(saved.isFile());
        assertFalse(saved.equals(cached));
        assertEquals(3, saved.length());
    }

    @Test
    public void aVideoAlreadyInTheMoviesFolderKeepsItsBytesWhenSavedAgain() throws Exception {
        // The target already exists in the app's Movies folder with the video's name and three
        // bytes.
        File saved = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_MOVIES), "clip.mp4");
        saved.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(saved)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The file is saved onto its own path; the checks below require the same path in the toast
        // and the three bytes left intact.
        VideoPlayerV3Utils.downloadVideo(RuntimeEnvironment.getApplication(), saved.getPath(), null);
        ShadowLooper.idleMainLooper();
        assertEquals("Video saved to " + saved.getPath(), ShadowToast.getTextOfLatestToast().toString());
        assertEquals(3, saved.length());
    }
}
