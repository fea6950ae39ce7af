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

    /**
     * The colour of the tele theme's attribute at that index of {@code R.styleable.TeleTheme}, as
     * the view's attributes and then the theme give it, else the default colour.
     */
    public static int getThemeColor(Context context, android.util.AttributeSet attrs, int teleThemeIndex, int defaultColor) {
        android.content.res.TypedArray ta = context.obtainStyledAttributes(attrs, com.alibaba.android.rimet.R.styleable.TeleTheme);
        try {
            return ta.getColor(teleThemeIndex, defaultColor);
        } finally {
            ta.recycle();
        }
    }

    /** The app's theme is a tele theme: it gives the mic's colours. */
    public static boolean isThemeEnabled() {
        TypedValue value = new TypedValue();
        return AppContextHolder.getInstance().getContext().getTheme()
                .resolveAttribute(com.alibaba.android.rimet.R.attr.tele_ui_micOnTextColor, value, true);
    }

    /** The context shows the day theme. */
    public static boolean isLightTheme(Context context) {
        return !isDarkMode(context);
    }
    public static final int ui_common_blue1_color = com.alibaba.android.rimet.R.color.ui_common_blue1_color;
}
