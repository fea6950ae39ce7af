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
            int start = -1;
            for (Map.Entry<Long, String> at : atOpenIds.entrySet()) {
                int index = text.indexOf("@" + at.getKey() + " ", from);
                if (index >= 0 && (start < 0 || index < start)) {
                    start = index;
                    next = at;
                }
            }
            if (next == null) {
                break;
            }
            String sent = "@" + next.getKey() + " ";
            String shown = "@" + next.getValue() + (bellEnded ? "\u0007" : "");
            text = text.substring(0, start) + shown + text.substring(start + sent.length());
            if (ranges != null) {
                ranges.add(new OpenIdRange(start, start + shown.length(), next.getKey()));
            }
            from = start + shown.length();
        }
        return text;
    }
}
