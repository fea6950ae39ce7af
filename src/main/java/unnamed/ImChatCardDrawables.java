/*
 * Maps drawable resource names used by the chat's message rows onto public static final ints, each
 * copied from R.drawable when the class is initialised. The fields are only aliases: choosing,
 * tinting and drawing happen in the code that reads them. A missing resource stops compilation
 * here.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** Icons of the chat's message rows, under their resource names. */
public final class ImChatCardDrawables {
    /**
     * Each field name matches its resource name exactly, including spellings such as file_unkonwn
     * and im_bg_gray_coner_8. Changing either side alone breaks the R.drawable reference.
     */
    public static final int im_redpackets_vip_icon = R.drawable.im_redpackets_vip_icon;
    public static final int im_redpackets_system_icon = R.drawable.im_redpackets_system_icon;
    public static final int chat_conv_icon_encrypt = R.drawable.chat_conv_icon_encrypt;
    public static final int msg_chat_robot_icon = R.drawable.msg_chat_robot_icon;
    public static final int chat_conv_gb_encrypt_lock = R.drawable.chat_conv_gb_encrypt_lock;
    public static final int chat_conv_icon_encrypt_hint = R.drawable.chat_conv_icon_encrypt_hint;

    /**
     * The constructor is private, so the class is only used through its static fields.
     */
    private ImChatCardDrawables() {
    }
    /**
     * The fields below the constructor are of the same kind. Where they sit in the class does not
     * change their values.
     */
    public static final int bg_msg_pic_mark = R.drawable.bg_msg_pic_mark;
    public static final int bg_msg_pic_mark_red = R.drawable.bg_msg_pic_mark_red;
    public static final int fg_im_chat_card_view = R.drawable.fg_im_chat_card_view;
    public static final int im_chat_arrow_left = R.drawable.im_chat_arrow_left;
    public static final int im_chat_image_bg = R.drawable.im_chat_image_bg;
    public static final int bg_corner_8_white1 = R.drawable.bg_corner_8_white1;
    public static final int bg_corner_8_hard = R.drawable.bg_corner_8_hard;
    public static final int im_bg_gray_coner_8 = R.drawable.im_bg_gray_coner_8;
    public static final int chat_card_bg = R.drawable.chat_card_bg;
    public static final int chat_card_bg_press = R.drawable.chat_card_bg_press;
    public static final int item_topic_interaction_background = R.drawable.item_topic_interaction_background;
    public static final int avatar_safe_icon = R.drawable.avatar_safe_icon;
    public static final int cspace_folder_icon = R.drawable.cspace_folder_icon;
    public static final int encrypted_and_protected_file = R.drawable.encrypted_and_protected_file;
    public static final int file_content_empty = R.drawable.file_content_empty;
    public static final int file_eml = R.drawable.file_eml;
    public static final int file_unkonwn = R.drawable.file_unkonwn;
    public static final int im_chat_file_preview_overlay = R.drawable.im_chat_file_preview_overlay;
    public static final int protected_file = R.drawable.protected_file;
    public static final int ui_common_level3_button_in_message_bg = R.drawable.ui_common_level3_button_in_message_bg;
    public static final int topic_interaction_guide_emoji_bg = R.drawable.topic_interaction_guide_emoji_bg;
    public static final int topic_text_emotion_warm_bg = R.drawable.topic_text_emotion_warm_bg;
    public static final int topic_text_emotion_cool_bg = R.drawable.topic_text_emotion_cool_bg;
}
