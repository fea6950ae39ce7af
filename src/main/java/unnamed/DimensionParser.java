package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

/**
 * A Durbo node's size: width and height in pixels, -1 to fill the parent, -2 to wrap the content,
 * and its weight along a linear parent's axis. Schema sizes are dp numbers ("120", "120dp"),
 * pixels ("120px"), "match_parent" or "match_content".
 */
public class DimensionParser {
    public int width = -2;
    public int height = -2;
    public double weight;

    public static DimensionParser parse(Context context, JSONObject layout) {
        DimensionParser dimension = new DimensionParser();
        dimension.read(context, layout);
        return dimension;
    }

    protected void read(Context context, JSONObject layout) {
        if (layout == null) {
            return;
        }
        if (layout.containsKey("width")) {
            width = parse(context, layout.getString("width"));
        }
        if (layout.containsKey("height")) {
            height = parse(context, layout.getString("height"));
        }
        String weightText = layout.getString("weight");
        if (!TextUtils.isEmpty(weightText)) {
            try {
                weight = Double.parseDouble(weightText);
            } catch (NumberFormatException ignored) {
                // a weight that is no number counts as none
            }
        }
    }

    /** A schema size in pixels, or -1 (match_parent) / -2 (match_content). */
    public static int parse(Context context, String raw) {
        if (TextUtils.isEmpty(raw) || "match_content".equals(raw) || "wrap_content".equals(raw)) {
            return -2;
        }
        if ("match_parent".equals(raw)) {
            return -1;
        }
        String value = raw.trim();
        boolean pixels = value.endsWith("px");
        if (pixels || value.endsWith("dp")) {
            value = value.substring(0, value.length() - 2);
        }
        float number;
        try {
            number = Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return -2;
        }
        return pixels ? Math.round(number) : Math.round(number * context.getResources().getDisplayMetrics().density);
    }

    /** The schema text of a size in pixels (in dp), or of -1 / -2. */
    public static String toSizeString(Context context, int size) {
        if (size == -1) {
            return "match_parent";
        }
        if (size == -2) {
            return "match_content";
        }
        return Integer.toString(Math.round(size / context.getResources().getDisplayMetrics().density));
    }
}
