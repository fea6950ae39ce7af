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

    /** The app's colour scheme as cards read it: "dark" in night mode, else "light". */
    public static String getColor() {
        android.content.Context context = com.alibaba.doraemon.Doraemon.getContext();
        int night = context == null ? 0
                : context.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
        return night == android.content.res.Configuration.UI_MODE_NIGHT_YES ? "dark" : "light";
    }
}
