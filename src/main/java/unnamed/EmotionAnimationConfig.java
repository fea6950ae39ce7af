package unnamed;

import com.alibaba.android.dingtalkui.dark.ThemeHelper;

/** The entry animation of the reaction strip, by the theme. */
public final class EmotionAnimationConfig {
    private EmotionAnimationConfig() {
    }

    public static String getEntryAnimation() {
        return ThemeHelper.isDarkMode() ? "emotion_entry_dark.json" : "emotion_entry.json";
    }
}
