/*
 * Keeps a pager, its scroll event adapter and a recycler view, and answers whether a fake drag is
 * in progress by asking the adapter.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.slide.pager2.ScrollEventAdapter;
import com.alibaba.android.slide.pager2.ViewPager2;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class FakeDragChecker {
    private static transient IpChange $ipChange;

    public final ViewPager2 viewPager;

    public final ScrollEventAdapter scrollAdapter;

    public final RecyclerView recyclerView;

    public FakeDragChecker(ViewPager2 viewPager, ScrollEventAdapter scrollAdapter, RecyclerView recyclerView) {
        this.viewPager = viewPager;
        this.scrollAdapter = scrollAdapter;
        this.recyclerView = recyclerView;
    }

    public boolean isFakeDragging() {
        IpChange ipChange = $ipChange;
        // When AndroidInstantRuntime reports support for this method key, the call goes to
        // $ipChange and its Boolean result is returned instead of the adapter's answer.
        if (AndroidInstantRuntime.support(ipChange,"317726125")) {
            return ((Boolean) ipChange.ipc$dispatch("317726125",new Object[]{this})).booleanValue();
        }
        return scrollAdapter.isFakeDragging();
    }
}
