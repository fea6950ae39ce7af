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

    /** The text with each emoji code point shown as its emoji image, at the given size in dp. */
    public static android.text.SpannableString parseEmotion(android.content.Context context, CharSequence text, float size) {
        android.text.SpannableString spannable = new android.text.SpannableString(text == null ? "" : text);
        int px = (int) (size * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < spannable.length(); ) {
            int codePoint = Character.codePointAt(spannable, i);
            int length = Character.charCount(codePoint);
            int resource = com.alibaba.android.rimet.emoj.EmojIcons.getEmojiResource(codePoint);
            if (resource != com.alibaba.android.rimet.emoj.EmojIcons.NO_RESOURCE) {
                android.graphics.drawable.Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, resource);
                if (drawable != null) {
                    drawable.setBounds(0, 0, px, px);
                    spannable.setSpan(new android.text.style.ImageSpan(drawable), i, i + length,
                            android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            i += length;
        }
        return spannable;
    }

    /** The emotions that the input panel offers: those of the installed packages. */
    public static List<Object> getEmotions() {
        return new java.util.ArrayList<>(EmotionPackageMgr.getInstance().getInstalledPackages());
    }

    /** Adds to ranges where each emoji of the text stands. */
    public static void collectEmotions(android.content.Context context, String text, float size, List<unnamed.EmotionRange> ranges) {
        if (text == null) {
            return;
        }
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            int length = Character.charCount(codePoint);
            if (com.alibaba.android.rimet.emoj.EmojIcons.getEmojiResource(codePoint) != com.alibaba.android.rimet.emoj.EmojIcons.NO_RESOURCE) {
                ranges.add(new unnamed.EmotionRange(i, i + length));
            }
            i += length;
        }
    }
}
