/*
 * Holds a text line height read from a JSON object. The value is 17 when the object or the key is
 * absent.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * Description: TextLine行高
 */

public class TextLineHeight {

    /**
     * lineHeight : 17
     */
    public int lineHeight;

    /**
     * parse data
     *
     * @param data 数据源
     * @return TextLineHeight
     */
    public static TextLineHeight parse(JSONObject data) {
        TextLineHeight textLineHeight = new TextLineHeight();
        int lineHeight = 17;
        // A null object or a missing key keeps 17. A present key is read through JsonValueReader,
        // again with 17 as its fallback.
        if (data != null && data.containsKey("lineHeight")) {
            lineHeight = JsonValueReader.getInt(data, "lineHeight", 17);
        }
        textLineHeight.setLineHeight(lineHeight);
        return textLineHeight;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
    }
}
