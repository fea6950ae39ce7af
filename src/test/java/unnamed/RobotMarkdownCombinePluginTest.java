/*
 * Checks RobotMarkdownCombinePlugin's rules for folding robot markdown notices. Two notices
 * combine only when they share a groupId. The folded text names each sender once and is followed
 * by the shared markdown. A recalled message is left out of combining.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.message.MessageImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Robot markdown notices of one group fold into one line naming who did it. */
@RunWith(RobolectricTestRunner.class)
public class RobotMarkdownCombinePluginTest {

    /**
     * Builds a notice of content type 1203, with the sender's name and the markdown in the content
     * extension and the group id in the message extension.
     */
    private static Message notice(String group, String name, String text) {
        MessageContent.RobotMarkdownIconContent content = new MessageContent.RobotMarkdownIconContent(1203);
        content.extension().put("name", name);
        content.extension().put("groupMarkdown", text);
        MessageImpl message = new MessageImpl(content);
        message.extension.put("groupId", group);
        return message;
    }

    @Test
    public void noticesOfOneGroupCombineAndNameTheirSenders() {
        RobotMarkdownCombinePlugin plugin = new RobotMarkdownCombinePlugin();
        Message ann = notice("g1", "Ann", " joined");
        Message bob = notice("g1", "Bob", " joined");
        Message other = notice("g2", "Cy", " joined");

        assertTrue(plugin.canCombine(bob, ann));
        assertFalse(plugin.canCombine(other, ann));
        // The same notice twice names its sender once; the markdown keeps its leading space, so
        // name and text read as one phrase.
        assertEquals("Ann joined", plugin.getDisplayString(Arrays.asList(ann, ann)).toString());
        // Two senders are joined by ", " and a space comes before the markdown, which itself
        // starts with a space, hence the double space.
        assertEquals("Ann, Bob  joined", plugin.getDisplayString(Arrays.asList(ann, bob)).toString());

        ((MessageImpl) bob).recallStatus = 1;
        // The recallStatus of 1 set just above makes canMsgCombine return false.
        assertFalse(plugin.canMsgCombine(bob));
    }
}
