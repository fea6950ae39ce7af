package unnamed;

import android.graphics.drawable.GradientDrawable;

/** The shape of a status dot. */
public final class ColorResourceUtils {
    private ColorResourceUtils() {
    }

    public static int getDotShape(int dotColor) {
        return GradientDrawable.OVAL;
    }

    /** The colour of the app's resource. */
    public static int getColor(int colorRes) {
        return androidx.core.content.ContextCompat.getColor(AppContextHolder.getInstance().getContext(), colorRes);
    }
}
