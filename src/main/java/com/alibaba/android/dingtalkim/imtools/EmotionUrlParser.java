package com.alibaba.android.dingtalkim.imtools;

/** The kind of an emotion picture by its link: 2 for an animated (GIF) one, 1 for a still one. */
public final class EmotionUrlParser {
    private EmotionUrlParser() {
    }

    public static int getEmotionType(String url) {
        return url != null && url.toLowerCase(java.util.Locale.ROOT).endsWith(".gif") ? 2 : 1;
    }
}
