/*
 * Tests which requests for a better translation become hint messages. signIn makes open id 1 the
 * current user and saves profiles with nicks "user2" to "user4". Each test adds requests to the
 * shared preview. hints then builds a builder for a text message from the given sender, filters
 * the preview's requests with getRequests and turns what is left into messages. signOut drops the
 * signed-in profile and removes the three saved profiles through reflection.
 */
package com.alibaba.android.dingtalkim.i18n.mutualtranslate;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkim.i18n.mutualtranslate.model.idl.CorrectionPreviewModel;
import com.alibaba.android.dingtalkim.i18n.mutualtranslate.model.idl.CorrectionRequestModel;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.message.MessageImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.CorrectionRequestMessageBuilder;

/** Which requests for a better translation of a message become hints in the chat. */
@RunWith(RobolectricTestRunner.class)
public class CorrectionRequestMessageBuilderTest {
    /**
     * JUnit makes a new test instance per test, so each test starts with an empty preview;
     * requests pile up within one test.
     */
    private final CorrectionPreviewModel preview = new CorrectionPreviewModel();

    @After
    public void signOut() throws Exception {
        UserContext.getInstance().saveProfileExtension(null);
        // the profiles saved in signIn outlive the test (UserContext keeps them, with no way to drop one)
        java.lang.reflect.Field profiles = UserContext.class.getDeclaredField("profiles");
        profiles.setAccessible(true);
        java.util.Map<?, ?> saved = (java.util.Map<?, ?>) profiles.get(UserContext.getInstance());
        // Removes the same ids 2 to 4 that signIn saved.
        for (long uid = 2; uid <= 4; uid++) {
            saved.remove(uid);
        }
    }

    @Before
    public void signIn() {
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 1L;
        UserContext.getInstance().saveProfileExtension(me);
        for (long uid = 2; uid <= 4; uid++) {
            UserProfileObject profile = new UserProfileObject();
            profile.uid = uid;
            profile.nick = "user" + uid;
            UserContext.getInstance().saveProfile(profile, uid);
        }
    }

    /**
     * Every request targets message 5 in chat "1:2"; only the requester and the target language
     * vary.
     */
    private void request(long requester, String language) {
        CorrectionRequestModel request = new CorrectionRequestModel();
        request.conversationId = "1:2";
        request.msgId = 5L;
        request.requestOpenId = requester;
        request.targetLanguageCode = language;
        preview.requests.add(request);
    }

    private List<Message> hints(long sender) {
        MessageImpl target = new MessageImpl(new MessageContent.TextContent("hello"));
        target.senderId = sender;
        CorrectionRequestMessageBuilder builder = new CorrectionRequestMessageBuilder(target, preview);
        // Requests are filtered first and then turned into messages, the same two steps the
        // builder's caller takes.
        return builder.buildRequestSystemMessages(target, preview, builder.getRequests(preview));
    }

    @Test
    public void onlyOthersRequestsInAKnownLanguageFromAKnownUserOnAnothersMessageBecomeHints() {
        // Five requests: from the user (1), from an id with no profile (9), with language "xx",
        // "zh_CN" from user 3, and "ja" from user 4.
        request(1L, "en");
        request(9L, "en");
        request(2L, "xx");
        request(3L, "zh_CN");
        request(4L, "ja");
        List<Message> hints = hints(2L);
        // Of the five requests on user 2's message, two become hints; the first names user3 and
        // Chinese.
        assertEquals(2, hints.size());
        assertEquals("user3 did not understand the translation of \"hello\", help with a better Chinese translation",
                ((MessageContent.TextContent) hints.get(0).messageContent()).text());
        assertEquals(Message.CreatorType.SYSTEM, hints.get(1).creatorType());
        assertEquals("5", hints.get(1).localExtras().get("mutual_translate_hint_target_mid"));

        // With the user as the message's sender, no request becomes a hint.
        assertEquals(0, hints(1L).size());
    }
}
