package unnamed;

/**
 * Holds fixed int identifiers that callers use by name. The private constructor prevents
 * instantiation.
 */
public final class ResourceIds {
    public static final int ding_long_click_operation = 2130903074;
    public static final int ding_menu_quick_reply_array = 2130903075;
    public static final int ding_menu_remind_later = 2130903076;
    public static final int ding_menu_remind_later_v2 = 2130903077;
    public static final int ding_remind_type = 2130903078;
    public static final int dt_ding_fast_reply_array = 2130903079;
    public static final int message_to_ding_remind_type = 2130903158;
    public static final int taopai_edit_color_picker = 2130903179;
    public static final int taopai_font_array = 2130903180;
    public static final int taopai_font_family_array = 2130903181;
    public static final int taopai_record_mode_qna = 2130903182;
    public static final int taopai_record_mode_single = 2130903183;


    private ResourceIds() {

    }
}
