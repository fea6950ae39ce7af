package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Mentions of group roles in a message's text: "@<role id> " when sent, "@<name>" plus a bell when edited. */
public final class CustomRoleParser {
    private CustomRoleParser() {
    }

    /** The mention text of a role name. */
    public static String toAtText(String name) {
        return "@" + name + "\u0007";
    }

    /** Turns the sent form of each role mention back into its edited form. */
    public static String restoreCustomRoles(String text, Map<Long, String> roles) {
        if (TextUtils.isEmpty(text) || roles == null) {
            return text;
        }
        for (Map.Entry<Long, String> role : roles.entrySet()) {
            text = text.replace("@" + role.getKey() + " ", toAtText(role.getValue()));
        }
        return text;
    }

    /** Adds to ranges where each role's mention stands in the text. */
    public static void parseRoleRanges(String text, Map<Long, String> roles, List<CustomRoleRange> ranges) {
        if (TextUtils.isEmpty(text) || roles == null) {
            return;
        }
        for (Map.Entry<Long, String> role : roles.entrySet()) {
            String at = toAtText(role.getValue());
            for (int i = text.indexOf(at); i >= 0; i = text.indexOf(at, i + at.length())) {
                ranges.add(new CustomRoleRange(i, i + at.length(), role.getKey()));
            }
        }
    }

    /** Writes each sent role mention "@<role id> " as "@<name>", adding where each stands to ranges (when given). */
    public static String replaceAtRoles(String text, Map<Long, String> roles, List<CustomRoleRange> ranges) {
        if (TextUtils.isEmpty(text) || roles == null) {
            return text;
        }
        List<long[]> found = new ArrayList<>();
        for (Map.Entry<Long, String> role : roles.entrySet()) {
            String sent = "@" + role.getKey() + " ";
            String shown = "@" + role.getValue();
            for (int i = text.indexOf(sent); i >= 0; i = text.indexOf(sent, i + shown.length())) {
                text = text.substring(0, i) + shown + text.substring(i + sent.length());
                int delta = shown.length() - sent.length();
                for (long[] r : found) {
                    if (r[0] > i) {
                        r[0] += delta;
                        r[1] += delta;
                    }
                }
                found.add(new long[]{i, i + shown.length(), role.getKey()});
            }
        }
        if (ranges != null) {
            for (long[] r : found) {
                ranges.add(new CustomRoleRange((int) r[0], (int) r[1], r[2]));
            }
        }
        return text;
    }
}
