package com.alibaba.android.dingtalkim.adapters;

import org.json.JSONObject;

/** The water mark that a card's data asks for ("watermark": {"enable", "text", "color"}) and the org it is shown for. */
public class CardWatermarkObject {
    public boolean isEnable;
    public String text;
    public int color;
    public long orgId;

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    /** The mark of the card's data (JSON text); null when the data is not JSON or has no "watermark" object. */
    public static CardWatermarkObject parseWatermarkObjectFromCardData(String cardData) {
        if (cardData == null || cardData.isEmpty()) {
            return null;
        }
        try {
            JSONObject mark = new JSONObject(cardData).optJSONObject("watermark");
            if (mark == null) {
                return null;
            }
            CardWatermarkObject object = new CardWatermarkObject();
            object.isEnable = mark.optBoolean("enable");
            object.text = mark.optString("text", null);
            String color = mark.optString("color", null);
            try {
                object.color = color == null ? 0 : android.graphics.Color.parseColor(color);
            } catch (IllegalArgumentException badColor) {
                object.color = 0;
            }
            return object;
        } catch (Exception e) {
            return null;
        }
    }
}
