/*
 * Gives survey code the resource ids of its views, plus one string, under fields named after them.
 * Each field copies the R constant it names, so survey code can refer to these resources through
 * this class.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** The surveys' view ids and strings, by name. */
public final class FeedbackIds {
    public static final int list_feedback_item = R.id.list_feedback_item;
    public static final int btn_tele_close_feedback_bg = R.id.btn_tele_close_feedback_bg;
    public static final int btn_tele_close_feedback = R.id.btn_tele_close_feedback;
    public static final int reduce_show_click_area = R.id.reduce_show_click_area;
    public static final int reduce_show_checkbox = R.id.reduce_show_checkbox;
    public static final int reduce_show_text = R.id.reduce_show_text;
    public static final int txt_title = R.id.txt_title;
    public static final int tv_feedback_submit = R.id.tv_feedback_submit;
    public static final int tv_feedback_cancel = R.id.tv_feedback_cancel;
    public static final int feedback_end_title = R.id.feedback_end_title;
    public static final int close = R.id.close;
    public static final int feedback_option_text = R.id.feedback_option_text;
    public static final int feedback_sheet_content = R.id.feedback_sheet_content;
    /**
     * Unlike the fields above, this holds a string resource rather than a view id, and its name
     * differs from that resource's name.
     */
    public static final int string_choose_option = R.string.dt_feedback_choose_option;

    /**
     * The private constructor keeps this holder from being instantiated.
     */
    private FeedbackIds() {
    }
}
