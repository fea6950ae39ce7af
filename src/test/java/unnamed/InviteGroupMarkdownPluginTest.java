/*
 * Checks that invite notices from one operator are judged combinable and folded into one display
 * line. The invite helper builds messages whose extension carries the template type, the operator
 * and the invitee names. The single test feeds these messages to the plugin's pairing check, its
 * per-message check and its display builder.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.alibaba.android.dingtalkim.chat.combine.model.GroupTemplateType;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.message.MessageImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** "X invited Y to join the group" notices of one operator fold into one line. */
@RunWith(RobolectricTestRunner.class)
public class InviteGroupMarkdownPluginTest {

    /**
     * Builds a message with empty text content, so only the extension keys carry the notice; the
     * template type is stored as the decimal string of the join-invited value.
     */
    private static Message invite(String operator, String names) {
        MessageImpl message = new MessageImpl(new MessageContent.TextContent(""));
        message.extension.put("templateType", String.valueOf(GroupTemplateType.JOIN_INVITED.typeValue()));
        message.extension.put("operator", operator);
        message.extension.put("names", names);
        return message;
    }

    @Test
    public void invitesOfOneOperatorCombine() {
        InviteGroupMarkdownPlugin plugin = new InviteGroupMarkdownPlugin();
        Message first = invite("Ann", "Bob");
        Message second = invite("Ann", "Cy");
        Message other = invite("Dan", "Eve");

        assertTrue(plugin.canCombine(second, first));
        assertFalse(plugin.canCombine(other, first));
        ((MessageImpl) other).recallStatus = 1;
        assertFalse(plugin.canMsgCombine(other));

        // The third notice repeats an invitee already listed, so the expected line names each
        // invitee once, in the order first seen.
        SpannableString line = plugin.getDisplayString(Arrays.asList(first, second, invite("Ann", "Bob")));
        assertEquals("Ann invited Bob, Cy to join the group", line.toString());
        // Two colour spans are expected, and the first must start at offset zero.
        ForegroundColorSpan[] spans = line.getSpans(0, line.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        assertEquals(0, line.getSpanStart(spans[0]));
        assertEquals("InviteGroupMarkdownMsgCombinePlugin", plugin.getTag());
    }
}
