package com.alibaba.android.dingtalkim.mgr.emotion;

import java.util.List;

/** Helpers of the emotion manager. */
public final class EmotionUtils {
    private EmotionUtils() {
    }

    /** Replaces the content of target with that of source (none for null). */
    public static <T> void resetList(List<T> source, List<T> target) {
        target.clear();
        if (source != null) {
            target.addAll(source);
        }
    }
}
