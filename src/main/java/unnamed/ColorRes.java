package unnamed;

/**
 * Colour resource ids under their resource names.
 */
public final class ColorRes {
    public static final int ui_common_level1_base_color = R.color.ui_common_level1_base_color;

    private ColorRes() {
    }
}
