package unnamed;

import com.alibaba.android.rimet.R;

/** The cloud space's strings, by name. */
public final class ResourceKeys {
    public static final int network_no_connection = R.string.network_no_connection;
    public static final int dt_file_decrypt_error_common = R.string.dt_file_decrypt_error_common;
    public static final int dt_space_error_inner = R.string.dt_space_error_inner;
    public static final int dt_common_cancel_download = R.string.dt_common_cancel_download;

    private ResourceKeys() {
    }
    public static final int is_support_local_preview = R.string.is_support_local_preview;
    public static final int dt_cspace_invalid_result_tip = R.string.dt_cspace_invalid_result_tip;
}
