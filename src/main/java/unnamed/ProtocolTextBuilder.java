package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;

/** The name of a set of terms, as a link to them. */
public final class ProtocolTextBuilder {
    private ProtocolTextBuilder() {
    }

    public static CharSequence build(String name, String url) {
        SpannableString text = new SpannableString(name);
        text.setSpan(new URLSpan(url), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
