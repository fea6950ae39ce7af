/*
 * Exposes one colour resource id, copied from the R.color entry of the same name.
 */
package unnamed;

/**
 * Colour resource ids.
 */
public final class ColorRes4 {
    public static final int ui_common_line_hard_color = R.color.ui_common_line_hard_color;
}
