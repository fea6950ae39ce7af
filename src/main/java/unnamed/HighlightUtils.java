package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

/** Marks the query in a text, in a colour. */
public final class HighlightUtils {
    private HighlightUtils() {
    }

    /** The text with each place where the query stands (case aside) in the colour; the plain text when there is none. */
    public static CharSequence highlight(Context context, String text, String query, int color) {
        if (text == null || query == null || query.isEmpty()) {
            return text;
        }
        String lower = text.toLowerCase(Locale.ROOT);
        String needle = query.toLowerCase(Locale.ROOT);
        SpannableString marked = new SpannableString(text);
        for (int at = lower.indexOf(needle); at >= 0; at = lower.indexOf(needle, at + needle.length())) {
            marked.setSpan(new ForegroundColorSpan(color), at, at + needle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return marked;
    }
}
