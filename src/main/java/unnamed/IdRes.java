/*
 * Gives short named access to ids from the generated R.id class. Each field copies the R.id entry
 * of the same name once, when the class is initialised, and nothing writes it afterwards. The
 * class has no behaviour and no instances; it only keeps the names in one place, so a renamed or
 * removed resource stops compilation here.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** View and tag ids of the mail list rows, by name. */
public final class IdRes {
    /**
     * The mail list row ids come first. The class Javadoc describes only these, but the fields
     * after the constructor name views of further screens as well.
     */
    public static final int mail_data = R.id.mail_data;
    public static final int item_content = R.id.item_content;
    public static final int mail_from = R.id.mail_from;
    public static final int mail_subject = R.id.mail_subject;
    public static final int unread_dot = R.id.unread_dot;

    /**
     * The constructor is private, so the class is never instantiated and its fields are read
     * statically.
     */
    private IdRes() {
    }
    /**
     * From here the ids are grouped only by shared name prefixes, such as the lottie, title and
     * empty ones. Their order in the file has no effect on their values.
     */
    public static final int newretail_page_indicator = R.id.newretail_page_indicator;
    public static final int viewpager = R.id.viewpager;
    public static final int iv_avatar = R.id.iv_avatar;
    public static final int tv_nick = R.id.tv_nick;
    public static final int speaker_item_container = R.id.speaker_item_container;
    public static final int title = R.id.title;
    public static final int arrow = R.id.arrow;
    public static final int back_button = R.id.back_button;
    public static final int more_button = R.id.more_button;
    public static final int iv_empty_word = R.id.iv_empty_word;
    public static final int tv_empty_hint = R.id.tv_empty_hint;
    public static final int empty_word_record_view = R.id.empty_word_record_view;
    public static final int word_record_list_view = R.id.word_record_list_view;
    public static final int loading_layout = R.id.loading_layout;
    public static final int text_seekbar = R.id.text_seekbar;
    public static final int seekbar_wrapper = R.id.seekbar_wrapper;
    public static final int scrollbar_arrow = R.id.scrollbar_arrow;
    public static final int scrollbar_arrow_guide = R.id.scrollbar_arrow_guide;
    public static final int lottie_view = R.id.lottie_view;
    public static final int tv_lottie_hint = R.id.tv_lottie_hint;
    public static final int lottie_animation_view = R.id.lottie_animation_view;
    public static final int tv_paragraph = R.id.tv_paragraph;
    public static final int title_layout = R.id.title_layout;
    public static final int tv_title = R.id.tv_title;
    public static final int iv_left_icon = R.id.iv_left_icon;
    public static final int tv_hint_text = R.id.tv_hint_text;
    public static final int layout_top_toast = R.id.layout_top_toast;
    public static final int pb_loading = R.id.pb_loading;
    public static final int scene_view_container = R.id.scene_view_container;
    public static final int subtitle = R.id.subtitle;
    public static final int pager_slide_tab = R.id.pager_slide_tab;
    public static final int create_flash_minutes = R.id.create_flash_minutes;
    public static final int list_switch = R.id.list_switch;
    public static final int list_filter = R.id.list_filter;
    /**
     * The video_controller_ ids and the three bt_ ids after them sit together here. Renaming any
     * of them means renaming the matching R.id entry too, because each field reads its resource by
     * the same name.
     */
    public static final int video_controller_layout = R.id.video_controller_layout;
    public static final int video_controller_play_layout = R.id.video_controller_play_layout;
    public static final int video_controller_play_btn = R.id.video_controller_play_btn;
    public static final int video_controller_current_time = R.id.video_controller_current_time;
    public static final int video_controller_total_time = R.id.video_controller_total_time;
    public static final int video_controller_seekBar = R.id.video_controller_seekBar;
    public static final int video_controller_fullscreen = R.id.video_controller_fullscreen;
    public static final int video_controller_subtitle = R.id.video_controller_subtitle;
    public static final int bt_back_15s = R.id.bt_back_15s;
    public static final int bt_forward_15s = R.id.bt_forward_15s;
    public static final int bt_speed = R.id.bt_speed;
}
