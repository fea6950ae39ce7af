package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/** The mention of a user in the input, coloured as one piece. */
public final class MentionSpanUtils {
    private MentionSpanUtils() {
    }

    public static SpannableString createMentionSpan(long uid, String atText) {
        SpannableString span = new SpannableString(atText);
        span.setSpan(new ForegroundColorSpan(Color.BLUE), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
