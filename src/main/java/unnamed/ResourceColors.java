package unnamed;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/** Colours of the theme. */
public final class ResourceColors {
    private ResourceColors() {
    }

    /** The colour that the theme gives the attribute, else the default colour resource. */
    public static int getColorFromAttr(Context context, int attr, int defaultColorRes) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
        }
        return ContextCompat.getColor(context, defaultColorRes);
    }

    public static int getAttrColor(Context context, int attr, int defaultColorRes) {
        return getColorFromAttr(context, attr, defaultColorRes);
    }

    /** The colour that the theme gives the attribute, else the default colour resource. */
    public static int resolveColor(Context context, int attr, int defaultColorRes) {
        return getColorFromAttr(context, attr, defaultColorRes);
    }

    /** The context shows the night theme. */
    public static boolean isDarkMode(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
        return mode == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }
}
