/*
 * Gives the dimension resource ids of the chat screens as static int fields, each equal to the
 * R.dimen value of the same name.
 */
package unnamed;

/**
 * Resource ids of the chat screens.
 */
public final class ChatResIds {
    /**
     * These are ids, not sizes; Resources.getDimensionPixelSize turns one into pixels for the
     * current display.
     */
    public static final int chat_item_max_width = R.dimen.chat_item_max_width;
    public static final int im_chat_sys_bg_radius = R.dimen.im_chat_sys_bg_radius;
    public static final int chat_item_max_width_v2 = R.dimen.chat_item_max_width_v2;
    public static final int im_chat_pic_corner_radius = R.dimen.im_chat_pic_corner_radius;

    /**
     * Video width and height are separate ids and are resolved one at a time.
     */
    public static final int chat_item_video_width = R.dimen.chat_item_video_width;
    public static final int chat_item_video_height = R.dimen.chat_item_video_height;
    public static final int im_chat_card_bg_radius = R.dimen.im_chat_card_bg_radius;
    public static final int im_md_content_width = R.dimen.im_md_content_width;
    public static final int chat_card_no_avatar_padding_left = R.dimen.chat_card_no_avatar_padding_left;
    public static final int chat_card_no_avatar_padding_right = R.dimen.chat_card_no_avatar_padding_right;
}
