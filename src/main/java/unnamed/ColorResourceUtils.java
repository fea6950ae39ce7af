package unnamed;

import android.graphics.drawable.GradientDrawable;

/** The shape of a status dot. */
public final class ColorResourceUtils {
    private ColorResourceUtils() {
    }

    public static int getDotShape(int dotColor) {
        return GradientDrawable.OVAL;
    }
}
