/*
 * Holds pay-code UI colors as static ints, each read once through ResourceHelper.getColor when the
 * class is first initialized, so later resource changes do not reach these fields.
 */
package unnamed;

public class PayCodeColors {
    /**
     * 一级基础色
     */
    public static final int payLevel1BaseColor = ResourceHelper.getColor(R.color.paycode_ui_common_level1_base_color);

    /**
     * 二级基础色
     */
    public static final int payLevel2BaseColor = ResourceHelper.getColor(R.color.paycode_ui_common_level2_base_color);

    /**
     * 蓝色
     */
    public static final int uiCommonBlueColor = ResourceHelper.getColor(R.color.ui_common_blue1_color);

    /**
     * 白色
     */
    public static final int uiCommonWhiteColor = ResourceHelper.getColor(R.color.ui_common_white1_color);

    /**
     * 背景色
     */
    public static final int payBgColor = ResourceHelper.getColor(R.color.paycode_ui_common_bg_color);
}
