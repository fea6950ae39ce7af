package com.alibaba.android.dingtalkim.topic.object;

/** A text emotion of the quick-reaction row: its name, the text it shows and its background style. */
public class TextEmotionObject {
    public String emotionName;
    public String text;
    public int backgroundId;

    public TextEmotionObject() {
    }

    public TextEmotionObject(String emotionName, String text, int backgroundId) {
        this.emotionName = emotionName;
        this.text = text;
        this.backgroundId = backgroundId;
    }
}
