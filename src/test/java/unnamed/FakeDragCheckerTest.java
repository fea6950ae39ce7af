/*
 * Builds the slide pager, takes the androidx ViewPager2 it holds as its first child and that
 * pager's RecyclerView, and checks that FakeDragChecker reports a fake drag only between
 * beginFakeDrag and endFakeDrag on the inner pager.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.slide.pager2.ScrollEventAdapter;
import com.alibaba.android.slide.pager2.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The checker tells a fake drag that the code drives on the slide pager. */
@RunWith(RobolectricTestRunner.class)
public class FakeDragCheckerTest {

    @Test
    public void tellsAFakeDragUnderWay() {
        ViewPager2 pager = new ViewPager2(RuntimeEnvironment.getApplication());
        androidx.viewpager2.widget.ViewPager2 inner = (androidx.viewpager2.widget.ViewPager2) pager.getChildAt(0);
        RecyclerView list = (RecyclerView) inner.getChildAt(0);
        FakeDragChecker checker = new FakeDragChecker(pager, new ScrollEventAdapter(pager), list);
        assertFalse(checker.isFakeDragging());
        // beginFakeDrag returns false if no drag could start, so this assert confirms the drag is
        // actually under way.
        assertTrue(inner.beginFakeDrag());
        assertTrue(checker.isFakeDragging());
        inner.endFakeDrag();
        assertFalse(checker.isFakeDragging());
    }
}
