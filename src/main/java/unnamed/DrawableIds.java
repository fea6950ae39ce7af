/*
 * Holds drawable resource ids that are looked up by name at class initialization through
 * FinalR.invokeRInnerClassIntWithOutException on the "drawable" inner class. Two forms are used:
 * blank finals assigned in a static block, and fields with their own initializers. Java runs
 * static initializers and field initializers in source order, so the static block runs first and
 * the lines after it follow. Once the class is loaded every value is fixed, and later changes to
 * the resources cannot alter these ints.
 */
package unnamed;

import com.mpaas.project.aar.convert.converter.FinalR;

public final class DrawableIds
{

	/**
	 * This field and the other blank finals above the static block have no initializer, so the
	 * compiler requires the block to assign each of them exactly once. A blank final added here
	 * must also get an assignment there.
	 */
	public static final int alertsdk_ucdp_work_bench_card_shadow;

	public static final int cdp_three_dot;

	public static final int home_ding;

	public static final int not_invitation_icon;

	public static final int not_invitation_icon_en;

	public static final int tab_red_point;

	public static final int tab_triangle_normal;

	public static final int tab_triangle_selected;


	public static final int bg_corner_grey_border_8;

	public static final int ui_common_level1_button_bg_v2;

	/**
	 * Runs once when DrawableIds is first initialized. Because it comes earlier in the source, it
	 * runs before the field initializers further down.
	 */
	static
	{
		// Each lookup passes the resource type and the field's own name as a string, so renaming a
		// field does not change which resource it resolves.
		alertsdk_ucdp_work_bench_card_shadow= FinalR.invokeRInnerClassIntWithOutException("drawable", "alertsdk_ucdp_work_bench_card_shadow");
		cdp_three_dot= FinalR.invokeRInnerClassIntWithOutException("drawable", "cdp_three_dot");
		home_ding= FinalR.invokeRInnerClassIntWithOutException("drawable", "home_ding");
		not_invitation_icon= FinalR.invokeRInnerClassIntWithOutException("drawable", "not_invitation_icon");
		not_invitation_icon_en= FinalR.invokeRInnerClassIntWithOutException("drawable", "not_invitation_icon_en");
		tab_red_point= FinalR.invokeRInnerClassIntWithOutException("drawable", "tab_red_point");
		tab_triangle_normal= FinalR.invokeRInnerClassIntWithOutException("drawable", "tab_triangle_normal");
		tab_triangle_selected= FinalR.invokeRInnerClassIntWithOutException("drawable", "tab_triangle_selected");
		bg_corner_grey_border_8= FinalR.invokeRInnerClassIntWithOutException("drawable", "bg_corner_grey_border_8");
		ui_common_level1_button_bg_v2= FinalR.invokeRInnerClassIntWithOutException("drawable", "ui_common_level1_button_bg_v2");
	}

	/**
	 * Initialized inline, which behaves the same as an assignment in the static block but runs
	 * after that block.
	 */
	public static final int num_circle = FinalR.invokeRInnerClassIntWithOutException("drawable", "num_circle");
	public static final int checkbox_album_normal = FinalR.invokeRInnerClassIntWithOutException("drawable", "checkbox_album_normal");
	public static final int bg_add_item_bottom = FinalR.invokeRInnerClassIntWithOutException("drawable", "bg_add_item_bottom");
	public static final int bg_corner_8_bottom_fg = FinalR.invokeRInnerClassIntWithOutException("drawable", "bg_corner_8_bottom_fg");
	public static final int bg_corner_8_bottom_left_fg = FinalR.invokeRInnerClassIntWithOutException("drawable", "bg_corner_8_bottom_left_fg");
	public static final int bg_corner_8_bottom_right_fg = FinalR.invokeRInnerClassIntWithOutException("drawable", "bg_corner_8_bottom_right_fg");
	public static final int bg_white_conner12 = FinalR.invokeRInnerClassIntWithOutException("drawable", "bg_white_conner12");
	public static final int flash_minutes_icon_doc = FinalR.invokeRInnerClassIntWithOutException("drawable", "flash_minutes_icon_doc");
	public static final int flash_minutes_icon_link = FinalR.invokeRInnerClassIntWithOutException("drawable", "flash_minutes_icon_link");


	/**
	 * Like the fields above, it is resolved once at class load and stays constant afterwards.
	 */
	public static final int default_group_icon = FinalR.invokeRInnerClassIntWithOutException("drawable", "default_group_icon");
	public static final int bg_corner_round_tag_line_bg = FinalR.invokeRInnerClassIntWithOutException("drawable", "bg_corner_round_tag_line_bg");
}
