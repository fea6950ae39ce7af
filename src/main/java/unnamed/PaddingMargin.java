package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

/** A node's padding and margin in pixels, from its content's "padding" and "margin" (one to four dp sizes, as in CSS). */
public class PaddingMargin {
    public int paddingLeft, paddingTop, paddingRight, paddingBottom;
    public int marginLeft, marginTop, marginRight, marginBottom;

    public static PaddingMargin fromJson(Context context, JSONObject content) {
        PaddingMargin paddingMargin = new PaddingMargin();
        if (content == null) {
            return paddingMargin;
        }
        int[] padding = sides(context, content.getString("padding"));
        paddingMargin.paddingTop = padding[0];
        paddingMargin.paddingRight = padding[1];
        paddingMargin.paddingBottom = padding[2];
        paddingMargin.paddingLeft = padding[3];
        int[] margin = sides(context, content.getString("margin"));
        paddingMargin.marginTop = margin[0];
        paddingMargin.marginRight = margin[1];
        paddingMargin.marginBottom = margin[2];
        paddingMargin.marginLeft = margin[3];
        return paddingMargin;
    }

    private static int[] sides(Context context, String text) {
        int[] sides = new int[4];
        if (TextUtils.isEmpty(text)) {
            return sides;
        }
        String[] parts = text.trim().split("\\s+");
        for (int i = 0; i < 4; i++) {
            // top, right, bottom, left: a missing side takes its opposite, as in CSS
            String part = parts.length == 1 ? parts[0] : parts.length == 2 ? parts[i % 2]
                    : parts.length == 3 ? parts[i == 3 ? 1 : i] : parts[i];
            sides[i] = Math.max(0, DimensionParser.parse(context, part));
        }
        return sides;
    }
}
