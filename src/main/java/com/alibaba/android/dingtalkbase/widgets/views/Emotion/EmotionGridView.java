package com.alibaba.android.dingtalkbase.widgets.views.Emotion;

/** The emotion picker's grid. */
public class EmotionGridView {
    /** One emotion that the picker offers. */
    public static class EmotionItem {
    }
}
