/*
 * Builds an image message through the IM SDK's message builder and checks its auth URL. A given
 * code is appended as an auth_code query parameter, and with no code the URL stays the bare media
 * link.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.MessageBuilder;
import com.alibaba.wukong.im.MessageContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The IM SDK signs the media links of the app's messages as the start's auth provider tells it. */
@RunWith(RobolectricTestRunner.class)
public class ImAuthProviderTest {
    /**
     * Builds the same picture each time with only the auth code varied, then casts the content to
     * image content to read its auth URL.
     */
    private static MessageContent.ImageContent picture(String authCode) {
        return (MessageContent.ImageContent) IMEngine.getIMService(MessageBuilder.class).buildImageMessage(
                "https://media.example/p/1.png", null, null, 10L, 0, 20, 20, null, authCode, "1.png").messageContent();
    }

    @Test
    public void aPictureLinkCarriesItsAuthCodeAndOneWithoutACodeStaysPlain() {
        assertEquals("https://media.example/p/1.png?auth_code=c1", picture("c1").getAuthUrl());
        assertEquals("https://media.example/p/1.png", picture(null).getAuthUrl());
    }
}
