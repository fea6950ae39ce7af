/*
 * Paints each role range of a text blue. Each span is exclusive at both ends, so text typed at
 * either edge does not take the colour.
 */
package unnamed;

import android.graphics.Color;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;

import java.util.List;

/** Colours the mentions of group roles in a text. */
public final class ReplySpanHelper {
    private ReplySpanHelper() {
    }

    public static void applyRoleSpans(Spannable text, List<CustomRoleRange> ranges) {
        for (CustomRoleRange range : ranges) {
            // A range that ends past the text is skipped. For example, a range ending at 12 in a
            // 10-character text gets no span.
            if (range.end <= text.length()) {
                text.setSpan(new ForegroundColorSpan(Color.BLUE), range.start, range.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
