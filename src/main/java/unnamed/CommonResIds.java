/*
 * Gathers resource ids as int constants, each copied from the imported R class under the same
 * name. Most entries are R.string ids, but icon_comments, icon_todingcloud and icon_saveto_cloud
 * are R.drawable ids, so the fields do not all refer to the same kind of resource. A caller must
 * pass each id to the matching lookup: a string lookup for string ids, a drawable lookup for the
 * icon ids.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** Common string ids of the picture viewer and its menus, under their resource names. */
public final class CommonResIds {
    /**
     * String ids come first in alphabetical order, from and_pic_save_fail through user_favorite;
     * the entries after that are not sorted.
     */
    public static final int and_pic_save_fail = R.string.and_pic_save_fail;
    public static final int and_pic_save_success = R.string.and_pic_save_success;
    public static final int chat_menu_barcode_identity = R.string.chat_menu_barcode_identity;
    public static final int chat_menu_forward = R.string.chat_menu_forward;
    public static final int cmail_err_file_name_illegal = R.string.cmail_err_file_name_illegal;
    public static final int cspace_menu_forward_email = R.string.cspace_menu_forward_email;
    public static final int dt_classroom_alias_video_tutorial = R.string.dt_classroom_alias_video_tutorial;
    public static final int dt_collaborative_image_mark = R.string.dt_collaborative_image_mark;
    public static final int dt_collaborative_image_mark_ban_tips = R.string.dt_collaborative_image_mark_ban_tips;
    public static final int dt_collaborative_image_mark_save_marked_image = R.string.dt_collaborative_image_mark_save_marked_image;
    public static final int dt_collaborative_image_mark_save_original_image = R.string.dt_collaborative_image_mark_save_original_image;
    public static final int dt_comment_like_success = R.string.dt_comment_like_success;
    public static final int dt_common_comments = R.string.dt_common_comments;
    public static final int dt_cspace_action_print = R.string.dt_cspace_action_print;
    public static final int dt_cspace_file_like = R.string.dt_cspace_file_like;
    public static final int dt_ding_sent_success = R.string.dt_ding_sent_success;
    public static final int dt_encrypt_message_can_not_favorite = R.string.dt_encrypt_message_can_not_favorite;
    public static final int dt_im_find_in_chat = R.string.dt_im_find_in_chat;
    public static final int dt_im_image_expire_tips = R.string.dt_im_image_expire_tips;
    public static final int dt_im_msg_has_recalled = R.string.dt_im_msg_has_recalled;
    public static final int dt_me_chat_send_myself = R.string.dt_me_chat_send_myself;
    public static final int dt_photo_edit = R.string.dt_photo_edit;
    public static final int extract_img_txt = R.string.extract_img_txt;
    public static final int preview_menu_delete = R.string.preview_menu_delete;
    public static final int save_to_phone = R.string.save_to_phone;
    public static final int space_file_delete = R.string.space_file_delete;
    public static final int space_file_forward = R.string.space_file_forward;
    public static final int space_file_move = R.string.space_file_move;
    public static final int space_file_rename = R.string.space_file_rename;
    public static final int space_save = R.string.space_save;
    public static final int user_favorite = R.string.user_favorite;
    /**
     * dt_common_i_know breaks the alphabetical run above and is still a string id.
     */
    public static final int dt_common_i_know = R.string.dt_common_i_know;
    /**
     * This is a drawable id mixed in among string ids, so it must go to a drawable lookup rather
     * than a string one.
     */
    public static final int icon_comments = R.drawable.icon_comments;
    /**
     * dt_space_msg_card_add_to is a string id placed between two drawable ids.
     */
    public static final int dt_space_msg_card_add_to = R.string.dt_space_msg_card_add_to;
    /**
     * Both this field and the next are drawable ids, read from R.drawable like icon_comments.
     */
    public static final int icon_todingcloud = R.drawable.icon_todingcloud;
    public static final int icon_saveto_cloud = R.drawable.icon_saveto_cloud;

    /**
     * The private constructor leaves the class usable only through its static fields.
     */
    private CommonResIds() {
    }
}
