/*
 * Repeats string resource ids from R under their own names for the cloud space. They cover network
 * and decrypt errors, cancel labels, menu labels, copy and diagnostic messages, share tips and
 * permission text.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** The cloud space's strings, by name. */
public final class ResourceKeys {
    /**
     * Every value here is a string id. Get its text through a Context or ResourceUtils.getString.
     */
    public static final int network_no_connection = R.string.network_no_connection;
    public static final int dt_file_decrypt_error_common = R.string.dt_file_decrypt_error_common;
    public static final int dt_space_error_inner = R.string.dt_space_error_inner;
    public static final int dt_common_cancel_download = R.string.dt_common_cancel_download;

    /**
     * The private constructor keeps this constants-only class from being built from outside.
     */
    private ResourceKeys() {
    }
    /**
     * This is a string resource id like the others, not a boolean. Any setting it holds comes only
     * from reading its string.
     */
    public static final int is_support_local_preview = R.string.is_support_local_preview;
    public static final int dt_cspace_invalid_result_tip = R.string.dt_cspace_invalid_result_tip;
    public static final int space_menu_download_progress = R.string.space_menu_download_progress;
    public static final int space_menu_more = R.string.space_menu_more;
    public static final int icon_more = R.string.icon_more;
    /**
     * Labels for the save, forward and download menu entries.
     */
    public static final int dt_space_save_to_phone = R.string.dt_space_save_to_phone;
    public static final int dt_space_forward = R.string.dt_space_forward;
    public static final int dt_space_download = R.string.dt_space_download;
    public static final int dt_space_copy_text_success_message = R.string.dt_space_copy_text_success_message;
    public static final int dt_cspace_show_diagnostic_code = R.string.dt_cspace_show_diagnostic_code;
    public static final int dt_cspace_file_share_combine_tips = R.string.dt_cspace_file_share_combine_tips;
    public static final int dt_common_cancel = R.string.dt_common_cancel;
    public static final int cspace_normal_permission_deny = R.string.cspace_normal_permission_deny;
}
