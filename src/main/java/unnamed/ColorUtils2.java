package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/** Reads a JSON array of ids; entries that are not numbers are left out. */
public final class ColorUtils2 {
    private ColorUtils2() {
    }

    public static List<Long> toLongList(JSONArray array) {
        List<Long> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            try {
                list.add(Long.parseLong(array.optString(i).trim()));
            } catch (NumberFormatException e) {
                // not an id
            }
        }
        return list;
    }

    public static List<Long> parseLongList(JSONArray array) {
        return toLongList(array);
    }
}
