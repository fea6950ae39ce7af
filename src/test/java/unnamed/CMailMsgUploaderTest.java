package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.dingtalkbase.models.dos.mail.MailDo;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.Uploader;
import com.alibaba.wukong.im.message.MessageImpl;
import com.selrovel.idl.server.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/** A chat's mail message is uploaded by sending its mail through the mail module that the app's start registers. */
@RunWith(RobolectricTestRunner.class)
public class CMailMsgUploaderTest {
    private final List<String> answers = new CopyOnWriteArrayList<>();

    private static Message mailMessage(String address, String uuid, String mailMessageId) {
        MailDo mail = new MailDo();
        mail.mailAddress = address;
        mail.mailLocalUUID = uuid;
        mail.mailMessageID = mailMessageId;
        MessageContent part = new MessageContent.CustomMessageContent(1500, JsonUtils.toJson(mail));
        return new MessageImpl(new MessageContent.MultiMessageContent(1500, Collections.singletonList(part)));
    }

    private static MailDo mailOf(Message message) {
        MessageContent part = ((MessageContent.MultiMessageContent) message.messageContent()).contents().get(0);
        return JsonUtils.fromJson(((MessageContent.CustomMessageContent) part).extension(), MailDo.class);
    }

    private void upload(Message message) throws InterruptedException {
        new CMailMsgUploader().upload(new Uploader.UploadParams(message), new Uploader.UploadListener<MessageContent>() {
            @Override
            public void onProgress(int total, int uploaded, int percent) {
            }

            @Override
            public void onSuccess(MessageContent result) {
                answers.add("sent");
            }

            @Override
            public void onException(String code, String reason) {
                answers.add(code);
            }
        });
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 50 && answers.isEmpty(); i++) {
            TimeUnit.MILLISECONDS.sleep(20);
        }
    }

    @Test
    public void anUnsentMailIsSentAndItsServerIdKeptInTheMessage() throws InterruptedException {
        Message message = mailMessage("me@mail.test", "uuid-1", null);
        upload(message);

        assertEquals("sent", answers.get(0));
        Object serverId = LocalServer.getInstance().table("mail.sent").get("me@mail.test/uuid-1");
        assertEquals(serverId, mailOf(message).mailMessageID);
    }

    @Test
    public void aSentMailGoesAtOnceAndAFailedOneKeepsItsLocalIdForTheNextTry() throws InterruptedException {
        upload(mailMessage("me@mail.test", "uuid-2", "<9@mail.test>"));
        assertEquals("sent", answers.get(0));
        assertNull(LocalServer.getInstance().table("mail.sent").get("me@mail.test/uuid-2"));

        answers.clear();
        Message noMailbox = mailMessage(null, "uuid-3", null);
        upload(noMailbox);
        assertEquals("400", answers.get(0));
        assertTrue(mailOf(noMailbox).mailLocalId > 0);
    }
}
