/*
 * Holds dimension resource ids from R under their own names. Each value is an id to resolve
 * through the resources, not a size in pixels.
 */
package unnamed;

import com.alibaba.android.rimet.R;

public final class DimenIds {
    public static final int track_fragment_margin = R.dimen.track_fragment_margin;
    public static final int track_conversation_space = R.dimen.track_conversation_space;
    public static final int track_link_row_space = R.dimen.track_link_row_space;
    public static final int track_link_column_space = R.dimen.track_link_column_space;
    public static final int dp14 = R.dimen.dp14;
    public static final int dp15 = R.dimen.dp15;
}
