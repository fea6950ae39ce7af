/*
 * Exercises IMInterface.downloadMedia on the pictures of a single chat created in setUp. Messages
 * are sent with ChatMessageSender and read back with fetchMessages, and their ids become download
 * params. download then polls the main looper until some answer is recorded. On success the
 * callback adds done and keeps the results; on failure it adds error plus the reason. The cases
 * cover sent local pictures, remote pictures that cannot load, a cached cloud-space picture saved
 * under its file name, and a file name that points outside the download folder.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.android.dingtalkim.base.model.FileType;
import com.alibaba.android.dingtalkim.base.model.MediaDownloadResult;
import com.alibaba.android.dingtalkim.imtools.ChatMessageSender;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.selrovel.idl.server.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.base.model.MediaDownloadParam;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Saving the pictures of chat messages through the IM module (IMInterface.downloadMedia): sent pictures into the download cache, cloud-space pictures into Downloads. */
@RunWith(RobolectricTestRunner.class)
public class MessageImageDownloaderTest {
    /**
     * The chat made in setUp. It is set in the success callback, so it is ready only after the
     * main looper has been drained.
     */
    private Conversation chat;
    private final List<String> answers = new ArrayList<>();
    /**
     * Holds the list from the last successful download; a failed download leaves it unchanged.
     */
    private List<MediaDownloadResult> results;

    @Before
    public void setUp() {
        LocalServer.getInstance().reset();
        // An open id is set before the conversation is created.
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
        // Drains the looper so the create callback has filled chat before any test uses it.
        ShadowLooper.idleMainLooper();
    }

    private static String picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a real 2 by 2 PNG, so the file decodes as an image when it is sent and saved.
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private void download(List<Message> messages) throws InterruptedException {
        List<MediaDownloadParam> params = new ArrayList<>();
        for (Message message : messages) {
            MediaDownloadParam param = new MediaDownloadParam();
            // Only the message id is set on each param.
            param.mid = message.messageId();
            params.add(param);
        }
        IMInterface.getInstance().downloadMedia(RuntimeEnvironment.getApplication(), chat.conversationId(), params, new Callback<List<MediaDownloadResult>>() {
            @Override
            public void onSuccess(List<MediaDownloadResult> result) {
                results = result;
                answers.add("done");
            }

            @Override
            public void onException(String code, String reason) {
                answers.add("error " + reason);
            }

            @Override
            public void onProgress(List<MediaDownloadResult> data, int progress) {
            }
        });
        // Waits at most 100 rounds of 10 ms, about one second, and stops at the first answer. A
        // test expecting more than one answer has to keep waiting itself.
        for (int i = 0; i < 100 && answers.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void sentPicturesAreSavedAsImagesAndARemoteOneThatCannotLoadFails() throws Exception {
        ChatMessageSender sender = new ChatMessageSender(chat);
        sender.sendImage(picture("a.png"), null, "a.png", 1);
        sender.sendImage(picture("b.png"), null, "b.png", 1);
        // Drains the looper so both sends have finished before the messages are fetched.
        ShadowLooper.idleMainLooper();
        List<Message> sent = new ArrayList<>();
        // Up to 10 messages are fetched; the other arguments are passed as they stand.
        chat.fetchMessages(null, false, false, false, 10, new Callback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> result) {
                sent.addAll(result);
            }

            @Override
            public void onException(String code, String reason) {
            }

            @Override
            public void onProgress(List<Message> data, int progress) {
            }
        });
        ShadowLooper.idleMainLooper();
        download(sent);
        assertEquals(Arrays.asList("done"), answers);
        // Both pictures come back in one success. The first is typed IMAGE and saved under a path
        // containing ImageMsgDownloader, and the second path is a real file.
        assertEquals(2, results.size());
        assertEquals(FileType.IMAGE, results.get(0).fileType);
        assertTrue(results.get(0).filePath.contains("ImageMsgDownloader"));
        assertTrue(new File(results.get(1).filePath).isFile());

        answers.clear();
        sender.sendImage("http://localhost/media/gone.png", null, "gone.png", 1);
        ShadowLooper.idleMainLooper();
        // latestMessage is the message just sent, so only the remote picture is in this batch.
        download(Arrays.asList(chat.latestMessage()));
        // A lone remote picture that cannot load fails the whole call, with its URL in the reason.
        assertEquals(Arrays.asList("error no such image: http://localhost/media/gone.png"), answers);
    }

    @Test
    public void eachPictureThatCannotLoadFailsOnceAndTheSavedOneStillEndsTheBatch() throws Exception {
        ChatMessageSender sender = new ChatMessageSender(chat);
        sender.sendImage("http://localhost/media/one.png", null, "one.png", 1);
        sender.sendImage("http://localhost/media/two.png", null, "two.png", 1);
        sender.sendImage(picture("c.png"), null, "c.png", 1);
        ShadowLooper.idleMainLooper();
        List<Message> sent = new ArrayList<>();
        chat.fetchMessages(null, false, false, false, 10, new Callback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> result) {
                sent.addAll(result);
            }

            @Override
            public void onException(String code, String reason) {
            }

            @Override
            public void onProgress(List<Message> data, int progress) {
            }
        });
        ShadowLooper.idleMainLooper();
        download(sent);
        // download stops at its first answer, which may be an error, so the test keeps draining
        // until done arrives or the rounds run out.
        for (int i = 0; i < 100 && !answers.contains("done"); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Exactly three answers are expected: one error per remote picture and one done for the
        // batch. The batch's results hold only the saved local picture.
        assertEquals(3, answers.size());
        assertTrue(answers.contains("error no such image: http://localhost/media/one.png"));
        assertTrue(answers.contains("error no such image: http://localhost/media/two.png"));
        assertTrue(answers.contains("done"));
        assertEquals(1, results.size());
    }

    @Test
    public void aCachedSpacePictureIsSavedIntoDownloadsUnderItsNameAndANameOutsideIsRefused() throws Exception {
        ImageMagician images = (ImageMagician) Doraemon.getArtifact("IMAGE");
        SpaceDo space = new SpaceDo();
        space.spaceId = "s1";
        space.fileId = "f1";
        space.fileType = "image";
        space.fileName = "plan.png";
        // The picture is put into the image cache under the URL built from the space id, file id
        // and type, so the download can be served from the cache.
        images.fillImage2Cache(MessagePhotoUtils.buildSpaceImageUrl("s1", "f1", "image"), picture("cached.png"));
        new ChatMessageSender(chat).send(space);
        ShadowLooper.idleMainLooper();
        download(Arrays.asList(chat.latestMessage()));
        assertEquals(Arrays.asList("done"), answers);
        // The saved file is named after fileName, inside the app's download folder.
        assertEquals(new File(FileUtils2.getDownloadDir(RuntimeEnvironment.getApplication()), "plan.png").getPath(),
                results.get(0).filePath);

        answers.clear();
        // A name with a parent-directory segment is refused with a save exception instead of being
        // written outside the folder.
        space.fileName = "../plan.png";
        new ChatMessageSender(chat).send(space);
        ShadowLooper.idleMainLooper();
        download(Arrays.asList(chat.latestMessage()));
        // startsWith is used because more text may follow the invalid file name message.
        assertTrue(answers.get(0).startsWith("error save exception:invalid file name"));
    }
}
