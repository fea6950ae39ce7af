/*
 * Exercises the reporting paths against the LocalServer test backend, inspecting what arrives in
 * its named tables. LocationReporter sends at most one location upload per five seconds, and its
 * uploading flag goes back to false once the send has run. ContentInteractionReporter buffers feed
 * interactions in a shared pendingItems list and delivers them under the "WORKPLACE" key.
 * CommentViewPool keeps recycled comment views per integer type and resets them when they are
 * handed out again. Server and reporter are singletons, so their state is cleared around every
 * test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.alibaba.android.dingtalk.circle.profession.idl.model.CCLogContentInteractionItemModel;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.selrovel.idl.server.LocalServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Location uploads and feed interaction reports reach the server, throttled and batched; feed comment views are pooled. */
@RunWith(RobolectricTestRunner.class)
public class ServerReportsTest {

    @Before
    public void freshServer() {
        // Both singletons outlive a single test. Without this reset, rows or buffered items from
        // an earlier test would break the exact counts asserted below.
        LocalServer.getInstance().reset();
        ContentInteractionReporter.getInstance().pendingItems.clear();
    }

    @Test
    public void locationUploadsAtMostOncePerFiveSeconds() {
        LocationReporter reporter = new LocationReporter();
        LocationHolder place = new LocationHolder();
        // Only the first of two back-to-back uploads goes out. The stored request therefore
        // carries latitude 30.1, not 30.2.
        reporter.uploadLocation(new LocationPoint(30.1, 120.2), place);
        reporter.uploadLocation(new LocationPoint(30.2, 120.3), place);
        // The upload runs through the main looper, so nothing reaches the server table until the
        // looper is idled.
        ShadowLooper.idleMainLooper();
        assertEquals(1, LocalServer.getInstance().table("locations").size());
        UploadLocationRequest sent = (UploadLocationRequest) LocalServer.getInstance().table("locations").get(0);
        assertEquals(30.1, sent.latitude, 0);
        assertFalse(reporter.uploading);
        // A null point adds no row, so the count stays at 1.
        reporter.uploadLocation(null, place);
        assertEquals(1, LocalServer.getInstance().table("locations").size());
    }

    @After
    public void dropPendingInteractions() {
        // The reporter is shared with other test classes, so items still buffered when a test ends
        // are dropped here too, not only before the next test of this class.
        ContentInteractionReporter.getInstance().pendingItems.clear();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void feedTapsAreSentInBatchesOfFive() {
        // a one-picture post of the launcher's feed that opens its page on a tap
        ContentObject content = new ContentObject();
        // postId 7 is what later shows up as the reported contentId.
        content.postId = 7;
        content.contentDetail = new com.alibaba.android.dingtalk.circle.profession.idl.object.ContentDetailObject();
        content.contentDetail.detailUrl = "https://circle.example/post/7";
        // A single photo makes the feed render this post with the one-picture template that the
        // test taps.
        content.contentDetail.photoContent = new com.alibaba.android.dingtalk.circle.profession.idl.object.PhotoContentObject();
        content.contentDetail.photoContent.photos = new java.util.ArrayList<>();
        com.alibaba.android.dingtalk.circle.profession.idl.object.PhotoObject photo =
                new com.alibaba.android.dingtalk.circle.profession.idl.object.PhotoObject();
        photo.mediaId = "@p0";
        content.contentDetail.photoContent.photos.add(photo);
        // The "hot" category returns only this post, so adapter position 0 is always it.
        LocalServer.getInstance().table("circle.category.contents").put("hot", new java.util.ArrayList<>(List.of(content)));
        android.app.Activity feed = com.alibaba.android.rimet.LauncherTest.open("IM: profession circle feed");
        ShadowLooper.idleMainLooper();
        androidx.recyclerview.widget.RecyclerView list = ((com.alibaba.android.dingtalk.circle.profession.ProfessionCircleFeedActivity) feed).list;
        // RecyclerView creates and binds view holders only once it has been measured and laid out.
        // Without these calls findViewHolderForAdapterPosition would find nothing.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(5000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        // In the bound item view, the post's content view is the third child.
        com.alibaba.android.dingtalk.circle.profession.template.view.OnePicContentView post =
                (com.alibaba.android.dingtalk.circle.profession.template.view.OnePicContentView)
                        ((android.view.ViewGroup) list.findViewHolderForAdapterPosition(0).itemView).getChildAt(2);
        // Four taps stay buffered: no WORKPLACE batch exists yet.
        for (int i = 0; i < 4; i++) {
            post.picImageView.performClick();
        }
        assertNull(LocalServer.getInstance().table("content_interactions").get("WORKPLACE"));
        // After the fifth tap and a complain report whose second argument is true, the WORKPLACE
        // list holds six items in order: five clicks, then the complaint.
        post.picImageView.performClick();
        ContentInteractionReporter.getInstance().reportComplain(content, true);
        List<CCLogContentInteractionItemModel> sent =
                (List<CCLogContentInteractionItemModel>) LocalServer.getInstance().table("content_interactions").get("WORKPLACE");
        assertEquals(6, sent.size());
        assertEquals("CLICK", sent.get(4).interaction);
        assertEquals("COMPLAIN", sent.get(5).interaction);
        assertEquals(Long.valueOf(7), sent.get(0).contentId);
    }

    @Test
    public void commentViewsAreReusedPerTypeAndReset() {
        android.widget.FrameLayout parent = new android.widget.FrameLayout(org.robolectric.RuntimeEnvironment.getApplication());
        CommentViewPool pool = CommentViewPool.getInstance();
        // Type 1 yields a comment text view limited to 3 lines.
        com.alibaba.android.dingtalk.circle.profession.widget.ProfessionCircleCommentTextView view = pool.obtainView(parent, 1);
        assertEquals(3, view.getMaxLines());
        view.setText("old");
        // The view goes back into the type-1 pool with its text "old" still set.
        pool.recycleView(view, 1);
        // Asking for type 2 with a null parent yields null, and the pooled type-1 view is not
        // handed out for another type.
        assertEquals(null, pool.obtainView(null, 2));
        com.alibaba.android.dingtalk.circle.profession.widget.ProfessionCircleCommentTextView again = pool.obtainView(parent, 1);
        // The pooled instance itself comes back, with its text reset to empty.
        assertEquals(view, again);
        assertEquals("", again.getText().toString());
        pool.recycleView(again, 1);
        // clearType empties the type-1 pool, so the next request builds a fresh view instead of
        // returning the old one.
        pool.clearType(1);
        assertFalse(pool.obtainView(parent, 1) == view);
    }
}
