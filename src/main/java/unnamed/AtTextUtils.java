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
        int from = 0;
        while (true) {
            Map.Entry<Long, String> next = null;
            int i = -1;
            for (Map.Entry<Long, String> at : atOpenIds.entrySet()) {
                int j = text.indexOf("@" + at.getKey() + " ", from);
                if (j >= 0 && (i < 0 || j < i)) {
                    i = j;
                    next = at;
                }
            }
            if (next == null) {
                break;
            }
            String sent = "@" + next.getKey() + " ";
            String shown = "@" + next.getValue() + (bellEnded ? "\u0007" : "");
            text = text.substring(0, i) + shown + text.substring(i + sent.length());
            if (ranges != null) {
                ranges.add(new OpenIdRange(i, i + shown.length(), next.getKey()));
            }
            from = i + shown.length();
        }
        return text;
    }
}
