/*
 * Repeats view ids from the app's R class under their own names for the work-circle screens. These
 * cover the fragment container, the post-scope rows, the filter buttons and list, the post status
 * actions, and the like, comment, share and more controls.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** View ids of the work circle, under their resource names. */
public final class ResIds {
    /**
     * Each value is a view id for findViewById, not a view or a position.
     */
    public static final int fragment_container = R.id.fragment_container;
    public static final int circle_post_scope_conversation_item = R.id.circle_post_scope_conversation_item;
    public static final int circle_post_scope_department_item = R.id.circle_post_scope_department_item;
    public static final int circle_post_scope_dept_manager_item = R.id.circle_post_scope_dept_manager_item;
    public static final int circle_post_scope_public_item = R.id.circle_post_scope_public_item;

    /**
     * Reset and confirm text views, plus the type list view.
     */
    public static final int tv_reset = R.id.tv_reset;
    public static final int tv_sure = R.id.tv_sure;
    public static final int type_listview = R.id.type_listview;

    /**
     * The private constructor keeps this constants-only class from being built from outside.
     */
    private ResIds() {
    }
    /**
     * Status action views of a post: checking, delete and retry.
     */
    public static final int tv_post_checking = R.id.tv_post_checking;
    public static final int tv_post_delete = R.id.tv_post_delete;
    public static final int tv_post_retry = R.id.tv_post_retry;
    public static final int vg_profession_circle_like_group = R.id.vg_profession_circle_like_group;
    public static final int itv_profession_comment = R.id.itv_profession_comment;
    public static final int itv_profession_share = R.id.itv_profession_share;
    public static final int itv_profession_comment_count = R.id.itv_profession_comment_count;
    public static final int iftv_profession_more = R.id.iftv_profession_more;
    public static final int tv_profession_share_text = R.id.tv_profession_share_text;
    /**
     * The nine content image ids follow the order 1 to 9 only by name. R ids need not be
     * consecutive, so code that picks an image by index must map each index to its constant, not
     * add an offset to the first one.
     */
    public static final int iv_profession_circle_content_1 = R.id.iv_profession_circle_content_1;
    public static final int iv_profession_circle_content_2 = R.id.iv_profession_circle_content_2;
    public static final int iv_profession_circle_content_3 = R.id.iv_profession_circle_content_3;
    public static final int iv_profession_circle_content_4 = R.id.iv_profession_circle_content_4;
    public static final int iv_profession_circle_content_5 = R.id.iv_profession_circle_content_5;
    public static final int iv_profession_circle_content_6 = R.id.iv_profession_circle_content_6;
    public static final int iv_profession_circle_content_7 = R.id.iv_profession_circle_content_7;
    public static final int iv_profession_circle_content_8 = R.id.iv_profession_circle_content_8;
    public static final int iv_profession_circle_content_9 = R.id.iv_profession_circle_content_9;
    /**
     * tv_more_photos is a separate view from the nine image views.
     */
    public static final int tv_more_photos = R.id.tv_more_photos;
    /**
     * Ids of the single-picture view and of the long rounded image view.
     */
    public static final int iv_profession_circle_1_pic_content = R.id.iv_profession_circle_1_pic_content;
    public static final int iv_profession_circle_long_round_image = R.id.iv_profession_circle_long_round_image;
}
