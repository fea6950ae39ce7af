package unnamed;

/** The looks of a text emotion's chip by its background style: 1 warm, 2 cool, another the plain one. */
public final class TextEmotionStyles {
    private TextEmotionStyles() {
    }

    public static int getBackgroundRes(int backgroundId) {
        return backgroundId == 1 ? ImChatCardDrawables.topic_text_emotion_warm_bg
                : backgroundId == 2 ? ImChatCardDrawables.topic_text_emotion_cool_bg : ImChatCardDrawables.topic_interaction_guide_emoji_bg;
    }

    public static int getTextColor(int backgroundId) {
        return ResourceUtils.getColor(backgroundId == 1 || backgroundId == 2 ? ResColor.ui_common_white1_color : ResColor.ui_common_level1_base_color);
    }
}
