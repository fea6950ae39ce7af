package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

/** Mentions of users in a sent text: "@<uid> " there, "@<name>" as shown. */
public final class AtTextUtils {
    private AtTextUtils() {
    }

    public static String replaceAtOpenIds(String text, Map<Long, String> atOpenIds) {
        return replaceAtOpenIdsWithRanges(text, atOpenIds, null, false);
    }

    /**
     * Writes each "@<uid> " as "@<name>" (with the bell character that ends a mention when
     * bellEnded), adding where each stands to ranges when given.
     */
    public static String replaceAtOpenIdsWithRanges(String text, Map<Long, String> atOpenIds, List<OpenIdRange> ranges,
                                                    boolean bellEnded) {
        if (TextUtils.isEmpty(text) || atOpenIds == null) {
            return text;
        }
        for (Map.Entry<Long, String> at : atOpenIds.entrySet()) {
            String sent = "@" + at.getKey() + " ";
            String shown = "@" + at.getValue() + (bellEnded ? "\u0007" : "");
            for (int i = text.indexOf(sent); i >= 0; i = text.indexOf(sent, i + shown.length())) {
                text = text.substring(0, i) + shown + text.substring(i + sent.length());
                if (ranges != null) {
                    ranges.add(new OpenIdRange(i, i + shown.length(), at.getKey()));
                }
            }
        }
        return text;
    }
}
