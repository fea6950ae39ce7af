package unnamed;

import com.alibaba.android.rimet.R;

/** View ids of the work circle, under their resource names. */
public final class ResIds {
    public static final int fragment_container = R.id.fragment_container;
    public static final int circle_post_scope_conversation_item = R.id.circle_post_scope_conversation_item;
    public static final int circle_post_scope_department_item = R.id.circle_post_scope_department_item;
    public static final int circle_post_scope_dept_manager_item = R.id.circle_post_scope_dept_manager_item;
    public static final int circle_post_scope_public_item = R.id.circle_post_scope_public_item;

    public static final int tv_reset = R.id.tv_reset;
    public static final int tv_sure = R.id.tv_sure;
    public static final int type_listview = R.id.type_listview;

    private ResIds() {
    }
    public static final int tv_post_checking = R.id.tv_post_checking;
    public static final int tv_post_delete = R.id.tv_post_delete;
    public static final int tv_post_retry = R.id.tv_post_retry;
}
