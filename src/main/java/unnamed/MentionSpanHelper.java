/*
 * Paints each given range of a spannable text blue; the context and the conversation are not read.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;

import com.alibaba.wukong.im.Conversation;

import java.util.List;

/** Colours the mentions of users in a text. */
public final class MentionSpanHelper {
    private MentionSpanHelper() {
    }

    public static void applyMentionSpans(Context context, Conversation conversation, Spannable text,
                                         List<OpenIdRange> ranges) {
        for (OpenIdRange range : ranges) {
            // A range ending past the text is skipped, because setSpan throws when the end exceeds
            // the length.
            if (range.end <= text.length()) {
                text.setSpan(new ForegroundColorSpan(Color.BLUE), range.start, range.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
