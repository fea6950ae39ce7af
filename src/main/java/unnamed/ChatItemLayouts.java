/*
 * Gives the layout resource ids of the IM screens as static int fields of one class, so callers
 * can read an id here instead of from R. Each field holds the R.layout value of the same name. The
 * class keeps no state and has no instances.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** Layouts of the IM screens, under their resource names. */
public final class ChatItemLayouts {
    public static final int activity_load_msg_history_activity = R.layout.activity_load_msg_history_activity;
    public static final int ai_language_item_locale = R.layout.ai_language_item_locale;

    private ChatItemLayouts() {
    }

    public static final int group_show_member_item_layout = R.layout.group_show_member_item_layout;
    public static final int fragment_create_group_belong_to = R.layout.fragment_create_group_belong_to;
    public static final int im_new_create_group_belong_item = R.layout.im_new_create_group_belong_item;
    public static final int chatting_item_system_v2 = R.layout.chatting_item_system_v2;
    public static final int _ui_private_full_screen_bottom_dialog_fragment = R.layout._ui_private_full_screen_bottom_dialog_fragment;
    public static final int fragment_mutual_translate_not_understand = R.layout.fragment_mutual_translate_not_understand;
    public static final int chatting_item_from_mini_app_markdown_text = R.layout.chatting_item_from_mini_app_markdown_text;
    /**
     * Space file rows come in v2, v3 and v4 forms, and not every form has both a from and a to
     * layout: v3 exists only for to.
     */
    public static final int chatting_item_from_space_file_v4 = R.layout.chatting_item_from_space_file_v4;
    public static final int chatting_item_to_space_file_v4 = R.layout.chatting_item_to_space_file_v4;
    /**
     * Topic layouts are split into separate ids: interaction has a v2, and the guide is split into
     * text and emoji items.
     */
    public static final int item_topic_interaction = R.layout.item_topic_interaction;
    public static final int item_topic_interaction_v2 = R.layout.item_topic_interaction_v2;
    public static final int chatting_item_from_space_file_v2 = R.layout.chatting_item_from_space_file_v2;
    /**
     * Space picture rows have only v2 layouts, one for each side.
     */
    public static final int chatting_item_from_space_picture_v2 = R.layout.chatting_item_from_space_picture_v2;
    public static final int chatting_item_to_space_file_v2 = R.layout.chatting_item_to_space_file_v2;
    public static final int chatting_item_to_space_file_v3 = R.layout.chatting_item_to_space_file_v3;
    public static final int chatting_item_to_space_picture_v2 = R.layout.chatting_item_to_space_picture_v2;
    public static final int topic_guide_item_text = R.layout.topic_guide_item_text;
    public static final int topic_guide_item_emoji = R.layout.topic_guide_item_emoji;
    public static final int chatting_item_to = R.layout.chatting_item_to;
    public static final int chatting_item_from = R.layout.chatting_item_from;
    public static final int chatting_item_live_card_record = R.layout.chatting_item_live_card_record;
    /**
     * Card-opt rows come in from, to and no-avatar layouts, each also in a v2 form. A caller that
     * picks one by side and version needs all six ids.
     */
    public static final int chatting_item_from_card_opt = R.layout.chatting_item_from_card_opt;
    public static final int chatting_item_from_card_opt_v2 = R.layout.chatting_item_from_card_opt_v2;
    public static final int chatting_item_to_card_opt = R.layout.chatting_item_to_card_opt;
    public static final int chatting_item_to_card_opt_v2 = R.layout.chatting_item_to_card_opt_v2;
    public static final int chatting_item_no_avatar_card_opt = R.layout.chatting_item_no_avatar_card_opt;
    public static final int chatting_item_no_avatar_card_opt_v2 = R.layout.chatting_item_no_avatar_card_opt_v2;
    /**
     * Interactive card rows follow the same from, to and no-avatar pattern. The from and no-avatar
     * names start with im_ and the to names do not, so a name built by pattern would not match.
     */
    public static final int im_chatting_item_from_interactive_card = R.layout.im_chatting_item_from_interactive_card;
    public static final int im_chatting_item_from_interactive_card_v2 = R.layout.im_chatting_item_from_interactive_card_v2;
    public static final int chatting_item_to_interactive_card = R.layout.chatting_item_to_interactive_card;
    public static final int chatting_item_to_interactive_card_v2 = R.layout.chatting_item_to_interactive_card_v2;
    public static final int im_chatting_item_no_avatar_interactive_card = R.layout.im_chatting_item_no_avatar_interactive_card;
    public static final int im_chatting_item_no_avatar_interactive_card_v2 = R.layout.im_chatting_item_no_avatar_interactive_card_v2;
    /**
     * The markdown card has only a no-avatar layout here.
     */
    public static final int chatting_item_markdown_no_avatar_card = R.layout.chatting_item_markdown_no_avatar_card;
    /**
     * The chat detail page has its own interactive card layout, which exists only in v2.
     */
    public static final int chat_detail_item_interactive_card_v2 = R.layout.chat_detail_item_interactive_card_v2;
}
