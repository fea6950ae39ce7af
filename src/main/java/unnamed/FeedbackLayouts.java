/*
 * Exposes three survey layout resource ids under their own names, so survey code can inflate them
 * through this class; no instance is ever made.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** The surveys' layouts, by name. */
public final class FeedbackLayouts {
    public static final int feedback_v2_fragment_feedback_support_nps = R.layout.feedback_v2_fragment_feedback_support_nps;
    public static final int feedback_fragment_layout_feedback_end = R.layout.feedback_fragment_layout_feedback_end;
    public static final int feedback_option_item = R.layout.feedback_option_item;

    private FeedbackLayouts() {
    }
}
