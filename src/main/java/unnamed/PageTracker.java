/*
 * Reports a meeting page's enter and leave to CallbackWrapper, each time with the page's arguments
 * plus its "spm"; leaving also passes the activity the page is attached to.
 */
package unnamed;

import com.alibaba.android.teleconf.mozi.statistics.ITrackFragment;

import java.util.HashMap;
import java.util.Map;

/** Tracks the visits of a meeting page: when it shows and when it goes. */
public final class PageTracker {
    private final ITrackFragment page;

    public PageTracker(ITrackFragment page) {
        this.page = page;
    }

    public void trackPageEnter() {
        // The copy keeps "spm" out of the page's own map, and a page with no arguments still sends
        // a map holding only "spm".
        Map<String, String> args = page.getPageArgs() == null ? new HashMap<>() : new HashMap<>(page.getPageArgs());
        args.put("spm", page.getPageSpmCnt());
        CallbackWrapper.getInstance().customEvent(page.getPageName(), args);
    }

    public void trackPageLeave() {
        Map<String, String> args = page.getPageArgs() == null ? new HashMap<>() : new HashMap<>(page.getPageArgs());
        args.put("spm", page.getPageSpmCnt());
        CallbackWrapper.getInstance().leavePage(page.getAttachedActivity(), page.getPageName(), args);
    }
}
