package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.util.Pair;

/** Builds a text of plain parts and styled parts, such as links. */
public final class SpanTextHelper {
    /** The kind of part that opens its url when tapped. */
    public static final int TYPE_LINK = 4;

    private SpanTextHelper() {
    }

    /** One styled part of a text. */
    public static final class SpanItem {
        public final int type;
        public final String text;
        public String url;

        public SpanItem(int type, String text) {
            this.type = type;
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * The text: the prefix, the parts, then the suffix. First is the styled text, second the same
     * text plain.
     */
    public static Pair<CharSequence, CharSequence> buildSpannable(String prefix, String suffix, SpanItem[] spans) {
        SpannableStringBuilder styled = new SpannableStringBuilder(prefix == null ? "" : prefix);
        for (SpanItem span : spans) {
            int start = styled.length();
            styled.append(span.text == null ? "" : span.text);
            if (span.type == TYPE_LINK && span.url != null) {
                styled.setSpan(new URLSpan(span.url), start, styled.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        styled.append(suffix == null ? "" : suffix);
        return new Pair<>(styled, styled.toString());
    }
}
