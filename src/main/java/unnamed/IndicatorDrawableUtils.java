package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** The dots before a month card's title: solid for an event, a ring for an invitation not yet answered. */
public final class IndicatorDrawableUtils {
    private IndicatorDrawableUtils() {
    }

    public static Drawable createSolidDot(int color, int size) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(color);
        dot.setSize(size, size);
        dot.setBounds(0, 0, size, size);
        return dot;
    }

    public static Drawable createHollowDot(int color, int size, int strokeWidth) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setStroke(strokeWidth, color);
        dot.setSize(size, size);
        dot.setBounds(0, 0, size, size);
        return dot;
    }
}
