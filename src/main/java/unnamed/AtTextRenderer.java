/*
 * Replaces each sent "@<uid> " in the text with "@<name>" from the message's atOpenIds map. It
 * then colours every replaced mention blue and sets the result on the view.
 */
package unnamed;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.alibaba.wukong.im.Message;

import java.util.ArrayList;
import java.util.List;

/** Shows a text with mentions: each sent "@<uid> " as "@<name>", coloured. */
public final class AtTextRenderer {
    private AtTextRenderer() {
    }

    public static void render(Activity activity, Message message, TextView view, SpannableStringBuilder text,
                              float emotionSize, boolean clickable, int flags, boolean showName, Object listener) {
        List<OpenIdRange> ranges = new ArrayList<>();
        // The replacement records each mention's start and end in the rewritten string, so the
        // spans below use offsets into shown rather than into the original text.
        String shown = AtTextUtils.replaceAtOpenIdsWithRanges(text.toString(), message.atOpenIds(), ranges, false);
        // Built from a plain String, so spans already on text are not carried over; only the
        // mention colours are applied.
        SpannableStringBuilder rendered = new SpannableStringBuilder(shown);
        for (OpenIdRange range : ranges) {
            rendered.setSpan(new android.text.style.ForegroundColorSpan(ResourceUtils.getColor(ResColor.ui_common_blue1_color)),
                    range.start, range.end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(rendered);
    }
}
