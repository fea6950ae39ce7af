package unnamed;

import com.alibaba.android.dingtalkbase.DingtalkBaseFragment;

/** Records the pages that the user sees (this build keeps the record in the log). */
public final class PageTrackUtils {
    private PageTrackUtils() {
    }

    public static void onPageResume(DingtalkBaseFragment page) {
        Tracker.track("page_resume:" + page.getPageSpmCnt());
    }
}
